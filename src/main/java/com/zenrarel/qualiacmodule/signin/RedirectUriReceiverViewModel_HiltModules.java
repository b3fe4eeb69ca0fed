/*
 * Registers RedirectUriReceiverViewModel with Dagger in two halves. BindsModule puts the view
 * model into a map of ViewModel bindings keyed by its fully qualified class name. KeyModule adds
 * that same string to a set of keys.
 */
package com.zenrarel.qualiacmodule.signin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RedirectUriReceiverViewModel_HiltModules {
  private RedirectUriReceiverViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule.provide returns must stay identical, or the key set
     * and the map stop lining up.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenrarel.qualiacmodule.signin.RedirectUriReceiverViewModel")
    public abstract ViewModel binds(RedirectUriReceiverViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenrarel.qualiacmodule.signin.RedirectUriReceiverViewModel";
    }
  }
}
