/*
 * Turns a Retrofit instance into the QlcExpenseService API for injection. get() pulls the Retrofit
 * from its provider on each call and hands it to NetworkModule.INSTANCE.provideExpenseService; a
 * null result is rejected.
 */
package com.zenrarel.qdf.expensereports.di;

import com.zenrarel.qdf.expensereports.api.QlcExpenseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideExpenseServiceFactory implements Factory<QlcExpenseService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideExpenseServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QlcExpenseService get() {
    return provideExpenseService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideExpenseServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideExpenseServiceFactory(retrofitProvider);
  }

  public static QlcExpenseService provideExpenseService(Retrofit retrofit) {
    // A null service from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideExpenseService(retrofit));
  }
}
