/*
 * Callback for JunkScanner.scanCache. It is called on the scanning thread, not on the main one.
 */
package com.galsatia.korov.android.device.storage;

/**
 * Told once per scanned app, with progress going from 0 to total - 1.
 */
public interface CacheQueryListener {
    void onItemScanned(CacheItem cacheItem, int progress, int total);
}
