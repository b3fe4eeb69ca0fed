/*
 * Builds the AuthenticationInterceptor for Dagger from a Context and a CgdAccountManager, each
 * fetched from its own provider only when get() runs. Both values go unchanged to
 * NetworkModule.INSTANCE.provideAuthenticatorInterceptor. create() and the constructor just store
 * the two providers without calling them.
 */
package com.zenrarel.qdf.expensereports.di;

import android.content.Context;

import com.zenrarel.qualiacmodule.qualiacaccountmanager.CgdAccountManager;
import com.zenrarel.qualiacmodule.services.AuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthenticatorInterceptorFactory implements Factory<AuthenticationInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<CgdAccountManager> cgdAccountManagerProvider;

  public NetworkModule_ProvideAuthenticatorInterceptorFactory(Provider<Context> contextProvider,
      Provider<CgdAccountManager> cgdAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.cgdAccountManagerProvider = cgdAccountManagerProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // Each get() call fetches both arguments again, context first and then the account manager, so
    // whether instances are shared depends on how the providers are scoped.
    return provideAuthenticatorInterceptor(contextProvider.get(), cgdAccountManagerProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatorInterceptorFactory create(
      Provider<Context> contextProvider,
      Provider<CgdAccountManager> cgdAccountManagerProvider) {
    return new NetworkModule_ProvideAuthenticatorInterceptorFactory(contextProvider, cgdAccountManagerProvider);
  }

  public static AuthenticationInterceptor provideAuthenticatorInterceptor(Context context,
      CgdAccountManager cgdAccountManager) {
    // A null from NetworkModule makes checkNotNullFromProvides throw a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticatorInterceptor(context, cgdAccountManager));
  }
}
