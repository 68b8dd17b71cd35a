// Stand-in for AppLovin's AppLovinInterstitialAd: no ad is ever ready (no fill).
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {

    public static boolean isAdReadyToDisplay(Context context) {
        return false;
    }

    // Never ready, so there is nothing to show.
    public static void show(Context context) {
    }
}
