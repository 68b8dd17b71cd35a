/*
 * Starts RegisterPush once and checks that it calls /storeDroidPush with the package name, then
 * the FirebaseInstanceId token, as the query.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;

import com.galsatia.korov.android.push.RegisterPush;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

public class RegisterPushTest extends ScreenTestBase {
    @Test
    public void sendsTheTokenWithThePackage() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        serve("/storeDroidPush", ex -> {
            query.set(ex.getRequestURI().getQuery());
            byte[] body = "{\"success\":true}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        Robolectric.buildService(RegisterPush.class).create().startCommand(0, 1);
        // The handler runs on the server's thread, so the test polls instead of asserting right
        // after startCommand.
        waitUntil(() -> query.get() != null);
        assertEquals("pkg=" + app.getPackageName() + "&push_id=" + FirebaseInstanceId.getInstance().getToken(), query.get());
    }
}
