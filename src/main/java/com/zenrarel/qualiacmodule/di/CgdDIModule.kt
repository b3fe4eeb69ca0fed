/*
 * Hilt module in the singleton component that supplies one shared CacheSource, backed by
 * AccountManagerSource, and one shared OkHttp Interceptor. That Interceptor is an
 * AuthenticationInterceptor built from the application context, the @CgdAppApiKey string and that
 * same CacheSource. Every unqualified Interceptor injected elsewhere, as in CgdNetworkModule, is
 * this instance.
 */
package com.zenrarel.qualiacmodule.di

import android.content.Context
import com.zenrarel.qualiacmodule.data.cache.AccountManagerSource
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.services.AuthenticationInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
@InstallIn(SingletonComponent::class)
internal object CgdDIModule {

    @Provides
    @Singleton
    fun provideAuthenticatorInterceptor(
        @ApplicationContext context: Context,
        @CgdAppApiKey apiKey: String,
        cacheSource: CacheSource
    ): Interceptor {
        return AuthenticationInterceptor(context, apiKey, cacheSource)
    }


    @Provides
    @Singleton
    fun provideCacheSource(@ApplicationContext context: Context): CacheSource {
        return AccountManagerSource(context)
    }

}
