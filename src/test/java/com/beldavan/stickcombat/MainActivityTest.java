/*
 * Follows the launch path. MainActivity must start TitleActivity exactly once, and the title is
 * then built from that intent. Pressing Start with a typed name saves it, sets scene to STAGE and
 * finishes the title. Restarting MainActivity afterwards must then start StageActivity.
 */
package com.beldavan.stickcombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.beldavan.stage.StageActivity;
import com.beldavan.title.TitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher starts MainActivity, which starts the Title screen, and the Title's Start the game. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsAtTheTitleAndGoesOnToTheStage() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		Intent started = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(TitleActivity.class.getName(), started.getComponent().getClassName());
		// A second read is null only if the title was started just once.
		assertNull("the Title is started once", shadowOf(main.get()).getNextStartedActivity());
		// Puts main in the background beneath the title.
		main.pause().stop();

		TitleActivity title = Robolectric.buildActivity(TitleActivity.class, started).setup().get();
		EditText name = (EditText) title.findViewById(R.id.editText_edit);
		// With no saved name, the field shows Player.
		assertEquals("Player", name.getText().toString());

		name.setText("Ken");
		title.findViewById(R.id.button_start).performClick();
		SharedPreferences pref = title.getSharedPreferences("preference", Context.MODE_PRIVATE);
		assertEquals("Ken", pref.getString("name", null));
		assertEquals(MainActivity.STAGE, pref.getInt("scene", -1));
		assertTrue(title.isFinishing());

		// Clears the queue so the intent checked next comes from the restart.
		shadowOf(main.get()).clearNextStartedActivities();
		main.restart().start().resume();
		assertEquals(StageActivity.class.getName(),
				shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
