package com.galsatia.korov.android.web;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BoosterClient {

    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://push.example")
            .addConverterFactory(GsonConverterFactory.a())
            .a();

    private static <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    private static PushService service;

    public static PushService getService() {
        if (service == null) {
            service = create(PushService.class);
        }
        return service;
    }

}
