/*
 * Carries the sign-in form screen's two navigation arguments, server_url_entry_point and
 * notification_token, in a HashMap. Both factory methods require both keys to be present and the
 * server URL to be non-null, while the token may be null. The to-methods write the map back out,
 * and Builder makes modified copies under the same rules.
 */
package com.zenrarel.qualiacmodule.signin;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignInFragmentArgs implements NavArgs {
  /**
   * Raw map from key to value. Public creation paths always put both keys, and only the token may
   * map to null.
   */
  private final HashMap arguments = new HashMap();

  private SignInFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SignInFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SignInFragmentArgs fromBundle(Bundle bundle) {
    SignInFragmentArgs __result = new SignInFragmentArgs();
    // Sets the class loader before reading, so values unmarshal with this class's loader.
    bundle.setClassLoader(SignInFragmentArgs.class.getClassLoader());
    // The server URL fails in two ways: a missing key and a present-but-null value each throw
    // IllegalArgumentException, with different messages.
    if (bundle.containsKey("server_url_entry_point")) {
      String serverUrlEntryPoint;
      serverUrlEntryPoint = bundle.getString("server_url_entry_point");
      if (serverUrlEntryPoint == null) {
        throw new IllegalArgumentException("Argument \"server_url_entry_point\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("server_url_entry_point", serverUrlEntryPoint);
    } else {
      throw new IllegalArgumentException("Required argument \"server_url_entry_point\" is missing and does not have an android:defaultValue");
    }
    // The token key must exist, but its value may be null; an absent key throws even though null
    // is allowed.
    if (bundle.containsKey("notification_token")) {
      String notificationToken;
      notificationToken = bundle.getString("notification_token");
      __result.arguments.put("notification_token", notificationToken);
    } else {
      throw new IllegalArgumentException("Required argument \"notification_token\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static SignInFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    SignInFragmentArgs __result = new SignInFragmentArgs();
    // Same checks as fromBundle, in the same order, so the server URL is validated before the
    // token is looked at.
    if (savedStateHandle.contains("server_url_entry_point")) {
      String serverUrlEntryPoint;
      serverUrlEntryPoint = savedStateHandle.get("server_url_entry_point");
      if (serverUrlEntryPoint == null) {
        throw new IllegalArgumentException("Argument \"server_url_entry_point\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("server_url_entry_point", serverUrlEntryPoint);
    } else {
      throw new IllegalArgumentException("Required argument \"server_url_entry_point\" is missing and does not have an android:defaultValue");
    }
    // As in fromBundle, a present null token is stored and a missing key throws.
    if (savedStateHandle.contains("notification_token")) {
      String notificationToken;
      notificationToken = savedStateHandle.get("notification_token");
      __result.arguments.put("notification_token", notificationToken);
    } else {
      throw new IllegalArgumentException("Required argument \"notification_token\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null for instances made through the public API, because every path rejects a null server
   * URL.
   */
  public String getServerUrlEntryPoint() {
    return (String) arguments.get("server_url_entry_point");
  }

  public String getNotificationToken() {
    return (String) arguments.get("notification_token");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is copied only if present; both always are, so the Bundle holds both keys even when
    // the token is null.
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

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, producing a SavedStateHandle that fromSavedStateHandle can read back.
    if (arguments.containsKey("server_url_entry_point")) {
      String serverUrlEntryPoint = (String) arguments.get("server_url_entry_point");
      __result.set("server_url_entry_point", serverUrlEntryPoint);
    }
    if (arguments.containsKey("notification_token")) {
      String notificationToken = (String) arguments.get("notification_token");
      __result.set("notification_token", notificationToken);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SignInFragmentArgs that = (SignInFragmentArgs) object;
    // Key presence is checked before each value, so a missing key and a stored null are told
    // apart.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example with a server URL hash h and a null token: 31*1+h, then times 31 plus 0, giving
    // 961+31h, with int overflow wrapping.
    result = 31 * result + (getServerUrlEntryPoint() != null ? getServerUrlEntryPoint().hashCode() : 0);
    result = 31 * result + (getNotificationToken() != null ? getNotificationToken().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignInFragmentArgs{"
        + "serverUrlEntryPoint=" + getServerUrlEntryPoint()
        + ", notificationToken=" + getNotificationToken()
        + "}";
  }

  /**
   * Builds SignInFragmentArgs from either an existing instance or explicit values, with its own
   * map that build copies.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SignInFragmentArgs original) {
      // Copies the original's entries, so changes here leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({"unchecked", "unused"})
    public Builder(String serverUrlEntryPoint, String notificationToken) {
      // Rejects a null server URL up front, like fromBundle, so build never has to validate.
      if (serverUrlEntryPoint == null) {
        throw new IllegalArgumentException("Argument \"server_url_entry_point\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("server_url_entry_point", serverUrlEntryPoint);
      this.arguments.put("notification_token", notificationToken);
    }

    public SignInFragmentArgs build() {
      SignInFragmentArgs result = new SignInFragmentArgs(arguments);
      return result;
    }

    /**
     * Keeps the non-null rule on updates and returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    public Builder setServerUrlEntryPoint(String serverUrlEntryPoint) {
      if (serverUrlEntryPoint == null) {
        throw new IllegalArgumentException("Argument \"server_url_entry_point\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("server_url_entry_point", serverUrlEntryPoint);
      return this;
    }

    /**
     * Null is accepted for the token, and the key stays present.
     */
    @SuppressWarnings("unchecked")
    public Builder setNotificationToken(String notificationToken) {
      this.arguments.put("notification_token", notificationToken);
      return this;
    }

    /**
     * These getters read the builder's current map, reflecting any setter calls made before build.
     */
    public String getServerUrlEntryPoint() {
      return (String) arguments.get("server_url_entry_point");
    }

    public String getNotificationToken() {
      return (String) arguments.get("notification_token");
    }
  }
}
