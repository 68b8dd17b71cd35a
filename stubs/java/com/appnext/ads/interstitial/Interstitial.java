// Stand-in for Appnext's Interstitial: every load answers "no fill".
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {

    private OnAdError onAdError;

    public Interstitial(Context context, String placementId) {
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    // Never called back: no ad loads.
    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onAdError.adError("No Ads");
            }
        });
    }

    // Never loaded, so there is nothing to show.
    public void showAd() {
    }
}
