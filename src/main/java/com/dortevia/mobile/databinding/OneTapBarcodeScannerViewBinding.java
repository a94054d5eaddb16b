/*
 * Gives typed access to the one-tap barcode scanner layout: a CameraX PreviewView and two
 * ImageViews inside a ConstraintLayout root. inflate builds the tree, either detached or added to
 * a parent. bind looks up the three children in order and then uses the root itself as
 * scannerWrapper.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class OneTapBarcodeScannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeInBounds;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView scannerPreviewOverlay;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by searching the children,
   * so getRoot and scannerWrapper return the same view.
   */
  @NonNull
  public final ConstraintLayout scannerWrapper;

  private OneTapBarcodeScannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeInBounds, @NonNull PreviewView previewView,
      @NonNull ImageView scannerPreviewOverlay, @NonNull ConstraintLayout scannerWrapper) {
    this.rootView = rootView;
    this.barcodeInBounds = barcodeInBounds;
    this.previewView = previewView;
    this.scannerPreviewOverlay = scannerPreviewOverlay;
    this.scannerWrapper = scannerWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTapBarcodeScannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneTapBarcodeScannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the ConstraintLayout itself. With attachToParent
    // true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.one_tap_barcode_scanner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneTapBarcodeScannerViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The ids in this layout are snake_case while the fields are camelCase; for example,
      // barcode_in_bounds is held in barcodeInBounds.
      id = R.id.barcode_in_bounds;
      ImageView barcodeInBounds = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInBounds == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanner_preview_overlay;
      ImageView scannerPreviewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scannerPreviewOverlay == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than as the missing-view error.
      ConstraintLayout scannerWrapper = (ConstraintLayout) rootView;

      return new OneTapBarcodeScannerViewBinding((ConstraintLayout) rootView, barcodeInBounds,
          previewView, scannerPreviewOverlay, scannerWrapper);
    }
    // Uses the last id assigned before the break; for example, R.id.preview_view when
    // barcode_in_bounds was found but the preview was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
