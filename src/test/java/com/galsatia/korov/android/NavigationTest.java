/*
 * Checks that back from TopAppsFragment returns to the home screen and that its top apps entry
 * still opens the screen afterwards.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertTrue;

import com.galsatia.korov.android.ui.fragment.MainFragment2;
import com.galsatia.korov.android.ui.fragment.TopAppsFragment;

import org.junit.Test;

public class NavigationTest extends ScreenTestBase {
    @Test
    public void backPopsTopAppsToTheHomeScreenWhichOpensItAgain() {
        launch();
        click(R.id.top_apps_ll);
        assertTrue(screen() instanceof TopAppsFragment);

        click(R.id.rl_back);
        assertTrue(screen() instanceof MainFragment2);
        assertTrue(shown(R.id.optimize_boost));

        // A second open proves the home screen still handles the tap after the pop.
        click(R.id.top_apps_ll);
        assertTrue(screen() instanceof TopAppsFragment);
    }
}
