/*
 * Holds one reference to each required view of the add-serial-number dialog layout, including the
 * root itself exposed a second time as parentLayout. Both inflate methods hand the inflated root
 * to bind. bind finds the children in a fixed order and returns an instance only when every one is
 * found. If a view is absent, bind throws with that view's resource name. Because lookups stop at
 * the first gap, only one missing id is ever reported per call.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogAddSerialNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView footerCount;

  @NonNull
  public final TextView footerSerials;

  /**
   * Same object as the root, not a child: bind fills it by casting rootView, so getRoot() and this
   * field refer to one view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LinearLayout serialInput;

  @NonNull
  public final RecyclerView serialRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so a view of any class with this id satisfies the binding.
   */
  @NonNull
  public final View viewDivider;

  private DialogAddSerialNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout footer,
      @NonNull TextView footerCount, @NonNull TextView footerSerials,
      @NonNull ConstraintLayout parentLayout, @NonNull LinearLayout serialInput,
      @NonNull RecyclerView serialRecyclerView, @NonNull Toolbar toolbar,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.footer = footer;
    this.footerCount = footerCount;
    this.footerSerials = footerSerials;
    this.parentLayout = parentLayout;
    this.serialInput = serialInput;
    this.serialRecyclerView = serialRecyclerView;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the check below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_add_serial_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSerialNumberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_count;
      TextView footerCount = ViewBindings.findChildViewById(rootView, id);
      if (footerCount == null) {
        break missingId;
      }

      id = R.id.footer_serials;
      TextView footerSerials = ViewBindings.findChildViewById(rootView, id);
      if (footerSerials == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is reused as parentLayout, so this step can
      // never break out.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.serial_input;
      LinearLayout serialInput = ViewBindings.findChildViewById(rootView, id);
      if (serialInput == null) {
        break missingId;
      }

      id = R.id.serial_recycler_view;
      RecyclerView serialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serialRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups above succeeded.
      return new DialogAddSerialNumberBinding((ConstraintLayout) rootView, appBarLayout, footer,
          footerCount, footerSerials, parentLayout, serialInput, serialRecyclerView, toolbar,
          viewDivider);
    }
    // With both footer_count and toolbar absent, the search stops at footer_count, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
