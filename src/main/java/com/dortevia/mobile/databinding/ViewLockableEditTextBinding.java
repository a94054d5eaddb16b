/*
 * Binds the view_lockable_edit_text layout: a ConstraintLayout root with a Lottie lock icon inside
 * a FrameLayout wrapper, next to a TextInputLayout that holds an FbEditText. The inflate overloads
 * inflate the layout and pass the root to bind. bind checks all four views in order and either
 * builds the binding or throws naming the first view not found.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewLockableEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a LottieAnimationView, so the icon is drawn by the Lottie library rather than a static
   * drawable.
   */
  @NonNull
  public final LottieAnimationView lockIcon;

  @NonNull
  public final FrameLayout lockIconWrapper;

  @NonNull
  public final TextInputLayout lockablePartLayout;

  @NonNull
  public final FbEditText lockableTextInput;

  /**
   * Called only by bind, after all four lookups have succeeded.
   */
  private ViewLockableEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lockIcon, @NonNull FrameLayout lockIconWrapper,
      @NonNull TextInputLayout lockablePartLayout, @NonNull FbEditText lockableTextInput) {
    this.rootView = rootView;
    this.lockIcon = lockIcon;
    this.lockIconWrapper = lockIconWrapper;
    this.lockablePartLayout = lockablePartLayout;
    this.lockableTextInput = lockableTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLockableEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLockableEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.view_lockable_edit_text, parent, false);
    // A null parent together with attachToParent true fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockableEditTextBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // The icon views are looked up before the text input views, so a layout missing both reports
    // lock_icon.
    missingId: {
      id = R.id.lock_icon;
      LottieAnimationView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lock_icon_wrapper;
      FrameLayout lockIconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lockIconWrapper == null) {
        break missingId;
      }

      // lockable_part_layout and lockable_text_input are looked up separately, so a missing inner
      // FbEditText is reported under its own id.
      id = R.id.lockable_part_layout;
      TextInputLayout lockablePartLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockablePartLayout == null) {
        break missingId;
      }

      id = R.id.lockable_text_input;
      FbEditText lockableTextInput = ViewBindings.findChildViewById(rootView, id);
      if (lockableTextInput == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ViewLockableEditTextBinding((ConstraintLayout) rootView, lockIcon,
          lockIconWrapper, lockablePartLayout, lockableTextInput);
    }
    // Only a break reaches this line. The id of the missing view becomes its package:id/entry name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
