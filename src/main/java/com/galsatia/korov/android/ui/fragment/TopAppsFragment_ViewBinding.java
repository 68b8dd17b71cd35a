/*
 * Connects a TopAppsFragment to its inflated layout for ButterKnife. The constructor assigns the
 * list, progress bar and empty-state text found by id to the target's fields and makes clicks on
 * the back row call target.back(). unbind() clears all of them.
 */
package com.galsatia.korov.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsatia.korov.android.R;

public class TopAppsFragment_ViewBinding<T extends TopAppsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener.
   */
  private View backView;

  public TopAppsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.appsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_apps, "field 'appsRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.noAppsTextView = Utils.findRequiredViewAsType(source, R.id.txt_no_apps, "field 'noAppsTextView'", TextView.class);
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
    // A null target marks an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.appsRecyclerView = null;
    target.progressBar = null;
    target.noAppsTextView = null;
    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}
