/*
 * Dagger factory for InitDataSource. get resolves the SignInService from its provider on every
 * call and passes it to newInstance, so each call yields a new InitDataSource.
 */
package com.zenrarel.qualiacmodule.repository;

import com.zenrarel.qualiacmodule.signin.SignInService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InitDataSource_Factory implements Factory<InitDataSource> {
  private final Provider<SignInService> serviceProvider;

  public InitDataSource_Factory(Provider<SignInService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InitDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static InitDataSource_Factory create(Provider<SignInService> serviceProvider) {
    return new InitDataSource_Factory(serviceProvider);
  }

  public static InitDataSource newInstance(SignInService service) {
    return new InitDataSource(service);
  }
}
