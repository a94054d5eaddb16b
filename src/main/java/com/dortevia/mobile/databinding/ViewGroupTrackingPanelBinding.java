/*
 * Gives typed, non-null access to the views of the view_group_tracking_panel layout. Either
 * inflate overload creates the layout and passes its root to bind, which looks up ten required
 * descendants by id and hands them, with the root, to the private constructor. Callers that
 * already hold an inflated view can call bind directly. Each reference is resolved once and stored
 * in a final field. If any one of the views is absent, bind throws, so a caller never gets a
 * partly filled binding.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.google.android.material.button.MaterialButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ViewGroupTrackingPanelBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is reached through getRoot, which returns
   * the concrete ConstraintLayout type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnManageSerialNumbers;

  @NonNull
  public final LinearLayout groupTrackingItemLayout;

  @NonNull
  public final ExpandableLayout layoutSelectedSerialNums;

  @NonNull
  public final TextView lblSelectedSerialNums;

  @NonNull
  public final TextView selectedAmount;

  @NonNull
  public final AppCompatImageView selectedGroupTracking;

  @NonNull
  public final RecyclerView selectedSerialNums;

  @NonNull
  public final ImageView selectedSerialNumsChevron;

  @NonNull
  public final ConstraintLayout serialNumberSelectionContainer;

  @NonNull
  public final LinearLayout trackingGroupList;

  private ViewGroupTrackingPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnManageSerialNumbers,
      @NonNull LinearLayout groupTrackingItemLayout,
      @NonNull ExpandableLayout layoutSelectedSerialNums,
      @NonNull TextView lblSelectedSerialNums, @NonNull TextView selectedAmount,
      @NonNull AppCompatImageView selectedGroupTracking, @NonNull RecyclerView selectedSerialNums,
      @NonNull ImageView selectedSerialNumsChevron,
      @NonNull ConstraintLayout serialNumberSelectionContainer,
      @NonNull LinearLayout trackingGroupList) {
    this.rootView = rootView;
    this.btnManageSerialNumbers = btnManageSerialNumbers;
    this.groupTrackingItemLayout = groupTrackingItemLayout;
    this.layoutSelectedSerialNums = layoutSelectedSerialNums;
    this.lblSelectedSerialNums = lblSelectedSerialNums;
    this.selectedAmount = selectedAmount;
    this.selectedGroupTracking = selectedGroupTracking;
    this.selectedSerialNums = selectedSerialNums;
    this.selectedSerialNumsChevron = selectedSerialNumsChevron;
    this.serialNumberSelectionContainer = serialNumberSelectionContainer;
    this.trackingGroupList = trackingGroupList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupTrackingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams,
    // so the root carries none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupTrackingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams suited to that
    // parent. Passing false stops the inflater from attaching, and attaching is done below
    // instead.
    View root = inflater.inflate(R.layout.view_group_tracking_panel, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupTrackingPanelBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // Lookups run in this fixed order. When several views are missing, the exception names the
    // first one in the sequence, e.g. btnManageSerialNumbers is reported before
    // group_tracking_item_layout.
    missingId: {
      id = R.id.btnManageSerialNumbers;
      MaterialButton btnManageSerialNumbers = ViewBindings.findChildViewById(rootView, id);
      if (btnManageSerialNumbers == null) {
        break missingId;
      }

      // snake_case layout ids map to camelCase fields: group_tracking_item_layout becomes
      // groupTrackingItemLayout.
      id = R.id.group_tracking_item_layout;
      LinearLayout groupTrackingItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupTrackingItemLayout == null) {
        break missingId;
      }

      id = R.id.layout_selected_serial_nums;
      ExpandableLayout layoutSelectedSerialNums = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedSerialNums == null) {
        break missingId;
      }

      id = R.id.lbl_selected_serial_nums;
      TextView lblSelectedSerialNums = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectedSerialNums == null) {
        break missingId;
      }

      id = R.id.selectedAmount;
      TextView selectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectedAmount == null) {
        break missingId;
      }

      id = R.id.selectedGroupTracking;
      AppCompatImageView selectedGroupTracking = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroupTracking == null) {
        break missingId;
      }

      id = R.id.selected_serial_nums;
      RecyclerView selectedSerialNums = ViewBindings.findChildViewById(rootView, id);
      if (selectedSerialNums == null) {
        break missingId;
      }

      id = R.id.selected_serial_nums_chevron;
      ImageView selectedSerialNumsChevron = ViewBindings.findChildViewById(rootView, id);
      if (selectedSerialNumsChevron == null) {
        break missingId;
      }

      id = R.id.serial_number_selection_container;
      ConstraintLayout serialNumberSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberSelectionContainer == null) {
        break missingId;
      }

      id = R.id.trackingGroupList;
      LinearLayout trackingGroupList = ViewBindings.findChildViewById(rootView, id);
      if (trackingGroupList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Binding any other view type
      // throws ClassCastException, and it does so only after all ten lookups have succeeded.
      return new ViewGroupTrackingPanelBinding((ConstraintLayout) rootView,
          btnManageSerialNumbers, groupTrackingItemLayout, layoutSelectedSerialNums,
          lblSelectedSerialNums, selectedAmount, selectedGroupTracking, selectedSerialNums,
          selectedSerialNumsChevron, serialNumberSelectionContainer, trackingGroupList);
    }
    // This line is reached only through a break, because the block's only normal exit is the
    // return above. The int id is turned into a full resource name of the form package:id/entry so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
