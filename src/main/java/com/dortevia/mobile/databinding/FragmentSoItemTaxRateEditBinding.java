/*
 * Binds the fragment_so_item_tax_rate_edit layout, whose root is a CoordinatorLayout, to five
 * views: the cboTaxRate spinner, the MoneyEditText txtAmount, the TextViews lblAmount and
 * lblTaxRate, and a toolbar. inflate produces the view tree and passes its root to bind. bind
 * finds each view by id and builds the binding, or throws NullPointerException naming the first id
 * it cannot find.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.MoneyEditText;

public final class FragmentSoItemTaxRateEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Spinner cboTaxRate;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblTaxRate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MoneyEditText txtAmount;

  /**
   * lblAmount and lblTaxRate share the TextView type, so exchanging them here or in bind would
   * compile yet bind the wrong labels.
   */
  private FragmentSoItemTaxRateEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Spinner cboTaxRate, @NonNull TextView lblAmount, @NonNull TextView lblTaxRate,
      @NonNull Toolbar toolbar, @NonNull MoneyEditText txtAmount) {
    this.rootView = rootView;
    this.cboTaxRate = cboTaxRate;
    this.lblAmount = lblAmount;
    this.lblTaxRate = lblTaxRate;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoItemTaxRateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated unattached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoItemTaxRateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the CoordinatorLayout root itself rather
    // than the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_so_item_tax_rate_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoItemTaxRateEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with only txtAmount absent, the first four lookups succeed, id is R.id.txtAmount at
    // the break, and no binding object is created.
    missingId: {
      id = R.id.cboTaxRate;
      Spinner cboTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (cboTaxRate == null) {
        break missingId;
      }

      id = R.id.lblAmount;
      TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.lblTaxRate;
      TextView lblTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (lblTaxRate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      MoneyEditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // The cast succeeds only for a CoordinatorLayout root and throws ClassCastException
      // otherwise.
      return new FragmentSoItemTaxRateEditBinding((CoordinatorLayout) rootView, cboTaxRate,
          lblAmount, lblTaxRate, toolbar, txtAmount);
    }
    // Runs only after a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
