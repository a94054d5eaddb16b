/*
 * Holds typed references to the views of the text_scanner_component layout: a camera preview, a
 * graphic overlay, three image buttons and a radio group with two radio buttons. A binding comes
 * either from one of the two inflate methods or from passing an inflated view to bind, and both
 * inflate paths end in bind. bind looks up each required child by ID and stops at the first one
 * that is absent, so a binding is only ever built with every field non-null. topLayout and the
 * root returned by getRoot are the same ConstraintLayout object.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.scanner.googlevision.CameraSourcePreview;
import com.dortevia.mobile.objects.scanner.googlevision.GraphicOverlay;

public final class TextScannerComponentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and it is the same object as topLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBarcodeScan;

  @NonNull
  public final ImageButton btnCapture;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final RadioButton line;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final RadioGroup scanType;

  /**
   * Not looked up by ID: bind assigns the cast root here, so changes made through topLayout and
   * through getRoot reach one view.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RadioButton word;

  private TextScannerComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBarcodeScan, @NonNull ImageButton btnCapture,
      @NonNull ImageButton btnClose, @NonNull GraphicOverlay graphicOverlay,
      @NonNull RadioButton line, @NonNull CameraSourcePreview preview,
      @NonNull RadioGroup scanType, @NonNull ConstraintLayout topLayout,
      @NonNull RadioButton word) {
    this.rootView = rootView;
    this.btnBarcodeScan = btnBarcodeScan;
    this.btnCapture = btnCapture;
    this.btnClose = btnClose;
    this.graphicOverlay = graphicOverlay;
    this.line = line;
    this.preview = preview;
    this.scanType = scanType;
    this.topLayout = topLayout;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextScannerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextScannerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. Attaching, when requested, is done by hand and needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.text_scanner_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextScannerComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID. The lookups
    // run in a fixed order, so if both btnCapture and word are missing, the message names
    // btnCapture and word is never searched for.
    missingId: {
      id = R.id.btnBarcodeScan;
      ImageButton btnBarcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcodeScan == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      ImageButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.line;
      RadioButton line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scanType;
      RadioGroup scanType = ViewBindings.findChildViewById(rootView, id);
      if (scanType == null) {
        break missingId;
      }

      // The root itself serves as the top layout, so this cast throws ClassCastException if bind
      // is handed a view that is not a ConstraintLayout.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      id = R.id.word;
      RadioButton word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      return new TextScannerComponentBinding((ConstraintLayout) rootView, btnBarcodeScan,
          btnCapture, btnClose, graphicOverlay, line, preview, scanType, topLayout, word);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
