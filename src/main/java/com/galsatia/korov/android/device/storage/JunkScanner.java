/*
 * scanCache runs on a new thread. It lists the installed apps, drops this one, measures each app's
 * external cache folder with sizeOf, and sends one CacheItem per app to the listener from that
 * thread. CacheDeleter and CleanCacheService also use getCacheDir, so scanning and deleting point
 * at the same folders.
 */
package com.galsatia.korov.android.device.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.List;

/**
 * Measures the cache folders of the installed apps that this app can read.
 */
public class JunkScanner {
    private final Context context;

    public JunkScanner(Context context) {
        this.context = context;
    }

    /**
     * On a background thread, reports every installed app but this one with the size of its
     * external cache folder (0 when there is nothing readable).
     */
    public void scanCache(final CacheQueryListener listener) {
        // Each call starts its own thread, so two calls scan in parallel and each reports to its
        // own listener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PackageManager pm = context.getPackageManager();
                List<ApplicationInfo> apps = pm.getInstalledApplications(0);
                for (ApplicationInfo app : apps) {
                    if (app.packageName.equals(context.getPackageName())) {
                        // Breaking right after the removal ends the for-each loop before its
                        // iterator sees the changed list.
                        apps.remove(app);
                        break;
                    }
                }
                // Runs over the shortened list. With 50 apps besides this one, progress goes from
                // 0 to 49 and total is 50 on every call.
                for (int i = 0; i < apps.size(); i++) {
                    ApplicationInfo app = apps.get(i);
                    CacheItem item = new CacheItem(pm.getApplicationLabel(app).toString(), app.packageName,
                            sizeOf(getCacheDir(app.packageName)), pm.getApplicationIcon(app));
                    listener.onItemScanned(item, i, apps.size());
                }
            }
        }).start();
    }

    /**
     * The app's cache folder on external storage, the one other apps may read.
     */
    static File getCacheDir(String packageName) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
    }

    private static long sizeOf(File file) {
        // A file counts its own length; a folder counts 0 and adds its children. A missing path is
        // neither, and listFiles returns null for it, so it counts 0.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
