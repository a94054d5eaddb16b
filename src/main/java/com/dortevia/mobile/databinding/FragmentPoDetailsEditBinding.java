/*
 * Binds the purchase-order details edit layout, whose root is a ScrollView, to eighteen typed
 * child-view fields. inflate creates the tree through LayoutInflater without letting the inflater
 * attach it, optionally adds it to the parent itself, and then calls bind. bind searches for each
 * id in turn, stops at the first one it cannot find, and throws with that id's resource name. Only
 * when all eighteen are found does it build the binding, so an instance is either complete or
 * never created. The fields are final and set once, so they keep pointing at the views from that
 * one bind call.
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
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbDatePicker;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.components.QbClassLookupComponent;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPoDetailsEditBinding implements ViewBinding {
  /**
   * Typed as ScrollView because this layout's top element is cast to ScrollView in bind; getRoot
   * returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout layoutTxtLocationGroup;

  @NonNull
  public final TextInputLayout layoutTxtOrderNum;

  @NonNull
  public final TextInputLayout layoutTxtTaxRateName;

  @NonNull
  public final TextView lblCurrencyRate;

  /**
   * Several fields share the type FbAutoCompleteTextView, so if two of their ids were swapped in
   * the layout, bind would still succeed and hand each field the other's view; only the id, not
   * the type, tells them apart.
   */
  @NonNull
  public final FbAutoCompleteTextView txtBuyer;

  @NonNull
  public final FbAutoCompleteTextView txtCarrier;

  @NonNull
  public final FbEditText txtCurrencyRate;

  @NonNull
  public final FbEditText txtCustomerSo;

  /**
   * Holds the one FbDatePicker in this layout; like every field it is fixed for the life of the
   * binding.
   */
  @NonNull
  public final FbDatePicker txtDateScheduled;

  @NonNull
  public final FbAutoCompleteTextView txtFob;

  @NonNull
  public final FbAutoCompleteTextView txtLocationGroup;

  @NonNull
  public final FbEditText txtNotes;

  @NonNull
  public final FbEditText txtOrderNum;

  @NonNull
  public final FbAutoCompleteTextView txtPaymentTerms;

  @NonNull
  public final QbClassLookupComponent txtQbClass;

  @NonNull
  public final FbAutoCompleteTextView txtService;

  @NonNull
  public final FbAutoCompleteTextView txtShipTerms;

  @NonNull
  public final FbAutoCompleteTextView txtTaxRateName;

  /**
   * Private; bind is the only caller, and it passes the eighteen views in the same order as these
   * parameters.
   */
  private FragmentPoDetailsEditBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout layoutTxtLocationGroup, @NonNull TextInputLayout layoutTxtOrderNum,
      @NonNull TextInputLayout layoutTxtTaxRateName, @NonNull TextView lblCurrencyRate,
      @NonNull FbAutoCompleteTextView txtBuyer, @NonNull FbAutoCompleteTextView txtCarrier,
      @NonNull FbEditText txtCurrencyRate, @NonNull FbEditText txtCustomerSo,
      @NonNull FbDatePicker txtDateScheduled, @NonNull FbAutoCompleteTextView txtFob,
      @NonNull FbAutoCompleteTextView txtLocationGroup, @NonNull FbEditText txtNotes,
      @NonNull FbEditText txtOrderNum, @NonNull FbAutoCompleteTextView txtPaymentTerms,
      @NonNull QbClassLookupComponent txtQbClass, @NonNull FbAutoCompleteTextView txtService,
      @NonNull FbAutoCompleteTextView txtShipTerms,
      @NonNull FbAutoCompleteTextView txtTaxRateName) {
    this.rootView = rootView;
    this.layoutTxtLocationGroup = layoutTxtLocationGroup;
    this.layoutTxtOrderNum = layoutTxtOrderNum;
    this.layoutTxtTaxRateName = layoutTxtTaxRateName;
    this.lblCurrencyRate = lblCurrencyRate;
    this.txtBuyer = txtBuyer;
    this.txtCarrier = txtCarrier;
    this.txtCurrencyRate = txtCurrencyRate;
    this.txtCustomerSo = txtCustomerSo;
    this.txtDateScheduled = txtDateScheduled;
    this.txtFob = txtFob;
    this.txtLocationGroup = txtLocationGroup;
    this.txtNotes = txtNotes;
    this.txtOrderNum = txtOrderNum;
    this.txtPaymentTerms = txtPaymentTerms;
    this.txtQbClass = txtQbClass;
    this.txtService = txtService;
    this.txtShipTerms = txtShipTerms;
    this.txtTaxRateName = txtTaxRateName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Same object that bind received and cast, so calling this twice gives the same instance.
    return rootView;
  }

  @NonNull
  public static FragmentPoDetailsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent to size its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so root is the layout's own
    // ScrollView, the view that the cast in bind expects.
    View root = inflater.inflate(R.layout.fragment_po_details_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoDetailsEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The label gives every check one exit point: a break lands just past the return, where id
    // names the failing lookup.
    missingId: {
      id = R.id.layoutTxtLocationGroup;
      // If a view with this id exists but is not a TextInputLayout, the generic assignment throws
      // ClassCastException instead of reaching the missing-view path.
      TextInputLayout layoutTxtLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtLocationGroup == null) {
        break missingId;
      }

      id = R.id.layoutTxtOrderNum;
      TextInputLayout layoutTxtOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtOrderNum == null) {
        break missingId;
      }

      id = R.id.layoutTxtTaxRateName;
      TextInputLayout layoutTxtTaxRateName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtTaxRateName == null) {
        break missingId;
      }

      id = R.id.lblCurrencyRate;
      TextView lblCurrencyRate = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrencyRate == null) {
        break missingId;
      }

      id = R.id.txtBuyer;
      FbAutoCompleteTextView txtBuyer = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyer == null) {
        break missingId;
      }

      id = R.id.txtCarrier;
      FbAutoCompleteTextView txtCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrier == null) {
        break missingId;
      }

      id = R.id.txtCurrencyRate;
      FbEditText txtCurrencyRate = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyRate == null) {
        break missingId;
      }

      id = R.id.txtCustomerSo;
      FbEditText txtCustomerSo = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerSo == null) {
        break missingId;
      }

      id = R.id.txtDateScheduled;
      FbDatePicker txtDateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtDateScheduled == null) {
        break missingId;
      }

      id = R.id.txtFob;
      FbAutoCompleteTextView txtFob = ViewBindings.findChildViewById(rootView, id);
      if (txtFob == null) {
        break missingId;
      }

      id = R.id.txtLocationGroup;
      FbAutoCompleteTextView txtLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationGroup == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      FbEditText txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtOrderNum;
      FbEditText txtOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNum == null) {
        break missingId;
      }

      id = R.id.txtPaymentTerms;
      FbAutoCompleteTextView txtPaymentTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTerms == null) {
        break missingId;
      }

      // The single QbClassLookupComponent field; a null here reports txtQbClass even if later ids
      // such as txtService are also absent.
      id = R.id.txtQbClass;
      QbClassLookupComponent txtQbClass = ViewBindings.findChildViewById(rootView, id);
      if (txtQbClass == null) {
        break missingId;
      }

      id = R.id.txtService;
      FbAutoCompleteTextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txtShipTerms;
      FbAutoCompleteTextView txtShipTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtShipTerms == null) {
        break missingId;
      }

      id = R.id.txtTaxRateName;
      FbAutoCompleteTextView txtTaxRateName = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxRateName == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if the root passed to bind is some other
      // kind of view, even though every child was found.
      return new FragmentPoDetailsEditBinding((ScrollView) rootView, layoutTxtLocationGroup,
          layoutTxtOrderNum, layoutTxtTaxRateName, lblCurrencyRate, txtBuyer, txtCarrier,
          txtCurrencyRate, txtCustomerSo, txtDateScheduled, txtFob, txtLocationGroup, txtNotes,
          txtOrderNum, txtPaymentTerms, txtQbClass, txtService, txtShipTerms, txtTaxRateName);
    }
    // Converts the numeric id into its full resource name so the exception text identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
