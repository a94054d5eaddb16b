/*
 * Inflates or wraps the text_input_layout_exposed layout, whose TextInputLayout root contains an
 * FbAutoCompleteTextView. The root is exposed both through getRoot and as layoutPartType. inflate
 * creates the tree detached, attaches it only on request, then calls bind, which throws a
 * NullPointerException naming autoCompleteTextView if that child is absent.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutExposedBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final FbAutoCompleteTextView autoCompleteTextView;

  /**
   * Same object as rootView, so both names always refer to one TextInputLayout.
   */
  @NonNull
  public final TextInputLayout layoutPartType;

  private TextInputLayoutExposedBinding(@NonNull TextInputLayout rootView,
      @NonNull FbAutoCompleteTextView autoCompleteTextView, @NonNull TextInputLayout layoutPartType) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.layoutPartType = layoutPartType;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputLayoutExposedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputLayoutExposedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the new root and not the parent.
    View root = inflater.inflate(R.layout.text_input_layout_exposed, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputLayoutExposedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // The only child lookup; if it fails the exception names autoCompleteTextView and no cast of
      // the root is attempted.
      id = R.id.autoCompleteTextView;
      FbAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // Taken by cast since it is the root itself; a root that is not a TextInputLayout throws
      // ClassCastException here.
      TextInputLayout layoutPartType = (TextInputLayout) rootView;

      return new TextInputLayoutExposedBinding((TextInputLayout) rootView, autoCompleteTextView,
          layoutPartType);
    }
    // Only autoCompleteTextView can reach this point, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
