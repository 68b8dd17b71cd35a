// Stand-in for Google Mobile Ads' InterstitialAd: every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 3: the SDK's ERROR_CODE_NO_FILL
                adListener.onAdFailedToLoad(3);
            }
        });
    }

    // Never loaded, so there is nothing to show.
    public void show() {
    }
}
