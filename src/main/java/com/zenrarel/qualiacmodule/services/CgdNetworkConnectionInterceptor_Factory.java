/*
 * Dagger factory for CgdNetworkConnectionInterceptor. Each get() reads a Context from the injected
 * provider and constructs a new interceptor, so every call returns a distinct instance. create()
 * wraps a provider, and newInstance() builds the interceptor directly from a given context.
 */
package com.zenrarel.qualiacmodule.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CgdNetworkConnectionInterceptor_Factory implements Factory<CgdNetworkConnectionInterceptor> {
  private final Provider<Context> contextProvider;

  public CgdNetworkConnectionInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CgdNetworkConnectionInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static CgdNetworkConnectionInterceptor_Factory create(
      Provider<Context> contextProvider) {
    return new CgdNetworkConnectionInterceptor_Factory(contextProvider);
  }

  public static CgdNetworkConnectionInterceptor newInstance(Context context) {
    return new CgdNetworkConnectionInterceptor(context);
  }
}
