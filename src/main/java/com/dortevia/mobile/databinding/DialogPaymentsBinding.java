/*
 * Binds the dialog_payments layout, rooted in a LinearLayout, to a BottomNavigationView, a
 * FrameLayout and a Toolbar. inflate produces the tree, optionally attaches it, and passes it to
 * bind. bind checks bottom_nav, fragment_payment_container and toolbar in that order and throws a
 * NullPointerException naming the first one absent. The three references are final, so they stay
 * tied to the tree bind was given.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class DialogPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout fragmentPaymentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only once bind has found all three views.
   */
  private DialogPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout fragmentPaymentContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.fragmentPaymentContainer = fragmentPaymentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout parameters; the caller adds getRoot where it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned View as the layout root that bind expects, rather than parent.
    View root = inflater.inflate(R.layout.dialog_payments, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still holding that lookup's ID. For example, a missing
    // fragment_payment_container stops the checks before toolbar and is the ID reported.
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.fragment_payment_container;
      FrameLayout fragmentPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaymentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPaymentsBinding((LinearLayout) rootView, bottomNav, fragmentPaymentContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw integer, goes into the message, so the failure identifies the
    // view by its layout ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
