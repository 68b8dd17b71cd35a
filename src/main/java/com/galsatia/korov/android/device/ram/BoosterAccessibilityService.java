/*
 * Declares an accessibility service that does nothing. Turning it on in the settings makes
 * AccessibilityChecker.isAccessibilityEnabled report true.
 */
package com.galsatia.korov.android.device.ram;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The app's accessibility service. The user turns it on in the accessibility settings, which
 * opens the accessibility gate of the boost and clean screens; it handles no events itself.
 */
public class BoosterAccessibilityService extends AccessibilityService {

    /**
     * Both callbacks are abstract in AccessibilityService and must be overridden, even though they
     * are empty.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
