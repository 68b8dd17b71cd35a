/*
 * Event object carrying the overlay dialog's outcome to subscribers.
 */
package com.galsatia.korov.android.helper.events;

/**
 * Posted when the overlay dialog closes; accepted is true when the user chose to grant.
 */
public class OverlayPermissionEvent {
    public boolean accepted;
}
