/*
 * Wraps one inflated pick-item edit layout and hands out typed references to its fifteen named
 * child views and its ConstraintLayout root. An instance comes either from inflate, which builds
 * the view tree with LayoutInflater and then delegates to bind, or from bind called on a tree the
 * caller already holds. bind looks up every view by id in a fixed order and reaches the private
 * constructor only once all of them are found, so every public field of a returned instance is
 * non-null. If any id is absent, bind throws instead and no instance is created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.IntEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.TrackingEditPanel;
import com.dortevia.mobile.ui.components.LocationSearchComponent;
import com.dortevia.mobile.ui.views.FbImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPickItemEditBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FbImageButton btnPartImage;

  @NonNull
  public final FbImageButton btnPick;

  @NonNull
  public final ImageView btnQtyAdd;

  @NonNull
  public final TextInputLayout layoutTxtQty;

  @NonNull
  public final TextInputLayout layoutTxtSlotNum;

  @NonNull
  public final TextView lblNote;

  @NonNull
  public final TextView lblPart;

  @NonNull
  public final TextView lblPartNum;

  @NonNull
  public final TrackingEditPanel pnlTracking;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LocationSearchComponent txtLocation;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final QuantityEditText txtQty;

  @NonNull
  public final IntEditText txtSlotNum;

  @NonNull
  public final LocationSearchComponent txtToLocation;

  /**
   * Private, so the only route to an instance is bind, which passes in only non-null views found
   * under the same root.
   */
  private FragmentPickItemEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbImageButton btnPartImage, @NonNull FbImageButton btnPick,
      @NonNull ImageView btnQtyAdd, @NonNull TextInputLayout layoutTxtQty,
      @NonNull TextInputLayout layoutTxtSlotNum, @NonNull TextView lblNote,
      @NonNull TextView lblPart, @NonNull TextView lblPartNum,
      @NonNull TrackingEditPanel pnlTracking, @NonNull ScrollView scrollView,
      @NonNull LocationSearchComponent txtLocation, @NonNull TextView txtNote,
      @NonNull QuantityEditText txtQty, @NonNull IntEditText txtSlotNum,
      @NonNull LocationSearchComponent txtToLocation) {
    this.rootView = rootView;
    this.btnPartImage = btnPartImage;
    this.btnPick = btnPick;
    this.btnQtyAdd = btnQtyAdd;
    this.layoutTxtQty = layoutTxtQty;
    this.layoutTxtSlotNum = layoutTxtSlotNum;
    this.lblNote = lblNote;
    this.lblPart = lblPart;
    this.lblPartNum = lblPartNum;
    this.pnlTracking = pnlTracking;
    this.scrollView = scrollView;
    this.txtLocation = txtLocation;
    this.txtNote = txtNote;
    this.txtQty = txtQty;
    this.txtSlotNum = txtSlotNum;
    this.txtToLocation = txtToLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object given to bind; nothing is looked up again.
    return rootView;
  }

  @NonNull
  public static FragmentPickItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params suited to it, but attaching
    // is refused here and done below. With attaching refused, inflate returns the layout's own
    // root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_pick_item_edit, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root has already been added to parent
    // when the exception leaves.
    return bind(root);
  }

  @NonNull
  public static FragmentPickItemEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.btnPartImage;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but of another class fails with ClassCastException, not the missing-view error.
      FbImageButton btnPartImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPartImage == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first failure: if btnPick and txtQty are both
      // absent, only btnPick is reported and txtQty is never searched for.
      id = R.id.btnPick;
      FbImageButton btnPick = ViewBindings.findChildViewById(rootView, id);
      if (btnPick == null) {
        break missingId;
      }

      id = R.id.btnQtyAdd;
      ImageView btnQtyAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnQtyAdd == null) {
        break missingId;
      }

      id = R.id.layoutTxtQty;
      TextInputLayout layoutTxtQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtQty == null) {
        break missingId;
      }

      id = R.id.layoutTxtSlotNum;
      TextInputLayout layoutTxtSlotNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtSlotNum == null) {
        break missingId;
      }

      id = R.id.lblNote;
      TextView lblNote = ViewBindings.findChildViewById(rootView, id);
      if (lblNote == null) {
        break missingId;
      }

      id = R.id.lblPart;
      TextView lblPart = ViewBindings.findChildViewById(rootView, id);
      if (lblPart == null) {
        break missingId;
      }

      id = R.id.lblPartNum;
      TextView lblPartNum = ViewBindings.findChildViewById(rootView, id);
      if (lblPartNum == null) {
        break missingId;
      }

      id = R.id.pnlTracking;
      TrackingEditPanel pnlTracking = ViewBindings.findChildViewById(rootView, id);
      if (pnlTracking == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      LocationSearchComponent txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtQty;
      QuantityEditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtSlotNum;
      IntEditText txtSlotNum = ViewBindings.findChildViewById(rootView, id);
      if (txtSlotNum == null) {
        break missingId;
      }

      id = R.id.txtToLocation;
      LocationSearchComponent txtToLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtToLocation == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root class
      // throws ClassCastException here, after all fifteen lookups have passed.
      return new FragmentPickItemEditBinding((ConstraintLayout) rootView, btnPartImage, btnPick,
          btnQtyAdd, layoutTxtQty, layoutTxtSlotNum, lblNote, lblPart, lblPartNum, pnlTracking,
          scrollView, txtLocation, txtNote, txtQty, txtSlotNum, txtToLocation);
    }
    // getResourceName turns the integer id back into its package-qualified name, for example the
    // btnPick entry when that lookup failed, so the message names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
