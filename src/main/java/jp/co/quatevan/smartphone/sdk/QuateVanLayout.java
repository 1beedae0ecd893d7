/*
 * A RelativeLayout that hosts a JavaScript-enabled WebView and loads ads into it, once or on a
 * repeating schedule. init must run first; it keeps a weak reference to the Activity, loads
 * environment and saved settings, gets the shared QuateVanJs object and adds the WebView. When the
 * window becomes visible, the layout requests location and starts the ad schedule if settings are
 * already loaded; otherwise it fetches them on an AsyncTask whose completion does the same. When
 * the window is hidden, the schedule and location updates stop. reload does a single immediate
 * load outside the schedule.
 */
package jp.co.quatevan.smartphone.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import jp.co.quatevan.smartphone.sdk.common.log.MLog;
import jp.co.quatevan.smartphone.sdk.common.utils.EnvUtil;
import jp.co.quatevan.smartphone.sdk.common.utils.SettingsUtil;
import jp.co.quatevan.smartphone.sdk.common.utils.StringUtil;
import jp.co.quatevan.smartphone.sdk.common.utils.SubscriberIdUtil;
import jp.co.quatevan.smartphone.sdk.entity.Settings;
import jp.co.quatevan.smartphone.sdk.logic.AdLogic;
import jp.co.quatevan.smartphone.sdk.logic.LocationLogic;
import jp.co.quatevan.smartphone.sdk.logic.SettingsApiLogic;
import jp.co.quatevan.smartphone.sdk.task.AdTask;

/**
 * 広告表示のLayout
 */
public class QuateVanLayout extends RelativeLayout {
    /**
     * Tag set on the WebView in initWebView, so the view can be found by tag.
     */
    public static final String TAG_WEBVIEW = "quatevan.webview";

    /**
     * Created by initWebView and null before init; both scheduled loads and reload draw into it.
     */
    private WebView webView;
    /**
     * Object shared between loads; it carries the spot id, background color and subscriber id that
     * every load uses.
     */
    public QuateVanJs mad;
    /**
     * Weak, so the layout does not keep the Activity alive; get() can return null once the
     * Activity is gone.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Width cap in measure units, where 0 means no cap; it is also passed to QuateVanJs in init,
     * so it must be set before init for that call to see it.
     */
    public int maxWidth = 0;
    /**
     * Passed to QuateVanJs in init; onMeasure only logs it and does not apply it.
     */
    int maxHeight = 0;
    /**
     * Set at the end of init; visibility changes and reload do nothing until it is true.
     */
    boolean initialized = false;
    boolean permissionLocDisabled = false;
    /**
     * Null until the first SettingsApiTask runs, then replaced by the loadSettings result.
     */
    Settings apiSettings;
    AdLogic adLogic = new AdLogic();
    LocationLogic locationLogic;

    /**
     * True from a successful startSchedule until cancelSchedule, so a second start does not create
     * a parallel schedule.
     */
    Boolean isScheduled = false;
    /**
     * One worker thread runs ad loads, queued cancellations and settings retries in the order they
     * were submitted.
     */
    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Handle of the current ad-load schedule; it is cancelled before a new one is created or by
     * the task that cancelSchedule queues.
     */
    ScheduledFuture<?> future;

    /**
     * @param context context
     */
    public QuateVanLayout(Context context) {
        super(context);
    }

    /**
     * @param context context
     * @param attrs attrs
     */
    public QuateVanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param context context
     * @param attrs attrs
     * @param defStyle defStyle
     */
    public QuateVanLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * SDKの実行開始<br/>
     * Activityごとに1回実行させる<br/>
     * ※Activityの onCreate時などに呼び出すのがオススメ
     */
    public void init(Activity activity) {
        // Without an Activity, initialized stays false, so later visibility changes and reload
        // calls return early.
        if (activity == null) {
            MLog.e("Activityがnullのため初期化を中断します");
            return;
        }

        this.activityRef = new WeakReference<Activity>(activity);

        EnvUtil.setEnv(activity);
        SettingsUtil.load(activity);

        // Uses maxHeight and maxWidth as they are at this moment; later changes do not reach this
        // call.
        mad = QuateVanJs.getInstance(activity, maxHeight, maxWidth);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        this.setFocusable(false);

        initWebView(activity);

        initialized = true;
    }

