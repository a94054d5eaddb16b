/*
 * Binds the part-add form layout's views to typed fields. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and passes the root to bind. bind looks up
 * each required child by ID and builds the binding. If any child is missing, bind throws with that
 * ID's name, so a caller gets either a binding with every field filled or no binding at all.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.views.FbImageButton;
import com.dortevia.mobile.ui.components.ImagePickerComponent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Every public field holds a view found under the root and is never null, because bind checks each
 * lookup before calling the constructor.
 */
public final class FragmentPartAddFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FbImageButton btnSave;

  @NonNull
  public final CheckBox chkCreateProduct;

  @NonNull
  public final ImagePickerComponent imagePicker;

  @NonNull
  public final LinearLayout pnlTracking;

  @NonNull
  public final PtrClassicFrameLayout pullToRefresh;

  @NonNull
  public final AppCompatSpinner spinnerUom;

  @NonNull
  public final FbEditText txtDescription;

  @NonNull
  public final FbEditText txtPart;

  @NonNull
  public final FbEditText txtUpc;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private FragmentPartAddFormBinding(@NonNull LinearLayout rootView, @NonNull FbImageButton btnSave,
      @NonNull CheckBox chkCreateProduct, @NonNull ImagePickerComponent imagePicker,
      @NonNull LinearLayout pnlTracking, @NonNull PtrClassicFrameLayout pullToRefresh,
      @NonNull AppCompatSpinner spinnerUom, @NonNull FbEditText txtDescription,
      @NonNull FbEditText txtPart, @NonNull FbEditText txtUpc) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.chkCreateProduct = chkCreateProduct;
    this.imagePicker = imagePicker;
    this.pnlTracking = pnlTracking;
    this.pullToRefresh = pullToRefresh;
    this.spinnerUom = spinnerUom;
    this.txtDescription = txtDescription;
    this.txtPart = txtPart;
    this.txtUpc = txtUpc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartAddFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartAddFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the parent still
    // supplies layout parameters while the root is kept for bind. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_part_add_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartAddFormBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the ID that was not
    // found. The return inside the block runs only when all nine lookups succeed.
    missingId: {
      id = R.id.btnSave;
      FbImageButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chkCreateProduct;
      CheckBox chkCreateProduct = rootView.findViewById(id);
      if (chkCreateProduct == null) {
        break missingId;
      }

      id = R.id.imagePicker;
      ImagePickerComponent imagePicker = rootView.findViewById(id);
      if (imagePicker == null) {
        break missingId;
      }

      id = R.id.pnlTracking;
      LinearLayout pnlTracking = rootView.findViewById(id);
      if (pnlTracking == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      PtrClassicFrameLayout pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.spinnerUom;
      AppCompatSpinner spinnerUom = rootView.findViewById(id);
      if (spinnerUom == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      FbEditText txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtPart;
      FbEditText txtPart = rootView.findViewById(id);
      if (txtPart == null) {
        break missingId;
      }

      id = R.id.txtUpc;
      FbEditText txtUpc = rootView.findViewById(id);
      if (txtUpc == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new FragmentPartAddFormBinding((LinearLayout) rootView, btnSave, chkCreateProduct,
          imagePicker, pnlTracking, pullToRefresh, spinnerUom, txtDescription, txtPart, txtUpc);
    }
    // Reached only through a break. getResourceName turns the failed ID into its
    // package:type/entry name, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
