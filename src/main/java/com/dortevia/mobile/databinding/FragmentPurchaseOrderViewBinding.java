/*
 * Binds the fragment_purchase_order_view layout to a holder whose root is a PtrClassicFrameLayout
 * and which exposes thirty-five views. These include three ExpandableLayout views, three label
 * TextViews, three ImageViews, three plain View fields, a RecyclerView, a
 * CustomFieldViewComponent, a ScrollView, and a run of LabelComponent and TextView fields. The
 * inflate overloads create the tree and pass its root to bind. bind looks up each descendant by id
 * and builds the holder only when every one is found. The root is exposed twice, through getRoot
 * and through the pullToRefresh field, which bind fills by casting rather than by lookup.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.CustomFieldViewComponent;
import com.dortevia.mobile.ui.components.LabelComponent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentPurchaseOrderViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind obtains it by casting the view it
   * receives, so that view must be a PtrClassicFrameLayout.
   */
  @NonNull
  private final PtrClassicFrameLayout rootView;

  /**
   * The three div fields are typed as plain View, so bind accepts any view class under their ids
   * and fails only when the id is absent.
   */
  @NonNull
  public final View divCustomFields;

  @NonNull
  public final View divDetails;

  @NonNull
  public final View divPoItems;

  @NonNull
  public final ImageView imgCustomFieldsChevron;

  @NonNull
  public final ImageView imgDetailsChevron;

  @NonNull
  public final ImageView imgItemsChevron;

  /**
   * The binding only holds references to the three ExpandableLayout views; it never sets their
   * expanded state, so that is up to the code holding the binding.
   */
  @NonNull
  public final ExpandableLayout layoutCustomFields;

  @NonNull
  public final ExpandableLayout layoutPoDetails;

  @NonNull
  public final ExpandableLayout layoutPoItems;

  @NonNull
  public final TextView lblCustomFields;

  @NonNull
  public final TextView lblPoDetails;

  @NonNull
  public final TextView lblPoItems;

  @NonNull
  public final CustomFieldViewComponent listCustomFields;

  /**
   * bind attaches no adapter or layout manager to this RecyclerView, so the caller must supply
   * both.
   */
  @NonNull
  public final RecyclerView listItems;

  /**
   * The same instance as rootView: bind assigns it from the cast root instead of looking it up by
   * id, so it never goes through a null check.
   */
  @NonNull
  public final PtrClassicFrameLayout pullToRefresh;

  /**
   * Looked up under the id scroll_view; this is the only field whose id name differs from the
   * field name.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The txt fields mix LabelComponent and plain TextView types; the type declared here must match
   * the view class in the layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final LabelComponent txtBuyer;

  @NonNull
  public final LabelComponent txtCarrier;

  @NonNull
  public final LabelComponent txtCurrencyRate;

  @NonNull
  public final LabelComponent txtCustomerSo;

  @NonNull
  public final TextView txtDateScheduled;

  @NonNull
  public final LabelComponent txtEmail;

  @NonNull
  public final LabelComponent txtFob;

  @NonNull
  public final LabelComponent txtLocationGroup;

  @NonNull
  public final LabelComponent txtNotes;

  @NonNull
  public final LabelComponent txtOrderNum;

  @NonNull
  public final LabelComponent txtPaymentTerms;

  @NonNull
  public final LabelComponent txtPhone;

  @NonNull
  public final TextView txtPoTotal;

  @NonNull
  public final LabelComponent txtQbClass;

  @NonNull
  public final LabelComponent txtService;

  @NonNull
  public final LabelComponent txtShippingAddress;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final LabelComponent txtVendorAddress;

  @NonNull
  public final TextView txtVendorName;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check; the
   * constructor stores them unchanged.
   */
  private FragmentPurchaseOrderViewBinding(@NonNull PtrClassicFrameLayout rootView,
      @NonNull View divCustomFields, @NonNull View divDetails, @NonNull View divPoItems,
      @NonNull ImageView imgCustomFieldsChevron, @NonNull ImageView imgDetailsChevron,
      @NonNull ImageView imgItemsChevron, @NonNull ExpandableLayout layoutCustomFields,
      @NonNull ExpandableLayout layoutPoDetails, @NonNull ExpandableLayout layoutPoItems,
      @NonNull TextView lblCustomFields, @NonNull TextView lblPoDetails,
      @NonNull TextView lblPoItems, @NonNull CustomFieldViewComponent listCustomFields,
      @NonNull RecyclerView listItems, @NonNull PtrClassicFrameLayout pullToRefresh,
      @NonNull ScrollView scrollView, @NonNull LabelComponent txtBuyer,
      @NonNull LabelComponent txtCarrier, @NonNull LabelComponent txtCurrencyRate,
      @NonNull LabelComponent txtCustomerSo, @NonNull TextView txtDateScheduled,
      @NonNull LabelComponent txtEmail, @NonNull LabelComponent txtFob,
      @NonNull LabelComponent txtLocationGroup, @NonNull LabelComponent txtNotes,
      @NonNull LabelComponent txtOrderNum, @NonNull LabelComponent txtPaymentTerms,
      @NonNull LabelComponent txtPhone, @NonNull TextView txtPoTotal,
      @NonNull LabelComponent txtQbClass, @NonNull LabelComponent txtService,
      @NonNull LabelComponent txtShippingAddress, @NonNull TextView txtStatus,
      @NonNull LabelComponent txtVendorAddress, @NonNull TextView txtVendorName) {
    this.rootView = rootView;
    this.divCustomFields = divCustomFields;
    this.divDetails = divDetails;
    this.divPoItems = divPoItems;
    this.imgCustomFieldsChevron = imgCustomFieldsChevron;
    this.imgDetailsChevron = imgDetailsChevron;
    this.imgItemsChevron = imgItemsChevron;
    this.layoutCustomFields = layoutCustomFields;
    this.layoutPoDetails = layoutPoDetails;
    this.layoutPoItems = layoutPoItems;
    this.lblCustomFields = lblCustomFields;
    this.lblPoDetails = lblPoDetails;
    this.lblPoItems = lblPoItems;
    this.listCustomFields = listCustomFields;
    this.listItems = listItems;
    this.pullToRefresh = pullToRefresh;
    this.scrollView = scrollView;
    this.txtBuyer = txtBuyer;
    this.txtCarrier = txtCarrier;
    this.txtCurrencyRate = txtCurrencyRate;
    this.txtCustomerSo = txtCustomerSo;
    this.txtDateScheduled = txtDateScheduled;
    this.txtEmail = txtEmail;
    this.txtFob = txtFob;
    this.txtLocationGroup = txtLocationGroup;
    this.txtNotes = txtNotes;
    this.txtOrderNum = txtOrderNum;
    this.txtPaymentTerms = txtPaymentTerms;
    this.txtPhone = txtPhone;
    this.txtPoTotal = txtPoTotal;
    this.txtQbClass = txtQbClass;
    this.txtService = txtService;
    this.txtShippingAddress = txtShippingAddress;
    this.txtStatus = txtStatus;
    this.txtVendorAddress = txtVendorAddress;
    this.txtVendorName = txtVendorName;
  }

  /**
   * Returns the same object as the pullToRefresh field, typed the same way.
   */
  @Override
  @NonNull
  public PtrClassicFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the returned root is detached and must be added to a
   * container by the caller.
   */
  @NonNull
  public static FragmentPurchaseOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching through the inflater would make
    // it return the parent instead of the layout root, and bind would then cast the wrong view. A
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_purchase_order_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseOrderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks follow alphabetical field order. If both txtBuyer and txtPhone are missing, txtBuyer
    // is tried first and the exception names only it; txtPhone is reported only after txtBuyer is
    // present.
    missingId: {
      id = R.id.divCustomFields;
      // Typed as View, so whatever class sits under this id is accepted.
      View divCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (divCustomFields == null) {
        break missingId;
      }

      id = R.id.divDetails;
      View divDetails = ViewBindings.findChildViewById(rootView, id);
      if (divDetails == null) {
        break missingId;
      }

      id = R.id.divPoItems;
      View divPoItems = ViewBindings.findChildViewById(rootView, id);
      if (divPoItems == null) {
        break missingId;
      }

      id = R.id.imgCustomFieldsChevron;
      // For typed lookups like this one, the generic return is cast at assignment, so a view of
      // the wrong class throws ClassCastException instead of being reported as missing.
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

      id = R.id.layoutCustomFields;
      ExpandableLayout layoutCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomFields == null) {
        break missingId;
      }

      id = R.id.layoutPoDetails;
      ExpandableLayout layoutPoDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoDetails == null) {
        break missingId;
      }

      id = R.id.layoutPoItems;
      ExpandableLayout layoutPoItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoItems == null) {
        break missingId;
      }

      id = R.id.lblCustomFields;
      TextView lblCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomFields == null) {
        break missingId;
      }

      id = R.id.lblPoDetails;
      TextView lblPoDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblPoDetails == null) {
        break missingId;
      }

      id = R.id.lblPoItems;
      TextView lblPoItems = ViewBindings.findChildViewById(rootView, id);
      if (lblPoItems == null) {
        break missingId;
      }

      id = R.id.listCustomFields;
      CustomFieldViewComponent listCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (listCustomFields == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      // No lookup and no break here: the root itself is cast. A root of another type throws
      // ClassCastException at this point, before any later lookup runs.
      PtrClassicFrameLayout pullToRefresh = (PtrClassicFrameLayout) rootView;

      // The field is scrollView, but the resource id is scroll_view, so renaming one does not
      // rename the other.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtBuyer;
      LabelComponent txtBuyer = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyer == null) {
        break missingId;
      }

      id = R.id.txtCarrier;
      LabelComponent txtCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrier == null) {
        break missingId;
      }

      id = R.id.txtCurrencyRate;
      LabelComponent txtCurrencyRate = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyRate == null) {
        break missingId;
      }

      id = R.id.txtCustomerSo;
      LabelComponent txtCustomerSo = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerSo == null) {
        break missingId;
      }

      id = R.id.txtDateScheduled;
      TextView txtDateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtDateScheduled == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      LabelComponent txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFob;
      LabelComponent txtFob = ViewBindings.findChildViewById(rootView, id);
      if (txtFob == null) {
        break missingId;
      }

      id = R.id.txtLocationGroup;
      LabelComponent txtLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationGroup == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      LabelComponent txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtOrderNum;
      LabelComponent txtOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNum == null) {
        break missingId;
      }

      id = R.id.txtPaymentTerms;
      LabelComponent txtPaymentTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTerms == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      LabelComponent txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPoTotal;
      // txtPoTotal, like txtDateScheduled, txtStatus and txtVendorName, is a plain TextView among
      // LabelComponent fields.
      TextView txtPoTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtPoTotal == null) {
        break missingId;
      }

      id = R.id.txtQbClass;
      LabelComponent txtQbClass = ViewBindings.findChildViewById(rootView, id);
      if (txtQbClass == null) {
        break missingId;
      }

      id = R.id.txtService;
      LabelComponent txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txtShippingAddress;
      LabelComponent txtShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAddress == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtVendorAddress;
      LabelComponent txtVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtVendorAddress == null) {
        break missingId;
      }

      id = R.id.txtVendorName;
      TextView txtVendorName = ViewBindings.findChildViewById(rootView, id);
      if (txtVendorName == null) {
        break missingId;
      }

      // Reached only after all thirty-four id lookups succeed. rootView is cast again here,
      // yielding the same object already stored in pullToRefresh.
      return new FragmentPurchaseOrderViewBinding((PtrClassicFrameLayout) rootView, divCustomFields,
          divDetails, divPoItems, imgCustomFieldsChevron, imgDetailsChevron, imgItemsChevron,
          layoutCustomFields, layoutPoDetails, layoutPoItems, lblCustomFields, lblPoDetails,
          lblPoItems, listCustomFields, listItems, pullToRefresh, scrollView, txtBuyer, txtCarrier,
          txtCurrencyRate, txtCustomerSo, txtDateScheduled, txtEmail, txtFob, txtLocationGroup,
          txtNotes, txtOrderNum, txtPaymentTerms, txtPhone, txtPoTotal, txtQbClass, txtService,
          txtShippingAddress, txtStatus, txtVendorAddress, txtVendorName);
    }
    // id holds the value whose lookup failed, and getResourceName converts it to
    // package:type/entry form. The label and this local both named missingId do not clash, because
    // Java keeps statement labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
