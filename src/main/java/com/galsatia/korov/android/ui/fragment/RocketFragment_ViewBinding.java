/*
 * Binds RocketFragment's three @BindView fields from the inflated view and makes rl_back call
 * back() through a debounced click listener. unbind() clears the fields, removes that listener and
 * drops the target, and a second call throws.
 */
package com.galsatia.korov.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class RocketFragment_ViewBinding<T extends RocketFragment> implements Unbinder {
    protected T target;
    private View viewBack;

    public RocketFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class throws IllegalStateException naming the field.
        target.llRocket = Utils.findRequiredViewAsType(source, R.id.ll_rocket, "field 'llRocket'", LinearLayout.class);
        target.imgSmoke = Utils.findRequiredViewAsType(source, R.id.img_smoke, "field 'imgSmoke'", ImageView.class);
        target.tvOptimize = Utils.findRequiredViewAsType(source, R.id.tv_optimize, "field 'tvOptimize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewBack = view;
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
        // target is non-null only until the first unbind() finishes, so a repeated call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.llRocket = null;
        target.imgSmoke = null;
        target.tvOptimize = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        this.target = null;
    }
}
