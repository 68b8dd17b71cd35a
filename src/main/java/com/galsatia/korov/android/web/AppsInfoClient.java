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
            Request original = chain.request();

            HttpUrl originalHttpUrl = original.url();
            HttpUrl.Builder builder = originalHttpUrl.newBuilder();
            builder.addQueryParameter("ln", Locale.getDefault().getDisplayLanguage());
            builder.addQueryParameter("appname", appName);
            HttpUrl url = builder.build();

            Request.Builder requestBuilder = original.newBuilder().url(url).method(original.method(), original.body());

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    };
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(langInterceptor)
            .build();

    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("korov.apps.url", "http://apps.example"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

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
