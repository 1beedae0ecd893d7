/*
 * Stand-in for the QuateVan ad SDK (not served by any registry; no ad network is reached here).
 * The task that fetches an ad into the web view: no ad network is reached, so it fetches none.
 */
package jp.co.quatevan.smartphone.sdk.task;

import android.os.AsyncTask;
import android.webkit.WebView;

import jp.co.quatevan.smartphone.sdk.QuateVanJs;

public class AdTask extends AsyncTask<QuateVanJs, Void, Void> {

	public AdTask(WebView webView) {
	}

	@Override
	protected Void doInBackground(QuateVanJs... params) {
		return null;
	}
}
