/*
 * Implements InitViewModelFactory by forwarding each create call to InitViewModel_Factory. That
 * factory supplies the injected dependencies, while the caller passes the context, the logout
 * suffix and the logout flag.
 */
package com.zenrarel.qualiacmodule.viewmodel;

import android.app.Application;
import android.net.Uri;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitViewModelFactory_Impl implements InitViewModelFactory {
  private final InitViewModel_Factory delegateFactory;

  InitViewModelFactory_Impl(InitViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InitViewModel create(Application context, Uri logoutSuffix, boolean openForLogout) {
    return delegateFactory.get(context, logoutSuffix, openForLogout);
  }

  // Both static methods wrap one Impl in an InstanceFactory, so the provider returns that same
  // Impl on every request. They differ only in the Provider type they return.
  public static Provider<InitViewModelFactory> create(InitViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InitViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<InitViewModelFactory> createFactoryProvider(
      InitViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InitViewModelFactory_Impl(delegateFactory));
  }
}
