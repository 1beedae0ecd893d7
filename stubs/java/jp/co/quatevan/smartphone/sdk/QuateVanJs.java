/*
 * Stand-in for the QuateVan ad SDK (not served by any registry; no ad network is reached here).
 * The ad's state that QuateVanLayout hands around: no ad is ever fetched, so there is never a
 * redirect URL to follow.
 */
package jp.co.quatevan.smartphone.sdk;

import android.app.Activity;

public class QuateVanJs {
	public String spotId;
	public String color;
	private String subscriberId;

	public static QuateVanJs getInstance(Activity activity, int maxHeight, int maxWidth) {
		return new QuateVanJs();
	}

	public void setSubscriberId(String subscriberId) {
		this.subscriberId = subscriberId;
	}

	/** Whether a position was taken for the ad: none is, with no location updates here. */
	public boolean haveLocation() {
		return false;
	}

	/** The loaded ad's link: null, no ad being loaded. */
	public String getRedirectUrl() {
		return null;
	}
}
