/*
 * Lists apps whose memory can be freed, lets the user uncheck rows, and on the boost button either
 * hands the selected packages to BoosterService or requests accessibility and moves straight to a
 * RocketFragment result. onCreateView decides once per view whether the service is used, based on
 * the language from AccessibilityChecker.getLocale. When it is used, serviceConnection fills
 * boosterService and f() unbinds it. The list comes from installed apps on API 24 and above, or
 * from running processes below that. Both list paths end in setupAdapter, except when no process
 * is found. totalSize and deselectedPositions are shared between the selection listener and
 * boost().
 */
package com.galsatia.korov.android.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsatia.korov.android.R;
import com.galsatia.korov.android.device.ram.AppEntry;
import com.galsatia.korov.android.device.ram.BoosterService;
import com.galsatia.korov.android.device.storage.CacheItem;
import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.helper.AccessibilityChecker;
import com.galsatia.korov.android.helper.SizeFormatter;
import com.galsatia.korov.android.ui.adapters.CacheAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class BoostFragment extends BaseFragment {
    @BindView(R.id.rv_apps)
    protected RecyclerView rvApps;
    @BindView(R.id.tv_size)
    protected TextView tvSize;
    @BindView(R.id.tv_sign)
    protected TextView tvSign;
    @BindView(R.id.ll_shiet)
    protected LinearLayout layout;
    @BindView(R.id.boost_button)
    protected TextView boostButton;
    @BindView(R.id.tv_ram)
    protected TextView tvRam;
    @BindView(R.id.progress_bar)
    protected ProgressBar spine;
    @BindView(R.id.tv_processing)
    protected TextView tvProcessing;
    @BindView(R.id.running_apps_number)
    protected TextView numberOfRunningApps;
    /**
     * Set only by serviceConnection.
     */
    boolean serviceBound;
    /**
     * Created in onViewCreated and attached to rvApps by setupAdapter, so it is null before the
     * view exists.
     */
    private CacheAdapter adapter;
    /**
     * Positions of rows the user unchecked. Being a HashSet, unchecking the same row twice keeps
     * one entry, and checking it again removes it.
     */
    private Set<Integer> deselectedPositions = new HashSet<>();
    private BoosterService boosterService;
    private List<CacheItem> cacheItems;
    /**
     * Sum of process sizes from the running-apps path. Below API 24 the selection listener lowers
     * and raises it. It is formatted for the header and passed to RocketFragment.
     */
    private long totalSize = 0;
    /**
     * Items shown in the list. On API 24+ they are filled at once in onViewCreated, otherwise in
     * the load callback. boost() reads them.
     */
    private List<CacheItem> apps;
    /**
     * Set to true only in onCreateView when the language is "en". It decides whether the service
     * is started, bound, used by boost() and unbound in f().
     */
    private boolean useBooster = false;
    /**
     * boosterService is null until onServiceConnected runs and again after a disconnect. The
     * service branch of boost() dereferences it, so without a connection boost() takes the
     * accessibility path.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;

            // The cast holds because this connection is only passed to bindService for
            // BoosterService in onCreateView.
            BoosterService.BoosterBinder binder = (BoosterService.BoosterBinder) service;
            boosterService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            boosterService = null;
            serviceBound = false;
        }
    };

    @OnClick(R.id.rl_back)
    protected void back() {
        p().b();
    }

    @OnClick(R.id.boost_button)
    protected void boost() {
        // Without a connected service, ask for accessibility and open the result screen right away
        // with totalSize.
        if (!useBooster || boosterService == null) {
            AccessibilityChecker.requestAccessibility(m());
            // Index 0 holds the size text and index 1 the sign text, the same split used for
            // tvSize and tvSign.
            String sizes[] = SizeFormatter.formatSizeParts(totalSize, 1);
            // Passes a new RocketFragment with the boost label and both size parts, targeting
            // R.id.main_fragment. The same call follows every finished boost.
            p().a().b(R.id.main_fragment,
                    RocketFragment.newInstance(a(R.string.boost), sizes[0], sizes[1])).c();
        } else {
            for (Integer position : deselectedPositions) {
                apps.remove(position);
            }
            // Each entry carries only the package name, and only items whose selected flag is
            // still set are added.
            List<AppEntry> appEntries = new ArrayList<>();
            for (CacheItem item : apps) {
                AppEntry appEntry = new AppEntry();
                appEntry.setPackageName(item.packageName);
                if (item.selected) {
                    appEntries.add(appEntry);
                }
            }
            // API 24 and above always starts boosting, even with an empty list, and the callback
            // may hide the button. Below that, an empty list starts nothing, so the click has no
            // visible effect.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                boosterService.startBoosting(appEntries, new BoosterService.BoosterCallback() {
                    @Override
                    public void onFinished() {
                        // The boost time is stored with the wall-clock milliseconds at completion,
                        // before navigating.
                        ActionTimeStore.saveBoostTime(m(), System.currentTimeMillis());
                        // totalSize is read when the service reports completion, not at the click.
                        final String sizes[] = SizeFormatter.formatSizeParts(totalSize, 1);
                        p().a().b(R.id.main_fragment,
                                RocketFragment.newInstance(a(R.string.boost), sizes[0], sizes[1])).c();
                    }

                    @Override
                    public void hideButton() {
                        // BoosterService decides when to call this, and nothing in this class
                        // shows the button again.
                        boostButton.setVisibility(View.GONE);
                    }
                });
            } else {
                if (appEntries.size() != 0) {
                    boosterService.startBoosting(appEntries, new BoosterService.BoosterCallback() {
                        @Override
                        public void onFinished() {
                            ActionTimeStore.saveBoostTime(m(), System.currentTimeMillis());
                            final String sizes[] = SizeFormatter.formatSizeParts(totalSize, 1);
                            p().a().b(R.id.main_fragment,
                                    RocketFragment.newInstance(a(R.string.boost), sizes[0], sizes[1])).c();
                        }

                        @Override
                        public void hideButton() {
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        cacheItems = new ArrayList<>();
    }

    @Override
    public void f() {
        super.f();
        // Unbinds whenever onCreateView bound the service, whether or not it is connected.
        if (useBooster) {
            Log.e("MyTest", "Unbind Boost Service");
            m().unbindService(serviceConnection);
            // serviceBound is cleared by hand because unbindService does not trigger
            // onServiceDisconnected. The service was also started with startService, so unbinding
            // alone does not stop it.
            serviceBound = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_boost, container, false);

        // ButterKnife.bind fills the @BindView fields and click handlers through
        // BoostFragment_ViewBinding, so every view field is null before this line.
        ButterKnife.bind(this, root);

        // For any other language, useBooster keeps its false default and boost() takes the
        // accessibility path.
        if (AccessibilityChecker.getLocale(m()).getLanguage().equals("en")) {
            useBooster = true;
        }

        if (useBooster) {
            final Context context = m();
            Intent boostIntent = new Intent(context, BoosterService.class);
            // Starting before binding keeps the service running beyond the binding, and
            // BIND_AUTO_CREATE creates it if needed. The connection arrives later through
            // serviceConnection, not within this method.
            context.startService(boostIntent);
            context.bindService(new Intent(context, BoosterService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress bar stays visible until setupAdapter or the empty-list branch hides it.
        spine.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(m(),
                LinearLayoutManager.VERTICAL, false);
        rvApps.setLayoutManager(layoutManager);

        // SDK_INT > M means API 24 and above. Here the list is built synchronously from installed
        // apps. The size and count texts are blanked with a fixed "MB" sign, since totalSize is
        // not summed on this path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            apps = AccessibilityChecker.buildCacheItems(m(),
                    AccessibilityChecker.getInstalledApps(m()));
            adapter = new CacheAdapter(apps);
            tvSize.setText(" ");
            tvSign.setText("MB");
            numberOfRunningApps.setText(" ");
            setupAdapter();
        } else {
            // Below API 24, running processes arrive in this callback as a map from package name
            // to pid.
            AccessibilityChecker.loadRunningApps(new AccessibilityChecker.AppsLoadedCallback() {
                @Override
                public void onAppsLoaded(final Map<String, Integer> packPidMap) {
                    final Context context = m();
                    List<AppEntry> list = new ArrayList<>();
                    for (Map.Entry<String, Integer> entry : packPidMap.entrySet()) {
                        Log.e("MAP", "pid= " + entry.getValue() + "   " + entry.getKey());
                        AppEntry model = new AppEntry(entry.getValue(), entry.getKey());
                        // Each pid's size comes from getProcessSize and is added to totalSize. For
                        // example, sizes 120 and 80 raise a starting 0 to 200.
                        final long sz = AccessibilityChecker.getProcessSize(context, model.getPid());
                        model.setSize(sz);
                        totalSize = sz + totalSize;
                        list.add(model);
                    }

                    tvSize.setText(SizeFormatter.formatSizeParts(totalSize, 1)[0]);
                    tvSign.setText(SizeFormatter.formatSizeParts(totalSize, 1)[1]);
                    // The count is the number of map entries, one per package.
                    numberOfRunningApps.setText(String.valueOf(list.size()));

                    // With no processes, the RAM summary is shown and the fragment moves straight
                    // to the RocketFragment result with the current totalSize.
                    if (list.size() != 0) {
                        apps = AccessibilityChecker.buildCacheItems(m(), list);
                        // Here the adapter starts empty and setupAdapter adds each item from apps.
                        adapter = new CacheAdapter(new ArrayList<CacheItem>());
                        setupAdapter();
                    } else {
                        spine.setVisibility(View.GONE);
                        tvProcessing.setText("Ram Freeable");
                        long total = getRamManager().getTotalMemory();
                        long available = getRamManager().getAvailableMemory();
                        // tvRam shows total and then available memory from getRamManager, joined
                        // by "/".
                        tvRam.setText(SizeFormatter.formatSize(total, 1, "")
                                + "/" + SizeFormatter.formatSize(available, 1, ""));
                        layout.setVisibility(View.VISIBLE);
                        Log.e("Running_APP", "Size = 0");
                        final String sizes[] = SizeFormatter.formatSizeParts(totalSize, 1);
                        p().a().b(R.id.main_fragment,
                                RocketFragment.newInstance(a(R.string.boost), sizes[0], sizes[1])).c();
                    }
                }
            }, m());
        }
    }

    private void setupAdapter() {
        // Both list paths use this. apps and adapter must be set before it runs, since it adds
        // every item of apps to the adapter and then swaps the progress bar for the RAM summary.
        adapter.selectionEnabled = true;
        adapter.setSelectionListener(new CacheAdapter.SelectionListener() {
            @Override
            public void onItemSelected(CacheItem item, boolean isSelected, int position) {
                // At or below API 23, a toggle also moves totalSize by the item size and refreshes
                // the header. For example, 500 with a 150 item unchecked becomes 350, and checking
                // it again restores 500. Above that, only positions are tracked because totalSize
                // is not summed there.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    if (!isSelected) {
                        totalSize -= item.size;
                        deselectedPositions.add(position);
                    } else {
                        totalSize += item.size;
                        deselectedPositions.remove(position);
                    }
                    setSizeTexts(tvSize, tvSign, totalSize);
                } else {
                    if (!isSelected) {
                        deselectedPositions.add(position);
                    } else {
                        deselectedPositions.remove(position);
                    }
                }
            }
        });
        rvApps.setAdapter(adapter);
        SlideInRightAnimator animator = new SlideInRightAnimator();
        animator.a(200L);
        rvApps.setItemAnimator(animator);
        for (CacheItem model : apps) {
            adapter.addItem(model);
        }
        spine.setVisibility(View.GONE);
        tvProcessing.setText("Ram Freeable");
        long total = getRamManager().getTotalMemory();
        long available = getRamManager().getAvailableMemory();
        tvRam.setText(SizeFormatter.formatSize(total, 1, "")
                + "/" + SizeFormatter.formatSize(available, 1, ""));
        layout.setVisibility(View.VISIBLE);
    }
}
