/*
 * Shows device memory and the Android version, a list of ad entries that slides in from below, and
 * three panels that ask for usage access, drawing over other apps and accessibility. newInstance
 * stores a title that a(Bundle) requires. Each grant button opens the matching system settings
 * screen. Every later x() call runs the three checks again, hides each granted panel and sets its
 * flag. Once all three flags are true, back() swaps the content for MainFragment2. onViewCreated
 * fills the memory and version texts, builds the ad list and then starts the slide-in.
 */
package com.galsatia.korov.android.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.NativeAd;
import com.galsatia.korov.android.R;
import com.galsatia.korov.android.ads.NativeAdLoader;
import com.galsatia.korov.android.helper.AccessibilityChecker;
import com.galsatia.korov.android.helper.AnimationHelper;
import com.galsatia.korov.android.helper.DisplayUtils;
import com.galsatia.korov.android.helper.SizeFormatter;
import com.galsatia.korov.android.ui.adapters.ResultInfoAdapter;
import com.galsatia.korov.android.web.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class FragmentForPermissions extends BaseFragment {

    @BindView(R.id.permissions1)
    RelativeLayout permissionLayout1;
    @BindView(R.id.permissions2)
    RelativeLayout permissionLayout2;
    @BindView(R.id.permissions3)
    RelativeLayout permissionLayout3;

    /**
     * x() sets each flag to true when its check passes and never resets it. A panel therefore
     * stays counted as granted for the life of this instance, even if its check would later fail.
     */
    private boolean usageAccessGranted, accessibilityGranted, overlayGranted;
    @BindView(R.id.ll_ads)
    protected RelativeLayout llAds;
    @BindView(R.id.tv_ram)
    protected TextView tvRam;
    @BindView(R.id.rl_boost)
    protected RelativeLayout rlBoost;
    @BindView(R.id.rv_ad)
    protected RecyclerView rvAd;
    @BindView(R.id.version)
    TextView versionDetected;
    private ResultInfoAdapter adapter;
    private boolean adsLoaded = false;

    /**
     * The title is kept under "str1", the same key a(Bundle) looks up.
     */
    public static FragmentForPermissions  newInstance (String title) {
        final Bundle args = new Bundle();
        args.putString("str1", title);
        FragmentForPermissions fragment = new FragmentForPermissions();
        fragment.g(args);

        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        final Bundle args = k();
        // With no bundle, or with one that lacks "str1", p().b() is called and title stays unset.
        // Both exits return early.
        if (args == null) {
            p().b();
            return;
        }
        if (args.containsKey("str1")) {
            this.title = args.getString("str1");
        } else {
            p().b();
            return;
        }
    }

    @OnClick(R.id.rl_back)
    protected void back() {
        // Puts a new MainFragment2 into R.id.main_fragment. Besides the back button, x() calls
        // this once all three permissions are granted.
        p().a().b(R.id.main_fragment, new MainFragment2()).b();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_for_permissions, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        long totalRam = getRamManager().getTotalMemory();
        long available = getRamManager().getAvailableMemory();
        // Memory reads as the total first and the available amount second, joined by a slash.
        tvRam.setText(SizeFormatter.formatSize(totalRam, 1, "") + "/" + SizeFormatter.formatSize(available, 1, ""));
        // Only API levels M, N, N_MR1, O and O_MR1 set the label, with both 7.x levels sharing one
        // text and both 8.x levels sharing another. Any other level keeps whatever text the layout
        // gives.
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.M:
                versionDetected.setText(" 6 Detected");
                break;
            case Build.VERSION_CODES.O:
                versionDetected.setText(" 8 Detected");
                break;
            case Build.VERSION_CODES.O_MR1:
                versionDetected.setText(" 8 Detected");
                break;
            case Build.VERSION_CODES.N:
                versionDetected.setText(" 7 Detected");
                break;
            case Build.VERSION_CODES.N_MR1:
                versionDetected.setText(" 7 Detected");
                break;
        }
        // setupAdList must run first, because it parks llAds one screen height down and the
        // entrance animation moves it from there.
        setupAdList();
        startEntranceAnimation();
    }
    @Override
    public void z() {
        super.z();
    }

    @Override
    public void x() {
        super.x();
        // Each check is repeated on every call, so coming back from a settings screen hides the
        // panel the user has just granted.
        if (isUsageAccessGranted()) {
            permissionLayout1.setVisibility(View.GONE);
            usageAccessGranted = true;
        }
        if (isOverlayPermissionGranted()) {
            permissionLayout2.setVisibility(View.GONE);
            overlayGranted = true;
        }
        if (isAccessibilityEnabled()) {
            permissionLayout3.setVisibility(View.GONE);
            accessibilityGranted = true;
        }
        // Example: usage access and overlay were granted on an earlier call and accessibility is
        // enabled now, so all three flags are true and back() leaves this screen.
        if (usageAccessGranted && overlayGranted && accessibilityGranted){
            back();
        }
    }

    @OnClick(R.id.grant_access1)
    void grantAccess1() {
        // NO_HISTORY keeps the usage access settings screen out of the back stack once the user
        // leaves it. The request code is 1.
        startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY), 1);
    }
    @OnClick(R.id.grant_access2)
    void grantAccess2() {
        // The "package:" URI points the overlay settings screen at this app's own entry.
        a(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + n().getPackageName())));
    }
    @OnClick(R.id.grant_access3)
    void grantAccess3() {
        a(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    private void setupAdList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(m());
        rvAd.setLayoutManager(layoutManager);
        rvAd.setHasFixedSize(false);

        adsLoaded = false;

        adapter = new ResultInfoAdapter();
        adapter.setLargeSpacing(true);
        // Tapping an entry opens its link with ACTION_VIEW when some activity can handle it.
        // Otherwise a long toast says that none can.
        adapter.setListener(new ResultInfoAdapter.OnAppClickListener() {
            @Override
            public void onAppClick(AppInfo appInfo) {
                Uri address = Uri.parse(appInfo.link);
                Intent openLink = new Intent(Intent.ACTION_VIEW, address);
                if (openLink.resolveActivity(n().getPackageManager()) != null) {
                    a(openLink);
                } else {
                    Toast.makeText(n(), "No Intent available to handle action", Toast.LENGTH_LONG).show();
                }
            }
        });
        rvAd.setAdapter(adapter);
        List<AppInfo> list = new ArrayList<>();

        // The loader is created once and kept in adController, so later calls reuse it and any ad
        // it already holds.
        if (adController == null) {
            adController = new NativeAdLoader(m());
        }

        NativeAd nativeAd = adController.getNativeAd();
        if (nativeAd != null) {
            AppInfo nativeAdInfo = new AppInfo();
            nativeAdInfo.nativeAd = nativeAd;
            // The native ad is listed only when nativeAd.isAdLoaded() is true. The AdMob entry is always
            // appended, so the list holds one or two items.
            if (nativeAd.isAdLoaded()) {
                list.add(nativeAdInfo);
            }
        }

        AppInfo admobAdInfo = new AppInfo();
        admobAdInfo.isAdmob = true;
        list.add(admobAdInfo);

        adapter.setApps(list);

        // The ad container starts a full screen height below its place and stays hidden until
        // animateLayoutIn moves it.
        llAds.setTranslationY(DisplayUtils.getScreenHeight(m()));
    }

    private void startEntranceAnimation() {
        animateLayoutIn();
    }

    private void animateLayoutIn() {
        // The screen height and 1200 are passed to AnimationHelper for llAds, and the accelerate
        // interpolator makes the motion speed up as it goes.
        ObjectAnimator animator = AnimationHelper.createTranslationAnimator(llAds, DisplayUtils.getScreenHeight(m()), 1200);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!s()) {
                }
            }
        });
        animator.start();
    }
    private boolean isAccessibilityEnabled() {
        return AccessibilityChecker.isAccessibilityEnabled(m());
    }

    private boolean isOverlayPermissionGranted() {
        // No runtime overlay grant exists below M, so there it counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return Settings.canDrawOverlays(n());
        }
    }
    private boolean isUsageAccessGranted() {
        // Up to and including M the check is skipped and access counts as granted. Later levels
        // ask hasUsageStatsPermission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return true;
        } else {
            return hasUsageStatsPermission(n());
        }
    }
    /**
     * Reads the usage-stats app op for this app's uid and package. MODE_ALLOWED means granted, and
     * any other mode except MODE_DEFAULT means not granted; for example, MODE_IGNORED gives false.
     * Below LOLLIPOP the answer is always false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasUsageStatsPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());
            boolean granted = mode == AppOpsManager.MODE_ALLOWED;

            // With the default mode the decision falls back to the runtime permission
            if (mode == AppOpsManager.MODE_DEFAULT) {
                granted = (context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS)
                        == PackageManager.PERMISSION_GRANTED);
            }

            return granted;
        } else {
            return false;
        }
    }
}
