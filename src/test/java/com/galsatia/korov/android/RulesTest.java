/*
 * Checks two rules with no screen: SizeFormatter steps up a unit at 1024, and JunkAdapter takes
 * each path only once.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galsatia.korov.android.helper.SizeFormatter;
import com.galsatia.korov.android.helper.events.JunkFilesEvent;
import com.galsatia.korov.android.helper.events.JunkFilesEvent.FileType;
import com.galsatia.korov.android.ui.adapters.JunkAdapter;

import org.junit.Test;

import java.util.ArrayList;

public class RulesTest extends ScreenTestBase {
    @Test
    public void sizesChangeUnitAt1024() {
        // 1023 bytes stay in B and 1024 becomes 1.0 KB; the last argument goes between number and
        // unit, so an empty one gives 1.0GB.
        assertEquals("1023.0 B", SizeFormatter.formatSize(1023, 1, " "));
        assertEquals("1.0 KB", SizeFormatter.formatSize(1024, 1, " "));
        assertEquals("1.0 MB", SizeFormatter.formatSize(1024 * 1024, 1, " "));
        assertEquals("1.0GB", SizeFormatter.formatSize(1024L * 1024 * 1024, 1, ""));
        assertArrayEquals(new String[]{"1.5", "MB"}, SizeFormatter.formatSizeParts(1536 * 1024, 1));
        // 1023 MB stays in MB rather than a fraction of a GB; formatSizeParts returns number and
        // unit apart.
        assertArrayEquals(new String[]{"1023.0", "MB"}, SizeFormatter.formatSizeParts(1023L * 1024 * 1024, 1));
    }

    @Test
    public void junkListHoldsEachPathOnce() {
        JunkAdapter adapter = new JunkAdapter(new ArrayList<>());
        assertTrue(adapter.addFile(new JunkFilesEvent("/sdcard/a.apk", FileType.APK, 10)));
        // The same path with another size is refused, so the count below is 2, not 3.
        assertFalse(adapter.addFile(new JunkFilesEvent("/sdcard/a.apk", FileType.APK, 20)));
        assertTrue(adapter.addFile(new JunkFilesEvent("/sdcard/b.apk", FileType.APK, 10)));
        assertEquals(2, adapter.getItemCount());
        // The newest file sits at index 0, so entries go to the front.
        assertEquals("/sdcard/b.apk", adapter.getFiles().get(0).path);
    }
}
