/*
 * Builds RedirectUriReceiverViewModel objects for dependency injection: get asks the stored
 * CacheSource provider for a value on each call and passes it to newInstance, so every call
 * returns a new view model.
 */
package com.zenrarel.qualiacmodule.signin;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RedirectUriReceiverViewModel_Factory implements Factory<RedirectUriReceiverViewModel> {
  private final Provider<CacheSource> cacheSourceProvider;

  public RedirectUriReceiverViewModel_Factory(Provider<CacheSource> cacheSourceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
  }

  @Override
  public RedirectUriReceiverViewModel get() {
    // The provider is asked again on every call, so its scoping decides whether view models share
    // one CacheSource.
    return newInstance(cacheSourceProvider.get());
  }

  public static RedirectUriReceiverViewModel_Factory create(
      Provider<CacheSource> cacheSourceProvider) {
    return new RedirectUriReceiverViewModel_Factory(cacheSourceProvider);
  }

  public static RedirectUriReceiverViewModel newInstance(CacheSource cacheSource) {
    return new RedirectUriReceiverViewModel(cacheSource);
  }
}
