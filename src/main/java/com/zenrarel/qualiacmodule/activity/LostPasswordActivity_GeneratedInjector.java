/*
 * Declares the one method a component implements to fill a LostPasswordActivity's dependencies.
 */
package com.zenrarel.qualiacmodule.activity;

public interface LostPasswordActivity_GeneratedInjector {
  void injectLostPasswordActivity(LostPasswordActivity lostPasswordActivity);
}
