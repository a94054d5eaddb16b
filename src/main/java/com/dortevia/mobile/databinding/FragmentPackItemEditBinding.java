/*
 * Wraps one inflated pack-item edit screen: the inflate overloads build the view tree from the
 * fragment_pack_item_edit layout and hand its root to bind, which finds nine required child views
 * by id and passes them with the root to the private constructor. Once built, the binding holds
 * only final references, so callers read widgets from its public fields and put the tree on screen
 * through getRoot. bind can also be called on its own for a tree inflated elsewhere, as long as
 * that tree carries every id it looks for.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.TrackingEditPanel;
import com.dortevia.mobile.ui.views.FbImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPackItemEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FbImageButton btnAddCarton;

  @NonNull
  public final FbImageButton btnPack;

  @NonNull
  public final TextInputLayout layoutTxtQty;

  @NonNull
  public final TextView lblProductNum;

  @NonNull
  public final LinearLayout linearLayoutNote;

  @NonNull
  public final TrackingEditPanel pnlTracking;

  @NonNull
  public final AutoCompleteTextView txtCarton;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final QuantityEditText txtQty;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores them.
   */
  private FragmentPackItemEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbImageButton btnAddCarton, @NonNull FbImageButton btnPack,
      @NonNull TextInputLayout layoutTxtQty, @NonNull TextView lblProductNum,
      @NonNull LinearLayout linearLayoutNote, @NonNull TrackingEditPanel pnlTracking,
      @NonNull AutoCompleteTextView txtCarton, @NonNull TextView txtNote,
      @NonNull QuantityEditText txtQty) {
    this.rootView = rootView;
    this.btnAddCarton = btnAddCarton;
    this.btnPack = btnPack;
    this.layoutTxtQty = layoutTxtQty;
    this.lblProductNum = lblProductNum;
    this.linearLayoutNote = linearLayoutNote;
    this.pnlTracking = pnlTracking;
    this.txtCarton = txtCarton;
    this.txtNote = txtNote;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout root's layout_* attributes have no parent
    // to build LayoutParams from; use the three-argument form when sizes and margins from the XML
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so it can supply
    // LayoutParams for the root, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_pack_item_edit, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException after the tree is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackItemEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out
    // of the block, id still names the missing view. Lookups run in the fixed order below and stop
    // at the first gap: if btn_add_carton and btn_pack are found but layout_txt_qty is not, the
    // remaining six are never searched.
    missingId: {
      id = R.id.btn_add_carton;
      // Searches the descendants of rootView; the result type comes from the variable, so a view
      // of a different class under the same id fails with a ClassCastException instead of the
      // missing-view error.
      FbImageButton btnAddCarton = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCarton == null) {
        break missingId;
      }

      id = R.id.btn_pack;
      FbImageButton btnPack = ViewBindings.findChildViewById(rootView, id);
      if (btnPack == null) {
        break missingId;
      }

      id = R.id.layout_txt_qty;
      TextInputLayout layoutTxtQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtQty == null) {
        break missingId;
      }

      id = R.id.lbl_product_num;
      TextView lblProductNum = ViewBindings.findChildViewById(rootView, id);
      if (lblProductNum == null) {
        break missingId;
      }

      id = R.id.linear_layout_note;
      LinearLayout linearLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNote == null) {
        break missingId;
      }

      id = R.id.pnl_tracking;
      TrackingEditPanel pnlTracking = ViewBindings.findChildViewById(rootView, id);
      if (pnlTracking == null) {
        break missingId;
      }

      id = R.id.txt_carton;
      AutoCompleteTextView txtCarton = ViewBindings.findChildViewById(rootView, id);
      if (txtCarton == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      QuantityEditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the inflated top element is some other view type.
      return new FragmentPackItemEditBinding((ConstraintLayout) rootView, btnAddCarton, btnPack,
          layoutTxtQty, lblProductNum, linearLayoutNote, pnlTracking, txtCarton, txtNote, txtQty);
    }
    // Runs only after a break, since the success path returns inside the block; getResourceName
    // turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no try block but crash at
    // once when the layout loses one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
