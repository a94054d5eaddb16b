/*
 * Binds the seven child views of the super edit text layout to typed fields, so callers reach the
 * lock icon, buttons, input and labels without repeated lookups. Both inflate methods build the
 * view tree detached and add it to the parent by hand if asked, then hand the root to bind. bind
 * finds each child by id and either builds the binding or throws, naming the first id it could not
 * find. The root is cast to ConstraintLayout, so the layout's top view must be that type.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewSuperEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lockIcon;

  @NonNull
  public final FrameLayout lockIconWrapper;

  @NonNull
  public final ImageButton textChevron;

  @NonNull
  public final ImageButton textDetails;

  @NonNull
  public final FbEditText textInput;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextView textLowerLabel;

  private ViewSuperEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lockIcon, @NonNull FrameLayout lockIconWrapper,
      @NonNull ImageButton textChevron, @NonNull ImageButton textDetails,
      @NonNull FbEditText textInput, @NonNull TextInputLayout textLayout,
      @NonNull TextView textLowerLabel) {
    this.rootView = rootView;
    this.lockIcon = lockIcon;
    this.lockIconWrapper = lockIconWrapper;
    this.textChevron = textChevron;
    this.textDetails = textDetails;
    this.textInput = textInput;
    this.textLayout = textLayout;
    this.textLowerLabel = textLowerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuperEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_super_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can report it. Lookups run in field order, so if both
    // lock_icon and text_input are missing, the message names lock_icon.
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

      id = R.id.text_chevron;
      ImageButton textChevron = ViewBindings.findChildViewById(rootView, id);
      if (textChevron == null) {
        break missingId;
      }

      id = R.id.text_details;
      ImageButton textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.text_input;
      FbEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.text_layout;
      TextInputLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.text_lower_label;
      TextView textLowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLowerLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewSuperEditTextBinding((ConstraintLayout) rootView, lockIcon, lockIconWrapper,
          textChevron, textDetails, textInput, textLayout, textLowerLabel);
    }
    // Reached only through a break, with id set to the missing view's id; getResourceName turns
    // that int into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
