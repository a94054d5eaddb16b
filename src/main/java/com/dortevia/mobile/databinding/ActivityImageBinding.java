/*
 * Wraps the activity_image layout: it finds the two image views under a ConstraintLayout root and
 * holds them as fields. The inflate methods build the view tree and then hand it to bind, which
 * looks up each required view by ID. bind fails with a message naming the first view it can't
 * find.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbImageView;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FbImageView imgPart;

  @NonNull
  public final FbImageView imgPlaceholder;

  /**
   * Only bind calls this constructor, after it has checked that both views exist, so the fields
   * are never null.
   */
  private ActivityImageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FbImageView imgPart, @NonNull final FbImageView imgPlaceholder) {
    this.rootView = rootView;
    this.imgPart = imgPart;
    this.imgPlaceholder = imgPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, and the root is added by hand afterwards. The
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets a missing view break out with id still set to the ID that failed. For
    // example, if imgPart is found but imgPlaceholder is not, the message names imgPlaceholder.
    missingId: {
      id = R.id.imgPart;
      final FbImageView imgPart = rootView.findViewById(id);
      if(imgPart != null) {
        id = R.id.imgPlaceholder;
        final FbImageView imgPlaceholder = rootView.findViewById(id);
        if(imgPlaceholder != null) {
          // The root must really be a ConstraintLayout, or this cast throws instead of the
          // missing-ID error.
          return new ActivityImageBinding((ConstraintLayout) rootView, imgPart, imgPlaceholder);
        }
        break missingId;
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
