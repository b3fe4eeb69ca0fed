/*
 * Builds OkHttp clients, Retrofit instances and service interfaces for the backend at the cached
 * login entry point. The three qualified Retrofit providers differ only in how the client builder
 * is made and which interceptors it gets. Security, foundations and logout services come from the
 * @OkHttpClient Retrofit, while InitAppService, sign-in and refresh-token services are built by
 * plain functions called directly.
 */
package com.zenrarel.qualiacmodule.di

import android.content.Context
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.services.CgdNetworkConnectionInterceptor
import com.zenrarel.qualiacmodule.services.QlcFoundationsService
import com.zenrarel.qualiacmodule.services.QlcLoggingInterceptor
import com.zenrarel.qualiacmodule.services.QlcSecurityService
import com.zenrarel.qualiacmodule.services.ServiceManager
import com.zenrarel.qualiacmodule.signin.SignInService
import com.zenrarel.qualiacmodule.ui.init.InitAppService
import com.zenrarel.qualiacmodule.utils.network.RetrofitBuilderUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
internal object CgdNetworkModule {

    /**
     * Not annotated for Dagger: InitViewModel builds it for the current entry point, the injected
     * InitAppService comes from provideLogoutService.
     */
    fun provideInitAppService(
        @ApplicationContext context: Context,
        cacheSource: CacheSource,
        authenticationInterceptor: Interceptor
    ): InitAppService {
        // Read on every call, so a newly cached entry point takes effect on the next build; with
        // none cached, the empty string reaches baseUrl, which Retrofit rejects with an
        // IllegalArgumentException.
        val url = cacheSource.loginEntryPoint ?: ""
        Timber.d("%s building InitAppService instance for url : %s", "CGDLOG_", url)

        val builder =
            RetrofitBuilderUtils.getBuilderClient(context, url, cacheSource.isDebugModeEnabled)
        // Added after getBuilderClient's own setup, so as an application interceptor it sees
        // requests after any interceptors already on the builder have changed them.
        builder.addInterceptor(authenticationInterceptor)
        // Scalars is registered before Gson because Gson's converter accepts every type and would
        // otherwise take String and primitive bodies. No call adapter factory is added, so
        // InitAppService methods are limited to Retrofit's built-in return types.
        return Retrofit.Builder().baseUrl(url)
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(InitAppService::class.java)
    }

    @Provides
    @OkHttpClient
    fun provideAuthenticateService(
        @ApplicationContext context: Context,
        cacheSource: CacheSource,
        authenticationInterceptor: Interceptor
    ): Retrofit {
        val url = cacheSource.loginEntryPoint ?: ""
        Timber.d("%s building InitAppService instance for url : %s", "CGDLOG_", url)

        val builder =
            RetrofitBuilderUtils.getBuilderClient(context, url, cacheSource.isDebugModeEnabled)
        builder.addInterceptor(authenticationInterceptor)

        // createWithScheduler makes each returned Observable, Single or other RxJava2 type
        // subscribe on Schedulers.io() by default, so callers need not add subscribeOn for the
        // network call.
        return Retrofit.Builder().baseUrl(url)
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    @Provides
    @NoInterceptorOkHttpClient
    fun provideNoConnectionInterceptorRetrofit(
        @ApplicationContext context: Context,
        cacheSource: CacheSource,
        authenticationInterceptor: Interceptor
    ): Retrofit {
        val url = cacheSource.loginEntryPoint ?: ""
        Timber.d("%s building InitAppService instance for url : %s", "CGDLOG_", url)

        val builder = ServiceManager.getClient(url)
        if (cacheSource.isDebugModeEnabled) {
            // Added before the authentication interceptor, so it logs requests before that
            // interceptor handles them and responses after it has.
            builder.addInterceptor(getHttpLoggingInterceptor())
        }
        builder.addInterceptor(authenticationInterceptor)

        return Retrofit.Builder().baseUrl(url)
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    @Provides
    @NoAuthInterceptorOkHttpClient
    fun provideNoAuthenticateRetrofit(
        @ApplicationContext context: Context,
        cacheSource: CacheSource,
        authenticationInterceptor: Interceptor
    ): Retrofit {
        val url = cacheSource.loginEntryPoint ?: ""
        Timber.d("%s building InitAppService instance for url : %s", "CGDLOG_", url)

        val builder =
            RetrofitBuilderUtils.getBuilderClient(context, url, cacheSource.isDebugModeEnabled)
        return Retrofit.Builder().baseUrl(url)
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    /**
     * Not a Dagger provider: callers pass the URL and debug flag. The client adds
     * CgdNetworkConnectionInterceptor to getBuilderClient's setup but no authentication
     * interceptor, and with no call adapter the interface is limited to Retrofit's built-in return
     * types.
     */
    fun provideSignInService(
        context: Context, url: String, debugModeEnabled: Boolean = false
    ): SignInService {
        Timber.d("%s building SignInService instance for url : %s", "CGDLOG_", url)
        val builder = RetrofitBuilderUtils.getBuilderClient(context, url, debugModeEnabled)
        builder.addInterceptor(CgdNetworkConnectionInterceptor(context))

        return Retrofit.Builder().baseUrl(url)
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SignInService::class.java)
    }

    /**
     * For refresh accessToken
     */
    fun provideRefreshTokenService(url: String, debugModeEnabled: Boolean = false): SignInService {
        Timber.d("%s building SignInService instance for refresh accessToken for url : %s", "CGDLOG_", url)
        // No authentication interceptor is added, so the refresh call does not go back through
        // token handling. Body logging is added only in debug mode.
        val builder = ServiceManager.getClient(url)
        if (debugModeEnabled) {
            builder.addInterceptor(getHttpLoggingInterceptor())
        }

        return Retrofit.Builder().baseUrl(url)
            .client(builder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SignInService::class.java)
    }

    /**
     * Builds InitAppService from the authenticated Retrofit, so it inherits that client's
     * interceptors and call adapter.
     */
    @Provides
    fun provideLogoutService(@OkHttpClient retrofit: Retrofit): InitAppService {
        return retrofit.create(InitAppService::class.java)
    }

    /**
     * Security and foundations services share the authenticated Retrofit whose calls run on the IO
     * scheduler; being unscoped, each injection also builds a fresh Retrofit and interface proxy.
     */
    @Provides
    fun provideSecurityService(
        @OkHttpClient retrofit: Retrofit
    ): QlcSecurityService = retrofit.create(QlcSecurityService::class.java)

    @Provides
    fun provideFoundationsService(
        @OkHttpClient retrofit: Retrofit
    ): QlcFoundationsService = retrofit.create(QlcFoundationsService::class.java)

    /**
     * Each call returns a new logger at HttpLoggingInterceptor's BODY level, so the two clients
     * that use it never share one instance.
     */
    private fun getHttpLoggingInterceptor(): QlcLoggingInterceptor {
        val qlcLoggingInterceptor = QlcLoggingInterceptor()
        qlcLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY)
        return qlcLoggingInterceptor
    }
}
