/*
 * Drives MainActivity through the permission gate in front of boost and cache cleaning, with each
 * grant faked through Robolectric shadows: usage access as an app-op mode, overlay through
 * ShadowSettings and accessibility through the enabled-services secure setting. The first test
 * grants one permission at a time and checks that each tap asks for the next missing one and that
 * each dialog button starts the matching settings screen. The second takes "not now" and checks
 * that the permission list drops each granted row once the activity is paused and resumed, as when
 * the user comes back from settings.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.galsatia.korov.android.device.ram.BoosterAccessibilityService;
import com.galsatia.korov.android.device.ram.BoosterService;
import com.galsatia.korov.android.device.storage.CleanCacheService;
import com.galsatia.korov.android.ui.activity.MainActivity;
import com.galsatia.korov.android.ui.fragment.BoostFragment;
import com.galsatia.korov.android.ui.fragment.CleanFragment;
import com.galsatia.korov.android.ui.fragment.FragmentForPermissions;
import com.galsatia.korov.android.ui.fragment.MainFragment2;
import com.galsatia.korov.android.ui.fragment.dialogs.DialogAccessibilityPermission;
import com.galsatia.korov.android.ui.fragment.dialogs.DialogPermission;
import com.galsatia.korov.android.ui.fragment.dialogs.DialogPermissionCanOverlay;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

public class PermissionGateTest extends ScreenTestBase {
    /**
     * Set only by the second test, which builds the activity itself so comeBack can pause and
     * resume that same activity; launch() leaves it null.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void nothingGranted() {
        // As on a device, where usage access starts in the default mode.
        setUsageAccess(AppOpsManager.MODE_DEFAULT);
    }

    @Test
    public void boostAsksForEachPermissionInOrderAndGrantOpensItsSettings() throws Exception {
        launch();
        click(R.id.optimize_boost);
        // Usage access is still in its default mode, so it is the first permission asked for.
        assertTrue(screen() instanceof DialogPermission);
        click(R.id.grant);
        // startedAction consumes the started intent, so each check sees only the activity started
        // by the latest button.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, startedAction());

        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        click(R.id.optimize_boost);
        // With usage access allowed the same tap moves on to overlay, which fixes the order as
        // usage access, overlay, accessibility.
        assertTrue(screen() instanceof DialogPermissionCanOverlay);
        click(R.id.allow);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, startedAction());

        ShadowSettings.setCanDrawOverlays(true);
        click(R.id.optimize_boost);
        assertTrue(screen() instanceof DialogAccessibilityPermission);
        click(R.id.acceessibility_allow);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, startedAction());
        // The settings list the app's accessibility service, with its description.
        ResolveInfo service = app.getPackageManager().queryIntentServices(
                new Intent(AccessibilityService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        assertEquals(BoosterAccessibilityService.class.getName(), service.serviceInfo.name);
        // The system binds an accessibility service only when it requires this permission.
        assertEquals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE, service.serviceInfo.permission);
        assertEquals(app.getString(R.string.accessibility_description),
                new AccessibilityServiceInfo(service, app).loadDescription(app.getPackageManager()));

        // grantPermissions sets all three, accessibility included, and BoosterService is made
        // bindable before the tap so the boost screen can bind to it.
        grantPermissions();
        bindable(BoosterService.class);
        click(R.id.optimize_boost);
        assertTrue(screen() instanceof BoostFragment);
    }

    @Test
    public void notNowListsThePermissionsUntilAllAreGranted() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        click(R.id.clean_cache);
        assertTrue(screen() instanceof DialogPermission);
        click(R.id.not_now);
        assertTrue(screen() instanceof FragmentForPermissions);
        assertTrue(shown(R.id.permissions1) && shown(R.id.permissions2) && shown(R.id.permissions3));

        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        // Granting alone changes nothing on screen; the rows are checked again only when the
        // activity resumes.
        comeBack();
        assertFalse(shown(R.id.permissions1));
        assertTrue(shown(R.id.permissions2) && shown(R.id.permissions3));

        ShadowSettings.setCanDrawOverlays(true);
        comeBack();
        assertFalse(shown(R.id.permissions2));
        assertTrue(shown(R.id.permissions3));

        grantPermissions();
        comeBack();
        // With nothing left to grant, resuming leaves the permission list for the home screen.
        assertTrue(screen() instanceof MainFragment2);
        bindable(CleanCacheService.class);
        click(R.id.clean_cache);
        assertTrue(screen() instanceof CleanFragment);
    }

    private void setUsageAccess(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Throws NullPointerException when nothing was started, failing the test at that step.
     */
    private String startedAction() {
        return shadowOf(app).getNextStartedActivity().getAction();
    }

    private void comeBack() {
        // Pause then resume runs onResume again, as on returning from a settings screen; idle then
        // runs what the resume posted.
        controller.pause().resume();
        idle();
    }
}
