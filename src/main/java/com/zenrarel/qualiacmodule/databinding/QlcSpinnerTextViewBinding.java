/*
 * Wraps qlc_spinner_text_view, a layout made of one TextView, exposed both as getRoot() and as
 * customSpinnerTextView, which are the same object. inflate builds it and calls bind, which checks
 * and casts the root.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrarel.qualiacmodule.R;

public final class QlcSpinnerTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customSpinnerTextView;

  private QlcSpinnerTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView customSpinnerTextView) {
    this.rootView = rootView;
    this.customSpinnerTextView = customSpinnerTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QlcSpinnerTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QlcSpinnerTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView returns the TextView itself rather than the
    // parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.qlc_spinner_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QlcSpinnerTextViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a TextView fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView customSpinnerTextView = (TextView) rootView;

    return new QlcSpinnerTextViewBinding((TextView) rootView, customSpinnerTextView);
  }
}
