package com.galsatia.korov.android.web;

import b.b.f;
import b.b.t;

import com.galsatia.korov.android.web.model.AppListInfoResponse;

import retrofit2.Call;

public interface AppsInfoService {
    @f(a = "/api/test.getAppsInfo")
    Call<AppListInfoResponse> getAppsInfo(@t(a = "day") String day);
}
