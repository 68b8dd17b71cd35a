/*
 * Shows a speed gauge and RAM usage, and routes taps on the boost, clean, speed-up, top-apps and
 * tasks buttons to other fragments through the p() chain bound to R.id.main_fragment. Each button
 * handler first sets clickLocked. The lock stays set until refreshUi (run from e()) or a
 * UsageAccessEvent clears it, so repeated taps do not stack screens. On Android 8 and above every
 * action except top apps needs usage-stats access; when it is missing, a DialogPermission is
 * shown. The matching event arrives over EventBus, which is registered in onAttach and
 * unregistered in d().
 */
package com.galsatia.korov.android.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.galsatia.korov.android.R;
import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.helper.AnimationHelper;
import com.galsatia.korov.android.helper.SizeFormatter;
import com.galsatia.korov.android.helper.events.UsageAccessEvent;
import com.galsatia.korov.android.ui.fragment.dialogs.DialogPermission;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment {

    /**
     * Set before every button action and cleared only in refreshUi and onMessageEvent; while true,
     * every button handler ignores taps.
     */
    private boolean clickLocked;
    /**
     * Last speed percent read in refreshUi; speedUp uses it to choose between the animated run and
     * the result screen.
     */
    private int progress;

    @BindView(R.id.rl_for_scale)
    protected RelativeLayout rlForScale;
    @BindView(R.id.img_rocket_main)
    protected ImageView imRocketMain;
    @BindView(R.id.img_circle_rocket)
    protected ImageView imgCircleRocket;
    @BindView(R.id.arc_main)
    protected ArcProgress arcProgress;
    @BindView(R.id.img_triangle)
    protected ImageView imgTriangle;
    @BindView(R.id.tv_percents)
    protected TextView tvPercents;
    @BindView(R.id.tv_ram)
    protected TextView tvRam;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Pairs with the unregister in d(); without this registration onMessageEvent never
        // receives a UsageAccessEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void d() { //stop listening event bus
        EventBus.getDefault().unregister(this);
        super.d();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // The @BindView fields and the @OnClick/@OnTouch handlers are null or inactive until this
        // binding runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void e() {
        super.e();
        // Refreshing here also clears clickLocked, so coming back to this fragment re-enables the
        // buttons.
        refreshUi();
    }

    @OnClick(R.id.ll_boost)
    protected void boost() {
        if (!clickLocked) {
            clickLocked = true;
            // When the check fails, clickLocked stays set until a UsageAccessEvent or the next
            // refresh clears it.
            if (checkUsagePermission()) {
                // On Android 8+, a boost within the last 20 minutes (1000*60*20 = 1,200,000 ms)
                // shows RocketFragment with the "already" texts instead of running again; e.g. a
                // boost 5 minutes ago gives 300,000 ms, below the limit. Below Android 8 the first
                // test is false, so BoostFragment is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && System.currentTimeMillis() - ActionTimeStore.getLastBoostTime(m()) < 1000 * 60 * 20) {
                    p().a().b(R.id.main_fragment, RocketFragment.newInstance(a(R.string.boost), a(R.string.already), a(R.string.accelerated_))).a((String) null).c();
                } else p().a().b(R.id.main_fragment, new BoostFragment()).a((String) null).c();
            }
        }
    }

    @OnClick(R.id.ll_clean)
    protected void clean() {
        if (!clickLocked) {
            clickLocked = true;
            if (checkUsagePermission()) {
                // Same 20-minute window as boost, measured from the last clean time, but the
                // recent case shows ResultFragment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && System.currentTimeMillis() - ActionTimeStore.getLastCleanTime(m()) < 1000 * 60 * 20) {
                    p().a().b(R.id.main_fragment, ResultFragment.newInstance(a(R.string.clean), a(R.string.already), a(R.string.accelerated_))).a((String) null).c();
                } else p().a().b(R.id.main_fragment, new CleanFragment()).a((String) null).c();
            }
        }
    }

    @OnClick(R.id.btn_speed_up)
    protected void speedUp() {
        if (!clickLocked) {
            clickLocked = true;
            if (checkUsagePermission()) {
                // Below 80 percent the gauge animates down to 0 and then up to 100, 1000 ms each,
                // before SpeedUpFragment is shown; at 80 or more the already-cleaned result is
                // shown directly.
                if (progress < 80) {
                    AnimationHelper.animateProgress(arcProgress, tvPercents, imgTriangle, 1000, progress, 0).addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Each nested step runs only after the previous animation ends and
                            // only when s() returns true; otherwise the chain stops and
                            // clickLocked stays set.
                            if (s()) {
                                AnimationHelper.animateProgress(arcProgress, tvPercents, imgTriangle, 1000, 0, 100).addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The transaction is deferred through runWhenResumed
                                        // instead of running straight from the animator callback.
                                        runWhenResumed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (s()) {
                                                    p().a().b(R.id.main_fragment, new SpeedUpFragment()).a((String) null).c();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });

                } else {
                    runWhenResumed(new Runnable() {
                        @Override
                        public void run() {
                            p().a().b(R.id.main_fragment, ResultFragment.newInstance(a(R.string.speed_up), a(R.string.accelerated), a(R.string.already_cleaned))).a((String) null).c();
                        }
                    });
                }
            }
        }
    }

    @OnClick(R.id.ll_top_apps)
    protected void topApps() {
        if (!clickLocked) {
            clickLocked = true;
            // Top apps is the only action in this class that skips the usage-access check.
            p().a().b(R.id.main_fragment, new TopAppsFragment()).a((String) null).c();
        }
    }

    @OnClick(R.id.ll_tasks)
    protected void tasks() {
        if (!clickLocked) {
            clickLocked = true;
            if (checkUsagePermission()) {

                // Unlike boost and clean, this window applies on every API level. The comparison
                // is strict, so exactly 20 minutes still counts as recent and shows the result
                // screen.
                if (System.currentTimeMillis() - ActionTimeStore.getLastTasksTime(m()) > 1000 * 60 * 20) { //if more than 20 minutes ago
                    p().a().b(R.id.main_fragment, new TaskFragment()).a((String) null).c();
                } else
                    p().a().b(R.id.main_fragment, ResultFragment.newInstance(a(R.string.tasks), a(R.string.accelerated), a(R.string.already_accelerated))).a((String) null).c();

            }
        }
    }

    @OnTouch(R.id.btn_speed_up)
    protected boolean touchSpeedUp(View view, MotionEvent event) {
        return animatePress(view, event);
    }

    private void refreshUi() {
        // Clearing the lock first re-enables every button each time the screen refreshes.
        clickLocked = false;
        progress = ActionTimeStore.getSpeedPercent(m());
        tvPercents.setText(progress + "");
        arcProgress.setProgress(progress);
        // The needle starts at 225 degrees and turns 2.7 degrees per percent, sweeping 270 degrees
        // over 0 to 100; e.g. 40 percent gives 225 + 108 = 333 degrees.
        imgTriangle.setRotation(225.0F + (float) (progress * 2.7));

        // Resets the rocket's vertical offset before the animation restarts, so an offset from an
        // earlier run does not carry over.
        imRocketMain.setTranslationY(0);
        AnimationHelper.animateRocket(imgCircleRocket, imRocketMain, 1500, 750);


        long availableRAM = getRamManager().getAvailableMemory();
        long totalRAM = getRamManager().getTotalMemory();

        // Used memory is total minus available, shown as used/total, with both values formatted
        // using the same formatSize arguments.
        tvRam.setText(SizeFormatter.formatSize(totalRAM - availableRAM, 1, "") + "/" + SizeFormatter.formatSize(totalRAM, 1, ""));

    }

    private boolean checkUsagePermission() {
        boolean result = true;
        // Only Android 8 and above require usage-stats access; on older versions the method
        // returns true without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!hasUsageStatsAccess(n())) {
                Log.e("MyTest", "Hasn't PermissionEvent");
                p().a().a(R.id.main_fragment, new DialogPermission()).b();
                result = false;
            } else Log.e("MyTest", "Has PermissionEvent, all ok");
        } else Log.e("MyTest", "Not Android 8, all ok");
        return result;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult in onMessageEvent. The outcome is only
        // logged; permission is checked again on the next button tap.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) Log.e("RESULT", "Ok");
        else Log.e("RESULT", "False");
    }

    /**
     * Checks the GET_USAGE_STATS app-op for this app's uid and package name; below Lollipop it
     * returns false without checking.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasUsageStatsAccess(Context context) {
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppOpsManager appOps = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);

            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());

            // MODE_DEFAULT means the app-op defers to the permission itself, so
            // PACKAGE_USAGE_STATS is checked directly; any other mode counts as granted only when
            // it is MODE_ALLOWED.
            if (mode == AppOpsManager.MODE_DEFAULT) {
                // check for particular permission
                granted = context.checkCallingOrSelfPermission(
                        Manifest.permission.PACKAGE_USAGE_STATS)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                granted = mode == AppOpsManager.MODE_ALLOWED;
            }

            Log.e("Grant", String.valueOf(granted));
        }
        return granted;
    }

    /**
     * Delivered on the main thread because the handler touches state used by click handlers and
     * starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UsageAccessEvent event) {
        // Unlocks the buttons whatever the answer, since the action that raised the dialog did not
        // go ahead.
        clickLocked = false;
        // NO_HISTORY keeps the usage-access settings screen out of the history stack once the user
        // leaves it; a declined request shows a short toast instead.
        if (event.accepted) startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY), 1);
        else Toast.makeText(m(), a(R.string.sorry),Toast.LENGTH_SHORT).show();
    }

}
