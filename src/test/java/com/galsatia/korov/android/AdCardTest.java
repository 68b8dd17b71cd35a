/*
 * Checks the ad card opened by the ad_tree button, with NativeAd.serveForTest choosing what the ad
 * request returns. With nothing served the overlay and card must go away and the button stay
 * usable; with a filled ad the card must show its texts, slide up and leave through close_ad.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.facebook.ads.NativeAd;
import com.galsatia.korov.android.helper.DisplayUtils;

import org.junit.After;
import org.junit.Test;


public class AdCardTest extends ScreenTestBase {
    @After
    public void serveNone() {
        // Resets to serving nothing so a filled ad set by one test cannot leak into the next.
        NativeAd.serveForTest(null, null, null, null, null);
    }

    @Test
    public void noFillTakesTheOverlayAwayAndTheButtonWorksAgain() {
        launch();
        click(R.id.ad_tree);
        assertFalse(shown(R.id.black_overlay));
        assertFalse(shown(R.id.ad_main));

        // Tapped directly right after the no-fill, the button must raise the overlay again.
        activity.findViewById(R.id.ad_tree).performClick();
        assertTrue(shown(R.id.black_overlay));
        // re-enables ButterKnife's click guard, which is shared by all tests
        idle();
    }

    @Test
    public void servedAdFillsTheCardSlidesItUpAndCloseHidesIt() {
        NativeAd.serveForTest("Great game", "Play it now", "Install", null, null);
        launch();
        click(R.id.ad_tree);

        assertEquals("Great game", text(R.id.ad_title));
        assertEquals("Play it now", text(R.id.ad_title_description));
        assertEquals("Install", text(R.id.ad_action_button));
        idleFor(1000);
        // After a second of animation the card must sit 180 dp down, within one pixel.
        assertEquals(DisplayUtils.dpToPx(180, activity), activity.findViewById(R.id.ad_main).getY(), 1f);
        assertTrue(shown(R.id.close_ad));

        click(R.id.close_ad);
        assertFalse(shown(R.id.ad_main));
        assertFalse(shown(R.id.black_overlay));
        assertFalse(shown(R.id.close_ad));
    }
}
