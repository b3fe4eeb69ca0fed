/*
 * Builds SignInViewModel objects from two kinds of input. Three values come from injected
 * providers: the application version, the server version and a CacheSource. Three more are
 * supplied by the caller on each request: the Application, the server entry-point URL and the
 * notification token. create only stores the providers. get reads each provider at call time and
 * passes all six values to newInstance, which calls the constructor in its fixed argument order.
 */
package com.zenrarel.qualiacmodule.signin;

import android.app.Application;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import javax.inject.Provider;

public final class SignInViewModel_Factory {
  private final Provider<String> applicationVersionProvider;

  /**
   * Both version providers have type Provider<String> and are told apart only by position, so
   * swapping them in create or the constructor still compiles but feeds the wrong version.
   */
  private final Provider<String> serverVersionProvider;

  private final Provider<CacheSource> cacheSourceProvider;

  public SignInViewModel_Factory(Provider<String> applicationVersionProvider,
      Provider<String> serverVersionProvider, Provider<CacheSource> cacheSourceProvider) {
    this.applicationVersionProvider = applicationVersionProvider;
    this.serverVersionProvider = serverVersionProvider;
    this.cacheSourceProvider = cacheSourceProvider;
  }

  public SignInViewModel get(Application application, String serverUrlEntryPoint,
      String notificationToken) {
    // Each call asks every provider again. Whether two view models share one CacheSource therefore
    // depends on how that provider was scoped.
    return newInstance(application, applicationVersionProvider.get(), serverVersionProvider.get(), cacheSourceProvider.get(), serverUrlEntryPoint, notificationToken);
  }

  public static SignInViewModel_Factory create(
      Provider<String> applicationVersionProvider, Provider<String> serverVersionProvider,
      Provider<CacheSource> cacheSourceProvider) {
    return new SignInViewModel_Factory(applicationVersionProvider, serverVersionProvider, cacheSourceProvider);
  }

  public static SignInViewModel newInstance(Application application, String applicationVersion,
      String serverVersion, CacheSource cacheSource, String serverUrlEntryPoint,
      String notificationToken) {
    return new SignInViewModel(application, applicationVersion, serverVersion, cacheSource, serverUrlEntryPoint, notificationToken);
  }
}
