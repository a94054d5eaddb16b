/*
 * Binds the pick-item list layout: inflate builds the view tree from its layout resource and
 * passes the root to bind. bind resolves eight children by id and returns them as public fields
 * next to a ConstraintLayout root. Because construction happens only after every lookup succeeds,
 * a caller never receives an instance with a null field. A single absent id ends the process with
 * a NullPointerException naming that id.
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
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView;
import com.dortevia.mobile.ui.views.FbImageButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPickItemListBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, the type the cast in bind requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTapBarcodeScannerView barcodeScanner;

  @NonNull
  public final FbImageButton btnEdit;

  @NonNull
  public final FloatingActionButton btnOneTapScan;

  @NonNull
  public final FbImageButton btnPick;

  @NonNull
  public final TextInputLayout layoutTxtPart;

  @NonNull
  public final FbRecyclerView listItems;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final FbEditText txtPart;

  private FragmentPickItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTapBarcodeScannerView barcodeScanner, @NonNull FbImageButton btnEdit,
      @NonNull FloatingActionButton btnOneTapScan, @NonNull FbImageButton btnPick,
      @NonNull TextInputLayout layoutTxtPart, @NonNull FbRecyclerView listItems,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull FbEditText txtPart) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnEdit = btnEdit;
    this.btnOneTapScan = btnOneTapScan;
    this.btnPick = btnPick;
    this.layoutTxtPart = layoutTxtPart;
    this.listItems = listItems;
    this.snackbarContainer = snackbarContainer;
    this.txtPart = txtPart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to attach to, so attachToParent is fixed at false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.fragment_pick_item_list, parent, false);
    // Requires a non-null parent whenever this flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check below jumps to the end of this block with id set to the view that was not
    // found.
    missingId: {
      id = R.id.barcode_scanner;
      OneTapBarcodeScannerView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      FbImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_one_tap_scan;
      // Snake-case resource ids such as btn_one_tap_scan still map to camel-case fields; only the
      // id constant and the field name differ in form.
      FloatingActionButton btnOneTapScan = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTapScan == null) {
        break missingId;
      }

      id = R.id.btnPick;
      FbImageButton btnPick = ViewBindings.findChildViewById(rootView, id);
      if (btnPick == null) {
        break missingId;
      }

      id = R.id.layoutTxtPart;
      TextInputLayout layoutTxtPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtPart == null) {
        break missingId;
      }

      id = R.id.listItems;
      FbRecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.txtPart;
      FbEditText txtPart = ViewBindings.findChildViewById(rootView, id);
      if (txtPart == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, which is why every field can be marked
      // NonNull.
      return new FragmentPickItemListBinding((ConstraintLayout) rootView, barcodeScanner, btnEdit,
          btnOneTapScan, btnPick, layoutTxtPart, listItems, snackbarContainer, txtPart);
    }
    // The id reported is the first one missing in lookup order; views checked after it are not
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
