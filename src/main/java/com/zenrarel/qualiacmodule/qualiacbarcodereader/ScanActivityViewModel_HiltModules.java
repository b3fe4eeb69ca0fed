/*
 * Registers ScanActivityViewModel through two Dagger modules. BindsModule puts the instance into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a set
 * of strings. The two literals must stay identical, or the key in the set will not match the map
 * entry.
 */
package com.zenrarel.qualiacmodule.qualiacbarcodereader;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScanActivityViewModel_HiltModules {
  private ScanActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenrarel.qualiacmodule.qualiacbarcodereader.ScanActivityViewModel")
    public abstract ViewModel binds(ScanActivityViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.zenrarel.qualiacmodule.qualiacbarcodereader.ScanActivityViewModel";
    }
  }
}
