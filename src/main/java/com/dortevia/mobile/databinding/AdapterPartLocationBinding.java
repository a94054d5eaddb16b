/*
 * Binds the adapter_part_location layout: a Material ChipGroup, a chevron image and four text
 * views under a RelativeLayout root. Either inflate overload ends in bind, which can also wrap an
 * existing view; it resolves the six children in a fixed order and throws a NullPointerException
 * that names the first absent one. Only a complete lookup reaches the private constructor, so
 * instances never carry a null field.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.google.android.material.chip.ChipGroup;

public final class AdapterPartLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only locates this group; it adds or removes no chips.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final TextView lblTracking;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPartName;

  @NonNull
  public final TextView txtQty;

  private AdapterPartLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ImageView imgChevron, @NonNull TextView lblTracking,
      @NonNull TextView txtDescription, @NonNull TextView txtPartName, @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.imgChevron = imgChevron;
    this.lblTracking = lblTracking;
    this.txtDescription = txtDescription;
    this.txtPartName = txtPartName;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPartLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is not placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPartLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so root stays the RelativeLayout itself; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_part_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPartLocationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Example: if chipGroup is missing, the first lookup breaks with id equal to R.id.chipGroup,
    // so the message names it even when some text views are absent too.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.imgChevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.lblTracking;
      TextView lblTracking = ViewBindings.findChildViewById(rootView, id);
      if (lblTracking == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtPartName;
      TextView txtPartName = ViewBindings.findChildViewById(rootView, id);
      if (txtPartName == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new AdapterPartLocationBinding((RelativeLayout) rootView, chipGroup, imgChevron,
          lblTracking, txtDescription, txtPartName, txtQty);
    }
    // Runs only after a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
