/*
 * Binds the address panel's views to typed fields so callers can reach each input without repeated
 * id lookups. inflate adds the panel_address layout straight into the given parent and then passes
 * that same parent to bind, so the parent becomes the root that getRoot returns. bind looks up all
 * eighteen child views by id in a fixed order and builds the binding only once every one is found.
 * The first absent view stops the search and is reported by its resource name. All fields are
 * final, so a binding always points at the views that were present when bind ran.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbCheckBox;
import com.dortevia.mobile.ui.FbEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PanelAddressBinding implements ViewBinding {
  /**
   * The view that was passed to bind; for bindings made through inflate this is the caller's
   * parent, since the layout's views are added into it rather than under a new root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FbCheckBox chkResidential;

  @NonNull
  public final TextInputLayout layoutTxtAddressName;

  @NonNull
  public final TextInputLayout layoutTxtCountry;

  @NonNull
  public final TextInputLayout layoutTxtState;

  @NonNull
  public final TextView lblVendorAddress;

  @NonNull
  public final LinearLayout pnlAddressInfo;

  @NonNull
  public final FbEditText txtAddressName;

  @NonNull
  public final FbEditText txtCity;

  @NonNull
  public final FbAutoCompleteTextView txtCountry;

  @NonNull
  public final FbEditText txtEmailAddress;

  @NonNull
  public final FbEditText txtFax;

  @NonNull
  public final FbEditText txtMainNumber;

  @NonNull
  public final FbEditText txtMobileNumber;

  @NonNull
  public final FbEditText txtName;

  @NonNull
  public final FbEditText txtOther;

  @NonNull
  public final FbEditText txtPostalCode;

  @NonNull
  public final FbAutoCompleteTextView txtState;

  @NonNull
  public final FbEditText txtStreet;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup has succeeded.
   */
  private PanelAddressBinding(@NonNull View rootView, @NonNull FbCheckBox chkResidential,
      @NonNull TextInputLayout layoutTxtAddressName, @NonNull TextInputLayout layoutTxtCountry,
      @NonNull TextInputLayout layoutTxtState, @NonNull TextView lblVendorAddress,
      @NonNull LinearLayout pnlAddressInfo, @NonNull FbEditText txtAddressName,
      @NonNull FbEditText txtCity, @NonNull FbAutoCompleteTextView txtCountry,
      @NonNull FbEditText txtEmailAddress, @NonNull FbEditText txtFax,
      @NonNull FbEditText txtMainNumber, @NonNull FbEditText txtMobileNumber,
      @NonNull FbEditText txtName, @NonNull FbEditText txtOther, @NonNull FbEditText txtPostalCode,
      @NonNull FbAutoCompleteTextView txtState, @NonNull FbEditText txtStreet) {
    this.rootView = rootView;
    this.chkResidential = chkResidential;
    this.layoutTxtAddressName = layoutTxtAddressName;
    this.layoutTxtCountry = layoutTxtCountry;
    this.layoutTxtState = layoutTxtState;
    this.lblVendorAddress = lblVendorAddress;
    this.pnlAddressInfo = pnlAddressInfo;
    this.txtAddressName = txtAddressName;
    this.txtCity = txtCity;
    this.txtCountry = txtCountry;
    this.txtEmailAddress = txtEmailAddress;
    this.txtFax = txtFax;
    this.txtMainNumber = txtMainNumber;
    this.txtMobileNumber = txtMobileNumber;
    this.txtName = txtName;
    this.txtOther = txtOther;
    this.txtPostalCode = txtPostalCode;
    this.txtState = txtState;
    this.txtStreet = txtStreet;
  }

  /**
   * Returns the same view that was handed to bind, so for a binding built by inflate this is the
   * parent ViewGroup itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout is inflated with parent as its root and attached to
   * it; a null parent throws before any inflation happens.
   */
  @NonNull
  public static PanelAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the panel's views to parent; its return value is not
    // needed because bind searches parent directly.
    inflater.inflate(R.layout.panel_address, parent);
    return bind(parent);
  }

  /**
   * Either every view is found, or it throws; it never returns a partial binding with a null
   * field.
   */
  @NonNull
  public static PanelAddressBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the exact view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    // Lookups run in field order, so when several views are absent only the first one is reported.
    missingId: {
      id = R.id.chkResidential;
      FbCheckBox chkResidential = ViewBindings.findChildViewById(rootView, id);
      if (chkResidential == null) {
        break missingId;
      }

      id = R.id.layoutTxtAddressName;
      TextInputLayout layoutTxtAddressName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtAddressName == null) {
        break missingId;
      }

      id = R.id.layoutTxtCountry;
      TextInputLayout layoutTxtCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtCountry == null) {
        break missingId;
      }

      id = R.id.layoutTxtState;
      TextInputLayout layoutTxtState = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtState == null) {
        break missingId;
      }

      id = R.id.lblVendorAddress;
      TextView lblVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblVendorAddress == null) {
        break missingId;
      }

      // This resource id is written pnl_address_info while the field is pnlAddressInfo, so search
      // for the underscore name when tracing this view in layouts.
      id = R.id.pnl_address_info;
      LinearLayout pnlAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlAddressInfo == null) {
        break missingId;
      }

      id = R.id.txtAddressName;
      FbEditText txtAddressName = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressName == null) {
        break missingId;
      }

      id = R.id.txtCity;
      FbEditText txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      FbAutoCompleteTextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtEmailAddress;
      FbEditText txtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailAddress == null) {
        break missingId;
      }

      id = R.id.txtFax;
      FbEditText txtFax = ViewBindings.findChildViewById(rootView, id);
      if (txtFax == null) {
        break missingId;
      }

      id = R.id.txtMainNumber;
      FbEditText txtMainNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMainNumber == null) {
        break missingId;
      }

      id = R.id.txtMobileNumber;
      FbEditText txtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNumber == null) {
        break missingId;
      }

      id = R.id.txtName;
      FbEditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOther;
      FbEditText txtOther = ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.txtPostalCode;
      FbEditText txtPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPostalCode == null) {
        break missingId;
      }

      id = R.id.txtState;
      FbAutoCompleteTextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtStreet;
      FbEditText txtStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtStreet == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have succeeded, so every constructor argument is
      // non-null.
      return new PanelAddressBinding(rootView, chkResidential, layoutTxtAddressName,
          layoutTxtCountry, layoutTxtState, lblVendorAddress, pnlAddressInfo, txtAddressName,
          txtCity, txtCountry, txtEmailAddress, txtFax, txtMainNumber, txtMobileNumber, txtName,
          txtOther, txtPostalCode, txtState, txtStreet);
    }
    // Turns the numeric id into its full resource name, such as com.dortevia.mobile:id/txtCity, so
    // the message is readable. getResourceName throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view means the layout does not match this binding, and the failure shows up at
    // bind time rather than as a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
