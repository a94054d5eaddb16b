/*
 * Binds the view_group_tracking_selector layout, a ConstraintLayout root holding seven required
 * views, one of them a GroupTrackingPanel custom view. The inflate overloads build the layout and
 * delegate to bind. bind resolves every id before constructing the binding, and throws on the
 * first missing one. The alert, text_chevron, text_layout, text_lower_label and text_view ids also
 * appear in the serial number selector binding, so both layouts expose the same header views under
 * the same field names.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbImageView;
import com.dortevia.mobile.ui.GroupTrackingPanel;

public final class ViewGroupTrackingSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FbImageView alert;

  /**
   * Typed as the app's own GroupTrackingPanel, so the element in the layout must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GroupTrackingPanel groupTrackingPanel;

  /**
   * A descendant with its own id, separate from rootView, which is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout groupTrackingSelector;

  @NonNull
  public final FbImageView textChevron;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView textLowerLabel;

  @NonNull
  public final TextView textView;

  /**
   * Reached only from bind, once all seven views have been found.
   */
  private ViewGroupTrackingSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbImageView alert, @NonNull GroupTrackingPanel groupTrackingPanel,
      @NonNull ConstraintLayout groupTrackingSelector, @NonNull FbImageView textChevron,
      @NonNull LinearLayout textLayout, @NonNull TextView textLowerLabel,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.alert = alert;
    this.groupTrackingPanel = groupTrackingPanel;
    this.groupTrackingSelector = groupTrackingSelector;
    this.textChevron = textChevron;
    this.textLayout = textLayout;
    this.textLowerLabel = textLowerLabel;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupTrackingSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupTrackingSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's LayoutParams apply while
    // the binding controls whether addView happens.
    View root = inflater.inflate(R.layout.view_group_tracking_selector, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupTrackingSelectorBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // Views are checked in order, alert first, so the reported id is the earliest missing one.
    missingId: {
      id = R.id.alert;
      FbImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.groupTrackingPanel;
      GroupTrackingPanel groupTrackingPanel = ViewBindings.findChildViewById(rootView, id);
      if (groupTrackingPanel == null) {
        break missingId;
      }

      id = R.id.groupTrackingSelector;
      ConstraintLayout groupTrackingSelector = ViewBindings.findChildViewById(rootView, id);
      if (groupTrackingSelector == null) {
        break missingId;
      }

      id = R.id.text_chevron;
      FbImageView textChevron = ViewBindings.findChildViewById(rootView, id);
      if (textChevron == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.text_lower_label;
      TextView textLowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLowerLabel == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewGroupTrackingSelectorBinding((ConstraintLayout) rootView, alert,
          groupTrackingPanel, groupTrackingSelector, textChevron, textLayout, textLowerLabel,
          textView);
    }
    // Only failed lookups land here; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
