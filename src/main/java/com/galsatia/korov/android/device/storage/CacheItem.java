/*
 * Parcelable entry for an app's cache. writeToParcel and the private Parcel constructor must keep
 * the same order: name, package, size, selected. An item rebuilt from a parcel has a null icon and
 * needs one set again before it can be shown.
 */
package com.galsatia.korov.android.device.storage;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An app with its cache size in bytes. The icon is not parcelled.
 */
public class CacheItem implements Parcelable {
    public String name;
    public String packageName;
    public long size;
    /**
     * False after the public constructor; AccessibilityChecker.buildCacheItems sets it to true.
     */
    public boolean selected;
    public Drawable icon;

    public CacheItem(String name, String packageName, long size, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.size = size;
        this.icon = icon;
    }

    private CacheItem(Parcel in) {
        this(in.readString(), in.readString(), in.readLong(), null);
        // Read last, matching the int that writeToParcel writes last; 1 means selected.
        selected = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(packageName);
        dest.writeLong(size);
        dest.writeInt(selected ? 1 : 0);
    }

    public static final Creator<CacheItem> CREATOR = new Creator<CacheItem>() {
        @Override
        public CacheItem createFromParcel(Parcel in) {
            return new CacheItem(in);
        }

        @Override
        public CacheItem[] newArray(int size) {
            return new CacheItem[size];
        }
    };
}
