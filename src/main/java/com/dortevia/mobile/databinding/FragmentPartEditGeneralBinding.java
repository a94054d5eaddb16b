/*
 * Binds the fragment_part_edit_general layout, whose root is a ScrollView, and exposes 24 of its
 * views as final, non-null, typed fields: check box, image views, TextInputLayout views, text
 * inputs of several custom types and a UomSpinnerComponent. inflate inflates the layout, attaches
 * it to a parent only when asked, and passes the root to bind. bind looks the views up one by one
 * in declaration order and either passes all of them to the private constructor or throws on the
 * first missing id. Callers then use the fields directly instead of calling findViewById.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.components.UomSpinnerComponent;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPartEditGeneralBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCheckBox chkCreateProduct;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final FrameLayout imgPanel;

  @NonNull
  public final ImageView imgPart;

  @NonNull
  public final ImageView imgPlaceholder;

  /**
   * The TextInputLayout fields are distinct views from the txt* inputs. Each has its own id and
   * its own lookup in bind.
   */
  @NonNull
  public final TextInputLayout layoutTxtPartNum;

  @NonNull
  public final TextInputLayout layoutTxtPartType;

  @NonNull
  public final TextInputLayout layoutTxtProductDescription;

  @NonNull
  public final TextInputLayout layoutTxtProductNum;

  @NonNull
  public final TextInputLayout layoutTxtProductPrice;

  @NonNull
  public final TextInputLayout layoutTxtProductSku;

  @NonNull
  public final TextInputLayout layoutTxtProductUpc;

  @NonNull
  public final LinearLayout pnlProduct;

  @NonNull
  public final FbEditText txtPartDescription;

  @NonNull
  public final FbEditText txtPartNumber;

  @NonNull
  public final FbAutoCompleteTextView txtPartType;

  @NonNull
  public final FbEditText txtPartUpc;

  @NonNull
  public final FbEditText txtProductDescription;

  @NonNull
  public final FbEditText txtProductNum;

  /**
   * This is the only MoneyEditText here, so the field type gives callers that class's API without
   * a cast.
   */
  @NonNull
  public final MoneyEditText txtProductPrice;

  @NonNull
  public final FbEditText txtProductSku;

  @NonNull
  public final FbEditText txtProductUpc;

  @NonNull
  public final TextView txtProductWarning;

  @NonNull
  public final UomSpinnerComponent uomComponent;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every argument
   * is non-null. The argument order must match the order bind passes them. Many parameters share a
   * type, such as the FbEditText and TextInputLayout ones, so swapping two would still compile.
   */
  private FragmentPartEditGeneralBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCheckBox chkCreateProduct, @NonNull ImageView imgBlur,
      @NonNull FrameLayout imgPanel, @NonNull ImageView imgPart, @NonNull ImageView imgPlaceholder,
      @NonNull TextInputLayout layoutTxtPartNum, @NonNull TextInputLayout layoutTxtPartType,
      @NonNull TextInputLayout layoutTxtProductDescription,
      @NonNull TextInputLayout layoutTxtProductNum,
      @NonNull TextInputLayout layoutTxtProductPrice, @NonNull TextInputLayout layoutTxtProductSku,
      @NonNull TextInputLayout layoutTxtProductUpc, @NonNull LinearLayout pnlProduct,
      @NonNull FbEditText txtPartDescription, @NonNull FbEditText txtPartNumber,
      @NonNull FbAutoCompleteTextView txtPartType, @NonNull FbEditText txtPartUpc,
      @NonNull FbEditText txtProductDescription, @NonNull FbEditText txtProductNum,
      @NonNull MoneyEditText txtProductPrice, @NonNull FbEditText txtProductSku,
      @NonNull FbEditText txtProductUpc, @NonNull TextView txtProductWarning,
      @NonNull UomSpinnerComponent uomComponent) {
    this.rootView = rootView;
    this.chkCreateProduct = chkCreateProduct;
    this.imgBlur = imgBlur;
    this.imgPanel = imgPanel;
    this.imgPart = imgPart;
    this.imgPlaceholder = imgPlaceholder;
    this.layoutTxtPartNum = layoutTxtPartNum;
    this.layoutTxtPartType = layoutTxtPartType;
    this.layoutTxtProductDescription = layoutTxtProductDescription;
    this.layoutTxtProductNum = layoutTxtProductNum;
    this.layoutTxtProductPrice = layoutTxtProductPrice;
    this.layoutTxtProductSku = layoutTxtProductSku;
    this.layoutTxtProductUpc = layoutTxtProductUpc;
    this.pnlProduct = pnlProduct;
    this.txtPartDescription = txtPartDescription;
    this.txtPartNumber = txtPartNumber;
    this.txtPartType = txtPartType;
    this.txtPartUpc = txtPartUpc;
    this.txtProductDescription = txtProductDescription;
    this.txtProductNum = txtProductNum;
    this.txtProductPrice = txtProductPrice;
    this.txtProductSku = txtProductSku;
    this.txtProductUpc = txtProductUpc;
    this.txtProductWarning = txtProductWarning;
    this.uomComponent = uomComponent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartEditGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartEditGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the layout root. attachToParent
    // is honoured by the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_part_edit_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws on a missing view, the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPartEditGeneralBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the resource id that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block, and id then still holds the id that
    // was not found. For example, if imgPart and uomComponent are both absent, the search stops at
    // imgPart, the fourth lookup, and only that id is reported.
    missingId: {
      // Lookups follow field declaration order, which is also the constructor's parameter order.
      // This order decides which missing id gets reported first.
      id = R.id.chkCreateProduct;
      MaterialCheckBox chkCreateProduct = ViewBindings.findChildViewById(rootView, id);
      if (chkCreateProduct == null) {
        break missingId;
      }

      id = R.id.imgBlur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.imgPanel;
      FrameLayout imgPanel = ViewBindings.findChildViewById(rootView, id);
      if (imgPanel == null) {
        break missingId;
      }

      id = R.id.imgPart;
      ImageView imgPart = ViewBindings.findChildViewById(rootView, id);
      if (imgPart == null) {
        break missingId;
      }

      id = R.id.imgPlaceholder;
      ImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.layoutTxtPartNum;
      TextInputLayout layoutTxtPartNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtPartNum == null) {
        break missingId;
      }

      id = R.id.layoutTxtPartType;
      TextInputLayout layoutTxtPartType = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtPartType == null) {
        break missingId;
      }

      id = R.id.layoutTxtProductDescription;
      TextInputLayout layoutTxtProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtProductDescription == null) {
        break missingId;
      }

      id = R.id.layoutTxtProductNum;
      TextInputLayout layoutTxtProductNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtProductNum == null) {
        break missingId;
      }

      id = R.id.layoutTxtProductPrice;
      TextInputLayout layoutTxtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtProductPrice == null) {
        break missingId;
      }

      id = R.id.layoutTxtProductSku;
      TextInputLayout layoutTxtProductSku = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtProductSku == null) {
        break missingId;
      }

      id = R.id.layoutTxtProductUpc;
      TextInputLayout layoutTxtProductUpc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtProductUpc == null) {
        break missingId;
      }

      // findChildViewById searches below rootView rather than rootView itself, so how deeply this
      // LinearLayout is nested inside the ScrollView does not matter.
      id = R.id.pnlProduct;
      LinearLayout pnlProduct = ViewBindings.findChildViewById(rootView, id);
      if (pnlProduct == null) {
        break missingId;
      }

      id = R.id.txtPartDescription;
      FbEditText txtPartDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtPartDescription == null) {
        break missingId;
      }

      id = R.id.txtPartNumber;
      FbEditText txtPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPartNumber == null) {
        break missingId;
      }

      id = R.id.txtPartType;
      FbAutoCompleteTextView txtPartType = ViewBindings.findChildViewById(rootView, id);
      if (txtPartType == null) {
        break missingId;
      }

      id = R.id.txtPartUpc;
      FbEditText txtPartUpc = ViewBindings.findChildViewById(rootView, id);
      if (txtPartUpc == null) {
        break missingId;
      }

      id = R.id.txtProductDescription;
      FbEditText txtProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDescription == null) {
        break missingId;
      }

      id = R.id.txtProductNum;
      FbEditText txtProductNum = ViewBindings.findChildViewById(rootView, id);
      if (txtProductNum == null) {
        break missingId;
      }

      // Assigning the generic result to MoneyEditText inserts a cast. If the view with this id has
      // another type, a ClassCastException is thrown here instead of the missing-view exception.
      id = R.id.txtProductPrice;
      MoneyEditText txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txtProductSku;
      FbEditText txtProductSku = ViewBindings.findChildViewById(rootView, id);
      if (txtProductSku == null) {
        break missingId;
      }

      id = R.id.txtProductUpc;
      FbEditText txtProductUpc = ViewBindings.findChildViewById(rootView, id);
      if (txtProductUpc == null) {
        break missingId;
      }

      id = R.id.txtProductWarning;
      TextView txtProductWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtProductWarning == null) {
        break missingId;
      }

      id = R.id.uomComponent;
      UomSpinnerComponent uomComponent = ViewBindings.findChildViewById(rootView, id);
      if (uomComponent == null) {
        break missingId;
      }

      // Reached only after all 24 lookups return non-null. The cast throws ClassCastException if
      // the layout root is not a ScrollView.
      return new FragmentPartEditGeneralBinding((ScrollView) rootView, chkCreateProduct, imgBlur,
          imgPanel, imgPart, imgPlaceholder, layoutTxtPartNum, layoutTxtPartType,
          layoutTxtProductDescription, layoutTxtProductNum, layoutTxtProductPrice,
          layoutTxtProductSku, layoutTxtProductUpc, pnlProduct, txtPartDescription, txtPartNumber,
          txtPartType, txtPartUpc, txtProductDescription, txtProductNum, txtProductPrice,
          txtProductSku, txtProductUpc, txtProductWarning, uomComponent);
    }
    // Turns the numeric id left from the failed lookup into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
