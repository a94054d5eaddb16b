/*
 * Binds the part-inventory layout. inflate loads fragment_part_inventory and passes the root to
 * bind. bind looks up four required child views and stores them in final fields beside the
 * NestedScrollView root. Callers reach the list, the empty-state text and the unit field through
 * those fields, and attach the screen through getRoot. A missing view, or a root of another type,
 * makes bind throw, so a returned binding holds a non-null view in every field.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPartInventoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it with its exact type, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView inventoryList;

  @NonNull
  public final TextInputLayout layoutUom;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final FbAutoCompleteTextView txtUom;

  private FragmentPartInventoryBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView inventoryList, @NonNull TextInputLayout layoutUom,
      @NonNull TextView txtEmpty, @NonNull FbAutoCompleteTextView txtUom) {
    this.rootView = rootView;
    this.inventoryList = inventoryList;
    this.layoutUom = layoutUom;
    this.txtEmpty = txtEmpty;
    this.txtUom = txtUom;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent, when given, only supplies layout params, and attaching
    // is done by hand below. A true attachToParent therefore needs a non-null parent, and addView
    // runs before bind, so the root is already attached if bind throws.
    View root = inflater.inflate(R.layout.fragment_part_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartInventoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching. A break leaves id on the first view not found and
    // skips the later lookups.
    missingId: {
      id = R.id.inventoryList;
      RecyclerView inventoryList = ViewBindings.findChildViewById(rootView, id);
      if (inventoryList == null) {
        break missingId;
      }

      id = R.id.layoutUom;
      TextInputLayout layoutUom = ViewBindings.findChildViewById(rootView, id);
      if (layoutUom == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtUom;
      FbAutoCompleteTextView txtUom = ViewBindings.findChildViewById(rootView, id);
      if (txtUom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentPartInventoryBinding((NestedScrollView) rootView, inventoryList, layoutUom,
          txtEmpty, txtUom);
    }
    // getResourceName turns the id left by the last assignment into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
