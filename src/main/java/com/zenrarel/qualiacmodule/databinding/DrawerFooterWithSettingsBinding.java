/*
 * Binds the drawer footer layout: a LinearLayout root with four text views for about, difficulty,
 * logout and settings. Each inflate path goes through bind. bind finds the four views once, by id
 * and in a fixed order, and throws naming the first one absent.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarel.qualiacmodule.R;

public final class DrawerFooterWithSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerAbout;

  @NonNull
  public final TextView footerDifficulty;

  @NonNull
  public final TextView footerLogout;

  @NonNull
  public final TextView footerSettings;

  private DrawerFooterWithSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView footerAbout, @NonNull TextView footerDifficulty,
      @NonNull TextView footerLogout, @NonNull TextView footerSettings) {
    this.rootView = rootView;
    this.footerAbout = footerAbout;
    this.footerDifficulty = footerDifficulty;
    this.footerLogout = footerLogout;
    this.footerSettings = footerSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerFooterWithSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooterWithSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_footer_with_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerFooterWithSettingsBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.footer_about;
      // The lookup searches the views under rootView. A null result breaks out with id left on the
      // missing view.
      TextView footerAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerAbout == null) {
        break missingId;
      }

      id = R.id.footer_difficulty;
      TextView footerDifficulty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerDifficulty == null) {
        break missingId;
      }

      id = R.id.footer_logout;
      TextView footerLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerLogout == null) {
        break missingId;
      }

      id = R.id.footer_settings;
      TextView footerSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerSettings == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a LinearLayout fails this
      // cast.
      return new DrawerFooterWithSettingsBinding((LinearLayout) rootView, footerAbout,
          footerDifficulty, footerLogout, footerSettings);
    }
    // For instance, if footer_logout is absent, footer_about and footer_difficulty were already
    // found and footer_settings is never searched. The message then gives footer_logout's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
