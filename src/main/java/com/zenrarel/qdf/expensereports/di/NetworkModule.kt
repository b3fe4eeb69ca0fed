/*
 * Hilt module, installed in the singleton component, that builds two Retrofit instances on the
 * same base URL from the same client helper. The authenticated one also extends timeouts and adds
 * the injected Interceptor. The expense service is created from the authenticated instance, so all
 * of its calls pass through that interceptor. Both use Gson for bodies and run calls on the RxJava
 * io scheduler. The module also supplies the string values bound to the app key and version
 * qualifiers.
 */
package com.zenrarel.qdf.expensereports.di

import android.content.Context

import com.zenrarel.qdf.expensereports.api.QlcExpenseService
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.di.CgdAppApiKey
import com.zenrarel.qualiacmodule.di.CgdAppServerVersion
import com.zenrarel.qualiacmodule.di.CgdAppVersion
import com.zenrarel.qualiacmodule.utils.network.RetrofitBuilderUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    @AuthenticateOkHttpClient
    fun provideAuthenticateRetrofit(@ApplicationContext context: Context, cacheSource: CacheSource, authenticationInterceptor: Interceptor): Retrofit {
        // Timeouts are set after getBuilderClient returns, so they replace whatever that helper
        // configured; 120 seconds applies separately to connect, read and write.
        val okHttpClient: OkHttpClient.Builder = RetrofitBuilderUtils.getBuilderClient(context, cacheSource.loginEntryPoint ?: "", cacheSource.isDebugModeEnabled)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(authenticationInterceptor)
        return Retrofit.Builder()
            .baseUrl(cacheSource.loginEntryPoint ?: "")
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }


    @Singleton
    @Provides
    @NotAuthenticateOkHttpClient
    fun provideRetrofit(@ApplicationContext context: Context, cacheSource: CacheSource): Retrofit {
        val okHttpClient = RetrofitBuilderUtils.getBuilderClient(context, cacheSource.loginEntryPoint ?: "", cacheSource.isDebugModeEnabled)
        return Retrofit.Builder()
            .baseUrl(cacheSource.loginEntryPoint ?: "")
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    @Provides
    @Singleton
    fun provideExpenseService(@AuthenticateOkHttpClient retrofit: Retrofit): QlcExpenseService = retrofit.create(QlcExpenseService::class.java)

    @Provides
    @CgdAppApiKey
    fun provideApiKey(): String = "YOUR_API_KEY"

    @Provides
    @CgdAppVersion
    fun provideAppVersion(): String = "2024.1.1"

    @Provides
    @CgdAppServerVersion
    fun provideServerVersion(): String = "1"
}
