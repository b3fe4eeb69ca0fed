/*
 * Turns the injected Retrofit instance into a QlcFoundationsService for Dagger. get() fetches
 * Retrofit from its provider and passes it to NetworkModule.INSTANCE.provideFoundationsService,
 * and the static provideFoundationsService lets callers skip the provider.
 */
package com.zenrarel.qdf.expensereports.di;

import com.zenrarel.qualiacmodule.services.QlcFoundationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFoundationsServiceFactory implements Factory<QlcFoundationsService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFoundationsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QlcFoundationsService get() {
    return provideFoundationsService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFoundationsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFoundationsServiceFactory(retrofitProvider);
  }

  public static QlcFoundationsService provideFoundationsService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException rather than let a null service be
    // injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFoundationsService(retrofit));
  }
}
