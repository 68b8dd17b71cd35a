package com.galsatia.korov.android.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.galsatia.korov.android.R;

/**
 * Binds the list, progress bar and empty-list text by id, and routes clicks on the back row to
 * back() on this same target.
 */
public class TopAppsFragment_ViewBinding<T extends TopAppsFragment> implements Unbinder {
  protected T target;

  private View backView;

  public TopAppsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.appsRecyclerView = b_2.a(source, R.id.list_apps, "field 'appsRecyclerView'", RecyclerView.class);
    target.progressBar = b_2.a(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.noAppsTextView = b_2.a(source, R.id.txt_no_apps, "field 'noAppsTextView'", TextView.class);
    view = b_2.a(source, R.id.rl_back, "method 'back'");
    backView = view;
    // The listener captures target, so a click always reaches back() on the fragment this binding
    // was built for.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.back();
      }
    });
  }
}
