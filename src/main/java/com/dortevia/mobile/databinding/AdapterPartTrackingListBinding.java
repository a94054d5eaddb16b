/*
 * Binds the adapter_part_tracking_list layout, a ConstraintLayout root with two TextViews, to
 * typed final fields. Callers inflate through either overload or pass an existing root to bind;
 * bind resolves both children by id before constructing, and throws naming the first one it cannot
 * find.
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

public final class AdapterPartTrackingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblCommitted;

  @NonNull
  public final TextView lblItem;

  private AdapterPartTrackingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblCommitted, @NonNull TextView lblItem) {
    this.rootView = rootView;
    this.lblCommitted = lblCommitted;
    this.lblItem = lblItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPartTrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPartTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view for bind, while parent,
    // if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.adapter_part_tracking_list, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPartTrackingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // lblCommitted is checked first, so if both views are missing the message names lblCommitted.
    missingId: {
      id = R.id.lblCommitted;
      TextView lblCommitted = ViewBindings.findChildViewById(rootView, id);
      if (lblCommitted == null) {
        break missingId;
      }

      id = R.id.lblItem;
      TextView lblItem = ViewBindings.findChildViewById(rootView, id);
      if (lblItem == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new AdapterPartTrackingListBinding((ConstraintLayout) rootView, lblCommitted, lblItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
