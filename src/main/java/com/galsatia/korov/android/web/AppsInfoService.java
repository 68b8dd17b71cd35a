package com.galsatia.korov.android.web;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.galsatia.korov.android.web.model.AppListInfoResponse;

import retrofit2.Call;

public interface AppsInfoService {
    @GET("/api/test.getAppsInfo")
    Call<AppListInfoResponse> getAppsInfo(@Query("day") String day);
}
