/*
 * Opens the result screen with preferences holding a name, a level, the best and current scores
 * and a day's record. It then checks the labels and what reached a local RankingServer through
 * ServerHost. Which record is sent depends on best.flag or daily.flag, set before the screen
 * opens. ranking() reads back the all-time world list for device-1.
 */
package com.beldavan.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.beldavan.stickcombat.R;
import com.beldavan.stickcombat.ServerHost;

import java.io.IOException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Result screen, and the record that it sends to the ranking server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
	private ServerHost host;
	private SharedPreferences pref;

	@Before
	public void start() throws IOException {
		host = new ServerHost("device-1");
		pref = RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE);
		// score0 and score.current are both 420, while daily.record is 300, so the daily case can
		// be told apart from a best.
		pref.edit().putString("name", "Ken").putLong("level", 12).putLong("score0", 420).putLong("score.current", 420)
				.putInt("daily.record", 300).putInt("scene", 3).commit();
	}

	@After
	public void stop() {
		host.stop();
		host.clearProxy();
	}

	private ResultActivity showResult() throws InterruptedException {
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
		// The screen sends from its own thread. afterTheWait lets that finish and runs the answer
		// on the main looper before labels or the server are read.
		ServerHost.afterTheWait();
		return result;
	}

	private JSONObject ranking() throws Exception {
		return host.ranking("device-1");
	}

	private String text(ResultActivity result, int id) {
		return ((TextView) result.findViewById(id)).getText().toString();
	}

	@Test
	public void aNewBestIsShownAndKeptByTheServer() throws Exception {
		pref.edit().putBoolean("best.flag", true).commit();
		ResultActivity result = showResult();
		assertEquals(LayoutParams.WRAP_CONTENT, result.findViewById(R.id.linearLayout_result).getLayoutParams().height);
		assertEquals("420", text(result, R.id.textView_scoreText));
		assertEquals("12", text(result, R.id.textView_levelText));
		assertEquals("NewRecord!", text(result, R.id.textView_Record));

		JSONObject ranking = ranking();
		// Only one entry was sent, so device-1 ranks first.
		assertEquals(1, ranking.getInt("self_rank"));
		JSONObject kept = ranking.getJSONArray("list_rank").getJSONObject(0);
		assertEquals("Ken", kept.getString("userName"));
		assertEquals(420, kept.getLong("userPoint"));
		assertEquals("US", kept.getString("countryCode"));
		assertEquals(12, kept.getInt("userLevel"));
		// With a default of true, this passes only if the screen wrote false after sending.
		assertTrue(!pref.getBoolean("best.flag", true));
	}

	@Test
	public void theRecordIsSentFromTheScreensOwnThread() throws Exception {
		pref.edit().putBoolean("best.flag", true).commit();
		Robolectric.buildActivity(ResultActivity.class).setup();
		// The answer is queued but not run, so the server must already hold the record sent from
		// the background thread.
		ServerHost.awaitAnswer();
		assertEquals(1, ranking().getInt("self_rank"));
	}

	@Test
	public void theDaysRecordIsSentOnlyWhenFlagged() throws Exception {
		showResult();
		// With neither flag set, nothing is sent and the list stays empty.
		assertEquals(0, ranking().getJSONArray("list_rank").length());

		pref.edit().putBoolean("daily.flag", true).commit();
		ResultActivity result = showResult();
		assertEquals("Today's NewRecord!", text(result, R.id.textView_Record));
		// The value sent is daily.record, 300, not the current 420.
		assertEquals(300, ranking().getJSONArray("list_rank").getJSONObject(0).getLong("userPoint"));
	}

	@Test
	public void withNoServerTheSendingFails() throws Exception {
		host.stop();
		pref.edit().putBoolean("best.flag", true).commit();
		showResult();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Failure", shadowOf(dialog).getTitle().toString());
		assertEquals("Transmission failure", shadowOf(dialog).getMessage().toString());
	}
}
