/*
 * Binds the header row layout, a ConstraintLayout holding one text view, to a small object that
 * keeps direct references to both. Instances are built only through bind, called directly or after
 * inflate, which checks that the text view is present.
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

public final class AdapterSpinnerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtData;

  private AdapterSpinnerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtData) {
    this.rootView = rootView;
    this.txtData = txtData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpinnerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpinnerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_spinner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpinnerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtData;
      TextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      return new AdapterSpinnerHeaderBinding((ConstraintLayout) rootView, txtData);
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric id into its
    // package-qualified name for the exception text, so here the message ends in the txtData
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
