/*
 * Checks the push-to-ad chain: a MessagePush message from the news topic schedules an alarm whose
 * broadcast goes to AdReceiver, which starts AdActivity in a new task. The first test moves
 * Robolectric's clock to show that a push leaves a pending alarm alone and schedules a new one
 * once it has fired; the second serves an ad and a loopback server to check the ad's texts and the
 * report posted about it.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.galsatia.korov.android.ads.AdReceiver;
import com.galsatia.korov.android.push.MessagePush;
import com.galsatia.korov.android.ui.activity.AdActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

public class PushTest extends ScreenTestBase {
    /**
     * Runs after each test and puts the served ad back to all nulls, the no-ad state the first
     * test depends on.
     */
    @After
    public void serveNone() {
        NativeAd.serveForTest(null, null, null, null, null);
    }

    private void push() {
        Intent message = new Intent(app, MessagePush.class).putExtra("from", "/topics/news");
        // A new service is built for every push; flags 0 and start id 1 match one delivery from
        // the system.
        Robolectric.buildService(MessagePush.class, message).create().startCommand(0, 1);
    }

    private AdActivity openAd() {
        // Consumes the next started intent, so the ad screen opens with exactly what the receiver
        // started.
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AdActivity.class, started).setup().get();
    }

    @Test
    public void pushSchedulesTheAlarmOnceAndItsBroadcastOpensTheAdScreen() throws Exception {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        push();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AdReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        idleFor(10000);
        push();
        // Ten seconds on the trigger time is unchanged, so a push while an alarm is pending does
        // not reschedule it.
        assertEquals(alarm.getTriggerAtMs(), alarms.peekNextScheduledAlarm().getTriggerAtMs());

        alarm.operation.send();
        idle();
        Intent started = shadowOf(app).peekNextStartedActivity();
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
        // The receiver starts an activity from a non-activity context, which needs
        // FLAG_ACTIVITY_NEW_TASK; peek above left the intent queued for openAd.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        push();
        assertNotEquals(alarm.getTriggerAtMs(), alarms.peekNextScheduledAlarm().getTriggerAtMs());

        AdActivity ad = openAd();
        idleFor(1000);
        // No ad is served, so the ad screen closes itself within a second of looper time.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adScreenShowsAServedFacebookAdAndReportsIt() throws Exception {
        AtomicReference<String> report = new AtomicReference<>();
        serve("/", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                // URLDecoder turns plus signs and percent escapes back into text, so the expected
                // report below holds literal spaces.
                report.set(URLDecoder.decode(new String(body.readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            }
            byte[] answer = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        NativeAd.serveForTest("Great game", "Play it now", "Install", "http://127.0.0.1/i.png", "http://127.0.0.1/b.png");
        app.sendBroadcast(new Intent(app, AdReceiver.class));
        idle();
        AdActivity ad = openAd();
        idleFor(1000);

        assertEquals("Great game", ((TextView) ad.findViewById(R.id.txt_title_ad_activity)).getText().toString());
        assertEquals("Play it now", ((TextView) ad.findViewById(R.id.txt_description_ad_activity)).getText().toString());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.txt_install)).getText().toString());
        assertFalse(ad.isFinishing());
        // The report arrives on the server's thread, so the test polls while idling the main
        // looper.
        waitUntil(() -> report.get() != null);
        assertEquals("title=Great game&description=Play it now&img_small=http://127.0.0.1/i.png&img_big=http://127.0.0.1/b.png&android_ad=1", report.get());
    }
}
