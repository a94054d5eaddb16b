/*
 * View binding for activity_module: a ConstraintLayout root holding a fragment container and a
 * ScannerComponent. bind looks up each child in turn and records the id before each lookup, so the
 * first one missing is named in the thrown NullPointerException. The binding object is created
 * only when both children are found, and inflate always goes through bind.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.ScannerComponent;

public final class ActivityModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ScannerComponent fragmentScanner;

  private ActivityModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ScannerComponent fragmentScanner) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentScanner = fragmentScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below instead of inside inflate, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.activity_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing; fragment_container is
      // checked first.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // id is overwritten only after the previous view was found, so a break always leaves the
      // failing id in it.
      id = R.id.fragment_scanner;
      ScannerComponent fragmentScanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScanner == null) {
        break missingId;
      }

      return new ActivityModuleBinding((ConstraintLayout) rootView, fragmentContainer,
          fragmentScanner);
    }
    // getResourceName gives the full package:type/entry name, which makes the error message
    // identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
