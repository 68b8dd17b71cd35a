/*
 * Runs the junk scan and clean against real files written to external storage, with storage
 * permissions granted before each test. Helpers write sized files and find a row by title; the
 * tests then clean with one entry unchecked, scan without cleaning, watch a long list drain in the
 * animation, open the screen at an older API level and recreate the activity while icons fall.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsatia.korov.android.helper.ActionTimeStore;
import com.galsatia.korov.android.ui.fragment.JunkAnimationsFragment;
import com.galsatia.korov.android.ui.fragment.JunkFragment;
import com.galsatia.korov.android.ui.fragment.MainFragment2;
import com.galsatia.korov.android.ui.fragment.TrashFragment2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class JunkFilesTest extends ScreenTestBase {
    private final File storage = Environment.getExternalStorageDirectory();

    @Before
    public void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes size NUL chars, one byte each in UTF-8, after creating any missing parent folders.
     */
    private File write(String path, int size) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(new char[size]);
        }
        return file;
    }

    private void scan() {
        launch();
        click(R.id.junk_cache_files);
        waitUntil(() -> shown(R.id.selected_layout));
    }

    /** The row of the list whose title is the given one. */
    private View row(int listId, String title) {
        // Only rows the list has laid out are searched; a missing title throws, so calls whose
        // result is unused act as assertions.
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < count(list); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.txt_title)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void foundJunkIsCleanedButTheUncheckedFileStays() throws IOException {
        File apk = write("Download/game.apk", 4000);
        File log = write("crash.log", 1000);
        File ads = write("ads/track.js", 500).getParentFile();
        File empty = new File(storage, "empty");
        empty.mkdirs();
        scan();

        // APK rows drop the extension, the ads folder is listed as Ads Cache and the empty folder
        // by its name; the crash log is tapped to uncheck it.
        row(R.id.rv_apps_cache, "game");
        row(R.id.rv_deprecated_apps, "Ads Cache");
        row(R.id.rv_temporary_apps, "empty");
        row(R.id.rv_log_files, "crash").performClick();

        List<String> screens = recordScreens();
        click(R.id.junk_button);
        idleFor(5000);
        assertEquals(Arrays.asList("JunkAnimationsFragment", "TrashFragment2", "ResultFragment"), screens);
        assertTrue(shown(R.id.rl_clean));
        // Deletion goes on after the screens change, so the test waits for the three entries to go
        // while the unchecked log stays.
        waitUntil(() -> !apk.exists() && !ads.exists() && !empty.exists());
        assertTrue(log.exists());

        click(R.id.rl_back);
        assertTrue(screen() instanceof MainFragment2);
        // Cleaning leaves the cleaned-just-now line on the home screen.
        assertTrue(shown(R.id.cleaned_just_now));
    }

    @Test
    public void scanWithoutCleaningLeavesItsMessageOnTheHomeScreen() throws IOException {
        // the home screen shows the junk message only once a boost or clean is on record
        ActionTimeStore.setLastOptimizedTime(app, System.currentTimeMillis());
        write("old.apk", 2048);
        scan();

        click(R.id.rl_back);
        assertTrue(screen() instanceof MainFragment2);
        // 2048 bytes read as 2.0 KB in the home message.
        assertEquals("2.0 KB junk files found", text(R.id.junk_files_found));
        assertTrue(shown(R.id.junk_files_found));
        assertFalse(shown(R.id.cleaned_just_now));
    }

    @Test
    public void moreThanTwentyEntriesGoOneByOneTwentyOneTimesThenAllAtOnce() throws IOException {
        for (int i = 0; i < 25; i++) {
            write("logs/f" + i + ".log", 10);
        }
        scan();

        click(R.id.junk_button);
        int rows = 0;
        // Samples the row count every 100 ms, up to 200 times, while the animation screen is up;
        // the last sample is taken just before it leaves.
        for (int i = 0; i < 200 && screen() instanceof JunkAnimationsFragment; i++) {
            rows = count(activity.findViewById(R.id.rv_selected));
            idleFor(100);
        }
        // 21 rows go one by one, the last 4 together
        assertEquals(4, rows);
        assertTrue(screen() instanceof TrashFragment2);
        // The logs folder itself must remain, only emptied.
        waitUntil(() -> new File(storage, "logs").list().length == 0);
    }

    @Test
    public void belowApi23StorageNeedsNoRuntimeGrantAndTheJunkScreenOpens() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 22 only around the click and restored in finally, so other tests
        // see the real level even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            click(R.id.junk_cache_files);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // With runtime grants denied, the screen must still open.
        assertTrue(screen() instanceof JunkFragment);
    }

    @Test
    public void leavingTheTrashScreenWhileIconsFallCancelsThem() throws IOException {
        write("a.apk", 100);
        write("b.apk", 100);
        scan();
        click(R.id.junk_button);
        // Waits up to five seconds of clock for TrashFragment before recreating.
        for (int i = 0; i < 50 && !(screen() instanceof TrashFragment2); i++) {
            idleFor(100);
        }
        assertTrue(screen() instanceof TrashFragment2);
        activity.recreate();
        // the old screen's queued icon drops must not run on its null context
        idleFor(3000);
    }
}
