/*
 * Wraps the tracking_item_checkbox layout: a ConstraintLayout root holding an FbCheckBox, an
 * FbImageView and a plain TextView. Callers either inflate the layout or bind an existing view,
 * and inflation always goes through bind. bind resolves the three children by ID in order and
 * throws on the first one that is absent. The field txtInputLayout here is typed TextView, unlike
 * the TextInputLayout of the same name in the count, money, quantity and text bindings.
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
import com.dortevia.mobile.ui.FbCheckBox;
import com.dortevia.mobile.ui.FbImageView;

public final class TrackingItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FbCheckBox checkbox;

  @NonNull
  public final FbImageView txtIcon;

  /**
   * Typed TextView, so code that expects the TextInputLayout held under this name by the sibling
   * bindings cannot take this field.
   */
  @NonNull
  public final TextView txtInputLayout;

  private TrackingItemCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbCheckBox checkbox, @NonNull FbImageView txtIcon, @NonNull TextView txtInputLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.txtIcon = txtIcon;
    this.txtInputLayout = txtInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. Attaching, when requested, is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.tracking_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingItemCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so a missing checkbox is reported before a missing txtIcon
    // or txtInputLayout.
    missingId: {
      id = R.id.checkbox;
      FbCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.txtIcon;
      FbImageView txtIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtIcon == null) {
        break missingId;
      }

      id = R.id.txtInputLayout;
      TextView txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view given to bind is not a
      // ConstraintLayout.
      return new TrackingItemCheckboxBinding((ConstraintLayout) rootView, checkbox, txtIcon,
          txtInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
