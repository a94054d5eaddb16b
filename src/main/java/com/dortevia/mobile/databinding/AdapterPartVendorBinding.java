/*
 * Maps the adapter_part_vendor layout onto typed final fields: a LinearLayout root, an inner
 * LinearLayout, one TextView and three LabelComponent views. The inflate overloads inflate the
 * layout without attaching it and then call bind, which finds the five children in a fixed order
 * and builds the instance only if all are present; otherwise it throws with the resource name of
 * the first absent id.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.LabelComponent;

public final class AdapterPartVendorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout looked up by id under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout defaultLabel;

  @NonNull
  public final LabelComponent txtLastCost;

  @NonNull
  public final LabelComponent txtLastDate;

  @NonNull
  public final TextView txtVendor;

  @NonNull
  public final LabelComponent txtVendorNum;

  private AdapterPartVendorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultLabel, @NonNull LabelComponent txtLastCost,
      @NonNull LabelComponent txtLastDate, @NonNull TextView txtVendor,
      @NonNull LabelComponent txtVendorNum) {
    this.rootView = rootView;
    this.defaultLabel = defaultLabel;
    this.txtLastCost = txtLastCost;
    this.txtLastDate = txtLastDate;
    this.txtVendor = txtVendor;
    this.txtVendorNum = txtVendorNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPartVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPartVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflate returns the layout's root rather than parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.adapter_part_vendor, parent, false);
    // Attaching needs a non-null parent; inflate(inflater) never reaches this with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPartVendorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.defaultLabel;
      LinearLayout defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = R.id.txtLastCost;
      // The found view is cast at this assignment, so a view with this id that is not a
      // LabelComponent fails with a ClassCastException rather than breaking out.
      LabelComponent txtLastCost = ViewBindings.findChildViewById(rootView, id);
      if (txtLastCost == null) {
        break missingId;
      }

      id = R.id.txtLastDate;
      LabelComponent txtLastDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastDate == null) {
        break missingId;
      }

      id = R.id.txtVendor;
      TextView txtVendor = ViewBindings.findChildViewById(rootView, id);
      if (txtVendor == null) {
        break missingId;
      }

      id = R.id.txtVendorNum;
      LabelComponent txtVendorNum = ViewBindings.findChildViewById(rootView, id);
      if (txtVendorNum == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new AdapterPartVendorBinding((LinearLayout) rootView, defaultLabel, txtLastCost,
          txtLastDate, txtVendor, txtVendorNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
