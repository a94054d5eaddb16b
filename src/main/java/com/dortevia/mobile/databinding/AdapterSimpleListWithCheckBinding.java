/*
 * Binds the adapter_simple_list_with_check layout, rooted in a ConstraintLayout, to one ImageView
 * and two TextViews held in final fields. inflate creates the tree, optionally attaches it, and
 * hands it to bind. bind searches for the three children in the order selectedItem, txtSubTitle,
 * txtTitle and either builds the binding or throws a NullPointerException naming the first one
 * absent.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterSimpleListWithCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedItem;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so a binding is only ever created by bind after all three views have been checked
   * non-null.
   */
  private AdapterSimpleListWithCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedItem, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.selectedItem = selectedItem;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSimpleListWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSimpleListWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated ConstraintLayout; parent only supplies
    // layout parameters, and attachment is done by the next step when requested.
    View root = inflater.inflate(R.layout.adapter_simple_list_with_check, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSimpleListWithCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is reassigned just before each search, the value left in it after a break is the
    // ID that failed. With selectedItem present and txtSubTitle absent, the message names
    // txtSubTitle even if txtTitle is also absent, since txtTitle is never searched.
    missingId: {
      id = R.id.selectedItem;
      ImageView selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new AdapterSimpleListWithCheckBinding((ConstraintLayout) rootView, selectedItem,
          txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
