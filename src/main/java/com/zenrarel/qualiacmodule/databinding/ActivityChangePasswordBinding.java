/*
 * Holds typed references to the views of the activity_change_password form. These are the server
 * URL, login, old, new and confirm password fields, each as a TextInputLayout with its
 * TextInputEditText, plus the submit button, two guidelines and the toolbar. bind looks up the
 * children by ID in a fixed order and throws a NullPointerException that names the first one
 * absent. inflate creates the layout and feeds its root to bind. The root view is exposed twice,
 * through getRoot and as changePasswordParent.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changePasswordButton;

  /**
   * Text is read from the TextInputEditText fields; the TextInputLayout fields are the wrappers
   * around them that show hints and error text.
   */
  @NonNull
  public final TextInputLayout changePasswordConfirmPassword;

  @NonNull
  public final TextInputEditText changePasswordEditConfirmPassword;

  @NonNull
  public final TextInputEditText changePasswordEditLogin;

  @NonNull
  public final TextInputEditText changePasswordEditNewPassword;

  @NonNull
  public final TextInputEditText changePasswordEditOldPassword;

  @NonNull
  public final TextInputEditText changePasswordEditUrl;

  @NonNull
  public final TextInputLayout changePasswordLogin;

  @NonNull
  public final TextInputLayout changePasswordNewPassword;

  @NonNull
  public final TextInputLayout changePasswordOldPassword;

  /**
   * The same object as rootView, not a separate child. bind takes it from the root without an ID
   * lookup, so it can never be reported as the missing view.
   */
  @NonNull
  public final ConstraintLayout changePasswordParent;

  @NonNull
  public final TextInputLayout changePasswordServerUrl;

  /**
   * Guidelines are constraint anchors that draw nothing, yet bind checks them like any other child
   * and fails if one is absent.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialToolbar toolChangePassword;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changePasswordButton,
      @NonNull TextInputLayout changePasswordConfirmPassword,
      @NonNull TextInputEditText changePasswordEditConfirmPassword,
      @NonNull TextInputEditText changePasswordEditLogin,
      @NonNull TextInputEditText changePasswordEditNewPassword,
      @NonNull TextInputEditText changePasswordEditOldPassword,
      @NonNull TextInputEditText changePasswordEditUrl,
      @NonNull TextInputLayout changePasswordLogin,
      @NonNull TextInputLayout changePasswordNewPassword,
      @NonNull TextInputLayout changePasswordOldPassword,
      @NonNull ConstraintLayout changePasswordParent,
      @NonNull TextInputLayout changePasswordServerUrl, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialToolbar toolChangePassword) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.changePasswordConfirmPassword = changePasswordConfirmPassword;
    this.changePasswordEditConfirmPassword = changePasswordEditConfirmPassword;
    this.changePasswordEditLogin = changePasswordEditLogin;
    this.changePasswordEditNewPassword = changePasswordEditNewPassword;
    this.changePasswordEditOldPassword = changePasswordEditOldPassword;
    this.changePasswordEditUrl = changePasswordEditUrl;
    this.changePasswordLogin = changePasswordLogin;
    this.changePasswordNewPassword = changePasswordNewPassword;
    this.changePasswordOldPassword = changePasswordOldPassword;
    this.changePasswordParent = changePasswordParent;
    this.changePasswordServerUrl = changePasswordServerUrl;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.toolChangePassword = toolChangePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflate with attach true returns the
    // parent instead of the layout root. The root is added by hand and then bound. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up before each check, so a break from this block leaves it at
    // the first missing view. With change_password_login absent, the seven earlier lookups succeed
    // and id stays at R.id.change_password_login.
    missingId: {
      id = R.id.change_password_button;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when none has the ID.
      MaterialButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.change_password_confirm_password;
      TextInputLayout changePasswordConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordConfirmPassword == null) {
        break missingId;
      }

      id = R.id.change_password_edit_confirm_password;
      TextInputEditText changePasswordEditConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordEditConfirmPassword == null) {
        break missingId;
      }

      id = R.id.change_password_edit_login;
      TextInputEditText changePasswordEditLogin = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordEditLogin == null) {
        break missingId;
      }

      id = R.id.change_password_edit_new_password;
      TextInputEditText changePasswordEditNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordEditNewPassword == null) {
        break missingId;
      }

      id = R.id.change_password_edit_old_password;
      TextInputEditText changePasswordEditOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordEditOldPassword == null) {
        break missingId;
      }

      id = R.id.change_password_edit_url;
      TextInputEditText changePasswordEditUrl = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordEditUrl == null) {
        break missingId;
      }

      id = R.id.change_password_login;
      TextInputLayout changePasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLogin == null) {
        break missingId;
      }

      id = R.id.change_password_new_password;
      TextInputLayout changePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.change_password_old_password;
      TextInputLayout changePasswordOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOldPassword == null) {
        break missingId;
      }

      // The root serves as changePasswordParent directly, so this step has no null check and
      // leaves id unchanged.
      ConstraintLayout changePasswordParent = (ConstraintLayout) rootView;

      id = R.id.change_password_server_url;
      TextInputLayout changePasswordServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordServerUrl == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.tool_change_password;
      MaterialToolbar toolChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (toolChangePassword == null) {
        break missingId;
      }

      // Each argument here passed its null check, which matches the NonNull marks on the
      // constructor parameters.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, changePasswordButton,
          changePasswordConfirmPassword, changePasswordEditConfirmPassword, changePasswordEditLogin,
          changePasswordEditNewPassword, changePasswordEditOldPassword, changePasswordEditUrl,
          changePasswordLogin, changePasswordNewPassword, changePasswordOldPassword,
          changePasswordParent, changePasswordServerUrl, guidelineEnd, guidelineStart,
          toolChangePassword);
    }
    // getResourceName gives "package:type/name", for example
    // "com.zenrarel.qualiacmodule:id/guideline_end". That name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
