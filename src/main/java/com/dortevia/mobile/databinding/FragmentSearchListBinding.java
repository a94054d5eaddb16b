/*
 * Binds the search list layout, keeping a typed, non-null reference to each of its seven child
 * views: a barcode scanner view, a one-tap scan button, an open button, a recycler component, a
 * number field with its input layout, and a snackbar container. inflate creates the tree and
 * passes it to bind, which resolves the views in a fixed order and builds the binding only if all
 * are found. Otherwise it throws, naming the first missing id.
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
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSearchListBinding implements ViewBinding {
  /**
   * The layout's ConstraintLayout root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTapBarcodeScannerView barcodeScanner;

  @NonNull
  public final FloatingActionButton btnOneTapScan;

  @NonNull
  public final FbImageButton btnOpen;

  @NonNull
  public final FbRecyclerViewComponent fbRecyclerViewComponent;

  @NonNull
  public final TextInputLayout layoutTxtNumber;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final FbEditText txtNumber;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTapBarcodeScannerView barcodeScanner,
      @NonNull FloatingActionButton btnOneTapScan, @NonNull FbImageButton btnOpen,
      @NonNull FbRecyclerViewComponent fbRecyclerViewComponent,
      @NonNull TextInputLayout layoutTxtNumber, @NonNull CoordinatorLayout snackbarContainer,
      @NonNull FbEditText txtNumber) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnOneTapScan = btnOneTapScan;
    this.btnOpen = btnOpen;
    this.fbRecyclerViewComponent = fbRecyclerViewComponent;
    this.layoutTxtNumber = layoutTxtNumber;
    this.snackbarContainer = snackbarContainer;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() and supply layout params itself.
   */
  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs; parent is still
    // used for layout params, and attaching requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup that returns null breaks out with id holding the failing entry. Example: if
    // barcode_scanner and btn_one_tap_scan are found but btnOpen is not, id is R.id.btnOpen at the
    // break and the four later lookups never run.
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

      id = R.id.btnOpen;
      FbImageButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.fb_recycler_view_component;
      // The search covers the root's descendants but never the root itself; an absent id gives
      // null, while a view of another class under this id throws ClassCastException.
      FbRecyclerViewComponent fbRecyclerViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (fbRecyclerViewComponent == null) {
        break missingId;
      }

      id = R.id.layoutTxtNumber;
      TextInputLayout layoutTxtNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtNumber == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      FbEditText txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new FragmentSearchListBinding((ConstraintLayout) rootView, barcodeScanner,
          btnOneTapScan, btnOpen, fbRecyclerViewComponent, layoutTxtNumber, snackbarContainer,
          txtNumber);
    }
    // getResourceName returns the full package:type/entry name, so a missing btnOpen produces a
    // message ending in "id/btnOpen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
