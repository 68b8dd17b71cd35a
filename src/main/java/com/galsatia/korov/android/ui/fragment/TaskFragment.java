/*
 * Lists the cache items found by a scan, lets the user sort and select them, and cleans the
 * selection before opening a result screen. The fragment registers with EventBus and starts the
 * scan in onAttach. AppCleanedEvent then adds items to the adapter one at a time, and
 * CacheSelectedEvent gives the kill button its listener, sorts the list by size and reveals it. A
 * click runs cleanSelected, which passes the selected items to CacheDeleter and starts
 * finishCleaning. finishCleaning is a Handler loop that removes the selected rows every 400 ms
 * until the adapter reports it is cleaned. Both event handlers and finishCleaning act only while
 * s() returns true.
 */
package com.galsatia.korov.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsatia.korov.android.R;
import com.galsatia.korov.android.device.ram.CleanListener;
import com.galsatia.korov.android.device.ram.CleanResult;
import com.galsatia.korov.android.device.storage.CacheDeleter;
import com.galsatia.korov.android.device.storage.CacheItem;
import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.helper.events.AppCleanedEvent;
import com.galsatia.korov.android.helper.events.CacheSelectedEvent;
import com.galsatia.korov.android.ui.adapters.CacheAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment {

    @BindView(R.id.rv_apps)
    protected RecyclerView rvApps;

    /**
     * Gets its click listener only in the CacheSelectedEvent handler, and is hidden once cleaning
     * starts.
     */
    @BindView(R.id.btn_kill)
    protected Button speedUp;

    /**
     * Visible while the scan runs and again after a successful clean; showAppList hides it.
     */
    @BindView(R.id.progress_bar)
    protected ProgressBar spine;

    @BindView(R.id.ll_size_date)
    protected LinearLayout llSort;

    @BindView(R.id.tv_size)
    protected TextView tvSize;

    @BindView(R.id.tv_name_)
    protected TextView tvNameE;

    @OnClick(R.id.tv_size) protected void sizeSort() {
        highlightSort(tvSize);
        sortBySize();
    }

    /**
     * String.compareTo is case-sensitive, so capitalised names sort before lowercase ones; for
     * example, "Zoo" comes before "apple".
     */
    @OnClick(R.id.tv_name_) protected void nameSort() {
        highlightSort(tvNameE);
        Collections.sort(adapter.getItems(), new Comparator<CacheItem>() {
            @Override
            public int compare(CacheItem lhs, CacheItem rhs) {
                return lhs.name.compareTo(rhs.name);
            }
        });
        adapter.notifyDataSetChanged();
    }

    private CacheAdapter adapter;
    /**
     * Created in onViewCreated on the main thread, so each step that finishCleaning reposts also
     * runs there.
     */
    private Handler handler;

    /**
     * Filled by cleanSelected and passed to CacheDeleter. Nothing clears it between calls.
     */
    private List<CacheItem> selectedApps;
    /**
     * Used in the result title; for example, 3 cleaned items give "Kill 3 Apps".
     */
    private int killCount = 0;


    @OnClick(R.id.rl_back) protected void back() {
        p().b();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration and the scan start here, ahead of onCreateView, so the events below may be
        // delivered before the views exist. Both handlers check s() before touching views.
        EventBus.getDefault().register(this);
        startJunkScan();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_app, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectedApps = new ArrayList<>();
        spine.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(m(), LinearLayoutManager.VERTICAL, false);
        rvApps.setLayoutManager(layoutManager);
        ArrayList<CacheItem> apps = new ArrayList<>();
        handler = new Handler();
        // The adapter starts empty; rows arrive later through AppCleanedEvent.
        adapter = new CacheAdapter(apps);
        adapter.selectable = true;
        rvApps.setAdapter(adapter);
        SlideInRightAnimator itemAnimator = new SlideInRightAnimator();
        itemAnimator.a(200L);
        rvApps.setItemAnimator(itemAnimator);
    }

    @Override
    public void d() {
        // Balances the register call in onAttach.
        EventBus.getDefault().unregister(this);
        super.d();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheSelectedEvent event) {
        if (s()) {
            speedUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionTimeStore.saveTaskCleanTime(m(), System.currentTimeMillis());
                    int count = 0;
                    for (final CacheItem cacheItem : adapter.getItems()) {
                        if (cacheItem.selected) {
                            count++;
                        }
                    }


                    // The spinner returns only when something was selected. With nothing selected,
                    // cleanSelected shows a toast and the list stays as it is.
                    if (cleanSelected()) {
                        spine.setVisibility(View.VISIBLE);
                    }
                }
            });
            sortBySize();
            showAppList();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AppCleanedEvent event) {
        if (s()) {
            rvApps.scrollToPosition(0);
            // Items are marked selected before they reach the adapter, so unless the user changes
            // them, every item the scan reported will be cleaned.
            event.item.selected = true;
            adapter.addItem(event.item);
        }
    }

    /**
     * Cleans the selected apps.
     *
     * @return false if nothing was selected
     */
    private boolean cleanSelected() {
        // Appends rather than replaces, so the list keeps any items from an earlier call.
        for (final CacheItem cacheItem : adapter.getItems()) {
            if (cacheItem.selected) {
                selectedApps.add(cacheItem);
            }
        }
        if (selectedApps.isEmpty()) {
            Toast.makeText(m(), a(R.string.clean_no_apps), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            for (final CacheItem cacheItem : adapter.getItems()) {
                if (cacheItem.selected) {
                    // Counts the same selected flags as the loop above, so killCount grows by
                    // exactly the number of items just added.
                    killCount++;
                }
            }
            new CacheDeleter(m(), selectedApps);
            finishCleaning();
            // The button is hidden as soon as cleaning starts, so it cannot be pressed again.
            speedUp.setVisibility(View.GONE);
            rvApps.scrollToPosition(0);

            // The RAM clean runs alongside the row removal. Its result is only logged and does not
            // delay the result screen.
            getRamManager().clean(new CleanListener() {
                @Override
                public void onCleaned(CleanResult cleanResult) {
                    Log.d("cleasadaswqe", "clean result = " + cleanResult.memoryCleaned);
                }
            });

            return true;
        }
    }

    // removes the cleaned items one by one, then opens the result screen
    private void finishCleaning() {
        // Each pass either opens the result screen or removes the selected rows and schedules
        // itself again 400 ms later. If s() turns false, the chain stops without opening the
        // result screen.
        if (s()) {
            if (adapter.isCleaned()) {
                runWhenResumed(new Runnable() {
                    @Override
                    public void run() {
                        if (s()) {
                            p().b();
                            p().a()
                                    .b(R.id.main_fragment,
                                            ResultFragment.newInstance(
                                                    a(R.string.tasks), "Kill " + killCount + " Apps",
                                                    a(R.string.accelerated)))
                                    .a((String) null)
                                    .c();
                        }
                    }
                });

            } else {
                adapter.removeSelected();
                adapter.updateList();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishCleaning();
                    }
                }, 400L);
            }
        }
    }


    private void highlightSort(TextView tv) {
        // Resets both sort labels to gray before colouring the chosen one, so exactly one label
        // shows the accent colour.
        tvNameE.setTextColor(o().getColor(R.color.color_gray));
        tvSize.setTextColor(o().getColor(R.color.color_gray));
        tv.setTextColor(o().getColor(R.color.colorAccent));
    }

    /**
     * Switches from the scanning state to the list: the button and sort bar are shown and the
     * spinner is hidden.
     */
    public void showAppList() {
        speedUp.setVisibility(View.VISIBLE);
        spine.setVisibility(View.GONE);
        llSort.setVisibility(View.VISIBLE);
    }

    // largest first
    private void sortBySize() {
        Collections.sort(adapter.getItems(), new Comparator<CacheItem>() {
            @Override
            public int compare(CacheItem lhs, CacheItem rhs) {
                // Uses ternaries instead of subtracting the sizes, because a long difference does
                // not fit the int return. For example, sizes 5, 20 and 12 end up as 20, 12, 5.
                return lhs.size == rhs.size ? 0 : lhs.size > rhs.size ? -1 : 1;
            }
        });
        adapter.notifyDataSetChanged();
    }
}
