/*
 * Declares one method that injects dependencies into a BiometricOptionFragment.
 */
package com.zenrarel.qualiacmodule.ui.biometric;

public interface BiometricOptionFragment_GeneratedInjector {
  void injectBiometricOptionFragment(BiometricOptionFragment biometricOptionFragment);
}
