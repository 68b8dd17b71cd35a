package com.galsatia.korov.android.ui.fragment.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsatia.korov.android.R;
import com.galsatia.korov.android.helper.DebugLog;
import com.galsatia.korov.android.helper.events.AccessibilityPermissionEvent;
import com.galsatia.korov.android.ui.fragment.FragmentForPermissions;

import org.greenrobot.eventbus.EventBus;

public class DialogAccessibilityPermission extends Fragment {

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
        View rootView = inflater.inflate(R.layout.dialog_accessibility, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    //region Actions
    @OnClick(R.id.acceessibility_allow) void allow() {
        n().getSupportFragmentManager().a().a(this).c();
        AccessibilityPermissionEvent ev = new AccessibilityPermissionEvent();
        ev.accepted = true;
        EventBus.getDefault().post(ev);
    }
    //endregion

    @OnClick(R.id.acceessibility_deny) void deny() {
        DebugLog.log("denyAccessibilityPermission");
        n().getSupportFragmentManager().a().a(this).c();
        EventBus.getDefault().post(new AccessibilityPermissionEvent());
        p().a()
                .b(R.id.main_fragment, FragmentForPermissions.newInstance("permission_3"))
                .b();
    }
}
