/*
 * Binds the inflated part-tracking-list layout, whose root is a LinearLayout, to a typed object
 * exposing its FbRecyclerView child. Both inflate overloads inflate the layout without attaching
 * it and add it to the parent only when asked. They then hand the root to bind, which looks up the
 * required child by ID and throws at once if it is absent.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbRecyclerView;

@SuppressWarnings("all")
public final class FragmentLocationPartTrackingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FbRecyclerView partTrackingLocationList;

  private FragmentLocationPartTrackingListBinding(@NonNull LinearLayout rootView,
      @NonNull FbRecyclerView partTrackingLocationList) {
    this.rootView = rootView;
    this.partTrackingLocationList = partTrackingLocationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationPartTrackingListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPartTrackingListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent;
    // attaching happens separately below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_part_tracking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPartTrackingListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to one error path that can name the missing ID,
    // while success returns from inside the block.
    missingId: {
      id = R.id.partTrackingLocationList;
      FbRecyclerView partTrackingLocationList = ViewBindings.findChildViewById(rootView, id);
      if (partTrackingLocationList == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentLocationPartTrackingListBinding((LinearLayout) rootView,
          partTrackingLocationList);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
