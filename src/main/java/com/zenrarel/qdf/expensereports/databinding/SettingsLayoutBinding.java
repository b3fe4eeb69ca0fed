/*
 * Binds the settings layout, a ConstraintLayout root with one SwitchMaterial, to a typed field.
 * inflate creates the views and passes the root to bind. bind runs the single id lookup and throws
 * a NullPointerException naming the id if the switch is absent.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrarel.qdf.expensereports.R;

public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial settignsEnableOcrSwitch;

  private SettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial settignsEnableOcrSwitch) {
    this.rootView = rootView;
    this.settignsEnableOcrSwitch = settignsEnableOcrSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // The id is set before the lookup so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.settigns_enable_ocr_switch;
      // A view with this id that is not a SwitchMaterial throws ClassCastException at this
      // assignment rather than reaching the null check.
      SwitchMaterial settignsEnableOcrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settignsEnableOcrSwitch == null) {
        break missingId;
      }

      // Only a found switch reaches here. The root must be a ConstraintLayout, or the cast throws.
      return new SettingsLayoutBinding((ConstraintLayout) rootView, settignsEnableOcrSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
