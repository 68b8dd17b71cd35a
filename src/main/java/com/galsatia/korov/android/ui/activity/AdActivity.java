package com.galsatia.korov.android.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.adview.AppLovinInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galsatia.korov.android.R;
import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.helper.DebugLog;
import com.galsatia.korov.android.helper.DisplayUtils;
import com.galsatia.korov.android.web.BoosterClient;
import com.galsatia.korov.android.web.EmptyCallback;

import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rm.com.android.sdk.Rm;

public class AdActivity extends AppCompatActivity {

    @BindView(R.id.media_ad)
    protected MediaView mediaView;
    @BindView(R.id.img_big_pic)
    protected ImageView imgBigPic;
    @BindView(R.id.container_ad_choices_ad_activity)
    protected FrameLayout containerAdChoice;
    @BindView(R.id.img_icon_ad_activity)
    protected ImageView imgIconAd;
    @BindView(R.id.txt_title_ad_activity)
    protected TextView tvTitle;
    @BindView(R.id.txt_social_context_ad_activity)
    protected TextView tvSocialContext;
    @BindView(R.id.txt_description_ad_activity)
    protected TextView tvDescription;
    @BindView(R.id.txt_install)
    protected TextView tvInstall;
    @BindView(R.id.rl_ad_activity)
    protected RelativeLayout rlAdActivity;
    @BindView(R.id.progress_bar_ad)
    protected ProgressBar progressBar;

