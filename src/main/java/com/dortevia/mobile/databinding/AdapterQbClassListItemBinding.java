/*
 * Binds the adapter_qb_class_list_item layout, a ConstraintLayout root with a plain View, a
 * TextView and an AppCompatImageView, to final fields. Inflate through either overload or hand an
 * existing root to bind; bind finds the three children by id in order and throws naming the first
 * one absent.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterQbClassListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView qbClass;

  @NonNull
  public final AppCompatImageView selectedQbClass;

  private AdapterQbClassListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView qbClass, @NonNull AppCompatImageView selectedQbClass) {
    this.rootView = rootView;
    this.divider = divider;
    this.qbClass = qbClass;
    this.selectedQbClass = selectedQbClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQbClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQbClassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, comes back because attachToRoot is false; that is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.adapter_qb_class_list_item, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQbClassListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With divider present but qbClass missing, id is R.id.qbClass at the break and
    // selectedQbClass is never searched for.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.qbClass;
      TextView qbClass = ViewBindings.findChildViewById(rootView, id);
      if (qbClass == null) {
        break missingId;
      }

      id = R.id.selectedQbClass;
      AppCompatImageView selectedQbClass = ViewBindings.findChildViewById(rootView, id);
      if (selectedQbClass == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new AdapterQbClassListItemBinding((ConstraintLayout) rootView, divider, qbClass,
          selectedQbClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
