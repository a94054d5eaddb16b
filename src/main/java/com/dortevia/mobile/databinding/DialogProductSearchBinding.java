/*
 * Binds the dialog_product_search layout, rooted in a LinearLayout, to nine child views: an
 * ImageView, a RecyclerView, an ExpandableLayout, a Toolbar, a TextView and four FbEditText
 * fields. inflate builds the tree, optionally attaches it, and then delegates to bind. bind
 * requires all nine children, looked up in alphabetical order of field name, and throws a
 * NullPointerException naming the first ID not found. Every reference is final and set once, so it
 * stays tied to the tree bind was given.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class DialogProductSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdvanceSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ExpandableLayout pnlAdvancedSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FbEditText txtCustomerPartNum;

  /**
   * txt_description is also bound in AdapterShippoRateItemBinding, as a plain TextView; each
   * lookup is limited to its own rootView, so the two layouts do not clash.
   */
  @NonNull
  public final FbEditText txtDescription;

  @NonNull
  public final TextView txtNumFound;

  @NonNull
  public final FbEditText txtPartNum;

  @NonNull
  public final FbEditText txtProductNum;

  /**
   * Private, so a binding is only built by bind after all nine lookups succeed.
   */
  private DialogProductSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAdvanceSearch, @NonNull RecyclerView list,
      @NonNull ExpandableLayout pnlAdvancedSearch, @NonNull Toolbar toolbar,
      @NonNull FbEditText txtCustomerPartNum, @NonNull FbEditText txtDescription,
      @NonNull TextView txtNumFound, @NonNull FbEditText txtPartNum,
      @NonNull FbEditText txtProductNum) {
    this.rootView = rootView;
    this.btnAdvanceSearch = btnAdvanceSearch;
    this.list = list;
    this.pnlAdvancedSearch = pnlAdvancedSearch;
    this.toolbar = toolbar;
    this.txtCustomerPartNum = txtCustomerPartNum;
    this.txtDescription = txtDescription;
    this.txtNumFound = txtNumFound;
    this.txtPartNum = txtPartNum;
    this.txtProductNum = txtProductNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; getRoot must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root; with true, inflate would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_product_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so it names the failed view when a break exits. If
    // pnl_advanced_search is missing, the checks stop there with id equal to
    // R.id.pnl_advanced_search, and the five text fields after it are never searched.
    missingId: {
      id = R.id.btn_advance_search;
      ImageView btnAdvanceSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvanceSearch == null) {
        break missingId;
      }

      // R.id.list is bound as a RecyclerView here but as a FbRecyclerViewComponent in
      // DialogListBinding; because lookups are per root, the same ID can hold different view types
      // in different layouts.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pnl_advanced_search;
      ExpandableLayout pnlAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (pnlAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_customer_part_num;
      FbEditText txtCustomerPartNum = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerPartNum == null) {
        break missingId;
      }

      id = R.id.txt_description;
      FbEditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_num_found;
      TextView txtNumFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNumFound == null) {
        break missingId;
      }

      id = R.id.txt_part_num;
      FbEditText txtPartNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPartNum == null) {
        break missingId;
      }

      id = R.id.txt_product_num;
      FbEditText txtProductNum = ViewBindings.findChildViewById(rootView, id);
      if (txtProductNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogProductSearchBinding((LinearLayout) rootView, btnAdvanceSearch, list,
          pnlAdvancedSearch, toolbar, txtCustomerPartNum, txtDescription, txtNumFound, txtPartNum,
          txtProductNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
