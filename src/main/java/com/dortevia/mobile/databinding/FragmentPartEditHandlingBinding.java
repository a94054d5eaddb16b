/*
 * Wraps an already inflated part-handling form whose root is a ScrollView and gives typed access
 * to its size, weight, cost, vendor and tracking views. The inflate methods turn the layout
 * resource into a view tree and hand it to bind. bind looks up each required child by id, in a
 * fixed order, and stops at the first one that is missing. Only after every lookup succeeds does
 * the private constructor store the views. So a binding object exists only when all of its view
 * fields are filled, and the fields never change after that.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.VendorEditText;
import com.dortevia.mobile.ui.components.UomSpinnerComponent;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPartEditHandlingBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and reached through getRoot. The fields below are
   * descendants that bind found under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout layoutTxtHeight;

  @NonNull
  public final TextInputLayout layoutTxtLastCost;

  @NonNull
  public final TextInputLayout layoutTxtLength;

  @NonNull
  public final TextInputLayout layoutTxtVendor;

  @NonNull
  public final TextInputLayout layoutTxtVendorPartNum;

  @NonNull
  public final TextInputLayout layoutTxtWeight;

  @NonNull
  public final TextInputLayout layoutTxtWidth;

  @NonNull
  public final TextView lblSizeAndWeight;

  @NonNull
  public final TextView lblTracking;

  @NonNull
  public final TextView lblVendor;

  @NonNull
  public final LinearLayout pnlTracking;

  @NonNull
  public final UomSpinnerComponent sizeUomComponent;

  @NonNull
  public final QuantityEditText txtHeight;

  @NonNull
  public final MoneyEditText txtLastCost;

  @NonNull
  public final QuantityEditText txtLength;

  @NonNull
  public final VendorEditText txtVendor;

  @NonNull
  public final FbEditText txtVendorPartNum;

  @NonNull
  public final UomSpinnerComponent txtVendorPartUom;

  @NonNull
  public final QuantityEditText txtWeight;

  @NonNull
  public final QuantityEditText txtWidth;

  @NonNull
  public final UomSpinnerComponent weightUomComponent;

  private FragmentPartEditHandlingBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout layoutTxtHeight, @NonNull TextInputLayout layoutTxtLastCost,
      @NonNull TextInputLayout layoutTxtLength, @NonNull TextInputLayout layoutTxtVendor,
      @NonNull TextInputLayout layoutTxtVendorPartNum, @NonNull TextInputLayout layoutTxtWeight,
      @NonNull TextInputLayout layoutTxtWidth, @NonNull TextView lblSizeAndWeight,
      @NonNull TextView lblTracking, @NonNull TextView lblVendor,
      @NonNull LinearLayout pnlTracking, @NonNull UomSpinnerComponent sizeUomComponent,
      @NonNull QuantityEditText txtHeight, @NonNull MoneyEditText txtLastCost,
      @NonNull QuantityEditText txtLength, @NonNull VendorEditText txtVendor,
      @NonNull FbEditText txtVendorPartNum, @NonNull UomSpinnerComponent txtVendorPartUom,
      @NonNull QuantityEditText txtWeight, @NonNull QuantityEditText txtWidth,
      @NonNull UomSpinnerComponent weightUomComponent) {
    this.rootView = rootView;
    this.layoutTxtHeight = layoutTxtHeight;
    this.layoutTxtLastCost = layoutTxtLastCost;
    this.layoutTxtLength = layoutTxtLength;
    this.layoutTxtVendor = layoutTxtVendor;
    this.layoutTxtVendorPartNum = layoutTxtVendorPartNum;
    this.layoutTxtWeight = layoutTxtWeight;
    this.layoutTxtWidth = layoutTxtWidth;
    this.lblSizeAndWeight = lblSizeAndWeight;
    this.lblTracking = lblTracking;
    this.lblVendor = lblVendor;
    this.pnlTracking = pnlTracking;
    this.sizeUomComponent = sizeUomComponent;
    this.txtHeight = txtHeight;
    this.txtLastCost = txtLastCost;
    this.txtLength = txtLength;
    this.txtVendor = txtVendor;
    this.txtVendorPartNum = txtVendorPartNum;
    this.txtVendorPartUom = txtVendorPartUom;
    this.txtWeight = txtWeight;
    this.txtWidth = txtWidth;
    this.weightUomComponent = weightUomComponent;
  }

  /**
   * Returns the same ScrollView that bind cast and stored. Callers such as a fragment's view
   * creation can return it as the content view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root is left detached and its layout params
   * are not generated against any container.
   */
  @NonNull
  public static FragmentPartEditHandlingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartEditHandlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Here parent serves only to create the root's
    // layout params, and attachment is done by hand below. When attachToParent is true, parent
    // must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_part_edit_handling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same lookup path as an externally inflated view, so both
    // routes apply the same missing-view check.
    return bind(root);
  }

  @NonNull
  public static FragmentPartEditHandlingBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup. When a lookup breaks out of the block, this
    // is the id that failed, and the error message is built from it.
    int id;
    // Labeled block used as a single failure exit. Any null lookup breaks to the code after the
    // block, and only a run with no nulls reaches the return inside it. Lookups run in this fixed
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.layoutTxtHeight;
      // Searches the descendants of rootView for the id. The result is cast to the declared type
      // through the generic return type, so a view of the wrong class under this id fails with a
      // ClassCastException, not a null.
      TextInputLayout layoutTxtHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtHeight == null) {
        break missingId;
      }

      id = R.id.layoutTxtLastCost;
      TextInputLayout layoutTxtLastCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtLastCost == null) {
        break missingId;
      }

      id = R.id.layoutTxtLength;
      TextInputLayout layoutTxtLength = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtLength == null) {
        break missingId;
      }

      id = R.id.layoutTxtVendor;
      TextInputLayout layoutTxtVendor = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtVendor == null) {
        break missingId;
      }

      id = R.id.layoutTxtVendorPartNum;
      TextInputLayout layoutTxtVendorPartNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtVendorPartNum == null) {
        break missingId;
      }

      id = R.id.layoutTxtWeight;
      TextInputLayout layoutTxtWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtWeight == null) {
        break missingId;
      }

      id = R.id.layoutTxtWidth;
      TextInputLayout layoutTxtWidth = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtWidth == null) {
        break missingId;
      }

      id = R.id.lblSizeAndWeight;
      TextView lblSizeAndWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblSizeAndWeight == null) {
        break missingId;
      }

      id = R.id.lblTracking;
      TextView lblTracking = ViewBindings.findChildViewById(rootView, id);
      if (lblTracking == null) {
        break missingId;
      }

      id = R.id.lblVendor;
      TextView lblVendor = ViewBindings.findChildViewById(rootView, id);
      if (lblVendor == null) {
        break missingId;
      }

      id = R.id.pnlTracking;
      LinearLayout pnlTracking = ViewBindings.findChildViewById(rootView, id);
      if (pnlTracking == null) {
        break missingId;
      }

      id = R.id.sizeUomComponent;
      UomSpinnerComponent sizeUomComponent = ViewBindings.findChildViewById(rootView, id);
      if (sizeUomComponent == null) {
        break missingId;
      }

      id = R.id.txtHeight;
      QuantityEditText txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txtLastCost;
      MoneyEditText txtLastCost = ViewBindings.findChildViewById(rootView, id);
      if (txtLastCost == null) {
        break missingId;
      }

      id = R.id.txtLength;
      QuantityEditText txtLength = ViewBindings.findChildViewById(rootView, id);
      if (txtLength == null) {
        break missingId;
      }

      id = R.id.txtVendor;
      VendorEditText txtVendor = ViewBindings.findChildViewById(rootView, id);
      if (txtVendor == null) {
        break missingId;
      }

      id = R.id.txtVendorPartNum;
      FbEditText txtVendorPartNum = ViewBindings.findChildViewById(rootView, id);
      if (txtVendorPartNum == null) {
        break missingId;
      }

      id = R.id.txtVendorPartUom;
      UomSpinnerComponent txtVendorPartUom = ViewBindings.findChildViewById(rootView, id);
      if (txtVendorPartUom == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      QuantityEditText txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.txtWidth;
      QuantityEditText txtWidth = ViewBindings.findChildViewById(rootView, id);
      if (txtWidth == null) {
        break missingId;
      }

      id = R.id.weightUomComponent;
      UomSpinnerComponent weightUomComponent = ViewBindings.findChildViewById(rootView, id);
      if (weightUomComponent == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView. It runs only after all twenty
      // child lookups have succeeded.
      return new FragmentPartEditHandlingBinding((ScrollView) rootView, layoutTxtHeight,
          layoutTxtLastCost, layoutTxtLength, layoutTxtVendor, layoutTxtVendorPartNum,
          layoutTxtWeight, layoutTxtWidth, lblSizeAndWeight, lblTracking, lblVendor, pnlTracking,
          sizeUomComponent, txtHeight, txtLastCost, txtLength, txtVendor, txtVendorPartNum,
          txtVendorPartUom, txtWeight, txtWidth, weightUomComponent);
    }
    // Reached only through a break. Example: if layoutTxtHeight is found but layoutTxtLastCost is
    // not, id was set to R.id.layoutTxtLastCost just before the break. The message then names that
    // entry's resource name, resolved through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
