package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsatia.korov.android.device.ram.BoosterService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoostTest extends ScreenTestBase {
    static void install(Context context, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** The screens resumed from now on, by class name. */
    static List<String> recordScreens(Activity activity) {
        final List<String> screens = new ArrayList<>();
        activity.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                screens.add(f.getClass().getSimpleName());
            }
        }, false);
        return screens;
    }

    @Test
    public void boostStopsTheSelectedAppsAndShowsTheRamPanel() {
        install(app, "com.example.alpha", "Alpha");
        install(app, "com.example.beta", "Beta");
        grantPermissions();
        bindable(BoosterService.class);
        launch();

        click(R.id.optimize_boost);
        ViewGroup list = activity.findViewById(R.id.rv_apps);
        assertEquals(2, count(list));
        String kept = ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString();
        list.getChildAt(1).performClick();

        List<String> screens = recordScreens(activity);
        click(R.id.boost_button);
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example." + kept.toLowerCase(), shadowOf(manager).getBackgroundPackage());
        assertEquals(Arrays.asList("RocketFragment", "ResultFragment"), screens);
        assertEquals("Boost", text(R.id.tv_name));
        assertTrue(shown(R.id.rl_boost));
        assertFalse(shown(R.id.rl_clean));
        assertTrue(text(R.id.tv_ram).contains("/"));
    }
}
