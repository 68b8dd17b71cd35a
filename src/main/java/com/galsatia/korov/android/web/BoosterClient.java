package com.galsatia.korov.android.web;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BoosterClient {

    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("korov.push.url", "http://push.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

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
