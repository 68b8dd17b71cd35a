package com.galsatia.korov.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;
import com.galsatia.korov.android.R;

public class AdActivity_ViewBinding<T extends AdActivity> implements Unbinder {
    protected T target;

    public AdActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mediaView = Utils.findRequiredViewAsType(source, R.id.media_ad, "field 'mediaView'", MediaView.class);
        target.imgBigPic = Utils.findRequiredViewAsType(source, R.id.img_big_pic, "field 'imgBigPic'", ImageView.class);
        target.containerAdChoice = Utils.findRequiredViewAsType(source, R.id.container_ad_choices_ad_activity, "field 'containerAdChoice'", FrameLayout.class);
        target.imgIconAd = Utils.findRequiredViewAsType(source, R.id.img_icon_ad_activity, "field 'imgIconAd'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_ad_activity, "field 'tvTitle'", TextView.class);
        target.tvSocialContext = Utils.findRequiredViewAsType(source, R.id.txt_social_context_ad_activity, "field 'tvSocialContext'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.txt_description_ad_activity, "field 'tvDescription'", TextView.class);
        target.tvInstall = Utils.findRequiredViewAsType(source, R.id.txt_install, "field 'tvInstall'", TextView.class);
        target.rlAdActivity = Utils.findRequiredViewAsType(source, R.id.rl_ad_activity, "field 'rlAdActivity'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_ad, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mediaView = null;
        target.imgBigPic = null;
        target.containerAdChoice = null;
        target.imgIconAd = null;
        target.tvTitle = null;
        target.tvSocialContext = null;
        target.tvDescription = null;
        target.tvInstall = null;
        target.rlAdActivity = null;
        target.progressBar = null;
        this.target = null;
    }
}
