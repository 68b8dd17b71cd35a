/*
 * Arms a one-shot wakeup alarm that fires AdReceiver after a fixed delay. The scheduler and the
 * receiver both build the same broadcast PendingIntent through alarmIntent, so the receiver can
 * cancel exactly the one that fired.
 */
package com.galsatia.korov.android.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Sets the alarm that opens the full-screen ad a while after a push message.
 */
public class AdAlarmScheduler {

    /**
     * 60 × 1000 = 60,000 ms, one minute.
     */
    private static final long DELAY_MS = 60 * 1000L;

    public static void scheduleRetryAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Elapsed-realtime time keeps counting while the device sleeps, and the wakeup type wakes
        // it. Calling set() with a matching PendingIntent replaces any alarm already armed.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + DELAY_MS, alarmIntent(context));
    }

    /**
     * The broadcast for AdReceiver, request code 0 and no mutability flag: the one MessagePush
     * looks for with FLAG_NO_CREATE.
     */
    static PendingIntent alarmIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AdReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
