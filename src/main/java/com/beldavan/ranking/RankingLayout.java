/*
 * Sizes and positions the ranking screen's views from one fixed reference layout, and supplies an
 * adapter that fills one ranking row per entry. The constructor takes the hosting RankingActivity
 * and reads its width and height ratios. It multiplies each reference constant by the matching
 * ratio, applies the result as layout parameters on views found by id, then inflates the tab
 * contents and registers three tabs. ListAdapter is an inner class, so it shares the same activity
 * and resources and writes the outer list_* width fields on every getView call. getView turns each
 * RankingBean into text columns and asks flagName for a flag drawable id, with -1 meaning no known
 * code.
 */
package com.beldavan.ranking;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.beldavan.stickcombat.R;

import java.util.List;

/**
 * ランキング画面のレイアウト制御クラス
 *
 */
public class RankingLayout {

	/**
	 * Resources of the activity, kept so ListAdapter.getView can load flag drawables by id.
	 */
	private Resources resources;
	/**
	 * Hosting screen. The constructor casts the given Context to it, so any other Context type
	 * throws ClassCastException. It supplies the ratios, the views found by id and the TabHost.
	 */
	private RankingActivity activity;

	// ラジオグループのレイアウト設定
	public static final int RADIO_INTERVAL_X = 0;
	/**
	 * The reference heights stack without gaps: radio group 0 to 70, the next container 70 to 155,
	 * the tab group 155 to 769, and the button row 769 to 854. Every top-level width is 480, or
	 * 240 + 240 for the two buttons.
	 */
	public static final int RADIO_INTERVAL_Y = 0;
	public static final int RADIO_INTERVAL_WIDTH = 480;
	public static final int RADIO_INTERVAL_HEIGHT = 70;
	/**
	 * These instance copies start at the reference values and are overwritten with scaled values
	 * in the constructor, so later reads see the scaled numbers.
	 */
	private int radioGroup_interval_x = RADIO_INTERVAL_X;
	private int radioGroup_interval_y = RADIO_INTERVAL_Y;
	private int radioGroup_interval_width = RADIO_INTERVAL_WIDTH;
	private int radioGroup_interval_height = RADIO_INTERVAL_HEIGHT;

	// アドラントのレイアウト設定
	public static final int ADLANTIS_X = 0;
	/**
	 * ADLANTIS_Y of 70 equals RADIO_INTERVAL_Y + RADIO_INTERVAL_HEIGHT, which places this
	 * container directly under the radio group.
	 */
	public static final int ADLANTIS_Y = 70;
	public static final int ADLANTIS_WIDTH = 480;
	public static final int ADLANTIS_HEIGHT = 85;
	private int adlantis_x = ADLANTIS_X;
	private int adlantis_y = ADLANTIS_Y;
	private int adlantis_width = ADLANTIS_WIDTH;
	private int adlantis_height = ADLANTIS_HEIGHT;

	// 戻るボタンのレイアウト設定
	private int back_width = BACK_WIDTH;
	private int back_height = BACK_HEIGHT;
	private int back_x = BACK_X;
	public static final int BACK_X = 0;
	/**
	 * BACK_Y is 769, the same as MORE_Y. The constructor positions the shared button row with the
	 * scaled MORE_Y only.
	 */
	public static final int BACK_Y = 769;
	public static final int BACK_WIDTH = 240;
	public static final int BACK_HEIGHT = 85;
	public static final int MORE_Y = 769;
	public static final int MORE_WIDTH = 240;
	public static final int MORE_HEIGHT = 85;

	// もっと見るボタンのレイアウト設定
	private int more_width = MORE_WIDTH;
	private int more_height = MORE_HEIGHT;
	/**
	 * MORE_X of 240 equals BACK_X + BACK_WIDTH, so in reference units the second button starts
	 * where the first ends in a 480-wide row.
	 */
	public static final int MORE_X = 240;
	private int more_y = MORE_Y;

	// タブグループのレイアウト設定
	public static final int TAB_RANKING_X = 0;
	/**
	 * TAB_RANKING_Y of 155 is ADLANTIS_Y + ADLANTIS_HEIGHT, and 155 + 614 = 769, the Y of the
	 * button row.
	 */
	public static final int TAB_RANKING_Y = 155;
	public static final int TAB_RANKING_WIDTH = 480;
	public static final int TAB_RANKING_HEIGHT = 614;
	private int tabGroup_ranking_x = TAB_RANKING_X;
	private int tabGroup_ranking_y = TAB_RANKING_Y;
	private int tabGroup_ranking_width = TAB_RANKING_WIDTH;
	private int tabGroup_ranking_height = TAB_RANKING_HEIGHT;

	// ランキングリストの項目ごとのレイアウト設定
	private int list_number_width = LIST_NUMBER_WIDTH;
	private int list_time_width = LIST_TIME_WIDTH;
	private int list_name_width = LIST_NAME_WIDTH;
	private int list_country_width = LIST_COUNTRY_WIDTH;
	private int list_level_width = LIST_LEVEL_WIDTH;
	private int list_date_width = LIST_DATE_WIDTH;
	/**
	 * Reference column widths at ratio 1.0. The six text columns add up to 81 + 144 + 177 + 48 +
	 * 192 + 288 = 930.
	 */
	public static final int LIST_NUMBER_WIDTH = 81;
	public static final int LIST_TIME_WIDTH = 144;
	public static final int LIST_NAME_WIDTH = 177;
	public static final int LIST_COUNTRY_WIDTH = 48;
	public static final int LIST_LEVEL_WIDTH = 192;
	public static final int LIST_DATE_WIDTH = 288;
	public static final int LIST_FLAG_WIDTH = 24;

