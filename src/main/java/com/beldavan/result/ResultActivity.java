/*
 * Shows the result screen after a round, scales its views to the display, and uploads a score when
 * the game has left a flag in shared preferences. onCreate derives width and height ratios against
 * a 480x854 reference, and ResultLayout reads these ratios to place its views. It then checks
 * "best.flag" before "daily.flag", clears the first one set, stores the mode in connect and starts
 * a worker thread behind a spinner. run waits, posts the score through insert, and signals the
 * handler to dismiss the spinner on the UI thread. Buttons and the back key write the next "scene"
 * and finish, and onResume finishes whenever "scene" is no longer the result scene.
 */
package com.beldavan.result;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.adwhirl.AdWhirlLayout;
import com.beldavan.android.utility.RestWebServiceClient;
import com.beldavan.more.MoreActivity;
import com.beldavan.stickcombat.Analytics;
import com.beldavan.stickcombat.CustomEvents;
import com.beldavan.stickcombat.MainActivity;
import com.beldavan.stickcombat.R;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ResultActivity extends Activity implements Runnable {
	/**
	 * Display size divided by the reference size; for example, a 720x1280 screen gives 1.5 and
	 * about 1.499.
	 */
	private float ratio_width;
	private float ratio_height;
	private int disp_width;
	private int disp_height;

	public static final float XPERIA_WIDTH = 480.0f;
	public static final float XPERIA_HEIGHT = 854.0f;

	/**
	 * Static, so it is shared by every instance; setWait assigns it and the handler dismisses and
	 * clears it.
	 */
	private static ProgressDialog waitDialog = null;
	private Thread thread;

	/**
	 * Mode that the worker thread passes to insert, BEST or DAILY; onCreate sets it before the
	 * thread starts.
	 */
	private int connect = 0;
	public static final int BEST = 0;
	public static final int DAILY = 1;

	Analytics tracker;

	/* ディスプレイのサイズ取得 */
	public void getDisplaySize() {
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		setDispWidth(disp.getWidth());
		setDispHeight(disp.getHeight());
	}

	/* ディスプレイ倍率計算 */
	public void getDisplayRatio() {
		// Refreshes the size itself before dividing; the int size over a float constant gives
		// float division.
		getDisplaySize();

		setRatioWidth(getDispWidth() / XPERIA_WIDTH);
		setRatioHeight(getDispHeight() / XPERIA_HEIGHT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getDisplaySize();
		getDisplayRatio();
		setContentView(R.layout.result);
		// Must come after setContentView and getDisplayRatio, because it finds views by id and
		// multiplies by the ratios. It must also come before the flags below are cleared, because
		// it reads them to pick the record label.
		new ResultLayout(this);

		// 広告表示
		AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.AdWhirlLayout);
		adWhirlLayout.setAdWhirlInterface(new CustomEvents(this));

		tracker = new Analytics(GoogleAnalyticsTracker.getInstance(), this);
		tracker.trackPageView("Result");

		/* スコアの判定 */
		SharedPreferences pref = getSharedPreferences("preference",
				Activity.MODE_PRIVATE);
		boolean record = pref.getBoolean("best.flag", false);
		boolean daily = pref.getBoolean("daily.flag", false);

		// A best record wins: when both flags are set, only best.flag is cleared and sent, and
		// daily.flag stays set for a later visit.
		if (record) {
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("best.flag", false);
			editor.commit();
			// Set before setWait starts the thread, so run sees the chosen mode.
			connect = 0;
			setWait();
		} else if (daily) {
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("daily.flag", false);
			editor.commit();
			connect = 1;
			setWait();
		}
	}

	private void setWait() {
		waitDialog = new ProgressDialog(this);
		waitDialog.setMessage("Loading...");
		waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waitDialog.show();
		thread = new Thread(this);
		thread.start();
	}

	// ハンドラ作成
	private Handler handler = new Handler() {
		// The handler is created during field initialisation on the UI thread, so this method runs
		// there and may touch the dialog.
		public void handleMessage(Message msg) {
			// 待つ間に画面が閉じられていれば何もしない
			if (isFinishing()) {
				return;
			}
			waitDialog.dismiss();
			waitDialog = null;
		}
	};

	@Override
	public void run() {
		// Interruption is ignored, and the upload still goes ahead after the pause.
		try {
			// スレッド停止
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		// 送信は通信なのでUIスレッドでなくこのスレッドで行う
		insert(connect);
		// ハンドラにメッセージ送信
		handler.sendEmptyMessage(0);
	}

	/**
	 * Reads the player's data from preferences and posts it as form fields; it runs on the worker
	 * thread, which is why failures reach the UI through runOnUiThread.
	 */
	public void insert(int mode) {
		/* デバイスの取得 */
		TelephonyManager tel = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

		SharedPreferences pref = getSharedPreferences("preference",
				Activity.MODE_PRIVATE);
		String name = pref.getString("name", "NoData");
		// A missing level reads as -1, which becomes "", so user_level is then sent empty.
		String level = String.valueOf(pref.getLong("level", -1));
		if (level.equalsIgnoreCase("-1")) {
			level = "";
		}
		// Defaults to the best score; only DAILY switches to daily.record. A missing value is sent
		// as "-1".
		String record = String.valueOf((int) pref.getLong("score0", -1));
		if (mode == BEST) {
			record = String.valueOf((int) pref.getLong("score0", -1));
		}
		if (mode == DAILY) {
			record = String.valueOf(pref.getInt("daily.record", -1));
		}
		RestWebServiceClient restClient = new RestWebServiceClient(
				"http://203.0.113.10:8080/stickcombatweb/submit_point.rs");

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("user_name", name));
		nameValuePairs.add(new BasicNameValuePair("user_point", record));
		nameValuePairs.add(new BasicNameValuePair("country_code",
				getResources().getConfiguration().locale.getCountry()));
		nameValuePairs.add(new BasicNameValuePair("device_id", tel
				.getDeviceId()));
		nameValuePairs.add(new BasicNameValuePair("user_level", level));

		// Any exception is caught here and run still sends its message afterwards, so the spinner
		// is dismissed whether or not the post succeeds.
		try {
			restClient.webPost("", nameValuePairs);
		} catch (Exception e) {
			// ダイアログはUIスレッドで表示する
			runOnUiThread(new Runnable() {
				public void run() {
					if (!isFinishing()) {
						showDialog(ResultActivity.this, "Failure", "Transmission failure");
					}
				}
			});
		}
	}

	/* 休止から復帰時に実行されるメソッド */
	@Override
	public void onResume() {
		super.onResume();

		/* シーン数のチェック */
		SharedPreferences pref = getSharedPreferences("preference",
				Activity.MODE_PRIVATE);
		// With no stored scene the default keeps this screen open; any other value means another
		// screen was chosen, so this one closes.
		int scene = pref.getInt("scene", MainActivity.RESULT);
		if (scene != MainActivity.RESULT)
			finish();
		else
			tracker.trackPageView("Result");
	}

	/* タイトル画面 */
	public void buttonTitle(View v) {
		// commit writes synchronously, so the new scene is stored before finish closes this
		// screen.
		tracker.trackEvent("Result", "Click", "Result_Title", 1);
		SharedPreferences pref = getSharedPreferences("preference",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("scene", MainActivity.TITLE);
		editor.commit();
		finish();
	}

	/* リスタート */
	public void buttonRestart(View v) {
		tracker.trackEvent("Result", "Click", "Result_Restart", 1);
		SharedPreferences pref = getSharedPreferences("preference",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("scene", MainActivity.STAGE);
		editor.commit();
		finish();
	}

	/* ランキング */
	public void buttonRanking(View v) {
		tracker.trackEvent("Result", "Click", "Result_Ranking", 1);
		SharedPreferences pref = getSharedPreferences("preference",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("scene", MainActivity.RANKING);
		editor.commit();
		finish();
	}

	/* その他画面 */
	public void buttonMore(View v) {
		tracker.trackEvent("Result", "Click", "Result_More", 1);
		// Neither changes scene nor finishes, so on return onResume still finds RESULT and this
		// screen stays.
		Intent intent = new Intent(this, MoreActivity.class);
		startActivity(intent);
	}

	/* ボタンが押されたときに実行されるコード */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key press acts, not its release; the event still goes to the superclass
		// afterwards.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			// 「戻る」ボタン
			case KeyEvent.KEYCODE_BACK:
				SharedPreferences pref = getSharedPreferences("preference",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("scene", MainActivity.TITLE);
				editor.commit();
				finish();
				break;

			default:
				break;
			}
		}

		// 戻り値の処理は親クラスのメソッドに任せる
		return super.dispatchKeyEvent(event);
	}

	/* 破棄されたときに呼ばれるメソッド */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The OK button has no listener, so pressing it only closes the alert.
	 */
	public void showDialog(Context context, String title, String message) {
		AlertDialog.Builder ad = new AlertDialog.Builder(context);

		// ダイアログのタイトル設定
		ad.setTitle(title);
		// ダイアログのメッセージ設定
		ad.setMessage(message);
		// OKボタン
		ad.setPositiveButton("OK", null);
		// ダイアログ表示
		ad.show();
	}

	/* ゲッタ・セッタ */
	public void setDispWidth(int disp_width) {
		this.disp_width = disp_width;
	}

	public int getDispWidth() {
		return disp_width;
	}

	public void setDispHeight(int disp_height) {
		this.disp_height = disp_height;
	}

	public int getDispHeight() {
		return disp_height;
	}

	public void setRatioWidth(float ratio_width) {
		this.ratio_width = ratio_width;
	}

	/**
	 * Read by ResultLayout to scale x positions and widths.
	 */
	public float getRatioWidth() {
		return ratio_width;
	}

	public void setRatioHeight(float ratio_height) {
		this.ratio_height = ratio_height;
	}

	public float getRatioHeight() {
		return ratio_height;
	}

}
