/*
 * Injects an EditExpenseReportActivity with a cache source and an expense service taken from
 * providers held since construction. Each injectMembers call resolves both providers once. The
 * cache source is passed to the base activity's injector, and the expense service is assigned by a
 * static setter that writes the field directly, which requires that field to be reachable from
 * this package.
 */
package com.zenrarel.qdf.expensereports.activities;

import com.zenrarel.qdf.expensereports.api.QlcExpenseService;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity_MembersInjector;
import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditExpenseReportActivity_MembersInjector implements
    MembersInjector<EditExpenseReportActivity> {
  private final Provider<CacheSource> cacheSourceProvider;

  private final Provider<QlcExpenseService> expenseServiceProvider;

  public EditExpenseReportActivity_MembersInjector(Provider<CacheSource> cacheSourceProvider,
      Provider<QlcExpenseService> expenseServiceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
    this.expenseServiceProvider = expenseServiceProvider;
  }

  public static MembersInjector<EditExpenseReportActivity> create(
      Provider<CacheSource> cacheSourceProvider,
      Provider<QlcExpenseService> expenseServiceProvider) {
    return new EditExpenseReportActivity_MembersInjector(cacheSourceProvider, expenseServiceProvider);
  }

  @Override
  public void injectMembers(EditExpenseReportActivity instance) {
    // The inherited field comes first and the subclass field second; the static setter below can
    // also be called alone to set the service without a provider.
    BaseAbstractActivity_MembersInjector.injectCacheSource(instance, cacheSourceProvider.get());
    injectExpenseService(instance, expenseServiceProvider.get());
  }

  public static void injectExpenseService(EditExpenseReportActivity instance,
      QlcExpenseService expenseService) {
    instance.expenseService = expenseService;
  }
}
