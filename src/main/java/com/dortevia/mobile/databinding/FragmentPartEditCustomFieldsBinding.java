/*
 * Binds the fragment_part_edit_custom_fields layout, whose root is a ScrollView, and exposes two
 * TextView labels, two CustomFieldViewComponent views and one more TextView as final fields.
 * inflate inflates the layout without attaching it, adds it to parent only on request, then
 * delegates to bind. bind checks the five ids in declaration order and stops at the first absent
 * one. If several views are missing, the exception names only that first id.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.CustomFieldViewComponent;

public final class FragmentPartEditCustomFieldsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView lblPart;

  @NonNull
  public final TextView lblProduct;

  @NonNull
  public final CustomFieldViewComponent partCustomFieldViewComponent;

  @NonNull
  public final CustomFieldViewComponent productCustomFieldViewComponent;

  @NonNull
  public final TextView txtEmptyCustomField;

  private FragmentPartEditCustomFieldsBinding(@NonNull ScrollView rootView,
      @NonNull TextView lblPart, @NonNull TextView lblProduct,
      @NonNull CustomFieldViewComponent partCustomFieldViewComponent,
      @NonNull CustomFieldViewComponent productCustomFieldViewComponent,
      @NonNull TextView txtEmptyCustomField) {
    this.rootView = rootView;
    this.lblPart = lblPart;
    this.lblProduct = lblProduct;
    this.partCustomFieldViewComponent = partCustomFieldViewComponent;
    this.productCustomFieldViewComponent = productCustomFieldViewComponent;
    this.txtEmptyCustomField = txtEmptyCustomField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartEditCustomFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters declared on the XML root are not resolved against any
    // container. The caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartEditCustomFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root. Attaching is done by the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_part_edit_custom_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartEditCustomFieldsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the resource id that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id at the failing value. For
    // example, if lblPart is found but lblProduct is not, id equals R.id.lblProduct and the
    // message below names it.
    missingId: {
      id = R.id.lblPart;
      TextView lblPart = ViewBindings.findChildViewById(rootView, id);
      if (lblPart == null) {
        break missingId;
      }

      id = R.id.lblProduct;
      TextView lblProduct = ViewBindings.findChildViewById(rootView, id);
      if (lblProduct == null) {
        break missingId;
      }

      id = R.id.partCustomFieldViewComponent;
      // The result is assigned to CustomFieldViewComponent, which inserts a cast. A view with this
      // id but of another type causes a ClassCastException here rather than the missing-view
      // exception.
      CustomFieldViewComponent partCustomFieldViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (partCustomFieldViewComponent == null) {
        break missingId;
      }

      id = R.id.productCustomFieldViewComponent;
      CustomFieldViewComponent productCustomFieldViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (productCustomFieldViewComponent == null) {
        break missingId;
      }

      id = R.id.txtEmptyCustomField;
      TextView txtEmptyCustomField = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyCustomField == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast assumes the layout root is a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentPartEditCustomFieldsBinding((ScrollView) rootView, lblPart, lblProduct,
          partCustomFieldViewComponent, productCustomFieldViewComponent, txtEmptyCustomField);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
