package com.galsatia.korov.android.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

/**
 * Assigns the six fields of a TopAppsAdapter ServerAdViewHolder from views under source by id.
 * adChoicesContainer is a plain ViewGroup because bind only clears and hides it.
 */
public class TopAppsAdapter$ServerAdViewHolder_ViewBinding<T extends TopAppsAdapter.ServerAdViewHolder> implements Unbinder {
    protected T target;

    public TopAppsAdapter$ServerAdViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.iconImageView = Utils.a(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.a(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.a(source, R.id.txt_description, "field 'descriptionTextView'", TextView.class);
        target.installButton = Utils.a(source, R.id.btn_install, "field 'installButton'", Button.class);
        target.sponsoredTextView = Utils.a(source, R.id.txt_sponsored, "field 'sponsoredTextView'", TextView.class);
        target.adChoicesContainer = Utils.a(source, R.id.container_ad_choices, "field 'adChoicesContainer'", ViewGroup.class);
    }
}
