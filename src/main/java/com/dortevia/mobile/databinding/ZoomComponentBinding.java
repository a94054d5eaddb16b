/*
 * Binds the collapse button and web view of the zoom component layout. Unlike a detached inflate,
 * inflate adds the layout's views straight into the given parent and binds against that parent.
 * The parent itself becomes the root that getRoot returns. bind uses the same labeled-block
 * lookup, failing on the first missing id.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.FbWebView;

public final class ZoomComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnCollapseFullScreen;

  @NonNull
  public final FbWebView fbZoomWebview;

  private ZoomComponentBinding(@NonNull View rootView,
      @NonNull ImageView btnCollapseFullScreen, @NonNull FbWebView fbZoomWebview) {
    this.rootView = rootView;
    this.btnCollapseFullScreen = btnCollapseFullScreen;
    this.fbZoomWebview = fbZoomWebview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and it becomes the root; this check
    // fails right away with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not needed and the
    // children are searched for under parent.
    inflater.inflate(R.layout.zoom_component, parent);
    return bind(parent);
  }

  @NonNull
  public static ZoomComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks out with id naming the failed view; for example, a missing
    // btn_collapse_full_screen is reported before fb_zoom_webview is looked up.
    missingId: {
      id = R.id.btn_collapse_full_screen;
      ImageView btnCollapseFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseFullScreen == null) {
        break missingId;
      }

      id = R.id.fb_zoom_webview;
      FbWebView fbZoomWebview = ViewBindings.findChildViewById(rootView, id);
      if (fbZoomWebview == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type works as the root.
      return new ZoomComponentBinding(rootView, btnCollapseFullScreen, fbZoomWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
