/*
 * Describes one junk entry by path, kind and byte size, and moves it between Android components as
 * a Parcel. Identity is the path alone, so a set or contains check treats two events for the same
 * path as one entry whatever their sizes or checked state.
 */
package com.galsatia.korov.android.helper.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A junk file or folder found on external storage. It is checked when found; two events are
 * equal when their paths are.
 */
public class JunkFilesEvent implements Parcelable {

    public enum FileType {APK, LOG, JS, EMPTY}

    public String path;
    public FileType type;
    public long size;
    public boolean checked = true;

    public JunkFilesEvent(String path, FileType type, long size) {
        this.path = path;
        this.type = type;
        this.size = size;
    }

    private JunkFilesEvent(Parcel in) {
        // Reads in the exact order writeToParcel writes: path, type name, size, then checked as 1
        // or 0; a type name that no FileType has makes valueOf throw.
        this(in.readString(), FileType.valueOf(in.readString()), in.readLong());
        checked = in.readInt() == 1;
    }

    @Override
    public boolean equals(Object o) {
        // path must be non-null here and in hashCode, or both throw NullPointerException.
        return o instanceof JunkFilesEvent && path.equals(((JunkFilesEvent) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(type.name());
        dest.writeLong(size);
        dest.writeInt(checked ? 1 : 0);
    }

    public static final Creator<JunkFilesEvent> CREATOR = new Creator<JunkFilesEvent>() {
        @Override
        public JunkFilesEvent createFromParcel(Parcel in) {
            return new JunkFilesEvent(in);
        }

        @Override
        public JunkFilesEvent[] newArray(int size) {
            return new JunkFilesEvent[size];
        }
    };
}
