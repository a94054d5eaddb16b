/*
 * Gives typed access to a header layout's LinearLayout root and its two TextViews, txtSubtitle and
 * txtTitle. Instances come only from bind, reached directly or through inflate, and exist only
 * when both views were found.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

/**
 * Provides direct access to all the views for a header with a subtitle.
 */
public final class AdapterListHeaderSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private AdapterListHeaderSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same LinearLayout for the binding's whole lifetime, since the field is final.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListHeaderSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, the parent must be non-null because addView is called on it.
   * Passing false leaves adding the root to the caller.
   */
  @NonNull
  public static AdapterListHeaderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_list_header_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListHeaderSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // txtSubtitle is checked before txtTitle, so a layout lacking both reports txtSubtitle.
      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views, which is what lets the fields be
      // declared @NonNull.
      return new AdapterListHeaderSubBinding((LinearLayout) rootView, txtSubtitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
