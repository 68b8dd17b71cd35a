/*
 * Plays the cleaning animation for JunkFilesEvent entries read from the "selected" argument,
 * counting the size label up as icons fall, then moves on to ResultFragment. onViewCreated sums
 * all entry sizes into totalSize, shows animatedSize, which starts at 0, and schedules drops 300
 * ms apart. Each animateJunkItem call adds the next entry's size to animatedSize, picks an icon by
 * the entry's type and drops it toward the center. One second after the last scheduled drop,
 * ResultFragment gets "Clean" plus totalSize split into amount and unit.
 */
package com.galsatia.korov.android.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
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
import com.galsatia.korov.android.helper.DisplayUtils;
import com.galsatia.korov.android.helper.SizeFormatter;
import com.galsatia.korov.android.helper.events.JunkFilesEvent;

import java.util.List;

public class TrashFragment2 extends BaseFragment {
  @BindView(R.id.parent) protected RelativeLayout parent;
  @BindView(R.id.tv_size) protected TextView tvSize;

  private int animatedCount = 0;
  private List<JunkFilesEvent> junkFiles;
  /**
   * Running total of entries already dropped, shown on tv_size; totalSize holds the sum of every
   * entry.
   */
  private long animatedSize = 0;
  private long totalSize;
  private Handler handler;

  @Override
  public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
    Bundle args = k();
    if (args == null) {
      p().b();
      return;
    }

    junkFiles = args.getParcelableArrayList("selected");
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

    // Every entry counts here, unlike TrashFragment, which sums only selected items.
    for (JunkFilesEvent file : junkFiles) {
      totalSize += file.size;
    }
    tvSize.setText(SizeFormatter.formatSize(animatedSize, 1, " "));

    scheduleAnimations();
  }

  private void scheduleAnimations() {
    handler = new Handler();
    // One Runnable can be posted many times because each run reads whichever entry animatedCount
    // points at.
    Runnable animation = new Runnable() {
      @Override
      public void run() {
        animateJunkItem();
      }
    };
    // Over 30 entries gives 6 to 30 drops at random, otherwise one per entry. For example, 12
    // entries drop at 0, 300, and so on up to 3300 ms.
    int iconCount = junkFiles.size() > 30 ? random.nextInt(25) + 6 : junkFiles.size();
    for (int i = 0; i < iconCount; i++) {
      handler.postDelayed(animation, i * 300);
    }
    // At iconCount * 300 ms the label jumps to the full totalSize, since animatedSize only covers
    // entries that were dropped. With 10 entries this is at 3000 ms.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        runWhenResumed(new Runnable() {
          @Override
          public void run() {
            tvSize.setText(SizeFormatter.formatSize(totalSize, 1, " "));
          }
        });
      }
    }, iconCount * 300);

    // Runs one second after the label jump, e.g. at 4000 ms for 10 entries.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        runWhenResumed(new Runnable() {
          @Override
          public void run() {
            // Amount and unit go in as the second and third arguments, after "Clean".
            String[] sizes = SizeFormatter.formatSizeParts(totalSize, 1);
            p().a()
                .b(R.id.main_fragment, ResultFragment.newInstance("Clean", sizes[0], sizes[1]))
                .c();
          }
        });
      }
    }, iconCount * 300 + 1000);
  }

  @Override
  public void z() {
    super.z();
    // Drops the icon drops and screen swap still queued, so none runs after the view is gone.
    handler.removeCallbacksAndMessages(null);
  }


  private void animateJunkItem() {
    final ImageView icon = new ImageView(m());
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) DisplayUtils.dpToPx(45, m()),
        (int) DisplayUtils.dpToPx(45, m()));

    int offsetX = random.nextInt(2) * 200 + random.nextInt(3) * 100 + (random.nextInt(2) + 1) * 50;
    offsetX += random.nextInt(10);
    ObjectAnimator translateX = ObjectAnimator.ofFloat(icon, View.TRANSLATION_X,
        icon.getTranslationX(), offsetX - DisplayUtils.getScreenWidth(m()) / 2);

    if (random.nextBoolean()) {
      lp.setMargins(offsetX, 0, 0, 0);
      translateX = ObjectAnimator.ofFloat(icon, View.TRANSLATION_X, icon.getTranslationX(),
          DisplayUtils.getScreenWidth(m()) / 2 - offsetX - DisplayUtils.dpToPx(15, m()));
    } else {
      lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      lp.setMargins(0, 0, offsetX, 0);
    }

    // animatedCount advances only after the icon is added, so each entry's size joins animatedSize
    // once. With sizes 100 and 250, the label reads 100 and then 350.
    if (junkFiles.size() > animatedCount) {
      animatedSize += junkFiles.get(animatedCount).size;
      tvSize.setText(SizeFormatter.formatSize(animatedSize, 1, " "));
      // APK, JS, EMPTY and LOG each get their own drawable; other types add an icon with no image.
      switch (junkFiles.get(animatedCount).type) {
        case APK:
          // Context.getDrawable(int) exists from API 21, so older versions go through
          // Resources.getDrawable.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon.setImageDrawable(m().getDrawable(R.drawable.apk_files));
          } else {
            icon.setImageDrawable(m().getResources().getDrawable(R.drawable.apk_files));
          }
          break;
        case JS:
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon.setImageDrawable(m().getDrawable(R.drawable.ads_files));
          } else {
            icon.setImageDrawable(m().getResources().getDrawable(R.drawable.ads_files));
          }
          break;
        case EMPTY:
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon.setImageDrawable(m().getDrawable(R.drawable.empty_directories));
          } else {
            icon.setImageDrawable(m().getResources().getDrawable(R.drawable.empty_directories));
          }
          break;
        case LOG:
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon.setImageDrawable(m().getDrawable(R.drawable.log_files2));
          } else {
            icon.setImageDrawable(m().getResources().getDrawable(R.drawable.log_files2));
          }
          break;
      }
      icon.setLayoutParams(lp);
      parent.addView(icon);

      ObjectAnimator translateY = ObjectAnimator.ofFloat(icon, View.TRANSLATION_Y,
          icon.getTranslationY(), icon.getTranslationY() + (DisplayUtils.getScreenHeight(m()) / 2 - 100));

      translateY.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          if (s()) {
            icon.setVisibility(View.GONE);
          }
        }
      });

      AnimatorSet set = new AnimatorSet();
      // Each drop takes 700 ms, so with 300 ms spacing up to three icons fall at once.
      set.setDuration(700);
      set.playTogether(translateY, translateX);
      set.setInterpolator(new AccelerateInterpolator());
      set.start();

      animatedCount++;
    }
  }
}
