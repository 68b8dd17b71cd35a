/*
 * Holds one listed app's title, description, image and link; the transient fields let the same
 * type stand for an ad or article row.
 */
package com.galsatia.korov.android.web.model;

import com.facebook.ads.NativeAd;

/**
 * An app of the apps server's list, or a row standing for an ad. The ad fields are not part of
 * the JSON.
 */
public class AppInfo {
    public String title;
    public String desc;
    public String image;
    public String link;

    public transient NativeAd nativeAd;
    public transient boolean isAdmob;
    public transient Object articleInfo;
}
