/*
 * Fills the cacheSource field of a ZenrarelAuthenticatorService for Dagger. create wraps a
 * CacheSource provider, and injectMembers takes one instance from it and hands it to the static
 * injectCacheSource, which assigns the field directly. The field must therefore stay visible to
 * this class in the same package.
 */
package com.zenrarel.qualiacmodule.qualiacaccountmanager;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZenrarelAuthenticatorService_MembersInjector implements MembersInjector<ZenrarelAuthenticatorService> {
  private final Provider<CacheSource> cacheSourceProvider;

  public ZenrarelAuthenticatorService_MembersInjector(Provider<CacheSource> cacheSourceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
  }

  public static MembersInjector<ZenrarelAuthenticatorService> create(
      Provider<CacheSource> cacheSourceProvider) {
    return new ZenrarelAuthenticatorService_MembersInjector(cacheSourceProvider);
  }

  @Override
  public void injectMembers(ZenrarelAuthenticatorService instance) {
    // Calls get() on every injection; whether services share one CacheSource depends on the
    // provider's scoping.
    injectCacheSource(instance, cacheSourceProvider.get());
  }

  public static void injectCacheSource(ZenrarelAuthenticatorService instance,
      CacheSource cacheSource) {
    instance.cacheSource = cacheSource;
  }
}
