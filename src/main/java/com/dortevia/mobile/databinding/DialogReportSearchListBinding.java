/*
 * Binds the dialog_report_search_list layout, rooted in a LinearLayout, to a
 * FbRecyclerViewComponent and a Toolbar. inflate builds the tree, optionally attaches it, and
 * calls bind. bind requires both children, checked in that order, and throws a
 * NullPointerException naming the first one missing.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;

public final class DialogReportSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FbRecyclerViewComponent fbRecyclerViewComponent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has checked both views.
   */
  private DialogReportSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull FbRecyclerViewComponent fbRecyclerViewComponent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fbRecyclerViewComponent = fbRecyclerViewComponent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_report_search_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportSearchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If fb_recycler_view_component is absent, id stays R.id.fb_recycler_view_component at the
    // break and toolbar is not searched.
    missingId: {
      id = R.id.fb_recycler_view_component;
      FbRecyclerViewComponent fbRecyclerViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (fbRecyclerViewComponent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new DialogReportSearchListBinding((LinearLayout) rootView, fbRecyclerViewComponent,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
