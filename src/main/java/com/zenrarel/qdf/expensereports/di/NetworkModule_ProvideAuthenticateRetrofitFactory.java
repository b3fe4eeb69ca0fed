/*
 * Builds the Retrofit instance that carries an authentication interceptor, for Dagger to inject.
 * get() resolves the context, cache source and interceptor providers and passes them to the static
 * provideAuthenticateRetrofit. That method delegates to NetworkModule.INSTANCE and rejects a null
 * result. Each create() call wraps the given providers in a new factory.
 */
package com.zenrarel.qdf.expensereports.di;

import android.content.Context;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthenticateRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Context> contextProvider;

  private final Provider<CacheSource> cacheSourceProvider;

  private final Provider<Interceptor> authenticationInterceptorProvider;

  public NetworkModule_ProvideAuthenticateRetrofitFactory(Provider<Context> contextProvider,
      Provider<CacheSource> cacheSourceProvider,
      Provider<Interceptor> authenticationInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.cacheSourceProvider = cacheSourceProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are resolved on each get() call rather than in the constructor, so their own
    // scoping decides whether the same objects come back.
    return provideAuthenticateRetrofit(contextProvider.get(), cacheSourceProvider.get(), authenticationInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAuthenticateRetrofitFactory create(
      Provider<Context> contextProvider, Provider<CacheSource> cacheSourceProvider,
      Provider<Interceptor> authenticationInterceptorProvider) {
    return new NetworkModule_ProvideAuthenticateRetrofitFactory(contextProvider, cacheSourceProvider, authenticationInterceptorProvider);
  }

  public static Retrofit provideAuthenticateRetrofit(Context context, CacheSource cacheSource,
      Interceptor authenticationInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticateRetrofit(context, cacheSource, authenticationInterceptor));
  }
}
