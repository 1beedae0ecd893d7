package com.beldavan.stickcombat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.beldavan.android.utility.RestWebServiceClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stickcombat.server.RankingServer;

/**
 * The host's part for the screens that talk to the ranking server: its stand-in on a free port of
 * 127.0.0.1, the JVM's proxy setting that points the app's HTTP at it, and a phone with an id.
 */
public class ServerHost {
	/**
	 * Milliseconds per day, used to turn daysAgo into an offset.
	 */
	public static final long DAY = 86400000L;

	private long ago;
	/**
	 * Port 0 lets the system pick a free port. The server's clock runs ago milliseconds behind, so
	 * a post is dated in the past.
	 */
	private final RankingServer server = new RankingServer(0, () -> System.currentTimeMillis() - ago);
	private final String base = "http://127.0.0.1:" + server.port() + "/stickcombatweb/";

	public ServerHost(String deviceId) throws IOException {
		server.start();
		// These are JVM-wide settings that send the app's HTTP here whatever host its URLs name.
		// clearProxy must undo them.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		Application app = RuntimeEnvironment.getApplication();
		// The permission is granted so the app may read the device id set below.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		setDeviceId(deviceId);
	}

	public void setDeviceId(String deviceId) {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(deviceId);
	}

	/** No server listens any more. */
	public void stop() {
		server.stop();
	}

	public void clearProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Sends an entry straight to the server, dated daysAgo before now. */
	public void post(String name, long point, String country, String device, int level, double daysAgo) throws IOException {
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		form.add(new BasicNameValuePair("user_name", name));
		form.add(new BasicNameValuePair("user_point", String.valueOf(point)));
		form.add(new BasicNameValuePair("country_code", country));
		form.add(new BasicNameValuePair("device_id", device));
		form.add(new BasicNameValuePair("user_level", String.valueOf(level)));
		// Example: daysAgo 0.5 sets ago to 43200000.
		ago = (long) (daysAgo * DAY);
		try {
			new RestWebServiceClient(base + "submit_point.rs").webPost("", form);
		} finally {
			// The reset happens even when the post throws, so later requests are dated now.
			ago = 0;
		}
	}

	/** The server's world ranking of all time, asked straight. */
	public JSONObject ranking(String device) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("category", "all");
		params.put("country_code", "world");
		params.put("device_id", device);
		return new JSONObject(new RestWebServiceClient(base + "get_ranking.rs").webGet("", params));
	}

	/** A screen's own thread waits a second, talks to the server, then hands the UI thread a message: until it is queued. */
	public static void awaitAnswer() throws InterruptedException {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// Whatever is already queued runs first, so only a new message ends the wait.
		main.idle();
		// The loop polls until a message is queued, for at most ten seconds. It returns without
		// error on timeout.
		for (long end = System.currentTimeMillis() + 10000; main.isIdle() && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
	}

	/** The screen's answer, taken by its Handler. */
	public static void afterTheWait() throws InterruptedException {
		awaitAnswer();
		// This then runs the queued message.
		ShadowLooper.idleMainLooper();
	}
}
