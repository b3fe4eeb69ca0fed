/*
 * Fills the dependency fields of an ExpenseDetailOrEditionActivity under Dagger's MembersInjector
 * contract. The four Providers passed to create or to the constructor are stored, and none is
 * asked for a value until injectMembers runs. That method sets the cache source declared on the
 * base activity first, through BaseAbstractActivity_MembersInjector, and then this activity's
 * analytics, expense service and foundations service fields. Each static inject method assigns one
 * field, so it can also be called without building an injector.
 */
package com.zenrarel.qdf.expensereports.activities;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrarel.qdf.expensereports.api.QlcExpenseService;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity_MembersInjector;
import com.zenrarel.qualiacmodule.data.cache.CacheSource;
import com.zenrarel.qualiacmodule.services.QlcFoundationsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenseDetailOrEditionActivity_MembersInjector implements MembersInjector<ExpenseDetailOrEditionActivity> {
  private final Provider<CacheSource> cacheSourceProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<QlcExpenseService> qlcExpenseServiceProvider;

  private final Provider<QlcFoundationsService> foundationsServiceProvider;

  public ExpenseDetailOrEditionActivity_MembersInjector(
      Provider<CacheSource> cacheSourceProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<QlcExpenseService> qlcExpenseServiceProvider,
      Provider<QlcFoundationsService> foundationsServiceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.qlcExpenseServiceProvider = qlcExpenseServiceProvider;
    this.foundationsServiceProvider = foundationsServiceProvider;
  }

  public static MembersInjector<ExpenseDetailOrEditionActivity> create(
      Provider<CacheSource> cacheSourceProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<QlcExpenseService> qlcExpenseServiceProvider,
      Provider<QlcFoundationsService> foundationsServiceProvider) {
    return new ExpenseDetailOrEditionActivity_MembersInjector(cacheSourceProvider, mFirebaseAnalyticsProvider, qlcExpenseServiceProvider, foundationsServiceProvider);
  }

  /**
   * Calls get on every Provider once per call, so the activity receives whatever each Provider's
   * binding yields at that moment; nothing is kept between injections.
   */
  @Override
  public void injectMembers(ExpenseDetailOrEditionActivity instance) {
    BaseAbstractActivity_MembersInjector.injectCacheSource(instance, cacheSourceProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectQlcExpenseService(instance, qlcExpenseServiceProvider.get());
    injectFoundationsService(instance, foundationsServiceProvider.get());
  }

  public static void injectMFirebaseAnalytics(ExpenseDetailOrEditionActivity instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    // Writes the activity's field directly, so that field must be visible from this package;
    // making it private would stop this class from compiling.
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectQlcExpenseService(ExpenseDetailOrEditionActivity instance,
      QlcExpenseService qlcExpenseService) {
    instance.qlcExpenseService = qlcExpenseService;
  }

  public static void injectFoundationsService(ExpenseDetailOrEditionActivity instance,
      QlcFoundationsService foundationsService) {
    instance.foundationsService = foundationsService;
  }
}
