/*
 * Immutable outcome of a RAM clean, created by MemoryMonitor.clean and passed to a CleanListener.
 */
package com.galsatia.korov.android.device.ram;

public class CleanResult {
    // bytes of available memory gained by the clean
    public final long memoryCleaned;

    public CleanResult(long memoryCleaned) {
        this.memoryCleaned = memoryCleaned;
    }
}