	/**
	 * Every findViewById result below is used without a null check, so this must run after the
	 * activity's content view holds these ids, or a NullPointerException follows. Each dimension
	 * is (int)(constant * ratio), which truncates: with a height ratio of 1.33, 85 becomes 113
	 * (from 113.05).
	 */
	public RankingLayout(Context context){
		// アクティビティを取得
		activity = (RankingActivity)context;
		// Read once here; the adapter reuses it for every flag lookup.
		resources = activity.getResources();

		// 画面サイズを取得
		activity.getDisplaySize();
		activity.getDisplayRatio();

		// レイアウト設定　radioGroup_interval
		radioGroup_interval_x = (int)(RADIO_INTERVAL_X * activity.getRatioWidth());
		radioGroup_interval_y = (int)(RADIO_INTERVAL_Y * activity.getRatioHeight());
		radioGroup_interval_width = (int)(RADIO_INTERVAL_WIDTH * activity.getRatioWidth());
		radioGroup_interval_height = (int)(RADIO_INTERVAL_HEIGHT * activity.getRatioHeight());
		RadioGroup radioGroup_interval = (RadioGroup) activity.findViewById(R.id.radioGroup_interval);
		// AbsoluteLayout.LayoutParams takes width, height, x, y in that order. These params only
		// take effect when the view's parent is an AbsoluteLayout.
		radioGroup_interval.setLayoutParams(new AbsoluteLayout.LayoutParams(radioGroup_interval_width, radioGroup_interval_height, radioGroup_interval_x, radioGroup_interval_y));
		// Selects the daily button at start, so one of the four buttons is checked when the screen
		// opens.
		radioGroup_interval.check(R.id.radioButton_daily);

		// レイアウト設定　radioButton_daily
		RadioButton dailyButton = (RadioButton) activity.findViewById(R.id.radioButton_daily);
		// Each of the four buttons gets a quarter of the group width by integer division. A width
		// of 480 gives 120 each; a width of 721 gives 180 each, leaving 1 pixel unused.
		dailyButton.setLayoutParams(new RadioGroup.LayoutParams(radioGroup_interval_width / 4, radioGroup_interval_height));
		// レイアウト設定　radioButton_weekly
		RadioButton weeklyButton = (RadioButton) activity.findViewById(R.id.radioButton_weekly);
		weeklyButton.setLayoutParams(new RadioGroup.LayoutParams(radioGroup_interval_width / 4, radioGroup_interval_height));
		// レイアウト設定　radioButton_monthly
		RadioButton monthlyButton = (RadioButton) activity.findViewById(R.id.radioButton_monthly);
		monthlyButton.setLayoutParams(new RadioGroup.LayoutParams(radioGroup_interval_width / 4, radioGroup_interval_height));
		// レイアウト設定　radioButton_all
		RadioButton allButton = (RadioButton) activity.findViewById(R.id.radioButton_all);
		allButton.setLayoutParams(new RadioGroup.LayoutParams(radioGroup_interval_width / 4, radioGroup_interval_height));

		// レイアウト設定　button_back
		back_x = (int)(BACK_X * activity.getRatioWidth());
		back_width = (int)(BACK_WIDTH * activity.getRatioWidth());
		back_height = (int)(BACK_HEIGHT * activity.getRatioHeight());
		Button button_back = (Button)activity.findViewById(R.id.button_back);
		// LinearLayout.LayoutParams here, unlike the AbsoluteLayout params above, which matches a
		// LinearLayout parent. Only size is set; position comes from the row container.
		button_back.setLayoutParams(new LinearLayout.LayoutParams(back_width, back_height));

		// レイアウト設定　button_more
		more_y = (int)(MORE_Y * activity.getRatioHeight());
		more_width = (int)(MORE_WIDTH * activity.getRatioWidth());
		more_height = (int)(MORE_HEIGHT * activity.getRatioHeight());
		Button button_more = (Button)activity.findViewById(R.id.button_more);
		button_more.setLayoutParams(new LinearLayout.LayoutParams(more_width, more_height));

		// レイアウト設定　linearLayout_back
		LinearLayout linearLayout_back = (LinearLayout) activity.findViewById(R.id.linearLayout_back);
		// The row spans both buttons: at width ratio 1.5 it is 360 + 360 = 720 wide. Its height is
		// more_height and its position is (back_x, more_y), so BACK_Y and the scaled back height
		// do not affect where the row sits.
		linearLayout_back.setLayoutParams(new AbsoluteLayout.LayoutParams(more_width + back_width, more_height, back_x, more_y));

		// レイアウト設定　tabGroup_ranking
		tabGroup_ranking_x = (int)(TAB_RANKING_X * activity.getRatioWidth());
		tabGroup_ranking_y = (int)(TAB_RANKING_Y * activity.getRatioHeight());
		tabGroup_ranking_width = (int)(TAB_RANKING_WIDTH * activity.getRatioWidth());
		tabGroup_ranking_height = (int)(TAB_RANKING_HEIGHT * activity.getRatioHeight());
		LinearLayout tabGroup_ranking = (LinearLayout) activity.findViewById(R.id.tabGroup_ranking);
		// Occupies reference rows 155 to 769, between the container above and the button row.
		tabGroup_ranking.setLayoutParams(new AbsoluteLayout.LayoutParams(tabGroup_ranking_width, tabGroup_ranking_height, tabGroup_ranking_x, tabGroup_ranking_y));

		// タブの設定
		TabHost tabs = activity.getTabHost();
		tabs.setOnTabChangedListener(activity);

		// Inflating ranking_tab into the tab content view, with attachToRoot true, must come
		// before the setContent calls. setContent(int) looks the id up in the tab content view at
		// once and throws a RuntimeException if the id is missing.
		LayoutInflater.from(activity).inflate(R.layout.ranking_tab, tabs.getTabContentView(), true);

		// Tag and indicator label use the same string. The tag is the tabId an OnTabChangeListener
		// receives when this tab is selected.
		TabHost.TabSpec tab_private = tabs.newTabSpec("Private");
		tab_private.setIndicator("Private");
		tab_private.setContent(R.id.tab_private);
		tabs.addTab(tab_private);

		TabHost.TabSpec tab_domestic = tabs.newTabSpec("Domestic");
		tab_domestic.setIndicator("Domestic");
		tab_domestic.setContent(R.id.tab_domestic);
		tabs.addTab(tab_domestic);

		TabHost.TabSpec tab_world = tabs.newTabSpec("World");
		tab_world.setIndicator("World");
		tab_world.setContent(R.id.tab_world);
		tabs.addTab(tab_world);

		// Index 0 is the first tab added, "Private".
		tabs.setCurrentTab(0);

		// レイアウト設定　AdlantisView
		adlantis_x = (int)(ADLANTIS_X * activity.getRatioWidth());
		adlantis_y = (int)(ADLANTIS_Y * activity.getRatioHeight());
		adlantis_width = (int)(ADLANTIS_WIDTH * activity.getRatioWidth());
		adlantis_height = (int)(ADLANTIS_HEIGHT * activity.getRatioHeight());
		LinearLayout linearLayout_Adlantis = (LinearLayout) activity.findViewById(R.id.linearLayout_Adlantis);
		linearLayout_Adlantis.setLayoutParams(new AbsoluteLayout.LayoutParams(adlantis_width, adlantis_height, adlantis_x, adlantis_y));
	}

