/*
 * The activity acts as a scene dispatcher. On creation it measures the display, scales it against
 * a 480x854 reference, stores TITLE under the "scene" key of the "preference" store and launches
 * the title screen. On each resume it reads that key and starts the matching screen's activity, or
 * finishes when the value is END. The back key and onDestroy both write END, so a later resume
 * ends the app.
 */
package com.beldavan.stickcombat;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.beldavan.ranking.RankingActivity;
import com.beldavan.result.ResultActivity;
import com.beldavan.stage.StageActivity;
import com.beldavan.title.TitleActivity;

/**
 * メインActivity
 * 
 */
public class MainActivity extends Activity {
	
	/** シーン変数 **/
	public static final int MAIN   = 0;
	/**
	 * Scene codes are saved as ints under "scene"; onResume has no case for MAIN, so a stored MAIN
	 * starts nothing.
	 */
	public static final int TITLE  = 1;
	public static final int STAGE  = 2;
	public static final int RESULT = 3;
	public static final int RANKING = 4;
	public static final int END    = 5;
	
	/** データ保存 **/
	private int disp_width;
	private int disp_height;
	/**
	 * These are scale factors against the reference size, e.g. a 720-pixel-wide display gives 1.5.
	 */
	private float ratio_width;
	private float ratio_height;
	/** onCreateでタイトルを開始済み **/
	private boolean titleStarted;
	
	/** 基準値 **/
	public static final float XPERIA_WIDTH  = 480.0f;
	public static final float XPERIA_HEIGHT = 854.0f;
	
	/*=====================
	// 画面サイズ取得
	=====================*/
	@SuppressWarnings("deprecation")
	public void getDisplaySize() {
		// Display.getWidth/getHeight are deprecated and give the display size in pixels.
		WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		setDispWidth(disp.getWidth());
		setDispHeight(disp.getHeight());
	}
	
	/*=====================
	// 画面比率を取得
	=====================*/
	public void getDisplayRatio() {
		// まずは画面サイズを取得
		getDisplaySize();
		// Dividing by a float constant keeps the fraction: 720/480.0f = 1.5 and 1280/854.0f ≈
		// 1.499.
		setRatioWidth(getDispWidth()/XPERIA_WIDTH);
		setRatioHeight(getDispHeight()/XPERIA_HEIGHT);
	}
	
	/*=====================
	// 起動処理
	=====================*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before any content view is set, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// まず画面サイズを取得
		getDisplaySize();
		getDisplayRatio();
		
		// シーンをタイトルに設定
		SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
		// 値を保存するためのeditorオブジェクトの生成
		SharedPreferences.Editor editor = pref.edit();
		// プリファレンス値の設定
		editor.putInt("scene", TITLE);
		// プリファレンスファイルの保存
		editor.commit();
		
		Intent intent = new Intent(this, TitleActivity.class);
		startActivity(intent);
		// onResume runs right after onCreate and will read TITLE, so this flag stops it from
		// launching a second title screen.
		titleStarted = true;
	}
	
	/*=====================
	// アクティビティの再開
	=====================*/
	@Override
	public void onResume() {
		super.onResume();
		// 前回シーンを読み込ませる
		SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
		// If nothing has been stored yet, the default END makes this activity finish.
		int scene = pref.getInt("scene", END);
		switch(scene) {
		case TITLE:
			// onCreateで開始したタイトルは二重に開始しない
			if (titleStarted) {
				// Clearing the flag lets a later resume with TITLE launch the title screen again.
				titleStarted = false;
				break;
			}
			// タイトルを表示
			Intent intent = new Intent(this, TitleActivity.class);
			startActivity(intent);
			break;
		case STAGE:
			Intent intent2 = new Intent(this, StageActivity.class);
			startActivity(intent2);
			break;
		case RESULT:
			Intent intent3 = new Intent(this, ResultActivity.class);
			startActivity(intent3);
			break;
		case RANKING:
			Intent intent4 = new Intent(this, RankingActivity.class);
			startActivity(intent4);
			break;
		case END:
			// END only finishes this dispatcher activity.
			this.finish();
			break;
		}
	}
	
	/**
	 * アプリ終了時
	 */
	@Override
	public void onDestroy(){
		// Writing END here means that if the activity is later resumed from the saved state, it
		// finishes instead of reopening a scene.
		super.onDestroy();
		// シーン情報を保存する
		SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
		// 値を保存するためのeditorオブジェクトの生成
		SharedPreferences.Editor editor = pref.edit();
		// プリファレンス値の設定
		editor.putInt("scene", END);
		// プリファレンスファイルの保存
		editor.commit();
	}
	
	/*=====================
	// イベントキー検知
	=====================*/
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch(event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch(event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// シーン情報を保存
				SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
				// 値を保存するためのeditorオブジェクトの生成
				SharedPreferences.Editor editor = pref.edit();
				// プリファレンス値の設定
				editor.putInt("scene", END);
				// プリファレンスファイルの保存
				editor.commit();
				// The back key both stores END and finishes, so this screen does not dispatch to
				// another scene again.
				this.finish();
				break;
			}
		}
		// The event still goes to the superclass, so the default back handling also runs after
		// finish().
		return super.dispatchKeyEvent(event);
	}

	/*=====================================
	// 　：画面横幅をセット
	// パラメータ　：横幅のピクセル
	=====================================*/
	
	public void setDispWidth(int width) {
		disp_width = width;
	}
	public int getDispWidth() {
		return disp_width;
	}
	
	/*=====================================
	// 　：画面縦幅をセット
	// パラメータ　：縦幅のピクセル
	=====================================*/
	public void setDispHeight(int height) {
		disp_height = height;
	}
	public int getDispHeight() {
		return disp_height;
	}
	
	/*=====================================
	// 　：横比率をセット
	// パラメータ　：基準値となる端末(Xperia)に対する横比率
	=====================================*/
	public void setRatioWidth(float ratio) {
		ratio_width = ratio;
	}
	public float getRatioWidth() {
		return ratio_width;
	}
	
	/*=====================================
	// 　：縦比率をセット
	// パラメータ　：基準値となる端末(Xperia)に対する縦比率
	=====================================*/
	public void setRatioHeight(float ratio) {
		ratio_height = ratio;
	}
	public float getRatioHeight() {
		return ratio_height;
	}
}
