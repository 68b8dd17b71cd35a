/*
 * Populates a TopAppsAdapter.ServerAdViewHolder from an app card view with six required lookups by
 * id. Each view is stored straight into a package-visible holder field, and unbind reverses this.
 * A missing id or a mismatched view type throws during construction, with the quoted field name in
 * the message.
 */
package com.galsatia.korov.android.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class TopAppsAdapter$ServerAdViewHolder_ViewBinding<T extends TopAppsAdapter.ServerAdViewHolder> implements Unbinder {
    protected T target;

    public TopAppsAdapter$ServerAdViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'descriptionTextView'", TextView.class);
        target.installButton = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'installButton'", Button.class);
        target.sponsoredTextView = Utils.findRequiredViewAsType(source, R.id.txt_sponsored, "field 'sponsoredTextView'", TextView.class);
        // Matches the holder's ViewGroup field, so the container may be any layout class.
        target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'adChoicesContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        final T target = this.target;
        // A null target marks a finished unbind, and repeating the call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconImageView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.installButton = null;
        target.sponsoredTextView = null;
        target.adChoicesContainer = null;

        this.target = null;
    }
}
