/*
 * Binds the adapter_pack_item_header layout: two image buttons, an image and four text views under
 * a LinearLayoutCompat root. Either inflate overload ends in bind, which can also be called on an
 * existing view; bind looks up the seven children in order, stops at the first missing one and
 * throws with its resource name. Because the constructor is private and only bind calls it, each
 * instance has all seven fields set.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterPackItemHeaderBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its LinearLayoutCompat type, so callers need no cast to
   * use it as that layout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton btnChevron;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final TextView txtCartonLines;

  @NonNull
  public final TextView txtCartonName;

  @NonNull
  public final TextView txtCartonWeight;

  @NonNull
  public final TextView txtDimensions;

  private AdapterPackItemHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton btnChevron, @NonNull ImageButton btnEdit, @NonNull ImageView imgBox,
      @NonNull TextView txtCartonLines, @NonNull TextView txtCartonName,
      @NonNull TextView txtCartonWeight, @NonNull TextView txtDimensions) {
    this.rootView = rootView;
    this.btnChevron = btnChevron;
    this.btnEdit = btnEdit;
    this.imgBox = imgBox;
    this.txtCartonLines = txtCartonLines;
    this.txtCartonName = txtCartonName;
    this.txtCartonWeight = txtCartonWeight;
    this.txtDimensions = txtDimensions;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPackItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPackItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is the header's top view; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_pack_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPackItemHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Example: a layout lacking btn_edit and txtDimensions fails at the second lookup with id set
    // to R.id.btn_edit; the five later lookups, including txtDimensions, never run, so only
    // btn_edit is reported.
    missingId: {
      // Some ids here use underscores (btn_chevron, btn_edit, img_box) while their fields are
      // camel case, so a field name cannot be used to spell its id.
      id = R.id.btn_chevron;
      ImageButton btnChevron = ViewBindings.findChildViewById(rootView, id);
      if (btnChevron == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.img_box;
      ImageView imgBox = ViewBindings.findChildViewById(rootView, id);
      if (imgBox == null) {
        break missingId;
      }

      id = R.id.txtCartonLines;
      TextView txtCartonLines = ViewBindings.findChildViewById(rootView, id);
      if (txtCartonLines == null) {
        break missingId;
      }

      id = R.id.txtCartonName;
      TextView txtCartonName = ViewBindings.findChildViewById(rootView, id);
      if (txtCartonName == null) {
        break missingId;
      }

      id = R.id.txtCartonWeight;
      TextView txtCartonWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtCartonWeight == null) {
        break missingId;
      }

      id = R.id.txtDimensions;
      TextView txtDimensions = ViewBindings.findChildViewById(rootView, id);
      if (txtDimensions == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a root of another layout type fails this cast even
      // when all children were found.
      return new AdapterPackItemHeaderBinding((LinearLayoutCompat) rootView, btnChevron, btnEdit,
          imgBox, txtCartonLines, txtCartonName, txtCartonWeight, txtDimensions);
    }
    // Runs only after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
