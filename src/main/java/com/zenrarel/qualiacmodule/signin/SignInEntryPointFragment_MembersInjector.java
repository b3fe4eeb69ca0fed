/*
 * Fills SignInEntryPointFragment's injected fields. injectMembers takes one value from each
 * provider and hands it to two static helpers. Each helper assigns a field on the fragment
 * directly, so those fields must be visible within this package.
 */
package com.zenrarel.qualiacmodule.signin;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInEntryPointFragment_MembersInjector implements MembersInjector<SignInEntryPointFragment> {
  private final Provider<CacheSource> cacheSourceProvider;

  // Supplies the assisted factory the fragment later uses to build its view model.
  private final Provider<SignInEntryPointViewModelFactory> signInEntryPointViewModelFactoryProvider;

  public SignInEntryPointFragment_MembersInjector(Provider<CacheSource> cacheSourceProvider,
      Provider<SignInEntryPointViewModelFactory> signInEntryPointViewModelFactoryProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
    this.signInEntryPointViewModelFactoryProvider = signInEntryPointViewModelFactoryProvider;
  }

  public static MembersInjector<SignInEntryPointFragment> create(
      Provider<CacheSource> cacheSourceProvider,
      Provider<SignInEntryPointViewModelFactory> signInEntryPointViewModelFactoryProvider) {
    return new SignInEntryPointFragment_MembersInjector(cacheSourceProvider, signInEntryPointViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInEntryPointFragment instance) {
    // Each provider is asked on every injectMembers call, so injecting the same fragment twice can
    // replace both fields with new values.
    injectCacheSource(instance, cacheSourceProvider.get());
    injectSignInEntryPointViewModelFactory(instance, signInEntryPointViewModelFactoryProvider.get());
  }

  // Writes the field directly with no null check; whatever the provider returned is stored as is.
  public static void injectCacheSource(SignInEntryPointFragment instance, CacheSource cacheSource) {
    instance.cacheSource = cacheSource;
  }

  // Lets a component or test set the factory without going through a provider.
  public static void injectSignInEntryPointViewModelFactory(SignInEntryPointFragment instance,
      SignInEntryPointViewModelFactory signInEntryPointViewModelFactory) {
    instance.signInEntryPointViewModelFactory = signInEntryPointViewModelFactory;
  }
}
