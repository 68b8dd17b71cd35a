/*
 * Checks the first launch: it clears the first-run flag, stores a speed percent between 30 and 49
 * inclusive and shows the home screen with its boost button.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.ui.fragment.MainFragment2;

import org.junit.Test;

public class LaunchTest extends ScreenTestBase {
    @Test
    public void firstRunStoresTheRandomValueAndShowsTheHomeScreen() {
        launch();

        assertFalse(ActionTimeStore.isFirstRun(app));
        int value = ActionTimeStore.getSpeedPercent(app);
        assertTrue(value >= 30 && value <= 49);
        assertTrue(screen() instanceof MainFragment2);
        assertTrue(shown(R.id.optimize_boost));
    }
}
