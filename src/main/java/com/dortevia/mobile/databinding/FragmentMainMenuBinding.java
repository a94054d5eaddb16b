/*
 * Wraps the main menu layout: a FrameLayout root holding one required list component, found by ID
 * in bind and exposed as a final field.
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
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;

public final class FragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FbRecyclerViewComponent mainMenuList;

  /**
   * The constructor is private; bind is the only caller and passes a non-null list.
   */
  private FragmentMainMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FbRecyclerViewComponent mainMenuList) {
    this.rootView = rootView;
    this.mainMenuList = mainMenuList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from the parent even though attaching happens only on the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is snake_case while the field is camelCase, so searches or renames must
      // use the ID form.
      id = R.id.main_menu_list;
      FbRecyclerViewComponent mainMenuList = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuList == null) {
        break missingId;
      }

      // This cast requires the layout root to be a FrameLayout.
      return new FragmentMainMenuBinding((FrameLayout) rootView, mainMenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
