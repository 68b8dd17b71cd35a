/*
 * Binds the views of a MainFragment2 layout to the fragment's fields and wires click listeners
 * that call the fragment's handler methods, following the ButterKnife Unbinder pattern. The
 * constructor looks up each view in source by id and casts it to the field's type. It also keeps a
 * private reference to every view that received a click listener. unbind() undoes this: it nulls
 * the fragment's fields, detaches each listener through those kept references and finally drops
 * the target. The two methods must stay in step, so a view added to one needs matching lines in
 * the other.
 */
package com.galsatia.korov.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.galsatia.korov.android.R;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * T extends MainFragment2, so the same binding works for subclasses; it touches only fields and
 * methods they inherit.
 */
public class MainFragment2_ViewBinding<T extends MainFragment2> implements Unbinder {
    protected T target;
    /**
     * Click-target views are held here rather than read back from the target because six of the
     * nine have no field on the fragment. unbind() needs these references to remove their
     * listeners.
     */
    private View viewJunkFilesFound;
    private View viewCleanedJustNow;
    private View viewCloseAd;
    private View viewAdTree;
    private View viewOptimizeBoost;
    private View viewJunkCacheFiles;
    private View viewCleanCache;
    private View viewTopApps;
    private View viewSpeedUp;

    public MainFragment2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing from source or the view is not of the given class. A layout without one of
        // these ids therefore fails here, not later through a null field.
        target.oracle1 = Utils.findRequiredViewAsType(source, R.id.oracle1, "field 'oracle1'", ImageView.class);
        target.oracle2 = Utils.findRequiredViewAsType(source, R.id.oracle2, "field 'oracle2'", ImageView.class);
        target.lastBoostTimeText = Utils.findRequiredViewAsType(source, R.id.last_boost_text, "field 'lastBoostTimeText'", TextView.class);
        // junk_files_found is both a field and a click target. It is fetched once untyped, then
        // cast with castView, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.junk_files_found, "field 'junkFilesFound' and method 'junkFilesFound'");
        target.junkFilesFound = Utils.castView(view, R.id.junk_files_found, "field 'junkFilesFound'", TextView.class);
        viewJunkFilesFound = view;
        // DebouncingOnClickListener drops taps that arrive before it re-enables itself after a
        // previous tap, so a fast double tap calls junkFilesFound() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.junkFilesFound();
            }
        });
        view = Utils.findRequiredView(source, R.id.cleaned_just_now, "field 'cleanedJustNow' and method 'cleanedJustNow'");
        target.cleanedJustNow = Utils.castView(view, R.id.cleaned_just_now, "field 'cleanedJustNow'", TextView.class);
        viewCleanedJustNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleanedJustNow();
            }
        });
        target.konfettiView = Utils.findRequiredViewAsType(source, R.id.view_konfetti, "field 'konfettiView'", KonfettiView.class);
        // The looked-up View is assigned without a cast, so blackOverlay accepts a plain View.
        view = Utils.findRequiredView(source, R.id.black_overlay, "field 'blackOverlay'");
        target.blackOverlay = view;
        target.adMain = Utils.findRequiredViewAsType(source, R.id.ad_main, "field 'adMain'", LinearLayout.class);
        target.adMainContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adMainContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.close_ad, "field 'closeAd' and method 'closeAd'");
        target.closeAd = Utils.castView(view, R.id.close_ad, "field 'closeAd'", ImageView.class);
        viewCloseAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeAd();
            }
        });
        target.adMobView = Utils.findRequiredViewAsType(source, R.id.adMobView, "field 'adMobView'", AdView.class);
        // From here on, each view only carries a click handler and no fragment field receives it.
        // The view* field is therefore the only handle unbind() has on it.
        view = Utils.findRequiredView(source, R.id.ad_tree, "method 'showAd'");
        viewAdTree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAd();
            }
        });
        view = Utils.findRequiredView(source, R.id.optimize_boost, "method 'boost'");
        viewOptimizeBoost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.boost();
            }
        });
        view = Utils.findRequiredView(source, R.id.junk_cache_files, "method 'junkCache'");
        viewJunkCacheFiles = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.junkCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_cache, "method 'clean'");
        viewCleanCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clean();
            }
        });
        view = Utils.findRequiredView(source, R.id.top_apps_ll, "method 'topApps'");
        viewTopApps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topApps();
            }
        });
        view = Utils.findRequiredView(source, R.id.speed_up_ll, "method 'speedUp'");
        viewSpeedUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.speedUp();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The constructor always sets target and the last step of unbind() clears it. A second
        // call therefore fails here instead of dereferencing view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.oracle1 = null;
        target.oracle2 = null;
        target.lastBoostTimeText = null;
        target.junkFilesFound = null;
        target.cleanedJustNow = null;
        target.konfettiView = null;
        target.blackOverlay = null;
        target.adMain = null;
        target.adMainContainer = null;
        target.closeAd = null;
        target.adMobView = null;
        // The anonymous listeners capture target. Removing them before dropping each reference
        // stops these views from keeping the fragment reachable.
        viewJunkFilesFound.setOnClickListener(null);
        viewJunkFilesFound = null;
        viewCleanedJustNow.setOnClickListener(null);
        viewCleanedJustNow = null;
        viewCloseAd.setOnClickListener(null);
        viewCloseAd = null;
        viewAdTree.setOnClickListener(null);
        viewAdTree = null;
        viewOptimizeBoost.setOnClickListener(null);
        viewOptimizeBoost = null;
        viewJunkCacheFiles.setOnClickListener(null);
        viewJunkCacheFiles = null;
        viewCleanCache.setOnClickListener(null);
        viewCleanCache = null;
        viewTopApps.setOnClickListener(null);
        viewTopApps = null;
        viewSpeedUp.setOnClickListener(null);
        viewSpeedUp = null;
        // This is cleared last, so the guard above only trips once every field and listener has
        // been released.
        this.target = null;
    }
}
