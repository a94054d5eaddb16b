/*
 * Binds the adapter_pick layout, a ConstraintLayout root with four TextViews, to typed final
 * fields. inflate creates the layout detached and passes its root to bind; bind looks each child
 * up by id and either returns a full binding or throws naming the first missing one.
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

public final class AdapterPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final TextView txtDateScheduled;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtPriority;

  private AdapterPickBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtCustomer,
      @NonNull TextView txtDateScheduled, @NonNull TextView txtNumber,
      @NonNull TextView txtPriority) {
    this.rootView = rootView;
    this.txtCustomer = txtCustomer;
    this.txtDateScheduled = txtDateScheduled;
    this.txtNumber = txtNumber;
    this.txtPriority = txtPriority;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that the view returned here is the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.adapter_pick, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a layout lacking only txtPriority passes the first three checks, breaks with id set
    // to R.id.txtPriority, and the message names that id.
    missingId: {
      id = R.id.txtCustomer;
      TextView txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      id = R.id.txtDateScheduled;
      TextView txtDateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtDateScheduled == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtPriority;
      TextView txtPriority = ViewBindings.findChildViewById(rootView, id);
      if (txtPriority == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order; all four after the root
      // are TextViews, so swapping two would still compile and bind the wrong fields.
      return new AdapterPickBinding((ConstraintLayout) rootView, txtCustomer, txtDateScheduled,
          txtNumber, txtPriority);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
