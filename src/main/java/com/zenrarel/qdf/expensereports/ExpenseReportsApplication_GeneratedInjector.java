/*
 * Declares a single method taking the ExpenseReportsApplication instance to inject.
 */
package com.zenrarel.qdf.expensereports;

public interface ExpenseReportsApplication_GeneratedInjector {
  void injectExpenseReportsApplication(ExpenseReportsApplication expenseReportsApplication);
}
