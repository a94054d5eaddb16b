/*
 * Binds the views of the serial-number selection dialog layout to typed fields, so callers can
 * reach them without their own id lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root to bind
 * directly. bind resolves every required child by id and builds an instance only when all of them
 * are found. The first missing one aborts with an exception naming its resource. An instance holds
 * only the view references fixed at construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogSerialNumberSelectionBinding implements ViewBinding {
  /**
   * Same object as parentLayout, because bind takes both from the root that was passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnDeselectAll;

  @NonNull
  public final MaterialButton btnSelectNeeded;

  @NonNull
  public final ImageButton btnSelectSerialNumbers;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView footerCount;

  @NonNull
  public final TextView footerSerials;

  /**
   * Not looked up by id: it is the root view itself cast to ConstraintLayout, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final FbEditText primarySerialNumber;

  @NonNull
  public final TextInputLayout primarySerialNumberTextLayout;

  @NonNull
  public final LinearLayout serialInput;

  @NonNull
  public final RecyclerView serialRecyclerView;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogSerialNumberSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnDeselectAll,
      @NonNull MaterialButton btnSelectNeeded, @NonNull ImageButton btnSelectSerialNumbers,
      @NonNull LinearLayout footer, @NonNull TextView footerCount, @NonNull TextView footerSerials,
      @NonNull ConstraintLayout parentLayout, @NonNull FbEditText primarySerialNumber,
      @NonNull TextInputLayout primarySerialNumberTextLayout, @NonNull LinearLayout serialInput,
      @NonNull RecyclerView serialRecyclerView, @NonNull CoordinatorLayout snackbarContainer,
      @NonNull Toolbar toolbar, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDeselectAll = btnDeselectAll;
    this.btnSelectNeeded = btnSelectNeeded;
    this.btnSelectSerialNumbers = btnSelectSerialNumbers;
    this.footer = footer;
    this.footerCount = footerCount;
    this.footerSerials = footerSerials;
    this.parentLayout = parentLayout;
    this.primarySerialNumber = primarySerialNumber;
    this.primarySerialNumberTextLayout = primarySerialNumberTextLayout;
    this.serialInput = serialInput;
    this.serialRecyclerView = serialRecyclerView;
    this.snackbarContainer = snackbarContainer;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top-level ConstraintLayout, the view to display or attach.
    return rootView;
  }

  @NonNull
  public static DialogSerialNumberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSerialNumberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_serial_number_selection, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSerialNumberSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips construction, with id still holding
    // that lookup's id. For example, if footer is absent, id equals R.id.footer, the checks after
    // it never run, and only footer is reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views beneath the root, not the root itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDeselectAll;
      MaterialButton btnDeselectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeselectAll == null) {
        break missingId;
      }

      id = R.id.btnSelectNeeded;
      MaterialButton btnSelectNeeded = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectNeeded == null) {
        break missingId;
      }

      id = R.id.btnSelectSerialNumbers;
      ImageButton btnSelectSerialNumbers = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSerialNumbers == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_count;
      TextView footerCount = ViewBindings.findChildViewById(rootView, id);
      if (footerCount == null) {
        break missingId;
      }

      id = R.id.footer_serials;
      TextView footerSerials = ViewBindings.findChildViewById(rootView, id);
      if (footerSerials == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // named missing-view error.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.primarySerialNumber;
      FbEditText primarySerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (primarySerialNumber == null) {
        break missingId;
      }

      id = R.id.primarySerialNumberTextLayout;
      TextInputLayout primarySerialNumberTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (primarySerialNumberTextLayout == null) {
        break missingId;
      }

      id = R.id.serial_input;
      LinearLayout serialInput = ViewBindings.findChildViewById(rootView, id);
      if (serialInput == null) {
        break missingId;
      }

      id = R.id.serial_recycler_view;
      RecyclerView serialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serialRecyclerView == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen looked-up views exist; the root is cast again here to serve
      // as rootView.
      return new DialogSerialNumberSelectionBinding((ConstraintLayout) rootView, appBarLayout,
          btnDeselectAll, btnSelectNeeded, btnSelectSerialNumbers, footer, footerCount,
          footerSerials, parentLayout, primarySerialNumber, primarySerialNumberTextLayout,
          serialInput, serialRecyclerView, snackbarContainer, toolbar, viewDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a layout without a required view fails as soon as it is
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
