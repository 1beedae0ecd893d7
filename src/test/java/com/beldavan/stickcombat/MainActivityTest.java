package com.beldavan.stickcombat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.beldavan.title.TitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher starts MainActivity, which starts the Title screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsAtTheTitleScreenWithTheDefaultName() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(TitleActivity.class.getName(), started.getComponent().getClassName());

		Activity title = Robolectric.buildActivity(TitleActivity.class, started).setup().get();
		EditText name = (EditText) title.findViewById(R.id.editText_edit);
		assertEquals("Player", name.getText().toString());
	}
}
