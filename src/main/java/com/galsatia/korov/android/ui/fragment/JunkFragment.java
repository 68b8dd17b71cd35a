/*
 * Scans external storage on a background thread, sorts what it finds into four junk categories,
 * and lets the user pick which entries to pass on to a cleaning animation screen. onViewCreated
 * builds one JunkAdapter per category and then calls scanStorage. Its recursive scanDirectory
 * posts a JunkFilesEvent for each find on the default EventBus and a CacheSelectedEvent once the
 * walk returns. The fragment registers in onAttach and receives both events on the main thread.
 * Each JunkFilesEvent is routed by type into an adapter, while the CacheSelectedEvent shows the
 * per-category totals and unlocks the headers. cleanCache then gathers the checked entries from
 * all four adapters.
 */
package com.galsatia.korov.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsatia.korov.android.R;
import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.helper.SizeFormatter;
import com.galsatia.korov.android.helper.events.CacheSelectedEvent;
import com.galsatia.korov.android.helper.events.JunkFilesEvent;
import com.galsatia.korov.android.ui.adapters.JunkAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each category has its own adapter, list, header, progress bar, check image, size label and
 * indicator image. APK files go to the cache views, JS folders to the deprecated views, empty
 * folders to the temporary views and log-named files to the log views.
 */
public class JunkFragment extends BaseFragment {
    /**
     * Each adapter holds both a category's listed entries and its running selectedSize, and
     * getTotalSize sums the four.
     */
    private JunkAdapter cacheAdapter;
    private JunkAdapter deprecatedAdapter;
    private JunkAdapter temporaryAdapter;
    private JunkAdapter logAdapter;

    @BindView(R.id.rv_apps_cache)
    protected RecyclerView rvCacheApps;
    @BindView(R.id.rv_deprecated_apps)
    protected RecyclerView rvDepracetedApps;
    @BindView(R.id.rv_temporary_apps)
    protected RecyclerView rvTemporarryFiles;
    @BindView(R.id.rv_log_files)
    protected RecyclerView rvLogFiles;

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

    @BindView(R.id.ll_log_files_)
    protected LinearLayout llFiles;
    @BindView(R.id.ll_temporary_apps_)
    protected LinearLayout llTemporaryApps;
    @BindView(R.id.ll_deprecated_app_)
    protected LinearLayout llDeprecatedApps;
    @BindView(R.id.ll_cache_garbage_)
    protected LinearLayout llCacheGarbage;

    @BindView(R.id.tv_cache_garbage)
    protected TextView tvCacheGarbage;
    @BindView(R.id.pr_cache_garbage)
    protected ProgressBar prCacheGarbage;
    @BindView(R.id.check_cache_garbage)
    protected ImageView imgCacheGarbage;

    @BindView(R.id.tv_deprecated_apps)
    protected TextView tvDepracetedApps;
    @BindView(R.id.pr_deprecated_apps)
    protected ProgressBar prDepracetedApps;
    @BindView(R.id.check_deprecated_apps)
    protected ImageView imgDepracetedApps;

    @BindView(R.id.tv_temporary_apps)
    protected TextView tvTemporarryFiles;
    @BindView(R.id.pr_temporary_apps)
    protected ProgressBar prTemporarryFiles;
    @BindView(R.id.check_temporary_apps)
    protected ImageView imgTemporarryFiles;

    @BindView(R.id.tv_log_files)
    protected TextView tvLogFiles;
    @BindView(R.id.pr_log_files)
    protected ProgressBar prLogFiles;
    @BindView(R.id.check_log_files)
    protected ImageView imgLogFiles;

    @BindView(R.id.img_bot_log_files)
    protected ImageView imgBotLog;
    @BindView(R.id.img_bot_temporary_files)
    protected ImageView imgBotTemporary;
    @BindView(R.id.img_bot_deprecated)
    protected ImageView imgBotDeprecated;
    @BindView(R.id.img_bot_cache)
    protected ImageView imgBotCache;

    /**
     * The expanded flags start false, so the first toggle after the scan opens each list.
     */
    private boolean cacheExpanded = false;
    private boolean deprecatedExpanded = false;
    private boolean temporaryExpanded = false;
    private boolean logExpanded = false;

    /**
     * Stays false until the CacheSelectedEvent arrives, and the four header handlers ignore clicks
     * until then.
     */
    private boolean scanDone = false;

