/*
 * Binds the item_setting layout, a ConstraintLayout root holding an ImageView and a TextView. Both
 * inflate overloads delegate to bind. bind finds both children by id and throws naming the first
 * one missing, so a returned instance has both references set.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingsCheck;

  @NonNull
  public final TextView settingsLabel;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView settingsCheck,
      @NonNull TextView settingsLabel) {
    this.rootView = rootView;
    this.settingsCheck = settingsCheck;
    this.settingsLabel = settingsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if settings_check is absent, the break happens at the first lookup, id is
    // R.id.settings_check, and settings_label is never searched for.
    missingId: {
      id = R.id.settings_check;
      ImageView settingsCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingsCheck == null) {
        break missingId;
      }

      id = R.id.settings_label;
      TextView settingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ItemSettingBinding((ConstraintLayout) rootView, settingsCheck, settingsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
