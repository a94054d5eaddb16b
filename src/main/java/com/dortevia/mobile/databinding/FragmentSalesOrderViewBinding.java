/*
 * Binds the views of the fragment_sales_order_view layout to typed public final fields, so callers
 * reach each child through a field and never call findViewById themselves. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every required id below that root
 * and hands the results to the private constructor, which stores them. If any lookup returns null,
 * bind throws a NullPointerException that names the first missing id, and no binding is created.
 * After construction the object does not change, and getRoot returns the stored root.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.ui.components.CustomFieldViewComponent;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds fixed references into one inflated view tree. Every field is final and marked non-null
 * because bind only builds an instance after every lookup has succeeded. A caller therefore needs
 * no null checks, but must not keep the binding after the tree it points into is discarded.
 */
public final class FragmentSalesOrderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the root it was given. A root of another class fails with ClassCastException, and that happens
   * only after every child lookup has already passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views. Because they carry ids in the layout,
   * bind requires them like any other child, and removing one from the XML makes bind throw.
   */
  @NonNull
  public final Barrier barrierSummary;

  /**
   * SpeedDialView and the SpeedDialOverlayLayout in overlay come from the speeddial library. This
   * class only stores them and adds no behavior between them.
   */
  @NonNull
  public final SpeedDialView btnPayment;

  /**
   * The div fields are typed as plain View, so any view class with the matching id satisfies the
   * lookup. Narrower fields such as TextView instead fail on a class mismatch.
   */
  @NonNull
  public final View divCustomFields;

  @NonNull
  public final View divDetails;

  @NonNull
  public final View divPayments;

  @NonNull
  public final View divSoItems;

  /**
   * A nested ConstraintLayout that is separate from rootView. Its own children are still found by
   * bind, because the search reaches descendants at any depth, not only direct children.
   */
  @NonNull
  public final ConstraintLayout gridSummary;

  @NonNull
  public final Guideline guidelineCenter;

  /**
   * By name, the four chevron images sit beside the four ExpandableLayout fields. The binding
   * stores each one on its own and links no chevron to any layout.
   */
  @NonNull
  public final ImageView imgCustomFieldsChevron;

  @NonNull
  public final ImageView imgDetailsChevron;

  @NonNull
  public final ImageView imgItemsChevron;

  @NonNull
  public final ImageView imgPaymentsChevron;

  /**
   * ExpandableLayout comes from the net.cachapa expandablelayout library. Its fields are stored
   * here with no expansion state set or read.
   */
  @NonNull
  public final ExpandableLayout layoutCustomFields;

  @NonNull
  public final ExpandableLayout layoutPayments;

  @NonNull
  public final ExpandableLayout layoutSoDetails;

  @NonNull
  public final ExpandableLayout layoutSoItems;

  /**
   * Most text fields come in lbl and txt pairs by name, for example lblBalance and txtBalance.
   * bind looks up and checks each member of a pair separately, so either one missing is reported
   * under its own id.
   */
  @NonNull
  public final TextView lblBalance;

  @NonNull
  public final TextView lblBilling;

  @NonNull
  public final TextView lblCarrier;

  @NonNull
  public final TextView lblCurrencyRate;

  @NonNull
  public final TextView lblCustomFields;

  @NonNull
  public final TextView lblCustomerPo;

  @NonNull
  public final TextView lblDiscounts;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblLocationGroup;

  @NonNull
  public final TextView lblNotes;

  @NonNull
  public final TextView lblOrderNum;

  @NonNull
  public final TextView lblPaymentTerms;

  @NonNull
  public final TextView lblPayments;

  @NonNull
  public final TextView lblPhone;

  @NonNull
  public final TextView lblQbClass;

  @NonNull
  public final TextView lblSalesRep;

  @NonNull
  public final TextView lblService;

  @NonNull
  public final TextView lblShipping;

  @NonNull
  public final TextView lblSoDetails;

  @NonNull
  public final TextView lblSoItems;

  @NonNull
  public final TextView lblSubtotal;

  @NonNull
  public final TextView lblSummary;

  @NonNull
  public final TextView lblTaxAmount;

  @NonNull
  public final TextView lblTaxRateName;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final TextView lblTotalPayments;

  /**
   * A project-specific view type. The lookup casts the found view to it, so a view with this id
   * but another class raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomFieldViewComponent listCustomFields;

  /**
   * listItems and listPayments share the FbRecyclerView type. If their ids were crossed in bind or
   * in the constructor's argument list, the code would still compile and each list would land in
   * the wrong field.
   */
  @NonNull
  public final FbRecyclerView listItems;

  @NonNull
  public final FbRecyclerView listPayments;

  @NonNull
  public final SpeedDialOverlayLayout overlay;

  /**
   * A FrameLayout is required here. Changing the XML element to another container class breaks
   * bind through the cast, not through a null result.
   */
  @NonNull
  public final FrameLayout totalContainer;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBilling;

  @NonNull
  public final TextView txtCarrier;

  @NonNull
  public final TextView txtCurrencyRate;

  /**
   * Unlike most text fields, txtCustomerName has no lbl field of the same suffix.
   * txtDateScheduled, txtSoTotal and txtStatus are the same, and each is still checked on its own.
   */
  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtCustomerPo;

  @NonNull
  public final TextView txtDateScheduled;

  @NonNull
  public final TextView txtDiscounts;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLocationGroup;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtOrderNum;

  @NonNull
  public final TextView txtPaymentTerms;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtQbClass;

  @NonNull
  public final TextView txtSalesRep;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtShipping;

  @NonNull
  public final TextView txtSoTotal;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSubtotal;

  @NonNull
  public final TextView txtTaxAmount;

  @NonNull
  public final TextView txtTaxRateName;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalPayments;

  /**
   * Private, so bind is the only way to get an instance. The arguments are positional, and many
   * share the TextView type. Any reordering here or at the call in bind compiles cleanly yet binds
   * views to the wrong fields, so the two lists must change together.
   */
  private FragmentSalesOrderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSummary, @NonNull SpeedDialView btnPayment,
      @NonNull View divCustomFields, @NonNull View divDetails, @NonNull View divPayments,
      @NonNull View divSoItems, @NonNull ConstraintLayout gridSummary,
      @NonNull Guideline guidelineCenter, @NonNull ImageView imgCustomFieldsChevron,
      @NonNull ImageView imgDetailsChevron, @NonNull ImageView imgItemsChevron,
      @NonNull ImageView imgPaymentsChevron, @NonNull ExpandableLayout layoutCustomFields,
      @NonNull ExpandableLayout layoutPayments, @NonNull ExpandableLayout layoutSoDetails,
      @NonNull ExpandableLayout layoutSoItems, @NonNull TextView lblBalance,
      @NonNull TextView lblBilling, @NonNull TextView lblCarrier, @NonNull TextView lblCurrencyRate,
      @NonNull TextView lblCustomFields, @NonNull TextView lblCustomerPo,
      @NonNull TextView lblDiscounts, @NonNull TextView lblEmail,
      @NonNull TextView lblLocationGroup, @NonNull TextView lblNotes, @NonNull TextView lblOrderNum,
      @NonNull TextView lblPaymentTerms, @NonNull TextView lblPayments, @NonNull TextView lblPhone,
      @NonNull TextView lblQbClass, @NonNull TextView lblSalesRep, @NonNull TextView lblService,
      @NonNull TextView lblShipping, @NonNull TextView lblSoDetails, @NonNull TextView lblSoItems,
      @NonNull TextView lblSubtotal, @NonNull TextView lblSummary, @NonNull TextView lblTaxAmount,
      @NonNull TextView lblTaxRateName, @NonNull TextView lblTotal,
      @NonNull TextView lblTotalPayments, @NonNull CustomFieldViewComponent listCustomFields,
      @NonNull FbRecyclerView listItems, @NonNull FbRecyclerView listPayments,
      @NonNull SpeedDialOverlayLayout overlay, @NonNull FrameLayout totalContainer,
      @NonNull TextView txtBalance, @NonNull TextView txtBilling, @NonNull TextView txtCarrier,
      @NonNull TextView txtCurrencyRate, @NonNull TextView txtCustomerName,
      @NonNull TextView txtCustomerPo, @NonNull TextView txtDateScheduled,
      @NonNull TextView txtDiscounts, @NonNull TextView txtEmail,
      @NonNull TextView txtLocationGroup, @NonNull TextView txtNotes, @NonNull TextView txtOrderNum,
      @NonNull TextView txtPaymentTerms, @NonNull TextView txtPhone, @NonNull TextView txtQbClass,
      @NonNull TextView txtSalesRep, @NonNull TextView txtService, @NonNull TextView txtShipping,
      @NonNull TextView txtSoTotal, @NonNull TextView txtStatus, @NonNull TextView txtSubtotal,
      @NonNull TextView txtTaxAmount, @NonNull TextView txtTaxRateName, @NonNull TextView txtTotal,
      @NonNull TextView txtTotalPayments) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind having
    // rejected every null before this constructor runs.
    this.rootView = rootView;
    this.barrierSummary = barrierSummary;
    this.btnPayment = btnPayment;
    this.divCustomFields = divCustomFields;
    this.divDetails = divDetails;
    this.divPayments = divPayments;
    this.divSoItems = divSoItems;
    this.gridSummary = gridSummary;
    this.guidelineCenter = guidelineCenter;
    this.imgCustomFieldsChevron = imgCustomFieldsChevron;
    this.imgDetailsChevron = imgDetailsChevron;
    this.imgItemsChevron = imgItemsChevron;
    this.imgPaymentsChevron = imgPaymentsChevron;
    this.layoutCustomFields = layoutCustomFields;
    this.layoutPayments = layoutPayments;
    this.layoutSoDetails = layoutSoDetails;
    this.layoutSoItems = layoutSoItems;
    this.lblBalance = lblBalance;
    this.lblBilling = lblBilling;
    this.lblCarrier = lblCarrier;
    this.lblCurrencyRate = lblCurrencyRate;
    this.lblCustomFields = lblCustomFields;
    this.lblCustomerPo = lblCustomerPo;
    this.lblDiscounts = lblDiscounts;
    this.lblEmail = lblEmail;
    this.lblLocationGroup = lblLocationGroup;
    this.lblNotes = lblNotes;
    this.lblOrderNum = lblOrderNum;
    this.lblPaymentTerms = lblPaymentTerms;
    this.lblPayments = lblPayments;
    this.lblPhone = lblPhone;
    this.lblQbClass = lblQbClass;
    this.lblSalesRep = lblSalesRep;
    this.lblService = lblService;
    this.lblShipping = lblShipping;
    this.lblSoDetails = lblSoDetails;
    this.lblSoItems = lblSoItems;
    this.lblSubtotal = lblSubtotal;
    this.lblSummary = lblSummary;
    this.lblTaxAmount = lblTaxAmount;
    this.lblTaxRateName = lblTaxRateName;
    this.lblTotal = lblTotal;
    this.lblTotalPayments = lblTotalPayments;
    this.listCustomFields = listCustomFields;
    this.listItems = listItems;
    this.listPayments = listPayments;
    this.overlay = overlay;
    this.totalContainer = totalContainer;
    this.txtBalance = txtBalance;
    this.txtBilling = txtBilling;
    this.txtCarrier = txtCarrier;
    this.txtCurrencyRate = txtCurrencyRate;
    this.txtCustomerName = txtCustomerName;
    this.txtCustomerPo = txtCustomerPo;
    this.txtDateScheduled = txtDateScheduled;
    this.txtDiscounts = txtDiscounts;
    this.txtEmail = txtEmail;
    this.txtLocationGroup = txtLocationGroup;
    this.txtNotes = txtNotes;
    this.txtOrderNum = txtOrderNum;
    this.txtPaymentTerms = txtPaymentTerms;
    this.txtPhone = txtPhone;
    this.txtQbClass = txtQbClass;
    this.txtSalesRep = txtSalesRep;
    this.txtService = txtService;
    this.txtShipping = txtShipping;
    this.txtSoTotal = txtSoTotal;
    this.txtStatus = txtStatus;
    this.txtSubtotal = txtSubtotal;
    this.txtTaxAmount = txtTaxAmount;
    this.txtTaxRateName = txtTaxRateName;
    this.txtTotal = txtTotal;
    this.txtTotalPayments = txtTotalPayments;
  }

  /**
   * Satisfies ViewBinding. The return type is narrowed to ConstraintLayout, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance each time. This is the view a fragment would hand back as its
    // content, and it was attached to a parent only if the three-argument inflate was told to do
    // so.
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. With no parent, the inflater has no LayoutParams
   * type to build, so the root element's layout_ attributes are not applied to the returned view.
   */
  @NonNull
  public static FragmentSalesOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true,
   * parent.addView throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentSalesOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attachToParent is true.
    // The parent still supplies the LayoutParams for the root. The inflater returns the inflated
    // root itself, not the parent, and that root is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_sales_order_view, parent, false);
    // Attaching by hand keeps the returned root as the binding's root whether or not it was added
    // to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If bind throws for a missing view, the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Needs rootView to be the root of this layout, or some view whose descendants carry every id
   * checked below. The lookups run in order of field name, so the error reports the first missing
   * id in that order, not every missing one. For example, if only lblNotes and txtNotes were
   * absent, lookups pass through lblLocationGroup, then stop at lblNotes, and txtNotes is never
   * checked.
   */
  @NonNull
  public static FragmentSalesOrderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block lets any failed lookup leave with break and fall through to the throw below.
    // The only way to return normally is the constructor call at the end of the block.
    missingId: {
      // findChildViewById is generic, so the cast to Barrier happens at this assignment. A view
      // found under this id but of another class throws ClassCastException here and never reaches
      // the null check.
      id = R.id.barrierSummary;
      Barrier barrierSummary = ViewBindings.findChildViewById(rootView, id);
      if (barrierSummary == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      SpeedDialView btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.divCustomFields;
      View divCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (divCustomFields == null) {
        break missingId;
      }

      id = R.id.divDetails;
      View divDetails = ViewBindings.findChildViewById(rootView, id);
      if (divDetails == null) {
        break missingId;
      }

      id = R.id.divPayments;
      View divPayments = ViewBindings.findChildViewById(rootView, id);
      if (divPayments == null) {
        break missingId;
      }

      id = R.id.divSoItems;
      View divSoItems = ViewBindings.findChildViewById(rootView, id);
      if (divSoItems == null) {
        break missingId;
      }

      // The search covers the whole subtree of rootView. If two views in the tree share an id,
      // only the first one the search reaches is bound.
      id = R.id.gridSummary;
      ConstraintLayout gridSummary = ViewBindings.findChildViewById(rootView, id);
      if (gridSummary == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.imgCustomFieldsChevron;
      ImageView imgCustomFieldsChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomFieldsChevron == null) {
        break missingId;
      }

      id = R.id.imgDetailsChevron;
      ImageView imgDetailsChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailsChevron == null) {
        break missingId;
      }

      id = R.id.imgItemsChevron;
      ImageView imgItemsChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgItemsChevron == null) {
        break missingId;
      }

      id = R.id.imgPaymentsChevron;
      ImageView imgPaymentsChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentsChevron == null) {
        break missingId;
      }

      id = R.id.layoutCustomFields;
      ExpandableLayout layoutCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomFields == null) {
        break missingId;
      }

      id = R.id.layoutPayments;
      ExpandableLayout layoutPayments = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayments == null) {
        break missingId;
      }

      id = R.id.layoutSoDetails;
      ExpandableLayout layoutSoDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoDetails == null) {
        break missingId;
      }

      id = R.id.layoutSoItems;
      ExpandableLayout layoutSoItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoItems == null) {
        break missingId;
      }

      // The lbl lookups begin here. Each checks that a view exists and is a TextView; none reads
      // or sets its text.
      id = R.id.lblBalance;
      TextView lblBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblBalance == null) {
        break missingId;
      }

      id = R.id.lblBilling;
      TextView lblBilling = ViewBindings.findChildViewById(rootView, id);
      if (lblBilling == null) {
        break missingId;
      }

      id = R.id.lblCarrier;
      TextView lblCarrier = ViewBindings.findChildViewById(rootView, id);
      if (lblCarrier == null) {
        break missingId;
      }

      id = R.id.lblCurrencyRate;
      TextView lblCurrencyRate = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrencyRate == null) {
        break missingId;
      }

      id = R.id.lblCustomFields;
      TextView lblCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomFields == null) {
        break missingId;
      }

      id = R.id.lblCustomerPo;
      TextView lblCustomerPo = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerPo == null) {
        break missingId;
      }

      id = R.id.lblDiscounts;
      TextView lblDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscounts == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblLocationGroup;
      TextView lblLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (lblLocationGroup == null) {
        break missingId;
      }

      id = R.id.lblNotes;
      TextView lblNotes = ViewBindings.findChildViewById(rootView, id);
      if (lblNotes == null) {
        break missingId;
      }

      id = R.id.lblOrderNum;
      TextView lblOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderNum == null) {
        break missingId;
      }

      id = R.id.lblPaymentTerms;
      TextView lblPaymentTerms = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentTerms == null) {
        break missingId;
      }

      id = R.id.lblPayments;
      TextView lblPayments = ViewBindings.findChildViewById(rootView, id);
      if (lblPayments == null) {
        break missingId;
      }

      id = R.id.lblPhone;
      TextView lblPhone = ViewBindings.findChildViewById(rootView, id);
      if (lblPhone == null) {
        break missingId;
      }

      id = R.id.lblQbClass;
      TextView lblQbClass = ViewBindings.findChildViewById(rootView, id);
      if (lblQbClass == null) {
        break missingId;
      }

      id = R.id.lblSalesRep;
      TextView lblSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (lblSalesRep == null) {
        break missingId;
      }

      id = R.id.lblService;
      TextView lblService = ViewBindings.findChildViewById(rootView, id);
      if (lblService == null) {
        break missingId;
      }

      id = R.id.lblShipping;
      TextView lblShipping = ViewBindings.findChildViewById(rootView, id);
      if (lblShipping == null) {
        break missingId;
      }

      id = R.id.lblSoDetails;
      TextView lblSoDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblSoDetails == null) {
        break missingId;
      }

      id = R.id.lblSoItems;
      TextView lblSoItems = ViewBindings.findChildViewById(rootView, id);
      if (lblSoItems == null) {
        break missingId;
      }

      id = R.id.lblSubtotal;
      TextView lblSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtotal == null) {
        break missingId;
      }

      id = R.id.lblSummary;
      TextView lblSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblSummary == null) {
        break missingId;
      }

      id = R.id.lblTaxAmount;
      TextView lblTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblTaxAmount == null) {
        break missingId;
      }

      id = R.id.lblTaxRateName;
      TextView lblTaxRateName = ViewBindings.findChildViewById(rootView, id);
      if (lblTaxRateName == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.lblTotalPayments;
      TextView lblTotalPayments = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalPayments == null) {
        break missingId;
      }

      // From here the lookups return project and library view types. The same rule applies: a null
      // result ends the block, and a class mismatch throws at assignment.
      id = R.id.listCustomFields;
      CustomFieldViewComponent listCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (listCustomFields == null) {
        break missingId;
      }

      id = R.id.listItems;
      FbRecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.listPayments;
      FbRecyclerView listPayments = ViewBindings.findChildViewById(rootView, id);
      if (listPayments == null) {
        break missingId;
      }

      // The overlay is looked up after btnPayment in name order. A layout missing both reports
      // btnPayment, because that lookup comes first.
      id = R.id.overlay;
      SpeedDialOverlayLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.totalContainer;
      FrameLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }

      // The txt lookups begin here, after all non-text helpers. A layout missing one label and one
      // value reports the label, because every lbl id is checked before any txt id.
      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtBilling;
      TextView txtBilling = ViewBindings.findChildViewById(rootView, id);
      if (txtBilling == null) {
        break missingId;
      }

      id = R.id.txtCarrier;
      TextView txtCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrier == null) {
        break missingId;
      }

      id = R.id.txtCurrencyRate;
      TextView txtCurrencyRate = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyRate == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtCustomerPo;
      TextView txtCustomerPo = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerPo == null) {
        break missingId;
      }

      id = R.id.txtDateScheduled;
      TextView txtDateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtDateScheduled == null) {
        break missingId;
      }

      id = R.id.txtDiscounts;
      TextView txtDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtLocationGroup;
      TextView txtLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationGroup == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtOrderNum;
      TextView txtOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNum == null) {
        break missingId;
      }

      id = R.id.txtPaymentTerms;
      TextView txtPaymentTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTerms == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtQbClass;
      TextView txtQbClass = ViewBindings.findChildViewById(rootView, id);
      if (txtQbClass == null) {
        break missingId;
      }

      id = R.id.txtSalesRep;
      TextView txtSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (txtSalesRep == null) {
        break missingId;
      }

      id = R.id.txtService;
      TextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txtShipping;
      TextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      id = R.id.txtSoTotal;
      TextView txtSoTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSoTotal == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txtTaxAmount;
      TextView txtTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxAmount == null) {
        break missingId;
      }

      id = R.id.txtTaxRateName;
      TextView txtTaxRateName = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxRateName == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The last lookup. Reaching the next statement means every required view is non-null, which
      // is what makes the constructor's non-null fields hold.
      id = R.id.txtTotalPayments;
      TextView txtTotalPayments = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPayments == null) {
        break missingId;
      }

      // The root is cast only now, after all children are found. Its argument order must match the
      // constructor's parameter order exactly.
      return new FragmentSalesOrderViewBinding((ConstraintLayout) rootView, barrierSummary,
          btnPayment, divCustomFields, divDetails, divPayments, divSoItems, gridSummary,
          guidelineCenter, imgCustomFieldsChevron, imgDetailsChevron, imgItemsChevron,
          imgPaymentsChevron, layoutCustomFields, layoutPayments, layoutSoDetails, layoutSoItems,
          lblBalance, lblBilling, lblCarrier, lblCurrencyRate, lblCustomFields, lblCustomerPo,
          lblDiscounts, lblEmail, lblLocationGroup, lblNotes, lblOrderNum, lblPaymentTerms,
          lblPayments, lblPhone, lblQbClass, lblSalesRep, lblService, lblShipping, lblSoDetails,
          lblSoItems, lblSubtotal, lblSummary, lblTaxAmount, lblTaxRateName, lblTotal,
          lblTotalPayments, listCustomFields, listItems, listPayments, overlay, totalContainer,
          txtBalance, txtBilling, txtCarrier, txtCurrencyRate, txtCustomerName, txtCustomerPo,
          txtDateScheduled, txtDiscounts, txtEmail, txtLocationGroup, txtNotes, txtOrderNum,
          txtPaymentTerms, txtPhone, txtQbClass, txtSalesRep, txtService, txtShipping, txtSoTotal,
          txtStatus, txtSubtotal, txtTaxAmount, txtTaxRateName, txtTotal, txtTotalPayments);
    }
    // The block's only exits are the return and the breaks, so reaching here means a lookup
    // failed, and id still holds that lookup's id. getResourceName turns it into a string of the
    // form package:type/entry, so the message names the resource rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null. Callers that expect a binding
    // whose fields are all non-null never receive a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
