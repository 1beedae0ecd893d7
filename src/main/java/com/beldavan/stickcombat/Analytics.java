/*
 * Wraps an analytics tracker so that each page view or event is sent as soon as it is recorded.
 * The constructor starts the session with ID, so every later tracking call needs no separate
 * setup.
 */
package com.beldavan.stickcombat;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class Analytics {

	public final static String ID = "UA-XXXXXXXX-X";	// アナリティクスID
	
	private GoogleAnalyticsTracker tracker;				// GA
	
	public Analytics(GoogleAnalyticsTracker tracker, Context context) {
		this.tracker	= tracker;
    	// The tracker must be non-null, and it is started here before any hit is queued.
    	this.tracker.start(ID, context);
	}
	
	public void trackPageView(String str) {
    	tracker.trackPageView(str);
    	// Dispatching after each hit sends it at once instead of letting it wait for a batch.
    	tracker.dispatch();
	}
	
	public void trackEvent(String category, String action, String label, int value) {
		tracker.trackEvent(category, action, label, value);
		tracker.dispatch();
	}
}
