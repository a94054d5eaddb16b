/*
 * Binds the receive-item edit layout, giving typed, non-null access to the ten child views named
 * here so callers never call findViewById themselves. Both inflate overloads end in bind, which
 * looks each view up by id in a fixed order and then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Once built, the binding's
 * references never change.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.TrackingEditPanel;
import com.dortevia.mobile.ui.components.LocationSearchComponent;
import com.dortevia.mobile.ui.views.FbImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentReceiveItemEditBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is the layout's own
   * LinearLayoutCompat rather than a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FbImageButton btnPartImage;

  @NonNull
  public final FbImageButton btnReceive;

  @NonNull
  public final TextInputLayout layoutTxtQty;

  @NonNull
  public final TextView lblPart;

  @NonNull
  public final TextView lblPartNum;

  @NonNull
  public final TrackingEditPanel pnlTracking;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LocationSearchComponent txtLocation;

  @NonNull
  public final QuantityEditText txtQty;

  @NonNull
  public final FbEditText txtReference;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentReceiveItemEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FbImageButton btnPartImage, @NonNull FbImageButton btnReceive,
      @NonNull TextInputLayout layoutTxtQty, @NonNull TextView lblPart,
      @NonNull TextView lblPartNum, @NonNull TrackingEditPanel pnlTracking,
      @NonNull ScrollView scrollView, @NonNull LocationSearchComponent txtLocation,
      @NonNull QuantityEditText txtQty, @NonNull FbEditText txtReference) {
    this.rootView = rootView;
    this.btnPartImage = btnPartImage;
    this.btnReceive = btnReceive;
    this.layoutTxtQty = layoutTxtQty;
    this.lblPart = lblPart;
    this.lblPartNum = lblPartNum;
    this.pnlTracking = pnlTracking;
    this.scrollView = scrollView;
    this.txtLocation = txtLocation;
    this.txtQty = txtQty;
    this.txtReference = txtReference;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params are generated from a container; the caller must
   * add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentReceiveItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the layout's own root and not the parent;
    // passing parent still lets it build matching layout params. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_receive_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveItemEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to the id being searched, and the return
    // inside is reached only when all ten lookups succeed. For example, if btnPartImage is found
    // but btnReceive is not, id holds R.id.btnReceive at the break and the eight later lookups
    // never run.
    missingId: {
      id = R.id.btnPartImage;
      // findChildViewById searches beneath the root, skipping the root view itself, and yields
      // null when no view has the id. A view of another class under this id fails with a
      // ClassCastException at this assignment instead.
      FbImageButton btnPartImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPartImage == null) {
        break missingId;
      }

      id = R.id.btnReceive;
      FbImageButton btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.layoutTxtQty;
      TextInputLayout layoutTxtQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtQty == null) {
        break missingId;
      }

      id = R.id.lblPart;
      TextView lblPart = ViewBindings.findChildViewById(rootView, id);
      if (lblPart == null) {
        break missingId;
      }

      id = R.id.lblPartNum;
      TextView lblPartNum = ViewBindings.findChildViewById(rootView, id);
      if (lblPartNum == null) {
        break missingId;
      }

      id = R.id.pnlTracking;
      TrackingEditPanel pnlTracking = ViewBindings.findChildViewById(rootView, id);
      if (pnlTracking == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      LocationSearchComponent txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtQty;
      QuantityEditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtReference;
      FbEditText txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root class
      // throws here, after every lookup has already passed.
      return new FragmentReceiveItemEditBinding((LinearLayoutCompat) rootView, btnPartImage,
          btnReceive, layoutTxtQty, lblPart, lblPartNum, pnlTracking, scrollView, txtLocation,
          txtQty, txtReference);
    }
    // Reached only through a break. getResourceName turns the int into its full package:type/entry
    // name, so the message ends in something like "id/btnReceive" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
