/*
 * Binds the payment layout, whose LinearLayout root holds one required PaymentComponent. inflate
 * loads fragment_payment and passes the root to bind. bind fetches the component by
 * payment_component and throws a NullPointerException naming that id when it is absent.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.PaymentComponent;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentComponent paymentComponent;

  private FragmentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentComponent paymentComponent) {
    this.rootView = rootView;
    this.paymentComponent = paymentComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so a true attachToParent needs a non-null parent.
    // addView runs before bind, leaving the root attached if bind throws.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, a break always means payment_component was not found.
    missingId: {
      id = R.id.payment_component;
      PaymentComponent paymentComponent = ViewBindings.findChildViewById(rootView, id);
      if (paymentComponent == null) {
        break missingId;
      }

      // A root other than LinearLayout fails with ClassCastException here.
      return new FragmentPaymentBinding((LinearLayout) rootView, paymentComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
