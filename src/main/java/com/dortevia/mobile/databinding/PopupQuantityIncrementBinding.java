/*
 * Inflates or wraps the popup_quantity_increment layout and keeps direct references to its twenty
 * child views: ten digit buttons, a decimal button, six quantity buttons, a clear image, a label
 * and the quantity field. Both inflate overloads build the view tree and pass its root to bind,
 * which is also the entry point for an existing tree. bind looks up every child by ID in a fixed
 * order and builds the instance through the private constructor. If any child is absent, bind
 * throws a NullPointerException naming the first missing ID, so an instance exists only when every
 * field is set.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;

public final class PopupQuantityIncrementBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btn0;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final AppCompatButton btn3;

  @NonNull
  public final AppCompatButton btn4;

  @NonNull
  public final AppCompatButton btn5;

  @NonNull
  public final AppCompatButton btn6;

  @NonNull
  public final AppCompatButton btn7;

  @NonNull
  public final AppCompatButton btn8;

  @NonNull
  public final AppCompatButton btn9;

  @NonNull
  public final AppCompatButton btnAddQty1;

  @NonNull
  public final AppCompatButton btnAddQty10;

  @NonNull
  public final AppCompatButton btnAddQty5;

  @NonNull
  public final AppCompatButton btnDecimal;

  @NonNull
  public final AppCompatButton btnPlusQty1;

  @NonNull
  public final AppCompatButton btnPlusQty2;

  @NonNull
  public final AppCompatButton btnPlusQty3;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView lblQuantityNeeded;

  @NonNull
  public final FbEditText txtQty;

  /**
   * Private, so instances come only from bind, after every argument has been found in the layout.
   */
  private PopupQuantityIncrementBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btn0,
      @NonNull AppCompatButton btn1, @NonNull AppCompatButton btn2, @NonNull AppCompatButton btn3,
      @NonNull AppCompatButton btn4, @NonNull AppCompatButton btn5, @NonNull AppCompatButton btn6,
      @NonNull AppCompatButton btn7, @NonNull AppCompatButton btn8, @NonNull AppCompatButton btn9,
      @NonNull AppCompatButton btnAddQty1, @NonNull AppCompatButton btnAddQty10,
      @NonNull AppCompatButton btnAddQty5, @NonNull AppCompatButton btnDecimal,
      @NonNull AppCompatButton btnPlusQty1, @NonNull AppCompatButton btnPlusQty2,
      @NonNull AppCompatButton btnPlusQty3, @NonNull ImageView imgClear,
      @NonNull TextView lblQuantityNeeded, @NonNull FbEditText txtQty) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAddQty1 = btnAddQty1;
    this.btnAddQty10 = btnAddQty10;
    this.btnAddQty5 = btnAddQty5;
    this.btnDecimal = btnDecimal;
    this.btnPlusQty1 = btnPlusQty1;
    this.btnPlusQty2 = btnPlusQty2;
    this.btnPlusQty3 = btnPlusQty3;
    this.imgClear = imgClear;
    this.lblQuantityNeeded = lblQuantityNeeded;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left unattached and gets no layout parameters from a container;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PopupQuantityIncrementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuantityIncrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root rather than the
    // parent; parent, when given, only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.popup_quantity_increment, parent, false);
    // Attaching is done by hand after inflation, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always gets the layout's own root, so lookups stay inside this layout even after it
    // joins the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold all twenty IDs; the root itself must be a LinearLayout
   * or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static PopupQuantityIncrementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // IDs are checked in the order below, so with both btn0 and btn5 missing the message names
      // btn0.
      id = R.id.btn0;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null for a root that is not a ViewGroup; its result type is taken from the
      // variable, so a view with this ID of another class fails here with ClassCastException.
      AppCompatButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      AppCompatButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      AppCompatButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      AppCompatButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      AppCompatButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      AppCompatButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      AppCompatButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      AppCompatButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      AppCompatButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnAddQty1;
      AppCompatButton btnAddQty1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQty1 == null) {
        break missingId;
      }

      id = R.id.btnAddQty10;
      AppCompatButton btnAddQty10 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQty10 == null) {
        break missingId;
      }

      id = R.id.btnAddQty5;
      AppCompatButton btnAddQty5 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQty5 == null) {
        break missingId;
      }

      id = R.id.btnDecimal;
      AppCompatButton btnDecimal = ViewBindings.findChildViewById(rootView, id);
      if (btnDecimal == null) {
        break missingId;
      }

      id = R.id.btnPlusQty1;
      AppCompatButton btnPlusQty1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusQty1 == null) {
        break missingId;
      }

      id = R.id.btnPlusQty2;
      AppCompatButton btnPlusQty2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusQty2 == null) {
        break missingId;
      }

      id = R.id.btnPlusQty3;
      AppCompatButton btnPlusQty3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusQty3 == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.lblQuantityNeeded;
      TextView lblQuantityNeeded = ViewBindings.findChildViewById(rootView, id);
      if (lblQuantityNeeded == null) {
        break missingId;
      }

      id = R.id.txtQty;
      FbEditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new PopupQuantityIncrementBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, btnAddQty1, btnAddQty10, btnAddQty5, btnDecimal,
          btnPlusQty1, btnPlusQty2, btnPlusQty3, imgClear, lblQuantityNeeded, txtQty);
    }
    // Turns the numeric ID into its package:type/name form so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
