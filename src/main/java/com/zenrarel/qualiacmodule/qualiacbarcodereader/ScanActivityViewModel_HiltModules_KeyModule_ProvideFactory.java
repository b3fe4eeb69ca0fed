/*
 * Factory for the string that KeyModule provides, shared as a single instance. create returns the
 * instance in InstanceHolder, which the JVM initializes on first access. get and provide both call
 * KeyModule.provide, and checkNotNullFromProvides throws if it returns null.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScanActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScanActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScanActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ScanActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
