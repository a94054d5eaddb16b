/*
 * Holds references to the seven child views of the component_address_card layout, which is rooted
 * in a LinearLayout. They are an action menu, a residential text view, a content container, a
 * verified image of the app's FbImageView type, and three title or address text views. inflate
 * builds the tree and hands its root to bind. bind resolves every child by ID and throws if any is
 * absent, so a binding it returns has no null field.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbImageView;

public final class ComponentAddressCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionMenuView actionMenu;

  @NonNull
  public final TextView chkResidential;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FbImageView imgVerified;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblToAddress;

  @NonNull
  public final TextView lblToName;

  private ComponentAddressCardBinding(@NonNull LinearLayout rootView,
      @NonNull ActionMenuView actionMenu, @NonNull TextView chkResidential,
      @NonNull LinearLayout content, @NonNull FbImageView imgVerified, @NonNull TextView lblTitle,
      @NonNull TextView lblToAddress, @NonNull TextView lblToName) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.chkResidential = chkResidential;
    this.content = content;
    this.imgVerified = imgVerified;
    this.lblTitle = lblTitle;
    this.lblToAddress = lblToAddress;
    this.lblToName = lblToName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAddressCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and attaches nothing; the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAddressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still drives the
    // root's layout params. When attachToParent is true the root is added through addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.component_address_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAddressCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, from actionMenu through lblToName, and the first null result
    // exits with id set to that view's ID. For instance, a layout missing only lblTitle reports
    // lblTitle, and lblToAddress and lblToName are never checked.
    missingId: {
      id = R.id.actionMenu;
      ActionMenuView actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.chkResidential;
      TextView chkResidential = ViewBindings.findChildViewById(rootView, id);
      if (chkResidential == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The resource is named img_verified while the field is imgVerified, so a failure message
      // shows the resource form.
      id = R.id.img_verified;
      FbImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblToAddress;
      TextView lblToAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblToAddress == null) {
        break missingId;
      }

      id = R.id.lblToName;
      TextView lblToName = ViewBindings.findChildViewById(rootView, id);
      if (lblToName == null) {
        break missingId;
      }

      return new ComponentAddressCardBinding((LinearLayout) rootView, actionMenu, chkResidential,
          content, imgVerified, lblTitle, lblToAddress, lblToName);
    }
    // getResourceName returns the package:type/entry form of the ID, so the exception names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
