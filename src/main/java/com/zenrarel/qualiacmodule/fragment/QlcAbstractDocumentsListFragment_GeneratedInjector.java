/*
 * Declares one method that takes a QlcAbstractDocumentsListFragment to have its members injected.
 */
package com.zenrarel.qualiacmodule.fragment;

public interface QlcAbstractDocumentsListFragment_GeneratedInjector {
  void injectQlcAbstractDocumentsListFragment(
      QlcAbstractDocumentsListFragment qlcAbstractDocumentsListFragment);
}
