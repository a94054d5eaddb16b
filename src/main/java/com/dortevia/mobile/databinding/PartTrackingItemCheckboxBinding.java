/*
 * Binds the part_tracking_item_checkbox layout, a RelativeLayout root holding a Material checkbox
 * plus title and description text views. Callers inflate it either detached or into a parent, and
 * bind then checks the three children in order, failing on the first one that is missing.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class PartTrackingItemCheckboxBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so that getRoot can return the concrete layout type and callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private PartTrackingItemCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, giving a detached root that has no container
   * layout params.
   */
  @NonNull
  public static PartTrackingItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTrackingItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params still come from parent when one is given;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.part_tracking_item_checkbox, parent, false);
    // Adds the view only once, after inflation. Passing true together with a null parent makes
    // this call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTrackingItemCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // If title is missing but checkbox and description exist, id still holds R.id.title when the
    // break happens, so the message names title.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new PartTrackingItemCheckboxBinding((RelativeLayout) rootView, checkbox, description,
          title);
    }
    // getResourceName itself throws if the id cannot be resolved, so the message is only built for
    // ids the resources know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
