/*
 * Declares the method a Dagger component implements to inject an ExpenseDetailOrEditionFragment.
 */
package com.zenrarel.qdf.expensereports.fragments;

public interface ExpenseDetailOrEditionFragment_GeneratedInjector {
  void injectExpenseDetailOrEditionFragment(ExpenseDetailOrEditionFragment expenseDetailOrEditionFragment);
}
