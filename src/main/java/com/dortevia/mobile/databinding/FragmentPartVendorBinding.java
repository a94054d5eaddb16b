/*
 * Binds the part-vendor layout. inflate loads fragment_part_vendor under a NestedScrollView root,
 * and bind finds its empty-state TextView and the vendorPartList RecyclerView. Both are required:
 * bind checks txtEmpty before the list and throws naming the first one missing.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class FragmentPartVendorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final RecyclerView vendorPartList;

  private FragmentPartVendorBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView txtEmpty, @NonNull RecyclerView vendorPartList) {
    this.rootView = rootView;
    this.txtEmpty = txtEmpty;
    this.vendorPartList = vendorPartList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The parent only lends layout params, and addView does the attaching
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_part_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartVendorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so the code after the block can name whichever view caused the
    // break. If both views are missing, only txtEmpty is named.
    missingId: {
      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.vendorPartList;
      RecyclerView vendorPartList = ViewBindings.findChildViewById(rootView, id);
      if (vendorPartList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentPartVendorBinding((NestedScrollView) rootView, txtEmpty, vendorPartList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
