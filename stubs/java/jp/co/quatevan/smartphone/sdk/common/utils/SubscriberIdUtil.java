/*
 * Stand-in for the QuateVan ad SDK (not served by any registry; no ad network is reached here).
 * The id under which the SDK asks its ad server for ads: with no ad network there is none, so the
 * layout stops before loading an ad.
 */
package jp.co.quatevan.smartphone.sdk.common.utils;

import android.app.Activity;

public class SubscriberIdUtil {

	public static String get(Activity activity) {
		return null;
	}
}
