/*
 * Stand-in for the AdWhirl ad mediation SDK's layout (no registry serves the SDK, and no ad
 * network is reached here). It is the slot that the screens inflate: the custom events that a
 * screen's AdWhirlInterface answers post a ViewAdRunnable, which shows the chosen ad view in it.
 * It rotates nothing by itself: with no AdWhirl server there is no rotation to follow.
 */
package com.adwhirl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdWhirlLayout extends FrameLayout {

	/** What a screen hands the layout: the custom events are its other public methods. */
	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	public final AdWhirlManager adWhirlManager = new AdWhirlManager();
	public final Handler handler = new Handler(Looper.getMainLooper());
	private AdWhirlInterface adWhirlInterface;

	public AdWhirlLayout(Context context) {
		super(context);
	}

	public AdWhirlLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
		this.adWhirlInterface = adWhirlInterface;
	}

	/** The next rotation: none is scheduled without an AdWhirl server. */
	public void rotateThreadedDelayed() {
	}

	/** Shows an ad view in the slot when it runs. */
	public static class ViewAdRunnable implements Runnable {
		private final AdWhirlLayout layout;
		private final ViewGroup adView;

		public ViewAdRunnable(AdWhirlLayout layout, ViewGroup adView) {
			this.layout = layout;
			this.adView = adView;
		}

		@Override
		public void run() {
			if (adView == null) {
				return;
			}
			layout.removeAllViews();
			if (adView.getParent() instanceof ViewGroup) {
				((ViewGroup) adView.getParent()).removeView(adView);
			}
			layout.addView(adView);
		}
	}
}
