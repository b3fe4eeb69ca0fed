/*
 * Wraps the qlc_map_fragment layout, a LinearLayout root holding a MapView. inflate creates the
 * tree and calls bind, which looks up the MapView by id and throws with that id's resource name if
 * it is absent. bind can also wrap a tree inflated elsewhere.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.zenrarel.qualiacmodule.R;

public final class QlcMapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView fragmentMapMapView;

  private QlcMapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MapView fragmentMapMapView) {
    this.rootView = rootView;
    this.fragmentMapMapView = fragmentMapMapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QlcMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QlcMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the return value is the layout
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.qlc_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QlcMapFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // There is only one lookup, so a break here always reports fragment_map_map_view. The cast
    // below throws ClassCastException if the root is not a LinearLayout.
    missingId: {
      id = R.id.fragment_map_map_view;
      MapView fragmentMapMapView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapMapView == null) {
        break missingId;
      }

      return new QlcMapFragmentBinding((LinearLayout) rootView, fragmentMapMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
