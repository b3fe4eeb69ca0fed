/*
 * Wraps qlc_text_button, whose root view is a Button; qlcTextButtonId and getRoot() return that
 * same Button. inflate creates the view, and bind only null-checks and casts it.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrarel.qualiacmodule.R;

public final class QlcTextButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button qlcTextButtonId;

  private QlcTextButtonBinding(@NonNull Button rootView, @NonNull Button qlcTextButtonId) {
    this.rootView = rootView;
    this.qlcTextButtonId = qlcTextButtonId;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static QlcTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QlcTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the view is attached by addView, so the Button is what
    // bind receives. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.qlc_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QlcTextButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Button throws ClassCastException; no children are searched.
    Button qlcTextButtonId = (Button) rootView;

    return new QlcTextButtonBinding((Button) rootView, qlcTextButtonId);
  }
}
