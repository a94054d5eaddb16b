/*
 * Gives typed, non-null references to every view in the payment component layout, so callers use
 * fields instead of repeated id lookups. Either inflate method inflates the layout, adds it to the
 * parent only when asked, and then hands its root to bind. bind looks up each child by resource id
 * in a fixed order, stops at the first one not found, and reports that id's resource name in a
 * NullPointerException. The root view does two jobs: it is returned by getRoot and is also stored
 * as paymentContainer. The fields are final and set once by the private constructor, and bind is
 * the only code that calls it.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolt.consumersdk.views.CCConsumerCreditCardNumberEditText;
import com.bolt.consumersdk.views.CCConsumerCvvEditText;
import com.bolt.consumersdk.views.CCConsumerExpirationDateEditText;
import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbDatePicker;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.components.DepositAccountComponent;
import com.dortevia.mobile.ui.components.PaymentMethodComponent;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * An instance is built only after every view lookup has succeeded, so each public field holds a
 * live view from one inflated layout. Callers can read the fields without null checks.
 */
public final class PaymentComponentBinding implements ViewBinding {
  /**
   * This is the same object stored in paymentContainer, because bind passes the one root view for
   * both constructor parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierSummary;

  @NonNull
  public final TextInputLayout layoutTxtBillingAddress;

  @NonNull
  public final TextInputLayout layoutTxtBillingCountry;

  @NonNull
  public final TextInputLayout layoutTxtCheckNumber;

  @NonNull
  public final TextInputLayout layoutTxtConfirmation;

  @NonNull
  public final TextInputLayout layoutTxtZipCode;

  @NonNull
  public final TextView lblDifference;

  @NonNull
  public final TextView lblPaid;

  @NonNull
  public final TextView lblSubtotal;

  @NonNull
  public final TextView lblTax;

  @NonNull
  public final TextView lblTotal;

  /**
   * This view is not found by id. bind sets it to the root view itself, so it is identical to
   * getRoot() and changes to either one affect the same view.
   */
  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final LinearLayout pnlCreditCard;

  /**
   * The layout id behind this field is pnl_credit_card_info, with underscores, so a search for the
   * field name alone will not find it in the layout.
   */
  @NonNull
  public final LinearLayout pnlCreditCardInfo;

  @NonNull
  public final ConstraintLayout pnlTotals;

  /**
   * The layout id behind this field is switch_manual_card_entry, the underscore form of the field
   * name.
   */
  @NonNull
  public final SwitchMaterial switchManualCardEntry;

  @NonNull
  public final MoneyEditText txtAmount;

  /**
   * The input fields and the TextInputLayout fields are each looked up on their own by id from the
   * root. Code can therefore reach an edit text directly without first going through its layout.
   */
  @NonNull
  public final TextInputEditText txtBillingAddress;

  @NonNull
  public final FbAutoCompleteTextView txtBillingCountry;

  @NonNull
  public final TextInputEditText txtCCName;

  @NonNull
  public final FbEditText txtCheckNumber;

  @NonNull
  public final FbEditText txtConfirmation;

  @NonNull
  public final CCConsumerCvvEditText txtCreditCardCvv;

  @NonNull
  public final TextView txtCreditCardExpInfo;

  @NonNull
  public final CCConsumerExpirationDateEditText txtCreditCardExpirationDate;

  @NonNull
  public final TextView txtCreditCardInfo;

  @NonNull
  public final CCConsumerCreditCardNumberEditText txtCreditCardNum;

  @NonNull
  public final FbDatePicker txtDateScheduled;

  @NonNull
  public final DepositAccountComponent txtDepositAccount;

  @NonNull
  public final TextView txtDifference;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final PaymentMethodComponent txtPaymentMethod;

  @NonNull
  public final TextView txtSubtotal;

  @NonNull
  public final TextView txtTax;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextInputEditText txtZipCode;

