/*
 * Builds one Retrofit ApiService per normalized base URL and caches it, with all services sharing
 * a single OkHttpClient created on first need. The whole method is synchronized, so neither the
 * map entry nor the client is built twice under concurrent calls.
 */
package com.talnevo.shoppingguide.network;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit service for the app server. The system property "shoppingguide.api", when
 * set, replaces the given base URL (the server stand-in); a base URL must end with '/'.
 */
public class ApiClient {
    /** The address written in the app; the system property "shoppingguide.api" replaces it. */
    public static final String BASE_URL = "http://mapi.example/";
    private static final Map<String, ApiService> services = new HashMap<>();
    private static OkHttpClient client;

    public static synchronized ApiService getService(String baseUrl) {
        // The system property takes priority over the argument. The trailing slash is added
        // afterwards if missing, since Retrofit rejects a base URL whose path does not end in '/'.
        String url = System.getProperty("shoppingguide.api", baseUrl);
        if (!url.endsWith("/")) {
            url += "/";
        }
        // The lookup happens after normalizing, so "x" and "x/" share one service.
        ApiService service = services.get(url);
        if (service == null) {
            if (client == null) {
                client = new OkHttpClient();
            }
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(url, service);
        }
        return service;
    }
}
