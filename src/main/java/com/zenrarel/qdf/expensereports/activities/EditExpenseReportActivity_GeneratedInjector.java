/*
 * Declares the method through which an EditExpenseReportActivity receives its injected
 * dependencies.
 */
package com.zenrarel.qdf.expensereports.activities;

public interface EditExpenseReportActivity_GeneratedInjector {
  void injectEditExpenseReportActivity(EditExpenseReportActivity editExpenseReportActivity);
}
