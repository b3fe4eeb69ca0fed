/*
 * Fills the two dependency fields of an AddExpenseReportActivity from providers stored at
 * construction. On each call, injectMembers takes one value from each provider and hands the cache
 * source to the base activity's injector. It then assigns the expense service through the static
 * setter, which writes the field directly and so needs that field visible from this package.
 */
package com.zenrarel.qdf.expensereports.activities;

import com.zenrarel.qdf.expensereports.api.QlcExpenseService;
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity_MembersInjector;
import com.zenrarel.qualiacmodule.data.cache.CacheSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddExpenseReportActivity_MembersInjector implements
    MembersInjector<AddExpenseReportActivity> {
  private final Provider<CacheSource> cacheSourceProvider;

  private final Provider<QlcExpenseService> expenseServiceProvider;

  public AddExpenseReportActivity_MembersInjector(Provider<CacheSource> cacheSourceProvider,
      Provider<QlcExpenseService> expenseServiceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
    this.expenseServiceProvider = expenseServiceProvider;
  }

  public static MembersInjector<AddExpenseReportActivity> create(
      Provider<CacheSource> cacheSourceProvider,
      Provider<QlcExpenseService> expenseServiceProvider) {
    return new AddExpenseReportActivity_MembersInjector(cacheSourceProvider, expenseServiceProvider);
  }

  @Override
  public void injectMembers(AddExpenseReportActivity instance) {
    // The base-class field is set before the activity's own field; create only stores the
    // providers, so nothing is resolved before this method runs.
    BaseAbstractActivity_MembersInjector.injectCacheSource(instance, cacheSourceProvider.get());
    injectExpenseService(instance, expenseServiceProvider.get());
  }

  public static void injectExpenseService(AddExpenseReportActivity instance,
      QlcExpenseService expenseService) {
    instance.expenseService = expenseService;
  }
}
