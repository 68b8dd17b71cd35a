/*
 * Runs a home screen that gates boost and clean on usage-stats, overlay and accessibility
 * permissions, opens the junk screen once storage permission is held, and shows ads. Each
 * navigating action sets actionLocked; unlockActions (called from e()) and the three
 * permission-event handlers clear it. Permission events arrive over EventBus, registered in
 * onAttach and dropped in d(); accepted answers open the matching system settings page. Tapping
 * ad_tree covers the screen, sprays confetti and loads a native ad whose card slides up on
 * arrival. e() fetches a remote ad placement, and x() reports when the last optimization ran.
 */
package com.galsatia.korov.android.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import retrofit2.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.galsatia.korov.android.R;
import com.galsatia.korov.android.helper.AccessibilityChecker;
import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.helper.DisplayUtils;
import com.galsatia.korov.android.helper.events.AccessibilityPermissionEvent;
import com.galsatia.korov.android.helper.events.OverlayPermissionEvent;
import com.galsatia.korov.android.helper.events.UsageAccessEvent;
import com.galsatia.korov.android.ui.fragment.dialogs.DialogAccessibilityPermission;
import com.galsatia.korov.android.ui.fragment.dialogs.DialogPermission;
import com.galsatia.korov.android.ui.fragment.dialogs.DialogPermissionCanOverlay;
import com.galsatia.korov.android.web.AdsApiClient;
import com.galsatia.korov.android.web.model.ScheduleTimeAd;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment2 extends BaseFragment {

    /**
     * Set by boost, clean, topApps and speedUp before acting; cleared only in unlockActions and
     * the three onMessageEvent handlers.
     */
    private boolean actionLocked;
    /**
     * Replaced on each loadNativeAd call; the listener reads this field, not the ad passed to its
     * callbacks.
     */
    private NativeAd nativeAd;
    /**
     * True from an ad_tree tap until the card is closed or the ad fails to load; stops a second
     * load from starting.
     */
    private boolean adShowing = false;

    @BindView(R.id.view_konfetti)
    KonfettiView konfettiView;
    @BindView(R.id.ad_main)
    LinearLayout adMain;
    @BindView(R.id.last_boost_text)
    TextView lastBoostTimeText;
    @BindView(R.id.junk_files_found)
    TextView junkFilesFound;
    @BindView(R.id.cleaned_just_now)
    TextView cleanedJustNow;
    @BindView(R.id.black_overlay)
    View blackOverlay;
    @BindView(R.id.close_ad)
    ImageView closeAd;
    @BindView(R.id.adMobView)
    AdView adMobView;
    @BindView(R.id.oracle1)
    ImageView oracle1;
    @BindView(R.id.oracle2)
    ImageView oracle2;
    @BindView(R.id.ad_container)
    RelativeLayout adMainContainer;

    /**
     * Moves the card up by screenHeight + 100 minus 180 dp from where showAd placed it; e.g. with
     * screenHeight 1920 and dpToPx(180) returning 540, translationY falls by 1480 px over 700 ms.
     * The close button appears only when the slide ends.
     */
    private void showAdCard() {
        adMain.setVisibility(View.VISIBLE);
        int screenHeight = DisplayUtils.getScreenHeight(m());

        ObjectAnimator anim = ObjectAnimator.ofFloat(adMain, View.TRANSLATION_Y, adMain.getTranslationY(), adMain.getTranslationY() - screenHeight - 100 + DisplayUtils.dpToPx(180, m()))
                .setDuration(700);
        anim.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                closeAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    @OnClick(R.id.close_ad)
    protected void closeAd() {
        // Hiding all three views and clearing adShowing lets the next ad_tree tap run the whole
        // sequence again.
        blackOverlay.setVisibility(View.GONE);
        adMain.setVisibility(View.GONE);
        closeAd.setVisibility(View.GONE);
        adShowing = false;
    }


    private void loadNativeAd() {
        final Context context = m();
        String placement;
        // A placement stored from the remote fetch in e() takes precedence; an empty stored value
        // falls back to the fb_after string resource.
        if (ActionTimeStore.getFacebookPlacement(context).isEmpty()) {
            placement = context.getResources().getString(R.string.fb_after);
        } else placement = ActionTimeStore.getFacebookPlacement(context);

        nativeAd = new NativeAd(context, placement);

        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // On failure the overlay is removed and adShowing is reset, so the card is never
                // shown and a later tap can try again.
                blackOverlay.setVisibility(View.GONE);
                adShowing = false;
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

                // Clears any earlier view binding before this ad is bound to the card's views.
                if (nativeAd != null) nativeAd.unregisterView();
                TextView nativeAdTitle = adMainContainer.findViewById(R.id.ad_title);
                TextView nativeAdBody = adMainContainer.findViewById(R.id.ad_title_description);
                ImageView nativeAdImage = adMainContainer.findViewById(R.id.ad_title_image);
                Button nativeAdCallToAction = adMainContainer.findViewById(R.id.ad_action_button);
                FrameLayout adChoicesContainer = adMainContainer.findViewById(R.id.container_ad_choices);
                MediaView nativeAdMedia = adMainContainer.findViewById(R.id.native_ad_media);

                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdImage);

                nativeAdMedia.setNativeAd(nativeAd);

                com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(context, nativeAd, true);
                // The container is emptied first so that repeated loads do not stack several
                // AdChoices views.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adChoicesView);

                // Only the call-to-action button is registered for interaction.
                if (nativeAd != null) nativeAd.registerViewForInteraction(nativeAdCallToAction);

                // The card slides into view only after its content has been filled.
                showAdCard();

            }
        });

        // Loading is asynchronous; the outcome arrives in onError or onAdLoaded above.
        nativeAd.loadAd();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needed for the three onMessageEvent handlers; the matching unregister is in d().
        EventBus.getDefault().register(this);
    }

    @Override
    public void d() { //stop listening event bus
        EventBus.getDefault().unregister(this);
        super.d();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main2, container, false);
        // Binding must come before the banner load and the overlay listener, which both use bound
        // fields.
        ButterKnife.bind(this, view);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The banner loads once per created view, separately from the native ad flow.
        adMobView.loadAd(adRequest);
        // An empty click listener makes the overlay clickable, so taps on it are consumed and do
        // not reach the buttons beneath while it is visible.
        blackOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //do nothing
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void e() {
        super.e();

        final Context context = m();
        // The remote placement is requested on every e() call until a non-blank slot has been
        // stored.
        if (!ActionTimeStore.isFbPlacementLoaded(context)) {
            String country = DisplayUtils.getCountry(context);
            // The requested file name is this app's package name followed by .json, sent together
            // with the device country.
            String json = context.getPackageName() + ".json";

            retrofit2.Call<ScheduleTimeAd> call = AdsApiClient.getService().getScheduleTimeAd(json, country);
            call.enqueue(new retrofit2.Callback<ScheduleTimeAd>() {
                @Override
                public void onResponse(retrofit2.Call<ScheduleTimeAd> call, Response<ScheduleTimeAd> response) {
                    if (response.isSuccessful()) {
                        ScheduleTimeAd ad = response.body();
                        // Only a non-null body with a non-blank fb_slot is stored and flagged as
                        // loaded. An HTTP error, a blank slot or onFailure leaves the flag false,
                        // so the next e() tries again.
                        if (ad != null && ad.fb_slot != null && !ad.fb_slot.trim().isEmpty()) {
                            ActionTimeStore.setFbPlacement(context, ad.fb_slot);
                            ActionTimeStore.setFbPlacementLoaded(context, true);
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ScheduleTimeAd> call, Throwable t) {
                }
            });
        }

        // Runs whether or not the request is made and without waiting for its callback, so the
        // buttons unlock at once.
        unlockActions();
    }

    @Override
    public void x() {
        super.x();

        // A value of -1 means no optimization time has been stored, and the whole status block is
        // skipped.
        long lastBoost = ActionTimeStore.getLastOptimizeTime(m());
        if (lastBoost == -1) {
            lastBoostTimeText.setVisibility(View.GONE);
        } else {
            // Integer division by 86,400,000 ms counts whole days; e.g. 36 hours ago is
            // 129,600,000 ms, giving 1, while anything under 24 hours gives 0 and takes the today
            // branch.
            int days = (int) ((System.currentTimeMillis() - lastBoost) / (1000 * 60 * 60 * 24)); //today minus last boost
            if (days > 0) {
                lastBoostTimeText.setText(String.format(a(R.string.last_boost_time), String.valueOf(days))); // x is days
                lastBoostTimeText.setVisibility(View.VISIBLE);
            } else {
                // The cleaned-just-now notice shows once: the flag is cleared right after display,
                // so the next x() shows the today text instead.
                if (ActionTimeStore.isCleanedJustNow(m())) {
                    lastBoostTimeText.setVisibility(View.GONE);
                    cleanedJustNow.setVisibility(View.VISIBLE);
                    ActionTimeStore.setCleanedJustNow(m(), false); //reset
                } else {
                    lastBoostTimeText.setText(a(R.string.last_boost_time_today));
                    lastBoostTimeText.setVisibility(View.VISIBLE);
                    cleanedJustNow.setVisibility(View.GONE);
                }
            }

            // The junk-files text is set and shown only when a last optimization time exists and
            // the stored text is non-empty.
            if (!ActionTimeStore.getJunkFilesFoundText(m()).isEmpty()) {
                junkFilesFound.setText(ActionTimeStore.getJunkFilesFoundText(m()));
                junkFilesFound.setVisibility(View.VISIBLE);
            }
        }

        // Both animations start together on every x(), one on each oracle image.
        Animation anim1 = AnimationUtils.loadAnimation(m(), R.anim.from_alpha);
        Animation anim2 = AnimationUtils.loadAnimation(m(), R.anim.to_alpha);

        oracle1.startAnimation(anim1);
        oracle2.startAnimation(anim2);
    }

    private void unlockActions() {
        actionLocked = false;
    }

    @OnClick(R.id.ad_tree)
    protected void showAd() {

        // The guard keeps a second tap from starting another load while the overlay is up.
        if (!adShowing) {
            adShowing = true;
            int screenHeight = DisplayUtils.getScreenHeight(m());
            // Places the card 100 px below the screen height so that showAdCard slides it up from
            // off-screen.
            adMain.setY(screenHeight + 100);
            blackOverlay.setVisibility(View.VISIBLE);

            // Confetti streams at 200 particles per second for 2500 ms from a line just above the
            // view that reaches 50 px past each side; each particle lives 1500 ms and fades out.
            konfettiView.build().addColors(new int[]{Color.YELLOW, Color.RED, Color.BLUE})
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 5f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(1500L)
                    .addShapes(Shape.RECT, Shape.CIRCLE)
                    .addSizes(new nl.dionsegijn.konfetti.models.Size(9, 9f))
                    .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                    .streamFor(200, 2500L);

            // The card is filled and shown only from onAdLoaded; until then the user sees the
            // overlay and the confetti.
            loadNativeAd();
        }
    }

    @OnClick(R.id.optimize_boost)
    protected void boost() {
        if (!actionLocked) {
            actionLocked = true;
            // The checks short-circuit in order, so only the first missing permission shows its
            // dialog. On any failure actionLocked stays set until a permission event or e() clears
            // it.
            if (checkUsageAccess() && checkOverlayPermission() && checkAccessibilityPermission()) {
                p().a().b(R.id.main_fragment, new BoostFragment()).a((String) null).c();
            }
        }
    }

    @OnClick(R.id.junk_cache_files)
    protected void junkCache() {
        // The three junk entry points share openJunkScreen and, unlike the other actions, do not
        // use actionLocked.
        openJunkScreen();
    }

    @OnClick(R.id.cleaned_just_now)
    protected void cleanedJustNow() {
        openJunkScreen();
    }

    @OnClick(R.id.junk_files_found)
    protected void junkFilesFound() {
        openJunkScreen();
    }

    private void openJunkScreen() {
        // Without storage permission this tap only requests it; JunkFragment is not opened in the
        // same call.
        if (!hasStoragePermission()) {
            try {
                requestStoragePermission();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            p().a().b(R.id.main_fragment, new JunkFragment()).a((String) null).c();
    }

    public void requestStoragePermission() throws Exception {
        try {
            // Both storage permissions are requested together under request code 123. Any
            // exception is printed and rethrown to openJunkScreen, which catches it.
            android.support.v4.app.ActivityCompat.requestPermissions(n(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public boolean hasStoragePermission() {
        // Below Android 6 the method returns true without checking, since permissions there are
        // granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readResult = m().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeResult = m().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED;
        } else return true;
    }

    @OnClick(R.id.clean_cache)
    protected void clean() {
        if (!actionLocked) {
            actionLocked = true;
            // Accessibility is required only from Android 6 on; below that, the short-circuit
            // skips both the check and its dialog.
            if (checkUsageAccess() && checkOverlayPermission() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkAccessibilityPermission())) {

                    p().a().b(R.id.main_fragment, new CleanFragment()).a((String) null).c();

            }
        }
    }

    @OnClick(R.id.top_apps_ll)
    protected void topApps() {
        if (!actionLocked) {
            actionLocked = true;
            // Top apps opens without any permission check.
            p().a().b(R.id.main_fragment, new TopAppsFragment()).a((String) null).c();
        }
    }

    @OnClick(R.id.speed_up_ll)
    protected void speedUp() {
        if (!actionLocked) {
            actionLocked = true;
            // Speed up opens MainFragment, the gauge screen, which runs its own usage-access check
            // on its buttons.
            p().a().b(R.id.main_fragment, new MainFragment()).a((String) null).c();
        }
    }

    private boolean checkUsageAccess() {
        boolean result = true;
        // The usage-access check runs only when SDK_INT is above M; on older versions the method
        // returns true.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (!hasUsageStatsAccess(n())) {
                Log.e("MyTest", "Hasn't PermissionEvent");
                p().a().a(R.id.main_fragment, new DialogPermission()).b();
                result = false;
            } else Log.e("MyTest", "Has PermissionEvent, all ok");
        } else Log.e("MyTest", "Not Android 8, all ok");
        return result;
    }


    /**
     * Same check as MainFragment.hasUsageStatsAccess: the GET_USAGE_STATS app-op, falling back to
     * the PACKAGE_USAGE_STATS permission when the mode is MODE_DEFAULT, and false below Lollipop.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasUsageStatsAccess(Context context) {
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppOpsManager appOps = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);

            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());

            if (mode == AppOpsManager.MODE_DEFAULT) {
                // check for particular permission
                granted = context.checkCallingOrSelfPermission(
                        Manifest.permission.PACKAGE_USAGE_STATS)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                granted = mode == AppOpsManager.MODE_ALLOWED;
            }

            Log.e("Grant", String.valueOf(granted));
        }
        return granted;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UsageAccessEvent event) {
        // Unlocks actions whatever the answer; unlike MainFragment, a declined request shows no
        // message.
        actionLocked = false;
        if (event.accepted)
            startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY), 1);
    }

    private boolean checkOverlayPermission() {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Settings.canDrawOverlays exists only from Android 6, which is why the check sits
            // behind the M test; older versions pass.
            if (!Settings.canDrawOverlays(n())) {
                Log.e("Permission", "Can't Draw");
                p().a().a(R.id.main_fragment, new DialogPermissionCanOverlay()).b();
                result = false;
            } else Log.e("Permission", "Can Draw");
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OverlayPermissionEvent event) {
        actionLocked = false;
        if (event.accepted) {
            // The package: URI opens the overlay settings page for this app specifically.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + n().getPackageName()));
            a(intent);
        }
    }

    private boolean checkAccessibilityPermission() {
        boolean result;
        // There is no version test here, so a caller that needs one must apply it first, as clean
        // does.
        if (AccessibilityChecker.isAccessibilityEnabled(m())) {
            Log.e("Permission", "Accessibility IS Set");
            result = true;
        } else {
            Log.e("Permission", "Accessibility Not Set");
            p().a().a(R.id.main_fragment, new DialogAccessibilityPermission()).b();
            result = false;
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccessibilityPermissionEvent event) {
        // Unlocks actions whatever the answer; only an accepted answer opens the system settings
        // page.
        actionLocked = false;
        if (event.accepted) {
            //Accessibility page
            a(new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS));
        }
    }
}
