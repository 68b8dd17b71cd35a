/*
 * Covers the speed-up menu screens, the task killer and the rate dialog shown on back. Apps get a
 * label equal to their package name and a cache file of chosen size, and runUntil advances the
 * clock in small steps while background scans finish. The rate tests read rate_time from the
 * action_time_store preferences, where -1 follows a rating and a timestamp follows a later
 * request.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galsatia.korov.android.helper.SizeFormatter;
import com.galsatia.korov.android.ui.fragment.MainFragment;
import com.galsatia.korov.android.ui.fragment.MainFragment2;
import com.galsatia.korov.android.ui.fragment.ResultFragment;
import com.galsatia.korov.android.ui.fragment.TaskFragment;
import com.galsatia.korov.android.ui.fragment.dialogs.RateFragment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

public class OtherScreensTest extends ScreenTestBase {
    private File installWithCache(String pkg, int bytes) throws Exception {
        // The label is the package name, so rows are titled by package.
        install(pkg, pkg);
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/cache");
        dir.mkdirs();
        // Fills the file with the given number of zero bytes.
        Files.write(new File(dir, "c").toPath(), new byte[bytes]);
        return dir;
    }

    private void showMainFragment() {
        grantPermissions();
        launch();
        click(R.id.speed_up_ll);
        assertTrue(screen() instanceof MainFragment);
    }

    // Lets the clock run for animations and delays while a background scan goes on.
    private void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idleFor(100);
            // The short real sleep gives background threads time to run between clock steps; 300
            // rounds cap the wait at 30 s of clock.
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void speedUpCleansTheCachesAndShowsTheResult() throws Exception {
        File cache = installWithCache("com.example.a", 9000);
        showMainFragment();

        click(R.id.btn_speed_up);
        runUntil(() -> screen() instanceof ResultFragment);

        assertEquals(app.getString(R.string.speed_up), text(R.id.tv_name));
        // The cleaned line reports the 9000 bytes through SizeFormatter with one decimal.
        assertEquals(app.getString(R.string.cleaned, SizeFormatter.formatSize(9000, 1, "")), text(R.id.tv_string_4));
        assertFalse(cache.exists());
    }

    @Test
    public void tasksListsTheAppsBySizeAndKillsThemOneByOne() throws Exception {
        File small = installWithCache("com.example.small", 200);
        File big = installWithCache("com.example.big", 300);
        showMainFragment();

        click(R.id.ll_tasks);
        assertTrue(screen() instanceof TaskFragment);
        RecyclerView list = activity.findViewById(R.id.rv_apps);
        waitUntil(() -> shown(R.id.btn_kill) && count(list) == 2);
        // The 300-byte app is listed above the 200-byte one, so the list runs largest first.
        assertEquals("com.example.big", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());

        click(R.id.btn_kill);
        // Right after the tap one row is already gone.
        assertEquals(1, count(list));
        runUntil(() -> screen() instanceof ResultFragment);
        // Both apps count as killed and both caches are removed.
        assertEquals("Kill 2 Apps", text(R.id.tv_string_3));
        assertFalse(small.exists() || big.exists());

        click(R.id.rl_back);
        assertTrue(screen() instanceof MainFragment);
        click(R.id.ll_tasks);
        // Reopening tasks at once reports the apps already accelerated.
        assertEquals(app.getString(R.string.already_accelerated), text(R.id.tv_string_4));
    }

    @Test
    public void backOnHomeShowsTheRateDialogAndRateClosesItForGood() {
        launch();
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof RateFragment);
        // Tapping parent dismisses the dialog without rating, and the next back finishes the
        // activity.
        click(R.id.parent);
        assertTrue(screen() instanceof MainFragment2);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        launch();
        activity.onBackPressed();
        idle();
        click(R.id.btn_rate);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Rate opens the store page for this app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), intent.getDataString());
        // -1 is stored under rate_time once the user rates.
        assertEquals(-1L, app.getSharedPreferences("action_time_store", 0).getLong("rate_time", 0));
        assertTrue(screen() instanceof MainFragment2);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Rated: a later start leaves on back without asking.
        launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesOtherScreensFirstAndLaterAsksAgainOnlyAfterADay() {
        launch();
        click(R.id.speed_up_ll);
        // Back on another screen returns home first instead of asking.
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof MainFragment2);

        activity.onBackPressed();
        idle();
        long before = System.currentTimeMillis();
        click(R.id.btn_later);
        // Later stores the current time under rate_time.
        assertTrue(app.getSharedPreferences("action_time_store", 0).getLong("rate_time", 0) >= before);
        assertTrue(screen() instanceof MainFragment2);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        launch();
        // A launch soon after exits on back without the dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
