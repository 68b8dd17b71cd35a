package com.galsatia.korov.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.galsatia.korov.android.R;

public class TrashFragment_ViewBinding<T extends TrashFragment> implements Unbinder {
  protected T target;

  private View backView;

  public TrashFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // parent receives the falling icons and tvSize the selected total. Clicks on the back row
    // reach back() on the fragment this binding was built for.
    target.parent = b_2.a(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.tvSize = b_2.a(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = b_2.a(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.back();
      }
    });
  }
}
