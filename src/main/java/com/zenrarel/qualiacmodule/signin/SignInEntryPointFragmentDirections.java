/*
 * Describes the navigation action from the sign-in entry screen to the sign-in form. The static
 * factory method creates an action that holds a server URL and a notification token. getArguments
 * packs them into a Bundle under "server_url_entry_point" and "notification_token", the same keys
 * SignInFragmentArgs.fromBundle requires. getActionId supplies the resource id the navigator looks
 * up.
 */
package com.zenrarel.qualiacmodule.signin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zenrarel.qualiacmodule.R;

import java.util.HashMap;

public class SignInEntryPointFragmentDirections {
  private SignInEntryPointFragmentDirections() {
  }

  /**
   * The server URL must be non-null, or the constructor throws; the token may be null.
   */
  public static ActionSignInEntryPointFragmentToSignInFormFragment actionSignInEntryPointFragmentToSignInFormFragment(
      String serverUrlEntryPoint, String notificationToken) {
    return new ActionSignInEntryPointFragmentToSignInFormFragment(serverUrlEntryPoint, notificationToken);
  }

  public static class ActionSignInEntryPointFragmentToSignInFormFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSignInEntryPointFragmentToSignInFormFragment(String serverUrlEntryPoint,
        String notificationToken) {
      // Rejects a null server URL before anything is stored, so the map never holds null under
      // "server_url_entry_point".
      if (serverUrlEntryPoint == null) {
        throw new IllegalArgumentException("Argument \"server_url_entry_point\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("server_url_entry_point", serverUrlEntryPoint);
      // The token key is always put, even for null, so getArguments always emits it and
      // SignInFragmentArgs.fromBundle finds the key present.
      this.arguments.put("notification_token", notificationToken);
    }

    @SuppressWarnings("unchecked")
    public ActionSignInEntryPointFragmentToSignInFormFragment setServerUrlEntryPoint(
        String serverUrlEntryPoint) {
      // Applies the same non-null rule as the constructor, so setters cannot break it.
      if (serverUrlEntryPoint == null) {
        throw new IllegalArgumentException("Argument \"server_url_entry_point\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("server_url_entry_point", serverUrlEntryPoint);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionSignInEntryPointFragmentToSignInFormFragment setNotificationToken(
        String notificationToken) {
      // Accepts null, unlike the server URL setter, and returns this so calls can be chained.
      this.arguments.put("notification_token", notificationToken);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("server_url_entry_point")) {
        String serverUrlEntryPoint = (String) arguments.get("server_url_entry_point");
        __result.putString("server_url_entry_point", serverUrlEntryPoint);
      }
      if (arguments.containsKey("notification_token")) {
        String notificationToken = (String) arguments.get("notification_token");
        __result.putString("notification_token", notificationToken);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id comes from the app's generated R class and names the navigation-graph action this
      // object triggers.
      return R.id.action_sign_in_entry_point_fragment_to_sign_in_form_fragment;
    }

    @SuppressWarnings("unchecked")
    public String getServerUrlEntryPoint() {
      return (String) arguments.get("server_url_entry_point");
    }

    @SuppressWarnings("unchecked")
    public String getNotificationToken() {
      return (String) arguments.get("notification_token");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignInEntryPointFragmentToSignInFormFragment that = (ActionSignInEntryPointFragmentToSignInFormFragment) object;
      if (arguments.containsKey("server_url_entry_point") != that.arguments.containsKey("server_url_entry_point")) {
        return false;
      }
      if (getServerUrlEntryPoint() != null ? !getServerUrlEntryPoint().equals(that.getServerUrlEntryPoint()) : that.getServerUrlEntryPoint() != null) {
        return false;
      }
      if (arguments.containsKey("notification_token") != that.arguments.containsKey("notification_token")) {
        return false;
      }
      if (getNotificationToken() != null ? !getNotificationToken().equals(that.getNotificationToken()) : that.getNotificationToken() != null) {
        return false;
      }
      // The action id is compared too, though every instance of this class returns the same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example with both strings null: 31*1+0 = 31, then 31*31+0 = 961, then 961*31 plus the
      // action id gives 29791 plus the id. Overflow wraps as int arithmetic.
      result = 31 * result + (getServerUrlEntryPoint() != null ? getServerUrlEntryPoint().hashCode() : 0);
      result = 31 * result + (getNotificationToken() != null ? getNotificationToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignInEntryPointFragmentToSignInFormFragment(actionId=" + getActionId() + "){"
          + "serverUrlEntryPoint=" + getServerUrlEntryPoint()
          + ", notificationToken=" + getNotificationToken()
          + "}";
    }
  }
}
