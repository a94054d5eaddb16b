/*
 * Binds the part general-information layout to typed final fields, so callers can reach each
 * section's header, expand container, list and empty-state text without repeated id lookups. A
 * caller gets an instance from inflate, which inflates the layout resource and passes the
 * resulting tree to bind. A caller can also call bind directly on a tree that is already inflated.
 * bind looks up the required children in a fixed order, then either builds the binding from all of
 * them or throws with the resource name of the first absent id. An instance holds only final view
 * references and changes no state of its own after construction.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.CollapsableHeaderComponent;
import com.dortevia.mobile.ui.components.CustomFieldViewComponent;
import com.dortevia.mobile.ui.components.LabelComponent;
import com.google.android.material.chip.ChipGroup;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * A view binding class for FragmentPartGeneral layout file.
 * <p>
 * This is generated class using view binding feature in Android.
 */
public final class FragmentPartGeneralBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts whatever root it receives to NestedScrollView, so
   * the layout's top element must be of that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field here is non-null once an instance exists, because bind calls the
   * constructor only after each of its lookups has returned a view.
   */
  @NonNull
  public final ExpandableLayout bomExpand;

  @NonNull
  public final CollapsableHeaderComponent bomHeader;

  @NonNull
  public final LinearLayout bomListView;

  @NonNull
  public final FrameLayout bomView;

  @NonNull
  public final ExpandableLayout customFieldExpand;

  @NonNull
  public final CollapsableHeaderComponent customFieldHeader;

  @NonNull
  public final FrameLayout customFieldView;

  /**
   * The id behind this field is custom_field_view_component in snake case, unlike its camel-case
   * neighbours, and the field carries the camel-case form of that id.
   */
  @NonNull
  public final CustomFieldViewComponent customFieldViewComponent;

  @NonNull
  public final ExpandableLayout detailExpand;

  @NonNull
  public final GridLayout detailGridLayout;

  @NonNull
  public final CollapsableHeaderComponent detailsHeader;

  @NonNull
  public final RecyclerView finishedGoodList;

  @NonNull
  public final TextView lblEmptyTracking;

  @NonNull
  public final TextView lblFinishedGood;

  @NonNull
  public final TextView lblRawGood;

  @NonNull
  public final ExpandableLayout memoExpand;

  @NonNull
  public final CollapsableHeaderComponent memoHeader;

  @NonNull
  public final RecyclerView memoList;

  @NonNull
  public final FrameLayout memoView;

  @NonNull
  public final ExpandableLayout productExpand;

  @NonNull
  public final CollapsableHeaderComponent productHeader;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final FrameLayout productView;

  @NonNull
  public final RecyclerView rawGoodList;

  @NonNull
  public final ChipGroup trackingChipGroup;

  @NonNull
  public final LinearLayoutCompat trackingView;

  @NonNull
  public final LabelComponent txtAlertNote;

  @NonNull
  public final TextView txtEmptyBom;

  @NonNull
  public final TextView txtEmptyCustomField;

  @NonNull
  public final TextView txtEmptyMemo;

  @NonNull
  public final TextView txtEmptyProduct;

  @NonNull
  public final LabelComponent txtPoItemType;

  @NonNull
  public final LabelComponent txtRevision;

  @NonNull
  public final LabelComponent txtSize;

  @NonNull
  public final LabelComponent txtStandardCost;

  @NonNull
  public final LabelComponent txtWeight;

  /**
   * Private, so instances come only from bind, which has already proven every argument non-null.
   * The constructor itself only stores references and checks nothing.
   */
  private FragmentPartGeneralBinding(@NonNull NestedScrollView rootView,
      @NonNull ExpandableLayout bomExpand, @NonNull CollapsableHeaderComponent bomHeader,
      @NonNull LinearLayout bomListView, @NonNull FrameLayout bomView,
      @NonNull ExpandableLayout customFieldExpand,
      @NonNull CollapsableHeaderComponent customFieldHeader, @NonNull FrameLayout customFieldView,
      @NonNull CustomFieldViewComponent customFieldViewComponent,
      @NonNull ExpandableLayout detailExpand, @NonNull GridLayout detailGridLayout,
      @NonNull CollapsableHeaderComponent detailsHeader, @NonNull RecyclerView finishedGoodList,
      @NonNull TextView lblEmptyTracking, @NonNull TextView lblFinishedGood,
      @NonNull TextView lblRawGood, @NonNull ExpandableLayout memoExpand,
      @NonNull CollapsableHeaderComponent memoHeader, @NonNull RecyclerView memoList,
      @NonNull FrameLayout memoView, @NonNull ExpandableLayout productExpand,
      @NonNull CollapsableHeaderComponent productHeader, @NonNull RecyclerView productList,
      @NonNull FrameLayout productView, @NonNull RecyclerView rawGoodList,
      @NonNull ChipGroup trackingChipGroup, @NonNull LinearLayoutCompat trackingView,
      @NonNull LabelComponent txtAlertNote, @NonNull TextView txtEmptyBom,
      @NonNull TextView txtEmptyCustomField, @NonNull TextView txtEmptyMemo,
      @NonNull TextView txtEmptyProduct, @NonNull LabelComponent txtPoItemType,
      @NonNull LabelComponent txtRevision, @NonNull LabelComponent txtSize,
      @NonNull LabelComponent txtStandardCost, @NonNull LabelComponent txtWeight) {
    this.rootView = rootView;
    this.bomExpand = bomExpand;
    this.bomHeader = bomHeader;
    this.bomListView = bomListView;
    this.bomView = bomView;
    this.customFieldExpand = customFieldExpand;
    this.customFieldHeader = customFieldHeader;
    this.customFieldView = customFieldView;
    this.customFieldViewComponent = customFieldViewComponent;
    this.detailExpand = detailExpand;
    this.detailGridLayout = detailGridLayout;
    this.detailsHeader = detailsHeader;
    this.finishedGoodList = finishedGoodList;
    this.lblEmptyTracking = lblEmptyTracking;
    this.lblFinishedGood = lblFinishedGood;
    this.lblRawGood = lblRawGood;
    this.memoExpand = memoExpand;
    this.memoHeader = memoHeader;
    this.memoList = memoList;
    this.memoView = memoView;
    this.productExpand = productExpand;
    this.productHeader = productHeader;
    this.productList = productList;
    this.productView = productView;
    this.rawGoodList = rawGoodList;
    this.trackingChipGroup = trackingChipGroup;
    this.trackingView = trackingView;
    this.txtAlertNote = txtAlertNote;
    this.txtEmptyBom = txtEmptyBom;
    this.txtEmptyCustomField = txtEmptyCustomField;
    this.txtEmptyMemo = txtEmptyMemo;
    this.txtEmptyProduct = txtEmptyProduct;
    this.txtPoItemType = txtPoItemType;
    this.txtRevision = txtRevision;
    this.txtSize = txtSize;
    this.txtStandardCost = txtStandardCost;
    this.txtWeight = txtWeight;
  }

  /**
   * Returns the root stored at construction, so repeated calls on one binding give the same view
   * instance.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, the layout parameters declared on
   * the layout's root element have nothing to be resolved against.
   */
  @NonNull
  public static FragmentPartGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then runs bind on its root. If any required child is missing, bind
   * throws and no binding is returned.
   */
  @NonNull
  public static FragmentPartGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attachToParent is true. This way inflate returns the
    // layout's own root rather than the parent, while the parent still supplies layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.fragment_part_general, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so that bind below still receives the layout's
      // root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children by searching the descendants of rootView. A view found with the right id
   * but a different class fails with a ClassCastException where it is assigned to its typed local.
   */
  @NonNull
  public static FragmentPartGeneralBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: any failed lookup breaks out, skipping the constructor call, and falls
    // through to the throw with id still holding the id that failed. For example, if bomExpand and
    // bomHeader are found but bomListView is absent, id equals R.id.bomListView when the block
    // exits. The message then names that view only, even if later views are also missing.
    missingId: {
      // id is assigned before each lookup so that, on a break, it identifies exactly the view that
      // was not found.
      id = R.id.bomExpand;
      ExpandableLayout bomExpand = ViewBindings.findChildViewById(rootView, id);
      if (bomExpand == null) {
        break missingId;
      }

      id = R.id.bomHeader;
      CollapsableHeaderComponent bomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bomHeader == null) {
        break missingId;
      }

      id = R.id.bomListView;
      LinearLayout bomListView = ViewBindings.findChildViewById(rootView, id);
      if (bomListView == null) {
        break missingId;
      }

      id = R.id.bomView;
      FrameLayout bomView = ViewBindings.findChildViewById(rootView, id);
      if (bomView == null) {
        break missingId;
      }

      id = R.id.customFieldExpand;
      ExpandableLayout customFieldExpand = ViewBindings.findChildViewById(rootView, id);
      if (customFieldExpand == null) {
        break missingId;
      }

      id = R.id.customFieldHeader;
      CollapsableHeaderComponent customFieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (customFieldHeader == null) {
        break missingId;
      }

      id = R.id.customFieldView;
      FrameLayout customFieldView = ViewBindings.findChildViewById(rootView, id);
      if (customFieldView == null) {
        break missingId;
      }

      id = R.id.custom_field_view_component;
      CustomFieldViewComponent customFieldViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (customFieldViewComponent == null) {
        break missingId;
      }

      id = R.id.detailExpand;
      ExpandableLayout detailExpand = ViewBindings.findChildViewById(rootView, id);
      if (detailExpand == null) {
        break missingId;
      }

      id = R.id.detailGridLayout;
      GridLayout detailGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailGridLayout == null) {
        break missingId;
      }

      id = R.id.detailsHeader;
      CollapsableHeaderComponent detailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeader == null) {
        break missingId;
      }

      id = R.id.finishedGoodList;
      RecyclerView finishedGoodList = ViewBindings.findChildViewById(rootView, id);
      if (finishedGoodList == null) {
        break missingId;
      }

      id = R.id.lblEmptyTracking;
      TextView lblEmptyTracking = ViewBindings.findChildViewById(rootView, id);
      if (lblEmptyTracking == null) {
        break missingId;
      }

      id = R.id.lblFinishedGood;
      TextView lblFinishedGood = ViewBindings.findChildViewById(rootView, id);
      if (lblFinishedGood == null) {
        break missingId;
      }

      id = R.id.lblRawGood;
      TextView lblRawGood = ViewBindings.findChildViewById(rootView, id);
      if (lblRawGood == null) {
        break missingId;
      }

      id = R.id.memoExpand;
      ExpandableLayout memoExpand = ViewBindings.findChildViewById(rootView, id);
      if (memoExpand == null) {
        break missingId;
      }

      id = R.id.memoHeader;
      CollapsableHeaderComponent memoHeader = ViewBindings.findChildViewById(rootView, id);
      if (memoHeader == null) {
        break missingId;
      }

      id = R.id.memoList;
      RecyclerView memoList = ViewBindings.findChildViewById(rootView, id);
      if (memoList == null) {
        break missingId;
      }

      id = R.id.memoView;
      FrameLayout memoView = ViewBindings.findChildViewById(rootView, id);
      if (memoView == null) {
        break missingId;
      }

      id = R.id.productExpand;
      ExpandableLayout productExpand = ViewBindings.findChildViewById(rootView, id);
      if (productExpand == null) {
        break missingId;
      }

      id = R.id.productHeader;
      CollapsableHeaderComponent productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.productView;
      FrameLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.rawGoodList;
      RecyclerView rawGoodList = ViewBindings.findChildViewById(rootView, id);
      if (rawGoodList == null) {
        break missingId;
      }

      id = R.id.trackingChipGroup;
      ChipGroup trackingChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (trackingChipGroup == null) {
        break missingId;
      }

      id = R.id.trackingView;
      LinearLayoutCompat trackingView = ViewBindings.findChildViewById(rootView, id);
      if (trackingView == null) {
        break missingId;
      }

      id = R.id.txtAlertNote;
      LabelComponent txtAlertNote = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertNote == null) {
        break missingId;
      }

      id = R.id.txtEmptyBom;
      TextView txtEmptyBom = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyBom == null) {
        break missingId;
      }

      id = R.id.txtEmptyCustomField;
      TextView txtEmptyCustomField = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyCustomField == null) {
        break missingId;
      }

      id = R.id.txtEmptyMemo;
      TextView txtEmptyMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMemo == null) {
        break missingId;
      }

      id = R.id.txtEmptyProduct;
      TextView txtEmptyProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyProduct == null) {
        break missingId;
      }

      id = R.id.txtPoItemType;
      LabelComponent txtPoItemType = ViewBindings.findChildViewById(rootView, id);
      if (txtPoItemType == null) {
        break missingId;
      }

      id = R.id.txtRevision;
      LabelComponent txtRevision = ViewBindings.findChildViewById(rootView, id);
      if (txtRevision == null) {
        break missingId;
      }

      id = R.id.txtSize;
      LabelComponent txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txtStandardCost;
      LabelComponent txtStandardCost = ViewBindings.findChildViewById(rootView, id);
      if (txtStandardCost == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      LabelComponent txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned a view. The cast of rootView is the last check
      // and requires the root itself to be a NestedScrollView.
      return new FragmentPartGeneralBinding((NestedScrollView) rootView, bomExpand, bomHeader,
          bomListView, bomView, customFieldExpand, customFieldHeader, customFieldView,
          customFieldViewComponent, detailExpand, detailGridLayout, detailsHeader, finishedGoodList,
          lblEmptyTracking, lblFinishedGood, lblRawGood, memoExpand, memoHeader, memoList, memoView,
          productExpand, productHeader, productList, productView, rawGoodList, trackingChipGroup,
          trackingView, txtAlertNote, txtEmptyBom, txtEmptyCustomField, txtEmptyMemo,
          txtEmptyProduct, txtPoItemType, txtRevision, txtSize, txtStandardCost, txtWeight);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message is readable. It throws Resources.NotFoundException if the
    // id is unknown to the given resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the name, for example "Missing
    // required view with ID: " followed by the resource name for bomListView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
