/*
 * Builds a StageActivity to get a Graphics over its surface, then drives a LevelManager by adding
 * experience and calling action() once per frame. assertKept reads level, exp, exp.min and exp.max
 * from preferences, with a default of -1, so any key left unwritten makes it fail.
 */
package com.beldavan.stage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceView;

import com.beldavan.stickcombat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The experience meter's level steps, and what it keeps in the preferences from round to round. */
@RunWith(RobolectricTestRunner.class)
public class LevelManagerTest {
	private StageActivity activity;
	private Graphics g;
	private SharedPreferences pref;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(StageActivity.class).setup().get();
		g = new Graphics(((SurfaceView) activity.findViewById(R.id.surfaceView)).getHolder(), activity);
		pref = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
	}

	private void frames(LevelManager level, int n) {
		for (int i = 0; i < n; i++) {
			level.action();
		}
	}

	private void assertKept(long level, long exp, long min, long max) {
		assertEquals(level, pref.getLong("level", -1));
		assertEquals(exp, pref.getLong("exp", -1));
		assertEquals(min, pref.getLong("exp.min", -1));
		assertEquals(max, pref.getLong("exp.max", -1));
	}

	@Test
	public void experienceFillsTheMeterAndLevelsUp() {
		LevelManager level = new LevelManager(g, activity);
		level.addExp(1);
		assertKept(1, 1, 0, 1);
		frames(level, 60);
		// After 60 frames the level-up has run: level 2, with the band moved from 0..1 to 1..3.
		assertKept(2, 1, 1, 3);

		level.addExp(2);		// during the level-up effect: held back until it ends
		assertKept(2, 1, 1, 3);
		frames(level, 200);
		// The held 2 points land after the effect: exp 1 + 2 = 3 reaches max 3, so level 3 starts
		// on 3..6.
		assertKept(3, 3, 3, 6);
	}

	@Test
	public void aNewRoundGoesOnFromWhatWasKept() {
		pref.edit().putLong("level", 9).putLong("exp", 55).putLong("exp.min", 50).putLong("exp.max", 60).commit();
		LevelManager level = new LevelManager(g, activity);
		assertKept(9, 55, 50, 60);
		frames(level, 60);
		assertKept(9, 55, 50, 60);
		level.addExp(5);
		frames(level, 60);
		// 55 + 5 = 60 meets exp.max 60, so level 10 starts on 60..80.
		assertKept(10, 60, 60, 80);
	}
}
