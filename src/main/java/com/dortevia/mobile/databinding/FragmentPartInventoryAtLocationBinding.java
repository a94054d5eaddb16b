/*
 * Binds the part-inventory-at-location layout to typed fields: its action buttons, the part name,
 * description and quantity texts, the on-hand tracking containers and a tracking list. inflate
 * builds the view tree from the layout resource and passes it to bind. bind resolves 16 required
 * children in a fixed order and then wraps them, with the ConstraintLayout root, in one instance.
 * If a child is absent, no instance is made and the first missing id is reported instead.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbRecyclerView;

/**
 * A view binding class for FragmentPartInventoryAtLocation layout file.
 * <p>
 * This is generated class using view binding feature in Android.
 */
public final class FragmentPartInventoryAtLocationBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableQty;

  @NonNull
  public final AppCompatButton btnCycle;

  @NonNull
  public final AppCompatButton btnMove;

  @NonNull
  public final AppCompatButton btnScrap;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout lnPartDetail;

  @NonNull
  public final TextView onHandInventoryLocation;

  @NonNull
  public final LinearLayout onHandInventoryTrackingAvailable;

  @NonNull
  public final ConstraintLayout onHandInventoryTrackingDetails;

  @NonNull
  public final ImageButton partInfoIcon;

  @NonNull
  public final ConstraintLayout rlPartDetails;

  @NonNull
  public final FbRecyclerView trackingLocationList;

  /**
   * A Barrier is a ConstraintLayout helper view. It is found by id like the other children, so it
   * too must carry its id in the layout or binding fails.
   */
  @NonNull
  public final Barrier trackingValueBarrier;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPartName;

  @NonNull
  public final TextView txtQty;

  /**
   * Private, so only bind creates instances, and only after confirming all 16 children exist. The
   * constructor stores references without further checks.
   */
  private FragmentPartInventoryAtLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableQty, @NonNull AppCompatButton btnCycle,
      @NonNull AppCompatButton btnMove, @NonNull AppCompatButton btnScrap,
      @NonNull CardView cardView, @NonNull ConstraintLayout lnPartDetail,
      @NonNull TextView onHandInventoryLocation,
      @NonNull LinearLayout onHandInventoryTrackingAvailable,
      @NonNull ConstraintLayout onHandInventoryTrackingDetails, @NonNull ImageButton partInfoIcon,
      @NonNull ConstraintLayout rlPartDetails, @NonNull FbRecyclerView trackingLocationList,
      @NonNull Barrier trackingValueBarrier, @NonNull TextView txtDescription,
      @NonNull TextView txtPartName, @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.availableQty = availableQty;
    this.btnCycle = btnCycle;
    this.btnMove = btnMove;
    this.btnScrap = btnScrap;
    this.cardView = cardView;
    this.lnPartDetail = lnPartDetail;
    this.onHandInventoryLocation = onHandInventoryLocation;
    this.onHandInventoryTrackingAvailable = onHandInventoryTrackingAvailable;
    this.onHandInventoryTrackingDetails = onHandInventoryTrackingDetails;
    this.partInfoIcon = partInfoIcon;
    this.rlPartDetails = rlPartDetails;
    this.trackingLocationList = trackingLocationList;
    this.trackingValueBarrier = trackingValueBarrier;
    this.txtDescription = txtDescription;
    this.txtPartName = txtPartName;
    this.txtQty = txtQty;
  }

  /**
   * Returns the stored root unchanged, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartInventoryAtLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same steps as the one-argument overload, except that the given parent supplies layout
   * parameters and can optionally receive the new root.
   */
  @NonNull
  public static FragmentPartInventoryAtLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
    // Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_part_inventory_at_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id. A found view of a different class than
   * the field's type causes a ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentPartInventoryAtLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks out of this block, skipping construction, with id left at the failed
    // lookup's id. For example, if btnCycle is found but btnMove is not, the block exits holding
    // R.id.btnMove, and later views are never looked up.
    missingId: {
      id = R.id.availableQty;
      TextView availableQty = ViewBindings.findChildViewById(rootView, id);
      if (availableQty == null) {
        break missingId;
      }

      id = R.id.btnCycle;
      AppCompatButton btnCycle = ViewBindings.findChildViewById(rootView, id);
      if (btnCycle == null) {
        break missingId;
      }

      id = R.id.btnMove;
      AppCompatButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnScrap;
      AppCompatButton btnScrap = ViewBindings.findChildViewById(rootView, id);
      if (btnScrap == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lnPartDetail;
      ConstraintLayout lnPartDetail = ViewBindings.findChildViewById(rootView, id);
      if (lnPartDetail == null) {
        break missingId;
      }

      // Snake-case ids such as this one appear as camel-case fields, here onHandInventoryLocation.
      id = R.id.on_hand_inventory_location;
      TextView onHandInventoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (onHandInventoryLocation == null) {
        break missingId;
      }

      id = R.id.on_hand_inventory_tracking_available;
      LinearLayout onHandInventoryTrackingAvailable = ViewBindings.findChildViewById(rootView, id);
      if (onHandInventoryTrackingAvailable == null) {
        break missingId;
      }

      id = R.id.on_hand_inventory_tracking_details;
      ConstraintLayout onHandInventoryTrackingDetails = ViewBindings.findChildViewById(rootView, id);
      if (onHandInventoryTrackingDetails == null) {
        break missingId;
      }

      id = R.id.part_info_icon;
      ImageButton partInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (partInfoIcon == null) {
        break missingId;
      }

      id = R.id.rlPartDetails;
      ConstraintLayout rlPartDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlPartDetails == null) {
        break missingId;
      }

      id = R.id.trackingLocationList;
      FbRecyclerView trackingLocationList = ViewBindings.findChildViewById(rootView, id);
      if (trackingLocationList == null) {
        break missingId;
      }

      id = R.id.tracking_value_barrier;
      Barrier trackingValueBarrier = ViewBindings.findChildViewById(rootView, id);
      if (trackingValueBarrier == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtPartName;
      TextView txtPartName = ViewBindings.findChildViewById(rootView, id);
      if (txtPartName == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed. The root is cast last, so a
      // non-ConstraintLayout root fails here rather than at a lookup.
      return new FragmentPartInventoryAtLocationBinding((ConstraintLayout) rootView, availableQty,
          btnCycle, btnMove, btnScrap, cardView, lnPartDetail, onHandInventoryLocation,
          onHandInventoryTrackingAvailable, onHandInventoryTrackingDetails, partInfoIcon,
          rlPartDetails, trackingLocationList, trackingValueBarrier, txtDescription, txtPartName,
          txtQty);
    }
    // Converts the failing id to its full resource name, in the form package:id/entry, for the
    // message. An id unknown to these resources makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message ends with that resource
    // name, such as the one for btnMove in the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
