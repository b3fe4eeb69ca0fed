/*
 * Supplies a Retrofit built from a context and a cache source, without the interceptor that the
 * authenticated variant takes. get() resolves both providers on every call and passes them to the
 * static provideRetrofit, which delegates to NetworkModule.INSTANCE. Each create() call returns a
 * new factory.
 */
package com.zenrarel.qdf.expensereports.di;

import android.content.Context;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Context> contextProvider;

  private final Provider<CacheSource> cacheSourceProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<Context> contextProvider,
      Provider<CacheSource> cacheSourceProvider) {
    this.contextProvider = contextProvider;
    this.cacheSourceProvider = cacheSourceProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(contextProvider.get(), cacheSourceProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(Provider<Context> contextProvider,
      Provider<CacheSource> cacheSourceProvider) {
    return new NetworkModule_ProvideRetrofitFactory(contextProvider, cacheSourceProvider);
  }

  public static Retrofit provideRetrofit(Context context, CacheSource cacheSource) {
    // Throws when the module returns null, so a missing Retrofit fails at injection rather than
    // later.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(context, cacheSource));
  }
}
