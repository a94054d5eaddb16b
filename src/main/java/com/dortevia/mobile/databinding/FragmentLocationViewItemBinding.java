/*
 * Holds typed references to the views of the location item layout, whose root is a ScrollView.
 * Callers get an instance in one of two ways: inflate builds the layout and passes its root to
 * bind, or bind is called directly on a view tree that already exists. bind looks up thirteen
 * child views by ID in a fixed order and stops at the first one that is absent. As a result, every
 * constructed instance has all of its final fields set. The fields are never reassigned after
 * construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbCheckBox;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.FbRecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentLocationViewItemBinding implements ViewBinding {
  /**
   * The layout root is private and reached only through getRoot, which returns it with its
   * concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnExpand;

  /**
   * The four checkbox fields keep the project's FbCheckBox type, so callers can reach its own
   * members without casting.
   */
  @NonNull
  public final FbCheckBox chkActive;

  @NonNull
  public final FbCheckBox chkAvailable;

  @NonNull
  public final FbCheckBox chkPickable;

  @NonNull
  public final FbCheckBox chkReceivable;

  @NonNull
  public final FbRecyclerView partList;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLocationGroup;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final FbEditText txtPartSearch;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final ExpandableLayout viewExpandableContainer;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null lookup.
   */
  private FragmentLocationViewItemBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnExpand, @NonNull FbCheckBox chkActive, @NonNull FbCheckBox chkAvailable,
      @NonNull FbCheckBox chkPickable, @NonNull FbCheckBox chkReceivable,
      @NonNull FbRecyclerView partList, @NonNull TextView txtDescription,
      @NonNull TextView txtLocationGroup, @NonNull TextView txtName, @NonNull TextView txtNumber,
      @NonNull FbEditText txtPartSearch, @NonNull TextView txtType,
      @NonNull ExpandableLayout viewExpandableContainer) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.chkActive = chkActive;
    this.chkAvailable = chkAvailable;
    this.chkPickable = chkPickable;
    this.chkReceivable = chkReceivable;
    this.partList = partList;
    this.txtDescription = txtDescription;
    this.txtLocationGroup = txtLocationGroup;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtPartSearch = txtPartSearch;
    this.txtType = txtType;
    this.viewExpandableContainer = viewExpandableContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false still lets the inflater build layout params
    // for the root from that parent. The addView call below then attaches the root with those
    // params. If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_location_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationViewItemBinding bind(@NonNull View rootView) {
    // After a break, this still holds the ID that was being looked up, so the error path below can
    // name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path. Only a run in which
    // all thirteen lookups succeed reaches the return inside the block.
    missingId: {
      id = R.id.btnExpand;
      // findChildViewById searches below rootView, and its result is assigned straight to the
      // declared type. A view of another class under this ID therefore throws ClassCastException
      // instead of breaking.
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.chkActive;
      FbCheckBox chkActive = ViewBindings.findChildViewById(rootView, id);
      if (chkActive == null) {
        break missingId;
      }

      id = R.id.chkAvailable;
      FbCheckBox chkAvailable = ViewBindings.findChildViewById(rootView, id);
      if (chkAvailable == null) {
        break missingId;
      }

      id = R.id.chkPickable;
      FbCheckBox chkPickable = ViewBindings.findChildViewById(rootView, id);
      if (chkPickable == null) {
        break missingId;
      }

      id = R.id.chkReceivable;
      FbCheckBox chkReceivable = ViewBindings.findChildViewById(rootView, id);
      if (chkReceivable == null) {
        break missingId;
      }

      id = R.id.partList;
      FbRecyclerView partList = ViewBindings.findChildViewById(rootView, id);
      if (partList == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtLocationGroup;
      TextView txtLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationGroup == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtPartSearch;
      FbEditText txtPartSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtPartSearch == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.viewExpandableContainer;
      ExpandableLayout viewExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandableContainer == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ScrollView; a root of any other type throws
      // ClassCastException here.
      return new FragmentLocationViewItemBinding((ScrollView) rootView, btnExpand, chkActive,
          chkAvailable, chkPickable, chkReceivable, partList, txtDescription, txtLocationGroup,
          txtName, txtNumber, txtPartSearch, txtType, viewExpandableContainer);
    }
    // getResourceName returns the qualified name in package:type/entry form. If txtName were
    // missing, for example, the message would end in id/txtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
