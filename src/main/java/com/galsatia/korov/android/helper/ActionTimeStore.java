/*
 * Static wrappers over one private SharedPreferences file. Each setter writes one key with apply,
 * which updates the in-memory values at once and saves to disk in the background. Each getter
 * reads its key with a fixed default. Differently named pairs, such as saveTaskCleanTime and
 * getLastTasksTime, match up by sharing a key constant.
 */
package com.galsatia.korov.android.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's small state in one preferences file: action times, first-run data, the junk
 * message and the ad settings. Names that mean one value share one key.
 */
public class ActionTimeStore {

    /**
     * File name. Renaming it, or any key below, leaves stored values unread.
     */
    private static final String PREFS = "action_time_store";
    /**
     * Read with a default of true, so a fresh install counts as a first run until
     * setFirstRun(false) is called.
     */
    private static final String FIRST_RUN = "first_run";
    private static final String SPEED_PERCENT = "speed_percent";
    /**
     * Times are stored exactly as given; each time getter returns 0 when nothing has been saved.
     */
    private static final String RATE_TIME = "rate_time";
    private static final String BOOST_TIME = "boost_time";
    private static final String CLEAN_TIME = "clean_time";
    private static final String TASKS_TIME = "tasks_time";
    private static final String SPEED_UP_TIME = "speed_up_time";
    private static final String OPTIMIZE_TIME = "optimize_time";
    private static final String OPTIMIZED = "optimized";
    private static final String CLEANED_JUST_NOW = "cleaned_just_now";
    private static final String JUNK_MESSAGE = "junk_message";
    private static final String FB_PLACEMENT = "fb_placement";
    private static final String FB_PLACEMENT_LOADED = "fb_placement_loaded";
    private static final String AD_NETWORK = "ad_network";

    /**
     * Fetched on every call. The platform keeps one instance per file name within the process, so
     * every call sees the same values.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isFirstRun(Context context) {
        return prefs(context).getBoolean(FIRST_RUN, true);
    }

    public static void setFirstRun(Context context, boolean firstRun) {
        // apply returns before the write reaches disk, but a read right after it in this process
        // already sees the new value.
        prefs(context).edit().putBoolean(FIRST_RUN, firstRun).apply();
    }

    public static void saveSpeedPercent(Context context, int value) {
        prefs(context).edit().putInt(SPEED_PERCENT, value).apply();
    }

    public static int getSpeedPercent(Context context) {
        // 0 until a value is saved.
        return prefs(context).getInt(SPEED_PERCENT, 0);
    }

    public static void saveRateTime(Context context, long time) {
        prefs(context).edit().putLong(RATE_TIME, time).apply();
    }

    public static long getRateTime(Context context) {
        return prefs(context).getLong(RATE_TIME, 0);
    }

    public static void saveBoostTime(Context context, long time) {
        prefs(context).edit().putLong(BOOST_TIME, time).apply();
    }

    public static long getLastBoostTime(Context context) {
        return prefs(context).getLong(BOOST_TIME, 0);
    }

    public static void saveCleanTime(Context context, long time) {
        prefs(context).edit().putLong(CLEAN_TIME, time).apply();
    }

    public static long getLastCleanTime(Context context) {
        return prefs(context).getLong(CLEAN_TIME, 0);
    }

    public static void saveTaskCleanTime(Context context, long time) {
        prefs(context).edit().putLong(TASKS_TIME, time).apply();
    }

    public static long getLastTasksTime(Context context) {
        return prefs(context).getLong(TASKS_TIME, 0);
    }

    public static void saveSpeedUpTime(Context context, long time) {
        prefs(context).edit().putLong(SPEED_UP_TIME, time).apply();
    }

    public static void setLastOptimizedTime(Context context, long time) {
        prefs(context).edit().putLong(OPTIMIZE_TIME, time).apply();
    }

    /**
     * @return the last optimization time, or -1 when none was recorded
     */
    public static long getLastOptimizeTime(Context context) {
        // The default is -1 rather than 0, so "never optimized" differs from a stored time of 0.
        return prefs(context).getLong(OPTIMIZE_TIME, -1);
    }

    public static void setOptimized(Context context, boolean optimized) {
        prefs(context).edit().putBoolean(OPTIMIZED, optimized).apply();
    }

    public static void setCleanedJustNow(Context context, boolean cleaned) {
        prefs(context).edit().putBoolean(CLEANED_JUST_NOW, cleaned).apply();
    }

    public static boolean isCleanedJustNow(Context context) {
        // False until something calls setCleanedJustNow(true).
        return prefs(context).getBoolean(CLEANED_JUST_NOW, false);
    }

    /**
     * Takes the message first and the context second, unlike the other setters.
     */
    public static void setJunkFilesFoundText(String message, Context context) {
        prefs(context).edit().putString(JUNK_MESSAGE, message).apply();
    }

    public static String getJunkFilesFoundText(Context context) {
        // Empty when nothing is stored.
        return prefs(context).getString(JUNK_MESSAGE, "");
    }

    public static void setFbPlacement(Context context, String placement) {
        prefs(context).edit().putString(FB_PLACEMENT, placement).apply();
    }

    public static String getFacebookPlacement(Context context) {
        // Empty when nothing is stored; NativeAdLoader then falls back to its built-in placement.
        return prefs(context).getString(FB_PLACEMENT, "");
    }

    public static void setFbPlacementLoaded(Context context, boolean loaded) {
        prefs(context).edit().putBoolean(FB_PLACEMENT_LOADED, loaded).apply();
    }

    public static boolean isFbPlacementLoaded(Context context) {
        // False until setFbPlacementLoaded(true) is called.
        return prefs(context).getBoolean(FB_PLACEMENT_LOADED, false);
    }

    /**
     * @return the ad network chosen for the ad screen, 0 (the default mix) when none is set
     */
    public static int getAdNetwork(Context context) {
        return prefs(context).getInt(AD_NETWORK, 0);
    }

    /**
     * The promo ad shown by the ad screen; each value is null until one is stored.
     */
    public static class AdData {
        /**
         * These share the outer file, so their names must not clash with the outer keys.
         */
        private static final String TITLE = "ad_title";
        private static final String DESCRIPTION = "ad_description";
        private static final String LINK = "ad_link";
        private static final String ICON_URL = "ad_icon_url";
        private static final String IMAGE_URL = "ad_image_url";

        public static String getTitle(Context context) {
            return prefs(context).getString(TITLE, null);
        }

        public static String getDescription(Context context) {
            return prefs(context).getString(DESCRIPTION, null);
        }

        public static String getLink(Context context) {
            return prefs(context).getString(LINK, null);
        }

        public static String getIconUrl(Context context) {
            return prefs(context).getString(ICON_URL, null);
        }

        public static String getImageUrl(Context context) {
            return prefs(context).getString(IMAGE_URL, null);
        }
    }
}
