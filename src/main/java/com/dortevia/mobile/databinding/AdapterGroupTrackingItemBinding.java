/*
 * Wraps a tracking-group item layout whose root is a ConstraintLayout and holds typed references
 * to four views found below that root. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * each view up by id and builds the instance through the private constructor. The lookup stops at
 * the first absent id and throws a NullPointerException naming it, so any binding that is returned
 * has every field non-null.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

/**
 * Provides direct access to all the views for a tracking group item.
 */
public final class AdapterGroupTrackingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView available;

  @NonNull
  public final LinearLayout groupTrackingItemLayout;

  @NonNull
  public final AppCompatImageView selectedGroupTracking;

  @NonNull
  public final LinearLayout trackingGroupList;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view.
   */
  private AdapterGroupTrackingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView available, @NonNull LinearLayout groupTrackingItemLayout,
      @NonNull AppCompatImageView selectedGroupTracking, @NonNull LinearLayout trackingGroupList) {
    this.rootView = rootView;
    this.available = available;
    this.groupTrackingItemLayout = groupTrackingItemLayout;
    this.selectedGroupTracking = selectedGroupTracking;
    this.trackingGroupList = trackingGroupList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupTrackingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent only so the inflater can derive layout parameters, and always passes false
   * for attaching. Inflating with attach set to true would return the parent instead of the item's
   * root, and bind would then search the wrong view.
   */
  @NonNull
  public static AdapterGroupTrackingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_tracking_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupTrackingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.group_tracking_item_layout;
      LinearLayout groupTrackingItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupTrackingItemLayout == null) {
        break missingId;
      }

      id = R.id.selectedGroupTracking;
      AppCompatImageView selectedGroupTracking = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroupTracking == null) {
        break missingId;
      }

      id = R.id.trackingGroupList;
      LinearLayout trackingGroupList = ViewBindings.findChildViewById(rootView, id);
      if (trackingGroupList == null) {
        break missingId;
      }

      return new AdapterGroupTrackingItemBinding((ConstraintLayout) rootView, available,
          groupTrackingItemLayout, selectedGroupTracking, trackingGroupList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
