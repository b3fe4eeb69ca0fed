/*
 * Declares one method that injects dependencies into an InitAppFragment.
 */
package com.zenrarel.qualiacmodule.ui.init;

public interface InitAppFragment_GeneratedInjector {
  void injectInitAppFragment(InitAppFragment initAppFragment);
}
