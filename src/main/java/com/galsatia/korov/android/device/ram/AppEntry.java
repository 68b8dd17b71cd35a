/*
 * Plain holder of an app's pid, package and size. The pid is fixed at construction; only the
 * package and size can change later.
 */
package com.galsatia.korov.android.device.ram;

/**
 * A running or installed app: its process id (0 when unknown), package and size in bytes.
 */
public class AppEntry {
    private int pid;
    private String packageName;
    /**
     * Stays 0 until setSize is called.
     */
    private long size;

    public AppEntry() {
    }

    /**
     * Size starts at 0 here and must be set separately.
     */
    public AppEntry(int pid, String packageName) {
        this.pid = pid;
        this.packageName = packageName;
    }

    public int getPid() {
        return pid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
