/*
 * Binds the adapter_order_item_blank layout, whose only required child is one text view, so a
 * caller can reach that view and the ConstraintLayout root without its own lookups. Both inflate
 * overloads end in bind, which either returns a fully populated instance or throws.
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

public final class AdapterOrderItemBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtPaymentInfo;

  private AdapterOrderItemBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtPaymentInfo) {
    this.rootView = rootView;
    this.txtPaymentInfo = txtPaymentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderItemBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the layout's own top view; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_order_item_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderItemBlankBinding bind(@NonNull View rootView) {
    // With a single required view there is no tracking id or labeled block; the resource id is
    // named directly in the exception.
    TextView txtPaymentInfo = ViewBindings.findChildViewById(rootView, R.id.txtPaymentInfo);
    if (txtPaymentInfo == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.txtPaymentInfo)));
    }

    // The cast requires the given root to be a ConstraintLayout.
    return new AdapterOrderItemBlankBinding((ConstraintLayout) rootView, txtPaymentInfo);
  }
}
