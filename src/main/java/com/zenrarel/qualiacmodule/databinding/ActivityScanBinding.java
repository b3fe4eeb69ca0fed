/*
 * Abstract data-binding class for the scan activity's layout. It exposes the camera preview view
 * and the two included layouts, each as its own binding. Every overload works with
 * R.layout.activity_scan. Those without a component pass DataBindingUtil's default component on to
 * the deprecated ones, which inflate or bind through ViewDataBinding and cast the result.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.CameraSourcePreview;

public abstract class ActivityScanBinding extends ViewDataBinding {
  /**
   * The concrete class links this nested binding to this one, so the overlay's rebind requests go
   * through this binding.
   */
  @NonNull
  public final CameraPreviewOverlayBinding cameraPreviewOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final ToolBarBinding toolScan;

  /**
   * The concrete subclass passes 2 as _localFieldCount, one for each nested binding.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraPreviewOverlayBinding cameraPreviewOverlay, CameraSourcePreview preview,
      ToolBarBinding toolScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreviewOverlay = cameraPreviewOverlay;
    this.preview = preview;
    this.toolScan = toolScan;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_scan, because the library picks the binding
    // class from that layout ID.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
