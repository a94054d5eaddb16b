/*
 * Binds a location list item whose root is a RelativeLayout to two TextViews and an
 * AppCompatImageView. Callers either inflate the layout or bind an existing view. Bind checks all
 * three ids in turn and throws a NullPointerException naming the first one that is missing.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

/**
 * Provides direct access to all the views for a location list item.
 */
public final class AdapterLocationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationItem;

  @NonNull
  public final TextView locationNum;

  @NonNull
  public final AppCompatImageView selectedLocation;

  private AdapterLocationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationItem, @NonNull TextView locationNum,
      @NonNull AppCompatImageView selectedLocation) {
    this.rootView = rootView;
    this.locationItem = locationItem;
    this.locationNum = locationNum;
    this.selectedLocation = selectedLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent and no attachment, so the caller must add
   * the root to a container itself.
   */
  @NonNull
  public static AdapterLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_location_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: for a root missing only selectedLocation, bind finds locationItem and locationNum,
   * then sets id to R.id.selectedLocation. That lookup returns null, and the break leads to an
   * exception whose message names selectedLocation.
   */
  @NonNull
  public static AdapterLocationListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locationItem;
      TextView locationItem = ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }

      id = R.id.locationNum;
      TextView locationNum = ViewBindings.findChildViewById(rootView, id);
      if (locationNum == null) {
        break missingId;
      }

      id = R.id.selectedLocation;
      AppCompatImageView selectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocation == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a view of any other type
      // reaches this line and throws ClassCastException.
      return new AdapterLocationListItemBinding((RelativeLayout) rootView, locationItem,
          locationNum, selectedLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
