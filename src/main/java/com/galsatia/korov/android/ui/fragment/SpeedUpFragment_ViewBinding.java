/*
 * Connects SpeedUpFragment's @BindView fields and its back() click handler to views in the
 * inflated layout, and disconnects them again. The constructor looks up each id in source, checks
 * the view's type and writes it straight into the target's protected fields, which is why those
 * fields cannot be private. unbind reverses this exactly once: it nulls every field, detaches the
 * click listener and rejects any later call.
 */
package com.galsatia.korov.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.galsatia.korov.android.R;

public class SpeedUpFragment_ViewBinding<T extends SpeedUpFragment> implements Unbinder {
  /**
   * Held until unbind. It is null afterwards, which is the condition unbind checks.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View backView;

  public SpeedUpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up here rather than as a later null.
    target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_main, "field 'arcProgress'", ArcProgress.class);
    target.tvPercents = Utils.findRequiredViewAsType(source, R.id.tv_percents, "field 'tvPercents'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.imgCircleRocket = Utils.findRequiredViewAsType(source, R.id.img_circle_rocket, "field 'imgCircleRocket'", ImageView.class);
    target.imgRocketMain = Utils.findRequiredViewAsType(source, R.id.img_rocket_main, "field 'imgRocketMain'", ImageView.class);
    target.tvCacheGarbage = Utils.findRequiredViewAsType(source, R.id.tv_cache_garbage, "field 'tvCacheGarbage'", TextView.class);
    target.imgCacheGarbage = Utils.findRequiredViewAsType(source, R.id.check_cache_garbage, "field 'imgCacheGarbage'", ImageView.class);
    target.prCacheGarbage = Utils.findRequiredViewAsType(source, R.id.pr_cache_garbage, "field 'prCacheGarbage'", ProgressBar.class);
    target.tvAdvJunk = Utils.findRequiredViewAsType(source, R.id.tv_adv_junk, "field 'tvAdvJunk'", TextView.class);
    target.imgAdvJunk = Utils.findRequiredViewAsType(source, R.id.check_adv_junk, "field 'imgAdvJunk'", ImageView.class);
    target.prAdvJunk = Utils.findRequiredViewAsType(source, R.id.pr_adv_junk, "field 'prAdvJunk'", ProgressBar.class);
    target.tvReused = Utils.findRequiredViewAsType(source, R.id.tv_reused, "field 'tvReused'", TextView.class);
    target.imgCheckReused = Utils.findRequiredViewAsType(source, R.id.check_reused, "field 'imgCheckReused'", ImageView.class);
    target.prReused = Utils.findRequiredViewAsType(source, R.id.pr_reused, "field 'prReused'", ProgressBar.class);
    target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", TextView.class);
    target.imgCheckMemory = Utils.findRequiredViewAsType(source, R.id.check_memory, "field 'imgCheckMemory'", ImageView.class);
    target.prMemory = Utils.findRequiredViewAsType(source, R.id.pr_memory, "field 'prMemory'", ProgressBar.class);
    // rl_back has no field; the view is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
    // quick double tap calls back() once.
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
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.arcProgress = null;
    target.tvPercents = null;
    target.tvSign = null;
    target.tvPackage = null;
    target.llBottom = null;
    target.imgCircleRocket = null;
    target.imgRocketMain = null;
    target.tvCacheGarbage = null;
    target.imgCacheGarbage = null;
    target.prCacheGarbage = null;
    target.tvAdvJunk = null;
    target.imgAdvJunk = null;
    target.prAdvJunk = null;
    target.tvReused = null;
    target.imgCheckReused = null;
    target.prReused = null;
    target.tvMemory = null;
    target.imgCheckMemory = null;
    target.prMemory = null;
    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // reaches the fragment.
    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}
