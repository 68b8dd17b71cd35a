/*
 * Connects a TrashFragment2 to its inflated layout for ButterKnife. The constructor assigns the
 * parent layout and size label found by id and makes clicks on the back row call target.back().
 * unbind() clears the fields and the listener, and a second call throws IllegalStateException.
 */
package com.galsatia.korov.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class TrashFragment2_ViewBinding<T extends TrashFragment2> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener from the back row.
   */
  private View backView;

  public TrashFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.parent = null;
    target.tvSize = null;
    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}
