/*
 * Binds one shipment row layout, keeping its carrier, customer, scheduled date and number text
 * views as public fields for an adapter to fill. inflate creates the layout and calls bind, which
 * resolves the four children by id and throws NullPointerException naming the first one not found.
 * getRoot returns the ConstraintLayout root.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterShipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCarrier;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final TextView txtDateScheduled;

  @NonNull
  public final TextView txtNumber;

  private AdapterShipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtCarrier,
      @NonNull TextView txtCustomer, @NonNull TextView txtDateScheduled,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.txtCarrier = txtCarrier;
    this.txtCustomer = txtCustomer;
    this.txtDateScheduled = txtDateScheduled;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but unattached lets the root take layout parameters from the
    // parent, while attachment stays under the flag.
    View root = inflater.inflate(R.layout.adapter_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order carrier, customer, scheduled date, number. id always holds
    // the one last tried, so the error names the first absent view.
    missingId: {
      id = R.id.txt_carrier;
      TextView txtCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrier == null) {
        break missingId;
      }

      id = R.id.txt_customer;
      TextView txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      id = R.id.txt_date_scheduled;
      TextView txtDateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtDateScheduled == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      return new AdapterShipBinding((ConstraintLayout) rootView, txtCarrier, txtCustomer,
          txtDateScheduled, txtNumber);
    }
    // getResourceName gives the full resource name for the id, so the message shows the layout's
    // id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
