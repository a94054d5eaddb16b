/*
 * Binds the order edit layout, a ConstraintLayout root holding a ViewPager and a TabLayout, to two
 * final fields. bind finds both by ID, in that order, and throws naming the first one absent. The
 * binding itself does not connect the tab strip to the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.dortevia.mobile.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOrderEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the androidx ViewPager, not ViewPager2; code that links it to tabOrder must use the
   * API for this class.
   */
  @NonNull
  public final ViewPager pagerOrder;

  @NonNull
  public final TabLayout tabOrder;

  private FragmentOrderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager pagerOrder, @NonNull TabLayout tabOrder) {
    this.rootView = rootView;
    this.pagerOrder = pagerOrder;
    this.tabOrder = tabOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderEditBinding bind(@NonNull View rootView) {
    // After a break this still holds the ID that failed, which the error path below turns into a
    // resource name.
    int id;
    missingId: {
      id = R.id.pagerOrder;
      ViewPager pagerOrder = ViewBindings.findChildViewById(rootView, id);
      if (pagerOrder == null) {
        break missingId;
      }

      id = R.id.tabOrder;
      TabLayout tabOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabOrder == null) {
        break missingId;
      }

      // Reached only if both views were found. The cast throws if the root is not a
      // ConstraintLayout.
      return new FragmentOrderEditBinding((ConstraintLayout) rootView, pagerOrder, tabOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
