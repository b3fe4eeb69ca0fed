/*
 * Builds OkHttp client builders and Retrofit instances for a server URL, starting from the builder
 * ServiceManager returns for that URL or from a fresh one. Both public methods add a body-level
 * logging interceptor only when debug mode is on, then always add the connection interceptor, so
 * logging sits ahead of it in the chain. getBuilderClient hands back the unbuilt builder, while
 * create builds it and wraps it in Retrofit with a Gson converter.
 */
package com.zenrarel.qualiacmodule.utils.network

import android.content.Context

import com.zenrarel.qualiacmodule.services.CgdNetworkConnectionInterceptor
import com.zenrarel.qualiacmodule.services.QlcLoggingInterceptor
import com.zenrarel.qualiacmodule.services.ServiceManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilderUtils {

    /**
     * A null debugModeEnabled counts as off, because only `== true` enables logging.
     */
    fun getBuilderClient(context: Context, serverUrl: String, debugModeEnabled: Boolean? = false) : OkHttpClient.Builder {
        val builder = ServiceManager.getClient(serverUrl) ?: OkHttpClient.Builder()
        if (debugModeEnabled == true)
            builder.addInterceptor(provideLoggingInterceptor())
        builder.addInterceptor(provideConnexionInterceptor(context))
        return builder
    }

    /**
     * Retrofit's baseUrl rejects a URL whose path does not end with a slash, so serverUrl must be
     * well formed.
     */
    fun create(context: Context, serverUrl: String, debugModeEnabled: Boolean = false): Retrofit {
        val builder = ServiceManager.getClient(serverUrl) ?: OkHttpClient.Builder()
        if (debugModeEnabled)
            builder.addInterceptor(provideLoggingInterceptor())
        builder.addInterceptor(provideConnexionInterceptor(context))
        val client = builder.build()
        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun provideLoggingInterceptor(): Interceptor {
        val logging = QlcLoggingInterceptor()
        // BODY level logs request and response headers and bodies.
        logging.level(HttpLoggingInterceptor.Level.BODY)
        return logging
    }

    /**
     * Each call makes a new interceptor bound to the given context.
     */
    private fun provideConnexionInterceptor(context: Context) = CgdNetworkConnectionInterceptor(context)
}
