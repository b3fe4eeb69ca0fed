/*
 * Builds a CgdMultiSelectionViewModel for any element type T from an Application. The factory
 * holds no state, so get and the static newInstance give the same kind of result, and create just
 * returns a new factory.
 */
package com.zenrarel.qualiacmodule.utils.ui.multiselection;

import android.app.Application;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CgdMultiSelectionViewModel_Factory<T> {
  public CgdMultiSelectionViewModel_Factory() {
  }

  public CgdMultiSelectionViewModel<T> get(Application context) {
    return newInstance(context);
  }

  public static <T> CgdMultiSelectionViewModel_Factory<T> create() {
    return new CgdMultiSelectionViewModel_Factory<T>();
  }

  public static <T> CgdMultiSelectionViewModel<T> newInstance(Application context) {
    return new CgdMultiSelectionViewModel<T>(context);
  }
}
