/*
 * Places the title, name field, ad block and three buttons at fixed positions on a 480x854
 * reference frame, scaled by the ratios TitleActivity has already computed, and manages the player
 * name field. The field is filled from the stored name or DEFAULT_NAME. Pressing Done with empty
 * text opens nameless(), and text that differs from the stored name ignoring case opens
 * nameCheck(). That dialog either saves the new name or restores the old one. Both dialog answers
 * drop the field's focus, and the focus listener then hides the soft keyboard.
 */
package com.beldavan.title;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldavan.stickcombat.R;

public class TitleLayout {
	/**
	 * WRAP_CONTENT is a negative sentinel, not a size, so scaling it would turn it into an invalid
	 * value.
	 */
	public static final int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;

	/**
	 * Blocks stack vertically in reference pixels: the ADLANTIS block spans 512 to 597, exactly
	 * where the button group starts, and the group ends at 597 + 256 = 853, one pixel inside the
	 * 854 frame.
	 */
	public static final int TITLE_X = 0;
	public static final int TITLE_Y = 170;
	public static final int TITLE_WIDTH = 480;
	public static final int TITLE_HEIGHT = WRAP_CONTENT;

	public static final int NAME_X = 0;
	public static final int NAME_Y = 427;
	public static final int NAME_WIDTH = 480;
	public static final int NAME_HEIGHT = WRAP_CONTENT;

	public static final int BUTTON_GROUP_X = 0; 
	public static final int BUTTON_GROUP_Y = 597;
	public static final int BUTTON_GROUP_WIDTH = 480;
	public static final int BUTTON_GROUP_HEIGHT = 256;
	
	public static final int ADLANTIS_X = 0;
	public static final int ADLANTIS_Y = 512;
	public static final int ADLANTIS_WIDTH = BUTTON_GROUP_WIDTH;
	public static final int ADLANTIS_HEIGHT = 85;

	/**
	 * Shown in the name field when no name is stored; it is not written to preferences until a
	 * button or the change dialog saves it.
	 */
	public static final String DEFAULT_NAME = "Player";
	private int title_x = TITLE_X;
	private int title_y = TITLE_Y;
	private int title_width = TITLE_WIDTH;
	private int title_height = TITLE_HEIGHT;

	private int name_x = NAME_X;
	private int name_y = NAME_Y;
	private int name_width = NAME_WIDTH;
	private int name_height = NAME_HEIGHT;

	private int adlantis_x = ADLANTIS_X;
	private int adlantis_y = ADLANTIS_Y;
	private int adlantis_width = ADLANTIS_WIDTH;
	private int adlantis_height = ADLANTIS_HEIGHT;

	private int buttonGroup_x = BUTTON_GROUP_X;
	private int buttonGroup_y = BUTTON_GROUP_Y;
	private int buttonGroup_width = BUTTON_GROUP_WIDTH;
	private int buttonGroup_height = BUTTON_GROUP_HEIGHT;
    
