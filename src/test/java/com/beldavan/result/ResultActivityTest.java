package com.beldavan.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.beldavan.stickcombat.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stickcombat.server.RankingServer;

/** The Result screen, and the record that it sends to the ranking server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
	private RankingServer server;
	private SharedPreferences pref;

	@Before
	public void start() throws IOException {
		server = new RankingServer(0, System::currentTimeMillis);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));

		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-1");
		pref = app.getSharedPreferences("preference", Context.MODE_PRIVATE);
		pref.edit().putString("name", "Ken").putLong("level", 12).putLong("score0", 420).putLong("score.current", 420)
				.putInt("daily.record", 300).putInt("scene", 3).commit();
	}

	@After
	public void stop() {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** The screen waits a second before it sends: then its Handler's message runs on the main looper. */
	private ResultActivity showResult() throws InterruptedException {
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
		Thread.sleep(1300);
		ShadowLooper.idleMainLooper();
		return result;
	}

	private JSONObject ranking() throws Exception {
		URL url = new URL("http://127.0.0.1:" + server.port()
				+ "/stickcombatweb/get_ranking.rs?category=all&country_code=world&device_id=device-1");
		try (InputStream in = url.openConnection(java.net.Proxy.NO_PROXY).getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	private String text(ResultActivity result, int id) {
		return ((TextView) result.findViewById(id)).getText().toString();
	}

	@Test
	public void aNewBestIsShownAndKeptByTheServer() throws Exception {
		pref.edit().putBoolean("best.flag", true).commit();
		ResultActivity result = showResult();
		assertEquals("420", text(result, R.id.textView_scoreText));
		assertEquals("12", text(result, R.id.textView_levelText));
		assertEquals("NewRecord!", text(result, R.id.textView_Record));

		JSONObject ranking = ranking();
		assertEquals(1, ranking.getInt("self_rank"));
		JSONObject kept = ranking.getJSONArray("list_rank").getJSONObject(0);
		assertEquals("Ken", kept.getString("userName"));
		assertEquals(420, kept.getLong("userPoint"));
		assertEquals("US", kept.getString("countryCode"));
		assertEquals(12, kept.getInt("userLevel"));
		assertTrue(!pref.getBoolean("best.flag", true));
	}

	@Test
	public void theDaysRecordIsSentOnlyWhenFlagged() throws Exception {
		showResult();
		assertEquals(0, ranking().getJSONArray("list_rank").length());

		pref.edit().putBoolean("daily.flag", true).commit();
		ResultActivity result = showResult();
		assertEquals("Today's NewRecord!", text(result, R.id.textView_Record));
		assertEquals(300, ranking().getJSONArray("list_rank").getJSONObject(0).getLong("userPoint"));
	}

	@Test
	public void withNoServerTheSendingFails() throws Exception {
		server.stop();
		pref.edit().putBoolean("best.flag", true).commit();
		showResult();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Failure", shadowOf(dialog).getTitle().toString());
		assertEquals("Transmission failure", shadowOf(dialog).getMessage().toString());
	}
}
