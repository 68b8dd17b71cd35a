/*
 * Connects FragmentForPermissions to its inflated layout. The constructor looks up eight required
 * views into the target's fields. It also attaches debounced click listeners to four more views
 * that call back(), grantAccess1(), grantAccess2() and grantAccess3(). unbind reverses all of this
 * and drops the target, so a second call throws.
 */
package com.galsatia.korov.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class FragmentForPermissions_ViewBinding<T extends FragmentForPermissions> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewGrantAccess1;

  private View viewGrantAccess2;

  private View viewGrantAccess3;

  public FragmentForPermissions_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the layout lacks the id or
    // the view has another type.
    target.rlBoost = Utils.findRequiredViewAsType(source, R.id.rl_boost, "field 'rlBoost'", RelativeLayout.class);
    target.versionDetected = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionDetected'", TextView.class);
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.llAds = Utils.findRequiredViewAsType(source, R.id.ll_ads, "field 'llAds'", RelativeLayout.class);
    target.tvRam = Utils.findRequiredViewAsType(source, R.id.tv_ram, "field 'tvRam'", TextView.class);
    target.permissionLayout1 = Utils.findRequiredViewAsType(source, R.id.permissions1, "field 'permissionLayout1'", RelativeLayout.class);
    target.permissionLayout2 = Utils.findRequiredViewAsType(source, R.id.permissions2, "field 'permissionLayout2'", RelativeLayout.class);
    target.permissionLayout3 = Utils.findRequiredViewAsType(source, R.id.permissions3, "field 'permissionLayout3'", RelativeLayout.class);
    // Click views are kept in fields only so that unbind can remove their listeners.
    // DebouncingOnClickListener ignores repeat taps that come in quick succession.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.grant_access1, "method 'grantAccess1'");
    viewGrantAccess1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.grantAccess1();
      }
    });
    view = Utils.findRequiredView(source, R.id.grant_access2, "method 'grantAccess2'");
    viewGrantAccess2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.grantAccess2();
      }
    });
    view = Utils.findRequiredView(source, R.id.grant_access3, "method 'grantAccess3'");
    viewGrantAccess3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.grantAccess3();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it again is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlBoost = null;
    target.versionDetected = null;
    target.rvAd = null;
    target.llAds = null;
    target.tvRam = null;
    target.permissionLayout1 = null;
    target.permissionLayout2 = null;
    target.permissionLayout3 = null;
    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGrantAccess1.setOnClickListener(null);
    viewGrantAccess1 = null;
    viewGrantAccess2.setOnClickListener(null);
    viewGrantAccess2 = null;
    viewGrantAccess3.setOnClickListener(null);
    viewGrantAccess3 = null;
    // Clearing target is what makes any later unbind throw.
    this.target = null;
  }
}
