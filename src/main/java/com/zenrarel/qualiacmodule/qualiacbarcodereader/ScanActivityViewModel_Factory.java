/*
 * Dagger factory for ScanActivityViewModel. get resolves the Application from its provider on
 * every call and passes it to newInstance, which can also be called directly. Nothing is cached,
 * so each call yields a new view model.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScanActivityViewModel_Factory implements Factory<ScanActivityViewModel> {
  private final Provider<Application> applicationProvider;

  public ScanActivityViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScanActivityViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ScanActivityViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new ScanActivityViewModel_Factory(applicationProvider);
  }

  public static ScanActivityViewModel newInstance(Application application) {
    return new ScanActivityViewModel(application);
  }
}
