/*
 * Stand-in for the QuateVan ad SDK (not served by any registry; no ad network is reached here).
 * Location updates for targeted ads: the default settings ask for none.
 */
package jp.co.quatevan.smartphone.sdk.logic;

import android.app.Activity;

import jp.co.quatevan.smartphone.sdk.QuateVanLayout;

public class LocationLogic {
	public boolean beTimeout;

	public LocationLogic(QuateVanLayout layout) {
	}

	public void requestUpdate(Activity activity) {
	}

	public void removeUpdate() {
	}
}
