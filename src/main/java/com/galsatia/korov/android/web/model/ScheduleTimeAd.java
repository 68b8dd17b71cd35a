/*
 * Holds one string field read from the ad schedule answer.
 */
package com.galsatia.korov.android.web.model;

/**
 * The ad schedule; fb_slot is the Facebook placement to use.
 */
public class ScheduleTimeAd {
    public String fb_slot;
}
