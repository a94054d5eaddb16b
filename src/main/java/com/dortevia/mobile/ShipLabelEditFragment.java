/*
 * Lets the user review and edit a shipment before buying a shipping label. A shipment request
 * arrives from the view model, and the screen fills the from and to address components, the parcel
 * list and the reference and contact fields from it, then offers speed-dial actions to quick-ship
 * or get rates. executeAction checks the parcels, copies the screen's edits back into
 * shippoShipmentRequest and registers a create-shipment observer. It then either creates the
 * shipment at once or first validates the ship-to address. Observers are added per action and
 * mostly detach themselves after a result. The purchased-label list from the plugin LiveData
 * decides whether the label menu appears and whether a repeat purchase needs confirming.
 */
package com.dortevia.mobile;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.databinding.FragmentShipLabelEditBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.objects.plugin_info.PluginInfo;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.objects.ship_labels.ship_express.ShipExpressPluginInfo;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.CarrierMapItem;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.QuickShipSettings;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.ShipExpressPluginData;
import com.dortevia.mobile.objects.ship_labels.shippo.Message;
import com.dortevia.mobile.objects.ship_labels.shippo.Refund;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoRate;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ShippoMessageConst;
import com.dortevia.mobile.objects.ship_labels.shippo.error.ShippoException;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoShipmentRequest;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoShipmentResponse;
import com.dortevia.mobile.ui.adapter.ParcelAdapter;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.ShipLabelEditViewModel;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.ShippoUtil;
import com.dortevia.mobile.util.Util;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Hilt generates the base class, which injects fishbowlConnection when the fragment is attached.
 */
public class ShipLabelEditFragment extends Hilt_ShipLabelEditFragment {

    /**
     * Set in onCreateView and read by every later callback, including dialog listeners that run
     * after the view is built.
     */
    FragmentShipLabelEditBinding binding;

    /**
     * Obtained from an activity-scoped provider, so its LiveData, ship and order number outlive a
     * single view of this fragment.
     */
    ShipLabelEditViewModel viewModel;

    /**
     * Used here only to decide whether the get-rates speed-dial action is offered.
     */
    @Inject
    FishbowlConnection fishbowlConnection;

    /**
     * Rebuilt each time the shipment request is delivered; executeAction takes the parcel list
     * from it, so actions rely on the adapter already being set.
     */
    private ParcelAdapter parcelAdapter;

    /**
     * Labels already bought for this shipment, as delivered by the plugin LiveData; the menu and
     * speed-dial checks treat an empty value as no purchase.
     */
    private List<PluginInfo<ShipExpressPluginInfo>> pluginInfoList;

