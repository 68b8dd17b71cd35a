/*
 * Connects JunkAnimationsFragment to its inflated layout. Four required views go into the target's
 * fields, and the rl_back view gets a debounced listener that calls back(). unbind nulls those
 * fields, detaches the listener and clears the target, so calling it twice throws
 * IllegalStateException.
 */
package com.galsatia.korov.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class JunkAnimationsFragment_ViewBinding<T extends JunkAnimationsFragment> implements Unbinder {
  protected T target;

  private View viewBack;

  public JunkAnimationsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", RecyclerView.class);
    // The back view is kept only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSize = null;
    target.tvSign = null;
    target.tvProcessing = null;
    target.rvSelected = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    this.target = null;
  }
}
