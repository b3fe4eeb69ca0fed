/*
 * Holds typed references to the views of the activity_about layout. inflate builds the layout and
 * passes its root to bind, which looks up each child by ID in a fixed order. bind stops at the
 * first child that is absent and throws a NullPointerException that names it. The toolbar child is
 * handed to ToolBarBinding.bind, which checks that toolbar's own children, and getRoot returns the
 * ConstraintLayout root under which every field was found.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrarel.qualiacmodule.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutAppName;

  @NonNull
  public final TextView aboutServerUrl;

  @NonNull
  public final TabLayout aboutTabLayout;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final ViewPager2 aboutViewPager;

  @NonNull
  public final TextView privacyPolicyTitle;

  @NonNull
  public final TextView privacyPolicyUrl;

  /**
   * Binding for the included toolbar, built from the child with ID tool_about.
   */
  @NonNull
  public final ToolBarBinding toolAbout;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutAppName, @NonNull TextView aboutServerUrl,
      @NonNull TabLayout aboutTabLayout, @NonNull TextView aboutVersion,
      @NonNull ViewPager2 aboutViewPager, @NonNull TextView privacyPolicyTitle,
      @NonNull TextView privacyPolicyUrl, @NonNull ToolBarBinding toolAbout) {
    this.rootView = rootView;
    this.aboutAppName = aboutAppName;
    this.aboutServerUrl = aboutServerUrl;
    this.aboutTabLayout = aboutTabLayout;
    this.aboutVersion = aboutVersion;
    this.aboutViewPager = aboutViewPager;
    this.privacyPolicyTitle = privacyPolicyTitle;
    this.privacyPolicyUrl = privacyPolicyUrl;
    this.toolAbout = toolAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflate with attach true would
    // return the parent instead of the layout root. The root is added by hand and then bound. A
    // true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it holds the ID that was
    // missing. For example, if about_version is absent, the three lookups before it succeed and id
    // is left at R.id.about_version.
    missingId: {
      id = R.id.about_app_name;
      TextView aboutAppName = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppName == null) {
        break missingId;
      }

      id = R.id.about_server_url;
      TextView aboutServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (aboutServerUrl == null) {
        break missingId;
      }

      id = R.id.about_tab_layout;
      TabLayout aboutTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutTabLayout == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.about_view_pager;
      ViewPager2 aboutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (aboutViewPager == null) {
        break missingId;
      }

      id = R.id.privacy_policy_title;
      TextView privacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.privacy_policy_url;
      TextView privacyPolicyUrl = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyUrl == null) {
        break missingId;
      }

      id = R.id.tool_about;
      View toolAbout = ViewBindings.findChildViewById(rootView, id);
      if (toolAbout == null) {
        break missingId;
      }
      // ToolBarBinding.bind checks the included toolbar's own children and may throw in turn.
      ToolBarBinding binding_toolAbout = ToolBarBinding.bind(toolAbout);

      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutAppName, aboutServerUrl,
          aboutTabLayout, aboutVersion, aboutViewPager, privacyPolicyTitle, privacyPolicyUrl,
          binding_toolAbout);
    }
    // getResourceName gives "package:type/name", for example
    // "com.zenrarel.qualiacmodule:id/about_version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
