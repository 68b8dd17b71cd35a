/*
 * Wires the five views of a junk-file row into a JunkAdapter.JunkViewHolder and releases them
 * later. ButterKnife.bind in the holder's constructor finds this class by the holder's class name
 * plus _ViewBinding. The constructor fills every field at once, and unbind clears them.
 */
package com.galsatia.korov.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class JunkAdapter$JunkViewHolder_ViewBinding<T extends JunkAdapter.JunkViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is absent from source or the view has another type. The quoted
     * string names the field in that message.
     */
    public JunkAdapter$JunkViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
        target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.txt_size, "field 'sizeTextView'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.iconImageView = null;
        target.imgCheck = null;
        target.titleTextView = null;
        target.sizeTextView = null;
        target.parent = null;
        this.target = null;
    }
}
