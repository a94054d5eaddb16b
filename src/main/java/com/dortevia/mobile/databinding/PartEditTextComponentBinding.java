/*
 * Wraps the part_edit_text_component layout, whose LinearLayout root holds a single PartEditText
 * exposed as txtPart. Unlike the panel bindings, inflate creates a standalone root and attaches it
 * to a parent only when asked.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.PartEditText;

public final class PartEditTextComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PartEditText txtPart;

  private PartEditTextComponentBinding(@NonNull LinearLayout rootView,
      @NonNull PartEditText txtPart) {
    this.rootView = rootView;
    this.txtPart = txtPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static PartEditTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartEditTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without attaching. Attaching is then done below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.part_edit_text_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartEditTextComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtPart;
      PartEditText txtPart = ViewBindings.findChildViewById(rootView, id);
      if (txtPart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes it
      // throw ClassCastException.
      return new PartEditTextComponentBinding((LinearLayout) rootView, txtPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
