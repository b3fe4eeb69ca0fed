/*
 * Dagger Factory that builds a DifficultyActivityViewModel. Each call to get asks its provider for
 * a CacheSource and constructs a new view model with it.
 */
package com.zenrarel.qualiacmodule.viewmodel;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DifficultyActivityViewModel_Factory implements Factory<DifficultyActivityViewModel> {
  // The provider is kept and only read inside get. The CacheSource is therefore looked up each
  // time a view model is requested, not when the factory is built.
  private final Provider<CacheSource> cacheSourceProvider;

  @SuppressWarnings("unchecked")
  public DifficultyActivityViewModel_Factory(Provider<CacheSource> cacheSourceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
  }

  @Override
  public DifficultyActivityViewModel get() {
    return newInstance(cacheSourceProvider.get());
  }

  public static DifficultyActivityViewModel_Factory create(
      Provider<CacheSource> cacheSourceProvider) {
    return new DifficultyActivityViewModel_Factory(cacheSourceProvider);
  }

  public static DifficultyActivityViewModel newInstance(CacheSource cacheSource) {
    return new DifficultyActivityViewModel(cacheSource);
  }
}
