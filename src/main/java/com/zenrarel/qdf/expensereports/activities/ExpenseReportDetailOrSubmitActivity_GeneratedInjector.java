/*
 * Declares the single method through which an ExpenseReportDetailOrSubmitActivity receives its
 * injected members.
 */
package com.zenrarel.qdf.expensereports.activities;

public interface ExpenseReportDetailOrSubmitActivity_GeneratedInjector {
  void injectExpenseReportDetailOrSubmitActivity(
      ExpenseReportDetailOrSubmitActivity expenseReportDetailOrSubmitActivity);
}
