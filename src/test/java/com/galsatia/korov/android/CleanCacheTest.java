/*
 * Exercises the cache-clean screen against one installed app with a 3072-byte file in its external
 * cache folder. setUp builds that file, lets CleanCacheService bind, opens the screen and waits
 * for the scan's selected total; the tests then clean, clean with nothing selected, clean with the
 * service unbindable, and recreate the activity during the trash animation.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Environment;
import android.provider.Settings;
import android.view.ViewGroup;

import com.galsatia.korov.android.device.storage.CleanCacheService;
import com.galsatia.korov.android.ui.fragment.CleanFragment;
import com.galsatia.korov.android.ui.fragment.TrashFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;

public class CleanCacheTest extends ScreenTestBase {
    private File cache;

    @Before
    public void setUp() throws IOException {
        install("com.example.cached", "Cached");
        cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.cached/cache/img.bin");
        cache.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(cache, "rw")) {
            // setLength gives the file its size without writing data; 3072 bytes is 3 KB.
            file.setLength(3072);
        }
        grantPermissions();
        bindable(CleanCacheService.class);
        launch();
        click(R.id.clean_cache);
        waitUntil(() -> shown(R.id.selected_layout));
    }

    @Test
    public void foundCacheIsPreselectedAndCleanedFromDisk() {
        ViewGroup list = activity.findViewById(R.id.rv_cache_apps);
        assertEquals(1, count(list));
        // The item comes in preselected, so its 3072 bytes show as 3.0 KB before any tap.
        assertEquals("3.0 KB", text(R.id.selected_size));

        List<String> screens = recordScreens();
        click(R.id.clean_cache_button);
        // The whole cache folder, not just the file, is expected gone right after the tap.
        assertFalse(cache.getParentFile().exists());
        idleFor(2000);
        assertEquals(Arrays.asList("TrashFragment", "ResultFragment"), screens);
        assertTrue(shown(R.id.rl_clean));
        assertFalse(shown(R.id.rl_boost));
        // The result splits the same 3 KB into number and unit.
        assertEquals("3", text(R.id.tv_size_cache));
        assertEquals("KB", text(R.id.tv_sign_cache));
    }

    @Test
    public void nothingSelectedGivesTheToastAndKeepsTheCache() {
        ((ViewGroup) activity.findViewById(R.id.rv_cache_apps)).getChildAt(0).performClick();
        // The tap before this deselected the only row, so cleaning must stop with the toast and
        // keep the file.
        click(R.id.clean_cache_button);
        assertEquals(app.getString(R.string.clean_no_apps), ShadowToast.getTextOfLatestToast());
        assertTrue(cache.exists());
        assertTrue(screen() instanceof CleanFragment);
    }

    @Test
    public void cleanBeforeTheServiceConnectsAsksForAccessibilityInstead() {
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, CleanCacheService.class));
        // Goes back and reopens so a new scan runs with the service now unbindable.
        click(R.id.rl_back);
        click(R.id.clean_cache);
        waitUntil(() -> shown(R.id.selected_layout));

        click(R.id.clean_cache_button);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Without the service the flow stays on TrashFragment instead of reaching the result.
        assertTrue(screen() instanceof TrashFragment);
    }

    @Test
    public void leavingTheTrashScreenBeforeItsIconDropsCancelsThem() {
        click(R.id.clean_cache_button);
        assertTrue(screen() instanceof TrashFragment);
        activity.recreate();
        // the old screen's queued icon drop must not run on its null context
        idleFor(3000);
    }
}
