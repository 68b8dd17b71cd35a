// Stand-in for Facebook Audience Network's NativeAd: every load answers "no fill", unless a test serves an ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class NativeAd implements Ad {

    private static Served testAd;

    private AdListener adListener;
    private Served ad;

    public NativeAd(Context context, String placementId) {
    }

    /**
     * For tests only: every later load serves this ad; a null title serves none again.
     */
    public static void serveForTest(String title, String body, String callToAction, String iconUrl, String imageUrl) {
        testAd = title == null ? null : new Served(title, body, callToAction, iconUrl, imageUrl);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads: the answer comes later on the main looper.
     */
    public void loadAd() {
        final Served served = testAd;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ad = served;
                // A load with no listener keeps its ad for later.
                if (adListener == null) return;
                if (served == null) {
                    // 1001: the SDK's "no fill" code
                    adListener.onError(NativeAd.this, new AdError(1001));
                } else {
                    adListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return ad != null;
    }

    public Image getAdIcon() {
        return ad == null ? null : ad.icon;
    }

    public Image getAdCoverImage() {
        return ad == null ? null : ad.image;
    }

    public String getAdTitle() {
        return ad == null ? null : ad.title;
    }

    public String getAdBody() {
        return ad == null ? null : ad.body;
    }

    public String getAdCallToAction() {
        return ad == null ? null : ad.callToAction;
    }

    /**
     * The social line: the stand-in's ads have none.
     */
    public String getAdSocialContext() {
        return null;
    }

    // The stand-in's ads have no click-through, so there are no clicks to follow.
    public void registerViewForInteraction(View view) {
    }

    public void unregisterView() {
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        if (image != null) {
            Glide.with(imageView.getContext()).load(image.getUrl()).into(imageView);
        }
    }

    public static class Image {

        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    private static class Served {

        final String title;
        final String body;
        final String callToAction;
        final Image icon;
        final Image image;

        Served(String title, String body, String callToAction, String iconUrl, String imageUrl) {
            this.title = title;
            this.body = body;
            this.callToAction = callToAction;
            icon = iconUrl == null ? null : new Image(iconUrl);
            image = imageUrl == null ? null : new Image(imageUrl);
        }
    }
}
