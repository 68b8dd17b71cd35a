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

        target.mediaView = Utils.a(source, R.id.media_ad, "field 'mediaView'", MediaView.class);
        target.imgBigPic = Utils.a(source, R.id.img_big_pic, "field 'imgBigPic'", ImageView.class);
        target.containerAdChoice = Utils.a(source, R.id.container_ad_choices_ad_activity, "field 'containerAdChoice'", FrameLayout.class);
        target.imgIconAd = Utils.a(source, R.id.img_icon_ad_activity, "field 'imgIconAd'", ImageView.class);
        target.tvTitle = Utils.a(source, R.id.txt_title_ad_activity, "field 'tvTitle'", TextView.class);
        target.tvSocialContext = Utils.a(source, R.id.txt_social_context_ad_activity, "field 'tvSocialContext'", TextView.class);
        target.tvDescription = Utils.a(source, R.id.txt_description_ad_activity, "field 'tvDescription'", TextView.class);
        target.tvInstall = Utils.a(source, R.id.txt_install, "field 'tvInstall'", TextView.class);
        target.rlAdActivity = Utils.a(source, R.id.rl_ad_activity, "field 'rlAdActivity'", RelativeLayout.class);
        target.progressBar = Utils.a(source, R.id.progress_bar_ad, "field 'progressBar'", ProgressBar.class);
    }
}
