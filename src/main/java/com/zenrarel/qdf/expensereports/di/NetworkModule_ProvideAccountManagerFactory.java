/*
 * Supplies the CgdAccountManager to Dagger. Each get() call pulls a Context from the injected
 * provider and hands it to NetworkModule's provider method. The static methods let the component
 * build the factory or call the provider directly.
 */
package com.zenrarel.qdf.expensereports.di;

import android.content.Context;

import com.zenrarel.qualiacmodule.qualiacaccountmanager.CgdAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAccountManagerFactory implements Factory<CgdAccountManager> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideAccountManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CgdAccountManager get() {
    return provideAccountManager(contextProvider.get());
  }

  public static NetworkModule_ProvideAccountManagerFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideAccountManagerFactory(contextProvider);
  }

  public static CgdAccountManager provideAccountManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if NetworkModule returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAccountManager(context));
  }
}
