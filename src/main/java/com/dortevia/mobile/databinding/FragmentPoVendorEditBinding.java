/*
 * Binds the purchase-order vendor edit layout, rooted in a ScrollView, to seven typed child views:
 * two labels, two address panels and three text fields. inflate produces the tree and hands its
 * root to bind, which resolves each id in sequence. Only when all seven are found does bind call
 * the private constructor, so every field of a returned instance is non-null; otherwise it throws,
 * naming the first id that could not be found.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.OrderAddressPanel;
import com.dortevia.mobile.ui.VendorEditText;

public final class FragmentPoVendorEditBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ScrollView type, matching the cast made in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView lblShipToAddress;

  @NonNull
  public final TextView lblVendorAddress;

  /**
   * Both address panels are OrderAddressPanel, so bind can tell them apart only by id; the type
   * check would not catch the two being swapped.
   */
  @NonNull
  public final OrderAddressPanel pnlShipToAddress;

  @NonNull
  public final OrderAddressPanel pnlVendorAddress;

  @NonNull
  public final FbEditText txtEmail;

  @NonNull
  public final FbEditText txtPhone;

  @NonNull
  public final VendorEditText txtVendor;

  /**
   * Only bind calls this, passing views already checked for null.
   */
  private FragmentPoVendorEditBinding(@NonNull ScrollView rootView,
      @NonNull TextView lblShipToAddress, @NonNull TextView lblVendorAddress,
      @NonNull OrderAddressPanel pnlShipToAddress, @NonNull OrderAddressPanel pnlVendorAddress,
      @NonNull FbEditText txtEmail, @NonNull FbEditText txtPhone,
      @NonNull VendorEditText txtVendor) {
    this.rootView = rootView;
    this.lblShipToAddress = lblShipToAddress;
    this.lblVendorAddress = lblVendorAddress;
    this.pnlShipToAddress = pnlShipToAddress;
    this.pnlVendorAddress = pnlVendorAddress;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
    this.txtVendor = txtVendor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoVendorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoVendorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_po_vendor_edit, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoVendorEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the lookup that failed, which the code after
    // it reports.
    missingId: {
      id = R.id.lblShipToAddress;
      TextView lblShipToAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblShipToAddress == null) {
        break missingId;
      }

      id = R.id.lblVendorAddress;
      TextView lblVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblVendorAddress == null) {
        break missingId;
      }

      id = R.id.pnlShipToAddress;
      OrderAddressPanel pnlShipToAddress = ViewBindings.findChildViewById(rootView, id);
      if (pnlShipToAddress == null) {
        break missingId;
      }

      id = R.id.pnlVendorAddress;
      OrderAddressPanel pnlVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (pnlVendorAddress == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      // txtEmail and txtPhone share the FbEditText type, so each is told apart only by its id.
      FbEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      FbEditText txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtVendor;
      VendorEditText txtVendor = ViewBindings.findChildViewById(rootView, id);
      if (txtVendor == null) {
        break missingId;
      }

      // Casts the root to ScrollView; any other root class throws ClassCastException here.
      return new FragmentPoVendorEditBinding((ScrollView) rootView, lblShipToAddress,
          lblVendorAddress, pnlShipToAddress, pnlVendorAddress, txtEmail, txtPhone, txtVendor);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
