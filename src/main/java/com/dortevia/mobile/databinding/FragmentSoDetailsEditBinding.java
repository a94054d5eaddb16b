/*
 * Binds the fragment_so_details_edit layout, whose root is a ScrollView, to fourteen typed view
 * references: two TextInputLayout views, six auto-complete fields, four FbEditText fields, a date
 * picker and a QbClassLookupComponent. inflate builds the view tree and passes its root to bind.
 * bind resolves each reference by id in a fixed order and, at the first failure, throws
 * NullPointerException naming that id instead of returning a partly filled binding. Instances are
 * immutable, and callers read views straight from the public fields.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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

public final class FragmentSoDetailsEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * layoutCurrencyRate and txtCurrencyRate are looked up separately by their own ids, so the
   * layout must contain both.
   */
  @NonNull
  public final TextInputLayout layoutCurrencyRate;

  @NonNull
  public final TextInputLayout layoutTaxRateName;

  @NonNull
  public final FbAutoCompleteTextView txtCarrier;

  @NonNull
  public final FbAutoCompleteTextView txtCarrierService;

  @NonNull
  public final FbEditText txtCurrencyRate;

  @NonNull
  public final FbEditText txtCustomerPo;

  @NonNull
  public final FbDatePicker txtDateScheduled;

  @NonNull
  public final FbAutoCompleteTextView txtLocationGroup;

  @NonNull
  public final FbEditText txtNotes;

  @NonNull
  public final FbEditText txtOrderNum;

  @NonNull
  public final FbAutoCompleteTextView txtPaymentTerms;

  /**
   * bind requires the view under this id to be a QbClassLookupComponent or a subclass of it.
   */
  @NonNull
  public final QbClassLookupComponent txtQbClass;

  @NonNull
  public final FbAutoCompleteTextView txtSalesRep;

  @NonNull
  public final FbAutoCompleteTextView txtTaxRateName;

  /**
   * Parameter order must match the argument list in bind. Several adjacent parameters share a
   * type, such as txtCarrier and txtCarrierService, so a swap would compile but bind the wrong
   * view.
   */
  private FragmentSoDetailsEditBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout layoutCurrencyRate, @NonNull TextInputLayout layoutTaxRateName,
      @NonNull FbAutoCompleteTextView txtCarrier,
      @NonNull FbAutoCompleteTextView txtCarrierService, @NonNull FbEditText txtCurrencyRate,
      @NonNull FbEditText txtCustomerPo, @NonNull FbDatePicker txtDateScheduled,
      @NonNull FbAutoCompleteTextView txtLocationGroup, @NonNull FbEditText txtNotes,
      @NonNull FbEditText txtOrderNum, @NonNull FbAutoCompleteTextView txtPaymentTerms,
      @NonNull QbClassLookupComponent txtQbClass, @NonNull FbAutoCompleteTextView txtSalesRep,
      @NonNull FbAutoCompleteTextView txtTaxRateName) {
    this.rootView = rootView;
    this.layoutCurrencyRate = layoutCurrencyRate;
    this.layoutTaxRateName = layoutTaxRateName;
    this.txtCarrier = txtCarrier;
    this.txtCarrierService = txtCarrierService;
    this.txtCurrencyRate = txtCurrencyRate;
    this.txtCustomerPo = txtCustomerPo;
    this.txtDateScheduled = txtDateScheduled;
    this.txtLocationGroup = txtLocationGroup;
    this.txtNotes = txtNotes;
    this.txtOrderNum = txtOrderNum;
    this.txtPaymentTerms = txtPaymentTerms;
    this.txtQbClass = txtQbClass;
    this.txtSalesRep = txtSalesRep;
    this.txtTaxRateName = txtTaxRateName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoDetailsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout parameters that depend on a container are not applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater derive layout parameters
    // from the parent and still return the layout root. Attaching then happens once, by addView,
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_so_details_edit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, after inflation
      // has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoDetailsEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. Example: with txtNotes absent, the eight earlier views are
    // found, txtOrderNum through txtTaxRateName are skipped, and id still holds R.id.txtNotes when
    // the block is left.
    missingId: {
      id = R.id.layoutCurrencyRate;
      // The declared variable type drives a cast of the found view, so a view of the wrong class
      // under this id throws ClassCastException here rather than yielding null.
      TextInputLayout layoutCurrencyRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrencyRate == null) {
        break missingId;
      }

      id = R.id.layoutTaxRateName;
      TextInputLayout layoutTaxRateName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxRateName == null) {
        break missingId;
      }

      id = R.id.txtCarrier;
      FbAutoCompleteTextView txtCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrier == null) {
        break missingId;
      }

      id = R.id.txtCarrierService;
      FbAutoCompleteTextView txtCarrierService = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrierService == null) {
        break missingId;
      }

      id = R.id.txtCurrencyRate;
      FbEditText txtCurrencyRate = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyRate == null) {
        break missingId;
      }

      id = R.id.txtCustomerPo;
      FbEditText txtCustomerPo = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerPo == null) {
        break missingId;
      }

      id = R.id.txtDateScheduled;
      FbDatePicker txtDateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtDateScheduled == null) {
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

      id = R.id.txtQbClass;
      QbClassLookupComponent txtQbClass = ViewBindings.findChildViewById(rootView, id);
      if (txtQbClass == null) {
        break missingId;
      }

      id = R.id.txtSalesRep;
      FbAutoCompleteTextView txtSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (txtSalesRep == null) {
        break missingId;
      }

      id = R.id.txtTaxRateName;
      FbAutoCompleteTextView txtTaxRateName = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxRateName == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root is cast to ScrollView last, so a wrong
      // root type is reported only after all fourteen children were found.
      return new FragmentSoDetailsEditBinding((ScrollView) rootView, layoutCurrencyRate,
          layoutTaxRateName, txtCarrier, txtCarrierService, txtCurrencyRate, txtCustomerPo,
          txtDateScheduled, txtLocationGroup, txtNotes, txtOrderNum, txtPaymentTerms, txtQbClass,
          txtSalesRep, txtTaxRateName);
    }
    // Reached only through a break. getResourceName gives the full name of the missing id and
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
