/*
 * Binds the fragment_tracking layout, a RelativeLayout, to its single TrackingEditPanel child.
 * inflate creates the views and passes the root to bind, which finds the panel by id and either
 * wraps both in a binding or throws NullPointerException naming the id.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.TrackingEditPanel;

public final class FragmentTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TrackingEditPanel pnlTracking;

  private FragmentTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull TrackingEditPanel pnlTracking) {
    this.rootView = rootView;
    this.pnlTracking = pnlTracking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the RelativeLayout itself. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one lookup, a break can only mean the panel is absent, so the message always names
    // pnlTracking.
    missingId: {
      id = R.id.pnlTracking;
      TrackingEditPanel pnlTracking = ViewBindings.findChildViewById(rootView, id);
      if (pnlTracking == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentTrackingBinding((RelativeLayout) rootView, pnlTracking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
