/*
 * Holds the four TextViews of the adapter_payment layout alongside its ConstraintLayout root.
 * Views are found once in bind, either after one of the inflate overloads creates the layout or on
 * a root the caller already has, and the instance keeps them in final fields so later updates need
 * no further lookups.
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

public final class AdapterPaymentBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; the cast in bind requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtPaymentAmount;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final TextView txtPaymentInfo;

  @NonNull
  public final TextView txtPaymentMethod;

  private AdapterPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtPaymentAmount, @NonNull TextView txtPaymentDate,
      @NonNull TextView txtPaymentInfo, @NonNull TextView txtPaymentMethod) {
    this.rootView = rootView;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtPaymentDate = txtPaymentDate;
    this.txtPaymentInfo = txtPaymentInfo;
    this.txtPaymentMethod = txtPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.adapter_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run amount, date, info, method; with date and method both missing, the thrown
    // message names txtPaymentDate.
    missingId: {
      id = R.id.txtPaymentAmount;
      TextView txtPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentAmount == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
        break missingId;
      }

      id = R.id.txtPaymentInfo;
      TextView txtPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentInfo == null) {
        break missingId;
      }

      id = R.id.txtPaymentMethod;
      TextView txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      return new AdapterPaymentBinding((ConstraintLayout) rootView, txtPaymentAmount, txtPaymentDate,
          txtPaymentInfo, txtPaymentMethod);
    }
    // Converts the stored id to its resource name so the message reads as the view's name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
