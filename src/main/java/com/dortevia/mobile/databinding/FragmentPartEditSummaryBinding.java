/*
 * Wraps the part summary layout, whose root is a LinearLayout, and exposes its collapsible
 * sections for details, product, vendor, custom fields and tracking. The inflate methods produce
 * the view tree and pass it to bind. bind looks up each required child in a fixed order and bails
 * out on the first one that is missing. Two children, partHeader and vendorView, are roots of
 * included layouts. They are not stored as raw views; each is handed to its own binding class's
 * bind, and the resulting binding object is kept. The private constructor runs only once every
 * lookup and nested bind has finished, so an instance always carries every view and nested
 * binding.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.CollapsableHeaderComponent;
import com.dortevia.mobile.ui.components.CustomFieldViewComponent;
import com.dortevia.mobile.ui.components.LabelComponent;
import com.google.android.material.chip.ChipGroup;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentPartEditSummaryBinding implements ViewBinding {
  /**
   * Private top view, returned by getRoot. Every other field is a descendant that bind found under
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout customFieldExpand;

  @NonNull
  public final CollapsableHeaderComponent customFieldHeader;

  @NonNull
  public final ExpandableLayout detailExpand;

  @NonNull
  public final GridLayout detailGridLayout;

  @NonNull
  public final CollapsableHeaderComponent detailsHeader;

  @NonNull
  public final TextView lblEmptyTracking;

  @NonNull
  public final TextView lblPartCustomField;

  @NonNull
  public final TextView lblProductCustomField;

  @NonNull
  public final CustomFieldViewComponent partCustomFieldViewComponent;

  /**
   * Holds a nested binding object, not a view. Its own fields give access to the views inside the
   * included header layout.
   */
  @NonNull
  public final ViewPartHeaderDetailsBinding partHeader;

  @NonNull
  public final CustomFieldViewComponent productCustomFieldViewComponent;

  @NonNull
  public final ExpandableLayout productExpand;

  @NonNull
  public final CollapsableHeaderComponent productHeader;

  @NonNull
  public final ChipGroup trackingChipGroup;

  @NonNull
  public final LinearLayoutCompat trackingView;

  @NonNull
  public final TextView txtProductDescription;

  @NonNull
  public final TextView txtProductNum;

  @NonNull
  public final LabelComponent txtProductPrice;

  @NonNull
  public final LabelComponent txtProductSku;

  @NonNull
  public final LabelComponent txtProductUpc;

  @NonNull
  public final LabelComponent txtSize;

  @NonNull
  public final LabelComponent txtWeight;

  @NonNull
  public final ExpandableLayout vendorExpand;

  @NonNull
  public final CollapsableHeaderComponent vendorHeader;

  /**
   * Also a nested binding, built from the included vendor row. Callers reach that row's views
   * through this object rather than through separate fields here.
   */
  @NonNull
  public final AdapterPartVendorBinding vendorView;

  /**
   * Private, so bind is the only way to build an instance. Both nested bindings are passed in
   * already built, so the constructor does no lookups of its own.
   */
  private FragmentPartEditSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout customFieldExpand,
      @NonNull CollapsableHeaderComponent customFieldHeader,
      @NonNull ExpandableLayout detailExpand, @NonNull GridLayout detailGridLayout,
      @NonNull CollapsableHeaderComponent detailsHeader, @NonNull TextView lblEmptyTracking,
      @NonNull TextView lblPartCustomField, @NonNull TextView lblProductCustomField,
      @NonNull CustomFieldViewComponent partCustomFieldViewComponent,
      @NonNull ViewPartHeaderDetailsBinding partHeader,
      @NonNull CustomFieldViewComponent productCustomFieldViewComponent,
      @NonNull ExpandableLayout productExpand,
      @NonNull CollapsableHeaderComponent productHeader, @NonNull ChipGroup trackingChipGroup,
      @NonNull LinearLayoutCompat trackingView, @NonNull TextView txtProductDescription,
      @NonNull TextView txtProductNum, @NonNull LabelComponent txtProductPrice,
      @NonNull LabelComponent txtProductSku, @NonNull LabelComponent txtProductUpc,
      @NonNull LabelComponent txtSize, @NonNull LabelComponent txtWeight,
      @NonNull ExpandableLayout vendorExpand, @NonNull CollapsableHeaderComponent vendorHeader,
      @NonNull AdapterPartVendorBinding vendorView) {
    this.rootView = rootView;
    this.customFieldExpand = customFieldExpand;
    this.customFieldHeader = customFieldHeader;
    this.detailExpand = detailExpand;
    this.detailGridLayout = detailGridLayout;
    this.detailsHeader = detailsHeader;
    this.lblEmptyTracking = lblEmptyTracking;
    this.lblPartCustomField = lblPartCustomField;
    this.lblProductCustomField = lblProductCustomField;
    this.partCustomFieldViewComponent = partCustomFieldViewComponent;
    this.partHeader = partHeader;
    this.productCustomFieldViewComponent = productCustomFieldViewComponent;
    this.productExpand = productExpand;
    this.productHeader = productHeader;
    this.trackingChipGroup = trackingChipGroup;
    this.trackingView = trackingView;
    this.txtProductDescription = txtProductDescription;
    this.txtProductNum = txtProductNum;
    this.txtProductPrice = txtProductPrice;
    this.txtProductSku = txtProductSku;
    this.txtProductUpc = txtProductUpc;
    this.txtSize = txtSize;
    this.txtWeight = txtWeight;
    this.vendorExpand = vendorExpand;
    this.vendorHeader = vendorHeader;
    this.vendorView = vendorView;
  }

  /**
   * Returns the LinearLayout that bind cast and stored, the same object passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attachment, leaving the inflated root detached.
   */
  @NonNull
  public static FragmentPartEditSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartEditSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent only supplies layout params, and attachment happens by
    // hand below. When attachToParent is true, parent must be non-null, or addView is called on
    // null.
    View root = inflater.inflate(R.layout.fragment_part_edit_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflated and externally supplied trees get the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static FragmentPartEditSummaryBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up at that moment. After a break, it identifies the first
    // view that could not be found.
    int id;
    // Labeled block acting as one failure exit. Each null lookup breaks out to the throw after the
    // block, and only a fully successful run reaches the return. Lookups go in a fixed order, so
    // when several views are missing, only the first is named.
    missingId: {
      id = R.id.customFieldExpand;
      // Finds a descendant by id and casts it to the declared type through the generic return. A
      // view of the wrong class under the id causes a ClassCastException, not a null.
      ExpandableLayout customFieldExpand = ViewBindings.findChildViewById(rootView, id);
      if (customFieldExpand == null) {
        break missingId;
      }

      id = R.id.customFieldHeader;
      CollapsableHeaderComponent customFieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (customFieldHeader == null) {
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

      id = R.id.lblEmptyTracking;
      TextView lblEmptyTracking = ViewBindings.findChildViewById(rootView, id);
      if (lblEmptyTracking == null) {
        break missingId;
      }

      id = R.id.lblPartCustomField;
      TextView lblPartCustomField = ViewBindings.findChildViewById(rootView, id);
      if (lblPartCustomField == null) {
        break missingId;
      }

      id = R.id.lblProductCustomField;
      TextView lblProductCustomField = ViewBindings.findChildViewById(rootView, id);
      if (lblProductCustomField == null) {
        break missingId;
      }

      // This resource id uses a snake_case name while the field uses camelCase. The pairing of id
      // and field is fixed only on this line, so renaming the id in the layout needs a matching
      // change here.
      id = R.id.part_custom_field_view_component;
      CustomFieldViewComponent partCustomFieldViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (partCustomFieldViewComponent == null) {
        break missingId;
      }

      id = R.id.partHeader;
      // Fetched as a plain View because only its presence is checked at this level. The views
      // inside it are handled by the nested binding created next.
      View partHeader = ViewBindings.findChildViewById(rootView, id);
      if (partHeader == null) {
        break missingId;
      }
      // The nested bind runs right away, in lookup order. Whatever
      // ViewPartHeaderDetailsBinding.bind does with the included tree happens before the lookups
      // for productCustomFieldViewComponent and the views after it.
      ViewPartHeaderDetailsBinding binding_partHeader = ViewPartHeaderDetailsBinding.bind(partHeader);

      id = R.id.product_custom_field_view_component;
      CustomFieldViewComponent productCustomFieldViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (productCustomFieldViewComponent == null) {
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

      id = R.id.txtProductDescription;
      TextView txtProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDescription == null) {
        break missingId;
      }

      id = R.id.txtProductNum;
      TextView txtProductNum = ViewBindings.findChildViewById(rootView, id);
      if (txtProductNum == null) {
        break missingId;
      }

      id = R.id.txtProductPrice;
      LabelComponent txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txtProductSku;
      LabelComponent txtProductSku = ViewBindings.findChildViewById(rootView, id);
      if (txtProductSku == null) {
        break missingId;
      }

      id = R.id.txtProductUpc;
      LabelComponent txtProductUpc = ViewBindings.findChildViewById(rootView, id);
      if (txtProductUpc == null) {
        break missingId;
      }

      id = R.id.txtSize;
      LabelComponent txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      LabelComponent txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.vendorExpand;
      ExpandableLayout vendorExpand = ViewBindings.findChildViewById(rootView, id);
      if (vendorExpand == null) {
        break missingId;
      }

      id = R.id.vendorHeader;
      CollapsableHeaderComponent vendorHeader = ViewBindings.findChildViewById(rootView, id);
      if (vendorHeader == null) {
        break missingId;
      }

      id = R.id.vendorView;
      // Same pattern as partHeader: a presence check at this level, then delegation of its
      // contents to a nested binding.
      View vendorView = ViewBindings.findChildViewById(rootView, id);
      if (vendorView == null) {
        break missingId;
      }
      // This is the last step before construction. If it completes, every required view and both
      // nested bindings are ready for the constructor.
      AdapterPartVendorBinding binding_vendorView = AdapterPartVendorBinding.bind(vendorView);

      // The cast requires the layout's top view to be a LinearLayout. It is reached only after all
      // lookups and both nested binds have completed.
      return new FragmentPartEditSummaryBinding((LinearLayout) rootView, customFieldExpand,
          customFieldHeader, detailExpand, detailGridLayout, detailsHeader, lblEmptyTracking,
          lblPartCustomField, lblProductCustomField, partCustomFieldViewComponent,
          binding_partHeader, productCustomFieldViewComponent, productExpand, productHeader,
          trackingChipGroup, trackingView, txtProductDescription, txtProductNum, txtProductPrice,
          txtProductSku, txtProductUpc, txtSize, txtWeight, vendorExpand, vendorHeader,
          binding_vendorView);
    }
    // Reached only by a break. Example: if partHeader is found but productCustomFieldViewComponent
    // is not, id holds R.id.product_custom_field_view_component. The exception then names that
    // resource, resolved through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
