/*
 * Binds a main menu item layout with a FrameLayout root to five views: an ImageButton, two
 * ImageViews, a TextView and a nested FrameLayout. Every path to an instance goes through bind.
 * Bind looks the views up below the root in declaration order and stops at the first missing one,
 * so all five fields are set whenever a binding exists.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

/**
 * Provides direct access to all the views for a main menu item.
 */
public final class AdapterMainMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnVisibility;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView txtMenu;

  /**
   * Refers to a FrameLayout inside the root, found by R.id.view_edit; it is a different view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final FrameLayout viewEdit;

  private AdapterMainMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnVisibility, @NonNull ImageView imgHandle, @NonNull ImageView imgMenu,
      @NonNull TextView txtMenu, @NonNull FrameLayout viewEdit) {
    this.rootView = rootView;
    this.btnVisibility = btnVisibility;
    this.imgHandle = imgHandle;
    this.imgMenu = imgMenu;
    this.txtMenu = txtMenu;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates R.layout.adapter_main_menu_item; the parent, when given, only supplies
    // layout parameters at this step.
    View root = inflater.inflate(R.layout.adapter_main_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainMenuItemBinding bind(@NonNull View rootView) {
    // Reassigned before each of the five lookups, so after a break its value is the id of the view
    // that could not be found.
    int id;
    missingId: {
      id = R.id.btnVisibility;
      ImageButton btnVisibility = ViewBindings.findChildViewById(rootView, id);
      if (btnVisibility == null) {
        break missingId;
      }

      id = R.id.imgHandle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.txtMenu;
      TextView txtMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMenu == null) {
        break missingId;
      }

      id = R.id.view_edit;
      FrameLayout viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views. The root is cast to
      // FrameLayout, so a root of any other class throws ClassCastException here.
      return new AdapterMainMenuItemBinding((FrameLayout) rootView, btnVisibility, imgHandle,
          imgMenu, txtMenu, viewEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
