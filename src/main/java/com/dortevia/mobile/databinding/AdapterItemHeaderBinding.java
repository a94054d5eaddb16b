/*
 * Holds a header layout's LinearLayout root together with its btnArrow ImageButton and txtTitle
 * TextView. An instance is obtained through bind, either directly or after one of the inflate
 * overloads.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

/**
 * Provides direct access to all the views for a header.
 */
public final class AdapterItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnArrow;

  @NonNull
  public final TextView txtTitle;

  private AdapterItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnArrow,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnArrow first and txtTitle second. When both are missing, only btnArrow is reported,
   * because the labelled block exits at the first null.
   */
  @NonNull
  public static AdapterItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so these ids must sit inside the layout.
      id = R.id.btnArrow;
      ImageButton btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new AdapterItemHeaderBinding((LinearLayout) rootView, btnArrow, txtTitle);
    }
    // getResourceName turns the integer id into a package:type/name string for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
