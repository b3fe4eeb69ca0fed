/*
 * Dagger Factory that exposes KeyModule.provide as a Factory<String>. It needs no dependencies, so
 * one shared instance is created lazily in InstanceHolder and returned by every create call.
 */
package com.zenrarel.qualiacmodule.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DifficultyActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DifficultyActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provide method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(DifficultyActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DifficultyActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DifficultyActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
