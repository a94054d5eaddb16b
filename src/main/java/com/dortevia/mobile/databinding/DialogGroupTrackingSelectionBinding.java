/*
 * Binds the dialog_group_tracking_selection layout, rooted in a ConstraintLayout, to its
 * AppBarLayout, Toolbar, RecyclerView and two footer TextViews. Instances come only from inflate
 * or bind; inflate builds the tree, optionally adds it to a parent, then delegates to bind. bind
 * requires all five children, checked in a fixed order, and throws a NullPointerException carrying
 * the resource name of the first missing one. The view references are final and verified non-null,
 * so code holding a binding can use them without further null checks.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogGroupTrackingSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView footerSelectedLocation;

  @NonNull
  public final TextView footerSelectingItems;

  @NonNull
  public final RecyclerView groupTrackingRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private DialogGroupTrackingSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView footerSelectedLocation,
      @NonNull TextView footerSelectingItems, @NonNull RecyclerView groupTrackingRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.footerSelectedLocation = footerSelectedLocation;
    this.footerSelectingItems = footerSelectingItems;
    this.groupTrackingRecyclerView = groupTrackingRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupTrackingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupTrackingSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument matters: with true, inflate would return the parent instead of the layout
    // root, and bind would receive the parent.
    View root = inflater.inflate(R.layout.dialog_group_tracking_selection, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupTrackingSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives all lookups one exit: any failed lookup jumps past the return to the
    // single throw below, with id already set to the ID that failed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.footer_selected_location;
      TextView footerSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (footerSelectedLocation == null) {
        break missingId;
      }

      id = R.id.footer_selecting_items;
      TextView footerSelectingItems = ViewBindings.findChildViewById(rootView, id);
      if (footerSelectingItems == null) {
        break missingId;
      }

      id = R.id.group_tracking_recycler_view;
      RecyclerView groupTrackingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupTrackingRecyclerView == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by other bindings; each search runs under its own rootView,
      // so the shared ID does not reach across layouts.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new DialogGroupTrackingSelectionBinding((ConstraintLayout) rootView, appBarLayout,
          footerSelectedLocation, footerSelectingItems, groupTrackingRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the number, so a log shows which view ID the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
