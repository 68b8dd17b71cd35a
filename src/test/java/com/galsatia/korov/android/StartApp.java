/*
 * Builds MainActivity, taps the view named by the start.tap property if set, idles the main looper
 * for about two seconds (100 rounds of 20 ms), then prints every visible non-empty text, depth
 * first from the decor view.
 */
package com.galsatia.korov.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsatia.korov.android.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (Robolectric) and prints the texts on screen. Not a test: the test
 * command does not run it; the README's start command does (-Dtest=StartApp). It waits two seconds
 * for the app's requests to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // -Dstart.tap=<view id name> taps that view of the home screen, e.g. top_apps_ll
        String tap = System.getProperty("start.tap");
        if (tap != null) {
            // An unknown name resolves to id 0, so no view is found and performClick throws
            // NullPointerException.
            activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
        }
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interrupted, it returns without printing.
                return;
            }
        }
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children print in child order, so output follows the view tree.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
