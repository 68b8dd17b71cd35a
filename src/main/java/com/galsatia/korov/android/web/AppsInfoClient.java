package com.galsatia.korov.android.web;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppsInfoClient {
    private static Interceptor langInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.a();

            HttpUrl originalHttpUrl = original.a();
            HttpUrl.Builder builder = originalHttpUrl.n();
            builder.a("ln", Locale.getDefault().getDisplayLanguage());
            builder.a("appname", appName);
            HttpUrl url = builder.c();

            Request.Builder requestBuilder = original.e().url(url).a(original.b(), original.d());

            Request request = requestBuilder.a();
            return chain.proceed(request);
        }
    };
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .a(langInterceptor)
            .a();

    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://apps.example")
            .a(okHttpClient)
            .addConverterFactory(GsonConverterFactory.a())
            .a();

    private static <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    private static AppsInfoService service;
    private static String appName;

    public static AppsInfoService getService() {
        if (service == null) {
            service = create(AppsInfoService.class);
        }
        return service;
    }

    public static void setAppName(String appName) {
        AppsInfoClient.appName = appName;
    }
}
