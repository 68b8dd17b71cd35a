package com.galsatia.korov.android.ui.fragment.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class RateFragment_ViewBinding<T extends RateFragment>
    implements Unbinder {
    protected T target;

    private View laterView;

    private View rateView;

    private View parentView;

    public RateFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_later, "method 'onLaterClick'");
        laterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onLaterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onRateClick'");
        rateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onRateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.parent, "method 'onOutDialogClicked'");
        parentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onOutDialogClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        laterView.setOnClickListener(null);
        laterView = null;
        rateView.setOnClickListener(null);
        rateView = null;
        parentView.setOnClickListener(null);
        parentView = null;
        this.target = null;
    }
}
