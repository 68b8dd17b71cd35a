/*
 * Plays a clean-up animation for the junk entries passed under "selected", then deletes their
 * files and opens TrashFragment2. onCreateView sums the entry sizes, shows the total and starts a
 * Handler loop that removes one list row per message. The size text is refreshed as each removal
 * animation ends. With more than 20 entries, 21 rows are removed one at a time and the rest are
 * cleared in one go. File deletion runs on its own thread while the next fragment is shown, and
 * z() stops the loop.
 */
package com.galsatia.korov.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsatia.korov.android.R;
import com.galsatia.korov.android.helper.events.JunkFilesEvent;
import com.galsatia.korov.android.ui.adapters.JunkAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.c;

public class JunkAnimationsFragment extends BaseFragment {

    @BindView(R.id.tv_size)
    protected TextView tvSize;
    @BindView(R.id.tv_sign)
    protected TextView tvSign;
    @BindView(R.id.tv_processing)
    protected TextView tvProcessing;
    @BindView(R.id.rv_selected)
    protected RecyclerView rvSelected;

    /**
     * Runs the step loop on the message queue of the thread that built the view; it is null once
     * z() has run.
     */
    private Handler animationHandler;


    /**
     * Number of single removals done so far. Each step compares it with the selection size and
     * with 20 to decide what to do.
     */
    private int processedCount = 0;
    /**
     * A copy of the selection taken before animating, so it holds every entry whatever the adapter
     * does with selectedFiles. It sets the loop length, and it is the list that gets deleted and
     * handed on.
     */
    private ArrayList<JunkFilesEvent> pendingFiles;
    private ArrayList<JunkFilesEvent> selectedFiles;
    private JunkAdapter junkAdapter;

    @SuppressLint("HandlerLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.junk_anim_fragment, container, false);
        ButterKnife.bind(this, view);


        final Bundle args = k();
        if (args != null) {
            selectedFiles = args.getParcelableArrayList("selected");
            if (selectedFiles != null) {
                pendingFiles = new ArrayList<>(selectedFiles);
                junkAdapter = new JunkAdapter(selectedFiles);
                for (JunkFilesEvent event : selectedFiles) {
                    // selectedSize starts as the sum of all entry sizes, and getTotalSize reports
                    // it.
                    junkAdapter.selectedSize += event.size;
                }
                setSizeTexts(tvSize, tvSign, getTotalSize());

                final boolean isSmallSelection = pendingFiles.size() <= 20;

                // Small selections are removed item by item; larger ones are cleared at once after 20 steps
                animationHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Trace with 3 entries: the messages with processedCount 0 and 1 each
                        // remove a row and schedule the next step. The third finds 2 == 3 - 1,
                        // removes the last row and opens the trash screen without scheduling
                        // another message.
                        if (isSmallSelection && processedCount == pendingFiles.size() - 1) {
                            junkAdapter.removeFirstItem(new AnimationCallback() {
                                @Override
                                public void onAnimationEnd() {
                                    setSizeTexts(tvSize, tvSign, getTotalSize());
                                }
                            });
                            openTrashFragment();
                        } else {
                            // This branch is reached only with more than 20 entries. After 21
                            // single removals processedCount is 21, so the remaining rows go in
                            // one removeAll after the item animator is swapped, and the size shows
                            // 0.
                            if (processedCount > 20) {
                                c removeAnimator = new c();
                                removeAnimator.a(2000L);
                                rvSelected.setItemAnimator(removeAnimator);
                                junkAdapter.removeAll();
                                setSizeTexts(tvSize, tvSign, 0L);

                                openTrashFragment();

                            } else {
                                junkAdapter.removeFirstItem(new AnimationCallback() {
                                    @Override
                                    public void onAnimationEnd() {
                                        setSizeTexts(tvSize, tvSign, getTotalSize());
                                    }
                                });
                                processedCount++;
                                // The next step comes half a second later; the first step waits
                                // one second after setup.
                                sendEmptyMessageDelayed(0, 500L);
                            }
                        }
                    }
                };

                animationHandler.sendEmptyMessageDelayed(0, 1000);

            } else {
                // A missing list still gets an empty adapter so that the RecyclerView is set up,
                // but no loop starts.
                junkAdapter = new JunkAdapter(new ArrayList<>());
            }

            junkAdapter.readOnly = true;

            setupRecyclerView(rvSelected, junkAdapter);
        }
        return view;
    }
    /**
     * Deletion starts on a background thread and is not awaited. TrashFragment2 therefore receives
     * the same list while files may still be being removed.
     */
    private void openTrashFragment() {
        deleteFiles(pendingFiles);
        TrashFragment2 fragment = new TrashFragment2();
        Bundle args = new Bundle();
        args.putParcelableArrayList("selected", pendingFiles);
        fragment.g(args);
        p().a().b(R.id.main_fragment, fragment).c();
    }

    private void deleteFiles(List<JunkFilesEvent> junkFilesEvents) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Paths that no longer exist are skipped, and each existing one goes to
                // CacheDeleter.delete.
                for (JunkFilesEvent filesEvent : junkFilesEvents) {
                    File junkFile = new File(filesEvent.path);

                    if (junkFile.exists()) {
                        com.galsatia.korov.android.device.storage.CacheDeleter.delete(junkFile);
                    }
                }
                Log.e("MyTest", "Delete All - Finished");
            }
        }).start();
    }
    @OnClick(R.id.rl_back)
    protected void back() {

    }

    @Override
    public void z() {
        super.z();
        // Dropping the queued message stops the loop, because each step continues only by posting
        // the next one itself.
        if (animationHandler != null) {
            animationHandler.removeMessages(0);
            animationHandler = null;
        }
    }

    private void setupRecyclerView(RecyclerView rv, JunkAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(m(),
                LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);

        jp.wasabeef.recyclerview.adapters.AnimationAdapter animationAdapter = new jp.wasabeef.recyclerview.adapters.AnimationAdapter(adapter);
        rv.setAdapter(animationAdapter);

        jp.wasabeef.recyclerview.animators.b_2 animator = new jp.wasabeef.recyclerview.animators.b_2();
        animator.a(500L);
        rv.setItemAnimator(animator);
    }


    private long getTotalSize() {
        return junkAdapter.selectedSize;
    }

    /**
     * Passed to JunkAdapter.removeFirstItem. onAnimationEnd is where the size text is refreshed
     * after a row has gone.
     */
    public interface AnimationCallback {
        void onAnimationEnd();
    }
}
