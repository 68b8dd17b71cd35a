package com.galsatia.korov.android.web;

import b.b.f;
import b.b.t;

import com.galsatia.korov.android.web.model.ScheduleTimeAd;

import retrofit2.Call;
import retrofit2.http.Path;

public interface ScheduleTimeAdService {
    @f(a = "{package}?v=1")
    Call<ScheduleTimeAd> getScheduleTimeAd(
            @Path(value = "package") String firstPathParamValue,
            @t(a = "device_id") String deviceId);
}
