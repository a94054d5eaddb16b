/*
 * Binds a row layout with a RelativeLayout root and a single code label, the one child bind
 * requires. inflate and bind share one path: inflation produces the tree, and bind resolves the
 * label or throws with its resource name if it is missing.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterSpinnerUomCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblUomCode;

  private AdapterSpinnerUomCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblUomCode) {
    this.rootView = rootView;
    this.lblUomCode = lblUomCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpinnerUomCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpinnerUomCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent to inflate without attaching lets the root's layout parameters be
    // generated for that parent type. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.adapter_spinner_uom_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpinnerUomCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lblUomCode;
      TextView lblUomCode = ViewBindings.findChildViewById(rootView, id);
      if (lblUomCode == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails this cast.
      return new AdapterSpinnerUomCodeBinding((RelativeLayout) rootView, lblUomCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
