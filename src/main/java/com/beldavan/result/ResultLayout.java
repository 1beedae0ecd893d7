/*
 * Positions the result screen's views at absolute coordinates designed for a 480x854 reference,
 * scaled by the activity's width and height ratios. It also fills in the score, level and record
 * label from preferences. All the work happens in the constructor. The activity must already have
 * set its content view and computed its ratios, because the constructor looks views up by id and
 * multiplies by those ratios. The ad strip sits directly above the button group, and a second
 * button row sits directly beneath the group at half its height.
 */
package com.beldavan.result;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldavan.stickcombat.R;

public class ResultLayout {

	/**
	 * Cast from the constructor's context, so passing any other Context throws ClassCastException.
	 */
	private ResultActivity activity;

	public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

	/* LinearLayoutの座標・サイズ */
	private int title_x = 0;
	private int title_y = 0;
	private int title_width = 480;
	private int title_height = ViewGroup.LayoutParams.WRAP_CONTENT;
	/**
	 * Reference-size values; the constructor overwrites the instance fields above with scaled
	 * copies of them.
	 */
	public static final int TITLE_X = 0;
	public static final int TITLE_Y = 0;
	public static final int TITLE_WIDTH = 480;
	public static final int TITLE_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT;

	/**
	 * Spans y 512 to 597 in reference units, ending where the button group begins.
	 */
	public static final int ADLANTIS_X = 0;
	public static final int ADLANTIS_Y = 512;
	public static final int ADLANTIS_WIDTH = 480;
	public static final int ADLANTIS_HEIGHT = 85;
	private int adlantis_x = ADLANTIS_X;
	private int adlantis_y = ADLANTIS_Y;
	private int adlantis_width = ADLANTIS_WIDTH;
	private int adlantis_height = ADLANTIS_HEIGHT;

	private int buttonGroup_x = 0;
	private int buttonGroup_y = 597;
	private int buttonGroup_width = 480;
	private int buttonGroup_height = 170;
	/**
	 * Spans y 597 to 767; the second row adds 85 below it, ending at 852 of the 854 reference
	 * height.
	 */
	public static final int BUTTON_GROUP_X = 0;
	public static final int BUTTON_GROUP_Y = 597;
	public static final int BUTTON_GROUP_WIDTH = 480;
	public static final int BUTTON_GROUP_HEIGHT = 170;

	public ResultLayout(Context context) {
		/* インスタンスの取得 */
		this.activity = (ResultActivity) context;

		// Casting truncates; at ratio 1.5 the width 480 becomes 720 and x stays 0.
		title_x = (int) (TITLE_X * activity.getRatioWidth());
		title_y = (int) (TITLE_Y * activity.getRatioHeight());
		title_width = (int) (TITLE_WIDTH * activity.getRatioWidth());
		title_height = TITLE_HEIGHT; // WRAP_CONTENTは倍率を掛けない

		LinearLayout linearLayout_title = (LinearLayout) activity
				.findViewById(R.id.linearLayout_result);
		linearLayout_title.setLayoutParams(new AbsoluteLayout.LayoutParams(
				title_width, title_height, title_x, title_y));

		// スコア
		SharedPreferences pref = activity.getSharedPreferences("preference",
				Activity.MODE_PRIVATE);
		// With no stored score the label shows 0.
		long score = pref.getLong("score.current", 0);
		TextView score_text = (TextView) activity
				.findViewById(R.id.textView_scoreText);
		score_text.setText(String.valueOf(score));

		// レベル
		long level = pref.getLong("level", 0);
		TextView level_text = (TextView) activity
				.findViewById(R.id.textView_levelText);
		level_text.setText(String.valueOf(level));

		// If both flags are set, daily is applied last, so "Today's NewRecord!" wins. With neither
		// set, the label keeps the text from the layout.
		boolean best = pref.getBoolean("best.flag", false);
		boolean daily = pref.getBoolean("daily.flag", false);
		TextView record = (TextView) activity.findViewById(R.id.textView_Record);
		if (best) {
			record.setText("NewRecord!");
		}
		if (daily) {
			record.setText("Today's NewRecord!");
		}

		buttonGroup_x = (int) (BUTTON_GROUP_X * activity.getRatioWidth());
		buttonGroup_y = (int) (BUTTON_GROUP_Y * activity.getRatioHeight());
		buttonGroup_width = (int) (BUTTON_GROUP_WIDTH * activity
				.getRatioWidth());
		buttonGroup_height = (int) (BUTTON_GROUP_HEIGHT * activity
				.getRatioHeight());

		LinearLayout linearLayout_button = (LinearLayout) activity
				.findViewById(R.id.linearLayout_button);
		linearLayout_button
				.setLayoutParams(new AbsoluteLayout.LayoutParams(
						buttonGroup_width, buttonGroup_height, buttonGroup_x,
						buttonGroup_y));

		Button button_restart = (Button) activity.findViewById(R.id.button_restart);
		// Each button is 85.4 reference units tall, so two of them fill the 170-unit group; at
		// ratio 1.0 the cast gives 85.
		button_restart.setLayoutParams(new LinearLayout.LayoutParams(
				buttonGroup_width, (int) (85.4 * activity
						.getRatioHeight())));

		Button button_ranking = (Button) activity.findViewById(R.id.button_ranking);
		button_ranking.setLayoutParams(new LinearLayout.LayoutParams(
				buttonGroup_width, (int) (85.4 * activity
						.getRatioHeight())));
		
		LinearLayout linearLayout_button2 = (LinearLayout) activity
				.findViewById(R.id.linearLayout_button2);
		// Half the group height, 85 at ratio 1.0, placed at y = group y + group height so it
		// starts where the first row ends.
		linearLayout_button2.setLayoutParams(new AbsoluteLayout.LayoutParams(
				buttonGroup_width, (int)(buttonGroup_height * 0.5), buttonGroup_x,
				buttonGroup_y + buttonGroup_height));

		Button button_title = (Button) activity.findViewById(R.id.button_title);
		// The title and more buttons share the row, each half the group width: 240 at ratio 1.0.
		button_title.setLayoutParams(new LinearLayout.LayoutParams(
				(int) (0.5 * buttonGroup_width), (int) (85.4 * activity
						.getRatioHeight())));

		Button button_more = (Button) activity.findViewById(R.id.button_more);
		button_more.setLayoutParams(new LinearLayout.LayoutParams(
				(int) (0.5 * buttonGroup_width), (int) (85.4 * activity
						.getRatioHeight())));
		
		// Scaled the same way as the other rectangles; at ratio 1.5 the strip moves to y 768 and
		// is 127 tall.
		adlantis_x = (int) (ADLANTIS_X * activity.getRatioWidth());
		adlantis_y = (int) (ADLANTIS_Y * activity.getRatioHeight());
		adlantis_width = (int) (ADLANTIS_WIDTH * activity.getRatioWidth());
		adlantis_height = (int) (ADLANTIS_HEIGHT * activity.getRatioHeight());

		LinearLayout linearLayout_Adlantis = (LinearLayout) activity
				.findViewById(R.id.linearLayout_Adlantis);
		linearLayout_Adlantis.setLayoutParams(new AbsoluteLayout.LayoutParams(
				adlantis_width, adlantis_height, adlantis_x, adlantis_y));
	}
}
