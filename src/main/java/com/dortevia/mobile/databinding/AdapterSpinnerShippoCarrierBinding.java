/*
 * Binds a row layout with a carrier image and two text views, txtAccountName and txtCarrierName,
 * under a ConstraintLayout root. inflate creates the layout and delegates to bind, which looks up
 * the three children in a fixed order. It constructs the binding only when all three are found.
 * The resulting object just holds the root and the three references for callers to populate.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterSpinnerShippoCarrierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCarrier;

  @NonNull
  public final TextView txtAccountName;

  @NonNull
  public final TextView txtCarrierName;

  private AdapterSpinnerShippoCarrierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCarrier, @NonNull TextView txtAccountName,
      @NonNull TextView txtCarrierName) {
    this.rootView = rootView;
    this.imgCarrier = imgCarrier;
    this.txtAccountName = txtAccountName;
    this.txtCarrierName = txtCarrierName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpinnerShippoCarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpinnerShippoCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens through addView only when requested,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_spinner_shippo_carrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpinnerShippoCarrierBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it identifies the view that
    // failed. For example, with imgCarrier found but txtAccountName absent, the exception names
    // txtAccountName and txtCarrierName is never looked up.
    int id;
    missingId: {
      id = R.id.imgCarrier;
      ImageView imgCarrier = ViewBindings.findChildViewById(rootView, id);
      if (imgCarrier == null) {
        break missingId;
      }

      id = R.id.txtAccountName;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txtCarrierName;
      TextView txtCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrierName == null) {
        break missingId;
      }

      return new AdapterSpinnerShippoCarrierBinding((ConstraintLayout) rootView, imgCarrier,
          txtAccountName, txtCarrierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
