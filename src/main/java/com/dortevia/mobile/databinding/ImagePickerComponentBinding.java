/*
 * Binds the image picker layout into a container the caller supplies instead of giving it a root
 * of its own. inflate adds the layout's views straight into parent and then binds parent, so
 * parent becomes the binding's root and both children must be found under it.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class ImagePickerComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewPart;

  @NonNull
  public final LinearLayoutCompat linLayoutImage;

  private ImagePickerComponentBinding(@NonNull View rootView, @NonNull ImageView imageViewPart,
      @NonNull LinearLayoutCompat linLayoutImage) {
    this.rootView = rootView;
    this.imageViewPart = imageViewPart;
    this.linLayoutImage = linLayoutImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected explicitly
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is not kept
    // because bind works on parent.
    inflater.inflate(R.layout.image_picker_component, parent);
    // Lookup covers everything under parent, so views with these ids that parent already held are
    // found as well as the ones just added.
    return bind(parent);
  }

  @NonNull
  public static ImagePickerComponentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.imageViewPart;
      ImageView imageViewPart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPart == null) {
        break missingId;
      }

      id = R.id.linLayoutImage;
      LinearLayoutCompat linLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutImage == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any container type can serve as the
      // root.
      return new ImagePickerComponentBinding(rootView, imageViewPart, linLayoutImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
