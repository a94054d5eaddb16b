/*
 * Binds the views of the dialog_shippo_extras_edit layout to typed final fields, so callers can
 * reach each checkbox, input layout, panel, toolbar and text field without doing their own
 * lookups. A caller can call inflate, which builds the view tree from the layout and passes its
 * root to bind, or it can call bind directly on a root it already holds. bind looks up each
 * required child by resource id in a fixed order and builds the instance only when every lookup
 * succeeds. If any lookup fails, it throws a NullPointerException that names the first id it could
 * not find. Once built, the object holds no other state, and getRoot returns the LinearLayout the
 * lookups ran against.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbCheckBox;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, so getRoot is the only method the interface requires. Everything else is
 * public fields set once by the private constructor, which only bind calls.
 */
public final class DialogShippoExtrasEditBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each checkbox field below is non-null once the object exists, because bind constructs the
   * object only after every lookup has found its view.
   */
  @NonNull
  public final FbCheckBox chkCod;

  @NonNull
  public final FbCheckBox chkContainsAlcohol;

  @NonNull
  public final FbCheckBox chkContainsDryIce;

  @NonNull
  public final FbCheckBox chkRetailRates;

  @NonNull
  public final FbCheckBox chkSaturdayDelivery;

  @NonNull
  public final FbCheckBox chkSignatureConfirm;

  @NonNull
  public final FbCheckBox chkUseInsurance;

  /**
   * The TextInputLayout fields are found by their own ids, separately from the txt fields. Nothing
   * here links a layout to the text field it may contain.
   */
  @NonNull
  public final TextInputLayout layoutTxtAmountInsured;

  @NonNull
  public final TextInputLayout layoutTxtCodAmount;

  @NonNull
  public final TextInputLayout layoutTxtCodCurrency;

  @NonNull
  public final TextInputLayout layoutTxtCodPaymentMethod;

  @NonNull
  public final TextInputLayout layoutTxtDryIceWeight;

  @NonNull
  public final TextInputLayout layoutTxtDryIceWeightUom;

  @NonNull
  public final TextInputLayout layoutTxtInsuranceCurrency;

  @NonNull
  public final TextInputLayout layoutTxtInsuranceProvider;

  @NonNull
  public final TextInputLayout layoutTxtInsuredContents;

  @NonNull
  public final TextInputLayout layoutTxtRecipientType;

  @NonNull
  public final TextInputLayout layoutTxtSignatureConfirm;

  /**
   * Both panels are looked up as LinearLayout. If the view with this id is of another class, the
   * assignment in bind fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final LinearLayout pnlCod;

  @NonNull
  public final LinearLayout pnlInsurance;

  /**
   * Typed as the androidx.appcompat Toolbar, not android.widget.Toolbar. The view with this id
   * must be that class or a subclass of it, or the cast in bind throws.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The MoneyEditText, QuantityEditText, FbEditText and FbAutoCompleteTextView fields follow the
   * same rule. bind assigns them only when a view with the matching id exists and is of the
   * declared class.
   */
  @NonNull
  public final MoneyEditText txtAmountInsured;

  @NonNull
  public final MoneyEditText txtCodAmount;

  @NonNull
  public final FbAutoCompleteTextView txtCodCurrency;

  @NonNull
  public final FbAutoCompleteTextView txtCodPaymentMethod;

  @NonNull
  public final QuantityEditText txtDryIceWeight;

  @NonNull
  public final FbAutoCompleteTextView txtDryIceWeightUom;

  @NonNull
  public final FbAutoCompleteTextView txtInsuranceCurrency;

  @NonNull
  public final FbAutoCompleteTextView txtInsuranceProvider;

  @NonNull
  public final FbEditText txtInsuredContents;

  @NonNull
  public final FbAutoCompleteTextView txtRecipientType;

  @NonNull
  public final FbAutoCompleteTextView txtSignatureConfirm;

  /**
   * Private, so bind is the only way to build an instance. It receives views already checked for
   * null and stores them without further work, in the same order bind looks them up.
   */
  private DialogShippoExtrasEditBinding(@NonNull LinearLayout rootView,
      @NonNull FbCheckBox chkCod, @NonNull FbCheckBox chkContainsAlcohol,
      @NonNull FbCheckBox chkContainsDryIce, @NonNull FbCheckBox chkRetailRates,
      @NonNull FbCheckBox chkSaturdayDelivery, @NonNull FbCheckBox chkSignatureConfirm,
      @NonNull FbCheckBox chkUseInsurance, @NonNull TextInputLayout layoutTxtAmountInsured,
      @NonNull TextInputLayout layoutTxtCodAmount, @NonNull TextInputLayout layoutTxtCodCurrency,
      @NonNull TextInputLayout layoutTxtCodPaymentMethod,
      @NonNull TextInputLayout layoutTxtDryIceWeight,
      @NonNull TextInputLayout layoutTxtDryIceWeightUom,
      @NonNull TextInputLayout layoutTxtInsuranceCurrency,
      @NonNull TextInputLayout layoutTxtInsuranceProvider,
      @NonNull TextInputLayout layoutTxtInsuredContents,
      @NonNull TextInputLayout layoutTxtRecipientType,
      @NonNull TextInputLayout layoutTxtSignatureConfirm, @NonNull LinearLayout pnlCod,
      @NonNull LinearLayout pnlInsurance, @NonNull Toolbar toolbar,
      @NonNull MoneyEditText txtAmountInsured, @NonNull MoneyEditText txtCodAmount,
      @NonNull FbAutoCompleteTextView txtCodCurrency,
      @NonNull FbAutoCompleteTextView txtCodPaymentMethod, @NonNull QuantityEditText txtDryIceWeight,
      @NonNull FbAutoCompleteTextView txtDryIceWeightUom,
      @NonNull FbAutoCompleteTextView txtInsuranceCurrency,
      @NonNull FbAutoCompleteTextView txtInsuranceProvider, @NonNull FbEditText txtInsuredContents,
      @NonNull FbAutoCompleteTextView txtRecipientType,
      @NonNull FbAutoCompleteTextView txtSignatureConfirm) {
    // Plain assignments. The final fields can only be set here, so the object is fully built
    // before any caller sees it.
    this.rootView = rootView;
    this.chkCod = chkCod;
    this.chkContainsAlcohol = chkContainsAlcohol;
    this.chkContainsDryIce = chkContainsDryIce;
    this.chkRetailRates = chkRetailRates;
    this.chkSaturdayDelivery = chkSaturdayDelivery;
    this.chkSignatureConfirm = chkSignatureConfirm;
    this.chkUseInsurance = chkUseInsurance;
    this.layoutTxtAmountInsured = layoutTxtAmountInsured;
    this.layoutTxtCodAmount = layoutTxtCodAmount;
    this.layoutTxtCodCurrency = layoutTxtCodCurrency;
    this.layoutTxtCodPaymentMethod = layoutTxtCodPaymentMethod;
    this.layoutTxtDryIceWeight = layoutTxtDryIceWeight;
    this.layoutTxtDryIceWeightUom = layoutTxtDryIceWeightUom;
    this.layoutTxtInsuranceCurrency = layoutTxtInsuranceCurrency;
    this.layoutTxtInsuranceProvider = layoutTxtInsuranceProvider;
    this.layoutTxtInsuredContents = layoutTxtInsuredContents;
    this.layoutTxtRecipientType = layoutTxtRecipientType;
    this.layoutTxtSignatureConfirm = layoutTxtSignatureConfirm;
    this.pnlCod = pnlCod;
    this.pnlInsurance = pnlInsurance;
    this.toolbar = toolbar;
    this.txtAmountInsured = txtAmountInsured;
    this.txtCodAmount = txtCodAmount;
    this.txtCodCurrency = txtCodCurrency;
    this.txtCodPaymentMethod = txtCodPaymentMethod;
    this.txtDryIceWeight = txtDryIceWeight;
    this.txtDryIceWeightUom = txtDryIceWeightUom;
    this.txtInsuranceCurrency = txtInsuranceCurrency;
    this.txtInsuranceProvider = txtInsuranceProvider;
    this.txtInsuredContents = txtInsuredContents;
    this.txtRecipientType = txtRecipientType;
    this.txtSignatureConfirm = txtSignatureConfirm;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as one
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because there is no parent to generate layout
   * params, layout_ attributes on the root of the layout have no effect, and the caller must add
   * the returned root to a container itself.
   */
  @NonNull
  public static DialogShippoExtrasEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the call to addView below throws a NullPointerException.
   */
  @NonNull
  public static DialogShippoExtrasEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater would return the parent
    // instead of the layout's own root, and bind needs that root. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.dialog_shippo_extras_edit, parent, false);
    // Adding the view after inflation gives the same placement as attaching inside inflate, while
    // root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view shows up here as the exception from bind. By then the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only one produced by inflate.
   * The root itself must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogShippoExtrasEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the same error code below with one break.
    // A full success returns from inside the block and never reaches that code.
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed. For example, if chkCod is found but chkContainsAlcohol is not, id equals
      // R.id.chkContainsAlcohol when the error message is built.
      id = R.id.chkCod;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view has the id. The result is cast to the
      // declared type at this assignment.
      FbCheckBox chkCod = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search, so later ids are never checked. Only one missing view is
      // reported, even if several are absent.
      if (chkCod == null) {
        break missingId;
      }

      id = R.id.chkContainsAlcohol;
      FbCheckBox chkContainsAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (chkContainsAlcohol == null) {
        break missingId;
      }

      id = R.id.chkContainsDryIce;
      FbCheckBox chkContainsDryIce = ViewBindings.findChildViewById(rootView, id);
      if (chkContainsDryIce == null) {
        break missingId;
      }

      id = R.id.chkRetailRates;
      FbCheckBox chkRetailRates = ViewBindings.findChildViewById(rootView, id);
      if (chkRetailRates == null) {
        break missingId;
      }

      id = R.id.chkSaturdayDelivery;
      FbCheckBox chkSaturdayDelivery = ViewBindings.findChildViewById(rootView, id);
      if (chkSaturdayDelivery == null) {
        break missingId;
      }

      id = R.id.chkSignatureConfirm;
      FbCheckBox chkSignatureConfirm = ViewBindings.findChildViewById(rootView, id);
      if (chkSignatureConfirm == null) {
        break missingId;
      }

      id = R.id.chkUseInsurance;
      FbCheckBox chkUseInsurance = ViewBindings.findChildViewById(rootView, id);
      if (chkUseInsurance == null) {
        break missingId;
      }

      id = R.id.layoutTxtAmountInsured;
      TextInputLayout layoutTxtAmountInsured = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtAmountInsured == null) {
        break missingId;
      }

      id = R.id.layoutTxtCodAmount;
      TextInputLayout layoutTxtCodAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtCodAmount == null) {
        break missingId;
      }

      id = R.id.layoutTxtCodCurrency;
      TextInputLayout layoutTxtCodCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtCodCurrency == null) {
        break missingId;
      }

      id = R.id.layoutTxtCodPaymentMethod;
      TextInputLayout layoutTxtCodPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtCodPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layoutTxtDryIceWeight;
      TextInputLayout layoutTxtDryIceWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtDryIceWeight == null) {
        break missingId;
      }

      id = R.id.layoutTxtDryIceWeightUom;
      TextInputLayout layoutTxtDryIceWeightUom = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtDryIceWeightUom == null) {
        break missingId;
      }

      id = R.id.layoutTxtInsuranceCurrency;
      TextInputLayout layoutTxtInsuranceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtInsuranceCurrency == null) {
        break missingId;
      }

      id = R.id.layoutTxtInsuranceProvider;
      TextInputLayout layoutTxtInsuranceProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtInsuranceProvider == null) {
        break missingId;
      }

      id = R.id.layoutTxtInsuredContents;
      TextInputLayout layoutTxtInsuredContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtInsuredContents == null) {
        break missingId;
      }

      id = R.id.layoutTxtRecipientType;
      TextInputLayout layoutTxtRecipientType = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtRecipientType == null) {
        break missingId;
      }

      id = R.id.layoutTxtSignatureConfirm;
      TextInputLayout layoutTxtSignatureConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtSignatureConfirm == null) {
        break missingId;
      }

      id = R.id.pnlCod;
      LinearLayout pnlCod = ViewBindings.findChildViewById(rootView, id);
      if (pnlCod == null) {
        break missingId;
      }

      id = R.id.pnlInsurance;
      LinearLayout pnlInsurance = ViewBindings.findChildViewById(rootView, id);
      if (pnlInsurance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAmountInsured;
      MoneyEditText txtAmountInsured = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountInsured == null) {
        break missingId;
      }

      id = R.id.txtCodAmount;
      MoneyEditText txtCodAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCodAmount == null) {
        break missingId;
      }

      id = R.id.txtCodCurrency;
      FbAutoCompleteTextView txtCodCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCodCurrency == null) {
        break missingId;
      }

      id = R.id.txtCodPaymentMethod;
      FbAutoCompleteTextView txtCodPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtCodPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txtDryIceWeight;
      QuantityEditText txtDryIceWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtDryIceWeight == null) {
        break missingId;
      }

      id = R.id.txtDryIceWeightUom;
      FbAutoCompleteTextView txtDryIceWeightUom = ViewBindings.findChildViewById(rootView, id);
      if (txtDryIceWeightUom == null) {
        break missingId;
      }

      id = R.id.txtInsuranceCurrency;
      FbAutoCompleteTextView txtInsuranceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuranceCurrency == null) {
        break missingId;
      }

      id = R.id.txtInsuranceProvider;
      FbAutoCompleteTextView txtInsuranceProvider = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuranceProvider == null) {
        break missingId;
      }

      id = R.id.txtInsuredContents;
      FbEditText txtInsuredContents = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuredContents == null) {
        break missingId;
      }

      id = R.id.txtRecipientType;
      FbAutoCompleteTextView txtRecipientType = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipientType == null) {
        break missingId;
      }

      id = R.id.txtSignatureConfirm;
      FbAutoCompleteTextView txtSignatureConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtSignatureConfirm == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed: seven checkboxes, eleven input layouts,
      // two panels, the toolbar and eleven text fields. The argument order must match the
      // constructor's parameter list, because several parameters share a type and a swap would
      // still compile.
      return new DialogShippoExtrasEditBinding((LinearLayout) rootView, chkCod, chkContainsAlcohol,
          chkContainsDryIce, chkRetailRates, chkSaturdayDelivery, chkSignatureConfirm,
          chkUseInsurance, layoutTxtAmountInsured, layoutTxtCodAmount, layoutTxtCodCurrency,
          layoutTxtCodPaymentMethod, layoutTxtDryIceWeight, layoutTxtDryIceWeightUom,
          layoutTxtInsuranceCurrency, layoutTxtInsuranceProvider, layoutTxtInsuredContents,
          layoutTxtRecipientType, layoutTxtSignatureConfirm, pnlCod, pnlInsurance, toolbar,
          txtAmountInsured, txtCodAmount, txtCodCurrency, txtCodPaymentMethod, txtDryIceWeight,
          txtDryIceWeightUom, txtInsuranceCurrency, txtInsuranceProvider, txtInsuredContents,
          txtRecipientType, txtSignatureConfirm);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable. The success path has already returned, so id here is always the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch other exception types will not
    // intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