    private NativeAd nativeAd;
    private InterstitialAd interstitialAd;
    private boolean resumed;
    private boolean destroyed;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        Rm.a(this, getResources().getString(R.string.rev_mob_app_id));
        handler = new Handler();
        destroyed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingState();
        resumed = true;
        final int adType = ActionTimeStore.getAdNetwork(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resumed) {
                    // Picks the ad network configured for this launch
                    switch (adType) {
                        case 1:
                            if (new Random().nextInt(2) == 0) {
                                showFacebookNativeAd();
                            } else {
                                showAdMobInterstitial();
                            }
                            break;
                        case 2:
                            showFacebookNativeAd();
                            break;
                        case 3:
                            showAdMobInterstitial();
                            break;
                        case 4:
                            showPromoAd();
                            break;
                        case 5:
                            showAppLovinAd();
                            break;
                        case 7:
                            showLeadboltInAppAd();
                            break;
                        case 8:
                            showLeadboltRewardAd();
                            break;
                        case 9:
                            showAppNextAd();
                            break;
                        case 10:
                            showRevMobAd();
                            break;
                        default:
                            if (new Random().nextInt(2) == 0) {
                                showFacebookNativeAd();
                            } else {
                                showAdMobInterstitial();
                            }
                            break;
                    }
                }
            }
        }, 100);
    }

    private void showRevMobAd() {
        Rm.a(getResources().getString(R.string.rev_mob_placment), new rm.com.android.sdk.a_2.a_3() {
            @Override
            public void a() {
                Rm.a(AdActivity.this, getResources().getString(R.string.rev_mob_placment), new rm.com.android.sdk.a_2.b_2() {
                    @Override
                    public void b() {

                    }

                    @Override
                    public void c() {

                    }

                    @Override
                    public void a(String s) {
                        showAppLovinAd();
                    }

                    @Override
                    public void a() {
                        finish();
                    }
                });
            }

            @Override
            public void a(String s) {
                finish();
            }
        });
    }

    private void showAppNextAd() {
        final Interstitial interstitial = new Interstitial(this, getResources().getString(R.string.appnext));
        interstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {
                DebugLog.log("AppNextTag", "s = " + s);
                showRevMobAd();
            }
        });

        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String s) {
                finish();
                interstitial.showAd();
            }
        });
        interstitial.loadAd();
    }

    private void showLeadboltRewardAd() {
        loadLeadboltAd("reward");
    }

    private void showLeadboltInAppAd() {
        loadLeadboltAd("inapp");
    }

    private void loadLeadboltAd(final String placement) {
        AppTracker.setModuleListener(new AppModuleListener() {
            @Override
            public void onModuleLoaded(final String s) {
                DebugLog.log("AdActivityTag", "loaded");
            }

            @Override
            public void onModuleCached(String s) {
                AppTracker.loadModule(getApplicationContext(), placement);
                finish();
                DebugLog.log("AdActivityTag", "cached");
            }

            @Override
            public void onModuleFailed(String s, String s1, boolean b) {
                DebugLog.log("AdActivityTag", "s = " + s + " ; s1 = " + s1 + " ;b = " + b);
                showAppNextAd();
            }

            @Override
            public void onModuleClicked(String s) {
                DebugLog.log("AdActivityTag", "clicked");
            }

            @Override
            public void onModuleClosed(String s, boolean b) {
                DebugLog.log("AdActivityTag", "closed");
            }
        });
        AppTracker.startSession(this.getApplicationContext(), getResources().getString(R.string.leadbolt),
                AppTracker.ENABLE_AUTO_CACHE);
        AppTracker.loadModuleToCache(getApplicationContext(), placement);
    }

    private void showAppLovinAd() {
        if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
            AppLovinInterstitialAd.show(this);
        } else {
            showLeadboltInAppAd();
        }
    }

    private void showPromoAd() {
        final String title = ActionTimeStore.AdData.getTitle(this);
        final String description = ActionTimeStore.AdData.getDescription(this);
        final String link = ActionTimeStore.AdData.getLink(this);
        final String iconUrl = ActionTimeStore.AdData.getIconUrl(this);
        final String imageUrl = ActionTimeStore.AdData.getImageUrl(this);

        if (title != null && description != null && link != null && iconUrl != null && imageUrl != null) {
            tvTitle.setText(title);
            tvDescription.setText(description);
            rlAdActivity.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(link));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                    return false;
                }
            });

            Glide.with(this).load(imageUrl).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    DebugLog.log("AdReceiverTag", "e1 = " + e.getMessage());
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    hideLoadingState();
                    containerAdChoice.setVisibility(View.GONE);
                    imgBigPic.setVisibility(View.VISIBLE);
                    tvSocialContext.setVisibility(View.GONE);
                    return false;
                }
            }).into(imgBigPic);

            Glide.with(this).load(iconUrl).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    DebugLog.log("AdReceiverTag", "e2 = " + e.getMessage());
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    hideLoadingState();
                    containerAdChoice.setVisibility(View.GONE);
                    imgBigPic.setVisibility(View.VISIBLE);
                    tvSocialContext.setVisibility(View.GONE);
                    return false;
                }
            }).into(imgIconAd);
        } else {
            showAppLovinAd();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    private void showFacebookNativeAd() {
        if (ActionTimeStore.getFacebookPlacement(this).isEmpty()) {
            nativeAd = new NativeAd(this, getResources().getString(R.string.fb_after));
        } else {
            nativeAd = new NativeAd(this, ActionTimeStore.getFacebookPlacement(this));
        }
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                DebugLog.logError("AdActivityTag", new Exception("Facebook failed load. Code: " + adError.getErrorCode()));
                if (!destroyed) {
                    if (interstitialAd == null) {
                        showAppLovinAd();
                    } else {
                        showAppLovinAd();
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (!destroyed) {
                    hideLoadingState();
                    progressBar.setVisibility(View.GONE);
                    if (nativeAd != null) {
                        AdChoicesView adChoicesView = new AdChoicesView(AdActivity.this, nativeAd);
                        containerAdChoice.removeAllViews();
                        containerAdChoice.addView(adChoicesView);
                        containerAdChoice.setVisibility(View.GONE);
                        progressBar.setVisibility(View.INVISIBLE);

                        final String title = nativeAd.getAdTitle();
                        final NativeAd.Image adIcon = nativeAd.getAdIcon();
                        if (adIcon != null) {
                            Glide.with(AdActivity.this).load(adIcon.getUrl()).asBitmap().transform(new Transformation[]{
                                    new RoundedCornersTransformation(AdActivity.this,
                                            (int) DisplayUtils.dpToPx(8.0F, AdActivity.this), 0)}).into(imgIconAd);
                        }
                        final String socialContext = nativeAd.getAdSocialContext();
                        final String callToAction = nativeAd.getAdCallToAction();
                        final String descriptionText = nativeAd.getAdBody();

                        mediaView.setNativeAd(nativeAd);

                        if (!TextUtils.isEmpty(title)) {
                            tvTitle.setText(title);
                        }
                        if (!TextUtils.isEmpty(callToAction)) {
                            tvInstall.setText(callToAction);
                        }
                        if (!TextUtils.isEmpty(descriptionText)) {
                            tvDescription.setText(descriptionText);
                        } else {
                            tvDescription.setVisibility(View.INVISIBLE);
                        }
                        if (socialContext != null) {
                            tvSocialContext.setText(socialContext);
                        } else {
                            tvSocialContext.setVisibility(View.GONE);
                        }

                        nativeAd.registerViewForInteraction(findViewById(R.id.container_ad_activity));

                        if (resumed) {
                            reportAdImpression();
                            nativeAd = null;
                        }
                        if (ActionTimeStore.getFacebookPlacement(AdActivity.this).isEmpty()) {
                            nativeAd = new NativeAd(AdActivity.this, getResources().getString(R.string.fb_after));
                        } else {
                            nativeAd = new NativeAd(AdActivity.this, ActionTimeStore.getFacebookPlacement(AdActivity.this));
                        }
                        nativeAd.loadAd();
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        showLoadingState();
        progressBar.setVisibility(View.VISIBLE);
        nativeAd.loadAd();
    }

    private void reportAdImpression() {
        String postTitle = nativeAd.getAdTitle();
        NativeAd.Image postImage = nativeAd.getAdCoverImage();
        NativeAd.Image postIcon = nativeAd.getAdIcon();
        String postDescription = nativeAd.getAdBody();

        BoosterClient.getService().sendNotification(postTitle, postDescription, postIcon != null ? postIcon.getUrl() : "",
                postImage != null ? postImage.getUrl() : "", 1).enqueue(new EmptyCallback());
    }

    private void showAdMobInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        progressBar.setVisibility(View.VISIBLE);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onAdLoaded() {
                if (!destroyed) {
                    progressBar.setVisibility(View.INVISIBLE);
                    if (resumed) {
                        if (interstitialAd == null) {
                            showFacebookNativeAd();
                        } else {
                            interstitialAd.show();
                            interstitialAd = null;
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                DebugLog.logError("AdActivityTag", new Exception("AdMob failed load. Code: " + i));
                if (!destroyed) {
                    if (nativeAd == null) {
                        showFacebookNativeAd();
                    } else {
                        showAppLovinAd();
                    }
                }
            }
        });
        interstitialAd.loadAd(adRequest);
    }

    private void showLoadingState() {
        progressBar.setVisibility(View.VISIBLE);
        rlAdActivity.setVisibility(View.GONE);
    }

    private void hideLoadingState() {
        progressBar.setVisibility(View.GONE);
        rlAdActivity.setVisibility(View.VISIBLE);
    }
}
