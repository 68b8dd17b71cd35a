/*
 * Shows cache entries as they are reported through EventBus, keeping a running selected size in
 * the adapter. On the clean button it either passes the selected packages to CleanCacheService or
 * calls AccessibilityChecker's accessibility or usage-stats request and moves to a TrashFragment
 * result. The fragment registers with EventBus in onAttach and unregisters in d(). On API 23+ with
 * an "en" language, it also starts and binds the service in onCreateView and unbinds in f().
 * adapter is created in onViewCreated before startJunkScan, and both event handlers and
 * getSelectedSize depend on it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsatia.korov.android.R;
import com.galsatia.korov.android.device.ram.AppEntry;
import com.galsatia.korov.android.device.storage.CleanCacheService;
import com.galsatia.korov.android.device.storage.CacheItem;
import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.helper.AccessibilityChecker;
import com.galsatia.korov.android.helper.SizeFormatter;
import com.galsatia.korov.android.helper.events.AppCleanedEvent;
import com.galsatia.korov.android.helper.events.CacheSelectedEvent;
import com.galsatia.korov.android.ui.adapters.CacheAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CleanFragment extends BaseFragment {
    @BindView(R.id.rv_cache_apps)
    protected RecyclerView rvCacheAppsToClean;
    @BindView(R.id.tv_size)
    protected TextView tvSize;
    @BindView(R.id.tv_sign)
    protected TextView tvSign;
    @BindView(R.id.tv_processing)
    protected TextView tvProcessing;
    @BindView(R.id.tv_package)
    protected TextView tvPackage;
    @BindView(R.id.selected_size)
    protected TextView tvSelectedSize;
    @BindView(R.id.selected_layout)
    protected RelativeLayout selectedLayout;
    boolean serviceBound;
    private boolean hasSelection = false;
    private CacheAdapter adapter;
    /**
     * Set to true only for an "en" language. Combined with API 23+, it enables starting, binding,
     * using and unbinding CleanCacheService.
     */
    private boolean useService = false;
    /**
     * Null until onServiceConnected and again after a disconnect; cleanCache() checks it before
     * use.
     */
    private CleanCacheService cleanService;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;

            // The cast holds because this connection is only bound to CleanCacheService in
            // onCreateView.
            CleanCacheService.LocalBinder binder = (CleanCacheService.LocalBinder) service;
            cleanService = binder.getService();
            Log.e("MyTest", "Service connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cleanService = null;
            serviceBound = false;
            Log.e("MyTest", "Service DIS-connected");
        }
    };

    @OnClick(R.id.rl_back)
    protected void back() {
        p().b();
    }

    @OnClick(R.id.clean_cache_button)
    protected void cleanCache() {
        // The toast depends on a zero selected size rather than an empty selection, so selected
        // items totalling 0 also count as nothing to clean.
        if (getSelectedSize() == 0) {
            Toast.makeText(m(), a(R.string.clean_no_apps), Toast.LENGTH_SHORT).show();
        } else {
            // A new list, declared final because the service callback reads it later.
            final ArrayList<CacheItem> apps = new ArrayList<>();
            apps.addAll(adapter.getSelectedItems());
            List<AppEntry> models = new ArrayList<>();
            for (CacheItem item : apps) {
                AppEntry appEntry = new AppEntry();
                appEntry.setPackageName(item.packageName);
                // Entries keep only the package name, and only items still flagged selected are
                // added.
                if (item.selected) {
                    models.add(appEntry);
                }
            }
            // API 23+ without a connected service requests accessibility and navigates at once.
            // With the service, navigation waits for onFinished. Below API 23, usage-stats access
            // is requested instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!useService || cleanService == null) {
                    AccessibilityChecker.requestAccessibility(m());
                    String[] sizes = SizeFormatter.formatSizeParts(getSelectedSize(), 0);
                    // The clean time is saved before navigating, in every path past the toast.
                    ActionTimeStore.saveCleanTime(m(), System.currentTimeMillis());
                    p().a().b(R.id.main_fragment,
                            TrashFragment.newInstance(a(R.string.clean), sizes[0], sizes[1], apps)).c();
                } else {
                    // Navigation waits for onFinished, so the screen stays here until the service
                    // calls it.
                    cleanService.startCleaning(models, new CleanCacheService.CleanCallback() {
                        @Override
                        public void onFinished() {
                            // The selected size is read when cleaning ends, not at the click.
                            String[] sizes = SizeFormatter.formatSizeParts(getSelectedSize(), 0);
                            ActionTimeStore.saveCleanTime(m(), System.currentTimeMillis());
                            p().a().b(R.id.main_fragment,
                                    TrashFragment.newInstance(a(R.string.clean), sizes[0], sizes[1], apps)).c();
                        }
                    });
                }
            } else {
                AccessibilityChecker.requestUsageStats(m());
                String[] sizes = SizeFormatter.formatSizeParts(getSelectedSize(), 0);
                ActionTimeStore.saveCleanTime(m(), System.currentTimeMillis());
                p().a().b(R.id.main_fragment,
                        TrashFragment.newInstance(a(R.string.clean), sizes[0], sizes[1], apps)).c();
            }
        }
    }

    @Override
    public void f() {
        super.f();
        // Unbinds whenever onCreateView bound the service, whether or not it is connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && useService) {
            Log.e("MyTest", "Unbind Clean Cache Service");
            m().unbindService(serviceConnection);
            // serviceBound is cleared by hand because unbindService does not trigger
            // onServiceDisconnected.
            serviceBound = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in d(). Registering the same object twice without
        // unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void d() {
        EventBus.getDefault().unregister(this);
        super.d();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clean, container, false);
        ButterKnife.bind(this, root);

        if (AccessibilityChecker.getLocale(m()).getLanguage().equals("en")) {
            useService = true;
        }

        // The service is started as well as bound so it outlives the binding. The connection
        // arrives later through serviceConnection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && useService) {
            final Context context = m();
            Intent cleanIntent = new Intent(context, CleanCacheService.class);
            context.startService(cleanIntent);
            context.bindService(new Intent(context, CleanCacheService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty and must exist before startJunkScan, since the event handlers
        // use it.
        adapter = new CacheAdapter(new ArrayList<CacheItem>());
        setupRecyclerView(rvCacheAppsToClean, adapter);
        startJunkScan();
    }

    @Override
    public void e() {
        super.e();
        Log.e("MyTest", "Start");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final CacheSelectedEvent event) {
        if (s()) {
            hasSelection = true;
            tvProcessing.setText("Cache Freeable");
            setSizeTexts(tvSize, tvSign, getSelectedSize());
            tvPackage.setVisibility(View.GONE);
            tvSelectedSize.setText(SizeFormatter.formatSize(getSelectedSize(), 1, " "));
            selectedLayout.setVisibility(View.VISIBLE);
            onSelectionChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AppCleanedEvent event) {
        if (s()) {
            tvPackage.setText(event.item.packageName);
            selectItem(event.item, adapter);
            setSizeTexts(tvSize, tvSign, getSelectedSize());
        }
    }

    /**
     * In this class, rows reach the adapter only through here. The item's size is added straight
     * to adapter.selectedSize, so reports of 40 and 60 on a 0 total leave 100. The list then
     * scrolls to position 0.
     */
    private void selectItem(CacheItem item, CacheAdapter adapter) {
        item.selected = true;
        adapter.selectedSize += item.size;
        adapter.addItem(item);
        rvCacheAppsToClean.scrollToPosition(0);
    }

    private void setupRecyclerView(RecyclerView recyclerView, CacheAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(m(), LinearLayoutManager.VERTICAL, false));
        adapter.selectionEnabled = true;
        adapter.showCheckboxes = true;
        adapter.setSelectionListener(new CacheAdapter.SelectionListener() {
            @Override
            public void onItemSelected(CacheItem item, boolean isSelected, int position) {
                // Only the selected-size text is refreshed, using adapter.selectedSize as it
                // stands when the callback runs; the header texts are left unchanged.
                tvSelectedSize.setText(SizeFormatter.formatSize(getSelectedSize(), 1, " "));
            }
        });
        recyclerView.setAdapter(adapter);
        SlideInRightAnimator animator = new SlideInRightAnimator();
        animator.a(200L);
        recyclerView.setItemAnimator(animator);
    }

    private void onSelectionChanged() {
    }

    /**
     * Valid only after onViewCreated has created adapter.
     */
    private long getSelectedSize() {
        return adapter.selectedSize;
    }
}
