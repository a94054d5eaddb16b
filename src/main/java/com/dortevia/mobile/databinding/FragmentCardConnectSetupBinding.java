/*
 * Binds the fragment_card_connect_setup layout, whose root is a ScrollView, to seven typed
 * references covering the form's labels, checkbox, switch and text inputs. Both inflate overloads
 * hand the new tree to bind. bind finds each child by id in a fixed order and calls the private
 * constructor only when all seven are present; otherwise it throws an exception naming the first
 * id it could not find.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCardConnectSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cardConnectLink;

  @NonNull
  public final CheckBox chkDeviceBeep;

  @NonNull
  public final TextInputLayout layoutTxtConnectedDevice;

  @NonNull
  public final TextView lblConnectedDevice;

  @NonNull
  public final SwitchCompat switchUseProductionEndpoint;

  @NonNull
  public final FbEditText txtConnectedDevice;

  @NonNull
  public final FbEditText txtMerchantId;

  /**
   * Reached only from bind, which has already checked every argument against null, so the
   * constructor just stores them.
   */
  private FragmentCardConnectSetupBinding(@NonNull ScrollView rootView,
      @NonNull TextView cardConnectLink, @NonNull CheckBox chkDeviceBeep,
      @NonNull TextInputLayout layoutTxtConnectedDevice, @NonNull TextView lblConnectedDevice,
      @NonNull SwitchCompat switchUseProductionEndpoint, @NonNull FbEditText txtConnectedDevice,
      @NonNull FbEditText txtMerchantId) {
    this.rootView = rootView;
    this.cardConnectLink = cardConnectLink;
    this.chkDeviceBeep = chkDeviceBeep;
    this.layoutTxtConnectedDevice = layoutTxtConnectedDevice;
    this.lblConnectedDevice = lblConnectedDevice;
    this.switchUseProductionEndpoint = switchUseProductionEndpoint;
    this.txtConnectedDevice = txtConnectedDevice;
    this.txtMerchantId = txtMerchantId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardConnectSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardConnectSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the layout's root, not the parent, is returned. The
    // parent is used only for layout params and is attached explicitly when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_card_connect_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardConnectSetupBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed.
    int id;
    // Any null lookup breaks out of this block to the exception below. Because the checks run from
    // card_connect_link through txtMerchantId, a layout lacking both chkDeviceBeep and
    // txtMerchantId reports chkDeviceBeep.
    missingId: {
      id = R.id.card_connect_link;
      TextView cardConnectLink = ViewBindings.findChildViewById(rootView, id);
      if (cardConnectLink == null) {
        break missingId;
      }

      id = R.id.chkDeviceBeep;
      CheckBox chkDeviceBeep = ViewBindings.findChildViewById(rootView, id);
      if (chkDeviceBeep == null) {
        break missingId;
      }

      id = R.id.layoutTxtConnectedDevice;
      TextInputLayout layoutTxtConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtConnectedDevice == null) {
        break missingId;
      }

      id = R.id.lblConnectedDevice;
      TextView lblConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (lblConnectedDevice == null) {
        break missingId;
      }

      id = R.id.switchUseProductionEndpoint;
      SwitchCompat switchUseProductionEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (switchUseProductionEndpoint == null) {
        break missingId;
      }

      id = R.id.txtConnectedDevice;
      FbEditText txtConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectedDevice == null) {
        break missingId;
      }

      id = R.id.txtMerchantId;
      FbEditText txtMerchantId = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantId == null) {
        break missingId;
      }

      // Built only after every lookup succeeded. The cast requires the layout root to be a
      // ScrollView and throws ClassCastException for any other type.
      return new FragmentCardConnectSetupBinding((ScrollView) rootView, cardConnectLink,
          chkDeviceBeep, layoutTxtConnectedDevice, lblConnectedDevice,
          switchUseProductionEndpoint, txtConnectedDevice, txtMerchantId);
    }
    // The id is converted to its resource name so the message is readable, and the required-view
    // failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
