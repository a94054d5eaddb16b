/*
 * Holds the two TextViews of the adapter_receive layout and its ConstraintLayout root in final
 * fields. The inflate overloads inflate the layout detached and call bind, which finds both
 * children by id and throws naming the first one missing.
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

public final class AdapterReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtVendor;

  private AdapterReceiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtNumber,
      @NonNull TextView txtVendor) {
    this.rootView = rootView;
    this.txtNumber = txtNumber;
    this.txtVendor = txtVendor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root for bind; parent still gives
    // it layout params.
    View root = inflater.inflate(R.layout.adapter_receive, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // txtNumber is searched first, so a layout missing both views reports txtNumber.
    missingId: {
      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtVendor;
      TextView txtVendor = ViewBindings.findChildViewById(rootView, id);
      if (txtVendor == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new AdapterReceiveBinding((ConstraintLayout) rootView, txtNumber, txtVendor);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
