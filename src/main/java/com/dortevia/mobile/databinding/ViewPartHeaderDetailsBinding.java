/*
 * Binds the view_part_header_details layout, whose root is a LinearLayoutCompat rather than the
 * ConstraintLayout used by the sibling bindings. The root holds sixteen required views: title,
 * subtitle, type and unit labels, part and active images, and a UPC group made of an edit icon, a
 * TextInputLayout with an FbEditText, and an ExpandableLayout that contains a save control.
 * inflate creates the layout and delegates to bind. bind resolves the ids one by one, in
 * alphabetical order, and either builds the binding from all sixteen views or throws naming the
 * first id it could not find.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ViewPartHeaderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnSaveUpc;

  @NonNull
  public final ImageView btnUpcEdit;

  @NonNull
  public final CardView cardImagePart;

  @NonNull
  public final ImageView imgActive;

  @NonNull
  public final ImageView imgPart;

  @NonNull
  public final ConstraintLayout layoutGeneralInfo;

  @NonNull
  public final TextInputLayout layoutTxtUpc;

  @NonNull
  public final TextView lblUom;

  @NonNull
  public final TextView lblUpc;

  @NonNull
  public final TextView txtActive;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUom;

  @NonNull
  public final FbEditText txtUpc;

  /**
   * An ExpandableLayout from the net.cachapa library. The UPC save control sits inside it so the
   * control can be shown or hidden by expanding or collapsing.
   */
  @NonNull
  public final ExpandableLayout viewSaveUpc;

  /**
   * The only caller is bind, which has already checked all sixteen arguments for null.
   */
  private ViewPartHeaderDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnSaveUpc, @NonNull ImageView btnUpcEdit, @NonNull CardView cardImagePart,
      @NonNull ImageView imgActive, @NonNull ImageView imgPart,
      @NonNull ConstraintLayout layoutGeneralInfo, @NonNull TextInputLayout layoutTxtUpc,
      @NonNull TextView lblUom, @NonNull TextView lblUpc, @NonNull TextView txtActive,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle, @NonNull TextView txtType,
      @NonNull TextView txtUom, @NonNull FbEditText txtUpc, @NonNull ExpandableLayout viewSaveUpc) {
    this.rootView = rootView;
    this.btnSaveUpc = btnSaveUpc;
    this.btnUpcEdit = btnUpcEdit;
    this.cardImagePart = cardImagePart;
    this.imgActive = imgActive;
    this.imgPart = imgPart;
    this.layoutGeneralInfo = layoutGeneralInfo;
    this.layoutTxtUpc = layoutTxtUpc;
    this.lblUom = lblUom;
    this.lblUpc = lblUpc;
    this.txtActive = txtActive;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
    this.txtUom = txtUom;
    this.txtUpc = txtUpc;
    this.viewSaveUpc = viewSaveUpc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent, so the root gets no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. The false flag defers attaching to the
    // check below.
    View root = inflater.inflate(R.layout.view_part_header_details, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartHeaderDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // Lookups run alphabetically by id, from btnSaveUpc to viewSaveUpc. If both txtTitle and
    // txtUom are missing, the exception names txtTitle.
    missingId: {
      id = R.id.btnSaveUpc;
      TextView btnSaveUpc = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveUpc == null) {
        break missingId;
      }

      id = R.id.btnUpcEdit;
      ImageView btnUpcEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnUpcEdit == null) {
        break missingId;
      }

      id = R.id.cardImagePart;
      CardView cardImagePart = ViewBindings.findChildViewById(rootView, id);
      if (cardImagePart == null) {
        break missingId;
      }

      id = R.id.imgActive;
      ImageView imgActive = ViewBindings.findChildViewById(rootView, id);
      if (imgActive == null) {
        break missingId;
      }

      id = R.id.imgPart;
      ImageView imgPart = ViewBindings.findChildViewById(rootView, id);
      if (imgPart == null) {
        break missingId;
      }

      // layoutGeneralInfo is a ConstraintLayout nested inside the LinearLayoutCompat root, so the
      // two layout types coexist in this layout.
      id = R.id.layoutGeneralInfo;
      ConstraintLayout layoutGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralInfo == null) {
        break missingId;
      }

      id = R.id.layoutTxtUpc;
      TextInputLayout layoutTxtUpc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtUpc == null) {
        break missingId;
      }

      id = R.id.lblUom;
      TextView lblUom = ViewBindings.findChildViewById(rootView, id);
      if (lblUom == null) {
        break missingId;
      }

      id = R.id.lblUpc;
      TextView lblUpc = ViewBindings.findChildViewById(rootView, id);
      if (lblUpc == null) {
        break missingId;
      }

      id = R.id.txtActive;
      TextView txtActive = ViewBindings.findChildViewById(rootView, id);
      if (txtActive == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtUom;
      TextView txtUom = ViewBindings.findChildViewById(rootView, id);
      if (txtUom == null) {
        break missingId;
      }

      // Typed as the app's FbEditText, so a plain EditText with this id would fail the assignment
      // with ClassCastException.
      id = R.id.txtUpc;
      FbEditText txtUpc = ViewBindings.findChildViewById(rootView, id);
      if (txtUpc == null) {
        break missingId;
      }

      id = R.id.viewSaveUpc;
      ExpandableLayout viewSaveUpc = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveUpc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat. It runs only after all
      // sixteen lookups succeed, so a wrong root type shows up as a ClassCastException, not the
      // missing-view message.
      return new ViewPartHeaderDetailsBinding((LinearLayoutCompat) rootView, btnSaveUpc, btnUpcEdit,
          cardImagePart, imgActive, imgPart, layoutGeneralInfo, layoutTxtUpc, lblUom, lblUpc,
          txtActive, txtSubtitle, txtTitle, txtType, txtUom, txtUpc, viewSaveUpc);
    }
    // Reached only by a break. The stored id is converted to its package:id/entry name so the
    // error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so a layout missing a view fails at bind time instead of at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