	/**
	 * This is a non-static inner class, so it can only be created through a RankingLayout
	 * instance. It uses that instance's activity, resources and list_* fields.
	 */
	public class ListAdapter extends ArrayAdapter<RankingBean> {

		private LayoutInflater mInflater;

		public ListAdapter(Context context, List<RankingBean> objects) {
			// Resource id 0 is passed because getView below inflates R.layout.list itself and does
			// not call the superclass getView.
			super(context, 0, objects);
			// The inflater is fetched once and reused for every new row.
			this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Fills the row for the entry at position. The list passes a recycled row as convertView
		 * when it has one, so every column's text and width and the flag image are set again on
		 * each call.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Widths are recomputed for every row from the current ratio and written to the outer
			// fields. For example, at width ratio 0.75 the number column is (int)(81 * 0.75) = 60.
			list_number_width = (int)(LIST_NUMBER_WIDTH * activity.getRatioWidth());
			list_time_width = (int)(LIST_TIME_WIDTH * activity.getRatioWidth());
			list_name_width = (int)(LIST_NAME_WIDTH * activity.getRatioWidth());
			list_country_width = (int)(LIST_COUNTRY_WIDTH * activity.getRatioWidth());
			list_level_width = (int)(LIST_LEVEL_WIDTH * activity.getRatioWidth());
			list_date_width = (int)(LIST_DATE_WIDTH * activity.getRatioWidth());


			// リスト項目用に作成したlist.xmlをViewとして取得
			if (null == convertView) {
				// With a null parent, the row's root is inflated without a parent to build its
				// layout params from.
				convertView = mInflater.inflate(R.layout.list, null);
			}

			// getItem()で表示する要素を取得
			RankingBean ranking = getItem(position);

			// A null item skips all filling. A recycled row then keeps whatever it showed last,
			// and a new row keeps its layout defaults.
			if (ranking != null)
			{
				// 順位
				TextView number = (TextView) convertView.findViewById(R.id.textView_number);
				number.setText(ranking.getNumber());
				// Width is fixed per column while WRAP_CONTENT lets the height follow the text, so
				// each column starts at the same offset in every row.
				number.setLayoutParams(new LinearLayout.LayoutParams(list_number_width, LinearLayout.LayoutParams.WRAP_CONTENT));

				// タイム
				TextView time = (TextView) convertView.findViewById(R.id.textView_time);
				time.setText(ranking.getTime());
				time.setLayoutParams(new LinearLayout.LayoutParams(list_time_width, LinearLayout.LayoutParams.WRAP_CONTENT));

				// プレイヤー名
				TextView name = (TextView) convertView.findViewById(R.id.textView_name);
				name.setText(ranking.getName());
				name.setLayoutParams(new LinearLayout.LayoutParams(list_name_width, LinearLayout.LayoutParams.WRAP_CONTENT));

				// 国
				TextView country = (TextView) convertView.findViewById(R.id.textView_country);
				country.setText(ranking.getCountry());
				country.setLayoutParams(new LinearLayout.LayoutParams(list_country_width, LinearLayout.LayoutParams.WRAP_CONTENT));

				// 国旗画像
				ImageView flag = (ImageView) convertView.findViewById(R.id.flagView);
				// flagName receives the same country string shown in the text column. A null
				// country makes the first equalsIgnoreCase call in flagName throw
				// NullPointerException.
				int flagId = flagName(ranking.getCountry());
				if (flagId != -1)
				{
					flag.setImageDrawable(resources.getDrawable(flagId));
				}
				else
				{
					// Clearing the image matters for recycled rows. Without it, an unknown code
					// would keep the flag of the row's previous entry.
					flag.setImageDrawable(null);
				}

				// レベル
				TextView level = (TextView) convertView.findViewById(R.id.textView_level);
				level.setText(ranking.getLevel());
				level.setLayoutParams(new LinearLayout.LayoutParams(list_level_width, LinearLayout.LayoutParams.WRAP_CONTENT));

				// 日時
				TextView date = (TextView) convertView.findViewById(R.id.textView_date);
				date.setText(ranking.getDate());
				date.setLayoutParams(new LinearLayout.LayoutParams(list_date_width, LinearLayout.LayoutParams.WRAP_CONTENT));

			}
			// Returned whether or not an item was found, so the list always gets a non-null row.
			return convertView;
		}
		/**
		 * Maps a two-letter code to a flag drawable id with a run of independent if tests. None is
		 * an else-if, so all tests run on every call. Matching ignores case: "jp", "Jp" and "JP"
		 * all reach R.drawable.jp. An empty string or an unlisted code such as "XX" leaves the
		 * initial -1, which getView treats as no flag.
		 */
		public int flagName(String country)
		{
			// -1 is the not-found result. getView checks for it before calling getDrawable.
			int flag = -1;
			// Each test only assigns, so if a code were listed twice the later id would be
			// returned. Tests before and after a match just compare and fail.
			if (country.equalsIgnoreCase("IS"))// アイスランド(ISO Code：国コード)
			{
				flag = R.drawable.is;
			}
			if (country.equalsIgnoreCase("IE"))// アイルランド
			{
				flag = R.drawable.ie;
			}
			if (country.equalsIgnoreCase("AZ"))// アゼルバイジャン
			{
				flag = R.drawable.az;
			}
			if (country.equalsIgnoreCase("AF"))// アフガニスタン
			{
				flag = R.drawable.af;
			}
			if (country.equalsIgnoreCase("US"))// アメリカ合衆国
			{
				flag = R.drawable.us;
			}
			if (country.equalsIgnoreCase("VI"))// アメリカ領ヴァージン諸島
			{
				flag = R.drawable.vi;
			}
			if (country.equalsIgnoreCase("AS"))// アメリカ領サモア
			{
				flag = R.drawable.as;
			}
			if (country.equalsIgnoreCase("AE"))// アラブ首長国連邦
			{
				flag = R.drawable.ae;
			}
			if (country.equalsIgnoreCase("DZ"))// アルジェリア
			{
				flag = R.drawable.dz;
			}
			if (country.equalsIgnoreCase("AR"))// アルゼンチン
			{
				flag = R.drawable.ar;
			}
			if (country.equalsIgnoreCase("AW"))// アルバ
			{
				flag = R.drawable.aw;
			}
			if (country.equalsIgnoreCase("AL"))// アルバニア
			{
				flag = R.drawable.al;
			}
			if (country.equalsIgnoreCase("AM"))// アルメニア
			{
				flag = R.drawable.am;
			}
			if (country.equalsIgnoreCase("AI"))// アンギラ
			{
				flag = R.drawable.ai;
			}
			if (country.equalsIgnoreCase("AO"))// アンゴラ
			{
				flag = R.drawable.ao;
			}
			if (country.equalsIgnoreCase("AG"))// アンティグア・バーブーダ
			{
				flag = R.drawable.ag;
			}
			if (country.equalsIgnoreCase("AD"))// アンドラ
			{
				flag = R.drawable.ad;
			}
			if (country.equalsIgnoreCase("YE"))// イエメン
			{
				flag = R.drawable.ye;
			}
			// The United Kingdom is matched only by "GB"; an input of "UK" falls through to -1.
			if (country.equalsIgnoreCase("GB"))// イギリス(グレートブリテン及び北アイルランド連合王国)
			{
				flag = R.drawable.gb;
			}
			if (country.equalsIgnoreCase("IO"))// イギリス領インド洋地域
			{
				flag = R.drawable.io;
			}
			if (country.equalsIgnoreCase("VG"))// イギリス領ヴァージン諸島
			{
				flag = R.drawable.vg;
			}
			if (country.equalsIgnoreCase("IL"))// イスラエル
			{
				flag = R.drawable.il;
			}
			if (country.equalsIgnoreCase("IT"))// イタリア
			{
				flag = R.drawable.it;
			}
			if (country.equalsIgnoreCase("IQ"))// イラク
			{
				flag = R.drawable.iq;
			}
			if (country.equalsIgnoreCase("IR"))// イラン
			{
				flag = R.drawable.ir;
			}
			if (country.equalsIgnoreCase("IN"))// インド
			{
				flag = R.drawable.in;
			}
			if (country.equalsIgnoreCase("ID"))// インドネシア
			{
				flag = R.drawable.id;
			}
			if (country.equalsIgnoreCase("UG"))// ウガンダ
			{
				flag = R.drawable.ug;
			}
			if (country.equalsIgnoreCase("UA"))// ウクライナ
			{
				flag = R.drawable.ua;
			}
			if (country.equalsIgnoreCase("UZ"))// ウズベキスタン
			{
				flag = R.drawable.uz;
			}
			if (country.equalsIgnoreCase("UY"))// ウルグアイ
			{
				flag = R.drawable.uy;
			}
			if (country.equalsIgnoreCase("EC"))// エクアドル
			{
				flag = R.drawable.ec;
			}
			if (country.equalsIgnoreCase("EE"))// エストニア
			{
				flag = R.drawable.ee;
			}
			if (country.equalsIgnoreCase("ET"))// エチオピア
			{
				flag = R.drawable.et;
			}
			if (country.equalsIgnoreCase("ER"))// エリトリア
			{
				flag = R.drawable.er;
			}
			if (country.equalsIgnoreCase("SV"))// エルサルバドル
			{
				flag = R.drawable.sv;
			}
			if (country.equalsIgnoreCase("AU"))// オーストラリア
			{
				flag = R.drawable.au;
			}
			if (country.equalsIgnoreCase("AT"))// オーストリア
			{
				flag = R.drawable.at;
			}
			if (country.equalsIgnoreCase("OM"))// オマーン
			{
				flag = R.drawable.om;
			}
			if (country.equalsIgnoreCase("NL"))// オランダ
			{
				flag = R.drawable.nl;
			}
			if (country.equalsIgnoreCase("AN"))// オランダ領アンティル
			{
				flag = R.drawable.an;
			}
			if (country.equalsIgnoreCase("GH"))// ガーナ
			{
				flag = R.drawable.gh;
			}
			if (country.equalsIgnoreCase("GG"))// ガーンジー
			{
				flag = R.drawable.gg;
			}
			if (country.equalsIgnoreCase("GY"))// ガイアナ
			{
				flag = R.drawable.gy;
			}
			if (country.equalsIgnoreCase("KZ"))// カザフスタン
			{
				flag = R.drawable.kz;
			}
			if (country.equalsIgnoreCase("QA"))// カタール
			{
				flag = R.drawable.qa;
			}
			if (country.equalsIgnoreCase("CA"))// カナダ
			{
				flag = R.drawable.ca;
			}
			if (country.equalsIgnoreCase("CV"))// カボベルデ
			{
				flag = R.drawable.cv;
			}
			if (country.equalsIgnoreCase("GA"))// ガボン
			{
				flag = R.drawable.ga;
			}
			if (country.equalsIgnoreCase("CM"))// カメルーン
			{
				flag = R.drawable.cm;
			}
			if (country.equalsIgnoreCase("GM"))// ガンビア
			{
				flag = R.drawable.gm;
			}
			if (country.equalsIgnoreCase("KH"))// カンボジア
			{
				flag = R.drawable.kh;
			}
			if (country.equalsIgnoreCase("MP"))// 北マリアナ諸島
			{
				flag = R.drawable.mp;
			}
			if (country.equalsIgnoreCase("GN"))// ギニア
			{
				flag = R.drawable.gn;
			}
			if (country.equalsIgnoreCase("GW"))// ギニアビサウ
			{
				flag = R.drawable.gw;
			}
			if (country.equalsIgnoreCase("CY"))// キプロス
			{
				flag = R.drawable.cy;
			}
			if (country.equalsIgnoreCase("CU"))// キューバ
			{
				flag = R.drawable.cu;
			}
			if (country.equalsIgnoreCase("GR"))// ギリシャ
			{
				flag = R.drawable.gr;
			}
			if (country.equalsIgnoreCase("KI"))// キリバス
			{
				flag = R.drawable.ki;
			}
			if (country.equalsIgnoreCase("KG"))// キルギス
			{
				flag = R.drawable.kg;
			}
			if (country.equalsIgnoreCase("GT"))// グアテマラ
			{
				flag = R.drawable.gt;
			}
			if (country.equalsIgnoreCase("GU"))// グアム
			{
				flag = R.drawable.gu;
			}
			if (country.equalsIgnoreCase("KW"))// クウェート
			{
				flag = R.drawable.kw;
			}
			if (country.equalsIgnoreCase("CK"))// クック諸島
			{
				flag = R.drawable.ck;
			}
			if (country.equalsIgnoreCase("GL"))// グリーンランド
			{
				flag = R.drawable.gl;
			}
			if (country.equalsIgnoreCase("CX"))// クリスマス島
			{
				flag = R.drawable.cx;
			}
			if (country.equalsIgnoreCase("GE"))// グルジア
			{
				flag = R.drawable.ge;
			}
			if (country.equalsIgnoreCase("GD"))// グレナダ
			{
				flag = R.drawable.gd;
			}
			if (country.equalsIgnoreCase("HR"))// クロアチア
			{
				flag = R.drawable.hr;
			}
			if (country.equalsIgnoreCase("KY"))// ケイマン諸島
			{
				flag = R.drawable.ky;
			}
			if (country.equalsIgnoreCase("KE"))// ケニア
			{
				flag = R.drawable.ke;
			}
			if (country.equalsIgnoreCase("CI"))// コートジボワール
			{
				flag = R.drawable.ci;
			}
			if (country.equalsIgnoreCase("CC"))// ココス(キーリング)諸島
			{
				flag = R.drawable.cc;
			}
			if (country.equalsIgnoreCase("CR"))// コスタリカ
			{
				flag = R.drawable.cr;
			}
			if (country.equalsIgnoreCase("KM"))// コモロ
			{
				flag = R.drawable.km;
			}
			if (country.equalsIgnoreCase("CO"))// コロンビア
			{
				flag = R.drawable.co;
			}
			// equalsIgnoreCase compares the whole string, so "C" or "CGX" matches neither this
			// test nor the "CD" test below.
			if (country.equalsIgnoreCase("CG"))// コンゴ共和国
			{
				flag = R.drawable.cg;
			}
			if (country.equalsIgnoreCase("CD"))// コンゴ民主共和国
			{
				flag = R.drawable.cd;
			}
			if (country.equalsIgnoreCase("SA"))// サウジアラビア
			{
				flag = R.drawable.sa;
			}
			if (country.equalsIgnoreCase("WS"))// サモア
			{
				flag = R.drawable.ws;
			}
			if (country.equalsIgnoreCase("ST"))// サントメ・プリンシペ
			{
				flag = R.drawable.st;
			}
			if (country.equalsIgnoreCase("ZM"))// ザンビア
			{
				flag = R.drawable.zm;
			}
			if (country.equalsIgnoreCase("PM"))// サンピエール島・ミクロン島
			{
				flag = R.drawable.pm;
			}
			if (country.equalsIgnoreCase("SM"))// サンマリノ
			{
				flag = R.drawable.sm;
			}
			if (country.equalsIgnoreCase("SL"))// シエラレオネ
			{
				flag = R.drawable.sl;
			}
			if (country.equalsIgnoreCase("DJ"))// ジブチ
			{
				flag = R.drawable.dj;
			}
			if (country.equalsIgnoreCase("GI"))// ジブラルタル
			{
				flag = R.drawable.gi;
			}
			if (country.equalsIgnoreCase("JE"))// ジャージー
			{
				flag = R.drawable.je;
			}
			if (country.equalsIgnoreCase("JM"))// ジャマイカ
			{
				flag = R.drawable.jm;
			}
			if (country.equalsIgnoreCase("SY"))// シリア
			{
				flag = R.drawable.sy;
			}
			if (country.equalsIgnoreCase("SG"))// シンガポール
			{
				flag = R.drawable.sg;
			}
			if (country.equalsIgnoreCase("ZW"))// ジンバブエ
			{
				flag = R.drawable.zw;
			}
			if (country.equalsIgnoreCase("CH"))// スイス
			{
				flag = R.drawable.ch;
			}
			if (country.equalsIgnoreCase("SE"))// スウェーデン
			{
				flag = R.drawable.se;
			}
			if (country.equalsIgnoreCase("SD"))// スーダン
			{
				flag = R.drawable.sd;
			}
			if (country.equalsIgnoreCase("SJ"))// スヴァールバル・マイエン
			{
				flag = R.drawable.sj;
			}
			if (country.equalsIgnoreCase("ES"))// スペイン
			{
				flag = R.drawable.es;
			}
			if (country.equalsIgnoreCase("SR"))// スリナム
			{
				flag = R.drawable.sr;
			}
			if (country.equalsIgnoreCase("LK"))// スリランカ
			{
				flag = R.drawable.lk;
			}
			if (country.equalsIgnoreCase("SK"))// スロバキア
			{
				flag = R.drawable.sk;
			}
			if (country.equalsIgnoreCase("SI"))// スロベニア
			{
				flag = R.drawable.si;
			}
			if (country.equalsIgnoreCase("SZ"))// スワジランド
			{
				flag = R.drawable.sz;
			}
			if (country.equalsIgnoreCase("SC"))// セーシェル
			{
				flag = R.drawable.sc;
			}
			if (country.equalsIgnoreCase("GQ"))// 赤道ギニア
			{
				flag = R.drawable.gq;
			}
			if (country.equalsIgnoreCase("SN"))// セネガル
			{
				flag = R.drawable.sn;
			}
			if (country.equalsIgnoreCase("RS"))// セルビア
			{
				flag = R.drawable.rs;
			}
			if (country.equalsIgnoreCase("KN"))// セントクリストファー・ネイビス
			{
				flag = R.drawable.kn;
			}
			if (country.equalsIgnoreCase("VC"))// セントビンセント及びグレナディーン諸島
			{
				flag = R.drawable.vc;
			}
			if (country.equalsIgnoreCase("SH"))// セントヘレナ
			{
				flag = R.drawable.sh;
			}
			if (country.equalsIgnoreCase("LC"))// セントルシア
			{
				flag = R.drawable.lc;
			}
			if (country.equalsIgnoreCase("SO"))// ソマリア
			{
				flag = R.drawable.so;
			}
			if (country.equalsIgnoreCase("SB"))// ソロモン諸島
			{
				flag = R.drawable.sb;
			}
			if (country.equalsIgnoreCase("TC"))// タークス・カイコス諸島
			{
				flag = R.drawable.tc;
			}
			if (country.equalsIgnoreCase("TH"))// タイ
			{
				flag = R.drawable.th;
			}
			if (country.equalsIgnoreCase("KR"))// 大韓民国
			{
				flag = R.drawable.kr;
			}
			if (country.equalsIgnoreCase("TW"))// 台湾
			{
				flag = R.drawable.tw;
			}
			if (country.equalsIgnoreCase("TJ"))// タジキスタン
			{
				flag = R.drawable.tj;
			}
			if (country.equalsIgnoreCase("TZ"))// タンザニア
			{
				flag = R.drawable.tz;
			}
			if (country.equalsIgnoreCase("CZ"))// チェコ
			{
				flag = R.drawable.cz;
			}
			if (country.equalsIgnoreCase("TD"))// チャド
			{
				flag = R.drawable.td;
			}
			if (country.equalsIgnoreCase("CF"))// 中央アフリカ
			{
				flag = R.drawable.cf;
			}
			if (country.equalsIgnoreCase("CN"))// 中国
			{
				flag = R.drawable.cn;
			}
			if (country.equalsIgnoreCase("TN"))// チュニジア
			{
				flag = R.drawable.tn;
			}
			if (country.equalsIgnoreCase("KP"))// 朝鮮民主主義人民共和国
			{
				flag = R.drawable.kp;
			}
			if (country.equalsIgnoreCase("CL"))// チリ
			{
				flag = R.drawable.cl;
			}
			if (country.equalsIgnoreCase("TV"))// ツバル
			{
				flag = R.drawable.tv;
			}
			if (country.equalsIgnoreCase("DK"))// デンマーク
			{
				flag = R.drawable.dk;
			}
			if (country.equalsIgnoreCase("DE"))// ドイツ
			{
				flag = R.drawable.de;
			}
			if (country.equalsIgnoreCase("TG"))// トーゴ
			{
				flag = R.drawable.tg;
			}
			if (country.equalsIgnoreCase("TK"))// トケラウ
			{
				flag = R.drawable.tk;
			}
			if (country.equalsIgnoreCase("DO"))// ドミニカ共和国
			{
				// Resource names become Java field names in R, and do is a Java keyword. The flag
				// for "DO" is therefore stored under doe, and here the drawable name differs from
				// the lower-cased code.
				flag = R.drawable.doe;
			}
			if (country.equalsIgnoreCase("DM"))// ドミニカ国
			{
				flag = R.drawable.dm;
			}
			if (country.equalsIgnoreCase("TT"))// トリニダード・トバゴ
			{
				flag = R.drawable.tt;
			}
			if (country.equalsIgnoreCase("TM"))// トルクメニスタン
			{
				flag = R.drawable.tm;
			}
			if (country.equalsIgnoreCase("TR"))// トルコ
			{
				flag = R.drawable.tr;
			}
			if (country.equalsIgnoreCase("TO"))// トンガ
			{
				flag = R.drawable.to;
			}
			if (country.equalsIgnoreCase("NG"))// ナイジェリア
			{
				flag = R.drawable.ng;
			}
			if (country.equalsIgnoreCase("NR"))// ナウル
			{
				flag = R.drawable.nr;
			}
			if (country.equalsIgnoreCase("NA"))// ナミビア
			{
				flag = R.drawable.na;
			}
			if (country.equalsIgnoreCase("NU"))// ニウエ
			{
				flag = R.drawable.nu;
			}
			if (country.equalsIgnoreCase("NI"))// ニカラグア
			{
				flag = R.drawable.ni;
			}
			if (country.equalsIgnoreCase("NE"))// ニジェール
			{
				flag = R.drawable.ne;
			}
			// Example: a country of "jp" fails every earlier test, matches here and sets flag to
			// R.drawable.jp. It then fails every later test, and that id is returned.
			if (country.equalsIgnoreCase("JP"))// 日本
			{
				flag = R.drawable.jp;
			}
			if (country.equalsIgnoreCase("EH"))// 西サハラ
			{
				flag = R.drawable.eh;
			}
			if (country.equalsIgnoreCase("NC"))// ニューカレドニア
			{
				flag = R.drawable.nc;
			}
			if (country.equalsIgnoreCase("NZ"))// ニュージーランド
			{
				flag = R.drawable.nz;
			}
			if (country.equalsIgnoreCase("NP"))// ネパール
			{
				flag = R.drawable.np;
			}
			if (country.equalsIgnoreCase("NF"))// ノーフォーク島
			{
				flag = R.drawable.nf;
			}
			if (country.equalsIgnoreCase("NO"))// ノルウェー
			{
				flag = R.drawable.no;
			}
			if (country.equalsIgnoreCase("BH"))// バーレーン
			{
				flag = R.drawable.bh;
			}
			if (country.equalsIgnoreCase("HT"))// ハイチ
			{
				flag = R.drawable.ht;
			}
			if (country.equalsIgnoreCase("PK"))// パキスタン
			{
				flag = R.drawable.pk;
			}
			if (country.equalsIgnoreCase("VA"))// バチカン
			{
				flag = R.drawable.va;
			}
			if (country.equalsIgnoreCase("PA"))// パナマ
			{
				flag = R.drawable.pa;
			}
			if (country.equalsIgnoreCase("VU"))// バヌアツ
			{
				flag = R.drawable.vu;
			}
			if (country.equalsIgnoreCase("BS"))// バハマ
			{
				flag = R.drawable.bs;
			}
			if (country.equalsIgnoreCase("PG"))// パプアニューギニア
			{
				flag = R.drawable.pg;
			}
			if (country.equalsIgnoreCase("BM"))// バミューダ
			{
				flag = R.drawable.bm;
			}
			if (country.equalsIgnoreCase("PW"))// バラオ
			{
				flag = R.drawable.pw;
			}
			if (country.equalsIgnoreCase("PY"))// パラグアイ
			{
				flag = R.drawable.py;
			}
			if (country.equalsIgnoreCase("BB"))// バルバドス
			{
				flag = R.drawable.bb;
			}
			if (country.equalsIgnoreCase("PS"))// パレスチナ自治区
			{
				flag = R.drawable.ps;
			}
			if (country.equalsIgnoreCase("HU"))// ハンガリー
			{
				flag = R.drawable.hu;
			}
			if (country.equalsIgnoreCase("BD"))// バングラデシュ
			{
				flag = R.drawable.bd;
			}
			if (country.equalsIgnoreCase("TL"))// 東ティモール
			{
				flag = R.drawable.tl;
			}
			if (country.equalsIgnoreCase("PN"))// ピトケアン
			{
				flag = R.drawable.pn;
			}
			if (country.equalsIgnoreCase("FJ"))// フィジー
			{
				flag = R.drawable.fj;
			}
			if (country.equalsIgnoreCase("PH"))// フィリピン
			{
				flag = R.drawable.ph;
			}
			if (country.equalsIgnoreCase("FI"))// フィンランド
			{
				flag = R.drawable.fi;
			}
			if (country.equalsIgnoreCase("BT"))// ブータン
			{
				flag = R.drawable.bt;
			}
			if (country.equalsIgnoreCase("BV"))// ブーベ島
			{
				flag = R.drawable.bv;
			}
			if (country.equalsIgnoreCase("PR"))// プエルトリコ
			{
				flag = R.drawable.pr;
			}
			if (country.equalsIgnoreCase("FO"))// フェロー諸島
			{
				flag = R.drawable.fo;
			}
			if (country.equalsIgnoreCase("FK"))// フォークランド(マルヴィナス)諸島
			{
				flag = R.drawable.fk;
			}
			if (country.equalsIgnoreCase("BR"))// ブラジル
			{
				flag = R.drawable.br;
			}
			if (country.equalsIgnoreCase("FR"))// フランス
			{
				flag = R.drawable.fr;
			}
			if (country.equalsIgnoreCase("GF"))// フランス領ギアナ
			{
				flag = R.drawable.gf;
			}
			if (country.equalsIgnoreCase("PF"))// フランス領ポリネシア
			{
				flag = R.drawable.pf;
			}
			if (country.equalsIgnoreCase("TF"))// フランス領南方南極地域
			{
				flag = R.drawable.tf;
			}
			if (country.equalsIgnoreCase("BG"))// ブルガリア
			{
				flag = R.drawable.bg;
			}
			if (country.equalsIgnoreCase("BF"))// ブルキナファソ
			{
				flag = R.drawable.bf;
			}
			if (country.equalsIgnoreCase("BN"))// ブルネイ
			{
				flag = R.drawable.bn;
			}
			if (country.equalsIgnoreCase("BI"))// ブルンジ
			{
				flag = R.drawable.bi;
			}
			if (country.equalsIgnoreCase("HM"))// ハード島・マクドナルド諸島
			{
				flag = R.drawable.hm;
			}
			if (country.equalsIgnoreCase("VN"))// ベトナム
			{
				flag = R.drawable.vn;
			}
			if (country.equalsIgnoreCase("BJ"))// ベナン
			{
				flag = R.drawable.bj;
			}
			if (country.equalsIgnoreCase("VE"))// ベネズエラ
			{
				flag = R.drawable.ve;
			}
			if (country.equalsIgnoreCase("BY"))// ベラルーシ
			{
				flag = R.drawable.by;
			}
			if (country.equalsIgnoreCase("BZ"))// ベリーズ
			{
				flag = R.drawable.bz;
			}
			if (country.equalsIgnoreCase("PE"))// ペルー
			{
				flag = R.drawable.pe;
			}
			if (country.equalsIgnoreCase("BE"))// ベルギー
			{
				flag = R.drawable.be;
			}
			if (country.equalsIgnoreCase("PL"))// ポーランド
			{
				flag = R.drawable.pl;
			}
			if (country.equalsIgnoreCase("BA"))// ボスニア・ヘルツェゴビナ
			{
				flag = R.drawable.ba;
			}
			if (country.equalsIgnoreCase("BW"))// ボツワナ
			{
				flag = R.drawable.bw;
			}
			if (country.equalsIgnoreCase("BO"))// ボリビア
			{
				flag = R.drawable.bo;
			}
			if (country.equalsIgnoreCase("PT"))// ポルトガル
			{
				flag = R.drawable.pt;
			}
			// "HK", "MO" and "TW" each have their own test, so each resolves to its own drawable
			// and not to the one for "CN".
			if (country.equalsIgnoreCase("HK"))// 香港
			{
				flag = R.drawable.hk;
			}
			if (country.equalsIgnoreCase("HN"))// ホンジュラス
			{
				flag = R.drawable.hn;
			}
			if (country.equalsIgnoreCase("MH"))// マーシャル諸島
			{
				flag = R.drawable.mh;
			}
			if (country.equalsIgnoreCase("MO"))// マカオ
			{
				flag = R.drawable.mo;
			}
			if (country.equalsIgnoreCase("MK"))// マケドニア共和国
			{
				flag = R.drawable.mk;
			}
			if (country.equalsIgnoreCase("MG"))// マダガスカル
			{
				flag = R.drawable.mg;
			}
			if (country.equalsIgnoreCase("YT"))// マヨット
			{
				flag = R.drawable.yt;
			}
			if (country.equalsIgnoreCase("MW"))// マラウイ
			{
				flag = R.drawable.mw;
			}
			if (country.equalsIgnoreCase("ML"))// マリ
			{
				flag = R.drawable.ml;
			}
			if (country.equalsIgnoreCase("MT"))// マルタ
			{
				flag = R.drawable.mt;
			}
			if (country.equalsIgnoreCase("MQ"))// マルティニーク
			{
				flag = R.drawable.mq;
			}
			if (country.equalsIgnoreCase("MY"))// マレーシア
			{
				flag = R.drawable.my;
			}
			if (country.equalsIgnoreCase("IM"))// マン島
			{
				flag = R.drawable.im;
			}
			if (country.equalsIgnoreCase("FM"))// ミクロネシア連邦
			{
				flag = R.drawable.fm;
			}
			if (country.equalsIgnoreCase("ZA"))// 南アフリカ共和国
			{
				flag = R.drawable.za;
			}
			if (country.equalsIgnoreCase("GS"))// 南ジョージア・サウスサンドウィッチ諸島
			{
				flag = R.drawable.gs;
			}
			if (country.equalsIgnoreCase("MM"))// ミャンマー(ビルマ)
			{
				flag = R.drawable.mm;
			}
			if (country.equalsIgnoreCase("MX"))// メキシコ
			{
				flag = R.drawable.mx;
			}
			if (country.equalsIgnoreCase("MU"))// モーリシャス
			{
				flag = R.drawable.mu;
			}
			if (country.equalsIgnoreCase("MR"))// モーリタニア
			{
				flag = R.drawable.mr;
			}
			if (country.equalsIgnoreCase("MZ"))// モザンビーク
			{
				flag = R.drawable.mz;
			}
			if (country.equalsIgnoreCase("MC"))// モナコ
			{
				flag = R.drawable.mc;
			}
			if (country.equalsIgnoreCase("MV"))// モルディブ
			{
				flag = R.drawable.mv;
			}
			if (country.equalsIgnoreCase("MD"))// モルドバ
			{
				flag = R.drawable.md;
			}
			if (country.equalsIgnoreCase("MA"))// モロッコ
			{
				flag = R.drawable.ma;
			}
			if (country.equalsIgnoreCase("MN"))// モンゴル
			{
				flag = R.drawable.mn;
			}
			if (country.equalsIgnoreCase("ME"))// モンテネグロ
			{
				flag = R.drawable.me;
			}
			if (country.equalsIgnoreCase("MS"))// モントセラト
			{
				flag = R.drawable.ms;
			}
			if (country.equalsIgnoreCase("JO"))// ヨルダン
			{
				flag = R.drawable.jo;
			}
			if (country.equalsIgnoreCase("LA"))// ラオス
			{
				flag = R.drawable.la;
			}
			if (country.equalsIgnoreCase("LV"))// ラトビア
			{
				flag = R.drawable.lv;
			}
			if (country.equalsIgnoreCase("LT"))// リトアニア
			{
				flag = R.drawable.lt;
			}
			if (country.equalsIgnoreCase("LY"))// リビア
			{
				flag = R.drawable.ly;
			}
			if (country.equalsIgnoreCase("LI"))// リヒテンシュタイン
			{
				flag = R.drawable.li;
			}
			if (country.equalsIgnoreCase("LR"))// リベリア
			{
				flag = R.drawable.lr;
			}
			if (country.equalsIgnoreCase("RO"))// ルーマニア
			{
				flag = R.drawable.ro;
			}
			if (country.equalsIgnoreCase("LU"))// ルクセンブルグ
			{
				flag = R.drawable.lu;
			}
			if (country.equalsIgnoreCase("RW"))// ルワンダ
			{
				flag = R.drawable.rw;
			}
			if (country.equalsIgnoreCase("LS"))// レソト
			{
				flag = R.drawable.ls;
			}
			if (country.equalsIgnoreCase("LB"))// レバノン
			{
				flag = R.drawable.lb;
			}
			if (country.equalsIgnoreCase("RE"))// レユニオン
			{
				flag = R.drawable.re;
			}
			if (country.equalsIgnoreCase("RU"))// ロシア
			{
				flag = R.drawable.ru;
			}
			// Last test in the chain, so nothing after it can overwrite flag.
			if (country.equalsIgnoreCase("WF"))// ワリス・フトゥナ諸島
			{
				flag = R.drawable.wf;
			}
			// Returns -1, or the id set by the test that matched.
			return flag;
		}

	}
}
