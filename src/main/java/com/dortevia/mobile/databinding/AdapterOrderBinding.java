/*
 * Holds direct references to the views of the adapter_order layout so callers can fill an order
 * row without repeated view lookups. A caller can inflate the layout through either inflate
 * overload, and both end in bind, or it can pass an already inflated view straight to bind. bind
 * resolves the barrier and five text views in a fixed order and stops at the first one it cannot
 * find, throwing with that view's resource name. Only when all six are found does it call the
 * private constructor, so every public field of an instance is non-null.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterOrderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierDescription;

  @NonNull
  public final TextView txtDateScheduled;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTotalPrice;

  private AdapterOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDescription, @NonNull TextView txtDateScheduled,
      @NonNull TextView txtName, @NonNull TextView txtNumber, @NonNull TextView txtStatus,
      @NonNull TextView txtTotalPrice) {
    this.rootView = rootView;
    this.barrierDescription = barrierDescription;
    this.txtDateScheduled = txtDateScheduled;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtStatus = txtStatus;
    this.txtTotalPrice = txtTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated on its own and is not added to any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than the parent; attaching is done explicitly below, and bind therefore always receives the
    // row root.
    View root = inflater.inflate(R.layout.adapter_order, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this block with
    // id still naming that view. Example: if txtDateScheduled is absent, the barrier is found, id
    // becomes R.id.txtDateScheduled, and the break skips the remaining four lookups, so the
    // exception names txtDateScheduled.
    missingId: {
      id = R.id.barrierDescription;
      Barrier barrierDescription = ViewBindings.findChildViewById(rootView, id);
      if (barrierDescription == null) {
        break missingId;
      }

      id = R.id.txtDateScheduled;
      TextView txtDateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtDateScheduled == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTotalPrice;
      TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails with ClassCastException if the
      // given root is not a ConstraintLayout.
      return new AdapterOrderBinding((ConstraintLayout) rootView, barrierDescription,
          txtDateScheduled, txtName, txtNumber, txtStatus, txtTotalPrice);
    }
    // Runs only after a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
