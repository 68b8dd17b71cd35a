package com.galsatia.korov.android.ui.fragment.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class DialogAccessibilityPermission_ViewBinding<T extends DialogAccessibilityPermission>
    implements Unbinder {
    protected T target;

    private View allowView;

    private View denyView;

    public DialogAccessibilityPermission_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.acceessibility_allow, "method 'allow'");
        allowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.allow();
            }
        });
        view = Utils.findRequiredView(source, R.id.acceessibility_deny, "method 'deny'");
        denyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.deny();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        allowView.setOnClickListener(null);
        allowView = null;
        denyView.setOnClickListener(null);
        denyView = null;
        this.target = null;
    }
}
