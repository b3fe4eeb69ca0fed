/*
 * Declares one method that injects dependencies into an AbstractMapFragment.
 */
package com.zenrarel.qualiacmodule.ui.map;

public interface AbstractMapFragment_GeneratedInjector {
  void injectAbstractMapFragment(com.zenrarel.qualiacmodule.ui.map.AbstractMapFragment abstractMapFragment);
}
