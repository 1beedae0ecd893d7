/*
 * Drives the ranking screen under Robolectric against a local RankingServer, which ServerHost
 * reaches through the JVM's HTTP proxy setting. Preferences are seeded so the private tab holds
 * two saved scores. Tests switch tabs or period radio buttons, then wait for the screen's
 * background fetch to post its answer to the main looper. Each list row is flattened into one
 * string and compared, along with the place ordinal shown in tab_sub.
 */
package com.beldavan.ranking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldavan.stickcombat.R;
import com.beldavan.stickcombat.ServerHost;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Ranking screen: the player's own best distances and the server's rankings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLayoutTabActivity.class)
public class RankingActivityTest {
	/**
	 * These are the tab indexes passed to setCurrentTab, in the order these tests assume.
	 */
	private static final int PRIVATE = 0, DOMESTIC = 1, WORLD = 2;

	private ServerHost host;
	private RankingActivity ranking;

	@Before
	public void open() throws Exception {
		// Built before the activity, so the server, the proxy and the device id are ready when the
		// screen first asks.
		host = new ServerHost("device-1");
		// commit() writes synchronously, so the activity built next reads these values.
		RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE).edit()
				.putString("name", "Ken").putLong("score0", 700).putLong("score1", 300).commit();
		ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
	}

	@After
	public void close() {
		// Clearing the proxy properties keeps one test's JVM-wide settings from reaching the next.
		host.stop();
		host.clearProxy();
	}

	private void tab(int tab) throws InterruptedException {
		ranking.getTabHost().setCurrentTab(tab);
		// afterTheWait blocks until the fetch's message is queued and then runs it, so the lists
		// are filled before any assertion.
		ServerHost.afterTheWait();
	}

	private void period(int radioButton) throws InterruptedException {
		ranking.findViewById(radioButton).performClick();
		ServerHost.afterTheWait();
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Each row as the list shows it: number, distance, name, level, country. */
	private List<String> rows(int list) {
		ListView view = (ListView) ranking.findViewById(list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			View row = view.getAdapter().getView(i, null, view);
			// Only a bar separates the name from the level; runs of spaces collapse and the ends
			// are trimmed. So a private row with no name reads "1 700m |US".
			rows.add((text(row, R.id.textView_number) + text(row, R.id.textView_time) + text(row, R.id.textView_name) + "|"
					+ text(row, R.id.textView_level) + text(row, R.id.textView_country)).replaceAll(" +", " ").trim());
		}
		return rows;
	}

	private String place() {
		return ((TextView) ranking.findViewById(R.id.tab_sub)).getText().toString();
	}

	private View row(int list, int position) {
		ListView view = (ListView) ranking.findViewById(list);
		return view.getAdapter().getView(position, null, view);
	}

	@Test
	public void theWorldRankingShowsTheServersEntriesAndThePlayersPlace() throws Exception {
		host.post("Amy", 800, "JP", "device-2", 0, 0.1);
		host.post("Ken", 500, "US", "device-1", 12, 0.2);
		tab(WORLD);
		assertEquals(List.of("1 800m Amy|Lv.001 JP", "2 500m Ken|Lv.012 US"), rows(R.id.list_world));
		// Ken posted as device-1, the id ServerHost was created with, so his place is second.
		assertEquals("2nd", place());

		View ken = row(R.id.list_world, 1);
		String date = text(ken, R.id.textView_date);
		// Only the first ten characters, the yyyy-MM-dd part, are compared.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), date.substring(0, 10));
		assertEquals(R.drawable.us, shadowOf(((ImageView) ken.findViewById(R.id.flagView)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void thePrivateTabListsTheSavedScoresBestFirst() {
		// The rows come from score0 and score1 in preferences, ordered 700 then 300, with the name
		// blank.
		assertEquals(List.of("1 700m |US", "2 300m |US"), rows(R.id.list_private));
		assertEquals(R.drawable.us, shadowOf(((ImageView) row(R.id.list_private, 0).findViewById(R.id.flagView))
				.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void eachPeriodAndCountryKeepsItsOwnEntries() throws Exception {
		// Ages in days are 0.1, 3, 5, 25, 20 and 100, so each period takes in a different set.
		host.post("Ken", 500, "US", "device-1", 12, 0.1);
		host.post("Amy", 800, "JP", "device-2", 5, 3);
		host.post("Gus", 700, "US", "device-3", 120, 5);
		host.post("Hal", 600, "US", "device-4", 7, 25);
		host.post("Bob", 300, "US", "device-5", 0, 20);
		host.post("Cid", 900, "GB", "device-6", 1, 100);

		tab(DOMESTIC);
		// Domestic keeps only US entries. The first period takes in just Ken at 0.1 days, weekly
		// adds Gus at 5 days, and monthly adds Hal at 25 and Bob at 20.
		assertEquals(List.of("1 500m Ken|Lv.012 US"), rows(R.id.list_domestic));
		assertEquals("1st", place());
		period(R.id.radioButton_weekly);
		assertEquals(List.of("1 700m Gus|Lv.120 US", "2 500m Ken|Lv.012 US"), rows(R.id.list_domestic));
		assertEquals("2nd", place());
		period(R.id.radioButton_monthly);
		assertEquals(List.of("1 700m Gus|Lv.120 US", "2 600m Hal|Lv.007 US", "3 500m Ken|Lv.012 US", "4 300m Bob|Lv.001 US"),
				rows(R.id.list_domestic));
		assertEquals("3rd", place());

		tab(WORLD);
		// The monthly choice carries over to the world tab, which keeps every country but drops
		// Cid at 100 days, leaving five; all time brings him in first.
		assertEquals(5, rows(R.id.list_world).size());
		period(R.id.radioButton_all);
		assertEquals("1 900m Cid|Lv.001 GB", rows(R.id.list_world).get(0));
		assertEquals(6, rows(R.id.list_world).size());
		assertEquals("5th", place());

		// With a device id that posted nothing, the place label is empty.
		host.setDeviceId("device-9");
		period(R.id.radioButton_all);
		assertEquals("", place());
	}

	@Test
	public void theRankingIsFetchedOnTheScreensOwnThread() throws Exception {
		host.post("Amy", 800, "JP", "device-2", 0, 0.1);
		ranking.getTabHost().setCurrentTab(WORLD);
		// Waits only until the answer is queued, then stops the server before the message runs, so
		// the rows must come from data already fetched.
		ServerHost.awaitAnswer();
		host.stop();
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("1 800m Amy|Lv.001 JP"), rows(R.id.list_world));
	}

	@Test
	public void withNoServerTheConnectionFails() throws Exception {
		// With the server stopped, the fetch can't connect and the screen shows its failure
		// dialog.
		host.stop();
		tab(WORLD);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Failure", shadowOf(dialog).getTitle().toString());
		assertEquals("Connection Failure!", shadowOf(dialog).getMessage().toString());
	}
}
