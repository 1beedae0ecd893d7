/*
 * Full-screen screen with no title bar that loads the page at MORE_URL into the WebView of the
 * more layout.
 */
package com.beldavan.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.beldavan.stickcombat.R;

/**
 * その他のゲーム (Webページ) の画面
 */
public class MoreActivity extends Activity {
	/** ゲームのWebサーバ上の「その他のゲーム」ページ */
	public static final String MORE_URL = "http://203.0.113.10:8080/stickcombatweb/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.more);

		WebView webView = (WebView) findViewById(R.id.webView_more);
		webView.loadUrl(MORE_URL);
	}
}
