/*
 * Connects ResultFragment's fourteen @BindView fields to views found in the inflated layout and
 * routes taps on rl_back to back(). ButterKnife.bind in onCreateView creates this object, and the
 * constructor fetches each id and casts it to the field's type. unbind() reverses this by clearing
 * the fields, removing the single click listener and dropping the target, and it may succeed only
 * once.
 */
package com.galsatia.korov.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class ResultFragment_ViewBinding<T extends ResultFragment> implements Unbinder {
    protected T target;
    /**
     * rl_back has a listener but no fragment field, so this reference is the only way unbind() can
     * reach it.
     */
    private View viewBack;

    public ResultFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Every lookup here is required. A missing id or a view of the wrong class throws
        // IllegalStateException naming the field, which aborts the whole bind.
        target.rlBoost = Utils.findRequiredViewAsType(source, R.id.rl_boost, "field 'rlBoost'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv_string_3 = Utils.findRequiredViewAsType(source, R.id.tv_string_3, "field 'tv_string_3'", TextView.class);
        target.tv_string_4 = Utils.findRequiredViewAsType(source, R.id.tv_string_4, "field 'tv_string_4'", TextView.class);
        target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
        target.llAds = Utils.findRequiredViewAsType(source, R.id.ll_ads, "field 'llAds'", RelativeLayout.class);
        target.imgRocket = Utils.findRequiredViewAsType(source, R.id.img_rocket, "field 'imgRocket'", ImageView.class);
        target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvRam = Utils.findRequiredViewAsType(source, R.id.tv_ram, "field 'tvRam'", TextView.class);
        target.tvSignCache = Utils.findRequiredViewAsType(source, R.id.tv_sign_cache, "field 'tvSignCache'", TextView.class);
        target.tvSizeCache = Utils.findRequiredViewAsType(source, R.id.tv_size_cache, "field 'tvSizeCache'", TextView.class);
        target.rlClean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewBack = view;
        // The listener is debounced, so rapid repeated taps on rl_back reach back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set by the constructor and cleared on the last line of unbind(), so a second
        // unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rlBoost = null;
        target.tvName = null;
        target.tv_string_3 = null;
        target.tv_string_4 = null;
        target.rvAd = null;
        target.llAds = null;
        target.imgRocket = null;
        target.llText = null;
        target.tvSize = null;
        target.tvSign = null;
        target.tvRam = null;
        target.tvSignCache = null;
        target.tvSizeCache = null;
        target.rlClean = null;
        // The listener captures target, so it is removed before the reference is dropped.
        viewBack.setOnClickListener(null);
        viewBack = null;
        this.target = null;
    }
}
