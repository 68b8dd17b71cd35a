/*
 * Binds MainFragment's seven view fields from the inflated view and makes five tappable views call
 * the fragment's handlers. btn_speed_up is the exception: it also forwards raw touch events to
 * touchSpeedUp. The constructor stores each view that got a listener so unbind() can detach
 * exactly those listeners, null the fields and then drop the target. Any view added to the
 * constructor needs a matching clean-up line in unbind().
 */
package com.galsatia.korov.android.ui.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.galsatia.korov.android.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
    protected T target;
    private View viewBoost;
    private View viewClean;
    private View viewSpeedUp;
    private View viewTopApps;
    private View viewTasks;

    public MainFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // or the class differs, for example if arc_main is not an ArcProgress.
        target.rlForScale = Utils.findRequiredViewAsType(source, R.id.rl_for_scale, "field 'rlForScale'", RelativeLayout.class);
        target.imgCircleRocket = Utils.findRequiredViewAsType(source, R.id.img_circle_rocket, "field 'imgCircleRocket'", ImageView.class);
        target.imRocketMain = Utils.findRequiredViewAsType(source, R.id.img_rocket_main, "field 'imRocketMain'", ImageView.class);
        target.imgTriangle = Utils.findRequiredViewAsType(source, R.id.img_triangle, "field 'imgTriangle'", ImageView.class);
        target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_main, "field 'arcProgress'", ArcProgress.class);
        target.tvRam = Utils.findRequiredViewAsType(source, R.id.tv_ram, "field 'tvRam'", TextView.class);
        target.tvPercents = Utils.findRequiredViewAsType(source, R.id.tv_percents, "field 'tvPercents'", TextView.class);
        // These five views carry only handlers and get no fragment field, so the private view*
        // fields are kept for unbind().
        view = Utils.findRequiredView(source, R.id.ll_boost, "method 'boost'");
        viewBoost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.boost();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clean, "method 'clean'");
        viewClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clean();
            }
        });
        // btn_speed_up gets two listeners, which is why the message string names both methods.
        view = Utils.findRequiredView(source, R.id.btn_speed_up, "method 'speedUp' and method 'touchSpeedUp'");
        viewSpeedUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.speedUp();
            }
        });
        // onTouch returns whatever touchSpeedUp returns. When that is true, Android skips the
        // view's own onTouchEvent, where clicks are detected. As a result, speedUp() is not called
        // for a gesture whose ACTION_UP was consumed. Touch events are also not debounced.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.touchSpeedUp(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top_apps, "method 'topApps'");
        viewTopApps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topApps();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tasks, "method 'tasks'");
        viewTasks = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tasks();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is non-null only between construction and the end of the first unbind(), so a
        // repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rlForScale = null;
        target.imgCircleRocket = null;
        target.imRocketMain = null;
        target.imgTriangle = null;
        target.arcProgress = null;
        target.tvRam = null;
        target.tvPercents = null;
        viewBoost.setOnClickListener(null);
        viewBoost = null;
        viewClean.setOnClickListener(null);
        viewClean = null;
        // Both listeners on btn_speed_up are removed, matching the two set in the constructor.
        viewSpeedUp.setOnClickListener(null);
        viewSpeedUp.setOnTouchListener(null);
        viewSpeedUp = null;
        viewTopApps.setOnClickListener(null);
        viewTopApps = null;
        viewTasks.setOnClickListener(null);
        viewTasks = null;
        this.target = null;
    }
}
