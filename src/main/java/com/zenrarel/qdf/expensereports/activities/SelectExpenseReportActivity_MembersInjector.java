/*
 * Fills a SelectExpenseReportActivity's dependencies for Dagger using three Providers stored until
 * injectMembers runs. The base activity's cache source is set first, then this activity's
 * analytics and expense service fields. Each field is set through a static helper that can also be
 * called directly.
 */
package com.zenrarel.qdf.expensereports.activities;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrarel.qdf.expensereports.api.QlcExpenseService;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity_MembersInjector;
import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectExpenseReportActivity_MembersInjector implements MembersInjector<SelectExpenseReportActivity> {
  private final Provider<CacheSource> cacheSourceProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<QlcExpenseService> expenseServiceProvider;

  public SelectExpenseReportActivity_MembersInjector(
      Provider<CacheSource> cacheSourceProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<QlcExpenseService> expenseServiceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.expenseServiceProvider = expenseServiceProvider;
  }

  public static MembersInjector<SelectExpenseReportActivity> create(
      Provider<CacheSource> cacheSourceProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<QlcExpenseService> expenseServiceProvider) {
    return new SelectExpenseReportActivity_MembersInjector(cacheSourceProvider, mFirebaseAnalyticsProvider, expenseServiceProvider);
  }

  /**
   * Each Provider is queried once per call, so a second injection overwrites all three fields with
   * whatever the Providers yield then.
   */
  @Override
  public void injectMembers(SelectExpenseReportActivity instance) {
    BaseAbstractActivity_MembersInjector.injectCacheSource(instance, cacheSourceProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectExpenseService(instance, expenseServiceProvider.get());
  }

  public static void injectMFirebaseAnalytics(SelectExpenseReportActivity instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    // A direct field write, so the activity's field must not be private.
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectExpenseService(SelectExpenseReportActivity instance,
      QlcExpenseService expenseService) {
    instance.expenseService = expenseService;
  }
}
