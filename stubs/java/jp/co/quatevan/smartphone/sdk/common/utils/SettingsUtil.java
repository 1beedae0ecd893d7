/*
 * Stand-in for the QuateVan ad SDK (not served by any registry; no ad network is reached here).
 * The SDK loads the app's ad settings here; the stand-in has none to load.
 */
package jp.co.quatevan.smartphone.sdk.common.utils;

import android.app.Activity;

public class SettingsUtil {

	public static void load(Activity activity) {
	}
}
