package com.galsatia.korov.android.push;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galsatia.korov.android.ads.AdAlarmScheduler;
import com.galsatia.korov.android.ads.AdReceiver;
import com.galsatia.korov.android.helper.DebugLog;

public class MessagePush extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MessagePushTag", "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d("MessagePushTag", "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.d("MessagePushTag", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        DebugLog.log("GetPushNotification");
        scheduleAlarmIfNeeded();
    }

    void scheduleAlarmIfNeeded() {
        Intent alarm = new Intent(this, AdReceiver.class);
        // FLAG_NO_CREATE yields null when no alarm is pending
        boolean alarmSet = (PendingIntent.getBroadcast(this, 0, alarm, PendingIntent.FLAG_NO_CREATE) != null);
        if (!alarmSet) {
            DebugLog.log("realarm scheduler");
            AdAlarmScheduler.scheduleRetryAlarm(this);
        }
    }
}
