/*
 * Binds a layout whose root is itself a MaterialButton, so the binding holds that single view and
 * needs no child lookups.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zenrarel.qualiacmodule.R;

public final class CgdMaterialOutlinedButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private CgdMaterialOutlinedButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CgdMaterialOutlinedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CgdMaterialOutlinedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The addView below does so when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cgd_material_outlined_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CgdMaterialOutlinedButtonBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException naming rootView. A root that is not a
    // MaterialButton instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CgdMaterialOutlinedButtonBinding((MaterialButton) rootView);
  }
}
