/*
 * Adds the list of AppInfo entries to BaseResponse's success flag.
 */
package com.galsatia.korov.android.web.model;

import java.util.List;

/**
 * The apps server's list of the day's apps.
 */
public class AppListInfoResponse extends BaseResponse {
    public List<AppInfo> data;
}
