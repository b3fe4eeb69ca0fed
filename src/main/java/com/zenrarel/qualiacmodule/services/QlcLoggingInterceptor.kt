/*
 * Passes each call to an OkHttp HttpLoggingInterceptor whose lines are written through Timber
 * under a fixed tag.
 */
package com.zenrarel.qualiacmodule.services

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * HTTP logging interceptor writing through Timber, so the lines reach the debug log file.
 */
class QlcLoggingInterceptor : Interceptor {

    private val httpLoggingInterceptor = HttpLoggingInterceptor { message -> Timber.tag("CGDLOG_OkHttp").d(message) }

    /**
     * Returns this, so the level can be chained while the client is built. Until this is called,
     * the delegate keeps its default level, which logs nothing.
     */
    fun level(level: HttpLoggingInterceptor.Level): QlcLoggingInterceptor {
        httpLoggingInterceptor.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response = httpLoggingInterceptor.intercept(chain)
}
