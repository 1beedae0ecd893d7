/*
 * Builds the title screen to get its AdWhirl slot, then calls the CustomEvents banner methods
 * directly. The main looper is idled after each call so that posted view changes take effect. The
 * slot must hold one child: a QuateVan layout after the first call, and an Adlantis view after the
 * second.
 */
package com.beldavan.stickcombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adwhirl.AdWhirlLayout;
import com.beldavan.title.TitleActivity;

import jp.Adlantis.Android.AdlantisView;
import jp.co.quatevan.smartphone.sdk.QuateVanLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The ad slot of a screen, as AdWhirl calls the custom events of the screen's CustomEvents. */
@RunWith(RobolectricTestRunner.class)
public class CustomEventsTest {

	@Test
	public void theFirstBannerIsQuateVansAndWithNoAdTheSlotFallsBackToAdlantis() {
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		AdWhirlLayout slot = (AdWhirlLayout) title.findViewById(R.id.AdWhirlLayout);
		CustomEvents events = new CustomEvents(title);

		events.showQuateVanBanner();
		ShadowLooper.idleMainLooper();
		assertEquals(1, slot.getChildCount());
		assertTrue(slot.getChildAt(0) instanceof QuateVanLayout);

		// The second QuateVan call replaces the child rather than adding one.
		events.showQuateVanBanner();
		ShadowLooper.idleMainLooper();
		assertEquals(1, slot.getChildCount());
		assertTrue(slot.getChildAt(0) instanceof AdlantisView);

		// An Adlantis call keeps an Adlantis view in the slot.
		events.showAdlantisBanner();
		ShadowLooper.idleMainLooper();
		assertTrue(slot.getChildAt(0) instanceof AdlantisView);
	}
}
