/*
 * Holds typed references to the views of the activity_barcode_ocr_scanner layout. The inflate
 * methods build the view tree and pass its root to bind. bind looks up each required child by ID,
 * throws if one is absent, and hands the results to the private constructor. The root doubles as
 * scannerContainer, and the included toolbar becomes a nested binding.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;
import com.evdedor.android.scanner.camera.CameraSourcePreview;

public final class ActivityBarcodeOcrScannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraSourcePreview cameraSourcePreview;

  @NonNull
  public final ConstraintLayout scannerContainer;

  @NonNull
  public final GlobalToolbarMainBinding toolbar;

  private ActivityBarcodeOcrScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraSourcePreview cameraSourcePreview,
      @NonNull ConstraintLayout scannerContainer, @NonNull GlobalToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.cameraSourcePreview = cameraSourcePreview;
    this.scannerContainer = scannerContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeOcrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeOcrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand lets a non-null parent
    // supply the root's layout parameters. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_barcode_ocr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeOcrScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block while id still holds the view that failed, so the
    // code after the block can report it.
    missingId: {
      id = R.id.camera_source_preview;
      CameraSourcePreview cameraSourcePreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraSourcePreview == null) {
        break missingId;
      }

      // The container has no lookup of its own because it is the root itself, so this cast and the
      // later one return the same ConstraintLayout.
      ConstraintLayout scannerContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      GlobalToolbarMainBinding binding_toolbar = GlobalToolbarMainBinding.bind(toolbar);

      return new ActivityBarcodeOcrScannerBinding((ConstraintLayout) rootView, cameraSourcePreview,
          scannerContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
