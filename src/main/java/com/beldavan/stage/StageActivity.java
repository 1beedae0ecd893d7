/*
 * Runs the stage screen full screen. It measures the display, derives scale ratios against a
 * 480×854 reference size, and then builds StageLayout, which reads those ratios. Touches are
 * forwarded to the stage view. Leaving the screen writes the next scene id into the "preference"
 * shared preferences under "scene".
 */
package com.beldavan.stage;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.adwhirl.AdWhirlLayout;
import com.beldavan.stickcombat.CustomEvents;
import com.beldavan.stickcombat.MainActivity;
import com.beldavan.stickcombat.R;

public class StageActivity extends Activity {
	public static final float XPERIA_WIDTH = 480.0f;
	public static final float XPERIA_HEIGHT = 854.0f;

	private float ratio_width;
	private float ratio_height;
	private int   disp_width;
	private int   disp_height;

	private StageLayout layout;

	public void getDisplaySize(){
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		final Display disp = wm.getDefaultDisplay();
		setDispWidth(disp.getWidth());
		setDispHeight(disp.getHeight());
	}

	public void getDisplayRatio(){
		getDisplaySize();
		// Ratio of the device size to the reference size. A 720-pixel-wide display gives a width
		// ratio of 720/480 = 1.5.
		setRatioWidth( getDispWidth() / XPERIA_WIDTH );
		setRatioHeight( getDispHeight() / XPERIA_HEIGHT );
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getDisplaySize();
        // The ratios must be set before StageLayout is built, because its constructor scales with
        // them.
        getDisplayRatio();

		// The content view must be set first, because StageLayout finds its views by id.
		setContentView(R.layout.stage);
		setLayout(new StageLayout(this));

		AdWhirlLayout adWhirlLayout = (AdWhirlLayout)findViewById(R.id.AdWhirlLayout);
		adWhirlLayout.setAdWhirlInterface(new CustomEvents(this));
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	getLayout().getView().touchEvent(event);
    	switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			break;
		}
        return super.onTouchEvent(event);
    }

	@Override
	public void onDestroy(){
		super.onDestroy();
		SharedPreferences pref = getSharedPreferences("preference",MODE_PRIVATE);
		// 戻るキーやゲーム終了で決まったシーンは上書きしない
		if (pref.getInt("scene", MainActivity.STAGE) != MainActivity.STAGE) return;
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("scene", MainActivity.RESULT);
        editor.commit();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{
			switch(event.getKeyCode())
			{
			case KeyEvent.KEYCODE_BACK:
				SharedPreferences pref = getSharedPreferences("preference",MODE_PRIVATE);
		        SharedPreferences.Editor editor = pref.edit();
		        // Because TITLE is stored before finish(), onDestroy finds a scene other than
		        // STAGE and leaves it as TITLE.
		        editor.putInt("scene", MainActivity.TITLE);
		        editor.commit();
				finish();
				break;
			}
		}
		return super.dispatchKeyEvent(event);
	}


	public StageActivity() {
		super();

	}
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
	public float getRatioWidth() {
		return ratio_width;
	}
	public void setRatioHeight(float ratio_height) {
		this.ratio_height = ratio_height;
	}
	public float getRatioHeight() {
		return ratio_height;
	}
	public void setLayout(StageLayout layout) {
		this.layout = layout;
	}
	public StageLayout getLayout() {
		return layout;
	}
}
