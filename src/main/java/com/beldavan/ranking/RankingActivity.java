/*
 * Shows a three-tab score ranking. Tab 0 lists scores saved on the device, and tabs 1 and 2 fetch
 * a national or worldwide ranking from a REST service for the interval chosen with radio buttons.
 * A tab change or radio click calls populateRankingData, which shows a spinner and starts a worker
 * thread running run(). That thread fills the shared fields response or failure, then posts to
 * handler, which on the UI thread calls loadAction to parse the JSON, set the user's ordinal rank
 * and fill the current tab's list. Both the back button and the hardware back key store the title
 * scene before finishing.
 */
package com.beldavan.ranking;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;
import com.beldavan.android.common.database.model.UserPointDto;
import com.beldavan.android.utility.RestWebServiceClient;
import com.beldavan.more.MoreActivity;
import com.beldavan.stickcombat.Analytics;
import com.beldavan.stickcombat.CustomEvents;
import com.beldavan.stickcombat.MainActivity;
import com.beldavan.stickcombat.R;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RankingActivity extends TabActivity implements TabHost.OnTabChangeListener,
		Runnable {

	// 基準サイズ
	public static final float XPERIA_WIDTH = 480;
	/**
	 * Reference screen size in pixels. getDisplayRatio divides the real display size by these, so
	 * a 720x1280 display gives ratios 1.5 and about 1.499.
	 */
	public static final float XPERIA_HEIGHT = 854;

	/**
	 * Set only through getDisplaySize.
	 */
	private int disp_width;
	private int disp_height;
	/**
	 * Set only through getDisplayRatio.
	 */
	private float ratio_width;
	private float ratio_height;

	public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

	// GoogleAnalytics
	Analytics tracker;

	/**
	 * Overwritten on every getCountry call.
	 */
	private String country = "";

	RankingLayout layout;

	private Thread thread;
	/**
	 * Static, so one spinner reference is shared by all instances. setWait assigns it and handler
	 * dismisses and clears it.
	 */
	private static ProgressDialog waitDialog;
	/**
	 * Written on the UI thread before the worker thread starts, then read by run().
	 */
	private String category;
	// 別スレッドで受け取ったランキング、または通信の失敗
	private String response;
	/**
	 * run() resets both to null and sets at most one. Both still null after run means no request
	 * was sent.
	 */
	private Exception failure;

	public void getDisplaySize() {
		// Reads the default display's pixel size.
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		// 画面サイズの設定
		setDispWidth(disp.getWidth());
		setDispHeight(disp.getHeight());
	}

	public void getDisplayRatio() {
		// Refreshes the stored size first, so the ratios match the current display.
		getDisplaySize();

		// 記録用の縦横比（Xperia機種を基準に設定）
		setRatioWidth(getDispWidth() / XPERIA_WIDTH);
		setRatioHeight(getDispHeight() / XPERIA_HEIGHT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Must come before every findViewById call below.
		setContentView(R.layout.ranking);

		// RankingLayout
		layout = new RankingLayout(this);

		// Add AdWhirl
		AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.AdWhirlLayout);
		adWhirlLayout.setAdWhirlInterface(new CustomEvents(this));

		// init setting
		// アリアのランキング表示
		final List<RankingBean> ranking_area = new ArrayList<RankingBean>();
		RankingLayout.ListAdapter adapter_area;
		ListView list_area = (ListView) findViewById(R.id.list_private);
		SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
		int n = 0;

		// Reads keys score0, score1, and so on, and stops at the first missing key (default -1),
		// so only a contiguous run from score0 is shown, at most 100. With score0=120, score1=95
		// and no score2, the rows are "1   " with "   120m      " and "2   " with "   95m      ".
		// The long is cast to int.
		for (int i = 0; i < 100; i++) {
		    if ((int) pref.getLong("score" + i, -1) != -1) {
		        // The date passed is empty, so setRanking's parse fails and no date is set on the
		        // bean.
		        ranking_area.add(setRanking(++n + "   ", "   " + (int) pref.getLong("score" + i, -1) + SCORE_UNIT, "", "", "", getCountry()));
		    } else {
		        break;
		    }
		}

		adapter_area = layout.new ListAdapter(getApplicationContext(), ranking_area);
		if (list_area != null) {
			list_area.setAdapter(adapter_area);
		}

		TextView tab_sub = (TextView) findViewById(R.id.tab_sub);
		// The local tab has no server rank, so the subtitle starts empty.
		tab_sub.setText("");

		tracker = new Analytics(GoogleAnalyticsTracker.getInstance(), this);
		tracker.trackPageView("Ranking");
	}

	private void populateRankingData(String category) {
		this.category = category;
		setWait();
	}

	private void setWait() {
		// Each load creates a new dialog and replaces the static reference.
		waitDialog = new ProgressDialog(this);
		waitDialog.setMessage("Loading...");
		waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waitDialog.show();
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		try {
			// Waits one second before any request, even when no name is stored.
			Thread.sleep(1000);
		} catch(InterruptedException e) {
		}
		// ランキングの取得は通信なのでUIスレッドでなくこのスレッドで行う
		response = null;
		failure = null;
		// デバイスIDの取得
		TelephonyManager tel = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
		String name = pref.getString("name", "");
		// With no stored name, no request is made. Both result fields stay null and the handler
		// still runs, so the spinner is dismissed and the lists are left as they were.
		if (name.length() != 0) {
			RestWebServiceClient restClient = new RestWebServiceClient("http://203.0.113.10:8080/stickcombatweb/get_ranking.rs");
			Map<String, String> params = new HashMap<String, String>();
			params.put("category", category);
			params.put("country_code", getCountry());
			params.put("user_name", name);
			// getDeviceId on TelephonyManager needs the READ_PHONE_STATE permission.
			params.put("device_id", tel.getDeviceId());
			try {
				// Any exception is recorded instead of thrown, so the UI thread can report it.
				response = restClient.webGet("", params);
			} catch (Exception e) {
				failure = e;
			}
		}
		// Posted on every path, so the UI thread always gets a turn to dismiss the spinner.
		handler.sendEmptyMessage(0);
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity, so
	 * handleMessage runs on the UI thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// 待つ間に画面が閉じられていれば何もしない
			if (isFinishing()) {
				return;
			}
			loadAction();

			// Dismissed only after loadAction, so the spinner stays up while the results are
			// parsed and the lists are filled.
			waitDialog.dismiss();
			waitDialog = null;
		}
	};

	private void loadAction() {

		// 名前がなければスレッドは問い合わせていない
		if (response != null || failure != null) {
			try {
				if (failure != null) {
					// Rethrown so a network error and a parse error reach the same catch below.
					throw failure;
				}
				// Expects an object with an int self_rank and an array list_rank. Each element is
				// mapped by Gson to UserPointDto, and a missing key throws JSONException.
				JSONObject object = (JSONObject) new JSONTokener(response).nextValue();
				int userRank = object.getInt("self_rank");
				JSONArray arrayJson = object.getJSONArray("list_rank");
				List<UserPointDto> list = new ArrayList<UserPointDto>();
				for (int i = 0; i < arrayJson.length(); i++) {
					JSONObject obj = arrayJson.getJSONObject(i);
					list.add(new Gson().fromJson(obj.toString(), UserPointDto.class));
				}
				
				TextView tab_sub = (TextView) findViewById(R.id.tab_sub);
				if (userRank != -1) {
					// "th" is the default, and the checks below may overwrite it: 21 gives "21st",
					// 11 stays "11th" because 11 % 100 == 11, 112 gives "112th", and 23 gives
					// "23rd".
					tab_sub.setText(userRank + "th");
					if (userRank % 10 == 1 && userRank % 100 != 11) {
						tab_sub.setText(userRank + "st");
					}
					if (userRank % 10 == 2 && userRank % 100 != 12) {
						tab_sub.setText(userRank + "nd");
					}
					if (userRank % 10 == 3 && userRank % 100 != 13) {
						tab_sub.setText(userRank + "rd");
					}
				}

				// A rank of -1 means the user has no rank, so the subtitle is cleared.
				if (userRank == -1) {
					tab_sub.setText("");
				}

				final List<RankingBean> ranking_area = new ArrayList<RankingBean>();
				RankingLayout.ListAdapter adapter_area;
				ListView list_area = null;

				// 現在の表示タブを取得
				switch (getTabHost().getCurrentTab()) {
				// 国内ランキング
				case 1:
					list_area = (ListView) findViewById(R.id.list_domestic);
					break;
				// 全世界ランキング
				case 2:
					list_area = (ListView) findViewById(R.id.list_world);
					break;
				}

				// Row numbers follow the order of list_rank starting at 1, not any rank field from
				// the server.
				int i = 0;
				for (UserPointDto userModel: list) {
					i++;
					// Levels 0 and -1 are shown as Lv.001.
					if ((userModel.getUserLevel() == 0) || (userModel.getUserLevel() == -1)) {
						ranking_area.add(setRanking(i + "   ", "   " + (int) userModel.getUserPoint() + SCORE_UNIT, userModel.getUserName(), userModel.getInsertTime(), "Lv.001  ", userModel.getCountryCode()));
					} else {
						// 3桁にするための処理
						String s = "";
						if (String.valueOf(userModel.getUserLevel()).length() == 1) {
							s = "00";
						} else if (String.valueOf(userModel.getUserLevel()).length() == 2) {
							s = "0";
						}
						// Level表示
						ranking_area.add(setRanking(i + "   ", "   " + (int) userModel.getUserPoint() + SCORE_UNIT, userModel.getUserName(), userModel.getInsertTime(), "Lv." + s + userModel.getUserLevel() + "  ", userModel.getCountryCode()));
					}
				}

				adapter_area = layout.new ListAdapter(getApplicationContext(), ranking_area);
				if (list_area != null) {
					list_area.setAdapter(adapter_area);
				}
			} catch (Exception e) {
				// Any exception in this block, whether from the network, JSON parsing, Gson or the
				// view lookups, shows the same dialog.
				showDialog(this, "Failure", "Connection Failure!");
			}
		}
	}

	// RankingBeanにセット
	public RankingBean setRanking(String number, String time, String name, String date, String level, String country) {
		RankingBean ranking = new RankingBean();
		ranking.setNumber(number);
		ranking.setTime(time);
		ranking.setName(name);

		// 日付のフォーマットを変更
		SimpleDateFormat formatReceive = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Both formats use the same pattern, so a valid date comes back unchanged. When parsing
		// throws ParseException, as for the empty date of local scores, the bean's date is left
		// unset.
		SimpleDateFormat formatUpdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date dateReceived = formatReceive.parse(date);
			ranking.setDate(formatUpdate.format(dateReceived));
		} catch (ParseException e) {
		}
		ranking.setLevel(level);
		ranking.setCountry(country);

		return ranking;
	}

	/**
	 * Static form that takes the context explicitly; loadAction uses this one.
	 */
	private static void showDialog(Context context, String title, String text) {
		AlertDialog.Builder ad = new AlertDialog.Builder(context);
		ad.setTitle(title);
		ad.setMessage(text);
		ad.setPositiveButton("OK", null);
		ad.show();
	}
	public void showDialog(String title, String text) {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle(title);
		ad.setMessage(text);
		ad.setPositiveButton("OK", null);
		ad.show();
	}

	private String getCountry() {
		// Tabs 0 and 1 use the locale's country code, such as "JP", and tab 2 uses "world". The
		// result is also kept in the country field.
		country = getResources().getConfiguration().locale.getCountry();

		// 現在の表示タブを取得
		switch (getTabHost().getCurrentTab()) {
		// 国内ランキング
		case 0:
			country = getResources().getConfiguration().locale.getCountry();
			break;
		case 1:
			country = getResources().getConfiguration().locale.getCountry();
			break;
		// 全世界ランキング
		case 2:
			country = "world";
			break;
		}

		return country;
	}

	/**
	 * Appended after each score: the unit "m" plus padding spaces.
	 */
	public static final String SCORE_UNIT = "m      ";

	/**
	 * All four radio handlers act only on tabs 1 and 2, so a click on tab 0 does nothing. Daily
	 * maps to the category "today".
	 */
	public void radioDaily(View view) {
		// 現在の表示タブを取得
		switch (getTabHost().getCurrentTab()) {
		// 国内ランキング
		case 1:
			populateRankingData("today");
			break;
		// 全世界ランキング
		case 2:
			populateRankingData("today");
			break;
		}
	}

	public void radioWeekly(View view) {
		// 現在の表示タブを取得
		switch (getTabHost().getCurrentTab()) {
		// 国内ランキング
		case 1:
			populateRankingData("weekly");
			break;
		// 全世界ランキング
		case 2:
			populateRankingData("weekly");
			break;
		}
	}

	public void radioMonthly(View view) {
		// 現在の表示タブを取得
		switch (getTabHost().getCurrentTab()) {
		// 国内ランキング
		case 1:
			populateRankingData("monthly");
			break;
		// 全世界ランキング
		case 2:
			populateRankingData("monthly");
			break;
		}
	}

	public void radioAll(View view) {
		switch (getTabHost().getCurrentTab()) {
		// 国内ランキング
		case 1:
			populateRankingData("all");
			break;
		// 全世界ランキング
		case 2:
			populateRankingData("all");
			break;
		}
	}

	@Override
	public void onTabChanged(String s) {
		RadioGroup radioGroup_interval = (RadioGroup) findViewById(R.id.radioGroup_interval);
		RadioButton radioButton = (RadioButton) findViewById(radioGroup_interval
				.getCheckedRadioButtonId());
		// Maps the checked radio button to the same category strings the radio handlers send.
		String interval = "";
		switch (radioButton.getId()) {
		case R.id.radioButton_daily:
			interval = "today";
			break;
		case R.id.radioButton_weekly:
			interval = "weekly";
			break;
		case R.id.radioButton_monthly:
			interval = "monthly";
			break;
		case R.id.radioButton_all:
			interval = "all";
			break;
		}

		switch (getTabHost().getCurrentTab()) {
		// アリアランキング
		case 0:
			((TextView) findViewById(R.id.tab_sub)).setText("");
			break;
		// 国内ランキング
		case 1:
			populateRankingData(interval);
			break;
		// 全世界ランキング
		case 2:
			populateRankingData(interval);
			break;
		}
	}

	// Buttonをクリックしたらタイトルへ遷移
	public void buttonBack(View view) {
		tracker.trackEvent("Ranking", "Click", "Ranking_Back", 1);
		SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// commit() writes synchronously, so the title scene is stored before finish() runs.
		editor.putInt("scene", MainActivity.TITLE);
		editor.commit();
		finish();
	}

	public void buttonMore(View v) {
		tracker.trackEvent("Ranking", "Click", "Ranking_More", 1);
		Intent intent = new Intent(this, MoreActivity.class);
		startActivity(intent);
	}

	// ハードウェアキーイベント
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Handled on ACTION_DOWN. The event still goes to super, so the default back handling also
		// runs.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK: {
				SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("scene", MainActivity.TITLE);
				editor.commit();
				finish();
			}
				break;
			}
		}
		return super.dispatchKeyEvent(event);

	}

	// -----------------------------------------
	// □スマホ横幅サイズ用Setter/Getter
	public void setDispWidth(int disp_width) {
		this.disp_width = disp_width;
	}

	public int getDispWidth() {
		return disp_width;
	}

	// -----------------------------------------
	// □スマホ縦幅サイズ用Setter/Getter
	public void setDispHeight(int disp_height) {
		this.disp_height = disp_height;
	}

	public int getDispHeight() {
		return disp_height;
	}

	// -----------------------------------------
	// □画面横比率用Setter/Getter
	public void setRatioWidth(float ratio_width) {
		this.ratio_width = ratio_width;
	}

	/**
	 * Display width divided by the reference width, as computed in getDisplayRatio.
	 */
	public float getRatioWidth() {
		return ratio_width;
	}

	// -----------------------------------------
	// □画面縦比率用Setter/Getter
	public void setRatioHeight(float ratio_height) {
		this.ratio_height = ratio_height;
	}

	/**
	 * Display height divided by the reference height.
	 */
	public float getRatioHeight() {
		return ratio_height;
	}
}
