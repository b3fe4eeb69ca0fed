/*
 * View binding for qlc_scannable_text_input_layout, whose root is a TextInputLayout that contains
 * a TextInputEditText. inflate builds the view tree and hands it to bind, which casts the root and
 * looks up the edit text by id. bind throws when the edit text cannot be found. rootView and
 * qlcScanTextInputLayout hold the same view object, because bind passes the root for both.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;

/**
 * A view binding class for the layout resource {@code qlc_scannable_text_input_layout.xml}.
 */
public final class QlcScannableTextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout qlcScanTextInputLayout;

  @NonNull
  public final TextInputEditText qlcScanTextInputLayoutEditText;

  private QlcScannableTextInputLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout qlcScanTextInputLayout,
      @NonNull TextInputEditText qlcScanTextInputLayoutEditText) {
    this.rootView = rootView;
    this.qlcScanTextInputLayout = qlcScanTextInputLayout;
    this.qlcScanTextInputLayoutEditText = qlcScanTextInputLayoutEditText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QlcScannableTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root has no parent to apply its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QlcScannableTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, so the root of this layout is
    // returned rather than the parent. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qlc_scannable_text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QlcScannableTextInputLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a TextInputLayout.
    TextInputLayout qlcScanTextInputLayout = (TextInputLayout) rootView;

    int id;
    // Inside this labeled block, break skips straight to the throw below. id still holds the id
    // that failed, so the message can name the missing view.
    missingId: {
      id = R.id.qlc_scan_text_input_layout_edit_text;
      TextInputEditText qlcScanTextInputLayoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (qlcScanTextInputLayoutEditText == null) {
        break missingId;
      }

      return new QlcScannableTextInputLayoutBinding((TextInputLayout) rootView,
          qlcScanTextInputLayout, qlcScanTextInputLayoutEditText);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
