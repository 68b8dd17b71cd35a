/*
 * Loads a native ad asynchronously and keeps it once the SDK reports success. Callers poll
 * getNativeAd; after showing the ad they call markAdUsed, which clears it and starts the next
 * load, so at most one loaded ad is kept at a time.
 */
package com.galsatia.korov.android.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.galsatia.korov.android.R;
import com.galsatia.korov.android.helper.ActionTimeStore;

/**
 * Keeps one Facebook native ad loaded ahead for the screens that list it.
 */
public class NativeAdLoader {

    private final Context context;
    /**
     * Set only from onAdLoaded, so it stays null after an error and until the first load succeeds.
     */
    private NativeAd nativeAd;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    /**
     * Starts a load for the stored placement, or R.string.fb_after when none is stored. A failed
     * load leaves no ad.
     */
    public void load() {
        String placement = ActionTimeStore.getFacebookPlacement(context);
        if (placement.isEmpty()) placement = context.getString(R.string.fb_after);

        // A fresh ad object is made for each load. The final local lets the listener store exactly
        // the instance it was attached to.
        final NativeAd ad = new NativeAd(context, placement);
        ad.setAdListener(new AdListener() {
            @Override
            public void onError(Ad failed, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad loaded) {
                nativeAd = ad;
            }

            @Override
            public void onAdClicked(Ad clicked) {
            }

            @Override
            public void onLoggingImpression(Ad shown) {
            }
        });
        // Returns at once; the outcome arrives later through the listener.
        ad.loadAd();
    }

    /**
     * The loaded ad, or null while none is.
     */
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * The ad has been shown: lets it go and loads the next.
     */
    public void markAdUsed() {
        // Cleared before the reload, so getNativeAd returns null until the next ad arrives.
        nativeAd = null;
        load();
    }

    /**
     * Gives other code access to a shared loader without passing it around.
     */
    public interface AdLoaderProvider {

        NativeAdLoader getLoader();
    }
}
