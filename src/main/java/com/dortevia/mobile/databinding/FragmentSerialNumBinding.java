/*
 * Binds the serial-number screen from fragment_serial_num: inflate creates the tree, bind looks up
 * five required views by id, and the constructor stores them with the root. Callers use the public
 * fields directly; the binding only holds references and does no lookups after construction.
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
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.components.ScannerComponent;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSerialNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScannerComponent scanner;

  @NonNull
  public final TabLayout serialTabLayout;

  @NonNull
  public final ViewPager serialViewPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FbEditText txtCount;

  /**
   * Private, reached only through bind after all five views were found non-null.
   */
  private FragmentSerialNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScannerComponent scanner, @NonNull TabLayout serialTabLayout,
      @NonNull ViewPager serialViewPager, @NonNull Toolbar toolbar, @NonNull FbEditText txtCount) {
    this.rootView = rootView;
    this.scanner = scanner;
    this.serialTabLayout = serialTabLayout;
    this.serialViewPager = serialViewPager;
    this.toolbar = toolbar;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialNumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, without LayoutParams built from the
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root, not the parent; attaching,
    // if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_serial_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run scanner, serial_tab_layout, serial_view_pager, toolbar, txt_count, and id is set
    // before each, so a break leaves the missing one in id. If only toolbar is absent, the first
    // three succeed and txt_count is never searched.
    missingId: {
      id = R.id.scanner;
      ScannerComponent scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.serial_tab_layout;
      TabLayout serialTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialTabLayout == null) {
        break missingId;
      }

      id = R.id.serial_view_pager;
      ViewPager serialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (serialViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_count;
      FbEditText txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // All five found; the cast requires the top layout element to be a ConstraintLayout.
      return new FragmentSerialNumBinding((ConstraintLayout) rootView, scanner, serialTabLayout,
          serialViewPager, toolbar, txtCount);
    }
    // Reached only through a break; the id is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
