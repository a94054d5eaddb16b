/*
 * Binds a row layout whose root is a LinearLayout containing a code label and a name label. Either
 * inflate overload builds the view tree and passes it to bind. bind requires both labels and
 * otherwise throws, so a returned binding never holds a null field.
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

public final class AdapterSpinnerUomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblUomCode;

  @NonNull
  public final TextView lblUomName;

  private AdapterSpinnerUomBinding(@NonNull LinearLayout rootView, @NonNull TextView lblUomCode,
      @NonNull TextView lblUomName) {
    this.rootView = rootView;
    this.lblUomCode = lblUomCode;
    this.lblUomName = lblUomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpinnerUomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpinnerUomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_spinner_uom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpinnerUomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run code first, then name. When both are missing, only the code label's id appears
      // in the exception.
      id = R.id.lblUomCode;
      TextView lblUomCode = ViewBindings.findChildViewById(rootView, id);
      if (lblUomCode == null) {
        break missingId;
      }

      id = R.id.lblUomName;
      TextView lblUomName = ViewBindings.findChildViewById(rootView, id);
      if (lblUomName == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new AdapterSpinnerUomBinding((LinearLayout) rootView, lblUomCode, lblUomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
