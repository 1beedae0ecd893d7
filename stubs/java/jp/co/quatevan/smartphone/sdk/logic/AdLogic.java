/*
 * Stand-in for the QuateVan ad SDK (not served by any registry; no ad network is reached here).
 * Loading an ad into the web view: no ad network is reached, so nothing is loaded.
 */
package jp.co.quatevan.smartphone.sdk.logic;

import android.webkit.WebView;

import jp.co.quatevan.smartphone.sdk.QuateVanJs;

public class AdLogic {

	public void loadAd(WebView webView, QuateVanJs mad) {
	}
}
