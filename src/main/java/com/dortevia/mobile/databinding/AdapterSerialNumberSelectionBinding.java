/*
 * Binds the serial number selection row layout, exposing its check box and its LinearLayout
 * container as fields. The inflate overloads create the layout and delegate to bind, which
 * resolves each child by id in order and stops at the first one missing.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterSerialNumberSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout serialNumberSelectionContainer;

  private AdapterSerialNumberSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout serialNumberSelectionContainer) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.serialNumberSelectionContainer = serialNumberSelectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSerialNumberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSerialNumberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false, as in the one-argument inflate, the view gets
    // no layout parameters from a parent and is not added anywhere.
    View root = inflater.inflate(R.layout.adapter_serial_number_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSerialNumberSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first missing child: if check_box is absent, the exception names it even
    // when the container is missing too.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.serial_number_selection_container;
      LinearLayout serialNumberSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberSelectionContainer == null) {
        break missingId;
      }

      // Both children were found. The root is cast to ConstraintLayout, which fails if the bound
      // view is of another type.
      return new AdapterSerialNumberSelectionBinding((ConstraintLayout) rootView, checkBox,
          serialNumberSelectionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
