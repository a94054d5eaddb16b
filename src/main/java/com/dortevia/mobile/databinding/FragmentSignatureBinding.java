/*
 * Binds the signature screen, whose root is a LinearLayout: inflate builds the fragment_signature
 * tree, and bind finds four required views by id before the private constructor stores them.
 * Callers use the public fields after one bind; a missing id aborts with an exception that names
 * it.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.SignaturePanel;
import com.dortevia.mobile.ui.views.FbImageButton;

public final class FragmentSignatureBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout before storing it here; getRoot returns this same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FbImageButton btnClear;

  @NonNull
  public final FbImageButton btnSave;

  @NonNull
  public final SignaturePanel pnlSignature;

  @NonNull
  public final FbEditText txtContact;

  private FragmentSignatureBinding(@NonNull LinearLayout rootView, @NonNull FbImageButton btnClear,
      @NonNull FbImageButton btnSave, @NonNull SignaturePanel pnlSignature,
      @NonNull FbEditText txtContact) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.pnlSignature = pnlSignature;
    this.txtContact = txtContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached, with no LayoutParams from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root; a true flag then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btn_clear, btn_save, pnl_signature, txt_contact, assigning id before each; if
    // pnl_signature is missing, two views are found and txt_contact is never searched.
    missingId: {
      id = R.id.btn_clear;
      FbImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      FbImageButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.pnl_signature;
      SignaturePanel pnlSignature = ViewBindings.findChildViewById(rootView, id);
      if (pnlSignature == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      FbEditText txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      // All four found; the root cast throws ClassCastException unless the top element is a
      // LinearLayout.
      return new FragmentSignatureBinding((LinearLayout) rootView, btnClear, btnSave, pnlSignature,
          txtContact);
    }
    // Reached only by a break; the id becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
