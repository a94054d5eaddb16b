/*
 * Binds the vendor-create layout to typed view fields. inflate builds the view tree from
 * R.layout.fragment_vendor_create and passes its root to bind. bind looks up the address panel,
 * toolbar, payment-term field, ship-term field and vendor field by id, and returns one binding
 * that holds them. If any id is not found, binding stops with a NullPointerException that names
 * that resource, so every field of a returned binding is non-null. Callers reach the views through
 * the public fields and the whole tree through getRoot.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.AddressPanel;
import com.dortevia.mobile.ui.FbEditText;

public final class FragmentVendorCreateBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressPanel pnlVendorAddress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AutoCompleteTextView txtPaymentTerms;

  @NonNull
  public final AutoCompleteTextView txtShipTerms;

  @NonNull
  public final FbEditText txtVendor;

  private FragmentVendorCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AddressPanel pnlVendorAddress, @NonNull Toolbar toolbar,
      @NonNull AutoCompleteTextView txtPaymentTerms, @NonNull AutoCompleteTextView txtShipTerms,
      @NonNull FbEditText txtVendor) {
    this.rootView = rootView;
    this.pnlVendorAddress = pnlVendorAddress;
    this.toolbar = toolbar;
    this.txtPaymentTerms = txtPaymentTerms;
    this.txtShipTerms = txtShipTerms;
    this.txtVendor = txtVendor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVendorCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the caller attaches the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVendorCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards. This way bind
    // gets the layout root itself, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_vendor_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVendorCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so after a break the id holds the first view that
    // was not found; the labeled block skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.pnl_vendor_address;
      AddressPanel pnlVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (pnlVendorAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_payment_terms;
      AutoCompleteTextView txtPaymentTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTerms == null) {
        break missingId;
      }

      id = R.id.txt_ship_terms;
      AutoCompleteTextView txtShipTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtShipTerms == null) {
        break missingId;
      }

      id = R.id.txt_vendor;
      FbEditText txtVendor = ViewBindings.findChildViewById(rootView, id);
      if (txtVendor == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, in the order address panel, toolbar, payment
      // terms, ship terms, vendor.
      return new FragmentVendorCreateBinding((LinearLayout) rootView, pnlVendorAddress, toolbar,
          txtPaymentTerms, txtShipTerms, txtVendor);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
