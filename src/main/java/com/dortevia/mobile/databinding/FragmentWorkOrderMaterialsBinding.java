/*
 * Holds a typed reference to each view with an id in the work order materials layout, so a screen
 * can reach them without looking them up again. Each inflate overload builds the view tree and
 * passes its root to bind. bind searches under the root for each expected id in a fixed order and
 * fails on the first one that is absent. The root itself must be a ConstraintLayout. Once built,
 * the object does not change: every field is final and points into the single inflated tree that
 * getRoot returns.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.ui.views.FbImageButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentWorkOrderMaterialsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as linearLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FbImageButton btnNext;

  @NonNull
  public final FbImageButton btnWoStepsSave;

  @NonNull
  public final View divInstructions;

  @NonNull
  public final View divRawGoods;

  @NonNull
  public final View divWoDetails;

  @NonNull
  public final ImageView imgInstructionChevron;

  @NonNull
  public final ImageView imgRgChevron;

  @NonNull
  public final ImageView imgWoDetailsChevron;

  @NonNull
  public final ExpandableLayout layoutWoDetails;

  @NonNull
  public final ExpandableLayout layoutWoInstructionDetails;

  @NonNull
  public final ExpandableLayout layoutWoRgDetails;

  @NonNull
  public final TextView lblCustomer;

  @NonNull
  public final TextView lblNote;

  @NonNull
  public final TextView lblWoDetails;

  @NonNull
  public final TextView lblWoInstructionDetails;

  @NonNull
  public final TextView lblWoQuantity;

  @NonNull
  public final TextView lblWoRgDetails;

  @NonNull
  public final LinearLayout linLayoutBar;

  /**
   * Despite its name this is the ConstraintLayout root, the very object held in rootView, which
   * bind obtains by casting rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * The generic lookup in bind hands back whatever view carries the id, so a view of another class
   * under this id causes a ClassCastException at the assignment rather than the missing-view
   * error.
   */
  @NonNull
  public final FbRecyclerView listWoFG;

  @NonNull
  public final FbRecyclerView listWoInstructions;

  @NonNull
  public final FbRecyclerView listWoRawGood;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtWoQuantity;

  @NonNull
  public final ProgressBar woStepsProgressBar;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor just stores references and checks nothing itself.
   */
  private FragmentWorkOrderMaterialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbImageButton btnNext, @NonNull FbImageButton btnWoStepsSave,
      @NonNull View divInstructions, @NonNull View divRawGoods, @NonNull View divWoDetails,
      @NonNull ImageView imgInstructionChevron, @NonNull ImageView imgRgChevron,
      @NonNull ImageView imgWoDetailsChevron, @NonNull ExpandableLayout layoutWoDetails,
      @NonNull ExpandableLayout layoutWoInstructionDetails,
      @NonNull ExpandableLayout layoutWoRgDetails, @NonNull TextView lblCustomer,
      @NonNull TextView lblNote, @NonNull TextView lblWoDetails,
      @NonNull TextView lblWoInstructionDetails, @NonNull TextView lblWoQuantity,
      @NonNull TextView lblWoRgDetails, @NonNull LinearLayout linLayoutBar,
      @NonNull ConstraintLayout linearLayout, @NonNull FbRecyclerView listWoFG,
      @NonNull FbRecyclerView listWoInstructions, @NonNull FbRecyclerView listWoRawGood,
      @NonNull TextView txtCustomer, @NonNull TextView txtNote, @NonNull TextView txtWoQuantity,
      @NonNull ProgressBar woStepsProgressBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnWoStepsSave = btnWoStepsSave;
    this.divInstructions = divInstructions;
    this.divRawGoods = divRawGoods;
    this.divWoDetails = divWoDetails;
    this.imgInstructionChevron = imgInstructionChevron;
    this.imgRgChevron = imgRgChevron;
    this.imgWoDetailsChevron = imgWoDetailsChevron;
    this.layoutWoDetails = layoutWoDetails;
    this.layoutWoInstructionDetails = layoutWoInstructionDetails;
    this.layoutWoRgDetails = layoutWoRgDetails;
    this.lblCustomer = lblCustomer;
    this.lblNote = lblNote;
    this.lblWoDetails = lblWoDetails;
    this.lblWoInstructionDetails = lblWoInstructionDetails;
    this.lblWoQuantity = lblWoQuantity;
    this.lblWoRgDetails = lblWoRgDetails;
    this.linLayoutBar = linLayoutBar;
    this.linearLayout = linearLayout;
    this.listWoFG = listWoFG;
    this.listWoInstructions = listWoInstructions;
    this.listWoRawGood = listWoRawGood;
    this.txtCustomer = txtCustomer;
    this.txtNote = txtNote;
    this.txtWoQuantity = txtWoQuantity;
    this.woStepsProgressBar = woStepsProgressBar;
  }

  /**
   * Returns the concrete ConstraintLayout type, so callers need no cast; for this layout it is the
   * same object as linearLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentWorkOrderMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own top view, which bind needs;
    // attaching during inflate would return the parent instead. The parent, if given, only
    // supplies layout params, and attaching is done by hand below. With attachToParent true a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_work_order_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 25 child lookups and casts rootView to ConstraintLayout for both the root and
   * linearLayout. Example: if divRawGoods is absent, the lookups for btnNext, btnWoStepsSave and
   * divInstructions succeed, id still holds R.id.divRawGoods at the break, and the error names
   * that view.
   */
  @NonNull
  public static FragmentWorkOrderMaterialsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.btnNext;
      FbImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnWoStepsSave;
      FbImageButton btnWoStepsSave = ViewBindings.findChildViewById(rootView, id);
      if (btnWoStepsSave == null) {
        break missingId;
      }

      id = R.id.divInstructions;
      View divInstructions = ViewBindings.findChildViewById(rootView, id);
      if (divInstructions == null) {
        break missingId;
      }

      id = R.id.divRawGoods;
      View divRawGoods = ViewBindings.findChildViewById(rootView, id);
      if (divRawGoods == null) {
        break missingId;
      }

      id = R.id.divWoDetails;
      View divWoDetails = ViewBindings.findChildViewById(rootView, id);
      if (divWoDetails == null) {
        break missingId;
      }

      id = R.id.imgInstructionChevron;
      ImageView imgInstructionChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgInstructionChevron == null) {
        break missingId;
      }

      id = R.id.imgRgChevron;
      ImageView imgRgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgRgChevron == null) {
        break missingId;
      }

      id = R.id.imgWoDetailsChevron;
      ImageView imgWoDetailsChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgWoDetailsChevron == null) {
        break missingId;
      }

      id = R.id.layoutWoDetails;
      ExpandableLayout layoutWoDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutWoDetails == null) {
        break missingId;
      }

      id = R.id.layoutWoInstructionDetails;
      ExpandableLayout layoutWoInstructionDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutWoInstructionDetails == null) {
        break missingId;
      }

      id = R.id.layoutWoRgDetails;
      ExpandableLayout layoutWoRgDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutWoRgDetails == null) {
        break missingId;
      }

      id = R.id.lblCustomer;
      TextView lblCustomer = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomer == null) {
        break missingId;
      }

      id = R.id.lblNote;
      TextView lblNote = ViewBindings.findChildViewById(rootView, id);
      if (lblNote == null) {
        break missingId;
      }

      id = R.id.lblWoDetails;
      TextView lblWoDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblWoDetails == null) {
        break missingId;
      }

      id = R.id.lblWoInstructionDetails;
      TextView lblWoInstructionDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblWoInstructionDetails == null) {
        break missingId;
      }

      id = R.id.lblWoQuantity;
      TextView lblWoQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblWoQuantity == null) {
        break missingId;
      }

      id = R.id.lblWoRgDetails;
      TextView lblWoRgDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblWoRgDetails == null) {
        break missingId;
      }

      id = R.id.linLayoutBar;
      LinearLayout linLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutBar == null) {
        break missingId;
      }

      // Reached only after the first 18 lookups succeed, so a root of another type fails here with
      // ClassCastException, and the seven lookups after this line are never tried.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.listWoFG;
      FbRecyclerView listWoFG = ViewBindings.findChildViewById(rootView, id);
      if (listWoFG == null) {
        break missingId;
      }

      id = R.id.listWoInstructions;
      FbRecyclerView listWoInstructions = ViewBindings.findChildViewById(rootView, id);
      if (listWoInstructions == null) {
        break missingId;
      }

      id = R.id.listWoRawGood;
      FbRecyclerView listWoRawGood = ViewBindings.findChildViewById(rootView, id);
      if (listWoRawGood == null) {
        break missingId;
      }

      id = R.id.txtCustomer;
      TextView txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtWoQuantity;
      TextView txtWoQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtWoQuantity == null) {
        break missingId;
      }

      id = R.id.woStepsProgressBar;
      ProgressBar woStepsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (woStepsProgressBar == null) {
        break missingId;
      }

      // Casts rootView again for the private root field; both casts give the same object.
      return new FragmentWorkOrderMaterialsBinding((ConstraintLayout) rootView, btnNext,
          btnWoStepsSave, divInstructions, divRawGoods, divWoDetails, imgInstructionChevron,
          imgRgChevron, imgWoDetailsChevron, layoutWoDetails, layoutWoInstructionDetails,
          layoutWoRgDetails, lblCustomer, lblNote, lblWoDetails, lblWoInstructionDetails,
          lblWoQuantity, lblWoRgDetails, linLayoutBar, linearLayout, listWoFG, listWoInstructions,
          listWoRawGood, txtCustomer, txtNote, txtWoQuantity, woStepsProgressBar);
    }
    // Turns the numeric id of the failing view into its full resource name, in the form
    // package:id/entry (for example ending in id/txtNote when txtNote is absent), so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception and no partial binding is returned, so callers of inflate or
    // bind get either a complete binding or this error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
