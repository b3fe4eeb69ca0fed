/*
 * Supplies the server version string for Dagger injection by delegating to
 * NetworkModule.INSTANCE.provideServerVersion().
 */
package com.zenrarel.qdf.expensereports.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideServerVersionFactory implements Factory<String> {
  @Override
  public String get() {
    return provideServerVersion();
  }

  public static NetworkModule_ProvideServerVersionFactory create() {
    // The factory has no dependencies, so create() always hands back the single instance from the
    // holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provideServerVersion() {
    // A null version from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServerVersion());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideServerVersionFactory INSTANCE = new NetworkModule_ProvideServerVersionFactory();
  }
}
