/*
 * Binds the qb_class_lookup_component layout, whose content is inflated straight into a parent the
 * caller supplies, so that parent becomes the binding's root. Its one required child is the
 * QbClassEditText found by ID under that parent.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.QbClassEditText;

public final class QbClassLookupComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QbClassEditText txtQbClass;

  private QbClassLookupComponentBinding(@NonNull View rootView,
      @NonNull QbClassEditText txtQbClass) {
    this.rootView = rootView;
    this.txtQbClass = txtQbClass;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QbClassLookupComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the content is added to it directly and it becomes the root;
    // there is no overload without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated content to parent, so bind then searches all of parent's
    // children, including any views it already held.
    inflater.inflate(R.layout.qb_class_lookup_component, parent);
    return bind(parent);
  }

  /**
   * rootView is kept as a plain View with no cast, so any container holding txtQbClass among its
   * descendants works.
   */
  @NonNull
  public static QbClassLookupComponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.txtQbClass;
      QbClassEditText txtQbClass = ViewBindings.findChildViewById(rootView, id);
      if (txtQbClass == null) {
        break missingId;
      }

      return new QbClassLookupComponentBinding(rootView, txtQbClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
