/*
 * Registers DifficultyActivityViewModel with Hilt through two Dagger modules. BindsModule puts the
 * instance into a map of ViewModel keyed by its class name, and KeyModule adds that same name to a
 * set of strings.
 */
package com.zenrarel.qualiacmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DifficultyActivityViewModel_HiltModules {
  // Holds the two nested modules only, so it is never instantiated.
  private DifficultyActivityViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel")
    public abstract ViewModel binds(DifficultyActivityViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on BindsModule.binds, since the set entry
      // and the map entry name the same view model.
      return "com.zenrarel.qualiacmodule.viewmodel.DifficultyActivityViewModel";
    }
  }
}
