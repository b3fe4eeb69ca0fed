/*
 * Fills the cacheSource field of an ExpenseDetailOrEditionFragment for Dagger. injectMembers
 * fetches a CacheSource from the provider when injection runs and assigns it through the static
 * injectCacheSource. Each create() call returns a new injector around the given provider.
 */
package com.zenrarel.qdf.expensereports.fragments;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenseDetailOrEditionFragment_MembersInjector implements MembersInjector<ExpenseDetailOrEditionFragment> {
  private final Provider<CacheSource> cacheSourceProvider;

  public ExpenseDetailOrEditionFragment_MembersInjector(Provider<CacheSource> cacheSourceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
  }

  public static MembersInjector<ExpenseDetailOrEditionFragment> create(
      Provider<CacheSource> cacheSourceProvider) {
    return new ExpenseDetailOrEditionFragment_MembersInjector(cacheSourceProvider);
  }

  @Override
  public void injectMembers(ExpenseDetailOrEditionFragment instance) {
    // The provider is queried on every injection, so whether fragments share one CacheSource
    // depends on how that provider is scoped.
    injectCacheSource(instance, cacheSourceProvider.get());
  }

  public static void injectCacheSource(ExpenseDetailOrEditionFragment instance,
      CacheSource cacheSource) {
    // This writes the field directly, so cacheSource must stay non-private and visible within this
    // package.
    instance.cacheSource = cacheSource;
  }
}
