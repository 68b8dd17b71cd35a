/*
 * Static helpers for the boost and clean flows. They read the accessibility setting and open the
 * system settings screens, list the installed and running apps other than this one, measure a
 * process's memory, and turn AppEntry lists into selected CacheItems. Running apps are collected
 * synchronously but delivered by a post to the main looper, so the callback always arrives after
 * loadRunningApps has returned.
 */
package com.galsatia.korov.android.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.galsatia.korov.android.device.ram.AppEntry;
import com.galsatia.korov.android.device.storage.CacheItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Device queries the boost and clean screens rest on: the locale, the accessibility and usage
 * settings, and the installed and running apps.
 */
public class AccessibilityChecker {

    /**
     * Receives the running apps' packages with their process ids.
     */
    public interface AppsLoadedCallback {
        /**
         * Keys are package names; each value is the pid of a process that package runs in.
         */
        void onAppsLoaded(Map<String, Integer> packPidMap);
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    /**
     * @return true when one of this app's accessibility services is enabled in the settings
     */
    public static boolean isAccessibilityEnabled(Context context) {
        // This secure setting holds the enabled services as colon-separated component names of the
        // form package/class, or null when none is set.
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // Matching the package followed by "/" accepts any of this app's services, such as
        // BoosterAccessibilityService, without naming the class.
        return services != null && services.contains(context.getPackageName() + "/");
    }

    public static void requestAccessibility(Context context) {
        // The new-task flag lets this start from a context that is not an activity;
        // requestUsageStats relies on the same flag.
        context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void requestUsageStats(Context context) {
        context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * @return the installed apps other than this one, without process ids or sizes
     */
    public static List<AppEntry> getInstalledApps(Context context) {
        List<AppEntry> apps = new ArrayList<>();
        // Flags 0 asks only for basic info. Each entry keeps pid 0 and size 0.
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if (!info.packageName.equals(context.getPackageName())) {
                AppEntry entry = new AppEntry();
                entry.setPackageName(info.packageName);
                apps.add(entry);
            }
        }
        return apps;
    }

    /**
     * Maps each package of the running processes, other than this app, to its process id, and
     * hands the map to the callback on the main thread.
     */
    public static void loadRunningApps(final AppsLoadedCallback callback, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final Map<String, Integer> packPidMap = new HashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; in that case the callback gets an empty map.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                for (String packageName : process.pkgList) {
                    if (!packageName.equals(context.getPackageName())) {
                        // A package that runs in several processes keeps the pid of the last one
                        // listed, because put overwrites.
                        packPidMap.put(packageName, process.pid);
                    }
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAppsLoaded(packPidMap);
            }
        });
    }

    /**
     * @return the process's memory (total PSS) in bytes
     */
    public static long getProcessSize(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] info = manager.getProcessMemoryInfo(new int[]{pid});
        // getTotalPss is in kilobytes. Multiplying by 1024L does the math in long, so 2,048 KB
        // gives 2,097,152 bytes. Index 0 holds the result because exactly one pid is passed in.
        return info[0].getTotalPss() * 1024L;
    }

    /**
     * @return a selected item with label, icon, package and size for each app that is installed
     */
    public static List<CacheItem> buildCacheItems(Context context, List<AppEntry> apps) {
        PackageManager pm = context.getPackageManager();
        List<CacheItem> items = new ArrayList<>();
        for (AppEntry app : apps) {
            try {
                // Throws when the package is no longer installed. That app is then left out, so
                // the list can be shorter than the input.
                ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), 0);
                CacheItem item = new CacheItem(pm.getApplicationLabel(info).toString(), app.getPackageName(),
                        app.getSize(), pm.getApplicationIcon(info));
                // Every item starts ticked.
                item.selected = true;
                items.add(item);
            } catch (PackageManager.NameNotFoundException e) {
                // the app went away meanwhile
            }
        }
        return items;
    }
}
