/*
 * Declares the one method that injects a MainActivity's dependencies.
 */
package com.zenrarel.qdf.expensereports.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
