/*
 * Binds the tracking_item_date layout, whose root is itself an FbDatePicker, so there are no child
 * lookups. bind checks the view for null and casts it, which makes rootView and txtTrackingData
 * the same object.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbDatePicker;

public final class TrackingItemDateBinding implements ViewBinding {
  @NonNull
  private final FbDatePicker rootView;

  /**
   * Same object as rootView, so getRoot and this field return one date picker.
   */
  @NonNull
  public final FbDatePicker txtTrackingData;

  private TrackingItemDateBinding(@NonNull FbDatePicker rootView,
      @NonNull FbDatePicker txtTrackingData) {
    this.rootView = rootView;
    this.txtTrackingData = txtTrackingData;
  }

  @Override
  @NonNull
  public FbDatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tracking_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingItemDateBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null view would yield a binding whose fields
    // are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The date picker is the root itself, so this cast throws ClassCastException for any other
    // view type.
    FbDatePicker txtTrackingData = (FbDatePicker) rootView;

    return new TrackingItemDateBinding((FbDatePicker) rootView, txtTrackingData);
  }
}
