/*
 * Keeps one shared OkHttp client and one static Retrofit slot. Every getInstance variant builds
 * the client on first use, then builds a new Retrofit for the chosen base URL, stores it in the
 * slot and returns it. The base URL passes through two switches: the first maps the string to an
 * int code, the second maps the code to a builder. Because of this, only the six URL constants
 * here are recognised. The slot is overwritten on each call, but objects already returned keep
 * their own base URL.
 */
package com.belrirex.app.ajkerdealseller.apiclient;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * These are the base URLs createRetrofit accepts. Matching uses exact string equality, and
     * only BELRIREX_API ends with a slash, so a copy that differs in its trailing slash will not
     * match.
     */
    public static final String MERCHANT_BASE = "https://merchant.marketplace.example";
    public static final String MERCHANT_API_BASE = "https://merchantapi.marketplace.example";
    public static final String ES2_BASE = "https://es2.marketplace.example";
    public static final String BRIDGE_BASE = "https://bridge.marketplace.example";
    public static final String ADM_BASE = "https://adm.marketplace.example";
    public static final String BELRIREX_API = "https://api.marketplace.example/";

    /**
     * Replaced on every getInstance call, not only the first, so it always holds the Retrofit
     * built by the most recent request.
     */
    private static Retrofit sRetrofit;
    /**
     * Built once and shared by every Retrofit made here, so the timeouts, cache and interceptor
     * are the same for all base URLs.
     */
    private static OkHttpClient okHttpClient;

    private RetrofitClient() {
    }

    /**
     * Uses MERCHANT_API_BASE. The context matters only on the first call of any variant, when it
     * supplies the cache directory.
     */
    public static synchronized Retrofit getInstance(Context context) {
        if (okHttpClient == null) {
            createOkHttpClient(context);
        }
        createRetrofit(context, MERCHANT_API_BASE);

        return sRetrofit;
    }

    //for SureCash Base url
    public static synchronized Retrofit getInstanceSureCash(Context context) {
        if (okHttpClient == null) {
            createOkHttpClient(context);
        }
        createRetrofit(context, BELRIREX_API);

        return sRetrofit;
    }

    /**
     * Follows the same steps as getInstance but targets ADM_BASE.
     */
    public static synchronized Retrofit getInstanceImage(Context context) {
        if (okHttpClient == null) {
            createOkHttpClient(context);
        }
        createRetrofit(context, ADM_BASE);

        return sRetrofit;
    }

    /**
     * The BaseUrl annotation is kept only in source, so nothing at run time checks that baseUrl is
     * one of the constants above.
     */
    public static synchronized Retrofit getInstance(Context context, @BaseUrl String baseUrl) {
        if (okHttpClient == null) {
            createOkHttpClient(context);
        }
        createRetrofit(context, baseUrl);

        return sRetrofit;
    }

    /**
     * The codes don't follow declaration order: BRIDGE_BASE maps to 4 and ADM_BASE to 3. Each code
     * then builds a Retrofit with the shared client and a Gson converter.
     */
    private static void createRetrofit(Context context, @BaseUrl String baseUrl) {
        int value;
        // A switch on a String calls hashCode and equals on it, so a null baseUrl throws
        // NullPointerException here.
        switch (baseUrl) {
            case MERCHANT_BASE:
                value = 0;
                break;
            case MERCHANT_API_BASE:
                value = 1;
                break;
            case ES2_BASE:
                value = 2;
                break;
            case BRIDGE_BASE:
                value = 4;
                break;
            case ADM_BASE:
                value = 3;
                break;
            case BELRIREX_API:
                value = 5;
                break;
            default:
                value = -1;
                break;
        }
        switch (value) {
            case 0:
                sRetrofit = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(MERCHANT_BASE)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                break;
            case 1:
                sRetrofit = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(MERCHANT_API_BASE)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                break;
            case 2:
                sRetrofit = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(ES2_BASE)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                break;
            case 3:
                sRetrofit = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(ADM_BASE)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                break;
            case 4:
                sRetrofit = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(BRIDGE_BASE)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                break;
            case 5:
                sRetrofit = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(BELRIREX_API)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                break;
        }
    }

    /**
     * Connect and write time out after 10 seconds, and reads after 30. The cache sits directly in
     * the app cache directory, capped at 10485760 bytes (10 × 1024 × 1024).
     */
    private static void createOkHttpClient(Context context) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.connectTimeout(10, TimeUnit.SECONDS);
        okBuilder.writeTimeout(10, TimeUnit.SECONDS);
        okBuilder.readTimeout(30, TimeUnit.SECONDS);
        // 10 MB response cache
        okBuilder.cache(new Cache(context.getCacheDir(), 10485760L));
        okBuilder.addInterceptor(new ApiHostOverride());
        okHttpClient = okBuilder.build();
    }

    /**
     * Source-only marker for base URL parameters. The compiler drops it, so it records the allowed
     * values without enforcing them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BaseUrl {
    }


}
