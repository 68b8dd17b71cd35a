// Stand-in for Leadbolt's AppTracker: every module caching answers "no fill".
package com.apptracker.android.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apptracker.android.listener.AppModuleListener;

public class AppTracker {

    public static final boolean ENABLE_AUTO_CACHE = true;

    private static AppModuleListener moduleListener;

    public static void setModuleListener(AppModuleListener listener) {
        moduleListener = listener;
    }

    public static void startSession(Context context, String apiKey, boolean autoCache) {
    }

    public static void loadModuleToCache(Context context, final String placement) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                moduleListener.onModuleFailed(placement, "no fill", true);
            }
        });
    }

    // Nothing is ever cached, so there is nothing to show.
    public static void loadModule(Context context, String placement) {
    }
}
