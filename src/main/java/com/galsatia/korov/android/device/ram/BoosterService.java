/*
 * Bound service that runs in the app's own process; its binder returns the service itself. A
 * client binds, takes the service from BoosterBinder and calls startBoosting, which stops the
 * listed apps' background processes and reports back through a BoosterCallback.
 */
package com.galsatia.korov.android.device.ram;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;

/**
 * Local bound service that stops the background processes of the apps it is given.
 */
public class BoosterService extends Service {
    private final IBinder binder = new BoosterBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Hides the caller's button, stops the listed apps' background processes, then calls
     * onFinished on the main thread.
     */
    public void startBoosting(List<AppEntry> apps, final BoosterCallback callback) {
        // hideButton runs at once on the caller's thread, before any process is stopped.
        callback.hideButton();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (AppEntry app : apps) {
            activityManager.killBackgroundProcesses(app.getPackageName());
        }
        // Posting makes onFinished run on the main thread, and only after the current main-thread
        // task ends, even when startBoosting itself was called there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinished();
            }
        });
    }

    public class BoosterBinder extends Binder {
        /**
         * The binder hands the service object back directly, so this works only for clients in the
         * same process.
         */
        public BoosterService getService() {
            return BoosterService.this;
        }
    }

    public interface BoosterCallback {
        void onFinished();

        void hideButton();
    }
}
