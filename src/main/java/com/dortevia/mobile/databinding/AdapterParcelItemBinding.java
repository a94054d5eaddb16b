/*
 * Binds the adapter_parcel_item layout, a GridLayout root holding three text views. Both inflate
 * overloads end in bind, which looks the three views up in order and throws a NullPointerException
 * naming the first one absent, so constructed instances hold only non-null views.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterParcelItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as GridLayout.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView lblCarton;

  @NonNull
  public final TextView lblDimensions;

  @NonNull
  public final TextView lblWeight;

  private AdapterParcelItemBinding(@NonNull GridLayout rootView, @NonNull TextView lblCarton,
      @NonNull TextView lblDimensions, @NonNull TextView lblWeight) {
    this.rootView = rootView;
    this.lblCarton = lblCarton;
    this.lblDimensions = lblDimensions;
    this.lblWeight = lblWeight;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterParcelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterParcelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the grid itself; attaching below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_parcel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterParcelItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Example: with lblWeight missing, the first two lookups succeed, id ends as R.id.lblWeight,
    // the break fires and the exception names lblWeight.
    missingId: {
      id = R.id.lblCarton;
      TextView lblCarton = ViewBindings.findChildViewById(rootView, id);
      if (lblCarton == null) {
        break missingId;
      }

      id = R.id.lblDimensions;
      TextView lblDimensions = ViewBindings.findChildViewById(rootView, id);
      if (lblDimensions == null) {
        break missingId;
      }

      id = R.id.lblWeight;
      TextView lblWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblWeight == null) {
        break missingId;
      }

      // The cast targets androidx.gridlayout's GridLayout, not android.widget.GridLayout; a root
      // of the platform class would fail here.
      return new AdapterParcelItemBinding((GridLayout) rootView, lblCarton, lblDimensions,
          lblWeight);
    }
    // Runs only after a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
