/*
 * Collects the twelve views of the adapter_pick_item layout under its ConstraintLayout root: three
 * Barriers, one Group, an ImageView and seven TextViews. Either inflate overload builds the layout
 * detached, optionally adds it to a parent, and calls bind; bind looks up all twelve children by
 * id in field order and builds the instance only when every one is present. Barriers and the Group
 * are looked up like visible views, so each must stay in the layout for bind to succeed.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterPickItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the views it references in the layout;
   * the reference is kept even though such helpers draw nothing.
   */
  @NonNull
  public final Barrier barrierDescription;

  @NonNull
  public final Barrier barrierNote;

  @NonNull
  public final Barrier barrierStatus;

  /**
   * Changing a ConstraintLayout Group's visibility applies it to every view the Group references
   * in the layout, so one call can show or hide those views together.
   */
  @NonNull
  public final Group groupSlotNum;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView lblSlotNum;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtSlotNum;

  private AdapterPickItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDescription, @NonNull Barrier barrierNote,
      @NonNull Barrier barrierStatus, @NonNull Group groupSlotNum, @NonNull ImageView imgStatus,
      @NonNull TextView lblSlotNum, @NonNull TextView txtDescription, @NonNull TextView txtLocation,
      @NonNull TextView txtNote, @NonNull TextView txtNumber, @NonNull TextView txtQuantity,
      @NonNull TextView txtSlotNum) {
    this.rootView = rootView;
    this.barrierDescription = barrierDescription;
    this.barrierNote = barrierNote;
    this.barrierStatus = barrierStatus;
    this.groupSlotNum = groupSlotNum;
    this.imgStatus = imgStatus;
    this.lblSlotNum = lblSlotNum;
    this.txtDescription = txtDescription;
    this.txtLocation = txtLocation;
    this.txtNote = txtNote;
    this.txtNumber = txtNumber;
    this.txtQuantity = txtQuantity;
    this.txtSlotNum = txtSlotNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.adapter_pick_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPickItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twelve checks run in field order; if groupSlotNum and txtNote are both absent, the break
    // happens at groupSlotNum and the message names it, never reaching later lookups.
    missingId: {
      id = R.id.barrierDescription;
      Barrier barrierDescription = ViewBindings.findChildViewById(rootView, id);
      if (barrierDescription == null) {
        break missingId;
      }

      id = R.id.barrierNote;
      Barrier barrierNote = ViewBindings.findChildViewById(rootView, id);
      if (barrierNote == null) {
        break missingId;
      }

      id = R.id.barrierStatus;
      Barrier barrierStatus = ViewBindings.findChildViewById(rootView, id);
      if (barrierStatus == null) {
        break missingId;
      }

      id = R.id.groupSlotNum;
      // The assignment casts the found view to Group, so a different view type under this id
      // throws a ClassCastException instead of breaking out.
      Group groupSlotNum = ViewBindings.findChildViewById(rootView, id);
      if (groupSlotNum == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.lblSlotNum;
      TextView lblSlotNum = ViewBindings.findChildViewById(rootView, id);
      if (lblSlotNum == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtSlotNum;
      TextView txtSlotNum = ViewBindings.findChildViewById(rootView, id);
      if (txtSlotNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several TextView parameters sit side
      // by side, so a swapped pair would still compile and bind wrong fields.
      return new AdapterPickItemBinding((ConstraintLayout) rootView, barrierDescription,
          barrierNote, barrierStatus, groupSlotNum, imgStatus, lblSlotNum, txtDescription,
          txtLocation, txtNote, txtNumber, txtQuantity, txtSlotNum);
    }
    // id holds the last value assigned before the break, which is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
