/*
 * Binds a memo row, a LinearLayout root with two TextViews, txtInfo and txtMemo, which bind
 * locates by id, either directly or after one of the inflate overloads.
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
 * Provides direct access to all the views for a memo row.
 */
public final class AdapterMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtMemo;

  private AdapterMemoBinding(@NonNull LinearLayout rootView, @NonNull TextView txtInfo,
      @NonNull TextView txtMemo) {
    this.rootView = rootView;
    this.txtInfo = txtInfo;
    this.txtMemo = txtMemo;
  }

  /**
   * Returns the LinearLayout handed to bind; its two child views are reached through the public
   * fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the root detached and adds it to the parent only on request; when attachToParent is
   * false, adding it is left to the caller.
   */
  @NonNull
  public static AdapterMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // txtInfo is looked up first; if it is absent, bind never searches for txtMemo and the error
      // names txtInfo.
      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtMemo;
      TextView txtMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtMemo == null) {
        break missingId;
      }

      return new AdapterMemoBinding((LinearLayout) rootView, txtInfo, txtMemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, so the caller sees which id the layout lacks
    // instead of a bare null dereference later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
