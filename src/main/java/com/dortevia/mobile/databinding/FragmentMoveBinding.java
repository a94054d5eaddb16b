/*
 * Holds typed references to the thirteen child views of the move layout, which sits under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up each
 * ID in turn, leaves its labelled block on the first null, and reports that ID. Otherwise it
 * passes every view to the private constructor. All fields are final and non-null once an instance
 * exists. The fields include a barcode scanner view, project components for part, location, unit
 * and tracking entry, and the pull-to-refresh and scroll containers.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.TrackingEditPanel;
import com.dortevia.mobile.ui.components.LocationSearchComponent;
import com.dortevia.mobile.ui.components.PartEditTextComponent;
import com.dortevia.mobile.ui.components.UomSpinnerComponent;
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView;
import com.dortevia.mobile.ui.views.FbImageButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class FragmentMoveBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout; scrollContainer below is a separate ScrollView found inside
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTapBarcodeScannerView barcodeScanner;

  @NonNull
  public final FbImageButton btnMoveOk;

  @NonNull
  public final FloatingActionButton btnOneTapScan;

  @NonNull
  public final TextInputLayout layoutQuantity;

  @NonNull
  public final LinearLayout linQty;

  @NonNull
  public final TrackingEditPanel pnlTracking;

  @NonNull
  public final PtrClassicFrameLayout pullToRefresh;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * txtLocation and txtToLocation share the LocationSearchComponent type, so only their IDs tell
   * them apart; swapping the IDs in bind would silently swap the fields.
   */
  @NonNull
  public final LocationSearchComponent txtLocation;

  @NonNull
  public final PartEditTextComponent txtPartComponent;

  @NonNull
  public final QuantityEditText txtQty;

  @NonNull
  public final LocationSearchComponent txtToLocation;

  @NonNull
  public final UomSpinnerComponent uomComponent;

  /**
   * The constructor is private and receives arguments only after bind has checked each one against
   * null.
   */
  private FragmentMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTapBarcodeScannerView barcodeScanner, @NonNull FbImageButton btnMoveOk,
      @NonNull FloatingActionButton btnOneTapScan, @NonNull TextInputLayout layoutQuantity,
      @NonNull LinearLayout linQty, @NonNull TrackingEditPanel pnlTracking,
      @NonNull PtrClassicFrameLayout pullToRefresh, @NonNull ScrollView scrollContainer,
      @NonNull LocationSearchComponent txtLocation,
      @NonNull PartEditTextComponent txtPartComponent, @NonNull QuantityEditText txtQty,
      @NonNull LocationSearchComponent txtToLocation,
      @NonNull UomSpinnerComponent uomComponent) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnMoveOk = btnMoveOk;
    this.btnOneTapScan = btnOneTapScan;
    this.layoutQuantity = layoutQuantity;
    this.linQty = linQty;
    this.pnlTracking = pnlTracking;
    this.pullToRefresh = pullToRefresh;
    this.scrollContainer = scrollContainer;
    this.txtLocation = txtLocation;
    this.txtPartComponent = txtPartComponent;
    this.txtQty = txtQty;
    this.txtToLocation = txtToLocation;
    this.uomComponent = uomComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still gives the root layout params suited to that
    // parent. Attaching is left to the addView below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveBinding bind(@NonNull View rootView) {
    // This holds whichever ID was tried last, so after a break it names the view that was not
    // found.
    int id;
    // Every failing lookup jumps past the return to the error lines after this block. Only success
    // on all thirteen IDs builds a binding.
    missingId: {
      // The snake_case IDs barcode_scanner and btn_one_tap_scan map to camelCase fields, so the ID
      // and field names differ for these two views.
      id = R.id.barcode_scanner;
      // The lookup result is assigned directly to the declared type, so a view of a different
      // class under this ID throws ClassCastException instead of being reported as missing.
      OneTapBarcodeScannerView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btnMoveOk;
      FbImageButton btnMoveOk = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveOk == null) {
        break missingId;
      }

      id = R.id.btn_one_tap_scan;
      FloatingActionButton btnOneTapScan = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTapScan == null) {
        break missingId;
      }

      id = R.id.layoutQuantity;
      TextInputLayout layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.linQty;
      LinearLayout linQty = ViewBindings.findChildViewById(rootView, id);
      if (linQty == null) {
        break missingId;
      }

      id = R.id.pnlTracking;
      TrackingEditPanel pnlTracking = ViewBindings.findChildViewById(rootView, id);
      if (pnlTracking == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      PtrClassicFrameLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      LocationSearchComponent txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtPartComponent;
      PartEditTextComponent txtPartComponent = ViewBindings.findChildViewById(rootView, id);
      if (txtPartComponent == null) {
        break missingId;
      }

      id = R.id.txtQty;
      QuantityEditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtToLocation;
      LocationSearchComponent txtToLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtToLocation == null) {
        break missingId;
      }

      id = R.id.uomComponent;
      UomSpinnerComponent uomComponent = ViewBindings.findChildViewById(rootView, id);
      if (uomComponent == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMoveBinding((ConstraintLayout) rootView, barcodeScanner, btnMoveOk,
          btnOneTapScan, layoutQuantity, linQty, pnlTracking, pullToRefresh, scrollContainer,
          txtLocation, txtPartComponent, txtQty, txtToLocation, uomComponent);
    }
    // The qualified resource name is used, so a missing quantity field would be reported with a
    // name ending in id/txtQty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
