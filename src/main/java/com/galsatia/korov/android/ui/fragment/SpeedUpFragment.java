/*
 * Runs a cache scan while a rocket and a 10000 ms progress arc animate, then shows the sizes found
 * and hands the items to CacheDeleter. The scan listener only posts EventBus events: an
 * AppCleanedEvent for each item larger than 8000, and a CacheSelectedEvent after the last
 * callback. Two MAIN-mode subscribers turn those events into view updates and into the shared
 * totals and selectedApps list. Either the arc reaching its end or the scan finishing leads into
 * showResult, which flies the rocket off screen and then opens a result screen. onViewCreated
 * registers with EventBus before starting the scan, so no event is posted before this fragment can
 * receive it.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.galsatia.korov.android.R;
import com.galsatia.korov.android.device.storage.CacheDeleter;
import com.galsatia.korov.android.device.storage.CacheItem;
import com.galsatia.korov.android.device.storage.CacheQueryListener;
import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.helper.AnimationHelper;
import com.galsatia.korov.android.helper.DisplayUtils;
import com.galsatia.korov.android.helper.SizeFormatter;
import com.galsatia.korov.android.helper.events.AppCleanedEvent;
import com.galsatia.korov.android.helper.events.CacheSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedUpFragment extends BaseFragment {

    @BindView(R.id.arc_main)
    protected ArcProgress arcProgress;

    @BindView(R.id.tv_percents)
    protected TextView tvPercents;

    @BindView(R.id.tv_sign)
    protected TextView tvSign;

    @BindView(R.id.tv_package)
    protected TextView tvPackage;

    /*  результаты*/
    @BindView(R.id.ll_bottom)
    protected LinearLayout llBottom;

    @BindView(R.id.tv_cache_garbage)
    protected TextView tvCacheGarbage;

    @BindView(R.id.check_cache_garbage)
    protected ImageView imgCacheGarbage;

    @BindView(R.id.pr_cache_garbage)
    protected ProgressBar prCacheGarbage;

    @BindView(R.id.tv_adv_junk)
    protected TextView tvAdvJunk;

    @BindView(R.id.check_adv_junk)
    protected ImageView imgAdvJunk;

    @BindView(R.id.pr_adv_junk)
    protected ProgressBar prAdvJunk;

    @BindView(R.id.tv_reused)
    protected TextView tvReused;

    @BindView(R.id.check_reused)
    protected ImageView imgCheckReused;

    @BindView(R.id.pr_reused)
    protected ProgressBar prReused;

    @BindView(R.id.tv_memory)
    protected TextView tvMemory;

    @BindView(R.id.check_memory)
    protected ImageView imgCheckMemory;

    @BindView(R.id.pr_memory)
    protected ProgressBar prMemory;


    @BindView(R.id.img_circle_rocket)
    protected ImageView imgCircleRocket;

    @BindView(R.id.img_rocket_main)
    protected ImageView imgRocketMain;

    /**
     * cleanedSize adds up every received item. totalSize gets the same additions but loses each
     * item that fills one of the three rows, so it ends as the size of the remaining items. For
     * example, items of 10000, 20000, 30000 and 40000 leave cleanedSize at 100000 and totalSize at
     * 40000.
     */
    private long totalSize;
    private long cleanedSize;

    /**
     * Holds every item received through AppCleanedEvent and is passed to CacheDeleter in
     * showResult. It is created in onViewCreated before the EventBus registration, so no event
     * finds it null.
     */
    private List<CacheItem> selectedApps;

    /**
     * Its end listener calls showResult. cancel() would call that listener too, so the scan's end
     * removes it before cancelling and calls showResult itself.
     */
    private Animator percentAnimator;


    @OnClick(R.id.rl_back) protected void back() {
        p().b();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speed_up, container, false);
        // Fills the @BindView fields, which every method below relies on from onViewCreated
        // onwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectedApps = new ArrayList<>();
        // Registration must come before collectCacheItems, because events posted before
        // registering do not reach this fragment.
        EventBus.getDefault().register(this);
        // Creates percentAnimator before the scan starts, so the CacheSelectedEvent handler
        // normally finds it set.
        startRocketAnimation();
        showBottomPanel();
        collectCacheItems();
    }

    @Override
    public void z() {
        // Balances the register call in onViewCreated, so that later events stop reaching this
        // fragment's views.
        EventBus.getDefault().unregister(this);
        super.z();
    }

    private void startRocketAnimation() {
        AnimationHelper.animateRocket(imgCircleRocket, imgRocketMain, 1500L, 750L);

        // The arc and the percent text run from 0 to 100 over 10000 ms, unless the scan's end cuts
        // the animation short.
        percentAnimator = AnimationHelper.animateProgress(arcProgress, tvPercents, null, 10000L, 0, 100);
        percentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showResult();
            }
        });
    }

    private void showBottomPanel() {
        llBottom.setVisibility(View.INVISIBLE);
        // the panel height is known only after layout, so it slides in from below afterwards
        llBottom.post(new Runnable() {
            @Override
            public void run() {
                llBottom.setVisibility(View.VISIBLE);
                // A translation equal to the panel's own height places it just below its resting
                // place before the animator moves it.
                float y = llBottom.getHeight();
                llBottom.setTranslationY(y);
                AnimationHelper.createTranslationAnimator(llBottom, (int) y, 2000L).start();
            }
        });
    }

    private void collectCacheItems() {
        // The listener only posts events; the MAIN-mode subscribers below do all the view work on
        // the main thread, whatever thread the scan reports from.
        getJunkScanner().scanCache(new CacheQueryListener() {
            @Override
            public void onItemScanned(CacheItem cacheItem, int counter, int totalCount) {
                // Null items and items of 8000 or less are not posted, so an item of exactly 8000
                // never reaches the rows or the totals.
                if (cacheItem != null && cacheItem.size > 8000L) {
                    EventBus.getDefault().post(new AppCleanedEvent(cacheItem, true));
                }
                // the last item has been scanned
                if (counter == totalCount - 1) {
                    // With totalCount 5 this fires on counter 4. The size filter above does not
                    // affect it, so the last callback ends the scan even for a small or null item.
                    EventBus.getDefault().post(new CacheSelectedEvent());
                }
            }
        });
    }


    /**
     * Marks each item selected, keeps it for deletion and adds it to both totals, then shows it in
     * the first of the three rows that is still empty. Once all three rows are filled, later items
     * change only the totals, the list and the package text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppCleanedEvent event) {
        tvPackage.setText(event.item.name);
        event.item.selected = true;
        selectedApps.add(event.item);
        totalSize += event.item.size;
        cleanedSize += event.item.size;
        if (!showItemResult(tvCacheGarbage, prCacheGarbage, event.item, imgCacheGarbage)) {
            if (!showItemResult(tvAdvJunk, prAdvJunk, event.item, imgAdvJunk)) {
                showItemResult(tvReused, prReused, event.item, imgCheckReused);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheSelectedEvent event) {
        prMemory.setVisibility(View.GONE);
        tvPackage.setText("");
        tvMemory.setVisibility(View.VISIBLE);
        imgCheckMemory.setImageResource(R.drawable.check_on);
        /*случай когда приложения еще рано очнечались, но сообщение о том что сканирование завершено
        уже пришло.*/
        if (percentAnimator != null) {
            // The arc is set to 100 by hand because the cancelled animation stops wherever it had
            // got to.
            arcProgress.setProgress(100);
            percentAnimator.removeAllListeners();
            percentAnimator.cancel();
        }
        tvMemory.setText(SizeFormatter.formatSize(totalSize, 1, ""));
        // Index 0 goes to the large percent text and index 1 to the sign view beside it, so the
        // big display now shows cleanedSize instead of a percentage.
        String[] sizeParts = SizeFormatter.formatSizeParts(cleanedSize, 0);
        tvPercents.setText(sizeParts[0]);
        tvSign.setText(sizeParts[1]);
        showResult();
    }

    /**
     * Fills the given row with the item's size if the row is still empty.
     *
     * @return true if the row was filled
     */
    private boolean showItemResult(TextView itemText, ProgressBar itemProgress, CacheItem item, ImageView imgCheck) {
        boolean shouldShow = false;
        // A row counts as empty only while its text is empty. Filling it writes a formatted size,
        // so each row is filled at most once.
        if (itemText.getText().equals("")) {
            shouldShow = true;
            itemText.setVisibility(View.VISIBLE);
            itemProgress.setVisibility(View.GONE);
            imgCheck.setImageResource(R.drawable.check_on);
            totalSize -= item.size;
            itemText.setText(SizeFormatter.formatSize(item.size, 1, ""));
        }
        return shouldShow;
    }

    /**
     * Waits 500 ms on a Handler bound to the calling thread's looper, then goes through
     * runWhenResumed and rechecks s() before touching any view.
     */
    private void showResult() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runWhenResumed(new Runnable() {
                    @Override
                    public void run() {
                        if (s()) {
                            tvSign.setVisibility(View.GONE);

                            new CacheDeleter(m(), selectedApps);
                            final Animator animator = AnimationHelper.animateText(tvPercents, 1000L);

                            // The rocket's translation is given the screen height and 2000 ms,
                            // twice as long as the text animation. The move to the result screen
                            // waits only for the text animation.
                            int height = DisplayUtils.getScreenHeight(m());
                            AnimationHelper.createTranslationAnimator(imgRocketMain, height, 2000L).start();
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Goes through runWhenResumed and rechecks s() again, because
                                    // the fragment's state may have changed while the text
                                    // animated.
                                    runWhenResumed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (s()) {
                                                imgRocketMain.setVisibility(View.GONE);
                                                // The speed-up time is stored just before the result
                                                // screen opens. That screen's third string carries
                                                // the formatted cleanedSize.
                                                ActionTimeStore.saveSpeedUpTime(m(), System.currentTimeMillis());
                                                p().a()
                                                        .b(R.id.main_fragment, ResultFragment.newInstance(
                                                                a(R.string.speed_up),
                                                                a(R.string.accelerated),
                                                                a(R.string.cleaned, SizeFormatter.formatSize(cleanedSize, 1, ""))))
                                                        .c();
                                            }
                                        }
                                    });

                                }
                            });
                            animator.start();
                        }
                    }
                });
            }
        }, 500L);
    }


}
