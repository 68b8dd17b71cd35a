package com.galsatia.korov.android.helper.events;

/**
 * Posted once a scan has finished.
 */
public class CacheSelectedEvent {
}
