// Stand-in for Facebook Audience Network's Ad: what the listener's callbacks are about.
package com.facebook.ads;

public interface Ad {
}
