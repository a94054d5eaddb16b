/*
 * Full-screen dialog that shows the address as entered beside its validated form and lets the user
 * pick which one to use. display() hands both addresses and a listener to a new instance before
 * showing it. onViewCreated binds each address to its own panel, and a tap on either panel reports
 * that choice through the listener and closes the dialog. The fields are only filled by display(),
 * so an instance recreated through the no-argument constructor has a null current address and
 * closes at once.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.databinding.DialogShippoVerifyAddressBinding;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;
import com.dortevia.mobile.ui.FbDialogFragment;
import com.dortevia.mobile.util.Util;

public class ShippoVerifyAddressDialog extends FbDialogFragment {

  private DialogShippoVerifyAddressBinding binding;
  private ShippoAddress currentShippoAddress;
  private ShippoAddress validatedShippoAddress;
  private ShippoVerifyAddressListener listener;

  /**
   * The fields are assigned before show() because onViewCreated reads them only later, when the
   * fragment manager builds the view.
   */
  public static ShippoVerifyAddressDialog display(ShippoAddress currentShippoAddress, ShippoAddress validatedShippoAddress, FragmentManager parentFragmentManager, ShippoVerifyAddressListener listener) {
    final ShippoVerifyAddressDialog dialog = new ShippoVerifyAddressDialog();
    dialog.currentShippoAddress = currentShippoAddress;
    dialog.validatedShippoAddress = validatedShippoAddress;
    dialog.listener = listener;
    dialog.setFullScreen();
    dialog.setEnterDirection(DirectionConst.BOTTOM);
    dialog.show(parentFragmentManager, "ShippoVerifyAddressDialog");
    return dialog;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle must run here, before the dialog is created, for the full-screen theme to apply;
    // style 0 keeps the normal dialog frame.
    setStyle(0, R.style.FullScreenDialog);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DialogShippoVerifyAddressBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // No address to compare means nothing to show, so the dialog closes before any panel is bound.
    if(currentShippoAddress == null) {
      dismiss();
      return;
    }

    binding.toolbar.setNavigationOnClickListener(v -> dismiss());
    DrawableCompat.setTint(binding.toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));

    binding.shippoAddressCurrent.setAddress(getString(R.string.ship_label_address_current), currentShippoAddress);
    binding.shippoAddressCurrent.setOnClickListener(v -> {
      // Picking the entered address copies its verified flag onto the validated object as well,
      // and the listener gets the entered address with that same flag.
      validatedShippoAddress.setVerified(currentShippoAddress.isVerified());
      listener.onClick(currentShippoAddress, currentShippoAddress.isVerified());
      requireDialog().dismiss();
    });

    binding.shippoAddressValidated.setAddress(getString(R.string.ship_label_address_verified), validatedShippoAddress);
    binding.shippoAddressValidated.setOnClickListener(v -> {

      // The notice appears only when the two addresses differ by ShippoAddress.equals, so choosing
      // a validated copy identical to the input shows no message.
      if(!currentShippoAddress.equals(validatedShippoAddress)) {
        Util.showMessage(getContext(), R.string.ship_label_address_updated);
      }

      // The validated address is always reported as verified, whatever flag it carried before.
      validatedShippoAddress.setVerified(true);
      listener.onClick(validatedShippoAddress, true);
      requireDialog().dismiss();
    });
  }

  /**
   * Receives the chosen address and whether it should be treated as verified.
   */
  public interface ShippoVerifyAddressListener {
    void onClick(final ShippoAddress shippoAddress, final boolean isValidated);
  }

}
