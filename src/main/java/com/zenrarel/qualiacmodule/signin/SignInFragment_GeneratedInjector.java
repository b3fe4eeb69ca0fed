/*
 * Declares the one method a component uses to fill SignInFragment's injected fields.
 */
package com.zenrarel.qualiacmodule.signin;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
