/*
 * Holds one Retrofit per application context. getInstance returns the singleton, and getApiBuilder
 * rebuilds the OkHttp client and the Retrofit only when MyApplication.context differs from the
 * context last used. Every request therefore passes through ConnectivityInterceptor, which needs
 * that context to reach the connectivity service.
 */
package com.garleria.deliveryboy.api;

import android.content.Context;

import com.garleria.deliveryboy.util.MyApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the single Retrofit instance every ApiLibrary call uses: Urls.BASE_URL, Gson bodies and
 * an OkHttp client that fails fast without a network.
 */
public class ApiConfiguration {
    /**
     * Assigned when the class loads, so getInstance returns it straight away.
     */
    private static ApiConfiguration ourInstance = new ApiConfiguration();
    private Retrofit mRetrofit;
    /**
     * The application context the cached client was built with.
     */
    private Context mContext;

    public static ApiConfiguration getInstance() {
        if (ourInstance == null) {
            synchronized (ApiConfiguration.class) {
                if (ourInstance == null)
                    ourInstance = new ApiConfiguration();
            }
        }
        return ourInstance;
    }

    private ApiConfiguration() {
    }

    /**
     * Built on first use, so MyApplication.context must already be set. It is built again only if
     * the application context has been replaced since.
     */
    public synchronized Retrofit getApiBuilder() {
        // The context is compared by reference, not with equals. The method is synchronized, so
        // two threads cannot both build a client at the same moment.
        if (mRetrofit == null || mContext != MyApplication.context) {
            mContext = MyApplication.context;
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ConnectivityInterceptor(mContext))
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Urls.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return mRetrofit;
    }
}
