/*
 * An OkHttp interceptor that asks ConnectionInterceptor for connectivity before each request and
 * throws instead of proceeding when there is none.
 */
package com.zenrarel.qualiacmodule.services

import android.content.Context
import com.zenrarel.qualiacmodule.exceptions.NetworkException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a call with [NetworkException] before it is sent when the device has no network.
 */
class CgdNetworkConnectionInterceptor @Inject constructor(@ApplicationContext context: Context) : Interceptor {

    private val connectionInterceptor = ConnectionInterceptor(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        // In that case nothing is sent, and the exception ends the call in place of a response.
        if (!connectionInterceptor.isConnected) throw NetworkException("No network connection available")
        return chain.proceed(chain.request())
    }
}
