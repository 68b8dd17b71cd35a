/*
 * Removes files and folders recursively. The constructor runs the deletion at once on each item's
 * external cache folder.
 */
package com.galsatia.korov.android.device.storage;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * Deletes the readable cache folders of the given apps as soon as it is made.
 */
public class CacheDeleter {

    public CacheDeleter(Context context, List<CacheItem> items) {
        for (CacheItem item : items) {
            delete(JunkScanner.getCacheDir(item.packageName));
        }
    }

    public static void delete(File file) {
        // Null for a plain file, a missing path or an unreadable folder, so the recursion stops
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because a folder is removed only when it is empty. The boolean result
        // is not checked.
        file.delete();
    }
}
