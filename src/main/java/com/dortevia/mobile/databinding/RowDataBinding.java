/*
 * Binds the row_data layout, whose root LinearLayout is the only view exposed, so bind needs no
 * child lookup and cannot fail for a missing ID.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortevia.mobile.R;

public final class RowDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRowData;

  private RowDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRowData) {
    this.rootView = rootView;
    this.layoutRowData = layoutRowData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDataBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null rootView would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutRowData and rootView are one object; a root of any class other than LinearLayout
    // throws ClassCastException here.
    LinearLayout layoutRowData = (LinearLayout) rootView;

    return new RowDataBinding((LinearLayout) rootView, layoutRowData);
  }
}
