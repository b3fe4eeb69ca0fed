/*
 * Declares the method through which an AddExpenseReportActivity receives its injected
 * dependencies.
 */
package com.zenrarel.qdf.expensereports.activities;

public interface AddExpenseReportActivity_GeneratedInjector {
  void injectAddExpenseReportActivity(AddExpenseReportActivity addExpenseReportActivity);
}
