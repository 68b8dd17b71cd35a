/*
 * Gives the app's fragments shared helpers and a deferral queue. onAttach builds a Random, a
 * JunkScanner and a MemoryMonitor from the context and takes the ad loader from the host. The host
 * must implement NativeAdLoader.AdLoaderProvider, or the cast throws ClassCastException. The
 * paused flag is set by e(Bundle) and cleared by x(). While it is set, runWhenResumed queues
 * Runnables that x() later hands, in order, to n().runOnUiThread.
 */
package com.galsatia.korov.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galsatia.korov.android.ads.NativeAdLoader;
import com.galsatia.korov.android.device.ram.MemoryMonitor;
import com.galsatia.korov.android.device.storage.CacheItem;
import com.galsatia.korov.android.device.storage.CacheQueryListener;
import com.galsatia.korov.android.device.storage.JunkScanner;
import com.galsatia.korov.android.helper.AnimationHelper;
import com.galsatia.korov.android.helper.SizeFormatter;
import com.galsatia.korov.android.helper.events.AppCleanedEvent;
import com.galsatia.korov.android.helper.events.CacheSelectedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public abstract class BaseFragment extends Fragment {
  private JunkScanner junkScanner;
  private MemoryMonitor ramManager;
  protected Random random;

  protected NativeAdLoader adController;

  // Actions deferred until the fragment is resumed again
  private List<Runnable> pendingActions = new LinkedList<>();
  /**
   * Starts true, so any action passed to runWhenResumed before the first x() call is queued, not
   * run.
   */
  private boolean paused = true;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.random = new Random();
    this.junkScanner = new JunkScanner(context);
    this.ramManager = new MemoryMonitor(context);
    adController = ((NativeAdLoader.AdLoaderProvider) context).getLoader();
  }

  @Override
  public void x() {
    super.x();

    paused = false;
    // Removing through the iterator empties the queue as it drains, so each action is handed over
    // once, with no ConcurrentModificationException.
    Iterator<Runnable> iterator = pendingActions.iterator();
    while (iterator.hasNext()) {
      n().runOnUiThread(iterator.next());
      iterator.remove();
    }
  }

  @Override
  public void e(Bundle outState) {
    super.e(outState);
    paused = true;
  }

  /**
   * When not paused, the action runs at once on the caller's thread, but only if s() returns true,
   * and is otherwise dropped.
   */
  protected void runWhenResumed(Runnable runnable) {
    if (!paused) {
      if (s()) {
        runnable.run();
      }
    } else {
      pendingActions.add(runnable);
    }
  }

  public JunkScanner getJunkScanner() {
    return junkScanner;
  }

  public MemoryMonitor getRamManager() {
    return ramManager;
  }

  protected String title;
  protected String subtitle;
  protected String detail;

  /**
   * Scales the view to 90% on press and back to 100% on release. Returning false leaves the event
   * unconsumed, so other handlers still get it.
   */
  protected boolean animatePress(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        AnimationHelper.createScaleAnimator(v, 1f, 0.90f).start();
        break;

      case MotionEvent.ACTION_UP:
        AnimationHelper.createScaleAnimator(v, 0.90f, 1f).start();
        break;
    }
    return false;
  }

  protected void startJunkScan() {
    getJunkScanner().scanCache(new CacheQueryListener() {
      @Override
      public void onItemScanned(CacheItem cacheItem, int progress, int total) {
        // Only items over 100 in size post an AppCleanedEvent. CacheSelectedEvent fires when
        // progress equals total - 1, e.g. progress 4 of total 5.
        if (cacheItem != null && cacheItem.size > 100) {
          Log.e("MyTest", "Event " + progress);
          EventBus.getDefault()
              .post(new AppCleanedEvent(cacheItem, true));
        }
        if (total - 1 == progress) {
          EventBus.getDefault()
              .post(new CacheSelectedEvent());
        }
      }
    });
  }

  protected void setSizeTexts(TextView tvAmount, TextView tvUnits, long totalSize) {
    // Element 0 is the number and element 1 the unit, shown in two labels.
    String[] sizes = SizeFormatter.formatSizeParts(totalSize, 1);
    tvUnits.setText(sizes[1]);
    tvAmount.setText(sizes[0]);
  }
}
