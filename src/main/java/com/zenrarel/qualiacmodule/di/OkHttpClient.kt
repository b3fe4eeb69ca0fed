/*
 * Qualifier for the authenticated Retrofit; unrelated to okhttp3.OkHttpClient despite the shared
 * name.
 */
package com.zenrarel.qualiacmodule.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class OkHttpClient