  /**
   * The parameter order must match the single call in bind exactly. Many neighbouring parameters
   * share a type, such as the run of TextViews, so swapping two arguments would still compile but
   * would wire views to the wrong fields.
   */
  private PaymentComponentBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrierSummary,
      @NonNull TextInputLayout layoutTxtBillingAddress,
      @NonNull TextInputLayout layoutTxtBillingCountry,
      @NonNull TextInputLayout layoutTxtCheckNumber,
      @NonNull TextInputLayout layoutTxtConfirmation, @NonNull TextInputLayout layoutTxtZipCode,
      @NonNull TextView lblDifference, @NonNull TextView lblPaid, @NonNull TextView lblSubtotal,
      @NonNull TextView lblTax, @NonNull TextView lblTotal,
      @NonNull LinearLayout paymentContainer, @NonNull LinearLayout pnlCreditCard,
      @NonNull LinearLayout pnlCreditCardInfo, @NonNull ConstraintLayout pnlTotals,
      @NonNull SwitchMaterial switchManualCardEntry, @NonNull MoneyEditText txtAmount,
      @NonNull TextInputEditText txtBillingAddress,
      @NonNull FbAutoCompleteTextView txtBillingCountry, @NonNull TextInputEditText txtCCName,
      @NonNull FbEditText txtCheckNumber, @NonNull FbEditText txtConfirmation,
      @NonNull CCConsumerCvvEditText txtCreditCardCvv, @NonNull TextView txtCreditCardExpInfo,
      @NonNull CCConsumerExpirationDateEditText txtCreditCardExpirationDate,
      @NonNull TextView txtCreditCardInfo,
      @NonNull CCConsumerCreditCardNumberEditText txtCreditCardNum,
      @NonNull FbDatePicker txtDateScheduled,
      @NonNull DepositAccountComponent txtDepositAccount, @NonNull TextView txtDifference,
      @NonNull TextView txtPaid, @NonNull PaymentMethodComponent txtPaymentMethod,
      @NonNull TextView txtSubtotal, @NonNull TextView txtTax, @NonNull TextView txtTotal,
      @NonNull TextInputEditText txtZipCode) {
    this.rootView = rootView;
    this.barrierSummary = barrierSummary;
    this.layoutTxtBillingAddress = layoutTxtBillingAddress;
    this.layoutTxtBillingCountry = layoutTxtBillingCountry;
    this.layoutTxtCheckNumber = layoutTxtCheckNumber;
    this.layoutTxtConfirmation = layoutTxtConfirmation;
    this.layoutTxtZipCode = layoutTxtZipCode;
    this.lblDifference = lblDifference;
    this.lblPaid = lblPaid;
    this.lblSubtotal = lblSubtotal;
    this.lblTax = lblTax;
    this.lblTotal = lblTotal;
    this.paymentContainer = paymentContainer;
    this.pnlCreditCard = pnlCreditCard;
    this.pnlCreditCardInfo = pnlCreditCardInfo;
    this.pnlTotals = pnlTotals;
    this.switchManualCardEntry = switchManualCardEntry;
    this.txtAmount = txtAmount;
    this.txtBillingAddress = txtBillingAddress;
    this.txtBillingCountry = txtBillingCountry;
    this.txtCCName = txtCCName;
    this.txtCheckNumber = txtCheckNumber;
    this.txtConfirmation = txtConfirmation;
    this.txtCreditCardCvv = txtCreditCardCvv;
    this.txtCreditCardExpInfo = txtCreditCardExpInfo;
    this.txtCreditCardExpirationDate = txtCreditCardExpirationDate;
    this.txtCreditCardInfo = txtCreditCardInfo;
    this.txtCreditCardNum = txtCreditCardNum;
    this.txtDateScheduled = txtDateScheduled;
    this.txtDepositAccount = txtDepositAccount;
    this.txtDifference = txtDifference;
    this.txtPaid = txtPaid;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtSubtotal = txtSubtotal;
    this.txtTax = txtTax;
    this.txtTotal = txtTotal;
    this.txtZipCode = txtZipCode;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflater has no container to build layout params for the root, so
   * the root's layout attributes are not applied until a parent later attaches it. The returned
   * view is left detached.
   */
  @NonNull
  public static PaymentComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that the inflater returns the layout's own root,
    // not the parent, and bind needs that root. The parent, when present, is still used so that
    // the root receives matching layout params.
    View root = inflater.inflate(R.layout.payment_component, parent, false);
    // Attaching is done here by hand rather than by the inflater. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a LinearLayout, and it must contain views with every id listed
   * below, each of the declared type. A root of any other type fails later with a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static PaymentComponentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each break exits this labeled block while id still holds the id that failed, and the code
    // after the block reads it. The order of the lookups decides which absence gets reported. For
    // example, if both lblTax and txtZipCode are missing, lblTax is named because it is checked
    // first.
    missingId: {
      id = R.id.barrierSummary;
      // findChildViewById returns null when no view under the root has this id. The result is cast
      // to the declared type on assignment, so a view with the right id but the wrong class fails
      // with a ClassCastException.
      Barrier barrierSummary = ViewBindings.findChildViewById(rootView, id);
      if (barrierSummary == null) {
        break missingId;
      }

      id = R.id.layoutTxtBillingAddress;
      TextInputLayout layoutTxtBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtBillingAddress == null) {
        break missingId;
      }

      id = R.id.layoutTxtBillingCountry;
      TextInputLayout layoutTxtBillingCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtBillingCountry == null) {
        break missingId;
      }

      id = R.id.layoutTxtCheckNumber;
      TextInputLayout layoutTxtCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtCheckNumber == null) {
        break missingId;
      }

      id = R.id.layoutTxtConfirmation;
      TextInputLayout layoutTxtConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtConfirmation == null) {
        break missingId;
      }

      id = R.id.layoutTxtZipCode;
      TextInputLayout layoutTxtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtZipCode == null) {
        break missingId;
      }

      id = R.id.lblDifference;
      TextView lblDifference = ViewBindings.findChildViewById(rootView, id);
      if (lblDifference == null) {
        break missingId;
      }

      id = R.id.lblPaid;
      TextView lblPaid = ViewBindings.findChildViewById(rootView, id);
      if (lblPaid == null) {
        break missingId;
      }

      id = R.id.lblSubtotal;
      TextView lblSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtotal == null) {
        break missingId;
      }

      id = R.id.lblTax;
      TextView lblTax = ViewBindings.findChildViewById(rootView, id);
      if (lblTax == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root itself is the container. The cast is
      // the first point where a root that is not a LinearLayout throws.
      LinearLayout paymentContainer = (LinearLayout) rootView;

      id = R.id.pnlCreditCard;
      LinearLayout pnlCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (pnlCreditCard == null) {
        break missingId;
      }

      // This uses the underscore-style id; see the field comment on pnlCreditCardInfo.
      id = R.id.pnl_credit_card_info;
      LinearLayout pnlCreditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlCreditCardInfo == null) {
        break missingId;
      }

      id = R.id.pnlTotals;
      ConstraintLayout pnlTotals = ViewBindings.findChildViewById(rootView, id);
      if (pnlTotals == null) {
        break missingId;
      }

      id = R.id.switch_manual_card_entry;
      SwitchMaterial switchManualCardEntry = ViewBindings.findChildViewById(rootView, id);
      if (switchManualCardEntry == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      MoneyEditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtBillingAddress;
      TextInputEditText txtBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAddress == null) {
        break missingId;
      }

      id = R.id.txtBillingCountry;
      FbAutoCompleteTextView txtBillingCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingCountry == null) {
        break missingId;
      }

      id = R.id.txtCCName;
      TextInputEditText txtCCName = ViewBindings.findChildViewById(rootView, id);
      if (txtCCName == null) {
        break missingId;
      }

      id = R.id.txtCheckNumber;
      FbEditText txtCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckNumber == null) {
        break missingId;
      }

      id = R.id.txtConfirmation;
      FbEditText txtConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmation == null) {
        break missingId;
      }

      id = R.id.txtCreditCardCvv;
      CCConsumerCvvEditText txtCreditCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditCardCvv == null) {
        break missingId;
      }

      id = R.id.txtCreditCardExpInfo;
      TextView txtCreditCardExpInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditCardExpInfo == null) {
        break missingId;
      }

      id = R.id.txtCreditCardExpirationDate;
      CCConsumerExpirationDateEditText txtCreditCardExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditCardExpirationDate == null) {
        break missingId;
      }

      id = R.id.txtCreditCardInfo;
      TextView txtCreditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditCardInfo == null) {
        break missingId;
      }

      id = R.id.txtCreditCardNum;
      // The card number, expiration date and CVV fields are card-entry views from an external
      // library. They are found and checked exactly like the app's own views.
      CCConsumerCreditCardNumberEditText txtCreditCardNum = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditCardNum == null) {
        break missingId;
      }

      id = R.id.txtDateScheduled;
      FbDatePicker txtDateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtDateScheduled == null) {
        break missingId;
      }

      id = R.id.txtDepositAccount;
      DepositAccountComponent txtDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDepositAccount == null) {
        break missingId;
      }

      id = R.id.txtDifference;
      TextView txtDifference = ViewBindings.findChildViewById(rootView, id);
      if (txtDifference == null) {
        break missingId;
      }

      id = R.id.txtPaid;
      TextView txtPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtPaid == null) {
        break missingId;
      }

      // The deposit account and payment method entries are the app's own component classes. Only
      // the outer component is bound here, so anything inside them is reached through those
      // objects.
      id = R.id.txtPaymentMethod;
      PaymentMethodComponent txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txtTax;
      TextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtZipCode;
      TextInputEditText txtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (txtZipCode == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned non-null. The root is cast
      // again for the rootView parameter and passed a second time, already cast, as
      // paymentContainer.
      return new PaymentComponentBinding((LinearLayout) rootView, barrierSummary,
          layoutTxtBillingAddress, layoutTxtBillingCountry, layoutTxtCheckNumber,
          layoutTxtConfirmation, layoutTxtZipCode, lblDifference, lblPaid, lblSubtotal, lblTax,
          lblTotal, paymentContainer, pnlCreditCard, pnlCreditCardInfo, pnlTotals,
          switchManualCardEntry, txtAmount, txtBillingAddress, txtBillingCountry, txtCCName,
          txtCheckNumber, txtConfirmation, txtCreditCardCvv, txtCreditCardExpInfo,
          txtCreditCardExpirationDate, txtCreditCardInfo, txtCreditCardNum, txtDateScheduled,
          txtDepositAccount, txtDifference, txtPaid, txtPaymentMethod, txtSubtotal, txtTax,
          txtTotal, txtZipCode);
    }
    // id still holds the id of the first lookup that returned null. getResourceName turns it into
    // a readable name of the form package:id/entryName, so the message names the exact view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that does not match this binding fail at bind time, rather than
    // failing later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
