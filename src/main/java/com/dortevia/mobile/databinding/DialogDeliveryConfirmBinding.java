/*
 * Holds the three image buttons of the delivery confirmation dialog and its LinearLayout root. The
 * inflate methods inflate the layout and pass its root to bind. bind finds each button by id and
 * fails with a NullPointerException naming the first one that is absent.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class DialogDeliveryConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final ImageButton btnImage;

  @NonNull
  public final ImageButton btnSignature;

  /**
   * Private, so bind is the only source of instances and all three buttons are always set.
   */
  private DialogDeliveryConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDismiss, @NonNull ImageButton btnImage,
      @NonNull ImageButton btnSignature) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnImage = btnImage;
    this.btnSignature = btnSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is controlled by the flag below.
    View root = inflater.inflate(R.layout.dialog_delivery_confirm, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryConfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDismiss;
      ImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnImage;
      ImageButton btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnSignature;
      ImageButton btnSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSignature == null) {
        break missingId;
      }

      // Reached only when all three buttons were found; the cast requires a LinearLayout root.
      return new DialogDeliveryConfirmBinding((LinearLayout) rootView, btnDismiss, btnImage,
          btnSignature);
    }
    // If only btnSignature is absent, id still holds R.id.btnSignature here, so the message names
    // that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
