package com.galsatia.korov.android.ui.fragment.dialogs;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsatia.korov.android.R;
import com.galsatia.korov.android.helper.DebugLog;
import com.galsatia.korov.android.helper.events.UsageAccessEvent;
import com.galsatia.korov.android.ui.fragment.FragmentForPermissions;

import org.greenrobot.eventbus.EventBus;

public class DialogPermission extends Fragment {

    @BindView(R.id.version)
    protected TextView version;

    @BindView(R.id.version_2)
    protected TextView version2;

    //region Interaction
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void d() {
        super.d();
    }
    //endregion


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_usagestats, container, false);
        ButterKnife.bind(this, rootView);
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.M:
                version.setText("6");
                version2.setText("6.");
                break;
            case Build.VERSION_CODES.N:
            case Build.VERSION_CODES.N_MR1:
                version.setText("7");
                version2.setText("7.");
                break;
            case Build.VERSION_CODES.O:
            case Build.VERSION_CODES.O_MR1:
                version.setText("8");
                version2.setText("8.");
                break;
        }
        return rootView;
    }

    //region Actions
    @OnClick(R.id.grant) void onGrantClick() {
        n().getSupportFragmentManager().a().a(this).c();
        UsageAccessEvent ev = new UsageAccessEvent();
        ev.accepted = true;
        EventBus.getDefault().post(ev);
    }
    //endregion

    @OnClick(R.id.not_now) void onLaterClick() {
        DebugLog.log("denyUsageAccessPermission");
        n().getSupportFragmentManager().a().a(this).c();
        EventBus.getDefault().post(new UsageAccessEvent());
        p().a()
                .b(R.id.main_fragment, FragmentForPermissions.newInstance("permission_1"))
                .b();
    }
}
