package com.galsatia.korov.android.ui.fragment.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class DialogPermission_ViewBinding<T extends DialogPermission>
    implements Unbinder {
    protected T target;

    private View notNowView;

    private View grantView;

    public DialogPermission_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.version2 = Utils.findRequiredViewAsType(source, R.id.version_2, "field 'version2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.not_now, "method 'onLaterClick'");
        notNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLaterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.grant, "method 'onGrantClick'");
        grantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGrantClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.version = null;
        target.version2 = null;
        notNowView.setOnClickListener(null);
        notNowView = null;
        grantView.setOnClickListener(null);
        grantView = null;
        this.target = null;
    }
}