    /**
     * Holds the absolute paths of folders already reported as JS, so a folder holding several .js
     * files yields only one event. It is filled from the scan thread and never cleared.
     */
    private Set<String> scannedDirs = new HashSet<>();

    @OnClick(R.id.rl_back)
    protected void back() {
        p().b();
    }

    /**
     * Toggles the cache list and swaps its indicator between the indiup and indidown drawables.
     * The other three header handlers follow the same pattern with their own views and flags.
     */
    @OnClick(R.id.ll_cache_garbage_)
    protected void cacheGarbage() {
        if (scanDone) {
            if (cacheExpanded) {
                rvCacheApps.setVisibility(View.GONE);
                imgBotCache.setImageDrawable(o().getDrawable(R.drawable.indidown));
                cacheExpanded = false;
            } else {
                rvCacheApps.setVisibility(View.VISIBLE);
                imgBotCache.setImageDrawable(o().getDrawable(R.drawable.indiup));
                cacheExpanded = true;
            }
        }
    }

    @OnClick(R.id.ll_deprecated_app_)
    protected void deprecatedApps() {
        if (scanDone) {
            if (deprecatedExpanded) {
                rvDepracetedApps.setVisibility(View.GONE);
                imgBotDeprecated.setImageDrawable(o().getDrawable(R.drawable.indidown));
                deprecatedExpanded = false;

            } else {
                rvDepracetedApps.setVisibility(View.VISIBLE);
                imgBotDeprecated.setImageDrawable(o().getDrawable(R.drawable.indiup));
                deprecatedExpanded = true;
            }
        }
    }

    @OnClick(R.id.ll_temporary_apps_)
    protected void temporartApps() {
        if (scanDone) {
            if (temporaryExpanded) {
                rvTemporarryFiles.setVisibility(View.GONE);
                imgBotTemporary.setImageDrawable(o().getDrawable(R.drawable.indidown));
                temporaryExpanded = false;
            } else {
                rvTemporarryFiles.setVisibility(View.VISIBLE);
                imgBotTemporary.setImageDrawable(o().getDrawable(R.drawable.indiup));
                temporaryExpanded = true;
            }
        }
    }

    @OnClick(R.id.ll_log_files_)
    protected void logFiles() {
        if (scanDone) {
            if (logExpanded) {
                rvLogFiles.setVisibility(View.GONE);
                imgBotLog.setImageDrawable(o().getDrawable(R.drawable.indidown));
                logExpanded = false;
            } else {
                rvLogFiles.setVisibility(View.VISIBLE);
                imgBotLog.setImageDrawable(o().getDrawable(R.drawable.indiup));
                logExpanded = true;
            }
        }
    }

    /**
     * Gathers every listed entry in cache, deprecated, log, temporary order. The toast appears
     * only when all four lists are empty, whether or not anything is checked.
     */
    @OnClick(R.id.junk_button)
    protected void cleanCache() {
        ArrayList<JunkFilesEvent> events = new ArrayList<>();
        events.addAll(cacheAdapter.getFiles());
        events.addAll(deprecatedAdapter.getFiles());
        events.addAll(logAdapter.getFiles());
        events.addAll(temporaryAdapter.getFiles());
        if (events.size() == 0) {
            Toast.makeText(m(), a(R.string.clean_no_apps), Toast.LENGTH_SHORT).show();
        } else {
            // Before leaving, records the current time as the last optimization, clears the stored
            // found-text and marks a clean as just done. The scan result handler sets that flag
            // back to false.
            ActionTimeStore.setLastOptimizedTime(m(), System.currentTimeMillis());
            ActionTimeStore.setJunkFilesFoundText("", m());
            ActionTimeStore.setCleanedJustNow(m(), true);
            JunkAnimationsFragment fragment = new JunkAnimationsFragment();
            ArrayList<JunkFilesEvent> selected = new ArrayList<>();

            // Only checked entries go forward, so lists that hold entries but have none checked
            // still proceed, with an empty selection.
            for (JunkFilesEvent event : events) {
                if (event.checked) {
                    selected.add(event);
                }
            }


            // The selection travels as a parcelable list under the key "selected", which the
            // receiving fragment must read with the same key.
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("selected",selected);
            fragment.g(bundle);
            p().a().b(R.id.main_fragment, fragment).c();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration has to happen before onViewCreated starts the scan, or the scan's events
        // would find no subscriber here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void d() {
        // Unregisters before the superclass call, so EventBus stops delivering events to this
        // instance.
        EventBus.getDefault().unregister(this);
        super.d();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.junk_fragment, container, false);
        // Binding must come before onViewCreated, which uses the bound RecyclerViews and labels.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters start with empty lists and are filled only through addEvent as scan events
        // arrive.
        cacheAdapter = new JunkAdapter(new ArrayList<JunkFilesEvent>());
        deprecatedAdapter = new JunkAdapter(new ArrayList<JunkFilesEvent>());
        logAdapter = new JunkAdapter(new ArrayList<JunkFilesEvent>());
        temporaryAdapter = new JunkAdapter(new ArrayList<JunkFilesEvent>());
        setupRecycler(rvCacheApps, cacheAdapter, tvCacheGarbage);
        setupRecycler(rvDepracetedApps, deprecatedAdapter, tvDepracetedApps);
        setupRecycler(rvLogFiles, logAdapter, tvLogFiles);
        setupRecycler(rvTemporarryFiles, temporaryAdapter, tvTemporarryFiles);

        // Scanning starts only after all four adapters exist, because the event handler writes
        // into them.
        scanStorage();
    }

