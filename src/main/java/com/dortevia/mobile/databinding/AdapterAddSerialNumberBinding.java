/*
 * View binding for adapter_add_serial_number, whose root LinearLayout is the container itself.
 * bind therefore does no child lookup: it checks for a null root and wraps the same view as both
 * the root and addSerialNumberContainer. inflate creates the view unattached, adds it to the
 * parent when asked, then calls bind.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortevia.mobile.R;

public final class AdapterAddSerialNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addSerialNumberContainer;

  private AdapterAddSerialNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addSerialNumberContainer) {
    this.rootView = rootView;
    this.addSerialNumberContainer = addSerialNumberContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching follows separately, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_add_serial_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddSerialNumberBinding bind(@NonNull View rootView) {
    // The only check bind makes; a null root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This aliases the root, so both fields refer to one LinearLayout.
    LinearLayout addSerialNumberContainer = (LinearLayout) rootView;

    return new AdapterAddSerialNumberBinding((LinearLayout) rootView, addSerialNumberContainer);
  }
}
