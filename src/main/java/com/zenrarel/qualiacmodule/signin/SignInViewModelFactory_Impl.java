/*
 * Implements SignInViewModelFactory by forwarding each create call to a SignInViewModel_Factory.
 * The Application, server URL and token are supplied by the caller at run time and passed to the
 * delegate's get.
 */
package com.zenrarel.qualiacmodule.signin;

import android.app.Application;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInViewModelFactory_Impl implements SignInViewModelFactory {
  private final SignInViewModel_Factory delegateFactory;

  SignInViewModelFactory_Impl(SignInViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SignInViewModel create(Application application, String serverUrlEntryPoint, String fcmToken) {
    // Passes the three arguments unchanged and in the same order; any checks on them happen in the
    // delegate or the view model.
    return delegateFactory.get(application, serverUrlEntryPoint, fcmToken);
  }

  // Wraps one implementation object in an InstanceFactory, so every get on the returned provider
  // yields that same object.
  public static Provider<SignInViewModelFactory> create(SignInViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SignInViewModelFactory_Impl(delegateFactory));
  }

  // Same as create, but typed with Dagger's internal Provider interface.
  public static dagger.internal.Provider<SignInViewModelFactory> createFactoryProvider(
      SignInViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SignInViewModelFactory_Impl(delegateFactory));
  }
}
