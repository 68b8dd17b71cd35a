/*
 * Callback through which MemoryMonitor.clean reports how much memory it freed.
 */
package com.galsatia.korov.android.device.ram;

/**
 * Told once a RAM clean is over.
 */
public interface CleanListener {
    void onCleaned(CleanResult cleanResult);
}
