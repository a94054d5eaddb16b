/*
 * Maps the twelve views of the component_barcode_scanner layout, under a ConstraintLayout root,
 * onto typed fields. These are three Guideline anchors, close, focus and text-scan image buttons,
 * a floating scan button, a Lottie animation view, the CodeScannerView preview, and a hold-to-scan
 * label with its SwitchCompat. Control runs through inflate and then bind. bind looks the views up
 * one by one and builds the binding only once all twelve are found; otherwise it throws, naming
 * the first one missing.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.budiyev.android.codescanner.CodeScannerView;
import com.dortevia.mobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ComponentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other child, so the layout must give each guideline its ID even
   * though guidelines draw nothing.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnFocusDown;

  @NonNull
  public final ImageButton btnFocusUp;

  @NonNull
  public final FloatingActionButton btnScan;

  @NonNull
  public final ImageButton btnTextScan;

  @NonNull
  public final Guideline rightSideGuide;

  @NonNull
  public final LottieAnimationView scanEnableView;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final TextView settingHoldToScan;

  @NonNull
  public final SwitchCompat switchHoldToScan;

  @NonNull
  public final Guideline topGuide;

  private ComponentBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuide, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnFocusDown, @NonNull ImageButton btnFocusUp,
      @NonNull FloatingActionButton btnScan, @NonNull ImageButton btnTextScan,
      @NonNull Guideline rightSideGuide, @NonNull LottieAnimationView scanEnableView,
      @NonNull CodeScannerView scannerView, @NonNull TextView settingHoldToScan,
      @NonNull SwitchCompat switchHoldToScan, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.btnClose = btnClose;
    this.btnFocusDown = btnFocusDown;
    this.btnFocusUp = btnFocusUp;
    this.btnScan = btnScan;
    this.btnTextScan = btnTextScan;
    this.rightSideGuide = rightSideGuide;
    this.scanEnableView = scanEnableView;
    this.scannerView = scannerView;
    this.settingHoldToScan = settingHoldToScan;
    this.switchHoldToScan = switchHoldToScan;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. With a non-null parent, the root still picks up layout
    // params matching that parent's type.
    View root = inflater.inflate(R.layout.component_barcode_scanner, parent, false);
    // Manual attach: passing true with a null parent ends in a NullPointerException here rather
    // than in bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. break skips the constructor
    // call and falls through to the error path with id still holding the ID that was not found.
    missingId: {
      // Checks follow field order, starting with bottom_guide. If both btnScan and top_guide were
      // missing, only btnScan would be reported, because the walk stops at the first gap.
      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFocusDown;
      ImageButton btnFocusDown = ViewBindings.findChildViewById(rootView, id);
      if (btnFocusDown == null) {
        break missingId;
      }

      id = R.id.btnFocusUp;
      ImageButton btnFocusUp = ViewBindings.findChildViewById(rootView, id);
      if (btnFocusUp == null) {
        break missingId;
      }

      id = R.id.btnScan;
      FloatingActionButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnTextScan;
      ImageButton btnTextScan = ViewBindings.findChildViewById(rootView, id);
      if (btnTextScan == null) {
        break missingId;
      }

      id = R.id.right_side_guide;
      Guideline rightSideGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightSideGuide == null) {
        break missingId;
      }

      id = R.id.scan_enable_view;
      LottieAnimationView scanEnableView = ViewBindings.findChildViewById(rootView, id);
      if (scanEnableView == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      // If the layout declares a different view class under this ID, the assignment fails with a
      // ClassCastException rather than the missing-view error.
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.setting_hold_to_scan;
      TextView settingHoldToScan = ViewBindings.findChildViewById(rootView, id);
      if (settingHoldToScan == null) {
        break missingId;
      }

      id = R.id.switch_hold_to_scan;
      SwitchCompat switchHoldToScan = ViewBindings.findChildViewById(rootView, id);
      if (switchHoldToScan == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      return new ComponentBarcodeScannerBinding((ConstraintLayout) rootView, bottomGuide, btnClose,
          btnFocusDown, btnFocusUp, btnScan, btnTextScan, rightSideGuide, scanEnableView,
          scannerView, settingHoldToScan, switchHoldToScan, topGuide);
    }
    // Turns the numeric id into its resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