    private void scanStorage() {
        // When the directory is null, no thread starts and no CacheSelectedEvent is posted. The
        // progress bars then stay in place and the headers stay locked.
        final File directory = Environment.getExternalStorageDirectory();
        if (directory != null) {
            Log.e("MyTest", directory.getPath());
            // The walk runs off the main thread, and its results reach the UI only through
            // EventBus posts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The walk completes before the completion event below is posted, so that
                    // event comes after every JunkFilesEvent from this scan.
                    scanDirectory(directory);
                    // Signals that the whole scan has finished.
                    CacheSelectedEvent event = new CacheSelectedEvent();
                    EventBus.getDefault().post(event);
                }
            }).start();
        }
    }

    /**
     * Walks the tree depth-first, descending into each subdirectory as it is met, and classifies
     * each file by its lower-cased name. The tests run in the order APK, log, JS, so "login.js"
     * counts as LOG and "catalog.apk" as APK. Files that match none of them are skipped without an
     * event.
     */
    public void scanDirectory(File directory) {
        File[] elements = directory.listFiles();
        // listFiles returns null for unreadable paths or non-directories, so only a readable
        // directory with no entries posts an EMPTY event. That event's size is 0, so the temporary
        // category's total stays at zero.
        if (elements != null && elements.length == 0) {
            JunkFilesEvent event = new JunkFilesEvent(directory.getAbsolutePath(), JunkFilesEvent.FileType.EMPTY, 0L);
            EventBus.getDefault().post(event);
        }

        if (elements != null) {
            for (int i = 0; i < elements.length; i++) {
                if (elements[i].isDirectory()) {
                    // Subdirectories are not reported themselves, except through the EMPTY check
                    // at the top of the recursive call.
                    scanDirectory(elements[i]);
                } else {
                    String name = elements[i].getName().toLowerCase();
                    String path = elements[i].getAbsolutePath();
                    if (name.endsWith(".apk")) {
                        JunkFilesEvent event = new JunkFilesEvent(path, JunkFilesEvent.FileType.APK, elements[i].length());
                        EventBus.getDefault().post(event);
                    } else if (name.endsWith("log") || name.contains("log")) {
                        JunkFilesEvent event = new JunkFilesEvent(path, JunkFilesEvent.FileType.LOG, elements[i].length());
                        EventBus.getDefault().post(event);
                    } else if (name.endsWith(".js")) {
                        // A .js file marks its whole folder; each folder is reported once with its total size.
                        File parent = elements[i].getParentFile();
                        // The storage's Android folder is never reported as a JS folder.
                        File android = new File(Environment.getExternalStorageDirectory(), "Android");
                        if (parent != null && !parent.equals(android)) {
                            String parentPath = parent.getAbsolutePath();
                            if (!scannedDirs.contains(parentPath)) {
                                scannedDirs.add(parentPath);
                                // Totals the length of each direct entry of the folder, without
                                // recursing. For example, a folder with a 100-byte a.js and a
                                // 300-byte b.png posts one JS event of 400.
                                long sum = 0L;
                                File[] files = parent.listFiles();
                                for (File file : files) {
                                    sum += file.length();
                                }
                                JunkFilesEvent event = new JunkFilesEvent(parentPath, JunkFilesEvent.FileType.JS, sum);
                                EventBus.getDefault().post(event);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread and does nothing unless s() is true. It replaces each category's
     * progress bar with its final selectedSize.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheSelectedEvent event) {
        if (s()) {
            showResult(prCacheGarbage, imgCacheGarbage, tvCacheGarbage, cacheAdapter.selectedSize);
            showResult(prDepracetedApps, imgDepracetedApps, tvDepracetedApps, deprecatedAdapter.selectedSize);
            showResult(prLogFiles, imgLogFiles, tvLogFiles, logAdapter.selectedSize);
            showResult(prTemporarryFiles, imgTemporarryFiles, tvTemporarryFiles, temporaryAdapter.selectedSize);
            // scanDone must be set before the four toggle calls, because each toggle ignores calls
            // while it is false. Since every expanded flag starts false, these calls open all four
            // lists.
            scanDone = true;
            cacheGarbage();
            deprecatedApps();
            logFiles();
            temporartApps();
            tvProcessing.setText("Found");
            // The headline size, the selected-size bar and the stored found-text all come from
            // getTotalSize, so they match the sum of the category labels.
            setSizeTexts(tvSize, tvSign, getTotalSize());
            tvPackage.setVisibility(View.GONE);
            tvSelectedSize.setText(SizeFormatter.formatSize(getTotalSize(), 1, " "));
            selectedLayout.setVisibility(View.VISIBLE);
            ActionTimeStore.setJunkFilesFoundText(SizeFormatter.formatSize(getTotalSize(), 1, " ") + " junk files found", m());
            ActionTimeStore.setCleanedJustNow(m(), false);
            showBotImages();
        }
    }

    /**
     * Also runs on the main thread. The package label shows the last name component of the event's
     * path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JunkFilesEvent event) {
        if (s()) {
            tvPackage.setText(new File(event.path).getName());
            // The total is refreshed before this event's size is added, so the headline stays one
            // entry behind until the next event or the final CacheSelectedEvent update.
            setSizeTexts(tvSize, tvSign, getTotalSize());
            switch (event.type) {
                case APK:
                    addEvent(event, cacheAdapter);
                    break;
                case JS:
                    addEvent(event, deprecatedAdapter);
                    break;
                case EMPTY:
                    addEvent(event, temporaryAdapter);
                    break;
                case LOG:
                    addEvent(event, logAdapter);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adds the event's size to the adapter's selectedSize as the file is listed. The check
     * listener and getTotalSize both read that field.
     */
    private void addEvent(JunkFilesEvent event, JunkAdapter adapter) {
        adapter.selectedSize += event.size;
        adapter.addFile(event);
    }

    /**
     * Swaps a category's progress bar for its check image and reveals its size label with the
     * given total.
     */
    private void showResult(ProgressBar progressBar, ImageView imageView, TextView tvSize, long size) {
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        tvSize.setVisibility(View.VISIBLE);
        tvSize.setText(SizeFormatter.formatSize(size, 1, ""));
    }

    /**
     * Sets up a vertical list with a slide-in animator. Each check change refreshes both this
     * category's label and the overall selected total from the adapters' selectedSize fields.
     */
    private void setupRecycler(RecyclerView recyclerView, final JunkAdapter adapter, final TextView size) {
        recyclerView.setLayoutManager(new LinearLayoutManager(m(), LinearLayoutManager.VERTICAL, false));
        adapter.setListener(new JunkAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(JunkFilesEvent event, boolean checked, int position) {
                size.setText(SizeFormatter.formatSize(adapter.selectedSize, 1, ""));
                tvSelectedSize.setText(SizeFormatter.formatSize(getTotalSize(), 1, " "));
            }
        });
        recyclerView.setAdapter(adapter);
        SlideInRightAnimator itemAnimator = new SlideInRightAnimator();
        itemAnimator.a(200L);
        recyclerView.setItemAnimator(itemAnimator);
    }

    /**
     * Sums the four categories' selectedSize, which gives 0 before any event has arrived.
     */
    private long getTotalSize() {
        return deprecatedAdapter.selectedSize + temporaryAdapter.selectedSize + logAdapter.selectedSize + cacheAdapter.selectedSize;
    }

    /**
     * The indicator images stay hidden during the scan and appear at the same moment the headers
     * become clickable.
     */
    private void showBotImages() {
        imgBotCache.setVisibility(View.VISIBLE);
        imgBotLog.setVisibility(View.VISIBLE);
        imgBotTemporary.setVisibility(View.VISIBLE);
        imgBotDeprecated.setVisibility(View.VISIBLE);
    }
}
