/*
 * Shows the result screen: it receives a title, subtitle and detail as fragment arguments and
 * picks which panel to show by comparing the title with the boost and clean strings. It then fills
 * the text views, loads an ad list into a RecyclerView and starts scale and slide-in animations.
 * Data flows from newInstance to a(Bundle) to onViewCreated, which calls setupAdapter before
 * fillTextAndAnimate. Views are bound by ButterKnife in onCreateView, so every view access in
 * onViewCreated depends on that bind having run first.
 */
package com.galsatia.korov.android.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.NativeAd;
import com.galsatia.korov.android.R;
import com.galsatia.korov.android.ads.NativeAdLoader;
import com.galsatia.korov.android.helper.AnimationHelper;
import com.galsatia.korov.android.helper.DisplayUtils;
import com.galsatia.korov.android.helper.SizeFormatter;
import com.galsatia.korov.android.ui.adapters.ResultInfoAdapter;
import com.galsatia.korov.android.web.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class ResultFragment extends BaseFragment {

    private boolean adLoaded = false;
    private ResultInfoAdapter adapter;
    @BindView(R.id.tv_name)
    protected TextView tvName;
    @BindView(R.id.tv_string_3)
    protected TextView tv_string_3;
    @BindView(R.id.tv_string_4)
    protected TextView tv_string_4;
    @BindView(R.id.rv_ad)
    protected RecyclerView rvAd;
    @BindView(R.id.ll_ads)
    protected RelativeLayout llAds;
    @BindView(R.id.img_rocket)
    protected ImageView imgRocket;
    @BindView(R.id.ll_text)
    protected LinearLayout llText;
    @BindView(R.id.tv_size)
    protected TextView tvSize;
    @BindView(R.id.tv_sign)
    protected TextView tvSign;
    @BindView(R.id.tv_ram)
    protected TextView tvRam;
    @BindView(R.id.tv_sign_cache)
    protected TextView tvSignCache;
    @BindView(R.id.tv_size_cache)
    protected TextView tvSizeCache;
    @BindView(R.id.rl_clean)
    protected RelativeLayout rlClean;
    @BindView(R.id.rl_boost)
    protected RelativeLayout rlBoost;

    /**
     * Arguments are stored under shifted keys: subtitle goes to "str3" and detail to "str4".
     * a(Bundle) reads the same keys, so both places must change together.
     */
    public static ResultFragment newInstance(String title, String subtitle, String detail) {
        final Bundle args = new Bundle();
        // "str1" is the only key a(Bundle) checks. Without it, the fragment calls p().b() instead
        // of reading the other two values.
        args.putString("str1", title);
        args.putString("str3", subtitle);
        args.putString("str4", detail);

        final ResultFragment fragment = new ResultFragment();
        fragment.g(args);

        return fragment;
    }

    @Override
    public void a( Bundle savedInstanceState ) {
        super.a(savedInstanceState);

        // With no arguments, or arguments lacking "str1", p().b() is called and title, subtitle
        // and detail keep their previous values. A null subtitle or detail under "str3" or "str4"
        // is stored as it is.
        final Bundle args = k();
        if (args == null) {
            p().b();
        } else {
            if (args.containsKey("str1")) {
                title = args.getString("str1");
                subtitle = args.getString("str3");
                detail = args.getString("str4");
            } else {
                p().b();
            }
        }
    }

    @OnClick(R.id.rl_back)
    protected void back() {
        p().b();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_result, container, false);
        // Fills the @BindView fields and the rl_back click handler. onViewCreated reads these
        // views directly, so this must happen before it runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The match is exact and case-sensitive against the string a(R.string.boost) returns. A
        // title that matches neither this nor the clean string leaves all four views at their
        // layout visibility.
        if(title.equals(a(R.string.boost))){
            llText.setVisibility(View.GONE);
            rlClean.setVisibility(View.GONE);
            rlBoost.setVisibility(View.VISIBLE);
            imgRocket.setVisibility(View.GONE);

            // Size and sign are hidden above API 23
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.M){
                tvSign.setVisibility(View.GONE);
                tvSize.setVisibility(View.GONE);
            }else{
                tvSize.setText(subtitle);
                tvSign.setText(detail);
            }
            // RAM is read once at view creation, so the text is a snapshot. It shows the two
            // formatted sizes joined by a slash, available first.
            long availableRam = getRamManager().getAvailableMemory();
            long totalRam = getRamManager().getTotalMemory();

            tvRam.setText(SizeFormatter.formatSize(availableRam,1,"")+"/"+SizeFormatter.formatSize(totalRam,1,""));

        }
        // This is a separate if, not an else-if, so both blocks would run if the boost and clean
        // strings were equal.
        if(title.equals(a(R.string.clean))){
            llText.setVisibility(View.GONE);
            rlClean.setVisibility(View.VISIBLE);
            rlBoost.setVisibility(View.GONE);
            imgRocket.setVisibility(View.GONE);

            tvSizeCache.setText(subtitle);
            tvSignCache.setText(detail);
        }

        // This runs for every title, after the visibility choices, so the animations start from
        // whichever panel was chosen.
        setupAdapter();
        fillTextAndAnimate();
    }

    @Override
    public void z() {
        super.z();
    }

    private void setupAdapter() {

        // A LinearLayoutManager built with only a context lays items out vertically.
        final LinearLayoutManager manager = new LinearLayoutManager(m());
        rvAd.setLayoutManager(manager);
        rvAd.setHasFixedSize(false);
        adLoaded = false;
        adapter = new ResultInfoAdapter();

        adapter.setListener(new ResultInfoAdapter.OnAppClickListener() {
            @Override
            public void onAppClick( AppInfo info ) {
                // resolveActivity is checked first, so a(intent) is only reached when some
                // activity can handle the link. Otherwise a long toast is shown.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.link));

                if (intent.resolveActivity(n().getPackageManager()) != null) {
                    a(intent);
                } else {
                    Toast.makeText(n(), "No Intent available to handle action", Toast.LENGTH_LONG).show();
                }
            }
        });
        rvAd.setAdapter(adapter);

        final List<AppInfo> apps = new ArrayList<>();

        // The loader is created on first need and reused on later calls.
        if(adController == null) {
            adController = new NativeAdLoader(m());
        }
        final NativeAd nativeAd = adController.getNativeAd();
        // The native ad entry is added only when an ad object exists and reports itself loaded.
        // The AdMob entry is always appended. The list therefore holds one or two items: with a
        // loaded native ad it holds two, native first.
        if(nativeAd != null) {
            final AppInfo naiveAdInfo = new AppInfo();
            naiveAdInfo.nativeAd = nativeAd;

            if(nativeAd.isAdLoaded())
                apps.add(naiveAdInfo);
        }

        final AppInfo admobAdInfo = new AppInfo();
        admobAdInfo.isAdmob = true;
        apps.add(admobAdInfo);

        adapter.setApps(apps);

        // llAds starts one screen height below its layout position, the same distance
        // animateEntrance passes to its translation animator.
        llAds.setTranslationY(DisplayUtils.getScreenHeight(m()));
    }

    private void fillTextAndAnimate() {
        tvName.setText(title);
        tv_string_3.setText(subtitle);
        tv_string_4.setText(detail);

        // Both panels scale from half size to full over 900 ms, whichever one onViewCreated made
        // visible.
        AnimationHelper.createScaleAnimator(llText, 0.5f, 1f).setDuration(900).start();
        AnimationHelper.createScaleAnimator(rlBoost, 0.5f, 1f).setDuration(900).start();

        animateEntrance();
    }

    private void animateEntrance() {
        // The ad panel's translation runs for 1200 ms with an accelerate interpolator, so it
        // starts slowly and speeds up toward the end.
        final ObjectAnimator adsAnimator = AnimationHelper.createTranslationAnimator(llAds, DisplayUtils.getScreenHeight(m()), 1200);
        adsAnimator.setInterpolator(new AccelerateInterpolator());
        adsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd( Animator animation ) {
                if (!s()) return;
            }
        });
        adsAnimator.start();

        // The rocket is moved one screen height down, then slides back to translationY 0 over the
        // same 1200 ms as the ads. For boost or clean titles it is GONE, so the motion is not
        // visible.
        imgRocket.setTranslationY(DisplayUtils.getScreenHeight(m()));
        imgRocket.animate().translationY(0).setDuration(1200).start();
    }
}
