/*
 * Binds the adapter_wo row layout under a ConstraintLayout root: three Barrier helpers, the
 * ImageView imgStatus, and the text views txtNumber, txtBomNum, txtStageNum, txtQuantity and
 * txtDateScheduled. bind resolves all nine children, and both inflate overloads call it.
 * Construction fails if any one child is absent, so every public field is non-null once a binding
 * exists.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class AdapterWoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barriers are layout helpers rather than content views, yet bind still requires them by id,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtBomNum;

  @NonNull
  public final TextView txtDateScheduled;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtStageNum;

  private AdapterWoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierEnd, @NonNull ImageView imgStatus,
      @NonNull TextView txtBomNum, @NonNull TextView txtDateScheduled, @NonNull TextView txtNumber,
      @NonNull TextView txtQuantity, @NonNull TextView txtStageNum) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.barrierEnd = barrierEnd;
    this.imgStatus = imgStatus;
    this.txtBomNum = txtBomNum;
    this.txtDateScheduled = txtDateScheduled;
    this.txtNumber = txtNumber;
    this.txtQuantity = txtQuantity;
    this.txtStageNum = txtStageNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching. The root then has no
    // parent-specific layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout's own root. If the inflater were
    // asked to attach, it would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_wo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWoBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup, and the first null result breaks out with it still set.
    // For example, with the barriers and imgStatus present but txtBomNum absent, the error names
    // txtBomNum and the remaining four text views are never searched.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txtBomNum;
      TextView txtBomNum = ViewBindings.findChildViewById(rootView, id);
      if (txtBomNum == null) {
        break missingId;
      }

      id = R.id.txtDateScheduled;
      TextView txtDateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtDateScheduled == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtStageNum;
      TextView txtStageNum = ViewBindings.findChildViewById(rootView, id);
      if (txtStageNum == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new AdapterWoBinding((ConstraintLayout) rootView, barrier, barrierBottom, barrierEnd,
          imgStatus, txtBomNum, txtDateScheduled, txtNumber, txtQuantity, txtStageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
