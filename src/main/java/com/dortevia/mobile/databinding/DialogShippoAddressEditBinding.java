/*
 * Binds the address-edit dialog layout, a LinearLayout root holding an address panel and a
 * toolbar, to typed fields. Both inflate overloads hand their root to bind, which looks up the
 * panel and then the toolbar by id and throws an exception naming the first one that is absent.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.OrderAddressPanel;

public final class DialogShippoAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderAddressPanel pnlAddress;

  @NonNull
  public final Toolbar toolbar;

  private DialogShippoAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull OrderAddressPanel pnlAddress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pnlAddress = pnlAddress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippoAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippoAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the returned view
    // is the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_shippo_address_edit, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippoAddressEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id naming that view, so a missing pnlAddress is
    // reported even if toolbar is missing as well.
    missingId: {
      id = R.id.pnlAddress;
      OrderAddressPanel pnlAddress = ViewBindings.findChildViewById(rootView, id);
      if (pnlAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new DialogShippoAddressEditBinding((LinearLayout) rootView, pnlAddress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
