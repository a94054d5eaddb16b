/*
 * Binds the fragment_order_item_list_edit layout, rooted in a ConstraintLayout, to a TabLayout, a
 * ViewPager, a ScannerComponent and a Toolbar. inflate builds the tree, optionally adds it to a
 * parent, and delegates to bind. bind checks the four children in a fixed order and throws a
 * NullPointerException naming the first one absent. The TabLayout and ViewPager are looked up
 * independently and nothing here links them, so any pairing is up to the code holding the binding.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.ScannerComponent;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOrderItemListEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout orderItemTabLayout;

  @NonNull
  public final ViewPager orderItemViewPager;

  @NonNull
  public final ScannerComponent scanner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding is only created by bind once all four views are found.
   */
  private FragmentOrderItemListEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout orderItemTabLayout, @NonNull ViewPager orderItemViewPager,
      @NonNull ScannerComponent scanner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.orderItemTabLayout = orderItemTabLayout;
    this.orderItemViewPager = orderItemViewPager;
    this.scanner = scanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderItemListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderItemListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root that bind casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_order_item_list_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderItemListEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id carries the ID being searched, so a break reports exactly that view. For example, with
    // the tab layout present but order_item_view_pager missing, the message names
    // order_item_view_pager and scanner and toolbar are not searched.
    missingId: {
      id = R.id.order_item_tab_layout;
      TabLayout orderItemTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemTabLayout == null) {
        break missingId;
      }

      id = R.id.order_item_view_pager;
      ViewPager orderItemViewPager = ViewBindings.findChildViewById(rootView, id);
      if (orderItemViewPager == null) {
        break missingId;
      }

      id = R.id.scanner;
      ScannerComponent scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentOrderItemListEditBinding((ConstraintLayout) rootView, orderItemTabLayout,
          orderItemViewPager, scanner, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the ID left in id, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
