/*
 * Stand-in for the QuateVan ad SDK (not served by any registry; no ad network is reached here).
 * With no settings API to ask, the settings are the defaults, taken as loaded, so that the
 * layout schedules its ad load once and no retry outlives the screen.
 */
package jp.co.quatevan.smartphone.sdk.logic;

import android.app.Activity;

import jp.co.quatevan.smartphone.sdk.entity.Settings;

public class SettingsApiLogic {

	public Settings loadSettings(Activity activity, String spotId) {
		return Settings.defaults();
	}
}
