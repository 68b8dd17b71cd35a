/*
 * Plain mutable event holder; accepted stays false unless the sender sets it.
 */
package com.galsatia.korov.android.helper.events;

/**
 * Posted when the accessibility dialog closes; accepted is true when the user chose to grant.
 */
public class AccessibilityPermissionEvent {
    public boolean accepted;
}
