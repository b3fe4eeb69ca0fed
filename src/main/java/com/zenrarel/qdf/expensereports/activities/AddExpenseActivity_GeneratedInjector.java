/*
 * Declares the method through which an AddExpenseActivity receives its injected dependencies.
 */
package com.zenrarel.qdf.expensereports.activities;

public interface AddExpenseActivity_GeneratedInjector {
  void injectAddExpenseActivity(AddExpenseActivity addExpenseActivity);
}
