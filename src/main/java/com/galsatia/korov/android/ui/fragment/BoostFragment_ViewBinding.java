package com.galsatia.korov.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

/**
 * Connects BoostFragment's layout to its fields and click handlers. The constructor looks up each
 * required view in source, stores it on target, and routes clicks on the boost button and the back
 * area to boost() and back(). unbind() reverses this and may run once, since a second call throws.
 */
public class BoostFragment_ViewBinding<T extends BoostFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  private View boostButtonView;

  private View backButtonView;

  /**
   * Every lookup is required: a missing id in source fails with an exception carrying the quoted
   * field or method description, so the layout must contain all of them.
   */
  public BoostFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.rvApps = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'rvApps'", RecyclerView.class);
    target.spine = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'spine'", ProgressBar.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    View view;
    // The boost button is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.boost_button, "field 'boostButton' and method 'boost'");
    target.boostButton = Utils.castView(view, R.id.boost_button, "field 'boostButton'", TextView.class);
    boostButtonView = view;
    // DebouncingOnClickListener drops closely repeated clicks, so a quick double tap runs boost()
    // once.
    boostButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.boost();
      }
    });
    target.tvRam = Utils.findRequiredViewAsType(source, R.id.tv_ram, "field 'tvRam'", TextView.class);
    target.numberOfRunningApps = Utils.findRequiredViewAsType(source, R.id.running_apps_number, "field 'numberOfRunningApps'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_shiet, "field 'layout'", LinearLayout.class);
    // rl_back has no field. Its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backButtonView = view;
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSize = null;
    target.tvSign = null;
    target.rvApps = null;
    target.spine = null;
    target.tvProcessing = null;
    target.boostButton = null;
    target.tvRam = null;
    target.numberOfRunningApps = null;
    target.layout = null;
    // Listeners are removed before the view references are dropped, so these views stop holding
    // the fragment through them.
    boostButtonView.setOnClickListener(null);
    boostButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    this.target = null;
  }
}
