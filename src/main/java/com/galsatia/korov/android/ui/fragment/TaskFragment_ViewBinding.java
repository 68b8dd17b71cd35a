/*
 * Binds TaskFragment's list, button, progress bar, sort bar and two sort labels to the layout, and
 * wires three clicks to sizeSort, nameSort and back. tv_size and tv_name_ serve as both a field
 * and a click target, so each is found once, cast for its field and kept for unbind. unbind nulls
 * the fields, detaches all three listeners and throws if it is called again.
 */
package com.galsatia.korov.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
  protected T target;

  /**
   * The size, name and back views are kept only so that unbind can remove their listeners.
   */
  private View sizeView;

  private View nameView;

  private View backView;

  public TaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvApps = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'rvApps'", RecyclerView.class);
    target.speedUp = Utils.findRequiredViewAsType(source, R.id.btn_kill, "field 'speedUp'", Button.class);
    target.spine = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'spine'", ProgressBar.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_size_date, "field 'llSort'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'sizeSort'");
    // castView checks the type of the view already found, instead of looking it up a second time.
    target.tvSize = Utils.castView(view, R.id.tv_size, "field 'tvSize'", TextView.class);
    sizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sizeSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_, "field 'tvNameE' and method 'nameSort'");
    target.tvNameE = Utils.castView(view, R.id.tv_name_, "field 'tvNameE'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nameSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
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
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvApps = null;
    target.speedUp = null;
    target.spine = null;
    target.llSort = null;
    target.tvSize = null;
    target.tvNameE = null;
    sizeView.setOnClickListener(null);
    sizeView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}
