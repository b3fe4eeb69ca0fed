/*
 * Fills an ExpenseReportDetailOrSubmitActivity's dependencies for Dagger. Three stored Providers
 * are read only when injectMembers runs. That method sets the base activity's cache source first
 * and then this activity's analytics and expense service fields.
 */
package com.zenrarel.qdf.expensereports.activities;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrarel.qdf.expensereports.api.QlcExpenseService;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity_MembersInjector;
import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenseReportDetailOrSubmitActivity_MembersInjector implements MembersInjector<ExpenseReportDetailOrSubmitActivity> {
  private final Provider<CacheSource> cacheSourceProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<QlcExpenseService> expenseServiceProvider;

  public ExpenseReportDetailOrSubmitActivity_MembersInjector(
      Provider<CacheSource> cacheSourceProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<QlcExpenseService> expenseServiceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.expenseServiceProvider = expenseServiceProvider;
  }

  public static MembersInjector<ExpenseReportDetailOrSubmitActivity> create(
      Provider<CacheSource> cacheSourceProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<QlcExpenseService> expenseServiceProvider) {
    return new ExpenseReportDetailOrSubmitActivity_MembersInjector(cacheSourceProvider, mFirebaseAnalyticsProvider, expenseServiceProvider);
  }

  /**
   * Each call pulls a value from every Provider; whether that value is a new or a shared object
   * depends on the binding behind the Provider, not on this class.
   */
  @Override
  public void injectMembers(ExpenseReportDetailOrSubmitActivity instance) {
    BaseAbstractActivity_MembersInjector.injectCacheSource(instance, cacheSourceProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectExpenseService(instance, expenseServiceProvider.get());
  }

  public static void injectMFirebaseAnalytics(ExpenseReportDetailOrSubmitActivity instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  /**
   * Public and static, so the expense service field can be set without an injector instance; the
   * field must stay non-private for this direct assignment to compile.
   */
  public static void injectExpenseService(ExpenseReportDetailOrSubmitActivity instance,
      QlcExpenseService expenseService) {
    instance.expenseService = expenseService;
  }
}
