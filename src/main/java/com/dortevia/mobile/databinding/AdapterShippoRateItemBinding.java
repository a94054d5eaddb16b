/*
 * Wraps the adapter_shippo_rate_item layout, whose root is a LinearLayout, in an object holding
 * typed references to its eight named child views. Either inflate overload builds the view tree
 * and passes it to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * looks up every child by ID and returns a binding only if all of them are present; otherwise it
 * throws a NullPointerException naming the first ID it could not find. The fields are final and
 * set once in the private constructor, so a binding always points at the views it was built from.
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

public final class AdapterShippoRateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblBestValue;

  @NonNull
  public final TextView lblCheapest;

  @NonNull
  public final TextView lblFastest;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtRateName;

  @NonNull
  public final LinearLayout viewGroupBar;

  private AdapterShippoRateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblBestValue, @NonNull TextView lblCheapest, @NonNull TextView lblFastest,
      @NonNull TextView txtCost, @NonNull TextView txtDescription, @NonNull TextView txtDuration,
      @NonNull TextView txtRateName, @NonNull LinearLayout viewGroupBar) {
    this.rootView = rootView;
    this.lblBestValue = lblBestValue;
    this.lblCheapest = lblCheapest;
    this.lblFastest = lblFastest;
    this.txtCost = txtCost;
    this.txtDescription = txtDescription;
    this.txtDuration = txtDuration;
    this.txtRateName = txtRateName;
    this.viewGroupBar = viewGroupBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShippoRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShippoRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // returned View is the layout root itself; with true, inflate would return the parent and bind
    // would be handed the wrong view.
    View root = inflater.inflate(R.layout.adapter_shippo_rate_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShippoRateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before searching, so when a break leaves the block, id still
    // names the view that was not found. For example, if both lbl_cheapest and txt_cost are
    // absent, the break at the lbl_cheapest check fires first and id stays R.id.lbl_cheapest, so
    // only that ID is reported.
    missingId: {
      id = R.id.lbl_best_value;
      TextView lblBestValue = ViewBindings.findChildViewById(rootView, id);
      if (lblBestValue == null) {
        break missingId;
      }

      id = R.id.lbl_cheapest;
      TextView lblCheapest = ViewBindings.findChildViewById(rootView, id);
      if (lblCheapest == null) {
        break missingId;
      }

      id = R.id.lbl_fastest;
      TextView lblFastest = ViewBindings.findChildViewById(rootView, id);
      if (lblFastest == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_rate_name;
      TextView txtRateName = ViewBindings.findChildViewById(rootView, id);
      if (txtRateName == null) {
        break missingId;
      }

      id = R.id.view_group_bar;
      LinearLayout viewGroupBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new AdapterShippoRateItemBinding((LinearLayout) rootView, lblBestValue, lblCheapest,
          lblFastest, txtCost, txtDescription, txtDuration, txtRateName, viewGroupBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
