/*
 * Binds the pack-item list screen: inflate builds the tree from fragment_pack_item_list, then bind
 * resolves twelve required children by id in a fixed order, and the private constructor stores
 * them next to the root. A caller either goes through inflate or calls bind on a tree it inflated
 * itself; either way the result holds final references and never repeats a lookup, so views
 * replaced later in the tree are not reflected in these fields. Any missing id aborts construction
 * with an exception naming the first id not found.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView;
import com.dortevia.mobile.ui.views.FbImageButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentPackItemListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same object handed to bind; getRoot returns it unchanged so the
   * caller can attach it to a fragment or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTapBarcodeScannerView barcodeScanner;

  @NonNull
  public final FbImageButton btnAddCarton;

  @NonNull
  public final FbImageButton btnEdit;

  @NonNull
  public final FloatingActionButton btnOneTapScan;

  @NonNull
  public final FbImageButton btnPack;

  @NonNull
  public final TextView lblCarton;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final AutoCompleteTextView txtCarrier;

  @NonNull
  public final AutoCompleteTextView txtCarrierService;

  @NonNull
  public final AutoCompleteTextView txtCarton;

  @NonNull
  public final FbEditText txtProduct;

  /**
   * Accepts only views that bind has already found and checked for null; nothing here validates
   * them again.
   */
  private FragmentPackItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTapBarcodeScannerView barcodeScanner, @NonNull FbImageButton btnAddCarton,
      @NonNull FbImageButton btnEdit, @NonNull FloatingActionButton btnOneTapScan,
      @NonNull FbImageButton btnPack, @NonNull TextView lblCarton, @NonNull RecyclerView listItems,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull AutoCompleteTextView txtCarrier,
      @NonNull AutoCompleteTextView txtCarrierService, @NonNull AutoCompleteTextView txtCarton,
      @NonNull FbEditText txtProduct) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnAddCarton = btnAddCarton;
    this.btnEdit = btnEdit;
    this.btnOneTapScan = btnOneTapScan;
    this.btnPack = btnPack;
    this.lblCarton = lblCarton;
    this.listItems = listItems;
    this.snackbarContainer = snackbarContainer;
    this.txtCarrier = txtCarrier;
    this.txtCarrierService = txtCarrierService;
    this.txtCarton = txtCarton;
    this.txtProduct = txtProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is returned detached, and its XML layout attributes are
    // not turned into LayoutParams because there is no parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent is passed only for
    // LayoutParams and the view is added afterwards, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pack_item_list, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups follow, barcode_scanner first and txt_product last; each writes id before
    // searching, so the break after a null result leaves id pointing at the absent view. With
    // every id present except snackbar_container, the first seven succeed, the eighth breaks, and
    // the last four are skipped.
    missingId: {
      id = R.id.barcode_scanner;
      // The lookup covers all descendants of rootView; the declared type acts as an implicit cast,
      // so an id found on a view of another class throws ClassCastException instead of breaking.
      OneTapBarcodeScannerView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btn_add_carton;
      FbImageButton btnAddCarton = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCarton == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      FbImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_one_tap_scan;
      FloatingActionButton btnOneTapScan = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTapScan == null) {
        break missingId;
      }

      id = R.id.btn_pack;
      FbImageButton btnPack = ViewBindings.findChildViewById(rootView, id);
      if (btnPack == null) {
        break missingId;
      }

      id = R.id.lbl_carton;
      TextView lblCarton = ViewBindings.findChildViewById(rootView, id);
      if (lblCarton == null) {
        break missingId;
      }

      id = R.id.list_items;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.txt_carrier;
      AutoCompleteTextView txtCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrier == null) {
        break missingId;
      }

      id = R.id.txt_carrier_service;
      AutoCompleteTextView txtCarrierService = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrierService == null) {
        break missingId;
      }

      id = R.id.txt_carton;
      AutoCompleteTextView txtCarton = ViewBindings.findChildViewById(rootView, id);
      if (txtCarton == null) {
        break missingId;
      }

      id = R.id.txt_product;
      FbEditText txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned non-null views; the root must actually be a
      // ConstraintLayout or the cast throws.
      return new FragmentPackItemListBinding((ConstraintLayout) rootView, barcodeScanner,
          btnAddCarton, btnEdit, btnOneTapScan, btnPack, lblCarton, listItems, snackbarContainer,
          txtCarrier, txtCarrierService, txtCarton, txtProduct);
    }
    // Executed solely through a break, never after a successful return; the numeric id is turned
    // into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException, so a layout edit that drops or renames one of these ids
    // crashes the first inflate, with the id named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
