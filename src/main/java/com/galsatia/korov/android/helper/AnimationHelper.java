/*
 * Builds property animations for the screens. animateProgress and animateRocket start their
 * animators themselves. animateText and the create methods return unstarted animators for the
 * caller to start or combine.
 */
package com.galsatia.korov.android.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

/**
 * The animations the screens share.
 */
public class AnimationHelper {

    /**
     * Moves the arc and the percent text from one value to another and, when a triangle is given,
     * turns it as the home screen places it (225° plus 2.7° per percent). The animation is started.
     */
    public static Animator animateProgress(final ArcProgress arcProgress, final TextView tvPercents,
                                           final ImageView imgTriangle, long duration, int from, int to) {
        // ofInt steps through whole numbers, so the arc and text show integers only. from may be
        // larger than to, which counts down.
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                arcProgress.setProgress(value);
                // Concatenating with "" turns the int into text; setText with a bare int would be
                // read as a resource id.
                tvPercents.setText(value + "");
                if (imgTriangle != null) {
                    // 0 gives 225°, 50 gives 360°, and 100 gives 495°, the same as 135°: a 270°
                    // sweep across the range.
                    imgTriangle.setRotation(225.0F + (float) (value * 2.7));
                }
            }
        });
        animator.start();
        return animator;
    }

    /**
     * Turns the circle without end and lets the rocket float up and down; both are started.
     */
    public static void animateRocket(ImageView imgCircle, ImageView imgRocket, long circleDuration, long rocketDuration) {
        ObjectAnimator circle = ObjectAnimator.ofFloat(imgCircle, View.ROTATION, 0f, 360f).setDuration(circleDuration);
        // A linear interpolator keeps the speed even, so the turn does not slow down at each 360°
        // repeat.
        circle.setInterpolator(new LinearInterpolator());
        circle.setRepeatCount(ValueAnimator.INFINITE);
        circle.start();

        // 10 dp converted to pixels, so the float height looks the same at any density.
        float shift = DisplayUtils.dpToPx(10, imgRocket.getContext());
        // Measured from whatever translationY the rocket has now.
        ObjectAnimator rocket = ObjectAnimator.ofFloat(imgRocket, View.TRANSLATION_Y,
                imgRocket.getTranslationY(), imgRocket.getTranslationY() - shift).setDuration(rocketDuration);
        rocket.setRepeatCount(ValueAnimator.INFINITE);
        // Reverse makes the rocket rise and then sink back, instead of jumping to the start each
        // cycle.
        rocket.setRepeatMode(ValueAnimator.REVERSE);
        rocket.start();
    }

    /**
     * @return a pulse that grows the text by half and back; the caller starts it
     */
    public static Animator animateText(TextView textView, long duration) {
        // Three keyframes on both axes at once: 1, then 1.5, then back to 1, spread over the whole
        // duration.
        return ObjectAnimator.ofPropertyValuesHolder(textView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f, 1f)).setDuration(duration);
    }

    /**
     * @return an animator scaling the view on both axes; the caller starts it
     */
    public static Animator createScaleAnimator(View view, float from, float to) {
        // No duration is set, so the animator's default applies unless the caller sets one.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
    }

    /**
     * @return an animator shaking the view sideways by the distance, count times; the caller
     * starts it
     */
    public static Animator createShakeAnimator(View view, float distance, long duration, int count) {
        // One pass goes 0, +distance, -distance, 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, distance, -distance, 0f)
                .setDuration(duration);
        // The repeat count excludes the first run, so count 3 gives 2 repeats and three shakes.
        animator.setRepeatCount(count - 1);
        return animator;
    }

    /**
     * @return an animator moving the view from its translationY up by the distance; the caller
     * starts it
     */
    public static ObjectAnimator createTranslationAnimator(View view, float distance, long duration) {
        // Negative TRANSLATION_Y is upward, so a positive distance lifts the view.
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(),
                view.getTranslationY() - distance).setDuration(duration);
    }
}
