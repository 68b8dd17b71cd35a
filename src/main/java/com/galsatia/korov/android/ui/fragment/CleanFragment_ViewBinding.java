package com.galsatia.korov.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

/**
 * Wires CleanFragment's layout to its view fields and routes clicks on the back area and the clean
 * button to back() and cleanCache(). unbind() nulls the fields, detaches both listeners and clears
 * target, so a second call throws IllegalStateException.
 */
public class CleanFragment_ViewBinding<T extends CleanFragment> implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  protected T target;

  private View backButtonView;

  private View cleanButtonView;

  /**
   * Every lookup is required, and a missing id in source fails with the quoted field or method
   * description. Neither click view is stored on target; both are kept here only for unbind.
   */
  public CleanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    target.tvSelectedSize = Utils.findRequiredViewAsType(source, R.id.selected_size, "field 'tvSelectedSize'", TextView.class);
    target.selectedLayout = Utils.findRequiredViewAsType(source, R.id.selected_layout, "field 'selectedLayout'", RelativeLayout.class);
    target.rvCacheAppsToClean = Utils.findRequiredViewAsType(source, R.id.rv_cache_apps, "field 'rvCacheAppsToClean'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backButtonView = view;
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_cache_button, "method 'cleanCache'");
    cleanButtonView = view;
    // Debouncing drops closely repeated clicks, so a quick double tap calls cleanCache() once.
    cleanButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanCache();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSize = null;
    target.tvSign = null;
    target.tvProcessing = null;
    target.tvPackage = null;
    target.tvSelectedSize = null;
    target.selectedLayout = null;
    target.rvCacheAppsToClean = null;
    // Listeners go first so these views stop referring to the fragment before the references are
    // dropped.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
    this.target = null;
  }
}
