/*
 * Fills a LostPasswordActivity's cacheSource field. Each injectMembers call asks the provider for
 * a CacheSource and hands it to the static injectCacheSource. Callers that already hold a
 * CacheSource can call injectCacheSource directly.
 */
package com.zenrarel.qualiacmodule.activity;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LostPasswordActivity_MembersInjector implements MembersInjector<LostPasswordActivity> {
  private final Provider<CacheSource> cacheSourceProvider;

  public LostPasswordActivity_MembersInjector(Provider<CacheSource> cacheSourceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
  }

  public static MembersInjector<LostPasswordActivity> create(
      Provider<CacheSource> cacheSourceProvider) {
    return new LostPasswordActivity_MembersInjector(cacheSourceProvider);
  }

  @Override
  public void injectMembers(LostPasswordActivity instance) {
    injectCacheSource(instance, cacheSourceProvider.get());
  }

  public static void injectCacheSource(LostPasswordActivity instance, CacheSource cacheSource) {
    // This assigns the field directly, so cacheSource must stay non-private in this package.
    instance.cacheSource = cacheSource;
  }
}
