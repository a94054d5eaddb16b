/*
 * Binds the uom_spinner_component layout, whose FrameLayout root holds a TextInputLayout and an
 * AutoCompleteTextView. Both inflate overloads inflate the layout detached and end in bind. bind
 * looks up the two views by ID and returns a binding only when both are found, so neither field is
 * ever null.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.google.android.material.textfield.TextInputLayout;

public final class UomSpinnerComponentBinding implements ViewBinding {
  /**
   * Root FrameLayout returned by getRoot. layoutUom and txtSpinnerUom are found under it by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout layoutUom;

  @NonNull
  public final AutoCompleteTextView txtSpinnerUom;

  private UomSpinnerComponentBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout layoutUom, @NonNull AutoCompleteTextView txtSpinnerUom) {
    this.rootView = rootView;
    this.layoutUom = layoutUom;
    this.txtSpinnerUom = txtSpinnerUom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UomSpinnerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UomSpinnerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, reaches bind. Attaching,
    // when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.uom_spinner_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UomSpinnerComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // layoutUom is looked up before txtSpinnerUom, so with both missing the error names layoutUom.
    missingId: {
      id = R.id.layoutUom;
      TextInputLayout layoutUom = ViewBindings.findChildViewById(rootView, id);
      if (layoutUom == null) {
        break missingId;
      }

      id = R.id.txtSpinnerUom;
      AutoCompleteTextView txtSpinnerUom = ViewBindings.findChildViewById(rootView, id);
      if (txtSpinnerUom == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a view that is not a FrameLayout.
      return new UomSpinnerComponentBinding((FrameLayout) rootView, layoutUom, txtSpinnerUom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
