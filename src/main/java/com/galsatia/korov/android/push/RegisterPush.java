package com.galsatia.korov.android.push;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galsatia.korov.android.web.BoosterClient;

import java.io.IOException;

public class RegisterPush extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("RegisterPushTag", "Refreshed token: " + refreshedToken);

        sendTokenToServer(refreshedToken);
    }

    private void sendTokenToServer(String fcmToken) {
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        try {
            BoosterClient.getService().storeDroidPush(getApplicationContext().getPackageName(), fcmToken).execute();
            Log.d("RegisterPushTag", "Send successfully");
        } catch (IOException e) {
            Log.d("RegisterPushTag", "Error while sending: " + e.getMessage());
        }
    }

}
