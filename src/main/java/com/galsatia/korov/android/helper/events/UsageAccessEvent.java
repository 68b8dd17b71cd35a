/*
 * Event object carrying the usage access dialog's outcome to subscribers.
 */
package com.galsatia.korov.android.helper.events;

/**
 * Posted when the usage access dialog closes; accepted is true when the user chose to grant.
 */
public class UsageAccessEvent {
    public boolean accepted;
}
