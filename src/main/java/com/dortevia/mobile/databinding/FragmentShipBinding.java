/*
 * Binds the ship screen: inflate builds the fragment_ship tree, and bind resolves six required
 * child views by id before the private constructor stores them alongside the root. The binding
 * keeps final references only, so callers wire listeners and read text through the public fields
 * after one successful bind. Any missing id stops construction with an exception that names it.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView;
import com.dortevia.mobile.ui.views.FbImageButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentShipBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, always as this same root instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTapBarcodeScannerView barcodeScanner;

  @NonNull
  public final FloatingActionButton btnOneTapScan;

  @NonNull
  public final FbImageButton btnShip;

  @NonNull
  public final FbRecyclerViewComponent fbRecyclerViewComponent;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final FbEditText txtNumber;

  /**
   * Private; every argument arrives from bind already checked for null.
   */
  private FragmentShipBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTapBarcodeScannerView barcodeScanner, @NonNull FloatingActionButton btnOneTapScan,
      @NonNull FbImageButton btnShip, @NonNull FbRecyclerViewComponent fbRecyclerViewComponent,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull FbEditText txtNumber) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnOneTapScan = btnOneTapScan;
    this.btnShip = btnShip;
    this.fbRecyclerViewComponent = fbRecyclerViewComponent;
    this.snackbarContainer = snackbarContainer;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form without a parent; the returned root is detached and gets no LayoutParams
    // derived from the layout XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind expects;
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_ship, parent, false);
    // When the flag is true, parent has to be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in order from barcode_scanner to txt_number, each storing id first, so a
    // break leaves the absent view's id behind. For example, if fb_recycler_view_component is
    // absent, three views are found, the fourth lookup breaks, and snackbar_container and
    // txt_number are not searched.
    missingId: {
      id = R.id.barcode_scanner;
      OneTapBarcodeScannerView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btn_one_tap_scan;
      FloatingActionButton btnOneTapScan = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTapScan == null) {
        break missingId;
      }

      id = R.id.btn_ship;
      FbImageButton btnShip = ViewBindings.findChildViewById(rootView, id);
      if (btnShip == null) {
        break missingId;
      }

      id = R.id.fb_recycler_view_component;
      // Found among rootView's descendants; the typed variable casts implicitly, so a view of
      // another class under this id raises ClassCastException instead of the missing-view error.
      FbRecyclerViewComponent fbRecyclerViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (fbRecyclerViewComponent == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.txt_number;
      FbEditText txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // Reached only when all six views were found; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentShipBinding((ConstraintLayout) rootView, barcodeScanner, btnOneTapScan,
          btnShip, fbRecyclerViewComponent, snackbarContainer, txtNumber);
    }
    // Only a break gets here; the id is mapped to its resource name so the message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