    void initWebView(Activity activity) {
        webView = new WebView(activity);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setTag(TAG_WEBVIEW);
        webView.setFocusable(false);
        addView(webView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //タッチイベントはスルーする
        return false;
    }

    /**
     * The first positive width seen by onMeasure; later measures leave it unchanged.
     */
    private int widthSize;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // For example, with maxWidth 320 and 1080 offered, the spec becomes AT_MOST 320; with 300
        // offered, the spec is left as it is.
        if (maxWidth > 0 && maxWidth < widthSize) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth,
                    MeasureSpec.AT_MOST);
        }
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        MLog.d("QuateVanLayout width=" + widthSize + " height=" + heightSize
                + " maxWidth=" + maxWidth + " maxHeight=" + maxHeight);
        if (this.widthSize <= 0) {
            this.widthSize = widthSize;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (!initialized) {
            MLog.w("初期化されていません");
            return;
        }

        MLog.d("onWindowVisibilityChanged :"
                + (visibility == View.VISIBLE ? "VISIBLE" : "NOT VISIBLE"));
        // Hidden windows stop both scheduling and location updates; a later VISIBLE call starts
        // them again.
        if (visibility != View.VISIBLE) {
            // Window非表示になったタイミングでUPDATE解除
            cancelSchedule();
            removeUpdate();

        } else {
            // サイズやポジション、画面回転などでも呼び出される
            if (apiSettings != null && apiSettings.isLoaded()) {
                requestUpdate();
                startSchedule();

            } else {
                // Settings are missing or not yet loaded; the task's onPostExecute starts location
                // requests and the schedule.
                new SettingsApiTask().execute(mad.spotId);
            }
        }
    }

    /**
     * doInBackground runs off the UI thread; onPostExecute runs on the UI thread after it.
     */
    class SettingsApiTask extends AsyncTask<String, Integer, Void> {

        SettingsApiLogic logic;

        public SettingsApiTask() {
            logic = new SettingsApiLogic();
        }

        @Override
        protected Void doInBackground(String... params) {
            if (apiSettings == null) {
                apiSettings = new Settings();
            }
            // If another task has already loaded the settings, this skips the network fetch.
            if (!apiSettings.isLoaded()) {
                String spotId = params[0];
                apiSettings = logic.loadSettings(activityRef.get(), spotId);
                // Copies the background color into the shared object so later loads use it.
                mad.color = apiSettings.backgroundColor;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Cancelling first clears isScheduled, so startSchedule restarts with the fresh
            // settings instead of returning early; if settings are still not loaded, it queues
            // another retry.
            requestUpdate();
            cancelSchedule();
            startSchedule();
        }
    }

    void cancelSchedule() {
        synchronized (isScheduled) {
            if (isScheduled) {
                // scheduleはキャンセルしない
                // scheduleに停止のスレッドを追加
                // 止めるのは今のfuture（直後にstartScheduleが始めるものではない）
                final ScheduledFuture<?> current = future;
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // キャンセル
                        if (current == null) {
                            MLog.d("future is null.");
                            return;
                        }
                        MLog.d("@@@ scheduler canceled.");
                        current.cancel(true);
                    }
                }, 0, TimeUnit.SECONDS);
                // Cleared immediately, not when the queued cancel runs, so a startSchedule call
                // right after can proceed.
                isScheduled = false;
            }
        }
    }

    void startSchedule() {
        synchronized (isScheduled) {
            if (isScheduled) {
                MLog.d("@@@ already scheduled.");
                return;
            }
            // The retry does not set isScheduled, so the retried task's onPostExecute can start
            // the real schedule.
            if (apiSettings == null || !apiSettings.isLoaded()) {
                // 10秒後に再度SettingsApiTaskを行う
                Runnable settingsCmd = new Runnable() {
                    public void run() {
                        new SettingsApiTask()
                                .execute(QuateVanLayout.this.mad.spotId);
                    }
                };

                scheduler.schedule(settingsCmd, 10, TimeUnit.SECONDS);
                return;
            }
            Runnable command = new Runnable() {
                @Override
                public void run() {
                    // The subscriber id is read on each run; an empty id skips only that round,
                    // and the schedule keeps running.
                    try {
                        String svid = SubscriberIdUtil.get(activityRef.get());
                        if (StringUtil.isEmpty(svid)) {
                            MLog.d("端末IDが取得できないため終了します");
                        } else {
                            mad.setSubscriberId(svid);

                            adLogic.loadAd(webView, mad);
                        }
                    } catch (Exception e) {
                        MLog.e("広告取得時にエラー");
                        MLog.d(" stacktrace", e);
                    }
                }
            };
            // キャンセル
            if (future != null) {
                MLog.d("@@@ old scheduler canceled, before start schedule.");
                future.cancel(true);
            }

            // For example, an interval of 30 loads now and then every 30 seconds; 0 or a negative
            // value loads once.
            int interval = apiSettings.rotationInterval;
            if (interval <= 0) {
                MLog.d("ad loaded only once.");
                future = scheduler.schedule(command, 0, TimeUnit.SECONDS);
            } else {
                MLog.d("ad loaded every " + interval + "sec.");
                future = scheduler.scheduleAtFixedRate(command, 0, interval,
                        TimeUnit.SECONDS);
            }
            isScheduled = true;
            MLog.d("@@@ start schedule. interval=" + interval + "s");
        }
    }

    void removeUpdate() {
        // 位置情報の停止
        if (apiSettings != null && apiSettings.gpsFlag) {
            if (locationLogic != null) {
                locationLogic.removeUpdate();
            }
        }
    }

    void requestUpdate() {
        // Once coordinates are known, no further location requests are made.
        if (mad != null && mad.haveLocation()) {
            // すでに緯度経度を取得済みの場合は何もしない
            return;
        }
        if (apiSettings == null) {
            return;
        }
        // 位置情報の取得
        if (apiSettings.gpsFlag) {
            if (locationLogic == null) {
                // Created lazily on the first GPS request; after that, a timeout recorded in
                // beTimeout blocks any further requests.
                locationLogic = new LocationLogic(this);
            } else {
                // タイムアウトの場合は何もしない
                if (locationLogic.beTimeout) {
                    return;
                }
            }

            Activity activity = activityRef.get();
            if (activity != null) {
                locationLogic.requestUpdate(activity);
            }
        }
    }

    /**
     * 広告の再読み込み
     *
     */
    public void reload() {

        if (!initialized) {
            MLog.w("初期化されていません");
            return;
        }

        // 設定情報が取得しているか確認
        if (apiSettings == null || !apiSettings.isLoaded()) {
            MLog.d("設定情報が取得できていないため終了します");
            return;
        }

        String svid = SubscriberIdUtil.get(activityRef.get());
        if (StringUtil.isEmpty(svid)) {
            MLog.d("端末IDが取得できないため終了します");
            return;
        }

        mad.setSubscriberId(svid);

        // A one-off load through AdTask that leaves the running schedule and isScheduled
        // untouched.
        AdTask task = new AdTask(webView);
        task.execute(mad);
    }

}
