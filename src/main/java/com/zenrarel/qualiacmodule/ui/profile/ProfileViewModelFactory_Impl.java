/*
 * Implements ProfileViewModelFactory by forwarding create(externalCacheDir, applicationId) to a
 * ProfileViewModel_Factory, which adds the injected dependencies. Both static methods wrap one new
 * instance in an InstanceFactory, so every get on the returned provider yields that same object.
 * The two differ only in their declared Provider type.
 */
package com.zenrarel.qualiacmodule.ui.profile;

import dagger.internal.InstanceFactory;

import java.io.File;

import javax.inject.Provider;

public final class ProfileViewModelFactory_Impl implements ProfileViewModelFactory {
  private final ProfileViewModel_Factory delegateFactory;

  ProfileViewModelFactory_Impl(ProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileViewModel create(File externalCacheDir, String applicationId) {
    return delegateFactory.get(externalCacheDir, applicationId);
  }

  public static Provider<ProfileViewModelFactory> create(
      ProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProfileViewModelFactory> createFactoryProvider(
      ProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileViewModelFactory_Impl(delegateFactory));
  }
}
