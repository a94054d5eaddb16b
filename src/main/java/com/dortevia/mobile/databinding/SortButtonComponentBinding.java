/*
 * Binds the sort_button_component layout: an ImageView and a TextView looked up among the root's
 * descendants, plus the root LinearLayout itself, exposed again as linLayoutButton. bind can be
 * reached through inflate or by SortComponentBinding on each nested column. It throws a
 * NullPointerException naming imgSort or txtColumn when either is missing.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class SortButtonComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSort;

  /**
   * Same object as rootView, so getRoot() and linLayoutButton always refer to one view.
   */
  @NonNull
  public final LinearLayout linLayoutButton;

  @NonNull
  public final TextView txtColumn;

  private SortButtonComponentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSort,
      @NonNull LinearLayout linLayoutButton, @NonNull TextView txtColumn) {
    this.rootView = rootView;
    this.imgSort = imgSort;
    this.linLayoutButton = linLayoutButton;
    this.txtColumn = txtColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortButtonComponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // imgSort is checked first, so when both children are missing the error names imgSort.
      id = R.id.imgSort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because it is the root, which the child search never
      // matches; a non-LinearLayout root throws ClassCastException here, between the two lookups.
      LinearLayout linLayoutButton = (LinearLayout) rootView;

      id = R.id.txtColumn;
      TextView txtColumn = ViewBindings.findChildViewById(rootView, id);
      if (txtColumn == null) {
        break missingId;
      }

      return new SortButtonComponentBinding((LinearLayout) rootView, imgSort, linLayoutButton,
          txtColumn);
    }
    // Names whichever of the two IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
