package com.galsatia.korov.android.web;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.galsatia.korov.android.web.model.BaseResponse;

import retrofit2.Call;

public interface PushService {

    @GET("/storeDroidPush")
    Call<BaseResponse> storeDroidPush(@Query("pkg") String pkg, @Query("push_id") String pushId);

    @FormUrlEncoded
    @POST("/")
    Call<BaseResponse>
    sendNotification(@Field("title") String title, @Field("description") String description,
                    @Field("img_small") String imgSmall, @Field("img_big") String imgBig, @Field("android_ad") int androidAd);
}
