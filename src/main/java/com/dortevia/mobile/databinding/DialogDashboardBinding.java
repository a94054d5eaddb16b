/*
 * Holds one reference to each required view of the dashboard dialog: app bar, toolbar, a recycler
 * component and a full-screen web view component, plus the root exposed again as parentLayout. The
 * inflate methods inflate the layout and pass its root to bind. bind looks up each child in a
 * fixed order and throws with the first missing id's name. Otherwise it returns an instance whose
 * fields never change.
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

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.components.ZoomInWebViewComponent;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FbRecyclerViewComponent fbRecyclerViewComponent;

  /**
   * The root view itself, set by casting rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZoomInWebViewComponent webviewFullScreen;

  private DialogDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FbRecyclerViewComponent fbRecyclerViewComponent,
      @NonNull ConstraintLayout parentLayout, @NonNull Toolbar toolbar,
      @NonNull ZoomInWebViewComponent webviewFullScreen) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fbRecyclerViewComponent = fbRecyclerViewComponent;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
    this.webviewFullScreen = webviewFullScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_dashboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fb_recycler_view_component;
      FbRecyclerViewComponent fbRecyclerViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (fbRecyclerViewComponent == null) {
        break missingId;
      }

      // Skips the lookup: the root is reused as parentLayout, so id still names
      // fb_recycler_view_component and this step cannot fail.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview_full_screen;
      // The view with this id must be a ZoomInWebViewComponent or a subclass, or this assignment
      // throws ClassCastException.
      ZoomInWebViewComponent webviewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (webviewFullScreen == null) {
        break missingId;
      }

      // Reached only after all four child lookups succeed; the cast assumes a ConstraintLayout
      // root.
      return new DialogDashboardBinding((ConstraintLayout) rootView, appBarLayout,
          fbRecyclerViewComponent, parentLayout, toolbar, webviewFullScreen);
    }
    // Builds the exception message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
