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
 * Connects CleanFragment's fields and two click handlers. Neither handler has a field, so only
 * these listeners hold those views.
 */
public class CleanFragment_ViewBinding<T extends CleanFragment> implements Unbinder {
  protected T target;

  private View backButtonView;

  private View cleanButtonView;

  public CleanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvSize = Utils.a(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSign = Utils.a(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvProcessing = Utils.a(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.tvPackage = Utils.a(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    target.tvSelectedSize = Utils.a(source, R.id.selected_size, "field 'tvSelectedSize'", TextView.class);
    target.selectedLayout = Utils.a(source, R.id.selected_layout, "field 'selectedLayout'", RelativeLayout.class);
    target.rvCacheAppsToClean = Utils.a(source, R.id.rv_cache_apps, "field 'rvCacheAppsToClean'", RecyclerView.class);
    View view;
    view = Utils.a(source, R.id.rl_back, "method 'back'");
    backButtonView = view;
    // Debounced so a quick double tap calls back() only once.
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.back();
      }
    });
    // Debounced so one double tap does not start two clean runs or show two toasts.
    view = Utils.a(source, R.id.clean_cache_button, "method 'cleanCache'");
    cleanButtonView = view;
    cleanButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.cleanCache();
      }
    });
  }
}
