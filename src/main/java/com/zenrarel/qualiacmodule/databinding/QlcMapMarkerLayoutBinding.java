/*
 * Wraps qlc_map_marker_layout, a LinearLayout root with three TextViews for the detail button,
 * localization and title. Both inflate overloads end in bind, which finds the children in that
 * order and stops at the first one missing, so later views are not looked up once an earlier one
 * fails. The resulting binding holds final references to one tree.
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

public final class QlcMapMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapMarkerButtonDetail;

  @NonNull
  public final TextView mapMarkerLocalization;

  @NonNull
  public final TextView mapMarkerTitle;

  private QlcMapMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mapMarkerButtonDetail, @NonNull TextView mapMarkerLocalization,
      @NonNull TextView mapMarkerTitle) {
    this.rootView = rootView;
    this.mapMarkerButtonDetail = mapMarkerButtonDetail;
    this.mapMarkerLocalization = mapMarkerLocalization;
    this.mapMarkerTitle = mapMarkerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QlcMapMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QlcMapMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches afterwards so the returned
    // binding's root is the inflated LinearLayout. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.qlc_map_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QlcMapMarkerLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // id is reassigned before each lookup. If map_marker_button_detail and map_marker_localization
    // are found but map_marker_title is not, the thrown message names map_marker_title.
    missingId: {
      id = R.id.map_marker_button_detail;
      TextView mapMarkerButtonDetail = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerButtonDetail == null) {
        break missingId;
      }

      id = R.id.map_marker_localization;
      TextView mapMarkerLocalization = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLocalization == null) {
        break missingId;
      }

      id = R.id.map_marker_title;
      TextView mapMarkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new QlcMapMarkerLayoutBinding((LinearLayout) rootView, mapMarkerButtonDetail,
          mapMarkerLocalization, mapMarkerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
