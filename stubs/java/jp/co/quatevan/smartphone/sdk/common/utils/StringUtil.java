/*
 * Stand-in for the QuateVan ad SDK (not served by any registry; no ad network is reached here).
 */
package jp.co.quatevan.smartphone.sdk.common.utils;

public class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
