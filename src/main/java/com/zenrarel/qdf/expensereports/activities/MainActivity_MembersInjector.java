/*
 * Fills a MainActivity's dependencies for Dagger from four Providers that are kept until
 * injectMembers runs. Members are set from the top of the class chain down: the cache source
 * through BaseAbstractActivity_MembersInjector, then the profile view model factory through
 * BottomAppBarActivity_MembersInjector, then the analytics and expense service fields declared on
 * this activity. The create factory and the constructor both take the Providers in that same
 * order.
 */
package com.zenrarel.qdf.expensereports.activities;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrarel.qdf.expensereports.api.QlcExpenseService;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity_MembersInjector;
import com.zenrarel.qualiacmodule.activity.BottomAppBarActivity_MembersInjector;
import com.zenrarel.qualiacmodule.data.cache.CacheSource;
import com.zenrarel.qualiacmodule.ui.profile.ProfileViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CacheSource> cacheSourceProvider;

  private final Provider<ProfileViewModelFactory> profileViewModelFactoryProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<QlcExpenseService> expenseServiceProvider;

  public MainActivity_MembersInjector(
      Provider<CacheSource> cacheSourceProvider,
      Provider<ProfileViewModelFactory> profileViewModelFactoryProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<QlcExpenseService> expenseServiceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
    this.profileViewModelFactoryProvider = profileViewModelFactoryProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.expenseServiceProvider = expenseServiceProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<CacheSource> cacheSourceProvider,
      Provider<ProfileViewModelFactory> profileViewModelFactoryProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<QlcExpenseService> expenseServiceProvider) {
    return new MainActivity_MembersInjector(cacheSourceProvider, profileViewModelFactoryProvider, mFirebaseAnalyticsProvider, expenseServiceProvider);
  }

  /**
   * Reads each Provider once per call; injecting the same activity again replaces all four members
   * with fresh Provider results.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseAbstractActivity_MembersInjector.injectCacheSource(instance, cacheSourceProvider.get());
    // Another injector's static helper sets this member, as it does for the cache source above;
    // this class only supplies the value.
    BottomAppBarActivity_MembersInjector.injectProfileViewModelFactory(instance, profileViewModelFactoryProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectExpenseService(instance, expenseServiceProvider.get());
  }

  public static void injectMFirebaseAnalytics(MainActivity instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  /**
   * Assigns the activity's field directly, so that field cannot be private.
   */
  public static void injectExpenseService(MainActivity instance, QlcExpenseService expenseService) {
    instance.expenseService = expenseService;
  }
}
