/*
 * Holds the views of the tracking_item_count layout: an icon, a TextInputLayout and an FbEditText
 * named txtTrackingData, all under a ConstraintLayout root. Both inflate methods produce a
 * detached root and hand it to bind. bind resolves the three views by ID in a fixed order and
 * builds the binding only if all are found; otherwise it throws NullPointerException naming the
 * first missing ID. The fields match the money, quantity and text bindings except for the type of
 * the edit text.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.FbImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class TrackingItemCountBinding implements ViewBinding {
  /**
   * ConstraintLayout root returned by getRoot. The three public fields are found under it by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FbImageView txtIcon;

  @NonNull
  public final TextInputLayout txtInputLayout;

  @NonNull
  public final FbEditText txtTrackingData;

  private TrackingItemCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbImageView txtIcon, @NonNull TextInputLayout txtInputLayout,
      @NonNull FbEditText txtTrackingData) {
    this.rootView = rootView;
    this.txtIcon = txtIcon;
    this.txtInputLayout = txtInputLayout;
    this.txtTrackingData = txtTrackingData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without a parent's layout parameters and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tracking_item_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingItemCountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Example: if txtInputLayout is missing, id was last set to R.id.txtInputLayout and the break
    // skips the constructor, so the message carries that name. txtTrackingData is then never
    // looked up.
    missingId: {
      id = R.id.txtIcon;
      FbImageView txtIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtIcon == null) {
        break missingId;
      }

      id = R.id.txtInputLayout;
      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      id = R.id.txtTrackingData;
      FbEditText txtTrackingData = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackingData == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new TrackingItemCountBinding((ConstraintLayout) rootView, txtIcon, txtInputLayout,
          txtTrackingData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
