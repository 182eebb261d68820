/*
 * Builds one Retrofit instance lazily, on the first getInstance call, and returns that same object
 * on every later call. The instance points at a fixed bridge base URL and converts bodies with
 * Gson. Its OkHttp client has its own cache folder under the app cache directory, a 30 second read
 * timeout and an ApiHostOverride interceptor.
 */
package com.belrirex.app.ajkerdealseller.apiclient;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BridgeRetrofitClient {
    private static Retrofit sRetrofit;

    private BridgeRetrofitClient() {
    }

    /**
     * Synchronized, so two threads can't both see null and build twice. The context is read only
     * during that first build.
     */
    public static synchronized Retrofit getInstance(Context context) {
        if (sRetrofit == null) {
            createRetrofit(context);
        }
        return sRetrofit;
    }

    private static void createRetrofit(Context context) {
        // 10 MB response cache
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(new Cache(new File(context.getCacheDir(), "bridge_retrofit_http_cache"), 10485760L))
                .addInterceptor(new ApiHostOverride())
                .build();

        sRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://bridge.marketplace.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
