/*
 * Binds the fragment_custom_fields_edit layout, a ConstraintLayout root holding one required
 * CustomFieldViewComponent. inflate creates the tree and delegates to bind, which throws an
 * exception naming the id when the component is absent and otherwise wraps the root and the
 * component in an immutable binding.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.CustomFieldViewComponent;

public final class FragmentCustomFieldsEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFieldViewComponent customFieldView;

  private FragmentCustomFieldsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFieldViewComponent customFieldView) {
    this.rootView = rootView;
    this.customFieldView = customFieldView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomFieldsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomFieldsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_fields_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomFieldsEditBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path below can run only when custom_field_view is missing,
    // so id always names that view there.
    missingId: {
      id = R.id.custom_field_view;
      CustomFieldViewComponent customFieldView = ViewBindings.findChildViewById(rootView, id);
      if (customFieldView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentCustomFieldsEditBinding((ConstraintLayout) rootView, customFieldView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
