/*
 * Dagger factory for SignInRepository. Its serviceProvider field supplies an InitDataSource, which
 * get resolves on every call and newInstance wraps in a new repository.
 */
package com.zenrarel.qualiacmodule.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignInRepository_Factory implements Factory<SignInRepository> {
  private final Provider<InitDataSource> serviceProvider;

  public SignInRepository_Factory(Provider<InitDataSource> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SignInRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static SignInRepository_Factory create(Provider<InitDataSource> serviceProvider) {
    return new SignInRepository_Factory(serviceProvider);
  }

  public static SignInRepository newInstance(InitDataSource service) {
    return new SignInRepository(service);
  }
}
