/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the view model's class-name key after a non-null check, and create always returns one shared
 * instance.
 */
package com.zenrarel.qualiacmodule.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class RedirectUriReceiverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RedirectUriReceiverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(RedirectUriReceiverViewModel_HiltModules.KeyModule.provide());
  }

  // Per Java class-initialization rules, INSTANCE is built only when create first reads it.
  private static final class InstanceHolder {
    private static final RedirectUriReceiverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedirectUriReceiverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
