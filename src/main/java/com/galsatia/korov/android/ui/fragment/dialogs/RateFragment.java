package com.galsatia.korov.android.ui.fragment.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsatia.korov.android.R;

public class RateFragment extends DialogFragment {
    private RateListener listener;

    //region Interaction
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (RateListener) context;
    }

    @Override
    public void d() {
        super.d();
        this.listener = null;
    }
    //endregion


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_rate, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    //region Actions
    @OnClick(R.id.btn_rate) void onRateClick() {
        this.listener.onRateSelected();
    }
    //endregion

    @OnClick(R.id.btn_later) void onLaterClick() {
        this.listener.onLaterSelected();
    }

    @OnClick(R.id.parent) void onOutDialogClicked() {
        this.n().onBackPressed();
    }

    public interface RateListener {
        void onRateSelected();

        void onLaterSelected();
    }

}
