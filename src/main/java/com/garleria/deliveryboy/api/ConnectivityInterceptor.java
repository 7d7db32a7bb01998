/*
 * Runs ahead of each OkHttp call and asks the connectivity service whether an active network is
 * connected. It then either forwards the unchanged request or fails with an IOException subtype
 * that callers can recognise by its type.
 */
package com.garleria.deliveryboy.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that stops a request before it is sent when the device has no connected
 * network, throwing NoConnectivityException instead.
 */
public class ConnectivityInterceptor implements Interceptor {

    private final Context mContext;

    public ConnectivityInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Thrown before anything is sent, so it reaches the caller as the call's IOException
        // failure.
        if (!isOnline()) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }

    private boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not connected, also counts as offline.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Thrown when there is no network; ApiLibrary tells it apart from other failures.
     */
    public static class NoConnectivityException extends IOException {

        @Override
        public String getMessage() {
            return "No Internet Connection";
        }
    }
}
