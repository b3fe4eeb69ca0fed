/*
 * Declares the one method that injects a SelectExpenseReportActivity's dependencies.
 */
package com.zenrarel.qdf.expensereports.activities;

public interface SelectExpenseReportActivity_GeneratedInjector {
  void injectSelectExpenseReportActivity(SelectExpenseReportActivity selectExpenseReportActivity);
}
