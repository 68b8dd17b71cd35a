/*
 * Static helpers that read display metrics, the configured locale and the active network from a
 * Context.
 */
package com.galsatia.korov.android.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Screen measures, unit conversion and a few device facts.
 */
public class DisplayUtils {

    public static float dpToPx(float dp, Context context) {
        // Density is pixels per dp, so 10 dp on a screen with density 2.0 gives 20 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        // In pixels, for the current configuration.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return the country code of the device's locale, for example "US"
     */
    public static String getCountry(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * @return the current time in milliseconds
     */
    public static long getDateMillis(Context context) {
        return System.currentTimeMillis();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
