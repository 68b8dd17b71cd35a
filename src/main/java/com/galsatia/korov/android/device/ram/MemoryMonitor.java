/*
 * Wraps ActivityManager. Each getter reads a fresh MemoryInfo snapshot. clean takes one snapshot
 * before and one after a pass that stops other apps' background processes, and reports the
 * difference to the listener synchronously.
 */
package com.galsatia.korov.android.device.ram;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Reads the device's memory figures and frees memory by stopping other apps' background processes.
 */
public class MemoryMonitor {
    private final Context context;
    private final ActivityManager activityManager;

    public MemoryMonitor(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public long getTotalMemory() {
        return getMemoryInfo().totalMem;
    }

    public long getAvailableMemory() {
        return getMemoryInfo().availMem;
    }

    /**
     * Kills the background processes of every running app but this one, then reports the
     * available memory gained.
     */
    public void clean(CleanListener listener) {
        // Snapshot taken before any kill. The result is the later available memory minus this
        // value, so it can be zero or negative if memory fell in the meantime.
        long before = getAvailableMemory();
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            for (String packageName : process.pkgList) {
                // Skips this app's own package so its processes are left running.
                if (!packageName.equals(context.getPackageName())) {
                    activityManager.killBackgroundProcesses(packageName);
                }
            }
        }
        // The listener is called on the calling thread before clean returns.
        listener.onCleaned(new CleanResult(getAvailableMemory() - before));
    }

    private ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info;
    }
}
