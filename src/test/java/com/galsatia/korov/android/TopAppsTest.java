/*
 * Checks the top-apps screen against a loopback server at /api/test.getAppsInfo. The first test
 * serves two apps and a NativeAd, expects the ad row before the app rows and checks the request
 * query, then taps an app's install button and expects a VIEW intent for its link. The second
 * opens the screen with no server, offline, with an empty list and with a server error, expecting
 * the no-apps text and an empty list each time.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.sun.net.httpserver.HttpExchange;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class TopAppsTest extends ScreenTestBase {
    /**
     * Used in the served JSON and the expected intent, so the tap must pass the served link on
     * unchanged.
     */
    private static final String LINK = "https://play.example/notes";

    /**
     * Clears the ad served by the first test.
     */
    @After
    public void serveNoAd() {
        NativeAd.serveForTest(null, null, null, null, null);
    }

    @Test
    public void listsTheDaysAppsAfterALoadedAdAndOpensALinkOnTap() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        serve("/api/test.getAppsInfo", ex -> {
            query.set(ex.getRequestURI().getQuery());
            respond(ex, 200, "{\"success\":true,\"data\":[{\"title\":\"Notes\",\"desc\":\"Quick notes\",\"link\":\"" + LINK
                    + "\"},{\"title\":\"Weather\",\"desc\":\"Forecast\",\"link\":\"https://play.example/weather\"}]}");
        });
        NativeAd.serveForTest("Great game", "Play it now", "Install", null, null);
        launch();
        click(R.id.top_apps_ll);
        ViewGroup list = activity.findViewById(R.id.list_apps);
        // Three children, the ad row at index 0 and one row per app; the wait covers both the ad
        // and the server's answer.
        waitUntil(() -> count(list) == 3);

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The expected day is today's date in US/Pacific, whatever the machine's zone.
        day.setTimeZone(TimeZone.getTimeZone("US/Pacific"));
        assertEquals("day=" + day.format(System.currentTimeMillis()) + "&ln=English&appname=" + app.getString(R.string.app_name), query.get());
        assertEquals("Great game", ((TextView) list.getChildAt(0).findViewById(R.id.tv_ad_mob)).getText().toString());
        assertEquals("Notes", ((TextView) list.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Weather", ((TextView) list.getChildAt(2).findViewById(R.id.txt_title)).getText().toString());
        assertFalse(shown(R.id.txt_no_apps));

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.applicationInfo = new ApplicationInfo();
        browser.activityInfo.packageName = browser.activityInfo.applicationInfo.packageName = "example.browser";
        browser.activityInfo.name = "example.browser.Browser";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK));
        // Without this entry Robolectric's package manager resolves nothing for the VIEW intent;
        // the browser makes the link openable.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
        // Child 1 is Notes, since the ad takes child 0.
        list.getChildAt(1).findViewById(R.id.btn_install).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(LINK, started.getDataString());
    }

    @Test
    public void noServerOfflineEmptyDayAndServerErrorShowTheNoAppsText() throws Exception {
        // Nothing listens on the port yet, so the request fails.
        openTopApps();
        AtomicInteger requests = new AtomicInteger();
        AtomicInteger code = new AtomicInteger(200);
        serve("/api/test.getAppsInfo", ex -> {
            requests.incrementAndGet();
            respond(ex, code.get(), "{\"success\":true,\"data\":[]}");
        });
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network no request is expected, as the final count of 2 shows: only the
        // empty-list and 500 opens reach the server.
        shadowOf(network).setActiveNetworkInfo(null);
        openTopApps();
        shadowOf(network).setActiveNetworkInfo(online);
        openTopApps();
        code.set(500);
        openTopApps();
        assertEquals(2, requests.get());
    }

    private void openTopApps() {
        // A fresh activity each time, so each open starts the screen from scratch.
        launch();
        click(R.id.top_apps_ll);
        waitUntil(() -> shown(R.id.txt_no_apps));
        assertEquals(0, count(activity.findViewById(R.id.list_apps)));
    }

    private static void respond(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
