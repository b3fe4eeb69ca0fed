/*
 * Declares one method that injects dependencies into a BiometricConfirmationFragment.
 */
package com.zenrarel.qualiacmodule.ui.biometric;

public interface BiometricConfirmationFragment_GeneratedInjector {
  void injectBiometricConfirmationFragment(BiometricConfirmationFragment biometricConfirmationFragment);
}
