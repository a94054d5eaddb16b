/*
 * View binding for adapter_dashboard: a RelativeLayout root holding a full-screen button image, an
 * FbWebView and a name text view. bind checks the three children in a fixed order, setting id
 * before each lookup, and a missing one leaves the labelled block. The id's resource name is then
 * reported in a NullPointerException, and the binding object exists only when every child was
 * found. inflate creates the view unattached, attaches it only when asked, and finishes through
 * bind.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.FbWebView;

public final class AdapterDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final FbWebView fbWebview;

  @NonNull
  public final TextView txtName;

  private AdapterDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnFullScreen, @NonNull FbWebView fbWebview, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnFullScreen = btnFullScreen;
    this.fbWebview = fbWebview;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Checked first; if several views are missing, btn_full_screen is the one named.
      id = R.id.btn_full_screen;
      ImageView btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.fb_webview;
      FbWebView fbWebview = ViewBindings.findChildViewById(rootView, id);
      if (fbWebview == null) {
        break missingId;
      }

      // Reached only after both earlier views were found, so a break here reports txtName.
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new AdapterDashboardBinding((RelativeLayout) rootView, btnFullScreen, fbWebview,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
