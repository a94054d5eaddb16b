/*
 * Binds the component_collapsable_header layout, a LinearLayout holding an expand toggle image and
 * a label text. Either inflate overload produces the view and passes it to bind. bind looks up
 * both children and throws if one is missing.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class ComponentCollapsableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnToggleExpand;

  @NonNull
  public final TextView txtLabel;

  private ComponentCollapsableHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnToggleExpand, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.btnToggleExpand = btnToggleExpand;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCollapsableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCollapsableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.component_collapsable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCollapsableHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnToggleExpand is checked first, so if both views are absent the error names
      // btnToggleExpand.
      id = R.id.btnToggleExpand;
      ImageView btnToggleExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleExpand == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException.
      return new ComponentCollapsableHeaderBinding((LinearLayout) rootView, btnToggleExpand,
          txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
