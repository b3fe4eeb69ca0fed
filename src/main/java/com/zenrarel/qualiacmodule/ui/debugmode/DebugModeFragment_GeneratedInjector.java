/*
 * Declares one method that injects dependencies into a DebugModeFragment.
 */
package com.zenrarel.qualiacmodule.ui.debugmode;

public interface DebugModeFragment_GeneratedInjector {
  void injectDebugModeFragment(DebugModeFragment debugModeFragment);
}
