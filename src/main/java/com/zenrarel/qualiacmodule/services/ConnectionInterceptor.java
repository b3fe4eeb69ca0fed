/*
 * Reports whether the device has a network, through the connectivity service's active network
 * info. It holds the application context rather than the one passed in, so a short-lived context
 * is not kept.
 */
package com.zenrarel.qualiacmodule.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionInterceptor implements Interceptor{

    private final Context applicationContext;

    public ConnectionInterceptor(Context context){
        this.applicationContext = context.getApplicationContext();
    }

    @Override
    public boolean isConnected(){
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection, and a network that is still connecting
        // already counts as connected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }



}
