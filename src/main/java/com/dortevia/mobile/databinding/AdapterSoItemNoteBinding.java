/*
 * Binds the row layout adapter_so_item_note to six typed view fields: two barriers, an image, a
 * status view and two text views. Callers obtain a holder through inflate or bind; bind looks up
 * each id once and either returns a fully set holder or throws for the first id that is absent.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbImageView;
import com.dortevia.mobile.ui.FbView;

public final class AdapterSoItemNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final FbImageView imgType;

  @NonNull
  public final FbView lblStatus;

  @NonNull
  public final TextView txtLineNum;

  @NonNull
  public final TextView txtNote;

  /**
   * Private, so only bind constructs instances, after checking each view.
   */
  private AdapterSoItemNoteBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierEnd, @NonNull FbImageView imgType, @NonNull FbView lblStatus,
      @NonNull TextView txtLineNum, @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierEnd = barrierEnd;
    this.imgType = imgType;
    this.lblStatus = lblStatus;
    this.txtLineNum = txtLineNum;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSoItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSoItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the row itself; the flag below decides
    // whether it is added to parent.
    View root = inflater.inflate(R.layout.adapter_so_item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSoItemNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six lookups run in field order, and the first null leaves id on that view. Example: if only
    // txtNote is missing, all five earlier lookups succeed and the sixth breaks out.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.imgType;
      FbImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.lblStatus;
      FbView lblStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus == null) {
        break missingId;
      }

      id = R.id.txtLineNum;
      TextView txtLineNum = ViewBindings.findChildViewById(rootView, id);
      if (txtLineNum == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of the layout; a different root class fails
      // here with ClassCastException.
      return new AdapterSoItemNoteBinding((ConstraintLayout) rootView, barrier, barrierEnd, imgType,
          lblStatus, txtLineNum, txtNote);
    }
    // getResourceName gives the id's full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
