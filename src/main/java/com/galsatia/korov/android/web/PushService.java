package com.galsatia.korov.android.web;

import b.b.c;
import b.b.e;
import b.b.f;
import b.b.o;
import b.b.t;

import com.galsatia.korov.android.web.model.BaseResponse;

import retrofit2.Call;

public interface PushService {

    @f(a = "/storeDroidPush")
    Call<BaseResponse> storeDroidPush(@t(a = "pkg") String pkg, @t(a = "push_id") String pushId);

    @e
    @o(a = "/")
    Call<BaseResponse>
    sendNotification(@c(a = "title") String title, @c(a = "description") String description,
                    @c(a = "img_small") String firstPathParamValue, @c(a = "img_big") String secondPathParamValue, @c(a = "android_ad") int android_ad);
}
