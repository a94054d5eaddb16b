/*
 * Binds the fragment_purchase_order_item_details layout, whose root is a ScrollView, to a holder
 * that exposes thirteen of its descendant views as public final fields. Either inflate overload
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each view by id in a fixed order and builds the holder only once all of them are found. The
 * holder keeps no other state and only hands out these references.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.PartEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.components.QbClassLookupComponent;
import com.dortevia.mobile.ui.components.UomSpinnerComponent;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPurchaseOrderItemDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it by casting the view it is given
   * to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The fields below are filled only by bind, after its null checks, so each one refers to an
   * existing view once a binding exists.
   */
  @NonNull
  public final SwitchCompat chkMiscellaneous;

  @NonNull
  public final TextInputLayout layoutTxtMiscPartNum;

  @NonNull
  public final TextInputLayout layoutTxtTaxRate;

  @NonNull
  public final FbEditText txtDescription;

  @NonNull
  public final FbEditText txtMiscPartNum;

  @NonNull
  public final FbEditText txtNote;

  @NonNull
  public final PartEditText txtPartNum;

  @NonNull
  public final QbClassLookupComponent txtQbClass;

  @NonNull
  public final QuantityEditText txtQuantity;

  @NonNull
  public final FbAutoCompleteTextView txtTaxRate;

  @NonNull
  public final MoneyEditText txtTotalCost;

  @NonNull
  public final MoneyEditText txtUnitCost;

  @NonNull
  public final UomSpinnerComponent uomComponent;

  /**
   * Private, so bind is the only way to create an instance; it stores the views it is given
   * without checking them again.
   */
  private FragmentPurchaseOrderItemDetailsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat chkMiscellaneous, @NonNull TextInputLayout layoutTxtMiscPartNum,
      @NonNull TextInputLayout layoutTxtTaxRate, @NonNull FbEditText txtDescription,
      @NonNull FbEditText txtMiscPartNum, @NonNull FbEditText txtNote,
      @NonNull PartEditText txtPartNum, @NonNull QbClassLookupComponent txtQbClass,
      @NonNull QuantityEditText txtQuantity, @NonNull FbAutoCompleteTextView txtTaxRate,
      @NonNull MoneyEditText txtTotalCost, @NonNull MoneyEditText txtUnitCost,
      @NonNull UomSpinnerComponent uomComponent) {
    this.rootView = rootView;
    this.chkMiscellaneous = chkMiscellaneous;
    this.layoutTxtMiscPartNum = layoutTxtMiscPartNum;
    this.layoutTxtTaxRate = layoutTxtTaxRate;
    this.txtDescription = txtDescription;
    this.txtMiscPartNum = txtMiscPartNum;
    this.txtNote = txtNote;
    this.txtPartNum = txtPartNum;
    this.txtQbClass = txtQbClass;
    this.txtQuantity = txtQuantity;
    this.txtTaxRate = txtTaxRate;
    this.txtTotalCost = txtTotalCost;
    this.txtUnitCost = txtUnitCost;
    this.uomComponent = uomComponent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree: it delegates with no parent and attachToParent false, so the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPurchaseOrderItemDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseOrderItemDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the inflater is never allowed to attach, so bind
    // receives the layout's own root rather than the parent. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_purchase_order_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseOrderItemDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field-name order. For a layout lacking txtNote, the first five succeed; id
      // is then set to R.id.txtNote, that lookup yields null, and the break skips the return and
      // reaches the throw. The message therefore names txtNote even if later views are also
      // missing.
      id = R.id.chkMiscellaneous;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException here instead of being reported as missing.
      SwitchCompat chkMiscellaneous = ViewBindings.findChildViewById(rootView, id);
      if (chkMiscellaneous == null) {
        break missingId;
      }

      id = R.id.layoutTxtMiscPartNum;
      TextInputLayout layoutTxtMiscPartNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtMiscPartNum == null) {
        break missingId;
      }

      id = R.id.layoutTxtTaxRate;
      TextInputLayout layoutTxtTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtTaxRate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      FbEditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMiscPartNum;
      FbEditText txtMiscPartNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMiscPartNum == null) {
        break missingId;
      }

      id = R.id.txtNote;
      FbEditText txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtPartNum;
      PartEditText txtPartNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPartNum == null) {
        break missingId;
      }

      id = R.id.txtQbClass;
      QbClassLookupComponent txtQbClass = ViewBindings.findChildViewById(rootView, id);
      if (txtQbClass == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      QuantityEditText txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtTaxRate;
      FbAutoCompleteTextView txtTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxRate == null) {
        break missingId;
      }

      id = R.id.txtTotalCost;
      MoneyEditText txtTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCost == null) {
        break missingId;
      }

      id = R.id.txtUnitCost;
      MoneyEditText txtUnitCost = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitCost == null) {
        break missingId;
      }

      id = R.id.uomComponent;
      UomSpinnerComponent uomComponent = ViewBindings.findChildViewById(rootView, id);
      if (uomComponent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast requires the bound root
      // to be a ScrollView.
      return new FragmentPurchaseOrderItemDetailsBinding((ScrollView) rootView, chkMiscellaneous,
          layoutTxtMiscPartNum, layoutTxtTaxRate, txtDescription, txtMiscPartNum, txtNote,
          txtPartNum, txtQbClass, txtQuantity, txtTaxRate, txtTotalCost, txtUnitCost, uomComponent);
    }
    // id still holds the value that failed, and getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
