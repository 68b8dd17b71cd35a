/*
 * Plays a launch animation before the result screen. The rocket shakes, then slides one screen
 * height away, while a 13-frame smoke sequence runs alongside on a Handler. When the slide ends,
 * the fragment records the optimize flag and time if the title matches the optimize string. It
 * then calls p().a().b(...).c() with R.id.main_fragment and a new ResultFragment carrying the same
 * three values. Arguments travel from newInstance through a(Bundle) into fields, and onViewCreated
 * starts both animations after ButterKnife has bound the views.
 */
package com.galsatia.korov.android.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsatia.korov.android.R;
import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.helper.AnimationHelper;
import com.galsatia.korov.android.helper.DisplayUtils;

public class RocketFragment extends BaseFragment {

    @BindView(R.id.ll_rocket)
    protected LinearLayout llRocket;
    @BindView(R.id.img_smoke)
    protected ImageView imgSmoke;
    @BindView(R.id.tv_optimize)
    protected TextView tvOptimize;

    /**
     * These three values are read from the arguments and passed unchanged to
     * ResultFragment.newInstance when the exit animation finishes.
     */
    private String title2;
    private String sizeValue;
    private String signValue;

    /**
     * Shared by startSmokeAnimation and showSmokeFrame. smokeRunnable always points at the most
     * recently posted frame step.
     */
    private Handler handler;
    private Runnable smokeRunnable;

    /**
     * Uses the same key shift as ResultFragment.newInstance: sizeValue goes under "str3" and
     * signValue under "str4".
     */
    public static RocketFragment newInstance(String title, String sizeValue, String signValue) {
        final Bundle args = new Bundle();
        args.putString("str1", title);
        args.putString("str3", sizeValue);
        args.putString("str4", signValue);
        final RocketFragment fragment = new RocketFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public void a( Bundle savedInstanceState ) {
        super.a(savedInstanceState);

        // Follows the same pattern as ResultFragment: if the arguments are missing or lack "str1",
        // p().b() is called and the three fields stay unset.
        final Bundle args = k();
        if (args == null) {
            p().b();
        } else {
            if (args.containsKey("str1")) {
                title2 = args.getString("str1");
                sizeValue = args.getString("str3");
                signValue = args.getString("str4");
            } else {
                p().b();
            }
        }
    }

    @OnClick(R.id.rl_back)
    protected void back() {
        p().b();
    }

    @Override
    public View onCreateView( LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_rocket, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated(view, savedInstanceState);
        // Both animations start together. The smoke sequence runs on its own timer and does not
        // wait for the rocket.
        tvOptimize.setText(title2);
        startRocketAnimation();
        startSmokeAnimation();
    }

    private void startRocketAnimation() {
        // The int cast truncates the pixel value toward zero, so a result such as 31.5 becomes 31.
        int value = (int) DisplayUtils.dpToPx(12, m());
        Animator startAnimator = AnimationHelper.createShakeAnimator(llRocket, value, 200, 3);
        startAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd( Animator animation ) {
                // The exit slide, and with it the navigation, only happens when s() returns true.
                // Otherwise the rocket stays where the shake left it.
                if ((s())) {
                    final Animator exitAnimator = AnimationHelper.createTranslationAnimator(llRocket, DisplayUtils.getScreenHeight(m()), 300);
                    exitAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd( Animator animation ) {
                            // Navigation is handed to runWhenResumed rather than run directly
                            // inside the animator callback.
                            runWhenResumed(new Runnable() {
                                @Override
                                public void run() {
                                    // equalsIgnoreCase lets a title differing from the string
                                    // resource only in case still count. The flag and the current
                                    // time in milliseconds are stored before the screen changes.
                                    if(title2.equalsIgnoreCase(o().getString(R.string.optimize))){
                                        ActionTimeStore.setOptimized(m(),true);
                                        ActionTimeStore.setLastOptimizedTime(m(),System.currentTimeMillis());
                                    }
                                    // title2 becomes ResultFragment's title, and ResultFragment
                                    // picks its boost or clean panel by comparing this exact
                                    // string.
                                    p().a().b(R.id.main_fragment, ResultFragment.newInstance(title2, sizeValue, signValue)).c();
                                }
                            });
                        }
                    });
                    exitAnimator.start();
                }
            }
        });
        startAnimator.start();
    }

    private void startSmokeAnimation() {
        // new Handler() binds to the calling thread's Looper. onViewCreated runs on the main
        // thread, so every frame update also runs there.
        handler = new Handler();
        smokeRunnable = new Runnable() {
            @Override
            public void run() {
                showSmokeFrame(0);
            }
        };
        handler.postDelayed(smokeRunnable, 50);
    }

    // Shows smoke frames one after another every 50 ms, then hides the smoke
    private void showSmokeFrame( final int frameIndex ) {
        // Once s() returns false the chain stops, because no further frame is posted.
        if (!s()) {
            handler.removeCallbacks(smokeRunnable);
            return;
        }

        // Indexes 0 to 12 map to smoke_1 to smoke_13. Any other index leaves the image unchanged.
        switch (frameIndex) {
            case 0:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_1));
                break;
            case 1:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_2));
                break;
            case 2:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_3));
                break;
            case 3:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_4));
                break;
            case 4:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_5));
                break;
            case 5:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_6));
                break;
            case 6:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_7));
                break;
            case 7:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_8));
                break;
            case 8:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_9));
                break;
            case 9:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_10));
                break;
            case 10:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_11));
                break;
            case 11:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_12));
                break;
            case 12:
                imgSmoke.setImageDrawable(o().getDrawable(R.drawable.smoke_13));
                break;
        }

        // Traced timing: frame 0 appears 50 ms after start and frame 12 at 650 ms. The call with
        // index 13 at 700 ms hides the view and ends the chain.
        if (frameIndex > 12) {
            imgSmoke.setVisibility(View.GONE);
            handler.removeCallbacks(smokeRunnable);
            return;
        }

        // A new runnable captures the next index for each step. Storing it in smokeRunnable lets a
        // later stop remove whichever step is still pending.
        smokeRunnable = new Runnable() {
            @Override
            public void run() {
                showSmokeFrame(frameIndex + 1);
            }
        };
        handler.postDelayed(smokeRunnable, 50);
    }
}
