/*
 * Fills the dependency fields of an AddExpenseActivity from four Dagger providers passed in at
 * construction. injectMembers takes one value from each provider on every call and writes it into
 * the activity. The cache source goes through the base activity's injector, then the analytics,
 * expense service and foundations service go through this class's static setters. Those setters
 * assign the fields directly, so the fields must be visible from this package.
 */
package com.zenrarel.qdf.expensereports.activities;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrarel.qdf.expensereports.api.QlcExpenseService;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity_MembersInjector;
import com.zenrarel.qualiacmodule.data.cache.CacheSource;
import com.zenrarel.qualiacmodule.services.QlcFoundationsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddExpenseActivity_MembersInjector implements MembersInjector<AddExpenseActivity> {
  private final Provider<CacheSource> cacheSourceProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<QlcExpenseService> expenseServiceProvider;

  private final Provider<QlcFoundationsService> foundationServiceProvider;

  public AddExpenseActivity_MembersInjector(Provider<CacheSource> cacheSourceProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<QlcExpenseService> expenseServiceProvider,
      Provider<QlcFoundationsService> foundationServiceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.expenseServiceProvider = expenseServiceProvider;
    this.foundationServiceProvider = foundationServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor: it only keeps the providers, and none
   * of them is resolved until injectMembers runs.
   */
  public static MembersInjector<AddExpenseActivity> create(
      Provider<CacheSource> cacheSourceProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<QlcExpenseService> expenseServiceProvider,
      Provider<QlcFoundationsService> foundationServiceProvider) {
    return new AddExpenseActivity_MembersInjector(cacheSourceProvider, mFirebaseAnalyticsProvider, expenseServiceProvider, foundationServiceProvider);
  }

  @Override
  public void injectMembers(AddExpenseActivity instance) {
    // The inherited cache source is set first, through the base activity's own injector, before
    // the fields declared on AddExpenseActivity itself.
    BaseAbstractActivity_MembersInjector.injectCacheSource(instance, cacheSourceProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectExpenseService(instance, expenseServiceProvider.get());
    injectFoundationService(instance, foundationServiceProvider.get());
  }

  /**
   * Each static setter writes exactly one field and can be called on its own without any provider,
   * for example to place a substitute service on an activity.
   */
  public static void injectMFirebaseAnalytics(AddExpenseActivity instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectExpenseService(AddExpenseActivity instance,
      QlcExpenseService expenseService) {
    instance.expenseService = expenseService;
  }

  public static void injectFoundationService(AddExpenseActivity instance,
      QlcFoundationsService foundationService) {
    instance.foundationService = foundationService;
  }
}
