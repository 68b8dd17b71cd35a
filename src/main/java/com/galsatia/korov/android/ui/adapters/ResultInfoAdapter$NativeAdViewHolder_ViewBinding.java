/*
 * Looks up the six views of a native ad result card, stores them in a
 * ResultInfoAdapter.NativeAdViewHolder and clears them again on unbind. The holder's
 * ButterKnife.bind call reaches this class by name, so the holder's field names and types must
 * match these assignments.
 */
package com.galsatia.korov.android.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class ResultInfoAdapter$NativeAdViewHolder_ViewBinding<T extends ResultInfoAdapter.NativeAdViewHolder> implements Unbinder {
    protected T target;

    public ResultInfoAdapter$NativeAdViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.adChoices = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'adChoices'", FrameLayout.class);
        // The card root is typed RelativeLayout here, so a layout whose native_content_ad is
        // another view type makes this lookup throw.
        target.parent = Utils.findRequiredViewAsType(source, R.id.native_content_ad, "field 'parent'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_mob, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_ad_description, "field 'tvDescription'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_open_ad, "field 'btnAction'", Button.class);
        target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    }

    @Override
    public void unbind() {
        final T target = this.target;
        // Unbinding twice throws IllegalStateException, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.adChoices = null;
        target.parent = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.btnAction = null;
        target.imgAd = null;

        this.target = null;
    }
}
