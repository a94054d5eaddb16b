/*
 * Binds the fragment_inventory_adjust layout to typed references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up twenty-three child views by id in a
 * fixed order and, only when every one is found, passes them with the root to the private
 * constructor. The result exposes each child as a final public field and the root through getRoot,
 * so callers read views directly instead of searching for them. If any lookup fails, bind stops at
 * the first missing id and throws a NullPointerException naming it, so no partly filled binding is
 * ever returned.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.CustomerEditText;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.GroupTrackingSelector;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.TrackingEditPanel;
import com.dortevia.mobile.ui.components.LocationSearchComponent;
import com.dortevia.mobile.ui.components.PartEditTextComponent;
import com.dortevia.mobile.ui.components.QbClassLookupComponent;
import com.dortevia.mobile.ui.components.UomSpinnerComponent;
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Holds one reference per view that bind found, fixed at construction. The only way to get an
 * instance is through bind or the inflate overloads that call it.
 */
public final class FragmentInventoryAdjustBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is typed
   * ConstraintLayout because bind casts the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTapBarcodeScannerView barcodeScanner;

  @NonNull
  public final FloatingActionButton btnOneTapScan;

  @NonNull
  public final FrameLayout fragmentChildContainer;

  @NonNull
  public final GroupTrackingSelector groupTracking;

  @NonNull
  public final TextInputLayout layoutCost;

  @NonNull
  public final TextInputLayout layoutNote;

  @NonNull
  public final TextInputLayout layoutQuantity;

  @NonNull
  public final LinearLayout linQty;

  @NonNull
  public final TrackingEditPanel pnlTracking;

  @NonNull
  public final PtrClassicFrameLayout pullToRefresh;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final MoneyEditText txtCost;

  @NonNull
  public final CustomerEditText txtCustomer;

  @NonNull
  public final TextView txtGeneralLabel;

  /**
   * Shares its type with txtToLocation, and the two are told apart only by the id each was looked
   * up with in bind. Swapping them in the constructor call would still compile but bind the wrong
   * views.
   */
  @NonNull
  public final LocationSearchComponent txtLocation;

  @NonNull
  public final FbEditText txtNote;

  @NonNull
  public final PartEditTextComponent txtPartComponent;

  @NonNull
  public final QbClassLookupComponent txtQbClass;

  @NonNull
  public final QuantityEditText txtQty;

  @NonNull
  public final LocationSearchComponent txtToLocation;

  @NonNull
  public final TextView txtTrackingLabel;

  @NonNull
  public final UomSpinnerComponent uomComponent;

  /**
   * Private so that bind is the sole caller; because bind passes only views it has already checked
   * for null, every field of a constructed binding is non-null, as annotated.
   */
  private FragmentInventoryAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTapBarcodeScannerView barcodeScanner,
      @NonNull FloatingActionButton btnOneTapScan, @NonNull FrameLayout fragmentChildContainer,
      @NonNull GroupTrackingSelector groupTracking, @NonNull TextInputLayout layoutCost,
      @NonNull TextInputLayout layoutNote, @NonNull TextInputLayout layoutQuantity,
      @NonNull LinearLayout linQty, @NonNull TrackingEditPanel pnlTracking,
      @NonNull PtrClassicFrameLayout pullToRefresh, @NonNull ScrollView scrollView,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull MoneyEditText txtCost,
      @NonNull CustomerEditText txtCustomer, @NonNull TextView txtGeneralLabel,
      @NonNull LocationSearchComponent txtLocation, @NonNull FbEditText txtNote,
      @NonNull PartEditTextComponent txtPartComponent, @NonNull QbClassLookupComponent txtQbClass,
      @NonNull QuantityEditText txtQty, @NonNull LocationSearchComponent txtToLocation,
      @NonNull TextView txtTrackingLabel, @NonNull UomSpinnerComponent uomComponent) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnOneTapScan = btnOneTapScan;
    this.fragmentChildContainer = fragmentChildContainer;
    this.groupTracking = groupTracking;
    this.layoutCost = layoutCost;
    this.layoutNote = layoutNote;
    this.layoutQuantity = layoutQuantity;
    this.linQty = linQty;
    this.pnlTracking = pnlTracking;
    this.pullToRefresh = pullToRefresh;
    this.scrollView = scrollView;
    this.snackbarContainer = snackbarContainer;
    this.txtCost = txtCost;
    this.txtCustomer = txtCustomer;
    this.txtGeneralLabel = txtGeneralLabel;
    this.txtLocation = txtLocation;
    this.txtNote = txtNote;
    this.txtPartComponent = txtPartComponent;
    this.txtQbClass = txtQbClass;
    this.txtQty = txtQty;
    this.txtToLocation = txtToLocation;
    this.txtTrackingLabel = txtTrackingLabel;
    this.uomComponent = uomComponent;
  }

  /**
   * Returns the same root view that was inflated or passed to bind, typed as ConstraintLayout
   * rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the caller must place getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so the inflater returns the layout's own root rather
    // than the parent; a given parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_inventory_adjust, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout and resolves each child id beneath it; the
   * first id not found aborts the whole bind.
   */
  @NonNull
  public static FragmentInventoryAdjustBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each break leaves this block and skips the return, so control reaches the throw below with
    // id still set to the lookup that failed.
    missingId: {
      // Worked example: if barcode_scanner is found but btn_one_tap_scan is not, id holds
      // R.id.btn_one_tap_scan at the break and the error names that id. Lookups run in this order,
      // so only the first missing view is ever reported.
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

      id = R.id.fragment_child_container;
      FrameLayout fragmentChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChildContainer == null) {
        break missingId;
      }

      id = R.id.groupTracking;
      GroupTrackingSelector groupTracking = ViewBindings.findChildViewById(rootView, id);
      if (groupTracking == null) {
        break missingId;
      }

      id = R.id.layoutCost;
      TextInputLayout layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      TextInputLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.txtCost;
      MoneyEditText txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txtCustomer;
      CustomerEditText txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      id = R.id.txtGeneralLabel;
      TextView txtGeneralLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralLabel == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      LocationSearchComponent txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtNote;
      FbEditText txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtPartComponent;
      PartEditTextComponent txtPartComponent = ViewBindings.findChildViewById(rootView, id);
      if (txtPartComponent == null) {
        break missingId;
      }

      id = R.id.txtQbClass;
      QbClassLookupComponent txtQbClass = ViewBindings.findChildViewById(rootView, id);
      if (txtQbClass == null) {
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

      id = R.id.txtTrackingLabel;
      TextView txtTrackingLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackingLabel == null) {
        break missingId;
      }

      id = R.id.uomComponent;
      UomSpinnerComponent uomComponent = ViewBindings.findChildViewById(rootView, id);
      if (uomComponent == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a ConstraintLayout. The arguments must stay in the constructor's parameter order,
      // since several share a type.
      return new FragmentInventoryAdjustBinding((ConstraintLayout) rootView, barcodeScanner,
          btnOneTapScan, fragmentChildContainer, groupTracking, layoutCost, layoutNote,
          layoutQuantity, linQty, pnlTracking, pullToRefresh, scrollView, snackbarContainer,
          txtCost, txtCustomer, txtGeneralLabel, txtLocation, txtNote, txtPartComponent, txtQbClass,
          txtQty, txtToLocation, txtTrackingLabel, uomComponent);
    }
    // Resolves the int id to its resource name in package:type/entry form, so the message says
    // which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
