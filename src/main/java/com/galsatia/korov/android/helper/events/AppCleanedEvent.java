/*
 * Carries one found app's CacheItem and whether it starts selected to whoever receives the event.
 */
package com.galsatia.korov.android.helper.events;

import com.galsatia.korov.android.device.storage.CacheItem;

/**
 * Posted for each app a scan finds.
 */
public class AppCleanedEvent {
    public CacheItem item;
    public boolean selected;

    public AppCleanedEvent(CacheItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
