/*
 * Bound service that runs in the app's own process. A client gets it through LocalBinder and calls
 * startCleaning, which deletes on the calling thread and then reports completion through
 * CleanCallback on the main thread.
 */
package com.galsatia.korov.android.device.storage;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.galsatia.korov.android.device.ram.AppEntry;

import java.util.List;

/**
 * Local bound service that deletes the readable cache folders of the apps it is given.
 */
public class CleanCacheService extends Service {
    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Deletes the listed apps' cache folders, then calls onFinished on the main thread.
     */
    public void startCleaning(List<AppEntry> apps, final CleanCallback callback) {
        // Each package maps to its folder under external storage. CacheDeleter.delete passes over
        // folders that are missing or unreadable without throwing.
        for (AppEntry app : apps) {
            CacheDeleter.delete(JunkScanner.getCacheDir(app.getPackageName()));
        }
        // Posted, so onFinished comes after the current main-thread task even when startCleaning
        // was called from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinished();
            }
        });
    }

    public class LocalBinder extends Binder {
        public CleanCacheService getService() {
            return CleanCacheService.this;
        }
    }

    public interface CleanCallback {
        void onFinished();
    }
}
