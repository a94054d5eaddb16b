/*
 * Holds one reference to each required view of the Bluetooth device list dialog, with the root
 * also exposed as parentLayout. Either inflate method inflates the layout and passes its root to
 * bind. bind looks up each child by id in a fixed order and builds the instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogBluetoothDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FbRecyclerView list;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LottieAnimationView scanAnimation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSearching;

  @NonNull
  public final TextView txtTip;

  private DialogBluetoothDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FbRecyclerView list,
      @NonNull ConstraintLayout parentLayout, @NonNull LottieAnimationView scanAnimation,
      @NonNull Toolbar toolbar, @NonNull TextView txtSearching, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.list = list;
    this.parentLayout = parentLayout;
    this.scanAnimation = scanAnimation;
    this.toolbar = toolbar;
    this.txtSearching = txtSearching;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; whether the view joins parent is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.dialog_bluetooth_device_list, parent, false);
    // Calling this with a true flag and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.list;
      // The view with this id must be an FbRecyclerView or a subclass; any other class fails with
      // a ClassCastException at this assignment.
      FbRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is taken as parentLayout without a lookup, so id still holds R.id.list and this
      // step cannot trigger the throw.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.scanAnimation;
      LottieAnimationView scanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtSearching;
      TextView txtSearching = ViewBindings.findChildViewById(rootView, id);
      if (txtSearching == null) {
        break missingId;
      }

      id = R.id.txtTip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed; the cast requires a ConstraintLayout
      // root.
      return new DialogBluetoothDeviceListBinding((ConstraintLayout) rootView, appBarLayout, list,
          parentLayout, scanAnimation, toolbar, txtSearching, txtTip);
    }
    // Converts the id left by the break into its resource name, so a missing txtTip is reported as
    // a name ending in id/txtTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
