/*
 * Binds the adapter_part_detail_item layout: a LinearLayout root containing a nested LinearLayout
 * and three text views. Callers inflate through either overload or call bind on an existing view;
 * bind resolves the four children in order and throws, naming the first absent one, before any
 * instance is built.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterPartDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container found by id below the root; it is a separate view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout labelLinearLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtValue;

  private AdapterPartDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout labelLinearLayout, @NonNull TextView txtDescription,
      @NonNull TextView txtNum, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.labelLinearLayout = labelLinearLayout;
    this.txtDescription = txtDescription;
    this.txtNum = txtNum;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPartDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates on its own with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPartDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the layout's own top view; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_part_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPartDetailItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Example: if only txt_value is absent, the first three lookups succeed, id is set to
    // R.id.txt_value in the last step and the break fires, so the message names txt_value, whose
    // spelling differs from the field txtValue.
    missingId: {
      id = R.id.labelLinearLayout;
      LinearLayout labelLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLinearLayout == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a LinearLayout for this cast.
      return new AdapterPartDetailItemBinding((LinearLayout) rootView, labelLinearLayout,
          txtDescription, txtNum, txtValue);
    }
    // Runs only after a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
