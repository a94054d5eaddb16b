/*
 * Binds the adapter_wo_instruction layout under a ConstraintLayout root: a Barrier, the ImageView
 * imgStepFinish, an FbEditText txtLeftToComplete, and text views for step number, name,
 * description, ready values and total. bind checks all nine children in a fixed order, and both
 * inflate methods call it, so the public fields are always non-null. A missing child stops the
 * search and raises an exception naming it.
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
import com.dortevia.mobile.ui.FbEditText;

public final class AdapterWoInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier positions other views in the ConstraintLayout. It is still a required child, so
   * bind throws if the layout drops it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgStepFinish;

  @NonNull
  public final TextView lblReady;

  @NonNull
  public final TextView txtDescription;

  /**
   * Typed as FbEditText, so the view under that id must be that class or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final FbEditText txtLeftToComplete;

  @NonNull
  public final TextView txtReady;

  @NonNull
  public final TextView txtStepName;

  @NonNull
  public final TextView txtStepNum;

  @NonNull
  public final TextView txtTotalToComplete;

  /**
   * Private, so instances come only from bind, which passes the views in lookup order matching
   * this parameter list.
   */
  private AdapterWoInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView imgStepFinish, @NonNull TextView lblReady,
      @NonNull TextView txtDescription, @NonNull FbEditText txtLeftToComplete,
      @NonNull TextView txtReady, @NonNull TextView txtStepName, @NonNull TextView txtStepNum,
      @NonNull TextView txtTotalToComplete) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgStepFinish = imgStepFinish;
    this.lblReady = lblReady;
    this.txtDescription = txtDescription;
    this.txtLeftToComplete = txtLeftToComplete;
    this.txtReady = txtReady;
    this.txtStepName = txtStepName;
    this.txtStepNum = txtStepNum;
    this.txtTotalToComplete = txtTotalToComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWoInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with a null parent and no attaching, so the root gets
    // no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWoInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_wo_instruction, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, since the
      // inflater call above never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWoInstructionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching. For example, if txtReady is absent, id holds
    // R.id.txtReady at the break, and the later txtStepName, txtStepNum and txtTotalToComplete
    // lookups are skipped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imgStepFinish;
      ImageView imgStepFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgStepFinish == null) {
        break missingId;
      }

      id = R.id.lblReady;
      TextView lblReady = ViewBindings.findChildViewById(rootView, id);
      if (lblReady == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtLeftToComplete;
      FbEditText txtLeftToComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftToComplete == null) {
        break missingId;
      }

      id = R.id.txtReady;
      TextView txtReady = ViewBindings.findChildViewById(rootView, id);
      if (txtReady == null) {
        break missingId;
      }

      id = R.id.txtStepName;
      TextView txtStepName = ViewBindings.findChildViewById(rootView, id);
      if (txtStepName == null) {
        break missingId;
      }

      id = R.id.txtStepNum;
      TextView txtStepNum = ViewBindings.findChildViewById(rootView, id);
      if (txtStepNum == null) {
        break missingId;
      }

      id = R.id.txtTotalToComplete;
      TextView txtTotalToComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalToComplete == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new AdapterWoInstructionBinding((ConstraintLayout) rootView, barrier, imgStepFinish,
          lblReady, txtDescription, txtLeftToComplete, txtReady, txtStepName, txtStepNum,
          txtTotalToComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
