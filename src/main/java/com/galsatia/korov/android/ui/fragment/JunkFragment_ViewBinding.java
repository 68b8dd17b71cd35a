/*
 * Wires the junk_fragment layout to JunkFragment. The constructor looks up each view in source,
 * stores it in the fragment's fields and attaches debounced click listeners that call the
 * fragment's handlers. The four category headers are looked up once and serve as both a field and
 * a click target. The back row and the junk button only get listeners. unbind reverses all of
 * this, and a second call throws.
 */
package com.galsatia.korov.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

/**
 * Keeps the target and each clicked view, so that unbind can later detach their listeners.
 */
public class JunkFragment_ViewBinding<T extends JunkFragment> implements Unbinder {
    /**
     * Cleared by unbind, and a null target means the bindings are already gone.
     */
    protected T target;

    private View viewTemporaryApps;

    private View viewLogFiles;

    private View viewCacheGarbage;

    private View viewDeprecatedApps;

    private View viewJunkButton;

    private View viewBack;

    /**
     * The required-view lookups fail when an id is missing from source. Their description strings
     * name the field or method that needed the view.
     */
    public JunkFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
        target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
        target.tvSelectedSize = Utils.findRequiredViewAsType(source, R.id.selected_size, "field 'tvSelectedSize'", TextView.class);
        target.selectedLayout = Utils.findRequiredViewAsType(source, R.id.selected_layout, "field 'selectedLayout'", RelativeLayout.class);
        View view;
        // One findRequiredView followed by castView means a single lookup feeds both the llFiles
        // field and the logFiles handler. The next three headers repeat this pattern.
        view = Utils.findRequiredView(source, R.id.ll_log_files_, "field 'llFiles' and method 'logFiles'");
        target.llFiles = Utils.castView(view, R.id.ll_log_files_, "field 'llFiles'", LinearLayout.class);
        viewLogFiles = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
        // then forwards to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logFiles();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_temporary_apps_, "field 'llTemporaryApps' and method 'temporartApps'");
        target.llTemporaryApps = Utils.castView(view, R.id.ll_temporary_apps_, "field 'llTemporaryApps'", LinearLayout.class);
        viewTemporaryApps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.temporartApps();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_deprecated_app_, "field 'llDeprecatedApps' and method 'deprecatedApps'");
        target.llDeprecatedApps = Utils.castView(view, R.id.ll_deprecated_app_, "field 'llDeprecatedApps'", LinearLayout.class);
        viewDeprecatedApps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deprecatedApps();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cache_garbage_, "field 'llCacheGarbage' and method 'cacheGarbage'");
        target.llCacheGarbage = Utils.castView(view, R.id.ll_cache_garbage_, "field 'llCacheGarbage'", LinearLayout.class);
        viewCacheGarbage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cacheGarbage();
            }
        });
        // The remaining category views are bound as plain fields with no listeners.
        target.tvCacheGarbage = Utils.findRequiredViewAsType(source, R.id.tv_cache_garbage, "field 'tvCacheGarbage'", TextView.class);
        target.prCacheGarbage = Utils.findRequiredViewAsType(source, R.id.pr_cache_garbage, "field 'prCacheGarbage'", ProgressBar.class);
        target.imgCacheGarbage = Utils.findRequiredViewAsType(source, R.id.check_cache_garbage, "field 'imgCacheGarbage'", ImageView.class);
        target.rvCacheApps = Utils.findRequiredViewAsType(source, R.id.rv_apps_cache, "field 'rvCacheApps'", RecyclerView.class);
        target.tvDepracetedApps = Utils.findRequiredViewAsType(source, R.id.tv_deprecated_apps, "field 'tvDepracetedApps'", TextView.class);
        target.prDepracetedApps = Utils.findRequiredViewAsType(source, R.id.pr_deprecated_apps, "field 'prDepracetedApps'", ProgressBar.class);
        target.imgDepracetedApps = Utils.findRequiredViewAsType(source, R.id.check_deprecated_apps, "field 'imgDepracetedApps'", ImageView.class);
        target.rvDepracetedApps = Utils.findRequiredViewAsType(source, R.id.rv_deprecated_apps, "field 'rvDepracetedApps'", RecyclerView.class);
        target.tvTemporarryFiles = Utils.findRequiredViewAsType(source, R.id.tv_temporary_apps, "field 'tvTemporarryFiles'", TextView.class);
        target.prTemporarryFiles = Utils.findRequiredViewAsType(source, R.id.pr_temporary_apps, "field 'prTemporarryFiles'", ProgressBar.class);
        target.imgTemporarryFiles = Utils.findRequiredViewAsType(source, R.id.check_temporary_apps, "field 'imgTemporarryFiles'", ImageView.class);
        target.rvTemporarryFiles = Utils.findRequiredViewAsType(source, R.id.rv_temporary_apps, "field 'rvTemporarryFiles'", RecyclerView.class);
        target.tvLogFiles = Utils.findRequiredViewAsType(source, R.id.tv_log_files, "field 'tvLogFiles'", TextView.class);
        target.prLogFiles = Utils.findRequiredViewAsType(source, R.id.pr_log_files, "field 'prLogFiles'", ProgressBar.class);
        target.imgLogFiles = Utils.findRequiredViewAsType(source, R.id.check_log_files, "field 'imgLogFiles'", ImageView.class);
        target.rvLogFiles = Utils.findRequiredViewAsType(source, R.id.rv_log_files, "field 'rvLogFiles'", RecyclerView.class);
        target.imgBotLog = Utils.findRequiredViewAsType(source, R.id.img_bot_log_files, "field 'imgBotLog'", ImageView.class);
        target.imgBotTemporary = Utils.findRequiredViewAsType(source, R.id.img_bot_temporary_files, "field 'imgBotTemporary'", ImageView.class);
        target.imgBotDeprecated = Utils.findRequiredViewAsType(source, R.id.img_bot_deprecated, "field 'imgBotDeprecated'", ImageView.class);
        target.imgBotCache = Utils.findRequiredViewAsType(source, R.id.img_bot_cache, "field 'imgBotCache'", ImageView.class);
        // The back row and the junk button are click targets only. Their views are kept just so
        // unbind can remove the listeners.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.junk_button, "method 'cleanCache'");
        viewJunkButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cleanCache();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local and checks it, so a second unbind throws instead of
        // working on a null target.
        final T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every bound field, so after unbinding the fragment holds no views and any later
        // access to them sees null.
        target.tvSize = null;
        target.tvSign = null;
        target.tvProcessing = null;
        target.tvPackage = null;
        target.tvSelectedSize = null;
        target.selectedLayout = null;
        target.llFiles = null;
        target.llTemporaryApps = null;
        target.llDeprecatedApps = null;
        target.llCacheGarbage = null;
        target.tvCacheGarbage = null;
        target.prCacheGarbage = null;
        target.imgCacheGarbage = null;
        target.rvCacheApps = null;
        target.tvDepracetedApps = null;
        target.prDepracetedApps = null;
        target.imgDepracetedApps = null;
        target.rvDepracetedApps = null;
        target.tvTemporarryFiles = null;
        target.prTemporarryFiles = null;
        target.imgTemporarryFiles = null;
        target.rvTemporarryFiles = null;
        target.tvLogFiles = null;
        target.prLogFiles = null;
        target.imgLogFiles = null;
        target.rvLogFiles = null;
        target.imgBotLog = null;
        target.imgBotTemporary = null;
        target.imgBotDeprecated = null;
        target.imgBotCache = null;

        // Detaches each listener before dropping the reference, so the views no longer call into
        // the fragment.
        viewLogFiles.setOnClickListener(null);
        viewLogFiles = null;
        viewTemporaryApps.setOnClickListener(null);
        viewTemporaryApps = null;
        viewDeprecatedApps.setOnClickListener(null);
        viewDeprecatedApps = null;
        viewCacheGarbage.setOnClickListener(null);
        viewCacheGarbage = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewJunkButton.setOnClickListener(null);
        viewJunkButton = null;

        // Cleared last, so any later unbind call hits the IllegalStateException above.
        this.target = null;
    }
}
