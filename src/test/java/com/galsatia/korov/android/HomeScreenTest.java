/*
 * Checks the home screen's status lines, which come from values kept in ActionTimeStore: the last
 * boost line reports whole days since the recorded time, a real boost resets it to today, and the
 * cleaned-just-now flag shows once and is then spent.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.galsatia.korov.android.device.ram.BoosterService;
import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.ui.fragment.ResultFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;


public class HomeScreenTest extends ScreenTestBase {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void lastBoostLineFollowsTheRecordedTime() {
        launch();
        // With no time recorded the last boost line stays hidden.
        assertFalse(shown(R.id.last_boost_text));

        // Three days and a minute ago must read as 3 days.
        ActionTimeStore.setLastOptimizedTime(app, System.currentTimeMillis() - 3 * DAY - 60000);
        launch();
        assertEquals(app.getString(R.string.last_boost_time, "3"), text(R.id.last_boost_text));

        grantPermissions();
        bindable(BoosterService.class);
        click(R.id.optimize_boost);
        ShadowChoreographer.setPaused(true);
        click(R.id.boost_button);
        // The rocket's animations move on one stage per idle call.
        for (int i = 0; i < 50 && !(screen() instanceof ResultFragment); i++) {
            idleFor(100);
        }
        // A fresh launch must now read today, with the junk message hidden.
        launch();
        assertEquals(app.getString(R.string.last_boost_time_today), text(R.id.last_boost_text));
        assertTrue(shown(R.id.last_boost_text));
        assertFalse(shown(R.id.junk_files_found));
    }

    @Test
    public void junkCleanShowsCleanedJustNowOnceAndTheFoundText() {
        ActionTimeStore.setLastOptimizedTime(app, System.currentTimeMillis());
        ActionTimeStore.setJunkFilesFoundText("1.5 MB junk files found", app);
        ActionTimeStore.setCleanedJustNow(app, true);
        launch();
        assertTrue(shown(R.id.cleaned_just_now));
        assertFalse(shown(R.id.last_boost_text));
        assertTrue(shown(R.id.junk_files_found));
        assertEquals("1.5 MB junk files found", text(R.id.junk_files_found));

        // The second launch finds the flag spent and shows the last boost line instead.
        launch();
        assertFalse(shown(R.id.cleaned_just_now));
        assertEquals(app.getString(R.string.last_boost_time_today), text(R.id.last_boost_text));
    }
}
