package com.galsatia.korov.android.web;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdsApiClient {

    private static Gson createGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .create();
    }

    private static Interceptor versionParamsInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            HttpUrl originalHttpUrl = original.url();
            HttpUrl.Builder builder = originalHttpUrl.newBuilder();

            builder.addQueryParameter("version", "1.0.13");
            builder.addQueryParameter("version_code", "" + Build.VERSION.SDK_INT);

            HttpUrl url = builder.build();

            Request.Builder requestBuilder = original.newBuilder().url(url).method(original.method(), original.body());

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    };

    private static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(versionParamsInterceptor)

                .build();
    }

    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("korov.schedule.url", "http://schedule.example/"))
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .client(createHttpClient())
            .build();

    private static <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    private static ScheduleTimeAdService service;

    public static ScheduleTimeAdService getService() {
        if (service == null) {
            service = create(ScheduleTimeAdService.class);
        }
        return service;
    }

}
