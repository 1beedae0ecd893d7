/*
 * Stand-in for the QuateVan ad SDK (not served by any registry; no ad network is reached here).
 * The SDK's log, written to android.util.Log.
 */
package jp.co.quatevan.smartphone.sdk.common.log;

import android.util.Log;

public class MLog {
	private static final String TAG = "QuateVan";

	public static void d(String message) {
		Log.d(TAG, message);
	}

	public static void d(String message, Throwable t) {
		Log.d(TAG, message, t);
	}

	public static void w(String message) {
		Log.w(TAG, message);
	}

	public static void e(String message) {
		Log.e(TAG, message);
	}
}
