/*
 * Implements the SignInEntryPointViewModelFactory interface by passing each call to a
 * SignInEntryPointViewModel_Factory. That delegate adds its injected dependencies to the
 * Application given at run time.
 */
package com.zenrarel.qualiacmodule.signin;

import android.app.Application;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInEntryPointViewModelFactory_Impl implements SignInEntryPointViewModelFactory {
  private final SignInEntryPointViewModel_Factory delegateFactory;

  SignInEntryPointViewModelFactory_Impl(SignInEntryPointViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SignInEntryPointViewModel create(Application application) {
    // The Application is supplied by the caller, while the remaining constructor arguments come
    // from the delegate's providers.
    return delegateFactory.get(application);
  }

  // Wraps one implementation object in an InstanceFactory, so every get on the returned provider
  // yields that same object.
  public static Provider<SignInEntryPointViewModelFactory> create(
      SignInEntryPointViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SignInEntryPointViewModelFactory_Impl(delegateFactory));
  }

  // Same wrapping as create, typed with Dagger's internal Provider interface instead of
  // javax.inject.Provider.
  public static dagger.internal.Provider<SignInEntryPointViewModelFactory> createFactoryProvider(
      SignInEntryPointViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SignInEntryPointViewModelFactory_Impl(delegateFactory));
  }
}
