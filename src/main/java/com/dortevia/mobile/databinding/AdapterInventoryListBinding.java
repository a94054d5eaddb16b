/*
 * Binds an inventory row whose root is a GridLayout to four TextView fields looked up by id. Both
 * inflate overloads lead into bind, which either returns a fully populated binding or throws, so
 * holders can use the fields without null checks.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

/**
 * Provides direct access to all the views for an inventory row.
 */
public final class AdapterInventoryListBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView txtAvailable;

  @NonNull
  public final TextView txtCommitted;

  @NonNull
  public final TextView txtOnHand;

  @NonNull
  public final TextView txtTitle;

  private AdapterInventoryListBinding(@NonNull GridLayout rootView,
      @NonNull TextView txtAvailable, @NonNull TextView txtCommitted, @NonNull TextView txtOnHand,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtAvailable = txtAvailable;
    this.txtCommitted = txtCommitted;
    this.txtOnHand = txtOnHand;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout parameters for the row's root; use the
   * three-argument form when the row goes into a container.
   */
  @NonNull
  public static AdapterInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_inventory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInventoryListBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds the id that failed. For example, if
    // txtCommitted is absent, bind never looks up txtOnHand or txtTitle and the message names
    // txtCommitted.
    int id;
    missingId: {
      id = R.id.txtAvailable;
      TextView txtAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailable == null) {
        break missingId;
      }

      id = R.id.txtCommitted;
      TextView txtCommitted = ViewBindings.findChildViewById(rootView, id);
      if (txtCommitted == null) {
        break missingId;
      }

      id = R.id.txtOnHand;
      TextView txtOnHand = ViewBindings.findChildViewById(rootView, id);
      if (txtOnHand == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after all four child views are found, so a root that is not a
      // GridLayout raises ClassCastException rather than the missing-view error.
      return new AdapterInventoryListBinding((GridLayout) rootView, txtAvailable, txtCommitted,
          txtOnHand, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
