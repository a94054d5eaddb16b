/*
 * View binding for adapter_bireport: a LinearLayout root with a check box, a handle image and two
 * text views. bind looks up the four children in a fixed order and sets id before each lookup, so
 * the first one missing ends the labelled block. That id's full resource name is then thrown in a
 * NullPointerException, and the binding is built only when all four are present. inflate always
 * creates the view unattached, adds it to the parent only on request, and then delegates to bind.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterBireportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkSelected;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  private AdapterBireportBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkSelected,
      @NonNull ImageView imgHandle, @NonNull TextView txtDescription, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.imgHandle = imgHandle;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBireportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBireportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_bireport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBireportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Order of checks is chkSelected, imgHandle, txtDescription, then txtName; when several are
      // missing, the first in that order is reported.
      id = R.id.chkSelected;
      CheckBox chkSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.imgHandle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Reached only when the three earlier views exist, so a break here names txtName.
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a LinearLayout in the XML; otherwise this cast throws ClassCastException.
      return new AdapterBireportBinding((LinearLayout) rootView, chkSelected, imgHandle,
          txtDescription, txtName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
