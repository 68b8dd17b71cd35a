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

/**
 * Assigns the six ad fields of a NativeAdViewHolder from views under source by id. parent is taken
 * as a RelativeLayout to match the holder's field type.
 */
public class ResultInfoAdapter$NativeAdViewHolder_ViewBinding<T extends ResultInfoAdapter.NativeAdViewHolder> implements Unbinder {
    protected T target;

    public ResultInfoAdapter$NativeAdViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.adChoices = Utils.a(source, R.id.container_ad_choices, "field 'adChoices'", FrameLayout.class);
        target.parent = Utils.a(source, R.id.native_content_ad, "field 'parent'", RelativeLayout.class);
        target.tvTitle = Utils.a(source, R.id.tv_ad_mob, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.a(source, R.id.tv_ad_description, "field 'tvDescription'", TextView.class);
        target.btnAction = Utils.a(source, R.id.btn_open_ad, "field 'btnAction'", Button.class);
        target.imgAd = Utils.a(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    }
}
