/*
 * Binds the text_view_to_list_component layout, whose FrameLayout root holds a TextInputLayout and
 * an FbEditText, into final fields. Both inflate overloads inflate the layout detached and finish
 * in bind, which returns a binding only after both child views are found.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextViewToListComponentBinding implements ViewBinding {
  /**
   * Root FrameLayout returned by getRoot. The two public fields are views found under it by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout layoutTxtValue;

  @NonNull
  public final FbEditText txtValue;

  private TextViewToListComponentBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout layoutTxtValue, @NonNull FbEditText txtValue) {
    this.rootView = rootView;
    this.layoutTxtValue = layoutTxtValue;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewToListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewToListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root and not parent. It is added to
    // parent only when asked, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.text_view_to_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewToListComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // layoutTxtValue is looked up first, so when both views are absent the error names
    // layoutTxtValue.
    missingId: {
      id = R.id.layoutTxtValue;
      TextInputLayout layoutTxtValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtValue == null) {
        break missingId;
      }

      id = R.id.txtValue;
      FbEditText txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // FrameLayout.
      return new TextViewToListComponentBinding((FrameLayout) rootView, layoutTxtValue, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
