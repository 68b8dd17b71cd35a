package com.galsatia.korov.android.ui.fragment.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class DialogPermissionCanOverlay_ViewBinding<T extends DialogPermissionCanOverlay>
    implements Unbinder {
    protected T target;

    private View denyView;

    private View allowView;

    public DialogPermissionCanOverlay_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.deny, "method 'onDenyClick'");
        denyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDenyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.allow, "method 'onAllowClick'");
        allowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllowClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        denyView.setOnClickListener(null);
        denyView = null;
        allowView.setOnClickListener(null);
        allowView = null;
        this.target = null;
    }
}
