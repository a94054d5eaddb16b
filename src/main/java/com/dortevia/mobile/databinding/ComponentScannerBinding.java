/*
 * Binds the component_scanner layout, a ConstraintLayout holding two of the app's own views: a
 * BarcodeScannerComponent and a TextScannerComponent. Both inflate overloads end in bind, which
 * requires both views to be present. bind returns a binding that exposes them as final fields, so
 * callers reach each scanner component through the binding rather than by ID.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.scanner.googlevision.TextScannerComponent;
import com.dortevia.mobile.ui.scanner.BarcodeScannerComponent;

public final class ComponentScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeScannerComponent barcodeScannerComponent;

  @NonNull
  public final TextScannerComponent textScannerComponent;

  private ComponentScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeScannerComponent barcodeScannerComponent,
      @NonNull TextScannerComponent textScannerComponent) {
    this.rootView = rootView;
    this.barcodeScannerComponent = barcodeScannerComponent;
    this.textScannerComponent = textScannerComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. addView does it instead, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barcodeScannerComponent;
      // A view found under this ID but of another class makes this assignment throw a
      // ClassCastException instead of the missing-view exception.
      BarcodeScannerComponent barcodeScannerComponent = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerComponent == null) {
        break missingId;
      }

      id = R.id.textScannerComponent;
      // This is reached only after the barcode component was found, so a missing text component
      // alone reports textScannerComponent.
      TextScannerComponent textScannerComponent = ViewBindings.findChildViewById(rootView, id);
      if (textScannerComponent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; other root types throw a ClassCastException.
      return new ComponentScannerBinding((ConstraintLayout) rootView, barcodeScannerComponent,
          textScannerComponent);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
