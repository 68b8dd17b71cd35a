/*
 * Plays a short trash animation for a list of cache items, then moves on to ResultFragment.
 * newInstance packs title, subtitle, detail and the item list into arguments, and a(Bundle) reads
 * them back. onViewCreated runs after ButterKnife binds the views: it shows the summed size of the
 * selected items and schedules one icon drop at 500 ms. At 2000 ms it schedules the switch to
 * ResultFragment with the same three strings. That late step goes through runWhenResumed, so it
 * waits while the fragment is paused.
 */
package com.galsatia.korov.android.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsatia.korov.android.R;
import com.galsatia.korov.android.device.storage.CacheItem;
import com.galsatia.korov.android.helper.DisplayUtils;
import com.galsatia.korov.android.helper.SizeFormatter;

import java.util.ArrayList;
import java.util.List;

public class TrashFragment extends BaseFragment {
  @BindView(R.id.parent) protected RelativeLayout parent;
  @BindView(R.id.tv_size) protected TextView tvSize;

  /**
   * Index of the next junkFiles entry to draw. scheduleAnimations posts only one drop, so just the
   * first entry's icon is shown.
   */
  private int animatedCount = 0;
  private List<CacheItem> junkFiles;
  private Handler handler;

  /**
   * subtitle is stored under "str3" and detail under "str4"; a(Bundle) reads them back by these same keys.
   */
  public static TrashFragment newInstance(String title, String subtitle, String detail, ArrayList<CacheItem> list) {
    Bundle args = new Bundle();
    args.putString("str1", title);
    args.putString("str3", subtitle);
    args.putString("str4", detail);
    args.putParcelableArrayList("list_key", list);
    TrashFragment fragment = new TrashFragment();
    fragment.g(args);
    return fragment;
  }

  @Override
  public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
    Bundle args = k();
    // p().b() is called both when arguments are missing and when "str1" is absent, and in those
    // cases no field is read.
    if (args == null) {
      p().b();
      return;
    }

    if (args.containsKey("str1")) {
      title = args.getString("str1");
      subtitle = args.getString("str3");
      detail = args.getString("str4");
      junkFiles = args.getParcelableArrayList("list_key");
    } else {
      p().b();
    }
  }

  @OnClick(R.id.rl_back) protected void back() {
    p().b();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_trash, container, false);
    ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Only selected items count: sizes 300 (selected), 200 (not) and 500 (selected) give 800.
    long totalSize = 0;
    for (CacheItem item : junkFiles) {
      if (item.selected) {
        totalSize += item.size;
      }
    }
    tvSize.setText(SizeFormatter.formatSize(totalSize, 1, " "));

    scheduleAnimations();
  }

  private void scheduleAnimations() {
    handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        animateJunkItem();
      }
    }, 500);

    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Going through runWhenResumed keeps this step from running while paused; it is queued
        // until x().
        runWhenResumed(new Runnable() {
          @Override
          public void run() {
            p().a()
                .b(R.id.main_fragment, ResultFragment.newInstance(title, subtitle, detail))
                .c();
          }
        });
      }
    }, 2000);
  }

  @Override
  public void z() {
    super.z();
    // Drops the icon drop and screen swap still queued, so none runs after the view is gone.
    handler.removeCallbacksAndMessages(null);
  }

  private void animateJunkItem() {
    final ImageView icon = new ImageView(m());
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) DisplayUtils.dpToPx(45, m()),
        (int) DisplayUtils.dpToPx(45, m()));

    // Sums picks from {0, 200}, {0, 100, 200} and {50, 100}, plus 0 to 9, so offsetX is 50 to 509,
    // e.g. 200 + 100 + 50 + 7 = 357.
    int offsetX = random.nextInt(2) * 200 + random.nextInt(3) * 100 + (random.nextInt(2) + 1) * 50;
    offsetX += random.nextInt(10);
    // For the right-aligned case, the icon's right edge starts offsetX from the right, and this
    // shift lands it on the middle. With width 1080 and offsetX 357, it moves by -183, from 723 to
    // 540.
    ObjectAnimator translateX = ObjectAnimator.ofFloat(icon, View.TRANSLATION_X,
        icon.getTranslationX(), offsetX - DisplayUtils.getScreenWidth(m()) / 2);

    if (random.nextBoolean()) {
      lp.setMargins(offsetX, 0, 0, 0);
      // The left-aligned case ends with the left edge 15 dp short of the middle, e.g. at 540 - 357
      // - 15 dp.
      translateX = ObjectAnimator.ofFloat(icon, View.TRANSLATION_X, icon.getTranslationX(),
          DisplayUtils.getScreenWidth(m()) / 2 - offsetX - DisplayUtils.dpToPx(15, m()));
    } else {
      lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      lp.setMargins(0, 0, offsetX, 0);
    }

    // The ImageView and random picks are made even when no entries remain, but then nothing is
    // added or animated.
    if (junkFiles.size() > animatedCount) {
      icon.setImageDrawable(junkFiles.get(animatedCount++).icon);
      icon.setLayoutParams(lp);
      parent.addView(icon);

      // Falls half the screen height, less 100, below where it started.
      ObjectAnimator translateY = ObjectAnimator.ofFloat(icon, View.TRANSLATION_Y,
          icon.getTranslationY(), icon.getTranslationY() + (DisplayUtils.getScreenHeight(m()) / 2 - 100));

      translateY.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          // Hidden at the end only if s() returns true, and it stays in parent as a GONE child.
          if (s()) {
            icon.setVisibility(View.GONE);
          }
        }
      });

      AnimatorSet set = new AnimatorSet();
      // Both moves share 700 ms and accelerate, so the icon speeds up as it falls.
      set.setDuration(700);
      set.playTogether(translateY, translateX);
      set.setInterpolator(new AccelerateInterpolator());
      set.start();
    }
  }
}
