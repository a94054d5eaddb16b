/*
 * Full-screen dialog for editing a Shippo address, which hands the result back through
 * ShippoAddressEditListener. display stores the address, title and listener in fields before
 * showing the dialog, and onViewCreated fills the address panel from them. Done validates the
 * panel and returns the edited address with its verified flag recomputed. Verify sends the panel
 * address to the activity's ShipLabelEditViewModel, and on a valid result opens
 * ShippoVerifyAddressDialog so the user can choose between the entered and validated address.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.databinding.DialogShippoAddressEditBinding;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;
import com.dortevia.mobile.ui.FbDialogFragment;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.ShipLabelEditViewModel;
import com.dortevia.mobile.util.ShippoUtil;
import com.dortevia.mobile.util.Util;

public class ShippoAddressEditDialog extends FbDialogFragment {

    private String title;
    /**
     * Address as it was when the dialog opened; the panel's contents are compared against it to
     * detect edits, and its verification-attempted flag is changed in place.
     */
    private ShippoAddress currentShippoAddress;
    private ShippoAddressEditListener listener;

    private ShipLabelEditViewModel viewModel;
    private DialogShippoAddressEditBinding binding;

    /**
     * Fields are set before show so they are in place when onViewCreated reads them.
     */
    public static ShippoAddressEditDialog display(String title, ShippoAddress address, FragmentManager fragmentManager, ShippoAddressEditListener listener) {
        ShippoAddressEditDialog dialog = new ShippoAddressEditDialog();
        dialog.currentShippoAddress = address;
        dialog.title = title;
        dialog.listener = listener;
        dialog.setFullScreen();
        dialog.setEnterDirection(DirectionConst.BOTTOM);
        dialog.show(fragmentManager, "ShippoAddressEditDialog");
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogShippoAddressEditBinding.inflate(inflater);
        // Taken from the activity, so it is the same instance ShipLabelFragment uses.
        viewModel = new ViewModelProvider(requireActivity()).get(ShipLabelEditViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle(title);
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        // Done and the parent menu go into the toolbar, then the verify items are inflated into
        // the submenu of the parent's overflow item.
        binding.toolbar.inflateMenu(R.menu.menu_done);
        binding.toolbar.inflateMenu(R.menu.menu_parent);
        MenuItem parentItem = binding.toolbar.getMenu().findItem(R.id.overflowMenu);
        requireActivity().getMenuInflater().inflate(R.menu.menu_verify, parentItem.getSubMenu());
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_done) {
                if (binding.pnlAddress.isDataValid(true)) {
                    // The stored address is compared with a fresh read of the panel using
                    // ShippoAddress.equals.
                    boolean addressChanged = !currentShippoAddress.equals(binding.pnlAddress.getShippoAddress());
                    // After an earlier verification attempt the flag becomes whether the address
                    // changed: true if edited, false if left unchanged.
                    if (currentShippoAddress.isVerificationAttempted()) {
                        currentShippoAddress.setVerificationAttempted(addressChanged);
                    }
                    ShippoAddress newAddress = binding.pnlAddress.getShippoAddress();
                    // An edited address is returned as unverified with a notice, while an
                    // unchanged one keeps the original verified state.
                    if (addressChanged) {
                        Util.showMessage(getContext(), getString(R.string.ship_label_address_updated));
                        newAddress.setVerified(false);
                    } else {
                        newAddress.setVerified(currentShippoAddress.isVerified());
                    }
                    // The listener gets the new address before the dialog closes.
                    listener.onDismiss(newAddress);
                    dismiss();
                }
            }

            if (item.getItemId() == R.id.action_verify) {
                // The observer removes itself before it handles the result, so each Verify tap
                // attaches a fresh one.
                viewModel.getShippoAddressLiveData().observe(getViewLifecycleOwner(), new FbObserver<ShippoAddress>(getContext(), getParentFragmentManager(), true) {
                    @Override
                    public void onSuccess(ShippoAddress validatedAddress) {
                        super.onSuccess(validatedAddress);
                        viewModel.getShippoAddressLiveData().removeObserver(this);
                        if (!validatedAddress.getValidationResults().isValid()) {
                            ShippoUtil.displayValidationMessages(getContext(),
                                    getString(R.string.validation_error),
                                    validatedAddress.getValidationResults().getMessages());
                        } else {
                            // The chosen address replaces the panel contents and is returned as
                            // verified only when the user picked the new, validated address.
                            ShippoVerifyAddressDialog.display(binding.pnlAddress.getShippoAddress(), validatedAddress, getParentFragmentManager(), (address, isNewAddressSelected) -> {
                                binding.pnlAddress.setAddress(address);
                                currentShippoAddress.setVerificationAttempted(true);
                                ShippoAddress changedAddress = binding.pnlAddress.getShippoAddress();
                                changedAddress.setVerified(isNewAddressSelected);
                                listener.onDismiss(changedAddress);
                                dismiss();
                            });
                        }
                    }
                });
                // The validation request goes out after the observer is attached.
                viewModel.getValidatedAddress(binding.pnlAddress.getShippoAddress());
            }
            // Every menu click is reported as handled.
            return true;
        });
        DrawableCompat.setTint(binding.toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        binding.pnlAddress.setAddress(currentShippoAddress);
        binding.pnlAddress.enableResidentialCheckBox(true);
    }

    /**
     * Replaces both the stored address and the panel contents; binding must already exist, so this
     * is only usable after onCreateView.
     */
    public void setAddress(ShippoAddress address) {
        currentShippoAddress = address;
        binding.pnlAddress.setAddress(currentShippoAddress);
    }

    public void setListener(ShippoAddressEditListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the final address after Done or after a choice in the verify dialog; closing
     * with the navigation button does not call it.
     */
    public interface ShippoAddressEditListener {
        void onDismiss(ShippoAddress address);
    }
}
