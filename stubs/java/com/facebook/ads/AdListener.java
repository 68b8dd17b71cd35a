// Stand-in for Facebook Audience Network's AdListener: onError, a() loaded, b() and c() for the ad's later events.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void a(Ad ad);

    void b(Ad ad);

    void c(Ad ad);
}
