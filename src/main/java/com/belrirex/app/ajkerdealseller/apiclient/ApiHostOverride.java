package com.belrirex.app.ajkerdealseller.apiclient;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points every Retrofit client at another backend: the system property
 * belrirex.api.url (e.g. "http://127.0.0.1:8080"). When it is set, each request's scheme, host
 * and port are replaced by the setting's, keeping path and query as they are, and the host the
 * app meant is sent along in X-Original-Host. When it is unset, requests go out unchanged.
 * The property is read on every request, since RetrofitClient's OkHttpClient is built only once.
 */
public class ApiHostOverride implements Interceptor {

    public static final String PROPERTY = "belrirex.api.url";
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String setting = System.getProperty(PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(setting.trim());
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(url)
                .header(ORIGINAL_HOST_HEADER, request.url().host())
                .build());
    }
}
