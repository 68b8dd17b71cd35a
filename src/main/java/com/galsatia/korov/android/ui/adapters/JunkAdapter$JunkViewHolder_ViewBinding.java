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

    public JunkAdapter$JunkViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.iconImageView = Utils.a(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
        target.imgCheck = Utils.a(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
        target.titleTextView = Utils.a(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
        target.sizeTextView = Utils.a(source, R.id.txt_size, "field 'sizeTextView'", TextView.class);
        target.parent = Utils.a(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

}
