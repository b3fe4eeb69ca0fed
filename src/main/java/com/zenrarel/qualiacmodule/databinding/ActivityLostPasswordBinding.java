/*
 * Inflates the lost-password screen's layout and holds typed references to ten child views: two
 * guidelines, a button, three text-input layouts, three edit fields and the toolbar. inflate
 * creates the view tree and calls bind. bind looks up each child by ID in a fixed order and stops
 * at the first absent one, throwing a NullPointerException that names it. A binding that bind
 * returns therefore has every field non-null, so callers can read the fields without checks.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.R;

public final class ActivityLostPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialButton lostPasswordButton;

  @NonNull
  public final TextInputEditText lostPasswordEmailEdit;

  @NonNull
  public final TextInputLayout lostPasswordLogin;

  @NonNull
  public final TextInputEditText lostPasswordLoginEdit;

  @NonNull
  public final TextInputLayout lostPasswordMail;

  @NonNull
  public final TextInputLayout lostPasswordUrl;

  @NonNull
  public final TextInputEditText lostPasswordUrlEdit;

  @NonNull
  public final MaterialToolbar toolLostPassword;

  /**
   * This private constructor is called only from bind, after every lookup has succeeded.
   */
  private ActivityLostPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialButton lostPasswordButton,
      @NonNull TextInputEditText lostPasswordEmailEdit, @NonNull TextInputLayout lostPasswordLogin,
      @NonNull TextInputEditText lostPasswordLoginEdit, @NonNull TextInputLayout lostPasswordMail,
      @NonNull TextInputLayout lostPasswordUrl, @NonNull TextInputEditText lostPasswordUrlEdit,
      @NonNull MaterialToolbar toolLostPassword) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lostPasswordButton = lostPasswordButton;
    this.lostPasswordEmailEdit = lostPasswordEmailEdit;
    this.lostPasswordLogin = lostPasswordLogin;
    this.lostPasswordLoginEdit = lostPasswordLoginEdit;
    this.lostPasswordMail = lostPasswordMail;
    this.lostPasswordUrl = lostPasswordUrl;
    this.lostPasswordUrlEdit = lostPasswordUrlEdit;
    this.toolLostPassword = toolLostPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only lends layout params, and the
    // view is added below. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lost_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostPasswordBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that the error path after it can still read the ID of
    // the failed lookup.
    int id;
    missingId: {
      id = R.id.guideline_end;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view of a different class with this ID throws
      // ClassCastException.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.lost_password_button;
      MaterialButton lostPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (lostPasswordButton == null) {
        break missingId;
      }

      // The edit fields and the text-input layouts are looked up separately and each one is
      // required, so removing any one of them from the layout makes bind throw.
      id = R.id.lost_password_email_edit;
      TextInputEditText lostPasswordEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (lostPasswordEmailEdit == null) {
        break missingId;
      }

      id = R.id.lost_password_login;
      TextInputLayout lostPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (lostPasswordLogin == null) {
        break missingId;
      }

      id = R.id.lost_password_login_edit;
      TextInputEditText lostPasswordLoginEdit = ViewBindings.findChildViewById(rootView, id);
      if (lostPasswordLoginEdit == null) {
        break missingId;
      }

      id = R.id.lost_password_mail;
      TextInputLayout lostPasswordMail = ViewBindings.findChildViewById(rootView, id);
      if (lostPasswordMail == null) {
        break missingId;
      }

      id = R.id.lost_password_url;
      TextInputLayout lostPasswordUrl = ViewBindings.findChildViewById(rootView, id);
      if (lostPasswordUrl == null) {
        break missingId;
      }

      id = R.id.lost_password_url_edit;
      TextInputEditText lostPasswordUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (lostPasswordUrlEdit == null) {
        break missingId;
      }

      id = R.id.tool_lost_password;
      MaterialToolbar toolLostPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolLostPassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityLostPasswordBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, lostPasswordButton, lostPasswordEmailEdit, lostPasswordLogin,
          lostPasswordLoginEdit, lostPasswordMail, lostPasswordUrl, lostPasswordUrlEdit,
          toolLostPassword);
    }
    // For example, if lost_password_mail is the first absent view, id still holds
    // R.id.lost_password_mail and the message ends in id/lost_password_mail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
