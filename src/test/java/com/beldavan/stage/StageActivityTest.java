/*
 * Plays rounds on StageActivity with SurfaceView shadowed to draw into a 480 x 854 bitmap and
 * native graphics on, so pixels can be read back. Each test enters through MainActivity with scene
 * set to STAGE and launches the intent it starts. resumeMain later shows which screen MainActivity
 * starts next from the saved scene. Rounds run on their own after the surface is created, or frame
 * by frame through update, draw and scene. Preferences are then checked for the score list,
 * best.flag and the day's record.
 */
package com.beldavan.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.beldavan.result.ResultActivity;
import com.beldavan.stickcombat.MainActivity;
import com.beldavan.stickcombat.R;
import com.beldavan.title.TitleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/** A round on the Stage, and the record that it leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBitmapSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageActivityTest {
	/**
	 * One day in milliseconds; currentTimeMillis / DAY gives the day number compared with
	 * daily.time.
	 */
	private static final long DAY = 86400000L;

	private ActivityController<MainActivity> main;
	private ActivityController<StageActivity> stageRun;
	private StageActivity stage;
	private SharedPreferences pref;

	/** MainActivity starts the Stage, as it does after the Title's Start. */
	@Before
	public void startStage() {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		pref = main.get().getSharedPreferences("preference", Context.MODE_PRIVATE);
		pref.edit().putInt("scene", MainActivity.STAGE).commit();
		Intent started = resumeMain();
		assertEquals(StageActivity.class.getName(), started.getComponent().getClassName());
		stageRun = Robolectric.buildActivity(StageActivity.class, started).setup();
		stage = stageRun.get();
	}

	/** Android resumes MainActivity under a finished screen: the activity that it starts then. */
	private Intent resumeMain() {
		// Clears earlier intents so getNextStartedActivity returns only the one from this resume.
		shadowOf(main.get()).clearNextStartedActivities();
		// Runs MainActivity from pause back round to resume, as when a screen above it finishes.
		main.pause().stop().restart().start().resume();
		return shadowOf(main.get()).getNextStartedActivity();
	}

	/** A touch on the stick, to the right of its centre, or on the attack button. */
	private void touch(boolean attack) {
		// adh is a tenth of the height. On 480 x 854, adh = 85.4, so the stick touch lands near
		// (137.2, 683.2) and the attack touch at (400, 725.9).
		float w = stage.getDispWidth(), h = stage.getDispHeight(), adh = h / 10f;
		float x = attack ? w * 5 / 6f : w / 6f + w * 2 / 3f / 22f + adh / 2f;
		float y = attack ? h - adh * 3 / 2f : h - adh * 2;
		stage.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
	}

	private ShadowBitmapSurfaceView.BitmapHolder holder() {
		SurfaceView surface = (SurfaceView) stage.findViewById(R.id.surfaceView);
		return ((ShadowBitmapSurfaceView) Shadow.extract(surface)).getBitmapHolder();
	}

	@Test
	public void aRoundIsRecordedAndTheResultFollows() throws InterruptedException {
		ShadowBitmapSurfaceView.BitmapHolder holder = holder();
		// Creating the surface notifies the view's callbacks. The test then leaves the round to
		// run by itself until the activity finishes.
		holder.create();
		for (int i = 0; i < 80; i++) {
			// Every fourth touch presses attack; 80 touches 25 ms apart take about two seconds.
			touch(i % 4 == 3);
			Thread.sleep(25);
		}
		// Allows up to three minutes for the round to end.
		long deadline = System.currentTimeMillis() + 180000;
		while (!stage.isFinishing() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		holder.destroy();

		assertTrue(stage.isFinishing());
		long score = pref.getLong("score.current", -1);
		assertTrue("the scroll is the score: " + score, score > 0);
		assertEquals(score, pref.getLong("score0", -1));
		assertTrue(pref.getBoolean("best.flag", false));
		// The saved scene is RESULT, so resuming MainActivity starts ResultActivity.
		assertEquals(MainActivity.RESULT, pref.getInt("scene", -1));
		assertEquals(ResultActivity.class.getName(), resumeMain().getComponent().getClassName());
	}

	@Test
	public void backDuringARoundGoesBackToTheTitle() {
		stage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(stage.isFinishing());
		// The scene is checked only after the stage is destroyed.
		stageRun.pause().stop().destroy();
		assertEquals(MainActivity.TITLE, pref.getInt("scene", -1));
		assertEquals(TitleActivity.class.getName(), resumeMain().getComponent().getClassName());
	}

	@Test
	public void theScoreIsDrawnAtItsPlaceOnThisScreen() {
		// the score's digit at (440, 33), 30 x 30 on the 480 x 854 screen that the stage is laid out for
		float w = stage.getRatioWidth(), h = stage.getRatioHeight();
		// Scales the layout point to this screen. With both ratios at 1, the digit covers x
		// 440..469 and y 33..62.
		int x = (int) (440 * w), y = (int) (33 * h), right = x + (int) (30 * w), bottom = y + (int) (30 * h);
		stage.getLayout().getView().draw();
		Bitmap drawn = holder().bitmap;
		// The expected pixel is logo_0's colour: both corners inside the box match it, and the
		// points just outside do not.
		int zero = ((GradientDrawable) stage.getResources().getDrawable(R.drawable.logo_0)).getColor().getDefaultColor();
		assertEquals(zero, drawn.getPixel(x, y));
		assertEquals(zero, drawn.getPixel(right - 1, bottom - 1));
		assertNotEquals(zero, drawn.getPixel(x - 1, y));
		assertNotEquals(zero, drawn.getPixel(right, bottom));
	}

	/** Plays frames as the loop does, moving first, then standing until the player falls. */
	private long playRound() {
		StageView view = stage.getLayout().getView();
		// Capped at 100000 frames so a round that never ends fails the assertion below instead of
		// looping forever.
		for (int frame = 0; !stage.isFinishing() && frame < 100000; frame++) {
			if (frame < 60) {
				touch(false);
			}
			view.update();
			view.draw();
			view.scene();
		}
		assertTrue(stage.isFinishing());
		return pref.getLong("score.current", -1);
	}

	@Test
	public void aNewBestIsFlaggedAndKeptFirst() {
		// A better score goes in first and the old entries shift down: 1 moves to score1 and 0 to
		// score2.
		pref.edit().putLong("score0", 1).putLong("score1", 0).commit();
		long score = playRound();
		assertTrue(score > 1);
		assertTrue(pref.getBoolean("best.flag", false));
		assertEquals(score, pref.getLong("score0", -1));
		assertEquals(1, pref.getLong("score1", -1));
		assertEquals(0, pref.getLong("score2", -1));
	}

	@Test
	public void theDaysFirstScoreIsTheDaysRecord() {
		long today = System.currentTimeMillis() / DAY;
		// Yesterday's daily.time makes this the day's first score, so it becomes the record though
		// 999999 was higher. score0 at 1000000 keeps it from being a best, so it lands in score1.
		pref.edit().putLong("score0", 1000000).putLong("daily.time", today - 1).putInt("daily.record", 999999).commit();
		long score = playRound();
		assertFalse(pref.getBoolean("best.flag", true));
		assertTrue(pref.getBoolean("daily.flag", false));
		assertEquals(score, pref.getInt("daily.record", -1));
		assertEquals(today, pref.getLong("daily.time", -1));
		assertEquals(score, pref.getLong("score1", -1));
	}

	@Test
	public void aBetterScoreTheSameDayIsTheDaysRecord() {
		long today = System.currentTimeMillis() / DAY;
		// Same day with a record of 1, so any score above 1 replaces it.
		pref.edit().putLong("score0", 1000000).putLong("daily.time", today).putInt("daily.record", 1).commit();
		long score = playRound();
		assertTrue(pref.getBoolean("daily.flag", false));
		assertEquals(score, pref.getInt("daily.record", -1));
	}

	@Test
	public void neitherABestNorTheDaysRecordIsFlagged() {
		long today = System.currentTimeMillis() / DAY;
		// daily.flag starts true, showing that the round clears it when 999999 isn't beaten.
		pref.edit().putLong("score0", 1000000).putLong("daily.time", today).putInt("daily.record", 999999)
				.putBoolean("daily.flag", true).commit();
		long score = playRound();
		assertFalse(pref.getBoolean("best.flag", true));
		assertFalse(pref.getBoolean("daily.flag", true));
		assertEquals(999999, pref.getInt("daily.record", -1));
		assertEquals(score, pref.getLong("score1", -1));
	}
}
