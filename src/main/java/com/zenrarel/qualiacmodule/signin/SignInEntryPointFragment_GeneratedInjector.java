/*
 * Declares the one method a component uses to fill SignInEntryPointFragment's injected fields.
 */
package com.zenrarel.qualiacmodule.signin;

public interface SignInEntryPointFragment_GeneratedInjector {
  void injectSignInEntryPointFragment(SignInEntryPointFragment signInEntryPointFragment);
}
