/*
 * Binds the serial-number panel's three buttons, entry row, count label and table to typed fields.
 * Like the address panel, inflate adds panel_serial_numbers straight into the caller's parent and
 * binds that parent, so getRoot returns the parent. bind looks up all six views in order and
 * throws on the first one it cannot find.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbTable;
import com.dortevia.mobile.ui.views.FbImageButton;

public final class PanelSerialNumbersBinding implements ViewBinding {
  /**
   * The parent given to bind; it is not a view created from this layout when the binding comes
   * from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FbImageButton btnAdd;

  @NonNull
  public final FbImageButton btnBatchInput;

  @NonNull
  public final FbImageButton btnRemove;

  @NonNull
  public final LinearLayout layoutSerialEntry;

  @NonNull
  public final TextView lblCount;

  @NonNull
  public final FbTable tblSerialNumbers;

  private PanelSerialNumbersBinding(@NonNull View rootView, @NonNull FbImageButton btnAdd,
      @NonNull FbImageButton btnBatchInput, @NonNull FbImageButton btnRemove,
      @NonNull LinearLayout layoutSerialEntry, @NonNull TextView lblCount,
      @NonNull FbTable tblSerialNumbers) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBatchInput = btnBatchInput;
    this.btnRemove = btnRemove;
    this.layoutSerialEntry = layoutSerialEntry;
    this.lblCount = lblCount;
    this.tblSerialNumbers = tblSerialNumbers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSerialNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be attached to an existing container, so the check fails at once with
    // the message "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.panel_serial_numbers, parent);
    return bind(parent);
  }

  @NonNull
  public static PanelSerialNumbersBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern: for example, if btnRemove is absent, the lookups for btnAdd and
    // btnBatchInput succeed, and the break leaves id at R.id.btnRemove, so the message names
    // btnRemove.
    missingId: {
      id = R.id.btnAdd;
      FbImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBatchInput;
      FbImageButton btnBatchInput = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchInput == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      FbImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.layoutSerialEntry;
      LinearLayout layoutSerialEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutSerialEntry == null) {
        break missingId;
      }

      id = R.id.lblCount;
      TextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      id = R.id.tblSerialNumbers;
      FbTable tblSerialNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tblSerialNumbers == null) {
        break missingId;
      }

      // All six views were found; the binding keeps rootView exactly as it was passed in.
      return new PanelSerialNumbersBinding(rootView, btnAdd, btnBatchInput, btnRemove,
          layoutSerialEntry, lblCount, tblSerialNumbers);
    }
    // Resolves the id saved before the failed lookup into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
