/*
 * Binds the adapter_pack_item layout, exposing a handle image, a separator view and four text
 * views under a ConstraintLayout root. Both inflate overloads lead into bind, which resolves the
 * six children in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. An instance is built only when every child is present, so its public fields are never
 * null.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterPackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHandle;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View imgSeparator;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtWeight;

  private AdapterPackItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHandle,
      @NonNull View imgSeparator, @NonNull TextView txtDescription, @NonNull TextView txtNumber,
      @NonNull TextView txtQuantity, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.imgHandle = imgHandle;
    this.imgSeparator = imgSeparator;
    this.txtDescription = txtDescription;
    this.txtNumber = txtNumber;
    this.txtQuantity = txtQuantity;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so root stays the layout's own top view; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_pack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPackItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Example: if imgHandle is absent, the very first lookup breaks with id equal to
    // R.id.imgHandle, and none of the other five views are searched.
    missingId: {
      id = R.id.imgHandle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      // The layout id is img_separator while the field is imgSeparator; renaming the id in the
      // layout means changing this reference too.
      id = R.id.img_separator;
      View imgSeparator = ViewBindings.findChildViewById(rootView, id);
      if (imgSeparator == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new AdapterPackItemBinding((ConstraintLayout) rootView, imgHandle, imgSeparator,
          txtDescription, txtNumber, txtQuantity, txtWeight);
    }
    // Runs only after a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
