/*
 * Holds typed references to the views of the fragment_so_customer_edit layout: a customer field,
 * email and phone fields, bill-to and ship-to address panels with their labels, a switch, and the
 * ship-to group. inflate builds the view tree and hands its root to bind. bind looks up all nine
 * child views by id and either builds the binding or throws, naming the first id it could not
 * find. Once built, the references never change.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.CustomerEditText;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.OrderAddressPanel;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Every field is final and set only by the private constructor, so bind is the only way to get an
 * instance: either every reference is non-null or no instance exists.
 */
public final class FragmentSoCustomerEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchMaterial chkUseBillingAddress;

  @NonNull
  public final LinearLayoutCompat groupShipTo;

  @NonNull
  public final TextView lblBillToAddress;

  @NonNull
  public final TextView lblShipToAddress;

  @NonNull
  public final OrderAddressPanel pnlBillToAddress;

  @NonNull
  public final OrderAddressPanel pnlShipToAddress;

  @NonNull
  public final CustomerEditText txtCustomer;

  @NonNull
  public final FbEditText txtEmail;

  @NonNull
  public final FbEditText txtPhone;

  private FragmentSoCustomerEditBinding(@NonNull ScrollView rootView,
      @NonNull SwitchMaterial chkUseBillingAddress, @NonNull LinearLayoutCompat groupShipTo,
      @NonNull TextView lblBillToAddress, @NonNull TextView lblShipToAddress,
      @NonNull OrderAddressPanel pnlBillToAddress, @NonNull OrderAddressPanel pnlShipToAddress,
      @NonNull CustomerEditText txtCustomer, @NonNull FbEditText txtEmail,
      @NonNull FbEditText txtPhone) {
    this.rootView = rootView;
    this.chkUseBillingAddress = chkUseBillingAddress;
    this.groupShipTo = groupShipTo;
    this.lblBillToAddress = lblBillToAddress;
    this.lblShipToAddress = lblShipToAddress;
    this.pnlBillToAddress = pnlBillToAddress;
    this.pnlShipToAddress = pnlShipToAddress;
    this.txtCustomer = txtCustomer;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoCustomerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes that need a container are not turned into
    // layout parameters, so the caller supplies them when it places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root rather than the
    // parent, which is what bind must receive. The parent is still used to build layout
    // parameters, and attaching is done by addView below. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_so_customer_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoCustomerEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves it holding the id that failed. Example:
    // if txtEmail is absent, chkUseBillingAddress through txtCustomer are found, id equals
    // R.id.txtEmail at the break, txtPhone is never searched, and the message names txtEmail.
    missingId: {
      id = R.id.chkUseBillingAddress;
      // findChildViewById searches beneath rootView and returns null when nothing matches. The
      // declared variable type forces a cast, so a view of another class under this id throws
      // ClassCastException instead.
      SwitchMaterial chkUseBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (chkUseBillingAddress == null) {
        break missingId;
      }

      id = R.id.groupShipTo;
      LinearLayoutCompat groupShipTo = ViewBindings.findChildViewById(rootView, id);
      if (groupShipTo == null) {
        break missingId;
      }

      id = R.id.lblBillToAddress;
      TextView lblBillToAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblBillToAddress == null) {
        break missingId;
      }

      id = R.id.lblShipToAddress;
      TextView lblShipToAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblShipToAddress == null) {
        break missingId;
      }

      id = R.id.pnlBillToAddress;
      OrderAddressPanel pnlBillToAddress = ViewBindings.findChildViewById(rootView, id);
      if (pnlBillToAddress == null) {
        break missingId;
      }

      id = R.id.pnlShipToAddress;
      OrderAddressPanel pnlShipToAddress = ViewBindings.findChildViewById(rootView, id);
      if (pnlShipToAddress == null) {
        break missingId;
      }

      id = R.id.txtCustomer;
      CustomerEditText txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      FbEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      FbEditText txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child is found, so a wrong root type
      // surfaces here as ClassCastException.
      return new FragmentSoCustomerEditBinding((ScrollView) rootView, chkUseBillingAddress,
          groupShipTo, lblBillToAddress, lblShipToAddress, pnlBillToAddress, pnlShipToAddress,
          txtCustomer, txtEmail, txtPhone);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
