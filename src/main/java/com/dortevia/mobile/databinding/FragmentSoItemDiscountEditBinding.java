/*
 * Binds the fragment_so_item_discount_edit layout, rooted at a LinearLayoutCompat, to five typed
 * views: a toolbar, a taxable check box, discount and tax rate auto-complete fields, and the
 * TextInputLayout layoutTxtTaxRate. inflate creates the views and bind resolves them by id in
 * declaration order. bind returns a binding only when all five exist, and otherwise throws
 * NullPointerException with the name of the first missing id.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbCheckBox;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The five view fields are final and non-null once constructed, and the private constructor leaves
 * bind as the only way to create an instance.
 */
public final class FragmentSoItemDiscountEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FbCheckBox chkTaxable;

  @NonNull
  public final TextInputLayout layoutTxtTaxRate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FbAutoCompleteTextView txtDiscount;

  @NonNull
  public final FbAutoCompleteTextView txtTaxRate;

  private FragmentSoItemDiscountEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FbCheckBox chkTaxable, @NonNull TextInputLayout layoutTxtTaxRate,
      @NonNull Toolbar toolbar, @NonNull FbAutoCompleteTextView txtDiscount,
      @NonNull FbAutoCompleteTextView txtTaxRate) {
    this.rootView = rootView;
    this.chkTaxable = chkTaxable;
    this.layoutTxtTaxRate = layoutTxtTaxRate;
    this.toolbar = toolbar;
    this.txtDiscount = txtDiscount;
    this.txtTaxRate = txtTaxRate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoItemDiscountEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoItemDiscountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root rather than the parent, and bind
    // receives the root whether or not attaching is requested. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_so_item_discount_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoItemDiscountEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: when toolbar is missing, chkTaxable and layoutTxtTaxRate are found first, the break
    // leaves id equal to R.id.toolbar, and txtDiscount and txtTaxRate are never looked up.
    missingId: {
      id = R.id.chkTaxable;
      FbCheckBox chkTaxable = ViewBindings.findChildViewById(rootView, id);
      if (chkTaxable == null) {
        break missingId;
      }

      id = R.id.layoutTxtTaxRate;
      TextInputLayout layoutTxtTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtTaxRate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      FbAutoCompleteTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtTaxRate;
      FbAutoCompleteTextView txtTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxRate == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root. A layout with another root class throws
      // ClassCastException here even though every child was found.
      return new FragmentSoItemDiscountEditBinding((LinearLayoutCompat) rootView, chkTaxable,
          layoutTxtTaxRate, toolbar, txtDiscount, txtTaxRate);
    }
    // id names the view that ended the lookups; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
