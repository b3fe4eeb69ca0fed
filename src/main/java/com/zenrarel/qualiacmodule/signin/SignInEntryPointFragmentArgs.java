/*
 * Carries the single navigation argument "notificationToken" for the sign-in entry screen in a
 * HashMap. fromBundle and fromSavedStateHandle read it in, toBundle and toSavedStateHandle write
 * it back out, and Builder makes modified copies. Every public way of building an instance puts
 * the key into the map, though the value stored under it may be null.
 */
package com.zenrarel.qualiacmodule.signin;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignInEntryPointFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value. A key that is present with a null value differs from a key
   * that is absent, and equals checks that difference.
   */
  private final HashMap arguments = new HashMap();

  private SignInEntryPointFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SignInEntryPointFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SignInEntryPointFragmentArgs fromBundle(Bundle bundle) {
    SignInEntryPointFragmentArgs __result = new SignInEntryPointFragmentArgs();
    // Sets the class loader before any value is read, so the Bundle unmarshals with this class's
    // loader.
    bundle.setClassLoader(SignInEntryPointFragmentArgs.class.getClassLoader());
    // The key must be present, but a null string is accepted and stored. An absent key throws at
    // once instead of yielding a default.
    if (bundle.containsKey("notificationToken")) {
      String notificationToken;
      notificationToken = bundle.getString("notificationToken");
      __result.arguments.put("notificationToken", notificationToken);
    } else {
      throw new IllegalArgumentException("Required argument \"notificationToken\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static SignInEntryPointFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    SignInEntryPointFragmentArgs __result = new SignInEntryPointFragmentArgs();
    // Same rule as fromBundle: a missing key throws, while a present null value is kept.
    if (savedStateHandle.contains("notificationToken")) {
      String notificationToken;
      notificationToken = savedStateHandle.get("notificationToken");
      __result.arguments.put("notificationToken", notificationToken);
    } else {
      throw new IllegalArgumentException("Required argument \"notificationToken\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getNotificationToken() {
    // Returns null both for a stored null and for a missing key; the public constructors and
    // factories always set the key.
    return (String) arguments.get("notificationToken");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only if it is in the map, so a round trip through a Bundle keeps an explicit
    // null value present.
    if (arguments.containsKey("notificationToken")) {
      String notificationToken = (String) arguments.get("notificationToken");
      __result.putString("notificationToken", notificationToken);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("notificationToken")) {
      String notificationToken = (String) arguments.get("notificationToken");
      __result.set("notificationToken", notificationToken);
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
    SignInEntryPointFragmentArgs that = (SignInEntryPointFragmentArgs) object;
    // Compares key presence before values, so a missing key and a null value do not count as
    // equal.
    if (arguments.containsKey("notificationToken") != that.arguments.containsKey("notificationToken")) {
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
    // A null token contributes 0, so the hash is 31*1+0 = 31. Otherwise it is 31 plus the string's
    // hash, with int overflow wrapping.
    result = 31 * result + (getNotificationToken() != null ? getNotificationToken().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignInEntryPointFragmentArgs{"
        + "notificationToken=" + getNotificationToken()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SignInEntryPointFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The token may be null here; the key is set either way.
     */
    @SuppressWarnings({"unchecked", "unused"})
    public Builder(String notificationToken) {
      this.arguments.put("notificationToken", notificationToken);
    }

    public SignInEntryPointFragmentArgs build() {
      // build passes the map to the private constructor, which copies it, so later builder edits
      // do not affect built objects.
      SignInEntryPointFragmentArgs result = new SignInEntryPointFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setNotificationToken(String notificationToken) {
      this.arguments.put("notificationToken", notificationToken);
      return this;
    }

    public String getNotificationToken() {
      return (String) arguments.get("notificationToken");
    }
  }
}
