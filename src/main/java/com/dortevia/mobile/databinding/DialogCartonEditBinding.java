/*
 * Holds one reference to each required view of the carton edit dialog, whose root is a
 * LinearLayout. The four carton dimensions, height, length, weight and width, each appear twice,
 * as a TextInputLayout field and a QuantityEditText field found by separate ids. Both inflate
 * methods inflate the layout and hand the root to bind. bind resolves all eleven children in a
 * fixed order and builds an instance only if every one is present. When one is absent, it throws
 * with the name of the first id it could not find.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.QuantityEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogCartonEditBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCartonType;

  /**
   * Each dimension has a TextInputLayout field and a QuantityEditText field; removing either id
   * from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout layoutTxtHeight;

  @NonNull
  public final TextInputLayout layoutTxtLength;

  @NonNull
  public final TextInputLayout layoutTxtWeight;

  @NonNull
  public final TextInputLayout layoutTxtWidth;

  @NonNull
  public final TextView lblDimensionUom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final QuantityEditText txtHeight;

  @NonNull
  public final QuantityEditText txtLength;

  @NonNull
  public final QuantityEditText txtWeight;

  @NonNull
  public final QuantityEditText txtWidth;

  /**
   * Private, so an instance comes only from bind and always has all eleven children set.
   */
  private DialogCartonEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCartonType, @NonNull TextInputLayout layoutTxtHeight,
      @NonNull TextInputLayout layoutTxtLength, @NonNull TextInputLayout layoutTxtWeight,
      @NonNull TextInputLayout layoutTxtWidth, @NonNull TextView lblDimensionUom,
      @NonNull Toolbar toolbar, @NonNull QuantityEditText txtHeight,
      @NonNull QuantityEditText txtLength, @NonNull QuantityEditText txtWeight,
      @NonNull QuantityEditText txtWidth) {
    this.rootView = rootView;
    this.btnCartonType = btnCartonType;
    this.layoutTxtHeight = layoutTxtHeight;
    this.layoutTxtLength = layoutTxtLength;
    this.layoutTxtWeight = layoutTxtWeight;
    this.layoutTxtWidth = layoutTxtWidth;
    this.lblDimensionUom = lblDimensionUom;
    this.toolbar = toolbar;
    this.txtHeight = txtHeight;
    this.txtLength = txtLength;
    this.txtWeight = txtWeight;
    this.txtWidth = txtWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartonEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the false flag keeps the returned view the layout
    // root, not parent.
    View root = inflater.inflate(R.layout.dialog_carton_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartonEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCartonType;
      AppCompatButton btnCartonType = ViewBindings.findChildViewById(rootView, id);
      if (btnCartonType == null) {
        break missingId;
      }

      // Lookups run in field order, so a layout missing both layoutTxtHeight and txtWidth is
      // reported as missing layoutTxtHeight.
      id = R.id.layoutTxtHeight;
      TextInputLayout layoutTxtHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtHeight == null) {
        break missingId;
      }

      id = R.id.layoutTxtLength;
      TextInputLayout layoutTxtLength = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtLength == null) {
        break missingId;
      }

      id = R.id.layoutTxtWeight;
      TextInputLayout layoutTxtWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtWeight == null) {
        break missingId;
      }

      id = R.id.layoutTxtWidth;
      TextInputLayout layoutTxtWidth = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtWidth == null) {
        break missingId;
      }

      id = R.id.lblDimensionUom;
      TextView lblDimensionUom = ViewBindings.findChildViewById(rootView, id);
      if (lblDimensionUom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtHeight;
      // The view with this id must be a QuantityEditText or a subclass; a plain EditText would
      // fail with a ClassCastException here, not with the missing-view message.
      QuantityEditText txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txtLength;
      QuantityEditText txtLength = ViewBindings.findChildViewById(rootView, id);
      if (txtLength == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      QuantityEditText txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.txtWidth;
      QuantityEditText txtWidth = ViewBindings.findChildViewById(rootView, id);
      if (txtWidth == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogCartonEditBinding((LinearLayout) rootView, btnCartonType, layoutTxtHeight,
          layoutTxtLength, layoutTxtWeight, layoutTxtWidth, lblDimensionUom, toolbar, txtHeight,
          txtLength, txtWeight, txtWidth);
    }
    // getResourceName maps the id left by the break to a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
