/*
 * Binds the work-order add-item form layout to typed fields. inflate builds the tree from
 * R.layout.fragment_work_order_add_item_form, and bind finds the save button, the finished and raw
 * radio buttons, the part and quantity fields and the unit-of-measure component by id. bind
 * returns a binding only when all six are present; otherwise it throws a NullPointerException that
 * names the first id that is missing. Callers use the public fields for the views and getRoot for
 * the whole tree.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.PartEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.components.UomSpinnerComponent;
import com.dortevia.mobile.ui.views.FbImageButton;

public final class FragmentWorkOrderAddItemFormBinding implements ViewBinding {
  /**
   * Holds the root that bind was given, cast to LinearLayout, so the layout's root element has to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FbImageButton btnSave;

  @NonNull
  public final RadioButton rbtnFinished;

  @NonNull
  public final RadioButton rbtnRaw;

  @NonNull
  public final PartEditText txtPart;

  @NonNull
  public final QuantityEditText txtQty;

  @NonNull
  public final UomSpinnerComponent uomComponent;

  private FragmentWorkOrderAddItemFormBinding(@NonNull LinearLayout rootView,
      @NonNull FbImageButton btnSave, @NonNull RadioButton rbtnFinished,
      @NonNull RadioButton rbtnRaw, @NonNull PartEditText txtPart, @NonNull QuantityEditText txtQty,
      @NonNull UomSpinnerComponent uomComponent) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rbtnFinished = rbtnFinished;
    this.rbtnRaw = rbtnRaw;
    this.txtPart = txtPart;
    this.txtQty = txtQty;
    this.uomComponent = uomComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkOrderAddItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply; the caller adds the returned
    // root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderAddItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach and adds the view afterwards, because inflating with attach set to
    // true returns the parent, while bind needs the layout's own root to search from.
    View root = inflater.inflate(R.layout.fragment_work_order_add_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkOrderAddItemFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order and each one writes its id first, so a break leaves the id of
    // the first missing view for the error below.
    missingId: {
      id = R.id.btn_save;
      FbImageButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rbtnFinished;
      RadioButton rbtnFinished = ViewBindings.findChildViewById(rootView, id);
      if (rbtnFinished == null) {
        break missingId;
      }

      id = R.id.rbtnRaw;
      RadioButton rbtnRaw = ViewBindings.findChildViewById(rootView, id);
      if (rbtnRaw == null) {
        break missingId;
      }

      id = R.id.txt_part;
      PartEditText txtPart = ViewBindings.findChildViewById(rootView, id);
      if (txtPart == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      QuantityEditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.uom_component;
      UomSpinnerComponent uomComponent = ViewBindings.findChildViewById(rootView, id);
      if (uomComponent == null) {
        break missingId;
      }

      // Only reached when all six views were found, which is why the constructor can take them as
      // non-null.
      return new FragmentWorkOrderAddItemFormBinding((LinearLayout) rootView, btnSave, rbtnFinished,
          rbtnRaw, txtPart, txtQty, uomComponent);
    }
    // Resolves the numeric id to a name of the form package:id/entry, so the exception tells which
    // view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
