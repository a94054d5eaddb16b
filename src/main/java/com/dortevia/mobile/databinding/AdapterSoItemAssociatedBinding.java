/*
 * Holds typed references to the nine child views of the row layout adapter_so_item_associated, so
 * code that fills the row sets them directly instead of searching the view tree each time. Both
 * inflate methods create the view and end in bind, and bind can also take a row that is already
 * inflated. bind resolves every child once in a fixed order and either returns a complete holder
 * or throws, so no instance ever has an unset field.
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
import com.dortevia.mobile.ui.FbImageView;
import com.dortevia.mobile.ui.FbView;

public final class AdapterSoItemAssociatedBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are invisible ConstraintLayout helpers positioned from the views they reference; they
   * are exposed like the content views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final FbImageView imgType;

  @NonNull
  public final FbView lblStatus;

  @NonNull
  public final TextView txtLineNum;

  @NonNull
  public final TextView txtProductNum;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final TextView txtUnitPrice;

  /**
   * Private, so every instance comes from bind after each argument has been checked.
   */
  private AdapterSoItemAssociatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierEnd, @NonNull FbImageView imgType,
      @NonNull FbView lblStatus, @NonNull TextView txtLineNum, @NonNull TextView txtProductNum,
      @NonNull TextView txtQuantity, @NonNull TextView txtTotalPrice,
      @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierEnd = barrierEnd;
    this.imgType = imgType;
    this.lblStatus = lblStatus;
    this.txtLineNum = txtLineNum;
    this.txtProductNum = txtProductNum;
    this.txtQuantity = txtQuantity;
    this.txtTotalPrice = txtTotalPrice;
    this.txtUnitPrice = txtUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSoItemAssociatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSoItemAssociatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout params
    // for the root, and attaching is done separately below, so this call returns the row's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_so_item_associated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSoItemAssociatedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming exactly the view that was
    // not found; when several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.imgType;
      FbImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.lblStatus;
      FbView lblStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus == null) {
        break missingId;
      }

      id = R.id.txtLineNum;
      TextView txtLineNum = ViewBindings.findChildViewById(rootView, id);
      if (txtLineNum == null) {
        break missingId;
      }

      id = R.id.txtProductNum;
      TextView txtProductNum = ViewBindings.findChildViewById(rootView, id);
      if (txtProductNum == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtTotalPrice;
      TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtUnitPrice;
      TextView txtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout; another root type
      // would fail here with ClassCastException instead of the message below.
      return new AdapterSoItemAssociatedBinding((ConstraintLayout) rootView, barrier, barrierEnd,
          imgType, lblStatus, txtLineNum, txtProductNum, txtQuantity, txtTotalPrice,
          txtUnitPrice);
    }
    // Only a break reaches this point. Example: with lblStatus absent, barrier, barrierEnd and
    // imgType resolve, id holds R.id.lblStatus, and the message ends with a name of the form
    // package:id/lblStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
