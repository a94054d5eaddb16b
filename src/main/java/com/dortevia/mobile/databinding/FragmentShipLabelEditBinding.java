/*
 * Binds the shipping-label edit screen: inflate creates the fragment_ship_label_edit tree, and
 * bind finds twelve required views by id and hands them with the root to the private constructor.
 * Two fields share one component type, one for the from address and one for the to address, and
 * are told apart only by their ids, so swapping those ids in the layout would swap the fields
 * without any error. Callers read all widgets through the final public fields, and nothing is
 * looked up again after bind.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.components.ShippoAddressCardComponent;
import com.leinardi.android.speeddial.SpeedDialView;

public final class FragmentShipLabelEditBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot; the same object bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShippoAddressCardComponent addressComponentFrom;

  @NonNull
  public final ShippoAddressCardComponent addressComponentTo;

  @NonNull
  public final SpeedDialView btnOptions;

  @NonNull
  public final AppCompatButton btnShipmentExtras;

  @NonNull
  public final RecyclerView parcelRecyclerView;

  @NonNull
  public final TextView txtCarrier;

  @NonNull
  public final TextView txtOrderNum;

  @NonNull
  public final FbEditText txtRecipientEmail;

  @NonNull
  public final FbEditText txtRecipientPhone;

  @NonNull
  public final FbEditText txtReference1;

  @NonNull
  public final FbEditText txtReference2;

  @NonNull
  public final TextView txtStatus;

  /**
   * Takes views only from bind, which has already rejected nulls; this constructor only assigns.
   */
  private FragmentShipLabelEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShippoAddressCardComponent addressComponentFrom,
      @NonNull ShippoAddressCardComponent addressComponentTo, @NonNull SpeedDialView btnOptions,
      @NonNull AppCompatButton btnShipmentExtras, @NonNull RecyclerView parcelRecyclerView,
      @NonNull TextView txtCarrier, @NonNull TextView txtOrderNum,
      @NonNull FbEditText txtRecipientEmail, @NonNull FbEditText txtRecipientPhone,
      @NonNull FbEditText txtReference1, @NonNull FbEditText txtReference2,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.addressComponentFrom = addressComponentFrom;
    this.addressComponentTo = addressComponentTo;
    this.btnOptions = btnOptions;
    this.btnShipmentExtras = btnShipmentExtras;
    this.parcelRecyclerView = parcelRecyclerView;
    this.txtCarrier = txtCarrier;
    this.txtOrderNum = txtOrderNum;
    this.txtRecipientEmail = txtRecipientEmail;
    this.txtRecipientPhone = txtRecipientPhone;
    this.txtReference1 = txtReference1;
    this.txtReference2 = txtReference2;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent: the root's layout_* attributes from the XML produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so the layout's own root, not the parent, reaches bind;
    // the parent still lets the inflater build LayoutParams.
    View root = inflater.inflate(R.layout.fragment_ship_label_edit, parent, false);
    // Requires a non-null parent when true; otherwise addView throws after inflation has already
    // happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipLabelEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups run from address_component_from to txt_status, each assigning id first, so a
    // null result breaks out with that id kept. If txt_reference1 is absent, nine views are found,
    // the tenth lookup breaks, and txt_reference2 and txt_status are skipped.
    missingId: {
      id = R.id.address_component_from;
      // Searched among rootView's descendants; the variable type acts as a cast, so an id on a
      // view of another class throws ClassCastException rather than the missing-view error.
      ShippoAddressCardComponent addressComponentFrom = ViewBindings.findChildViewById(rootView, id);
      if (addressComponentFrom == null) {
        break missingId;
      }

      id = R.id.address_component_to;
      // Same component type as the lookup above; only the id separates the two address cards.
      ShippoAddressCardComponent addressComponentTo = ViewBindings.findChildViewById(rootView, id);
      if (addressComponentTo == null) {
        break missingId;
      }

      id = R.id.btn_options;
      SpeedDialView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btn_shipment_extras;
      AppCompatButton btnShipmentExtras = ViewBindings.findChildViewById(rootView, id);
      if (btnShipmentExtras == null) {
        break missingId;
      }

      id = R.id.parcel_recycler_view;
      RecyclerView parcelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parcelRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_carrier;
      TextView txtCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrier == null) {
        break missingId;
      }

      id = R.id.txt_order_num;
      TextView txtOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNum == null) {
        break missingId;
      }

      id = R.id.txt_recipient_email;
      FbEditText txtRecipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipientEmail == null) {
        break missingId;
      }

      id = R.id.txt_recipient_phone;
      FbEditText txtRecipientPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipientPhone == null) {
        break missingId;
      }

      id = R.id.txt_reference1;
      FbEditText txtReference1 = ViewBindings.findChildViewById(rootView, id);
      if (txtReference1 == null) {
        break missingId;
      }

      id = R.id.txt_reference2;
      FbEditText txtReference2 = ViewBindings.findChildViewById(rootView, id);
      if (txtReference2 == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Only reached with all twelve views non-null; the root cast fails with ClassCastException
      // if the top element is not a ConstraintLayout.
      return new FragmentShipLabelEditBinding((ConstraintLayout) rootView, addressComponentFrom,
          addressComponentTo, btnOptions, btnShipmentExtras, parcelRecyclerView, txtCarrier,
          txtOrderNum, txtRecipientEmail, txtRecipientPhone, txtReference1, txtReference2,
          txtStatus);
    }
    // Only a break leads here; the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing any of these ids crashes the inflating caller, naming the
    // first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
