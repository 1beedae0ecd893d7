/*
 * Stand-in for the QuateVan ad SDK (not served by any registry; no ad network is reached here).
 * The SDK reads the device's environment here; the stand-in has none to read.
 */
package jp.co.quatevan.smartphone.sdk.common.utils;

import android.app.Activity;

public class EnvUtil {

	public static void setEnv(Activity activity) {
	}
}
