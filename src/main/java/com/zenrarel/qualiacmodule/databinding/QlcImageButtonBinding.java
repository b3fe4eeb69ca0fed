/*
 * Wraps the qlc_image_button layout, whose root is itself the MaterialButton, so getRoot() and
 * qlcImageButtonId return the same object. inflate builds the view and passes it to bind, which
 * only checks and casts the root.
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

public final class QlcImageButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton qlcImageButtonId;

  private QlcImageButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton qlcImageButtonId) {
    this.rootView = rootView;
    this.qlcImageButtonId = qlcImageButtonId;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static QlcImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QlcImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; attaching happens separately so the root,
    // not the parent, is returned. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.qlc_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QlcImageButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root must be a MaterialButton or this cast throws
    // ClassCastException.
    MaterialButton qlcImageButtonId = (MaterialButton) rootView;

    return new QlcImageButtonBinding((MaterialButton) rootView, qlcImageButtonId);
  }
}
