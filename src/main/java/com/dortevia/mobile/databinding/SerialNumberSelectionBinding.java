/*
 * Inflates or wraps the serial_number_selection layout, whose ConstraintLayout root holds two
 * image buttons, two FbEditText fields and two TextInputLayout views. The inflate overloads create
 * the tree detached, add it to a parent only when asked, then hand the root to bind. bind resolves
 * the six children by ID in a fixed order and throws a NullPointerException naming the first one
 * missing. The references are final, so they stay fixed once built.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SerialNumberSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddSerialNumbers;

  @NonNull
  public final ImageButton btnGenerateSerialNumbers;

  @NonNull
  public final FbEditText serialNumberCount;

  @NonNull
  public final TextInputLayout serialNumberCountLayout;

  @NonNull
  public final FbEditText serialNumberInput;

  @NonNull
  public final TextInputLayout serialNumberInputLayout;

  /**
   * Private, so instances come only from bind once all six children have been found.
   */
  private SerialNumberSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddSerialNumbers, @NonNull ImageButton btnGenerateSerialNumbers,
      @NonNull FbEditText serialNumberCount, @NonNull TextInputLayout serialNumberCountLayout,
      @NonNull FbEditText serialNumberInput, @NonNull TextInputLayout serialNumberInputLayout) {
    this.rootView = rootView;
    this.btnAddSerialNumbers = btnAddSerialNumbers;
    this.btnGenerateSerialNumbers = btnGenerateSerialNumbers;
    this.serialNumberCount = serialNumberCount;
    this.serialNumberCountLayout = serialNumberCountLayout;
    this.serialNumberInput = serialNumberInput;
    this.serialNumberInputLayout = serialNumberInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerialNumberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since it is used directly by addView.
   */
  @NonNull
  public static SerialNumberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.serial_number_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but that cast happens only after the lookups, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static SerialNumberSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // The lookup order fixes which ID the error names: with serialNumberCount and
      // serialNumberInput both absent, the message names serialNumberCount.
      id = R.id.btnAddSerialNumbers;
      ImageButton btnAddSerialNumbers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSerialNumbers == null) {
        break missingId;
      }

      id = R.id.btnGenerateSerialNumbers;
      ImageButton btnGenerateSerialNumbers = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateSerialNumbers == null) {
        break missingId;
      }

      id = R.id.serialNumberCount;
      FbEditText serialNumberCount = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberCount == null) {
        break missingId;
      }

      id = R.id.serialNumberCountLayout;
      // The result type is inferred from the variable, so a view with this ID that is not a
      // TextInputLayout throws ClassCastException here instead of taking the null path.
      TextInputLayout serialNumberCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberCountLayout == null) {
        break missingId;
      }

      id = R.id.serialNumberInput;
      FbEditText serialNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberInput == null) {
        break missingId;
      }

      id = R.id.serialNumberInputLayout;
      TextInputLayout serialNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberInputLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new SerialNumberSelectionBinding((ConstraintLayout) rootView, btnAddSerialNumbers,
          btnGenerateSerialNumbers, serialNumberCount, serialNumberCountLayout, serialNumberInput,
          serialNumberInputLayout);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
