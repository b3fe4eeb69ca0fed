/*
 * Supplies the app version string for Dagger injection by delegating to
 * NetworkModule.INSTANCE.provideAppVersion().
 */
package com.zenrarel.qdf.expensereports.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAppVersionFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAppVersion();
  }

  public static NetworkModule_ProvideAppVersionFactory create() {
    // The factory holds no dependencies, so every create() call returns the one instance kept in
    // the lazily loaded holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provideAppVersion() {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppVersion());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideAppVersionFactory INSTANCE = new NetworkModule_ProvideAppVersionFactory();
  }
}
