/*
 * Binds the fragment_order_items_edit layout, rooted in a ConstraintLayout, to ten child views: a
 * SpeedDialView, a CheckBox, a RecyclerView and seven TextViews, three with lbl_ IDs and four with
 * txt_ IDs. inflate builds the tree, optionally attaches it, and passes it to bind. bind checks
 * all ten in a fixed order and throws a NullPointerException naming the first ID missing. The
 * binding only holds view references and computes nothing, so whatever fills the text views or
 * reads the CheckBox lives outside this class.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.leinardi.android.speeddial.SpeedDialView;

public final class FragmentOrderItemsEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpeedDialView btnNewSale;

  @NonNull
  public final CheckBox chkTotalIncludesTax;

  @NonNull
  public final TextView lblDiscounts;

  @NonNull
  public final TextView lblSubtotal;

  @NonNull
  public final TextView lblTaxAmount;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final TextView txtDiscounts;

  @NonNull
  public final TextView txtSubtotal;

  @NonNull
  public final TextView txtTaxAmount;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so a binding only exists after bind has found all ten views.
   */
  private FragmentOrderItemsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeedDialView btnNewSale, @NonNull CheckBox chkTotalIncludesTax,
      @NonNull TextView lblDiscounts, @NonNull TextView lblSubtotal, @NonNull TextView lblTaxAmount,
      @NonNull RecyclerView listItems, @NonNull TextView txtDiscounts,
      @NonNull TextView txtSubtotal, @NonNull TextView txtTaxAmount, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnNewSale = btnNewSale;
    this.chkTotalIncludesTax = chkTotalIncludesTax;
    this.lblDiscounts = lblDiscounts;
    this.lblSubtotal = lblSubtotal;
    this.lblTaxAmount = lblTaxAmount;
    this.listItems = listItems;
    this.txtDiscounts = txtDiscounts;
    this.txtSubtotal = txtSubtotal;
    this.txtTaxAmount = txtTaxAmount;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderItemsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent; the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderItemsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; with true, inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_order_items_edit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderItemsEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so after a break id names the view that failed. If
    // chk_total_includes_tax is missing, the search ends at the second step, id is
    // R.id.chk_total_includes_tax, and the eight views after it are never looked up.
    missingId: {
      // This ID is in camel case while the others use underscores; the R.id constant must match
      // the name in the layout XML exactly, or the lookup fails at compile time.
      id = R.id.btnNewSale;
      SpeedDialView btnNewSale = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSale == null) {
        break missingId;
      }

      id = R.id.chk_total_includes_tax;
      CheckBox chkTotalIncludesTax = ViewBindings.findChildViewById(rootView, id);
      if (chkTotalIncludesTax == null) {
        break missingId;
      }

      id = R.id.lbl_discounts;
      TextView lblDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscounts == null) {
        break missingId;
      }

      id = R.id.lbl_subtotal;
      TextView lblSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtotal == null) {
        break missingId;
      }

      id = R.id.lbl_tax_amount;
      TextView lblTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblTaxAmount == null) {
        break missingId;
      }

      id = R.id.list_items;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.txt_discounts;
      TextView txtDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts == null) {
        break missingId;
      }

      id = R.id.txt_subtotal;
      TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txt_tax_amount;
      TextView txtTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxAmount == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new FragmentOrderItemsEditBinding((ConstraintLayout) rootView, btnNewSale,
          chkTotalIncludesTax, lblDiscounts, lblSubtotal, lblTaxAmount, listItems, txtDiscounts,
          txtSubtotal, txtTaxAmount, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; the message gives the resource name of the first missing view so a
    // layout change that drops or renames an ID is easy to trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
