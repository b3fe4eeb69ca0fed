/*
 * Supplies the three navigation actions that leave the loading screen. Two of them carry no
 * arguments and are plain ActionOnlyNavDirections. The third, to the sign-in entry point, carries
 * a notification token. That token is kept in a map under "notificationToken" and copied into the
 * Bundle under the same key, so the destination must read that key. equals and hashCode use only
 * the token and the action id.
 */
package com.zenrarel.qualiacmodule.ui.init;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenrarel.qualiacmodule.R;

import java.util.HashMap;

public class InitAppFragmentDirections {
  private InitAppFragmentDirections() {
  }

  @NonNull
  public static ActionLoadingToSignInEntryPointFragment actionLoadingToSignInEntryPointFragment(
      @Nullable String notificationToken) {
    return new ActionLoadingToSignInEntryPointFragment(notificationToken);
  }

  @NonNull
  public static NavDirections actionLoadingToBiometricOptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_loading_to_biometric_option_fragment);
  }

  @NonNull
  public static NavDirections actionLoadingToBiometricConfirmationFragment() {
    return new ActionOnlyNavDirections(R.id.action_loading_to_biometric_confirmation_fragment);
  }

  public static class ActionLoadingToSignInEntryPointFragment implements NavDirections {
    /**
     * The map is raw, so every read casts its value back to String.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoadingToSignInEntryPointFragment(@NonNull String notificationToken) {
      this.arguments.put("notificationToken", notificationToken);
    }

    @NonNull
    public ActionLoadingToSignInEntryPointFragment setNotificationToken(
        @NonNull String notificationToken) {
      this.arguments.put("notificationToken", notificationToken);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key and nothing removes it, so this branch runs for
      // every instance.
      if (arguments.containsKey("notificationToken")) {
        String notificationToken = (String) arguments.get("notificationToken");
        __result.putString("notificationToken", notificationToken);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_loading_to_sign_in_entry_point_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNotificationToken() {
      return (String) arguments.get("notificationToken");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoadingToSignInEntryPointFragment that = (ActionLoadingToSignInEntryPointFragment) object;
      if (arguments.containsKey("notificationToken") != that.arguments.containsKey("notificationToken")) {
        return false;
      }
      // The comparison is null-safe: two null tokens count as equal.
      if (getNotificationToken() != null ? !getNotificationToken().equals(that.getNotificationToken()) : that.getNotificationToken() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a null token the result is 31 * (31 * 1 + 0) + actionId, which is 961 + actionId.
      result = 31 * result + (getNotificationToken() != null ? getNotificationToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoadingToSignInEntryPointFragment(actionId=" + getActionId() + "){"
          + "notificationToken=" + getNotificationToken()
          + "}";
    }
  }
}
