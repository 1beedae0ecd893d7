package com.beldavan.ranking;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabActivity;

/**
 * The host's part of a TabActivity, as Android plays it: getTabHost() is the layout's
 * android:id/tabhost, which TabActivity set up when the content was set, so the tabs' content
 * views stand in the activity's window (Robolectric's own answer is a detached TabHost).
 */
@Implements(TabActivity.class)
public class ShadowLayoutTabActivity extends ShadowTabActivity {
	@RealObject
	private TabActivity activity;

	@Implementation
	@Override
	protected TabHost getTabHost() {
		// If the layout has no view with android:id/tabhost this returns null; if that view is not
		// a TabHost, the cast throws.
		return (TabHost) activity.findViewById(android.R.id.tabhost);
	}
}
