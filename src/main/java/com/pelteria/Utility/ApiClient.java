/*
 * Builds a Retrofit instance for the web service whose base URL is the WS_HOST string resource,
 * with Gson for JSON and an OkHttp client caching responses in the app cache directory. Every call
 * creates a new cache, client and Retrofit.
 */
package com.pelteria.Utility;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelteria.R;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit getClient(final  Context context) {
        final Gson gson = new GsonBuilder().create();
        // 5 × 1024 × 1024 = 5,242,880 bytes.
        final int cacheSize = 5 * 1024 * 1024; // 5 MB
        final Cache cache = new Cache(context.getCacheDir(),  cacheSize);
        final OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // Retrofit's builder rejects a base URL whose path does not end with "/".
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.WS_HOST))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }
}
