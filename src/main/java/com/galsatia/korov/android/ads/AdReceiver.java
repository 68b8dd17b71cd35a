/*
 * When the ad alarm fires, drops the shared alarm PendingIntent and then launches the ad screen.
 */
package com.galsatia.korov.android.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsatia.korov.android.ui.activity.AdActivity;

/**
 * Receives the ad alarm and opens AdActivity in a new task.
 */
public class AdReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The alarm has gone off: its PendingIntent goes too, so the next push sets a new alarm.
        AdAlarmScheduler.alarmIntent(context).cancel();
        // A receiver's context is not an activity, so the new-task flag is needed to start an
        // activity from here.
        context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
