/*
 * Binds the part-search screen. inflate loads fragment_part_search, and bind resolves twenty
 * public final view fields. The ConstraintLayout root doubles as parentLayout. The fields include
 * an app bar and toolbar, a OneTapBarcodeScannerView with a floating button, an ExpandableLayout,
 * three TextInputLayout wrappers with their text inputs, a RadioGroup with two RadioButtons, an
 * FbRecyclerViewComponent, a count TextView and a CoordinatorLayout. bind checks each lookup in
 * turn and throws naming the first absent id, so a constructed binding never holds a null view.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentPartSearchBinding implements ViewBinding {
  /**
   * Same object as parentLayout. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final OneTapBarcodeScannerView barcodeScanner;

  @NonNull
  public final ImageView btnAdvanceSearch;

  @NonNull
  public final FloatingActionButton btnOneTapScan;

  @NonNull
  public final ExpandableLayout layoutAdvancedSearch;

  /**
   * txtDescription is found by its own id, not through this wrapper, so the layout must carry both
   * ids.
   */
  @NonNull
  public final TextInputLayout layoutDescription;

  @NonNull
  public final TextInputLayout layoutPartNum;

  @NonNull
  public final TextInputLayout layoutPartType;

  @NonNull
  public final FbRecyclerViewComponent list;

  /**
   * Refers to the root view itself rather than to a child, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LinearLayoutCompat partSearchInputs;

  @NonNull
  public final RadioButton rdoActive;

  @NonNull
  public final RadioGroup rdoGroupActive;

  @NonNull
  public final RadioButton rdoInactive;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FbEditText txtDescription;

  @NonNull
  public final TextView txtNumFound;

  @NonNull
  public final FbEditText txtPartNum;

  @NonNull
  public final FbAutoCompleteTextView txtPartType;

  private FragmentPartSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull OneTapBarcodeScannerView barcodeScanner,
      @NonNull ImageView btnAdvanceSearch, @NonNull FloatingActionButton btnOneTapScan,
      @NonNull ExpandableLayout layoutAdvancedSearch, @NonNull TextInputLayout layoutDescription,
      @NonNull TextInputLayout layoutPartNum, @NonNull TextInputLayout layoutPartType,
      @NonNull FbRecyclerViewComponent list, @NonNull ConstraintLayout parentLayout,
      @NonNull LinearLayoutCompat partSearchInputs, @NonNull RadioButton rdoActive,
      @NonNull RadioGroup rdoGroupActive, @NonNull RadioButton rdoInactive,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull Toolbar toolbar,
      @NonNull FbEditText txtDescription, @NonNull TextView txtNumFound,
      @NonNull FbEditText txtPartNum, @NonNull FbAutoCompleteTextView txtPartType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barcodeScanner = barcodeScanner;
    this.btnAdvanceSearch = btnAdvanceSearch;
    this.btnOneTapScan = btnOneTapScan;
    this.layoutAdvancedSearch = layoutAdvancedSearch;
    this.layoutDescription = layoutDescription;
    this.layoutPartNum = layoutPartNum;
    this.layoutPartType = layoutPartType;
    this.list = list;
    this.parentLayout = parentLayout;
    this.partSearchInputs = partSearchInputs;
    this.rdoActive = rdoActive;
    this.rdoGroupActive = rdoGroupActive;
    this.rdoInactive = rdoInactive;
    this.snackbarContainer = snackbarContainer;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
    this.txtNumFound = txtNumFound;
    this.txtPartNum = txtPartNum;
    this.txtPartType = txtPartType;
  }

  /**
   * Returns the ConstraintLayout type so callers need no cast. It is the same object as
   * parentLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching. A true attachToParent with a null parent fails at
    // addView, and because addView precedes bind, the root stays in the parent if bind then
    // throws.
    View root = inflater.inflate(R.layout.fragment_part_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and each sets id first. When several views are missing, only the
    // earliest in this order, such as app_bar_layout before toolbar, is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      OneTapBarcodeScannerView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btnAdvanceSearch;
      ImageView btnAdvanceSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvanceSearch == null) {
        break missingId;
      }

      id = R.id.btn_one_tap_scan;
      FloatingActionButton btnOneTapScan = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTapScan == null) {
        break missingId;
      }

      id = R.id.layoutAdvancedSearch;
      ExpandableLayout layoutAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      TextInputLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutPartNum;
      TextInputLayout layoutPartNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartNum == null) {
        break missingId;
      }

      id = R.id.layoutPartType;
      TextInputLayout layoutPartType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartType == null) {
        break missingId;
      }

      // findChildViewById returns the type the caller asks for. A view of another class under this
      // id fails at the assignment with ClassCastException, not with the missing-view message.
      id = R.id.list;
      FbRecyclerViewComponent list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // parentLayout is the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // The lookups resume after the root cast, still in field order, so a missing
      // part_search_inputs is reported only when every earlier view was found.
      id = R.id.part_search_inputs;
      LinearLayoutCompat partSearchInputs = ViewBindings.findChildViewById(rootView, id);
      if (partSearchInputs == null) {
        break missingId;
      }

      id = R.id.rdoActive;
      RadioButton rdoActive = ViewBindings.findChildViewById(rootView, id);
      if (rdoActive == null) {
        break missingId;
      }

      id = R.id.rdoGroupActive;
      RadioGroup rdoGroupActive = ViewBindings.findChildViewById(rootView, id);
      if (rdoGroupActive == null) {
        break missingId;
      }

      id = R.id.rdoInactive;
      RadioButton rdoInactive = ViewBindings.findChildViewById(rootView, id);
      if (rdoInactive == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      FbEditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtNumFound;
      TextView txtNumFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNumFound == null) {
        break missingId;
      }

      id = R.id.txtPartNum;
      FbEditText txtPartNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPartNum == null) {
        break missingId;
      }

      id = R.id.txtPartType;
      FbAutoCompleteTextView txtPartType = ViewBindings.findChildViewById(rootView, id);
      if (txtPartType == null) {
        break missingId;
      }

      // The root is cast again for the private field. Both casts yield the same object that
      // parentLayout holds.
      return new FragmentPartSearchBinding((ConstraintLayout) rootView, appBarLayout,
          barcodeScanner, btnAdvanceSearch, btnOneTapScan, layoutAdvancedSearch, layoutDescription,
          layoutPartNum, layoutPartType, list, parentLayout, partSearchInputs, rdoActive,
          rdoGroupActive, rdoInactive, snackbarContainer, toolbar, txtDescription, txtNumFound,
          txtPartNum, txtPartType);
    }
    // Reached only through a break. For example, if snackbar_container alone is absent, id still
    // holds R.id.snackbar_container and its full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers see the resource name in
    // the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
