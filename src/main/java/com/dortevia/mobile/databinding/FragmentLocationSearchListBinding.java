/*
 * Binds the fragment_location_search_list layout, rooted at a LinearLayout, to typed references.
 * bind resolves eleven child views by id in a fixed order, reuses the root itself as parentLayout,
 * and builds the binding only when every lookup succeeds. The first missing id ends the bind with
 * a NullPointerException naming that id. The inflate overloads produce the view tree and pass its
 * root to bind.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentLocationSearchListBinding implements ViewBinding {
  /**
   * Root of the layout. parentLayout refers to this same object, so getRoot and parentLayout
   * return the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdvanceSearch;

  @NonNull
  public final TextInputLayout layoutTxtName;

  @NonNull
  public final FbRecyclerViewComponent list;

  /**
   * Not looked up by id: bind assigns the root view here, so this is the layout's top
   * LinearLayout, not one of its children.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayoutCompat pnlAdvancedSearch;

  @NonNull
  public final FbEditText txtDescription;

  @NonNull
  public final FbAutoCompleteTextView txtLocationGroup;

  @NonNull
  public final FbEditText txtName;

  @NonNull
  public final TextView txtNumFound;

  @NonNull
  public final FbEditText txtNumber;

  @NonNull
  public final FbAutoCompleteTextView txtStatus;

  @NonNull
  public final ExpandableLayout viewExpandableContainer;

  /**
   * Only bind calls this, passing rootView twice, once as the root and once as parentLayout, after
   * null-checking every other view.
   */
  private FragmentLocationSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAdvanceSearch, @NonNull TextInputLayout layoutTxtName,
      @NonNull FbRecyclerViewComponent list, @NonNull LinearLayout parentLayout,
      @NonNull LinearLayoutCompat pnlAdvancedSearch, @NonNull FbEditText txtDescription,
      @NonNull FbAutoCompleteTextView txtLocationGroup, @NonNull FbEditText txtName,
      @NonNull TextView txtNumFound, @NonNull FbEditText txtNumber,
      @NonNull FbAutoCompleteTextView txtStatus, @NonNull ExpandableLayout viewExpandableContainer) {
    this.rootView = rootView;
    this.btnAdvanceSearch = btnAdvanceSearch;
    this.layoutTxtName = layoutTxtName;
    this.list = list;
    this.parentLayout = parentLayout;
    this.pnlAdvancedSearch = pnlAdvancedSearch;
    this.txtDescription = txtDescription;
    this.txtLocationGroup = txtLocationGroup;
    this.txtName = txtName;
    this.txtNumFound = txtNumFound;
    this.txtNumber = txtNumber;
    this.txtStatus = txtStatus;
    this.viewExpandableContainer = viewExpandableContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: nothing is attached, and getRoot must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the layout's own root comes back; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_location_search_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSearchListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out to the throw below, with id still set to the missing view.
    missingId: {
      id = R.id.btnAdvanceSearch;
      ImageView btnAdvanceSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvanceSearch == null) {
        break missingId;
      }

      id = R.id.layoutTxtName;
      TextInputLayout layoutTxtName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtName == null) {
        break missingId;
      }

      // If list is missing, id is R.id.list at the break and the error names list; views after it
      // in the order are never looked up.
      id = R.id.list;
      FbRecyclerViewComponent list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root needs no lookup, so id is left unchanged. This cast fails with ClassCastException
      // before any later lookup if the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.pnlAdvancedSearch;
      LinearLayoutCompat pnlAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (pnlAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      FbEditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtLocationGroup;
      FbAutoCompleteTextView txtLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationGroup == null) {
        break missingId;
      }

      id = R.id.txtName;
      FbEditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumFound;
      TextView txtNumFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNumFound == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      FbEditText txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      FbAutoCompleteTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.viewExpandableContainer;
      ExpandableLayout viewExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandableContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this second cast of the same root cannot fail
      // once the one above has passed.
      return new FragmentLocationSearchListBinding((LinearLayout) rootView, btnAdvanceSearch,
          layoutTxtName, list, parentLayout, pnlAdvancedSearch, txtDescription, txtLocationGroup,
          txtName, txtNumFound, txtNumber, txtStatus, viewExpandableContainer);
    }
    // Converts the int id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
