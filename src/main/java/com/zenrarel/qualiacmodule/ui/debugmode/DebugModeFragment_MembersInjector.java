/*
 * Fills a DebugModeFragment's profileViewModelFactory field from a Provider. injectMembers fetches
 * a factory and hands it to the static injectProfileViewModelFactory, which writes the field
 * directly. That field must therefore stay visible to this package.
 */
package com.zenrarel.qualiacmodule.ui.debugmode;

import com.zenrarel.qualiacmodule.ui.profile.ProfileViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugModeFragment_MembersInjector implements MembersInjector<DebugModeFragment> {
  private final Provider<ProfileViewModelFactory> profileViewModelFactoryProvider;

  public DebugModeFragment_MembersInjector(
      Provider<ProfileViewModelFactory> profileViewModelFactoryProvider) {
    this.profileViewModelFactoryProvider = profileViewModelFactoryProvider;
  }

  public static MembersInjector<DebugModeFragment> create(
      Provider<ProfileViewModelFactory> profileViewModelFactoryProvider) {
    return new DebugModeFragment_MembersInjector(profileViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DebugModeFragment instance) {
    // The provider is asked once per injected fragment. Whether fragments share a factory depends
    // on that provider.
    injectProfileViewModelFactory(instance, profileViewModelFactoryProvider.get());
  }

  public static void injectProfileViewModelFactory(DebugModeFragment instance,
      ProfileViewModelFactory profileViewModelFactory) {
    instance.profileViewModelFactory = profileViewModelFactory;
  }
}
