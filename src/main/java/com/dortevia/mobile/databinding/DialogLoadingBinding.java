/*
 * Binds the dialog_loading layout, rooted in a LinearLayout, to two AppCompatButtons and a
 * LoadingComponent. inflate builds the tree and delegates to bind. bind finds btn_action,
 * btn_dismiss and loading_component in that order, then either returns a binding holding all three
 * as final fields or throws a NullPointerException naming the first ID not found.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.LoadingComponent;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnDismiss;

  @NonNull
  public final LoadingComponent loadingComponent;

  /**
   * Private, so a binding only comes from bind, after every view has been checked non-null.
   */
  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAction,
      @NonNull AppCompatButton btnDismiss, @NonNull LoadingComponent loadingComponent) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnDismiss = btnDismiss;
    this.loadingComponent = loadingComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to inflate, which would then return parent instead of the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves the labeled block with id set to the last ID tried, which is the missing
    // one. With btn_action absent, the search stops at once and the message names btn_action.
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      AppCompatButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.loading_component;
      LoadingComponent loadingComponent = ViewBindings.findChildViewById(rootView, id);
      if (loadingComponent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, btnAction, btnDismiss,
          loadingComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
