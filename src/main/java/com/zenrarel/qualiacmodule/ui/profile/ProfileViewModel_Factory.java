/*
 * Builds a ProfileViewModel from a CacheSource and a DefaultAuthenticateRepository taken from
 * providers, plus an external cache directory and an application id passed on each call.
 * newInstance calls the constructor in its fixed argument order.
 */
package com.zenrarel.qualiacmodule.ui.profile;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;
import com.zenrarel.qualiacmodule.data.repository.DefaultAuthenticateRepository;

import java.io.File;

import javax.inject.Provider;

public final class ProfileViewModel_Factory {
  private final Provider<CacheSource> cacheSourceProvider;

  private final Provider<DefaultAuthenticateRepository> authenticateRepositoryProvider;

  public ProfileViewModel_Factory(Provider<CacheSource> cacheSourceProvider,
      Provider<DefaultAuthenticateRepository> authenticateRepositoryProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
    this.authenticateRepositoryProvider = authenticateRepositoryProvider;
  }

  public ProfileViewModel get(File externalCacheDir, String applicationId) {
    // The cache source is fetched right away. The repository is wrapped with DoubleCheck.lazy, so
    // it is obtained only on first use and that Lazy then returns the same instance. Each call to
    // get makes a new Lazy.
    return newInstance(cacheSourceProvider.get(), dagger.internal.DoubleCheck.lazy(authenticateRepositoryProvider), externalCacheDir, applicationId);
  }

  public static ProfileViewModel_Factory create(Provider<CacheSource> cacheSourceProvider,
      Provider<DefaultAuthenticateRepository> authenticateRepositoryProvider) {
    return new ProfileViewModel_Factory(cacheSourceProvider, authenticateRepositoryProvider);
  }

  public static ProfileViewModel newInstance(CacheSource cacheSource,
      dagger.Lazy<DefaultAuthenticateRepository> authenticateRepository, File externalCacheDir,
      String applicationId) {
    return new ProfileViewModel(cacheSource, authenticateRepository, externalCacheDir, applicationId);
  }
}
