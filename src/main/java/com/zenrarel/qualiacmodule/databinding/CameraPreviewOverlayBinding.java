/*
 * Declares the data-binding type for the camera preview overlay layout: an automatic-scan switch,
 * an extended scan button, a GraphicOverlay and a FrameLayout container, with no bindable
 * variables. Every inflate and bind overload resolves through ViewDataBinding using
 * R.layout.camera_preview_overlay. The non-deprecated overloads pass DataBindingUtil's default
 * component. The concrete subclass supplies the views from the inflated tree.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.qualiacbarcodereader.camera.GraphicOverlay;

public abstract class CameraPreviewOverlayBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat scanAutomaticScanSwitch;

  @NonNull
  public final ExtendedFloatingActionButton scanButtonScan;

  @NonNull
  public final GraphicOverlay scanCameraPreviewGraphicOverlay;

  @NonNull
  public final FrameLayout staticOverlayContainer;

  /**
   * Stores the four views as given. The subclass passes zero local fields, since nothing is
   * observed.
   */
  protected CameraPreviewOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat scanAutomaticScanSwitch, ExtendedFloatingActionButton scanButtonScan,
      GraphicOverlay scanCameraPreviewGraphicOverlay, FrameLayout staticOverlayContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanAutomaticScanSwitch = scanAutomaticScanSwitch;
    this.scanButtonScan = scanButtonScan;
    this.scanCameraPreviewGraphicOverlay = scanCameraPreviewGraphicOverlay;
    this.staticOverlayContainer = staticOverlayContainer;
  }

  @NonNull
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and component and returns the
    // binding for this layout. attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<CameraPreviewOverlayBinding>inflateInternal(inflater, R.layout.camera_preview_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root has no layout params from a parent.
    return ViewDataBinding.<CameraPreviewOverlayBinding>inflateInternal(inflater, R.layout.camera_preview_overlay, null, false, component);
  }

  public static CameraPreviewOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraPreviewOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library result. The view must come from camera_preview_overlay.
    return (CameraPreviewOverlayBinding)bind(component, view, R.layout.camera_preview_overlay);
  }
}
