/*
 * Collects a recipient's contact name and drawn signature for a shipment and submits them to mark
 * it delivered. newInstance stores the Ship directly, onSaveInstanceState serializes it under
 * KEY_SHIP, and onCreateView reads it back, so the ship survives recreation. Save validates the
 * contact and drawing, writes the contact into the Ship, takes the drawing as a bitmap and passes
 * both to ShipRepository.ship. On completion it shows a delivery message and asks the host
 * activity, which is cast to FlowListener, to go back to search. The options menu gains the
 * settings entries only when the connection grants the device-settings right.
 */
package com.dortevia.mobile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.databinding.FragmentSignatureBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.util.Util;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class SignatureFragment extends Hilt_SignatureFragment {

  public static SignatureFragment newInstance(Ship ship) {
    final SignatureFragment signatureFragment = new SignatureFragment();
    signatureFragment.setShip(ship);
    signatureFragment.setLandscape();
    return signatureFragment;
  }

  /**
   * Bundle key under which the ship is saved and restored across recreation.
   */
  private static final String KEY_SHIP = "key_ship";

  @Inject FishbowlConnection fishbowlConnection;
  @Inject ShipRepository shipRepository;

  private Ship ship;
  /**
   * Holds the last bitmap taken from the signature panel on save.
   */
  private Bitmap signatureBitmap;
  FragmentSignatureBinding binding;

  public SignatureFragment() {
    super();
  }

  public void setShip(Ship ship) {
    this.ship = ship;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentSignatureBinding.inflate(inflater, container, false);
    // Without this call onCreateOptionsMenu would not be invoked for this fragment.
    setHasOptionsMenu(true);

    // A restored ship replaces whatever newInstance set, since after recreation the field starts
    // out null.
    if(savedInstanceState != null && savedInstanceState.containsKey(KEY_SHIP)) {
      ship = (Ship) savedInstanceState.getSerializable(KEY_SHIP);
    }

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    binding.txtContact.requestFocus();

    binding.btnSave.setOnClickListener(v -> {
      if (!validateData()) {
        return;
      }

      // The contact is written into the ship before the drawing is read, so a failed read still
      // leaves the new contact on the ship.
      ship.setContact(binding.txtContact.getString());
      try {
        // If the panel throws IllegalArgumentException while producing the bitmap, the user sees a
        // generic error and the flow returns to search without calling the repository.
        signatureBitmap = binding.pnlSignature.getDrawing();
      } catch (final IllegalArgumentException ignore) {
        Util.showMessage(getContext(), getContext().getString(R.string.error_unknown));
        ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_SEARCH);
        return;
      }

      shipRepository.ship(ship.getShipNum(), ship.getContact(), signatureBitmap, new FbDisposableCompletableObserver(getContext(), getParentFragmentManager()) {
        @Override
        public void onComplete() {
          super.onComplete();
          // The delivered message is formatted with the ship number.
          Util.showMessage(getContext(), String.format(getContext().getString(R.string.shipment_delivered), ship.getShipNum()));
          ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_SEARCH);
        }
      });
    });

    binding.btnClear.setOnClickListener(v -> binding.pnlSignature.clearDrawing());

    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * The contact is checked first, so when both inputs are missing only the contact check runs; the
   * signature alert appears only once the contact passes.
   */
  private boolean validateData() {
    if (!binding.txtContact.isDataValid(false)) {
      return false;
    } else if (!binding.pnlSignature.hasDrawing()) {
      final String msg = String.format(getResources().getString(R.string.error_required), getResources().getString(R.string.signature));
      Util.showAlertDialog(getContext(), msg);
      return false;
    } else {
      return true;
    }
  }

  @Override
  public void enableScanView(boolean enable) {

  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Refills the contact field from the ship after the view state is restored.
    binding.txtContact.setText(ship.getContact());
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Nothing is saved when no ship was set, and onCreateView then finds no key to restore.
    if(ship != null) {
      outState.putSerializable(KEY_SHIP, ship);
    }

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    // Clearing first drops any items already in the menu, so users without the right see an empty
    // menu.
    menu.clear();

    if(fishbowlConnection.hasAccess(AccessRight.SETTINGS_DEVICE)) {
      inflater.inflate(R.menu.menu_parent, menu);
      // The settings items go into the submenu of the overflowMenu item that menu_parent defines,
      // so menu_parent must be inflated first.
      inflater.inflate(R.menu.menu_settings, menu.findItem(R.id.overflowMenu).getSubMenu());
    }
  }
}
