/*
 * Fills SignInFragment's single injected field. injectMembers takes a SignInViewModelFactory from
 * its provider and the static helper assigns it to the fragment's openIdConnectViewModelFactory
 * field. That field must therefore be visible within this package.
 */
package com.zenrarel.qualiacmodule.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInViewModelFactory> openIdConnectViewModelFactoryProvider;

  public SignInFragment_MembersInjector(
      Provider<SignInViewModelFactory> openIdConnectViewModelFactoryProvider) {
    this.openIdConnectViewModelFactoryProvider = openIdConnectViewModelFactoryProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<SignInViewModelFactory> openIdConnectViewModelFactoryProvider) {
    return new SignInFragment_MembersInjector(openIdConnectViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // The provider is asked on each injection, and the result is stored with no null check.
    injectOpenIdConnectViewModelFactory(instance, openIdConnectViewModelFactoryProvider.get());
  }

  public static void injectOpenIdConnectViewModelFactory(SignInFragment instance,
      SignInViewModelFactory openIdConnectViewModelFactory) {
    instance.openIdConnectViewModelFactory = openIdConnectViewModelFactory;
  }
}
