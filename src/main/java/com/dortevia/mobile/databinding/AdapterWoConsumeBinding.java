/*
 * Binds a row layout under a ConstraintLayout root that holds two labels, an FbImageView, a
 * TextInputLayout and a QuantityEditText. bind resolves those five children in a fixed order, and
 * both inflate overloads end there. A binding therefore exists only when every child was found.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbImageView;
import com.dortevia.mobile.ui.QuantityEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AdapterWoConsumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FbImageView imgTracking;

  @NonNull
  public final TextInputLayout layoutTxtQuantity;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblNumber;

  @NonNull
  public final QuantityEditText txtQuantity;

  private AdapterWoConsumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbImageView imgTracking, @NonNull TextInputLayout layoutTxtQuantity,
      @NonNull TextView lblDescription, @NonNull TextView lblNumber,
      @NonNull QuantityEditText txtQuantity) {
    this.rootView = rootView;
    this.imgTracking = imgTracking;
    this.layoutTxtQuantity = layoutTxtQuantity;
    this.lblDescription = lblDescription;
    this.lblNumber = lblNumber;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWoConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWoConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses adapter_wo_consume with attachToRoot false. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_wo_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWoConsumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgTracking;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but another class throws ClassCastException here rather than returning
      // null.
      FbImageView imgTracking = ViewBindings.findChildViewById(rootView, id);
      if (imgTracking == null) {
        break missingId;
      }

      id = R.id.layoutTxtQuantity;
      TextInputLayout layoutTxtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtQuantity == null) {
        break missingId;
      }

      id = R.id.lblDescription;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lblNumber;
      TextView lblNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblNumber == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      // This is the last lookup. If only txtQuantity is missing, the four earlier views were found
      // and the exception names txtQuantity.
      QuantityEditText txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      return new AdapterWoConsumeBinding((ConstraintLayout) rootView, imgTracking,
          layoutTxtQuantity, lblDescription, lblNumber, txtQuantity);
    }
    // The id left from the failed step is converted to its resource name, so the exception shows
    // which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
