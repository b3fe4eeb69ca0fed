/*
 * Fills the qlcFoundationsService field of a QlcAbstractDocumentsListFragment from a Provider kept
 * since construction; injectMembers asks the provider for a value and passes it to the static
 * setter, which writes the field.
 */
package com.zenrarel.qualiacmodule.fragment;

import com.zenrarel.qualiacmodule.services.QlcFoundationsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QlcAbstractDocumentsListFragment_MembersInjector implements MembersInjector<QlcAbstractDocumentsListFragment> {
  private final Provider<QlcFoundationsService> qlcFoundationsServiceProvider;

  public QlcAbstractDocumentsListFragment_MembersInjector(
      Provider<QlcFoundationsService> qlcFoundationsServiceProvider) {
    this.qlcFoundationsServiceProvider = qlcFoundationsServiceProvider;
  }

  public static MembersInjector<QlcAbstractDocumentsListFragment> create(
      Provider<QlcFoundationsService> qlcFoundationsServiceProvider) {
    return new QlcAbstractDocumentsListFragment_MembersInjector(qlcFoundationsServiceProvider);
  }

  @Override
  public void injectMembers(QlcAbstractDocumentsListFragment instance) {
    // get() runs on every injection, so whether fragments share one service depends on the
    // provider.
    injectQlcFoundationsService(instance, qlcFoundationsServiceProvider.get());
  }

  public static void injectQlcFoundationsService(QlcAbstractDocumentsListFragment instance,
      QlcFoundationsService qlcFoundationsService) {
    // Direct field write: the field must not be private.
    instance.qlcFoundationsService = qlcFoundationsService;
  }
}
