/*
 * Binds the payment-gateway layout under a LinearLayout root. inflate loads
 * fragment_payment_gateway, and bind resolves six required views into final fields. They are an
 * FbImageButton, a CardView, a link TextView, an ImageView, and two item TextViews named itemEVM
 * and itemMobileCardSwiper. Checks run in field order and stop at the first absent id, which is
 * put into the thrown message.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.views.FbImageButton;

public final class FragmentPaymentGatewayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FbImageButton btnCardConnect;

  /**
   * Looked up by its own id, separately from btnCardConnect, so the layout must define both ids.
   */
  @NonNull
  public final CardView btnCardConnectCardView;

  @NonNull
  public final TextView cardConnectLink;

  @NonNull
  public final ImageView imgCardConnect;

  @NonNull
  public final TextView itemEVM;

  @NonNull
  public final TextView itemMobileCardSwiper;

  private FragmentPaymentGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull FbImageButton btnCardConnect, @NonNull CardView btnCardConnectCardView,
      @NonNull TextView cardConnectLink, @NonNull ImageView imgCardConnect,
      @NonNull TextView itemEVM, @NonNull TextView itemMobileCardSwiper) {
    this.rootView = rootView;
    this.btnCardConnect = btnCardConnect;
    this.btnCardConnectCardView = btnCardConnectCardView;
    this.cardConnectLink = cardConnectLink;
    this.imgCardConnect = imgCardConnect;
    this.itemEVM = itemEVM;
    this.itemMobileCardSwiper = itemMobileCardSwiper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. Attaching is done by hand
    // and needs a non-null parent, and it happens before bind, so a failed bind leaves the root
    // attached.
    View root = inflater.inflate(R.layout.fragment_payment_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentGatewayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six lookups in field order, each setting id first. If both card_connect_link and itemEVM are
    // missing, the break happens at card_connect_link and only that id is named.
    missingId: {
      id = R.id.btnCardConnect;
      FbImageButton btnCardConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnCardConnect == null) {
        break missingId;
      }

      id = R.id.btnCardConnectCardView;
      CardView btnCardConnectCardView = ViewBindings.findChildViewById(rootView, id);
      if (btnCardConnectCardView == null) {
        break missingId;
      }

      id = R.id.card_connect_link;
      TextView cardConnectLink = ViewBindings.findChildViewById(rootView, id);
      if (cardConnectLink == null) {
        break missingId;
      }

      id = R.id.img_card_connect;
      ImageView imgCardConnect = ViewBindings.findChildViewById(rootView, id);
      if (imgCardConnect == null) {
        break missingId;
      }

      id = R.id.itemEVM;
      TextView itemEVM = ViewBindings.findChildViewById(rootView, id);
      if (itemEVM == null) {
        break missingId;
      }

      id = R.id.itemMobileCardSwiper;
      TextView itemMobileCardSwiper = ViewBindings.findChildViewById(rootView, id);
      if (itemMobileCardSwiper == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentPaymentGatewayBinding((LinearLayout) rootView, btnCardConnect,
          btnCardConnectCardView, cardConnectLink, imgCardConnect, itemEVM, itemMobileCardSwiper);
    }
    // Only reached through a break, so id names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