	private TitleActivity activity;
	/**
	 * The context must be a TitleActivity whose content view is already set and whose ratios are
	 * computed; otherwise the cast fails or the view lookups return null.
	 */
	public TitleLayout(Context context) {
		activity = (TitleActivity) context;

		// Each value is truncated after scaling, e.g. with a height ratio of 1.4988 the title top
		// 170 becomes 254.
		title_x = (int)(TITLE_X * activity.getRatioWidth());
		title_y = (int)(TITLE_Y * activity.getRatioHeight());
		title_width = (int)(TITLE_WIDTH * activity.getRatioWidth());
		title_height = TITLE_HEIGHT;	// WRAP_CONTENTは倍率を掛けない
		LinearLayout linearLayout_title = (LinearLayout) activity.findViewById(R.id.linearLayout_title);
		linearLayout_title.setLayoutParams(
				new AbsoluteLayout.LayoutParams(title_width, title_height, title_x, title_y));
		name_x = (int)(NAME_X * activity.getRatioWidth());
		name_y = (int)(NAME_Y * activity.getRatioHeight());
		name_width = (int)(NAME_WIDTH * activity.getRatioWidth());
		name_height = NAME_HEIGHT;	// WRAP_CONTENTは倍率を掛けない
		LinearLayout linearLayout_name = (LinearLayout) activity.findViewById(R.id.linearLayout_name);
		linearLayout_name.setLayoutParams(
				new AbsoluteLayout.LayoutParams(name_width, name_height, name_x, name_y));
		buttonGroup_x = (int)(BUTTON_GROUP_X * activity.getRatioWidth());
		buttonGroup_y = (int)(BUTTON_GROUP_Y * activity.getRatioHeight());
		buttonGroup_width = (int)(BUTTON_GROUP_WIDTH * activity.getRatioWidth());
		buttonGroup_height = (int)(BUTTON_GROUP_HEIGHT * activity.getRatioHeight());

		LinearLayout buttonGroup = (LinearLayout)activity.findViewById(R.id.linearLayout_button);

   buttonGroup.setLayoutParams(
      new AbsoluteLayout.LayoutParams(buttonGroup_width, buttonGroup_height, buttonGroup_x, buttonGroup_y));

   Button button_start = (Button) activity.findViewById(R.id.button_start);
   // Each of the three buttons is 85.4 reference pixels high, and together they make 256.2, which
   // fills the 256 high group; at ratio 1.4988 each is 127 pixels.
   button_start.setLayoutParams(
      new LinearLayout.LayoutParams(buttonGroup_width, (int)(85.4 * activity.getRatioHeight()))
   );
   Button button_ranking = (Button) activity.findViewById(R.id.button_ranking);
   button_ranking.setLayoutParams(
		      new LinearLayout.LayoutParams(buttonGroup_width, (int)(85.4 * activity.getRatioHeight()))
   );
   
   Button button_more = (Button) activity.findViewById(R.id.button_more);
   button_more.setLayoutParams(
		      new LinearLayout.LayoutParams(buttonGroup_width, (int)(85.4 * activity.getRatioHeight()))
		   );
   SharedPreferences prefs = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
	// An empty stored string counts as no name, so the two tests below pick exactly one of the
	// stored name or DEFAULT_NAME.
	final	String str = prefs.getString("name", "");
	final EditText edit = (EditText)activity.findViewById(R.id.editText_edit);
		
	if(!str.equalsIgnoreCase("")){
		edit.setText(str);
	}
	if(str.equalsIgnoreCase("")){
		edit.setText(DEFAULT_NAME);
	}
	// Handles only IME_ACTION_DONE; returning true consumes the action while a dialog is shown,
	// and false lets the default Done handling run when the text matches the stored name.
	edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            boolean decision = false;
	            if(actionId==EditorInfo.IME_ACTION_DONE){
	    		final String str = edit.getText().toString();
	    		final String savedName = activity.getSharedPreferences("preference", Context.MODE_PRIVATE).getString("name", "");
	    		// The comparison ignores case, so changing only letter case, e.g. "player" to
	    		// "Player", is treated as no change and is never saved here.
	    		if(str.equalsIgnoreCase(savedName)){
	    			decision = false;
	    		}
	    		if(str.equalsIgnoreCase("")){
	    			decision = nameless();
	    		}
	    		else if(!str.equalsIgnoreCase(savedName)){
	    			decision = nameCheck(); 
	    		}
	            }
	           	return decision;
	        }
	    });

	// Hides the keyboard whenever the field loses focus, then makes it focusable again so a later
	// tap can reopen editing.
	edit.setOnFocusChangeListener(new View.OnFocusChangeListener(){
		public void onFocusChange(View v,boolean f){
			
			if (!f) {
		        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v
		                .getWindowToken(), 0);
		    }
			edit.setFocusable(true);
			edit.setFocusableInTouchMode(true);
		}
	});
	// Every dimension of this block is scaled, unlike the wrap-content heights above.
	adlantis_x = (int)(ADLANTIS_X * activity.getRatioWidth());
	adlantis_y = (int)(ADLANTIS_Y * activity.getRatioHeight());
	adlantis_width = (int)(ADLANTIS_WIDTH * activity.getRatioWidth());
	adlantis_height = (int)(ADLANTIS_HEIGHT * activity.getRatioHeight());
	LinearLayout adlantis = (LinearLayout) activity.findViewById(R.id.linearLayout_Adlantis);
	adlantis.setLayoutParams(
			new AbsoluteLayout.LayoutParams(adlantis_width, adlantis_height, adlantis_x, adlantis_y));
	}

	/**
	 * Asks for confirmation of the new name; the dialog is not modal for this method, so the
	 * return value is decided right after show(), before the user answers.
	 */
	public boolean nameCheck(){
 		boolean decision = false;
		final EditText edit = (EditText)activity.findViewById(R.id.editText_edit);
			final String str = edit.getText().toString();
			final String savedName = activity.getSharedPreferences("preference", Context.MODE_PRIVATE).getString("name", "");
	 		 // The text is captured when the dialog opens, so Yes saves that value even if the
	 		 // field changes while the dialog is up.
	 		 new AlertDialog.Builder(activity)
	 		       .setIcon(R.drawable.icon)
	 		       .setTitle("Look!")
	 		       .setMessage("Change name ?")
	 		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	 		             public void onClick(DialogInterface dialog, int whichButton) {
	 		             SharedPreferences preferences = activity.getSharedPreferences("preference",Context.MODE_PRIVATE);
	 					 SharedPreferences.Editor editor = preferences.edit();
	 					 editor.putString("name",str);
	 					 editor.commit();
	 					 // Turning focusable off makes the field give up focus, which fires the
	 					 // focus listener and hides the keyboard; the touch-mode call then makes
	 					 // it focusable again.
	 					 edit.setFocusable(false);
	 		             edit.setFocusableInTouchMode(true);
	 		         }})
	 		         .setNegativeButton("No", new DialogInterface.OnClickListener() {
	 		             public void onClick(DialogInterface dialog, int whichButton) {
	 		        	// The stored name is reread on click, so No restores whatever is saved at
	 		        	// that moment.
	 		        	final String savedName = activity.getSharedPreferences("preference", Context.MODE_PRIVATE).getString("name", "");
	 					edit.setText(savedName);
	 					edit.setFocusable(false);
	 					edit.setFocusableInTouchMode(true);
	 		         }})
	 		   .show();
	 		   // True when the text differs from the stored name ignoring case; the editor
	 		   // listener only calls this in that case, so from there it returns true.
	 		   if(savedName.equalsIgnoreCase(str)){
	 		   decision = false;
	 		   }
	 		   if(!savedName.equalsIgnoreCase(str)){
		 		   decision = true;
		 		   }	
	        return decision;
	}
	/**
	 * Shown on Done with an empty field; its only button just dismisses, leaving the field empty
	 * and nothing saved.
	 */
	public boolean nameless(){
		 new AlertDialog.Builder(activity)
       .setIcon(R.drawable.icon)
       .setTitle("Look!")
       .setMessage("Input name")
       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int whichButton) {
         }})
        .show();
		 // Always true, so the Done action is consumed while the dialog is shown.
		 return true;
	}
}
