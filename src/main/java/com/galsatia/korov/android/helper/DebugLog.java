/*
 * Thin wrappers over android.util.Log at debug and error level; the one-argument form uses a fixed
 * tag.
 */
package com.galsatia.korov.android.helper;

import android.util.Log;

/**
 * Writes debug messages to the Android log.
 */
public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, Exception e) {
        // The exception is passed along too, so its stack trace is logged.
        Log.e(tag, e.getMessage(), e);
    }
}
