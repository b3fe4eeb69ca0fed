/*
 * Builds an InitViewModel from three values the caller passes (context, logout suffix, logout
 * flag) and four values taken from providers (server version, application version, CacheSource and
 * authentication Interceptor). InitViewModelFactory_Impl calls get, which reads each provider once
 * per call. It then hands everything to newInstance in the constructor's parameter order.
 */
package com.zenrarel.qualiacmodule.viewmodel;

import android.app.Application;
import android.net.Uri;

import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitViewModel_Factory {
  // serverVersionProvider and applicationVersionProvider are both Provider<String>, so only their
  // position tells them apart. Swapping them still compiles but hands the two versions over the
  // wrong way round.
  private final Provider<String> serverVersionProvider;

  private final Provider<String> applicationVersionProvider;

  private final Provider<CacheSource> cacheSourceProvider;

  private final Provider<Interceptor> authenticationInterceptorProvider;

  @SuppressWarnings("unchecked")
  public InitViewModel_Factory(Provider<String> serverVersionProvider,
      Provider<String> applicationVersionProvider, Provider<CacheSource> cacheSourceProvider,
      Provider<Interceptor> authenticationInterceptorProvider) {
    this.serverVersionProvider = serverVersionProvider;
    this.applicationVersionProvider = applicationVersionProvider;
    this.cacheSourceProvider = cacheSourceProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
  }

  public InitViewModel get(Application context, Uri logoutSuffix, boolean openForLogout) {
    return newInstance(context, serverVersionProvider.get(), applicationVersionProvider.get(), cacheSourceProvider.get(), authenticationInterceptorProvider.get(), logoutSuffix, openForLogout);
  }

  public static InitViewModel_Factory create(Provider<String> serverVersionProvider,
      Provider<String> applicationVersionProvider, Provider<CacheSource> cacheSourceProvider,
      Provider<Interceptor> authenticationInterceptorProvider) {
    return new InitViewModel_Factory(serverVersionProvider, applicationVersionProvider, cacheSourceProvider, authenticationInterceptorProvider);
  }

  public static InitViewModel newInstance(Application context, String serverVersion,
      String applicationVersion, CacheSource cacheSource, Interceptor authenticationInterceptor,
      Uri logoutSuffix, boolean openForLogout) {
    // logoutSuffix and openForLogout reach InitViewModel exactly as the caller passed them, with
    // no check here.
    return new InitViewModel(context, serverVersion, applicationVersion, cacheSource, authenticationInterceptor, logoutSuffix, openForLogout);
  }
}
