/*
 * Binds the sales-order item details layout, a ScrollView holding seventeen child views: text
 * fields, money and quantity inputs, a tax field, checkboxes and a unit-of-measure component.
 * inflate builds the tree and passes it to bind, which must find every view by id, in the order
 * the fields are declared, before the private constructor runs. If any lookup fails, bind stops at
 * the first missing id and throws with its resource name, so a partially bound object never
 * exists.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbCheckBox;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.ProductEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.components.QbClassLookupComponent;
import com.dortevia.mobile.ui.components.UomSpinnerComponent;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSalesOrderItemDetailsBinding implements ViewBinding {
  /**
   * The top-level ScrollView, handed out by getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchMaterial chkMiscellaneous;

  @NonNull
  public final FbCheckBox chkTaxable;

  @NonNull
  public final TextInputLayout layoutQuantity;

  /**
   * bind requires this layout and layoutTxtProductNum both to exist, so removing either from the
   * layout makes every bind of it throw.
   */
  @NonNull
  public final TextInputLayout layoutTxtMiscProductNum;

  @NonNull
  public final TextInputLayout layoutTxtProductNum;

  @NonNull
  public final TextInputLayout layoutTxtTax;

  @NonNull
  public final LinearLayout linQty;

  @NonNull
  public final FbEditText txtDescription;

  @NonNull
  public final FbEditText txtMiscProductNum;

  @NonNull
  public final FbEditText txtNote;

  @NonNull
  public final ProductEditText txtProductNum;

  @NonNull
  public final QbClassLookupComponent txtQbClass;

  @NonNull
  public final QuantityEditText txtQty;

  @NonNull
  public final FbAutoCompleteTextView txtTax;

  /**
   * Shares its class with txtUnitPrice, so the type check at assignment cannot tell the two apart;
   * only their ids keep them from being swapped.
   */
  @NonNull
  public final MoneyEditText txtTotalPrice;

  @NonNull
  public final MoneyEditText txtUnitPrice;

  @NonNull
  public final UomSpinnerComponent uomComponent;

  /**
   * Private, so every instance goes through bind and all seventeen views are known to be non-null.
   */
  private FragmentSalesOrderItemDetailsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchMaterial chkMiscellaneous, @NonNull FbCheckBox chkTaxable,
      @NonNull TextInputLayout layoutQuantity, @NonNull TextInputLayout layoutTxtMiscProductNum,
      @NonNull TextInputLayout layoutTxtProductNum, @NonNull TextInputLayout layoutTxtTax,
      @NonNull LinearLayout linQty, @NonNull FbEditText txtDescription,
      @NonNull FbEditText txtMiscProductNum, @NonNull FbEditText txtNote,
      @NonNull ProductEditText txtProductNum, @NonNull QbClassLookupComponent txtQbClass,
      @NonNull QuantityEditText txtQty, @NonNull FbAutoCompleteTextView txtTax,
      @NonNull MoneyEditText txtTotalPrice, @NonNull MoneyEditText txtUnitPrice,
      @NonNull UomSpinnerComponent uomComponent) {
    this.rootView = rootView;
    this.chkMiscellaneous = chkMiscellaneous;
    this.chkTaxable = chkTaxable;
    this.layoutQuantity = layoutQuantity;
    this.layoutTxtMiscProductNum = layoutTxtMiscProductNum;
    this.layoutTxtProductNum = layoutTxtProductNum;
    this.layoutTxtTax = layoutTxtTax;
    this.linQty = linQty;
    this.txtDescription = txtDescription;
    this.txtMiscProductNum = txtMiscProductNum;
    this.txtNote = txtNote;
    this.txtProductNum = txtProductNum;
    this.txtQbClass = txtQbClass;
    this.txtQty = txtQty;
    this.txtTax = txtTax;
    this.txtTotalPrice = txtTotalPrice;
    this.txtUnitPrice = txtUnitPrice;
    this.uomComponent = uomComponent;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: no layout params come from a container and nothing is attached.
   */
  @NonNull
  public static FragmentSalesOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root, which bind needs; the optional
    // attach below then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sales_order_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesOrderItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label turns each failed lookup into a jump to the error code after the block, with id
    // left on the failing entry. If the first six views are found but linQty is not, id is
    // R.id.linQty at the break and none of the ten later lookups run. Only when all seventeen
    // succeed is the return reached.
    missingId: {
      id = R.id.chkMiscellaneous;
      // findChildViewById looks through the root's descendants, not the root itself, and gives
      // null when the id is absent; a view of a different class under this id throws
      // ClassCastException on this assignment.
      SwitchMaterial chkMiscellaneous = ViewBindings.findChildViewById(rootView, id);
      if (chkMiscellaneous == null) {
        break missingId;
      }

      id = R.id.chkTaxable;
      FbCheckBox chkTaxable = ViewBindings.findChildViewById(rootView, id);
      if (chkTaxable == null) {
        break missingId;
      }

      id = R.id.layoutQuantity;
      TextInputLayout layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.layoutTxtMiscProductNum;
      TextInputLayout layoutTxtMiscProductNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtMiscProductNum == null) {
        break missingId;
      }

      id = R.id.layoutTxtProductNum;
      TextInputLayout layoutTxtProductNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtProductNum == null) {
        break missingId;
      }

      id = R.id.layoutTxtTax;
      TextInputLayout layoutTxtTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtTax == null) {
        break missingId;
      }

      id = R.id.linQty;
      LinearLayout linQty = ViewBindings.findChildViewById(rootView, id);
      if (linQty == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      FbEditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMiscProductNum;
      FbEditText txtMiscProductNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMiscProductNum == null) {
        break missingId;
      }

      id = R.id.txtNote;
      FbEditText txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtProductNum;
      ProductEditText txtProductNum = ViewBindings.findChildViewById(rootView, id);
      if (txtProductNum == null) {
        break missingId;
      }

      id = R.id.txtQbClass;
      QbClassLookupComponent txtQbClass = ViewBindings.findChildViewById(rootView, id);
      if (txtQbClass == null) {
        break missingId;
      }

      id = R.id.txtQty;
      QuantityEditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtTax;
      FbAutoCompleteTextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txtTotalPrice;
      // A view with this id that is not a MoneyEditText fails here with a ClassCastException, not
      // with the missing-view error below.
      MoneyEditText txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtUnitPrice;
      MoneyEditText txtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      id = R.id.uomComponent;
      UomSpinnerComponent uomComponent = ViewBindings.findChildViewById(rootView, id);
      if (uomComponent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; a different root class throws
      // here, after every child lookup has passed.
      return new FragmentSalesOrderItemDetailsBinding((ScrollView) rootView, chkMiscellaneous,
          chkTaxable, layoutQuantity, layoutTxtMiscProductNum, layoutTxtProductNum, layoutTxtTax,
          linQty, txtDescription, txtMiscProductNum, txtNote, txtProductNum, txtQbClass, txtQty,
          txtTax, txtTotalPrice, txtUnitPrice, uomComponent);
    }
    // Runs only after a break. getResourceName expands the int id to package:type/entry form, so a
    // missing linQty gives a message ending in "id/linQty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
