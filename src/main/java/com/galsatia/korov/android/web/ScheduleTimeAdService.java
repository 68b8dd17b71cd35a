package com.galsatia.korov.android.web;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.galsatia.korov.android.web.model.ScheduleTimeAd;

import retrofit2.Call;
import retrofit2.http.Path;

public interface ScheduleTimeAdService {
    @GET("{package}?v=1")
    Call<ScheduleTimeAd> getScheduleTimeAd(
            @Path(value = "package") String packageName,
            @Query("device_id") String deviceId);
}
