/*
 * Runs the title screen: it sizes the layout to the real display, hands layout and name-field
 * handling to TitleLayout, and records page views and button clicks through an analytics tracker.
 * The screen never opens the game or ranking screen itself; it writes the chosen next scene and
 * the player name under the "preference" store and finishes. onResume closes the screen whenever
 * the stored scene is no longer TITLE. Back stores END before finishing, while More opens a
 * separate activity and leaves the stored scene as it is.
 */
package com.beldavan.title;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.adwhirl.AdWhirlLayout;
import com.beldavan.more.MoreActivity;
import com.beldavan.stickcombat.Analytics;
import com.beldavan.stickcombat.CustomEvents;
import com.beldavan.stickcombat.MainActivity;
import com.beldavan.stickcombat.R;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class TitleActivity extends Activity{
	/**
	 * Reference screen size in pixels; every layout constant in TitleLayout is expressed against
	 * this 480x854 frame.
	 */
	public static final float XPERIA_WIDTH=480;
	public static final float XPERIA_HEIGHT=854;
	private int disp_width, disp_height;
	private float ratio_width, ratio_height;
	private String country = "";
	Analytics tracker;
	
	public void getDisplaySize(){
		WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
        
	    Display disp = wm.getDefaultDisplay();
	    setDispWidth(disp.getWidth());
	    setDispHeight(disp.getHeight());
	}
	
	/**
	 * Scales the display against the reference frame, e.g. a 720x1280 display gives 720/480 = 1.5
	 * and 1280/854 ≈ 1.4988; it refreshes the display size itself, so it can be called alone.
	 */
	public void getDisplayRatio(){
		getDisplaySize();
		setRatioWidth(getDispWidth()/XPERIA_WIDTH);
		setRatioHeight(getDispHeight()/XPERIA_HEIGHT);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		getDisplaySize();
		getDisplayRatio();
		// TitleLayout looks up views from this layout and reads the ratios, so it must be built
		// only after both the ratio calculation and setContentView.
		setContentView(R.layout.title);
		
		TitleLayout title = new TitleLayout(this);
		AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.AdWhirlLayout);
		adWhirlLayout.setAdWhirlInterface(new CustomEvents(this));
		
		
		   // Created here because onResume, which always runs after onCreate, uses the tracker.
		   tracker=new Analytics(GoogleAnalyticsTracker.getInstance(), this);
		   tracker.trackPageView("Title");
		   

		
		
		
	}
	@Override
	public void onResume(){
		super.onResume();
		// A stored scene other than TITLE means another screen has been chosen, so this screen
		// closes instead of logging a view.
		SharedPreferences preferences = getSharedPreferences("preference",MODE_PRIVATE);
		int scene_number = preferences.getInt("scene", MainActivity.TITLE);
		if(scene_number!=MainActivity.TITLE){
			finish();
		}
		else{
			tracker.trackPageView("Title");	
		}
		
	}
	/**
	 * Reads the field directly, so a typed name is saved here even if it was never confirmed with
	 * the keyboard's Done action; an empty field only shows an error and changes nothing.
	 */
	public void buttonStart(View v){
		tracker.trackEvent("Title", "Click", "Title_Start", 1);	
		EditText edit = (EditText)this.findViewById(R.id.editText_edit);
		String str = edit.getText().toString();
		if(str.length()!=0){
			 SharedPreferences preferences = this.getSharedPreferences("preference",MODE_PRIVATE);
			 SharedPreferences.Editor editor = preferences.edit();
			 editor.putString("name",str);
			 editor.putInt("scene", MainActivity.STAGE);
			 editor.commit();
			 finish();
			 
		}else{
			showDialog(this,"Error","Input name");
		}
	}
	/**
	 * Same as Start except the stored scene becomes RANKING.
	 */
	public void buttonRanking(View v){
		tracker.trackEvent("Title", "Click", "Title_Ranking", 1);	
		EditText edit = (EditText)this.findViewById(R.id.editText_edit);
		String str = edit.getText().toString();
		if(str.length()!=0){
			 SharedPreferences preferences = this.getSharedPreferences("preference",MODE_PRIVATE);
			 SharedPreferences.Editor editor = preferences.edit();
			 editor.putString("name",str);
			 editor.commit();
			 editor.putInt("scene", MainActivity.RANKING);
			 editor.commit();
			 finish();
			 
		}else{
			showDialog(this,"Error","Input name");
		}
	}
	
	/**
	 * The stored scene is left unchanged, so returning from the More screen resumes this title
	 * screen.
	 */
	public void buttonMore(View v){
		tracker.trackEvent("Title", "Click", "Title_More", 1);	
		Intent intent = new Intent(this, MoreActivity.class);
		startActivity(intent);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down half of Back is acted on, so the scene is written once per press.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				
				SharedPreferences preferences = this.getSharedPreferences("preference",MODE_PRIVATE);
		        SharedPreferences.Editor editor = preferences.edit();
		         editor.putInt("scene", MainActivity.END);
		         editor.commit();
				finish();
				break;
			}
		}
		// The event is still passed on after finishing, so the default key handling also runs.
		return super.dispatchKeyEvent(event);
	}
	
	public void onDestroy(){
		super.onDestroy();
		
	}
	/**
	 * The OK button has no listener and only dismisses the dialog.
	 */
	public void showDialog(final Context context, String head, String sentence){
	    AlertDialog.Builder ad = new AlertDialog.Builder(context);
	    ad.setTitle(head);
	    ad.setMessage(sentence);
	    ad.setPositiveButton("OK", null);
	    ad.show();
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
	/**
	 * Takes the country code of the current configuration locale; the field stays empty until one
	 * of the setters is called.
	 */
	public void setCountry(){
		this.country = getResources().getConfiguration().locale.getCountry();
	}
	public void setCountry(String country){
		this.country = country;
	}
	public String getCountry(){
		return country;
	}
}
