/*
 * Checks how the title screen handles the name against its preferences. An empty name blocks Start
 * and Ranking with an error dialog and saves nothing. Pressing done with a changed name asks
 * first, saving on the positive button and restoring the saved name on the negative one.
 */
package com.beldavan.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.beldavan.stickcombat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each test builds a fresh TitleActivity in openTitle.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {
	private TitleActivity title;
	private EditText name;
	private SharedPreferences pref;

	@Before
	public void openTitle() {
		// setup() runs create, start and resume, so views and listeners exist.
		title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		name = (EditText) title.findViewById(R.id.editText_edit);
		pref = title.getSharedPreferences("preference", Context.MODE_PRIVATE);
	}

	private void assertDialog(String head, String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(head, shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void theTitleAndNameRowsWrapTheirContentOnThisScreen() {
		assertEquals(LayoutParams.WRAP_CONTENT, title.findViewById(R.id.linearLayout_title).getLayoutParams().height);
		assertEquals(LayoutParams.WRAP_CONTENT, title.findViewById(R.id.linearLayout_name).getLayoutParams().height);
	}

	@Test
	public void startOrRankingWithNoNameAsksForOneAndStays() {
		name.setText("");
		for (int button : new int[] { R.id.button_start, R.id.button_ranking }) {
			// Resets the dialog record so each button's dialog is checked by itself, not the one
			// left from the button before.
			ShadowAlertDialog.reset();
			title.findViewById(button).performClick();
			assertDialog("Error", "Input name");
		}
		// Neither key exists, so no press wrote the name or changed the scene.
		assertFalse(pref.contains("name"));
		assertFalse(pref.contains("scene"));
		assertFalse(title.isFinishing());
	}

	@Test
	public void doneWithAChangedNameAsksBeforeSavingIt() {
		name.setText("Ken");
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertDialog("Look!", "Change name ?");
		// The click's handling is idled through the main looper before the stored name is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Ken", pref.getString("name", null));

		name.setText("Ryu");
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Ken", pref.getString("name", null));
		// Cancelling also puts the saved Ken back into the field.
		assertEquals("Ken", name.getText().toString());

		name.setText("");
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// An empty name at done shows Input name under the same title instead of asking to change
		// it.
		assertDialog("Look!", "Input name");
	}
}
