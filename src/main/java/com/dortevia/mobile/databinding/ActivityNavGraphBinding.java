/*
 * View binding for activity_nav_graph: a ConstraintLayout root holding a ScannerComponent and the
 * FragmentContainerView that hosts navigation. bind finds the scanner first and then the host,
 * setting id before each lookup so the first child missing is named in a NullPointerException.
 * Only when both are found is the binding built with the root cast to ConstraintLayout. inflate
 * creates the view unattached, attaches it only on request, and always finishes in bind.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.ScannerComponent;

public final class ActivityNavGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScannerComponent fragmentScanner;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityNavGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScannerComponent fragmentScanner, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.fragmentScanner = fragmentScanner;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nav_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavGraphBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // The scanner is checked before the host; if both are missing, only fragment_scanner is
      // reported.
      id = R.id.fragment_scanner;
      ScannerComponent fragmentScanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScanner == null) {
        break missingId;
      }

      // Reached only when the scanner was found, so id now always points at the view that failed.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout in the layout XML, or this cast throws
      // ClassCastException.
      return new ActivityNavGraphBinding((ConstraintLayout) rootView, fragmentScanner,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
