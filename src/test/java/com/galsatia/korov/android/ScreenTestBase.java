/*
 * Base for the Robolectric screen tests: launch builds MainActivity through setup, click and the
 * view helpers act on that activity, and screen reads the fragment in the main container. Work
 * done elsewhere is met with idle, idleFor and waitUntil, which run Robolectric's paused main
 * looper; grantPermissions, install and bindable fake what the device and user would provide.
 * serve starts one loopback HttpServer per test on first use, and stopServer ends it after each
 * test.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsatia.korov.android.device.ram.BoosterAccessibilityService;
import com.galsatia.korov.android.ui.activity.MainActivity;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as a device would and drives it from its home screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /** The port the pom points the three clients at (korov.*.url) while the tests run. */
    protected static final int SERVER_PORT = Integer.getInteger("korov.test.port", 18765);
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by launch or set by a test; click, screen, text, shown and recordScreens read it, so
     * it must be set first.
     */
    protected MainActivity activity;
    private HttpServer server;

    protected MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs only main-looper tasks already due; delayed posts wait for idleFor.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run, for animations and delayed posts. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, for work that runs on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // At most 500 rounds with 20 ms sleeps, about ten seconds, before failing; the looper is
        // idled before each check so results posted back to the main thread count.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        // Idles so the click's posted work, such as fragment transactions, has run before the
        // caller asserts.
        idle();
    }

    protected Fragment screen() {
        // Reads the framework FragmentManager; null when the container holds no fragment.
        return activity.getFragmentManager().findFragmentById(R.id.main_fragment);
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected boolean shown(int id) {
        View view = activity.findViewById(id);
        // isShown is also false when an ancestor is hidden or the view is detached; a missing id
        // gives false, not an exception.
        return view != null && view.isShown();
    }

    /** Usage access, overlay and accessibility, as the user grants them in the settings. */
    protected void grantPermissions() {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        // Accessibility counts as enabled through this secure setting, holding the service's
        // flattened package/class name.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, BoosterAccessibilityService.class).flattenToString());
    }

    protected void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The screens resumed from now on, by class name. */
    protected List<String> recordScreens() {
        final List<String> screens = new ArrayList<>();
        activity.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                screens.add(f.getClass().getSimpleName());
            }
        }, false);
        return screens;
    }

    /** Lets bindService hand the app's own local service to its connection. */
    protected <T extends Service> T bindable(Class<T> serviceClass) {
        T service = Robolectric.setupService(serviceClass);
        // Robolectric hands this binder to any bindService for the component; call it before the
        // app binds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, serviceClass), service.onBind(null));
        return service;
    }

    /** Serves one handler on the loopback port the clients are pointed at. */
    protected void serve(String path, HttpHandler handler) throws Exception {
        if (server == null) {
            // The server runs its handlers on its own thread, off the test thread.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), SERVER_PORT), 0);
            server.start();
        }
        // Registering the same path twice in one test throws IllegalArgumentException.
        server.createContext(path, handler);
    }

    @After
    public void stopServer() {
        // JUnit makes a new instance per test, so each test that serves starts its own server.
        if (server != null) server.stop(0);
    }

    protected static int count(ViewGroup list) {
        return list.getChildCount();
    }
}
