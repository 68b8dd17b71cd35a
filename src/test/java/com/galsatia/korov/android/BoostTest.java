/*
 * Follows the boost flow from the home screen through the app list, the rocket screen and the
 * result panel. One test checks that only apps still selected are stopped; the other makes
 * BoosterService unbindable and expects the accessibility settings screen while the screens still
 * run from RocketFragment to ResultFragment.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsatia.korov.android.device.ram.BoosterService;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class BoostTest extends ScreenTestBase {
    @Test
    public void boostStopsTheSelectedAppsAndShowsTheRamPanel() {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        grantPermissions();
        bindable(BoosterService.class);
        launch();

        click(R.id.optimize_boost);
        ViewGroup list = activity.findViewById(R.id.rv_apps);
        assertEquals(2, count(list));
        // The first row's title names the one app left selected once the second row is tapped off.
        String kept = ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString();
        list.getChildAt(1).performClick();

        List<String> screens = recordScreens();
        click(R.id.boost_button);
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Each label is its package's last part capitalised, so lowercasing the kept title
        // rebuilds its package, which must be the one stopped.
        assertEquals("com.example." + kept.toLowerCase(), shadowOf(manager).getBackgroundPackage());
        assertEquals(Arrays.asList("RocketFragment", "ResultFragment"), screens);
        assertEquals("Boost", text(R.id.tv_name));
        assertTrue(shown(R.id.rl_boost));
        assertFalse(shown(R.id.rl_clean));
        // The RAM text is expected to hold a slash between two amounts.
        assertTrue(text(R.id.tv_ram).contains("/"));
    }

    @Test
    public void boostBeforeTheServiceConnectsAsksForAccessibilityInstead() {
        install("com.example.alpha", "Alpha");
        grantPermissions();
        // Binding to BoosterService now fails, as if the service had never connected.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, BoosterService.class));
        launch();

        click(R.id.optimize_boost);
        List<String> screens = recordScreens();
        click(R.id.boost_button);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(Arrays.asList("RocketFragment", "ResultFragment"), screens);
    }
}
