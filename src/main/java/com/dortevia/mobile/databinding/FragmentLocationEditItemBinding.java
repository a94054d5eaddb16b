/*
 * Binds the fragment_location_edit_item layout, whose root is a ScrollView, to typed references
 * for its twelve child views. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each child by id in order and, only when all are present, hands them to the private
 * constructor; otherwise it throws a NullPointerException naming the first missing id. Callers
 * then read the button, check boxes and text fields straight from the final fields.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbCheckBox;
import com.dortevia.mobile.ui.FbEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLocationEditItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root to ScrollView, so a root
   * of any other type fails there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnGenerate;

  /**
   * The four check boxes share one type and differ only by id, so their order in the constructor
   * call must match the parameter order exactly.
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
  public final TextInputLayout layoutTxtLocationGroup;

  @NonNull
  public final TextInputLayout layoutTxtType;

  @NonNull
  public final FbEditText txtDescription;

  @NonNull
  public final FbAutoCompleteTextView txtLocationGroup;

  @NonNull
  public final FbEditText txtName;

  @NonNull
  public final FbEditText txtNumber;

  @NonNull
  public final FbAutoCompleteTextView txtType;

  /**
   * Only bind calls this, passing views it has already null-checked, so no field of a built
   * binding is null.
   */
  private FragmentLocationEditItemBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnGenerate, @NonNull FbCheckBox chkActive,
      @NonNull FbCheckBox chkAvailable, @NonNull FbCheckBox chkPickable,
      @NonNull FbCheckBox chkReceivable, @NonNull TextInputLayout layoutTxtLocationGroup,
      @NonNull TextInputLayout layoutTxtType, @NonNull FbEditText txtDescription,
      @NonNull FbAutoCompleteTextView txtLocationGroup, @NonNull FbEditText txtName,
      @NonNull FbEditText txtNumber, @NonNull FbAutoCompleteTextView txtType) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.chkActive = chkActive;
    this.chkAvailable = chkAvailable;
    this.chkPickable = chkPickable;
    this.chkReceivable = chkReceivable;
    this.layoutTxtLocationGroup = layoutTxtLocationGroup;
    this.layoutTxtType = layoutTxtType;
    this.txtDescription = txtDescription;
    this.txtLocationGroup = txtLocationGroup;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the caller must place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the returned view is this layout's root; a
    // given parent only provides its layout params.
    View root = inflater.inflate(R.layout.fragment_location_edit_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationEditItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break from any failed lookup jumps past the return to the throw, with id left on the view
    // that was not found.
    missingId: {
      // Lookups run in this order. If, say, chkActive is missing, id is R.id.chkActive when the
      // block is left, and later ids are never checked.
      id = R.id.btnGenerate;
      AppCompatButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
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

      id = R.id.layoutTxtLocationGroup;
      TextInputLayout layoutTxtLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtLocationGroup == null) {
        break missingId;
      }

      id = R.id.layoutTxtType;
      TextInputLayout layoutTxtType = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtType == null) {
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

      id = R.id.txtNumber;
      FbEditText txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtType;
      FbAutoCompleteTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast to ScrollView happens last, after
      // every child is confirmed.
      return new FragmentLocationEditItemBinding((ScrollView) rootView, btnGenerate, chkActive,
          chkAvailable, chkPickable, chkReceivable, layoutTxtLocationGroup, layoutTxtType,
          txtDescription, txtLocationGroup, txtName, txtNumber, txtType);
    }
    // Turns the int id into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