    /**
     * The request being edited, replaced on each delivery; dialogs and listeners read it through
     * this field at click time, so they see the latest instance.
     */
    private ShippoShipmentRequest shippoShipmentRequest;

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // With no purchased labels the label actions are left out; invalidateOptionsMenu in the
        // plugin observer reruns this once the list arrives.
        if (Util.isEmpty(pluginInfoList)) {
            return;
        }
        // Reuses an overflow item already in the menu and inflates menu_parent only when none
        // exists, so the overflow is not duplicated.
        MenuItem overflowMenuItem = menu.findItem(R.id.overflowMenu);
        if (overflowMenuItem == null) {
            inflater.inflate(R.menu.menu_parent, menu);
            overflowMenuItem = menu.findItem(R.id.overflowMenu);
        }
        inflater.inflate(R.menu.menu_ship_label, overflowMenuItem.getSubMenu());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The observer is registered before viewLabel so the result is caught, and it removes
        // itself after the first success so repeated selections do not stack displays.
        if (item.getItemId() == R.id.action_view_labels) {
            viewModel.getViewLabelLiveData().observe(getViewLifecycleOwner(), new FbObserver<File>(getContext(), getParentFragmentManager(), true) {
                @Override
                public void onSuccess(File object) {
                    super.onSuccess(object);
                    DisplayPdfFileFragment.displayPdfFileFragment(object, getParentFragmentManager());
                    viewModel.getViewLabelLiveData().removeObserver(this);
                }
            });
            // Sends the label URL of every purchased label in one request.
            viewModel.viewLabel(pluginInfoList.stream().map(pluginInfo -> pluginInfo.getInfo().getLabelUrl()).collect(Collectors.toList()));
        }
        if (item.getItemId() == R.id.action_refund) {
            viewModel.getRefundLiveData().observe(getViewLifecycleOwner(), new FbObserver<List<Refund>>(getContext(), getParentFragmentManager(), true) {
                @Override
                public void onSuccess(List<Refund> object) {
                    super.onSuccess(object);
                    Util.showMessage(getContext(), getString(R.string.ship_label_refund_success));
                }
            });
            // Requests a refund for every label in pluginInfoList against the current ship's id.
            viewModel.refundLabel(viewModel.getShip().getId(), pluginInfoList);
        }
        // Every item, handled or not, falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShipLabelEditBinding.inflate(inflater);
        // The factory gets null default arguments and is bound to the activity, so the view
        // model's saved state lives with the activity.
        ViewModelProvider.Factory factory = new SavedStateViewModelFactory(requireActivity().getApplication(), requireActivity(), null);
        viewModel = new ViewModelProvider(requireActivity(), factory).get(ShipLabelEditViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs on each menu preparation, so the scan item from other menus never shows on this
        // screen.
        menu.removeItem(R.id.mniScan);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Assigned later in onViewCreated; the action-menu lambdas read the field only when clicked,
     * by which time it holds the listener.
     */
    private ShippoAddressEditDialog.ShippoAddressEditListener shippoAddressEditListener;

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(getString(R.string.title_ship_label_edit));

        // On recreation the order is reloaded by the number the view model kept, so the request
        // LiveData emits again for this new view.
        if (savedInstanceState != null) {
            viewModel.loadOrder(viewModel.getOrderNum());
        }

        // The ship-to component has its own action menu, whose overflow submenu gets the verify
        // and edit actions.
        ActionMenuView actionMenuView = binding.addressComponentTo.getActionMenu();
        requireActivity().getMenuInflater().inflate(R.menu.menu_parent_2, actionMenuView.getMenu());
        MenuItem overflowMenu = actionMenuView.getMenu().findItem(R.id.overflowMenu);
        // mutate() keeps the grey tint from spreading to other users of the same icon drawable.
        DrawableCompat.setTint(overflowMenu.getIcon().mutate(), ContextCompat.getColor(requireContext(), R.color.icon_grey));
        SubMenu overflowMenuSub = overflowMenu.getSubMenu();
        requireActivity().getMenuInflater().inflate(R.menu.menu_verify, overflowMenuSub);
        requireActivity().getMenuInflater().inflate(R.menu.menu_edit, overflowMenuSub);
        actionMenuView.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_verify) {
                // Disabled while validation is pending to stop duplicate requests; both onSuccess
                // and onError enable it again.
                item.setEnabled(false);
                // Captured before the request starts, so the comparison dialog and the update act
                // on this same address object.
                ShippoAddress currentShippoAddress = shippoShipmentRequest.getAddressTo();
                viewModel.getShippoAddressLiveData().observe(getViewLifecycleOwner(), new FbObserver<ShippoAddress>(getContext(), getParentFragmentManager(), true) {
                    @Override
                    public void onSuccess(ShippoAddress validatedAddress) {
                        super.onSuccess(validatedAddress);
                        item.setEnabled(true);
                        viewModel.getShippoAddressLiveData().removeObserver(this);

                        // An invalid result shows the messages with an edit option; the positive
                        // button opens the edit dialog on the current ship-to address.
                        if (!validatedAddress.getValidationResults().isValid()) {
                            ShippoUtil.displayValidationMessages(getContext(), getString(R.string.validation_error), validatedAddress.getValidationResults().getMessages(),
                                R.string.edit_address, R.string.cancel, (di, i) -> {
                                    if (i == DialogInterface.BUTTON_POSITIVE) {
                                        ShippoAddressEditDialog.display(getString(R.string.ship_label_ship_to), shippoShipmentRequest.getAddressTo(), getParentFragmentManager(), shippoAddressEditListener);
                                    }
                                });
                            return;
                        }

                        // A valid result opens a comparison dialog; the chosen address is copied
                        // into the existing object and marked as verification attempted, which
                        // lets executeAction skip its own verification later.
                        ShippoVerifyAddressDialog.display(currentShippoAddress, validatedAddress, getParentFragmentManager(), (address, changeEntered) -> {
                            binding.addressComponentTo.setAddress(updateAddress(currentShippoAddress, address), true);
                            currentShippoAddress.setVerificationAttempted(true);
                        });
                    }

                    @Override
                    public void onError(String errorMessage) {
                        super.onError(errorMessage);
                        item.setEnabled(true);
                    }
                });
                viewModel.getValidatedAddress(currentShippoAddress);
            }
            if (item.getItemId() == R.id.action_edit) {
                ShippoAddressEditDialog.display(getString(R.string.ship_label_ship_to), shippoShipmentRequest.getAddressTo(), getParentFragmentManager(), shippoAddressEditListener);
            }
            // Returns true for every item, so each click counts as handled.
            return true;
        });

        // Edits are copied into the request's existing ship-to object by updateAddress rather than
        // replacing it, then redisplayed.
        shippoAddressEditListener = address -> binding.addressComponentTo.setAddress(updateAddress(shippoShipmentRequest.getAddressTo(), address), true);

        // Extras from the dialog replace the request's extras as a whole.
        ShippoExtrasEditDialog.ShippoExtrasEditListener shippoExtrasEditListener = extras -> shippoShipmentRequest.setExtra(extras);

        // Each emission replaces the list and invalidates the options menu, so onCreateOptionsMenu
        // adds or leaves out the label actions to match.
        viewModel.getShipExpressPluginLiveData().observe(getViewLifecycleOwner(), ppis -> {
            this.pluginInfoList = ppis;
            requireActivity().invalidateOptionsMenu();
        });

        viewModel.getShippoShipmentRqLiveData().observe(getViewLifecycleOwner(), new FbObserver<ShippoShipmentRequest>(getContext(), getParentFragmentManager(), false) {
            @Override
            public void onSuccess(ShippoShipmentRequest response) {
                super.onSuccess(shippoShipmentRequest);
                // Stored before anything below runs, because the re-attached dialogs, adapter and
                // listeners all read the field.
                shippoShipmentRequest = response;

                // re-attach dialogs that survived a configuration change
                if (savedInstanceState != null) {
                    // Only a dialog that is added and visible gets this instance's current data
                    // and listener, so its results reach the new view.
                    ShippoAddressEditDialog shippoAddressEditDialog = ((ShippoAddressEditDialog) getParentFragmentManager().findFragmentByTag("ShippoAddressEditDialog"));
                    if (shippoAddressEditDialog != null && shippoAddressEditDialog.isAdded() && shippoAddressEditDialog.isVisible()) {
                        shippoAddressEditDialog.setAddress(shippoShipmentRequest.getAddressTo());
                        shippoAddressEditDialog.setListener(shippoAddressEditListener);
                    }
                    ShippoExtrasEditDialog shippoExtrasEditDialog = ((ShippoExtrasEditDialog) getParentFragmentManager().findFragmentByTag("ShippoExtrasEditDialog"));
                    if (shippoExtrasEditDialog != null && shippoExtrasEditDialog.isAdded() && shippoExtrasEditDialog.isVisible()) {
                        shippoExtrasEditDialog.setShipmentExtras(shippoShipmentRequest.getExtra());
                        shippoExtrasEditDialog.setListener(shippoExtrasEditListener);
                    }
                }

                // Header fields come from the view model's ship, not from the request.
                Ship ship = viewModel.getShip();

                binding.txtOrderNum.setText(ship.getShipNum());
                binding.txtStatus.setText(Ship.Status.Companion.withId(ship.getStatusId()).getDisplayName());
                // For example, carrier "UPS" with service "Ground" shows "UPS - Ground"; an empty
                // service name leaves just "UPS".
                String carrier = ship.getCarrier();
                if (!Util.isEmpty(ship.getCarrierServiceName())) {
                    carrier += " - " + ship.getCarrierServiceName();
                }
                binding.txtCarrier.setText(carrier);

                binding.addressComponentFrom.setAddress(getString(R.string.ship_label_ship_from), shippoShipmentRequest.getAddressFrom());

                binding.addressComponentTo.setAddress(getString(R.string.ship_label_ship_to), shippoShipmentRequest.getAddressTo());

                // The adapter gets the request's parcel list; tapping row index opens that parcel
                // in the edit dialog, and the callback ignores the returned parcel and only
                // redraws the row, which then shows what the list holds at that index.
                parcelAdapter = new ParcelAdapter(shippoShipmentRequest.getParcels(), index -> {
                    ShippoParcelEditDialog.display(shippoShipmentRequest.getParcels().get(index), getParentFragmentManager(), parcel -> {
                        parcelAdapter.notifyItemChanged(index);
                    });
                });

                binding.parcelRecyclerView.setAdapter(parcelAdapter);
                binding.parcelRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                // The dialog opens with the extras current at click time, and its listener
                // replaces them.
                binding.btnShipmentExtras.setOnClickListener(v -> ShippoExtrasEditDialog.display(shippoShipmentRequest.getExtra(), getParentFragmentManager(), shippoExtrasEditListener));

                binding.txtReference1.setText(shippoShipmentRequest.getExtra().getReference1());
                binding.txtReference2.setText(shippoShipmentRequest.getExtra().getReference2());
                binding.txtRecipientPhone.setText(shippoShipmentRequest.getAddressTo().getPhone());
                binding.txtRecipientEmail.setText(shippoShipmentRequest.getAddressTo().getEmail());

                int iconColor = getResources().getColor(R.color.white_color);

                // Quick ship is always offered; get rates is added only when the connection grants
                // the rates access right.
                binding.btnOptions.addActionItem(
                    new SpeedDialActionItem.Builder(R.id.fab_quick_ship, R.drawable.ic_type_shipping)
                        .setLabel(R.string.ship_label_quick_ship)
                        .setFabImageTintColor(iconColor)
                        .create()
                );
                if (fishbowlConnection.hasAccess(AccessRight.SHIPPING_LABELS_GET_RATES)) {
                    binding.btnOptions.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_get_rates, R.drawable.ic_currency_usd)
                        .setLabel(R.string.ship_label_get_rates)
                        .setFabImageTintColor(iconColor)
                        .create());
                }
                binding.btnOptions.setOnChangeListener(new SpeedDialView.OnChangeListener() {
                    @Override
                    public boolean onMainActionSelected() {
                        // Returning false leaves the main button's normal open and close behaviour
                        // to the speed dial.
                        return false;
                    }

                    @Override
                    public void onToggleChanged(boolean isOpen) {
                        // Guards against the callback arriving after the fragment has lost its
                        // context.
                        if (getContext() != null) {
                            Util.hideKeyboardFrom(getContext(), binding.getRoot());
                        }
                    }
                });
                binding.btnOptions.setOnActionSelectedListener(item -> {
                    // With labels already bought, the action runs only after the user confirms;
                    // the listener returns false in that case, and executeAction returns false
                    // too.
                    if (!Util.isEmpty(pluginInfoList)) {
                        Util.showConfirmDialog(getContext(), getString(R.string.ship_label_already_purchased), R.string.btn_continue, R.string.cancel,
                            (dialog, which) -> {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    executeAction(item);
                                }
                            });
                        return false;
                    }
                    return executeAction(item);
                });
            }
        });
    }

    /**
     * Checks the parcels, copies the screen's edits into the request, registers the
     * create-shipment observer, and then creates the shipment or validates the ship-to address
     * first. It returns false on every path.
     */
    private boolean executeAction(SpeedDialActionItem actionItem) {

        // all parcels must have > 0 length, width & height
        if (shippoShipmentRequest.getParcels().stream().anyMatch(p ->
            p.getLength().equals(Quantity.ZERO) ||
            p.getWidth().equals(Quantity.ZERO) ||
            p.getHeight().equals(Quantity.ZERO))) {
            // One zero value is enough to stop; for example, a 10 x 0 x 5 parcel fails here before
            // any request is sent.
            Util.showAlertDialog(getContext(), getString(R.string.ship_label_error_carton_dimensions));
            return false;
        }

        // all parcels must have > 0 weight
        if (shippoShipmentRequest.getParcels().stream().anyMatch(p ->
            p.getWeight().equals(Quantity.ZERO))) {
            Util.showAlertDialog(getContext(), R.string.ship_label_error_carton_weight);
            return false;
        }

        // Screen edits win over the loaded request; email and phone are set on the component's
        // address before that object is assigned as the ship-to address.
        shippoShipmentRequest.setAddressFrom(binding.addressComponentFrom.getAddress());
        binding.addressComponentTo.getAddress().setEmail(binding.txtRecipientEmail.getString());
        binding.addressComponentTo.getAddress().setPhone(binding.txtRecipientPhone.getString());
        shippoShipmentRequest.setAddressTo(binding.addressComponentTo.getAddress());
        shippoShipmentRequest.getExtra().setReference1(binding.txtReference1.getString());
        shippoShipmentRequest.getExtra().setReference2(binding.txtReference2.getString());
        // Parcels come from the adapter, whose list the edit dialogs may have changed.
        shippoShipmentRequest.setParcels(parcelAdapter.getParcelList());

        // Registered before any createShipment call, including the later ones from validation
        // dialogs and the purchase error path, so each one reaches this observer.
        viewModel.getCreateShipmentLiveData().observe(getViewLifecycleOwner(), new FbObserver<ShippoShipmentResponse>(getContext(), getParentFragmentManager(), true) {
            @Override
            public void onSuccess(ShippoShipmentResponse shippoShipmentResponse) {
                super.onSuccess(shippoShipmentResponse);

                // No rates means nothing can be chosen, so the response's messages are shown and
                // the handler stops.
                if (Util.isEmpty(shippoShipmentResponse.getRates())) {
                    ShippoUtil.displayValidationMessages(getContext(), getString(R.string.ship_label_rate_error_unavailable), shippoShipmentResponse.getMessages());
                    return;
                }

                // Quick ship picks a rate and buys at once; get rates hands the choice to the rate
                // picker in the else branch.
                if (actionItem.getId() != R.id.fab_get_rates) {

                    // Looked up once per response and may be null, which only matters in
                    // carrier-service mode.
                    CarrierMapItem carrierMapItem = CarrierMapItem.findCarrierMapping(getContext(), viewModel.getShip());

                    ShippoRate rateToUse = null;
                    for (ShippoRate rate : shippoShipmentResponse.getRates()) {

                        QuickShipSettings quickShipSettings = ShipExpressPluginData.getSettings(getContext()).getMainSettings().getMiscSettings().getQuickShipSettings();

                        //get shippo rate based on fishbowl shipment carrier service
                        if (quickShipSettings.isShipmentCarrierService()) {
                            // In carrier-service mode a missing mapping ends the whole selection
                            // on the first rate and detaches this observer.
                            if (carrierMapItem == null) {
                                Util.showAlertDialog(getContext(), getString(R.string.ship_label_missing_carrier_service_map));
                                viewModel.getCreateShipmentLiveData().removeObserver(this);
                                return;
                            }
                            // A rate matches when both the provider name and the service-level
                            // token equal the mapping; the first match is taken and the loop
                            // stops.
                            if (rate.getProvider().equals(carrierMapItem.getShippoCarrierService().getCarrierName()) &&
                                rate.getServicelevel().getToken().equals(carrierMapItem.getShippoCarrierService().getServiceToken())) {
                                rateToUse = rate;
                                break;
                            }

                            //get shippo rate based on cheapest
                        } else if (quickShipSettings.isCheapestRate()) {
                            // Keeps the lowest amount, and ties keep the earlier rate; for
                            // example, amounts 12.40, 9.95 and 9.95 select the second rate.
                            if (rateToUse == null) {
                                rateToUse = rate;
                            } else if (rate.getAmount().lessThan(rateToUse.getAmount())) {
                                rateToUse = rate;
                            }
                        } else {
                            // With neither mode enabled in the quick-ship settings, the user is
                            // told quick ship is not configured and nothing is bought.
                            Util.showAlertDialog(getContext(), getString(R.string.ship_label_quick_ship_not_configured));
                            return;
                        }
                    }

                    if (rateToUse != null) {
                        // On success the label PDF is shown, and both this observer and every
                        // create-shipment observer for the view owner are removed.
                        viewModel.getPurchaseLabelLiveData().observe(getViewLifecycleOwner(), new FbObserver<File>(getContext(), getParentFragmentManager(), true) {
                            @Override
                            public void onSuccess(File file) {
                                super.onSuccess(file);
                                DisplayPdfFileFragment.displayPdfFileFragment(file, getParentFragmentManager());
                                viewModel.getPurchaseLabelLiveData().removeObserver(this);
                                viewModel.getCreateShipmentLiveData().removeObservers(getViewLifecycleOwner());
                            }

                            @Override
                            public void onError(Throwable throwable) {

                                ShippoException shippoException = ((ShippoException) throwable);
                                // For an address error the user may continue; continuing sets the
                                // bypass flag and calls createShipment again, and the
                                // create-shipment observer, still attached, selects a rate and
                                // purchases once more.
                                if (ShippoMessageConst.ADDRESS_ERROR.equals(shippoException.getShippoMessageConst())) {
                                    Util.showConfirmDialog(getContext(), getString(R.string.validation_error),
                                        shippoException.getMessage() + "\n\nBy purchasing a label without a valid address, you accept responsibility if the package cannot be delivered.",
                                        R.string.btn_continue_anyway, R.string.cancel, (dialog, which) -> {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                shippoShipmentRequest.getExtra().setBypassAddressValidation(true);
                                                viewModel.createShipment(shippoShipmentRequest);
                                            }
                                        }).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                        ContextCompat.getColor(requireContext(), R.color.red_color));
                                }
                            }
                        });
                        viewModel.purchaseLabel(getContext(), shippoShipmentResponse, rateToUse, false);
                    } else {
                        // No rate matched the carrier mapping, so nothing is bought and the
                        // observer detaches.
                        Util.showAlertDialog(getContext(), getString(R.string.ship_label_no_matching_carrier_rate));
                        viewModel.getCreateShipmentLiveData().removeObserver(this);
                    }
                } else {
                    // The rate picker receives both request and response, and this observer
                    // detaches because the picker takes over from here.
                    ShippoRateSelectDialog.display(shippoShipmentRequest, shippoShipmentResponse, getParentFragmentManager());
                    viewModel.getCreateShipmentLiveData().removeObserver(this);
                }
            }
        });


        // Verification is skipped when it was already tried on this address or the address-verify
        // preference is off, and the shipment is created at once.
        if (shippoShipmentRequest.getAddressTo().isVerificationAttempted() || !FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_SHIP_LABEL_ADDRESS_VERIFY)) {
            viewModel.createShipment(shippoShipmentRequest);
            return false;
        }

        // The shipment is created only from this observer's dialogs: after the user accepts the
        // verified address, or after confirming continue anyway on an invalid one.
        viewModel.getShippoAddressLiveData().observe(getViewLifecycleOwner(), new FbObserver<ShippoAddress>(getContext(), getParentFragmentManager(), true) {
            @Override
            public void onSuccess(ShippoAddress validatedAddress) {
                super.onSuccess(validatedAddress);
                viewModel.getShippoAddressLiveData().removeObserver(this);

                if (validatedAddress.getValidationResults().isValid()) {
                    // The accepted address is copied into the request's ship-to object and marked
                    // as attempted, so a later action goes straight to createShipment.
                    ShippoVerifyAddressDialog.display(shippoShipmentRequest.getAddressTo(), validatedAddress, getParentFragmentManager(), (address, changeEntered) -> {
                        binding.addressComponentTo.setAddress(updateAddress(shippoShipmentRequest.getAddressTo(), address), true);
                        shippoShipmentRequest.getAddressTo().setVerificationAttempted(true);
                        viewModel.createShipment(shippoShipmentRequest);
                    });
                } else {
                    List<Message> messages = validatedAddress.getValidationResults().getMessages();
                    // Appends the responsibility notice to the list held by the validation results
                    // before it is displayed.
                    messages.add(new Message("\nBy purchasing a label without a valid address, you accept responsibility if the package cannot be delivered."));
                    ShippoUtil.displayValidationMessages(getContext(), getString(R.string.validation_error), messages,
                        R.string.btn_continue_anyway, R.string.cancel, (dialog, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // The bypass flag is stored on the request's extras, so it stays
                                // set for later createShipment calls with this request.
                                shippoShipmentRequest.getExtra().setBypassAddressValidation(true);
                                viewModel.createShipment(shippoShipmentRequest);
                            }
                        }).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.red_color));
                }
            }
        });
        viewModel.getValidatedAddress(shippoShipmentRequest.getAddressTo());
        return false;
    }

    /**
     * Copies the new address field by field into the existing object, so every holder of that
     * reference sees the change, and writes the same address back into the ship's ship-to address.
     * It returns the updated object so callers can pass it straight to setAddress.
     */
    private ShippoAddress updateAddress(ShippoAddress currentShippoAddress, ShippoAddress newShippoAddress) {
        currentShippoAddress.setName(newShippoAddress.getName());
        currentShippoAddress.setStreet1(newShippoAddress.getStreet1());
        currentShippoAddress.setStreet2(newShippoAddress.getStreet2());
        currentShippoAddress.setStreet3(newShippoAddress.getStreet3());
        currentShippoAddress.setCity(newShippoAddress.getCity());
        currentShippoAddress.setState(newShippoAddress.getState());
        currentShippoAddress.setStateName(newShippoAddress.getStateName());
        currentShippoAddress.setZip(newShippoAddress.getZip());
        currentShippoAddress.setCountry(newShippoAddress.getCountry());
        currentShippoAddress.setCountryName(newShippoAddress.getCountryName());
        currentShippoAddress.setResidential(newShippoAddress.isResidential());
        currentShippoAddress.setVerified(newShippoAddress.isVerified());
        // The flag comes from the new address; the verify path then sets it true itself after this
        // call.
        currentShippoAddress.setVerificationAttempted(newShippoAddress.isVerificationAttempted());

        Address shipToAddress = viewModel.getShip().getShipToAddress();
        // Field values are converted back through the plugin's address field map before they go to
        // the ship's address; country and state objects are set separately below.
        shipToAddress.setShippoAddressFields(ShippoAddress.getToAddressWithRevertedMappedValues(newShippoAddress, ShipExpressPluginData.getSettings(getContext()).getMainSettings().getAddressMapSettings().getAddressFieldMap()));
        shipToAddress.setCountry(newShippoAddress.getCountryObject());
        shipToAddress.setState(newShippoAddress.getStateObject());

        return currentShippoAddress;
    }
}
