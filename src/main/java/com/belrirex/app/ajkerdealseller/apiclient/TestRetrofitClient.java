/*
 * Builds a single Retrofit lazily and then reuses it. It targets a fixed base URL that ends in a
 * slash and uses Gson, a 30 second read timeout, the ApiHostOverride interceptor and a cache
 * folder of its own under the app cache directory.
 */
package com.belrirex.app.ajkerdealseller.apiclient;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TestRetrofitClient {
    private static Retrofit sRetrofit;

    private TestRetrofitClient() {
    }

    /**
     * Synchronized, so concurrent first calls build only once. Later calls ignore the context.
     */
    public static synchronized Retrofit getInstance(Context context) {
        if (sRetrofit == null) {
            createRetrofit(context);
        }
        return sRetrofit;
    }

    /**
     * Its cache folder name differs from the bridge client's, so the two clients keep separate
     * cache directories.
     */
    private static void createRetrofit(Context context) {
        // 10 MB response cache
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(new Cache(new File(context.getCacheDir(), "test_retrofit_http_cache"), 10485760L))
                .addInterceptor(new ApiHostOverride())
                .build();

        sRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://es2.marketplace.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
