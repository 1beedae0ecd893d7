/*
 * Places the game surface and the ad container on an absolute layout. It scales reference
 * rectangles by the activity's ratios: the view is 480×768 at the origin and the ad strip is
 * 480×85 starting at y=768, directly below it. The constructor needs a StageActivity whose content
 * view and ratios are already set, and it creates the StageView that touch events go to.
 */
package com.beldavan.stage;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.beldavan.stickcombat.R;

public class StageLayout {
	public static final int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;

	public static final int VIEW_X = 0;
	public static final int VIEW_Y = 0;
	public static final int VIEW_WIDTH = 480;
	public static final int VIEW_HEIGHT = 768;
	public static final int ADLANTIS_X = 0;
	public static final int ADLANTIS_Y = 768;
	public static final int ADLANTIS_WIDTH = 480;
	public static final int ADLANTIS_HEIGHT = 85;

	/**
	 * These initial reference values are replaced with scaled ones in the constructor.
	 */
	private int view_x = VIEW_X;
	private int view_y = VIEW_Y;
	private int view_width = VIEW_WIDTH;
	private int view_height = VIEW_HEIGHT;
	private int adlantis_x = ADLANTIS_X;
	private int adlantis_y = ADLANTIS_Y;
	private int adlantis_width = ADLANTIS_WIDTH;
	private int adlantis_height = ADLANTIS_HEIGHT;

	private StageActivity activity;

	private StageView view;

	public StageLayout(Context context) {
		// The cast fails with a ClassCastException for any other context type.
		activity=(StageActivity) context;
		view_x = (int) (activity.getRatioWidth()*VIEW_X);
		view_y = (int) (activity.getRatioHeight()*VIEW_Y);
		view_width = (int) (activity.getRatioWidth()*VIEW_WIDTH);
		// With a height ratio of 1.5, the view becomes 1152 pixels tall and the ad strip starts at
		// y=1152.
		view_height = (int) (activity.getRatioHeight()*VIEW_HEIGHT);


		LinearLayout linearLayout_surfaceView = (LinearLayout)activity.findViewById(R.id.lnearLayout_surfaceView);
		linearLayout_surfaceView.setLayoutParams(
				new AbsoluteLayout.LayoutParams(view_width, view_height, view_x, view_y));

		SurfaceView sv = (SurfaceView)activity.findViewById(R.id.surfaceView);
        setView(new StageView(activity, sv));



		adlantis_x = (int) (activity.getRatioWidth()*ADLANTIS_X);
		adlantis_y = (int) (activity.getRatioHeight()*ADLANTIS_Y);
		adlantis_width = (int) (activity.getRatioWidth()*ADLANTIS_WIDTH);
		adlantis_height = (int) (activity.getRatioHeight()*ADLANTIS_HEIGHT);
		LinearLayout adlantis = (LinearLayout)activity.findViewById(R.id.linearLayout_Adlantis);
		adlantis.setLayoutParams(
				new AbsoluteLayout.LayoutParams(adlantis_width, adlantis_height, adlantis_x, adlantis_y));
	}

	public void setView(StageView view) {
		this.view = view;
	}

	public StageView getView() {
		return view;
	}
}
