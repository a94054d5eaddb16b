/*
 * Binds a location layout with a RelativeLayout root to five views, one ImageView and four
 * TextViews. The inflate overloads build the view tree from R.layout.adapter_location and pass its
 * root to bind. Bind resolves the ids in a fixed order (imgChevron, txtDescription,
 * txtLocationGroup, txtName, txtNumber) and either constructs the binding or throws on the first
 * id it cannot find.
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

/**
 * Provides direct access to all the views for a location layout.
 */
public final class AdapterLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLocationGroup;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, which is why it
   * stays private.
   */
  private AdapterLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgChevron,
      @NonNull TextView txtDescription, @NonNull TextView txtLocationGroup,
      @NonNull TextView txtName, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.imgChevron = imgChevron;
    this.txtDescription = txtDescription;
    this.txtLocationGroup = txtLocationGroup;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent gives the root LayoutParams generated by that
    // parent without attaching it. It also keeps the returned View as the RelativeLayout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.adapter_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgChevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtLocationGroup;
      TextView txtLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationGroup == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Last of five lookups: reaching it means the four earlier ids were all found, and a null
      // here reports txtNumber.
      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      return new AdapterLocationBinding((RelativeLayout) rootView, imgChevron, txtDescription,
          txtLocationGroup, txtName, txtNumber);
    }
    // Resolves the failing id to its resource name only on the error path, so a successful bind
    // does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
