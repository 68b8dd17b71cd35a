/*
 * Checks how the app fetches its Facebook placement: the server answers the first request with a
 * blank slot and later ones with 123_456. The blank slot is stored as empty, so the next launch
 * asks again; once a real slot is stored, a third launch sends no request.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.galsatia.korov.android.helper.ActionTimeStore;
import com.sun.net.httpserver.HttpExchange;

import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScheduleTest extends ScreenTestBase {
    @Test
    public void anEmptySlotIsAskedAgainAndAStoredSlotIsAskedOnce() throws Exception {
        // Written on the server's thread and read by the test thread.
        List<String> requests = new CopyOnWriteArrayList<>();
        serve("/", ex -> {
            requests.add(ex.getRequestURI().toString());
            respond(ex, requests.size() == 1 ? "{\"fb_slot\":\" \"}" : "{\"fb_slot\":\"123_456\"}");
        });
        launch();
        waitUntil(() -> requests.size() == 1);
        settle();
        assertEquals("", ActionTimeStore.getFacebookPlacement(app));

        launch();
        waitUntil(() -> ActionTimeStore.getFacebookPlacement(app).equals("123_456"));
        launch();
        settle();
        assertEquals(2, requests.size());
        // The second request shows the query the app sends: a package-named path with v,
        // device_id, version and version_code.
        assertEquals("/" + app.getPackageName() + ".json?v=1&device_id=US&version=1.0.13&version_code=" + Build.VERSION.SDK_INT,
                requests.get(1));
    }

    private static void settle() throws InterruptedException {
        // A fixed wait, since a request that is never sent cannot be polled for; idle then
        // delivers any response posted to the main looper.
        Thread.sleep(300);
        idle();
    }

    private static void respond(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
