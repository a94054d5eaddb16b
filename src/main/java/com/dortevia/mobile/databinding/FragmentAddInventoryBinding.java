/*
 * Binds the fragment_add_inventory layout to typed references for its seventeen required child
 * views, with a ConstraintLayout as the root. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after every lookup succeeds, so a caller either gets a binding with all fields
 * filled or an exception naming the missing id. Every field is assigned once, so a binding always
 * refers to a single inflated tree, whose top getRoot returns.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.CustomerEditText;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.TrackingEditPanel;
import com.dortevia.mobile.ui.components.LocationSearchComponent;
import com.dortevia.mobile.ui.components.PartEditTextComponent;
import com.dortevia.mobile.ui.components.UomSpinnerComponent;
import com.google.android.material.textfield.TextInputLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class FragmentAddInventoryBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as ConstraintLayout, so callers get
   * the concrete root type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentChildContainer;

  @NonNull
  public final TextInputLayout layoutCost;

  @NonNull
  public final TextInputLayout layoutNote;

  @NonNull
  public final TextInputLayout layoutQuantity;

  @NonNull
  public final LinearLayout linQty;

  @NonNull
  public final TrackingEditPanel pnlTracking;

  @NonNull
  public final PtrClassicFrameLayout pullToRefresh;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MoneyEditText txtCost;

  @NonNull
  public final CustomerEditText txtCustomer;

  @NonNull
  public final TextView txtGeneralLabel;

  @NonNull
  public final LocationSearchComponent txtLocation;

  @NonNull
  public final FbEditText txtNote;

  @NonNull
  public final PartEditTextComponent txtPartComponent;

  @NonNull
  public final QuantityEditText txtQty;

  @NonNull
  public final TextView txtTrackingLabel;

  @NonNull
  public final UomSpinnerComponent uomComponent;

  private FragmentAddInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentChildContainer, @NonNull TextInputLayout layoutCost,
      @NonNull TextInputLayout layoutNote, @NonNull TextInputLayout layoutQuantity,
      @NonNull LinearLayout linQty, @NonNull TrackingEditPanel pnlTracking,
      @NonNull PtrClassicFrameLayout pullToRefresh, @NonNull ScrollView scrollView,
      @NonNull MoneyEditText txtCost, @NonNull CustomerEditText txtCustomer,
      @NonNull TextView txtGeneralLabel, @NonNull LocationSearchComponent txtLocation,
      @NonNull FbEditText txtNote, @NonNull PartEditTextComponent txtPartComponent,
      @NonNull QuantityEditText txtQty, @NonNull TextView txtTrackingLabel,
      @NonNull UomSpinnerComponent uomComponent) {
    // Plain assignment with no lookups or checks; the constructor is private, so bind is the only
    // path in, and bind passes only views it has already found.
    this.rootView = rootView;
    this.fragmentChildContainer = fragmentChildContainer;
    this.layoutCost = layoutCost;
    this.layoutNote = layoutNote;
    this.layoutQuantity = layoutQuantity;
    this.linQty = linQty;
    this.pnlTracking = pnlTracking;
    this.pullToRefresh = pullToRefresh;
    this.scrollView = scrollView;
    this.txtCost = txtCost;
    this.txtCustomer = txtCustomer;
    this.txtGeneralLabel = txtGeneralLabel;
    this.txtLocation = txtLocation;
    this.txtNote = txtNote;
    this.txtPartComponent = txtPartComponent;
    this.txtQty = txtQty;
    this.txtTrackingLabel = txtTrackingLabel;
    this.uomComponent = uomComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Passing parent still lets the inflater create layout params that fit it, and
    // attaching, when requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_add_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate ends in bind, so a layout without one of the required ids fails at this point
    // rather than later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentAddInventoryBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so when a break leaves the block it is exactly the
    // id that was not found.
    int id;
    // Labelled block: each break missingId skips the constructor and jumps to the error path after
    // the block. Lookups run in field order and stop at the first failure, so only one id is
    // reported; if txtCost and txtNote were both absent, the message would name txtCost.
    missingId: {
      id = R.id.fragment_child_container;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result type is inferred from the variable, so a view of another class with
      // this id throws ClassCastException at this assignment instead.
      FrameLayout fragmentChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChildContainer == null) {
        break missingId;
      }

      id = R.id.layoutCost;
      TextInputLayout layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      TextInputLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutQuantity;
      TextInputLayout layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.linQty;
      LinearLayout linQty = ViewBindings.findChildViewById(rootView, id);
      if (linQty == null) {
        break missingId;
      }

      id = R.id.pnlTracking;
      TrackingEditPanel pnlTracking = ViewBindings.findChildViewById(rootView, id);
      if (pnlTracking == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      PtrClassicFrameLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtCost;
      MoneyEditText txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txtCustomer;
      CustomerEditText txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      id = R.id.txtGeneralLabel;
      TextView txtGeneralLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralLabel == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      LocationSearchComponent txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtNote;
      FbEditText txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtPartComponent;
      PartEditTextComponent txtPartComponent = ViewBindings.findChildViewById(rootView, id);
      if (txtPartComponent == null) {
        break missingId;
      }

      id = R.id.txtQty;
      QuantityEditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtTrackingLabel;
      TextView txtTrackingLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackingLabel == null) {
        break missingId;
      }

      id = R.id.uomComponent;
      UomSpinnerComponent uomComponent = ViewBindings.findChildViewById(rootView, id);
      if (uomComponent == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have succeeded. The cast requires the layout's
      // root to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentAddInventoryBinding((ConstraintLayout) rootView, fragmentChildContainer,
          layoutCost, layoutNote, layoutQuantity, linQty, pnlTracking, pullToRefresh, scrollView,
          txtCost, txtCustomer, txtGeneralLabel, txtLocation, txtNote, txtPartComponent, txtQty,
          txtTrackingLabel, uomComponent);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows, for
    // example, the name of the txtQty id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
