/*
 * Holds the injected dependencies of SignInEntryPointViewModel, the application version string and
 * a CacheSource, as providers. get combines them with an Application supplied at call time. It is
 * not a Dagger Factory because of that run-time argument, and
 * SignInEntryPointViewModelFactory_Impl calls get on the caller's behalf.
 */
package com.zenrarel.qualiacmodule.signin;

import android.app.Application;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInEntryPointViewModel_Factory {
  // Provides the String passed as applicationVersion; which binding supplies it is decided by the
  // component.
  private final Provider<String> applicationVersionProvider;

  private final Provider<CacheSource> cacheSourceProvider;

  public SignInEntryPointViewModel_Factory(Provider<String> applicationVersionProvider,
      Provider<CacheSource> cacheSourceProvider) {
    this.applicationVersionProvider = applicationVersionProvider;
    this.cacheSourceProvider = cacheSourceProvider;
  }

  public SignInEntryPointViewModel get(Application application) {
    // Both providers are asked on every call, and the results are passed with the caller's
    // Application to the constructor in that order.
    return newInstance(applicationVersionProvider.get(), cacheSourceProvider.get(), application);
  }

  public static SignInEntryPointViewModel_Factory create(
      Provider<String> applicationVersionProvider, Provider<CacheSource> cacheSourceProvider) {
    return new SignInEntryPointViewModel_Factory(applicationVersionProvider, cacheSourceProvider);
  }

  // Allows building the view model directly from ready values, skipping the providers.
  public static SignInEntryPointViewModel newInstance(String applicationVersion,
      CacheSource cacheSource, Application application) {
    return new SignInEntryPointViewModel(applicationVersion, cacheSource, application);
  }
}
