/*
 * Binds the component_custom_fields layout, which is inflated straight into a caller's container
 * instead of under a root of its own. That container becomes the binding's root, and layout_main
 * is found beneath it.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class ComponentCustomFieldsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutMain;

  private ComponentCustomFieldsBinding(@NonNull View rootView, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCustomFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is "parent", before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind then receives parent
    // itself, so getRoot() returns the caller's container.
    inflater.inflate(R.layout.component_custom_fields, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentCustomFieldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // There is no cast here: rootView stays a plain View, so bind accepts any container that
      // holds layout_main.
      return new ComponentCustomFieldsBinding(rootView, layoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
