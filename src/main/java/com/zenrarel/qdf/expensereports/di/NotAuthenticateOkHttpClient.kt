/*
 * Dagger qualifier marking the Retrofit built without the authentication interceptor.
 */
package com.zenrarel.qdf.expensereports.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NotAuthenticateOkHttpClient
