/*
 * Lists the rates from a shipment response, lets the user narrow them by carrier and package type,
 * and buys a label for the chosen rate, then opens the resulting file. display sets the request
 * and response on the instance before show, and onCreateView fetches the activity-scoped
 * ShipLabelEditViewModel that every network step goes through. Changing the package type writes
 * the template onto each parcel of the shared request and asks the view model for a new shipment,
 * whose response replaces the stored one. A purchase passes a carrier-insurance check, a
 * confirmation with the total and, on an address error, an optional retry that bypasses address
 * validation.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.databinding.DialogShippoRateSelectBinding;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoCarrierAccount;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoRate;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.CarrierConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ParcelTemplateConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ShippoMessageConst;
import com.dortevia.mobile.objects.ship_labels.shippo.error.ShippoException;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.Insurance;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoShipmentRequest;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoShipmentResponse;
import com.dortevia.mobile.ui.FbDialogFragment;
import com.dortevia.mobile.ui.adapter.GenericListAdapter;
import com.dortevia.mobile.ui.adapter.ShippoCarrierSpinnerAdapter;
import com.dortevia.mobile.ui.adapter.ShippoRateAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.ShipLabelEditViewModel;
import com.dortevia.mobile.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Select a rate from all rates.
 * <p>
 *     All rates are displayed with a select button.  Once the rate is selected another confirmation is needed to complete the purchase.
 * </p>
 */
public class ShippoRateSelectDialog extends FbDialogFragment {
    /**
     * The request passed to display. This dialog changes it in place through the parcel templates
     * and the address-bypass flag, so the caller's object sees those changes.
     */
    private ShippoShipmentRequest shippoShipmentRequest;
    /**
     * Replaced by each successful getRates, so a purchase uses the most recent response.
     */
    private ShippoShipmentResponse shippoShipmentResponse;
    private DialogShippoRateSelectBinding binding;
    private ShippoRateAdapter shippoRateAdapter;
    /**
     * Scoped to the activity, so its LiveData is shared beyond this dialog; observers added here
     * remove themselves after their first success.
     */
    private ShipLabelEditViewModel viewModel;
    private GenericListAdapter<ParcelTemplateConst> packageTypeAdapter;

    /**
     * Display the shippo rate purchase dialog.
     *
     * @param shippoShipmentRequest Shipment request.
     * @param shippoShipmentResponse Shipment response.
     * @param fragmentManager {@link FragmentManager}.
     * @return A new {@link ShippoRateSelectDialog}.
     */
    public static ShippoRateSelectDialog display(final ShippoShipmentRequest shippoShipmentRequest,
                                                 final ShippoShipmentResponse shippoShipmentResponse,
                                                 final FragmentManager fragmentManager) {
        final ShippoRateSelectDialog dialog = new ShippoRateSelectDialog();
        dialog.shippoShipmentRequest = shippoShipmentRequest;
        dialog.shippoShipmentResponse = shippoShipmentResponse;

        dialog.setFullScreen();
        dialog.setEnterDirection(DirectionConst.BOTTOM);
        dialog.show(fragmentManager, "ShippoRateSelectDialog");

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = DialogShippoRateSelectBinding.inflate(layoutInflater);
        // Obtained here so it is ready before onViewCreated reads its carrier list.
        viewModel = new ViewModelProvider(requireActivity()).get(ShipLabelEditViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fields are only set by display, so an instance without a request closes at once.
        if(shippoShipmentRequest == null) {
            dismiss();
            return;
        }

        binding.toolbar.setTitle(R.string.ship_label_rate_select);
        binding.toolbar.setNavigationOnClickListener(v -> dismissDialog());
        DrawableCompat.setTint(binding.toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));

        /*
            Carrier Selection
         */
        if(Build.VERSION.SDK_INT > 23) {
            binding.cboCarrier.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_spinner_underline, requireContext().getTheme()));
        }

        // Accounts are collected in a set, so an account with several rates appears once. For
        // example, five rates from two accounts give two spinner entries. A HashSet has no fixed
        // order, so the spinner order is not defined.
        final Set<ShippoCarrierAccount> carrierUsedSet = new HashSet<>();
        final Map<String, ShippoCarrierAccount> carrierAccountMap = new HashMap<>();

        // Indexes the view model's carrier accounts by object id, so each rate's carrier account
        // id can be looked up.
        for(final ShippoCarrierAccount shippoCarrierAccount : viewModel.getShippoCarrierList()) {
            carrierAccountMap.put(shippoCarrierAccount.getObjectId(), shippoCarrierAccount);
        }

        for(final ShippoRate rate : shippoShipmentResponse.getRates()) {
            // Rates whose account id is not in the view model's list leave no spinner entry. The
            // logo URL is written onto the shared account object, and the last matching rate wins.
            final ShippoCarrierAccount carrier = carrierAccountMap.get(rate.getCarrierAccount());
            if(carrier != null) {
                carrier.setCarrierImageUrl(rate.getProviderImage75());
                carrierUsedSet.add(carrier);
            }
        }

        final ShippoCarrierSpinnerAdapter adapter = new ShippoCarrierSpinnerAdapter(getContext());
        adapter.setList(new ArrayList<>(carrierUsedSet));
        binding.cboCarrier.setAdapter(adapter);

        //  Preselect the carrier of the lowest cost rate
        final ShippoRate shippoRate = shippoShipmentResponse.getRates().stream().min((rate1, rate2) -> rate1.getAmount().compareTo(rate2.getAmount())).orElse(null);
        // min compares rate amounts. For example, rates of 12.40 and 8.95 select the 8.95 rate and
        // that provider's carrier. With no rates nothing is preselected and the spinner keeps its
        // first entry.
        if(shippoRate != null) {
            final CarrierConst carrierConst = CarrierConst.findCarrierByName(shippoRate.getProvider());
            binding.cboCarrier.setSelection(adapter.getIndex(carrierConst));
        }

        // This listener and the package listener use packageTypeAdapter and shippoRateAdapter,
        // which are assigned later in this method. Spinner selection callbacks are delivered later
        // on the main thread, by which point both exist.
        binding.cboCarrier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //  Reset to own packaging, then reload the package list for the selected carrier
                binding.cboPackageType.setSelection(packageTypeAdapter.getIndex(ParcelTemplateConst.Own_Packaging.getSpinnerItemName()));
                final ShippoCarrierAccount shippoCarrierAccount = (ShippoCarrierAccount) binding.cboCarrier.getSelectedItem();
                final CarrierConst carrierConst = shippoCarrierAccount.getCarrierConst();
                packageTypeAdapter.setList(ParcelTemplateConst.findByCarrierWithOwnPackaging(carrierConst));
                // The own-packaging index is looked up again after setList because each carrier's
                // template list can place it at a different position.
                binding.cboPackageType.setSelection(packageTypeAdapter.getIndex(ParcelTemplateConst.Own_Packaging.getSpinnerItemName()), false);

                //  Update shipping rates
                shippoRateAdapter.setCarrier(carrierConst);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        /*
            Package selection
         */
        if(Build.VERSION.SDK_INT > 23) {
            binding.cboPackageType.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_spinner_underline, requireContext().getTheme()));
        }

        packageTypeAdapter = new GenericListAdapter<>(getContext());
        // The package list is built for the carrier selected above, so this must run after the
        // carrier adapter and preselection are set.
        final ShippoCarrierAccount shippoCarrierAccount = (ShippoCarrierAccount) binding.cboCarrier.getSelectedItem();
        final CarrierConst carrierConst = shippoCarrierAccount.getCarrierConst();
        packageTypeAdapter.setList(ParcelTemplateConst.findByCarrierWithOwnPackaging(carrierConst));
        binding.cboPackageType.setAdapter(packageTypeAdapter);

        //  Init to own packaging
        binding.cboPackageType.setSelection(packageTypeAdapter.getIndex(ParcelTemplateConst.Own_Packaging.getSpinnerItemName()), false);

        binding.cboPackageType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every parcel in the request gets the same template, then rates are fetched again
                // with no rate to buy.
                shippoShipmentRequest.getParcels().stream().forEach(shippoParcel ->
                        shippoParcel.setTemplateConst((ParcelTemplateConst) packageTypeAdapter.getItem(position)));

                getRates(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // More than one parcel shows a multi-carton notice; a single parcel hides the message row.
        if(shippoShipmentRequest.getParcels().size() > 1) {
            binding.txtMessage.setText(R.string.ship_label_usps_multi_carton);
        } else {
            binding.txtMessage.setVisibility(View.GONE);
        }

        // Called with the rate the user picked. Insurance providers on the request and on each
        // parcel are compared with the selected carrier, and entries without insurance or a
        // provider are skipped. For example, with carrier A selected and one parcel insured
        // through a provider of carrier B, the user must confirm before continuing.
        shippoRateAdapter = new ShippoRateAdapter(selectedRate -> {
            //  Check if insurance has a different carrier
            final CarrierConst carrierConst1 = ((ShippoCarrierAccount) binding.cboCarrier.getSelectedItem()).getCarrierConst();
            boolean shippoMisMatch = false;

            final Insurance insurance = shippoShipmentRequest.getExtra().getInsurance();
            if(insurance != null && insurance.getProvider() != null) {
                if(carrierConst1.equals(insurance.getProvider().getCarrierConst()) == false) {
                    shippoMisMatch = true;
                }
            }

            // The per-parcel scan only runs when the request-level insurance did not already
            // mismatch.
            if(shippoMisMatch == false) {
                shippoMisMatch = shippoShipmentRequest.getParcels().stream().anyMatch(shippoParcel -> {
                    final Insurance insuranceX = shippoParcel.getExtra().getInsurance();
                    if(insuranceX != null && insuranceX.getProvider() != null) {
                        if (carrierConst1.equals(insuranceX.getProvider().getCarrierConst()) == false) {
                            return true;
                        }
                    }
                    return false;
                });
            }

            if(shippoMisMatch) {
                Util.showConfirmDialog(getContext(), getString(R.string.ship_label_rate_carrier_match), R.string.btn_continue, R.string.cancel, (d, w) -> {
                    if(w == DialogInterface.BUTTON_POSITIVE) {
                        executePurchase(selectedRate);
                    }
                });
            } else {
                executePurchase(selectedRate);
            }
        });

        binding.rateList.setAdapter(shippoRateAdapter, FbRecyclerViewTypeConst.SHIPPO_RATES, false);

        final ShippoCarrierAccount shippoCarrierAccount1 = (ShippoCarrierAccount) binding.cboCarrier.getSelectedItem();
        // The rate adapter starts with the currently selected carrier and every rate of the
        // response. Later carrier changes go through setCarrier, and refreshed rates go through
        // setShippoRateList.
        shippoRateAdapter.init(shippoCarrierAccount1.getCarrierConst(), shippoShipmentResponse.getRates());
    }

    /**
     * Execute the actual purchase.
     *
     * @param shippoRate Shippo rate to be purchased.
     */
    private void executePurchase(final ShippoRate shippoRate) {
        // Shows the rate amount as the total; nothing is requested until the positive button is
        // pressed.
        Util.showConfirmDialog(getContext(),
                getString(R.string.ship_label_rate_purchase),
                getString(R.string.label_total) + " " + shippoRate.getAmount().toString(),
                android.R.string.yes,
                R.string.cancel,
                (d, w) -> {
                    if(w == DialogInterface.BUTTON_POSITIVE) {
                        // The observer is attached before purchaseLabel is called so that it
                        // receives the result of this request.
                        viewModel.getPurchaseLabelLiveData().observe(getViewLifecycleOwner(), new FbObserver<File>(getContext(), getParentFragmentManager(), true) {
                            @Override
                            public void onSuccess(File file) {
                                super.onSuccess(file);
                                DisplayPdfFileFragment.displayPdfFileFragment(file, getParentFragmentManager());
                                // Removed after the first success so later values of the shared
                                // LiveData do not open the file or dismiss again.
                                viewModel.getPurchaseLabelLiveData().removeObserver(this);
                                dismissDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only an address error gets a follow-up dialog here.
                                final ShippoException se = (ShippoException) e;

                                if(ShippoMessageConst.ADDRESS_ERROR.equals(se.getShippoMessageConst())) {
                                    final Button btnContinue = Util.showConfirmDialog(getContext(), getString(R.string.validation_error), se.getMessage() + "\n\n" + "By purchasing a label without a valid address, you accept responsibility if the package cannot be delivered.",
                                            R.string.btn_continue_anyway, R.string.cancel, (dialog1, which) -> {
                                                if(which == DialogInterface.BUTTON_POSITIVE) {
                                                    // Accepting sets the bypass flag on the request and
                                                    // creates the shipment again. getRates then finds
                                                    // the same service and carrier in the new response
                                                    // and calls executePurchase for it, which asks for
                                                    // confirmation once more.
                                                    shippoShipmentRequest.getExtra().setBypassAddressValidation(true);
                                                    getRates(shippoRate);
                                                }
                                            }).getButton(DialogInterface.BUTTON_POSITIVE);
                                    btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_color));
                                }
                            }
                        });
                        // Uses the stored response, which getRates keeps current.
                        viewModel.purchaseLabel(getContext(), shippoShipmentResponse, shippoRate, true);
                    }
                });
    }

    /**
     * Get the latest rates list and update the adapter with the results.
     *
     * @param shippoRate Optional rate; if not null, the matching rate in the new results is purchased.
     */
    private void getRates(final ShippoRate shippoRate) {
        // Follows the same pattern as the purchase: observe first, call createShipment, and detach
        // after the first success.
        viewModel.getCreateShipmentLiveData().observe(getViewLifecycleOwner(), new FbObserver<ShippoShipmentResponse>(getContext(), getParentFragmentManager(), true) {
            @Override
            public void onSuccess(ShippoShipmentResponse shippoShipmentResponse) {
                super.onSuccess(shippoShipmentResponse);
                // The new response replaces the stored one so a later executePurchase buys from
                // its rates.
                ShippoRateSelectDialog.this.shippoShipmentResponse = shippoShipmentResponse;
                shippoRateAdapter.setShippoRateList(shippoShipmentResponse.getRates());

                if(shippoRate != null) {
                    // The old rate is matched by service level token and carrier account, not by
                    // identity, because the new response holds new rate objects. For example,
                    // token T on account A matches the new rate with T and A. With no match
                    // nothing is bought and only the list refreshes.
                    final List<ShippoRate> shippoRateList = shippoShipmentResponse.getRates().stream().filter(s ->
                            shippoRate.getServicelevel().getToken().equals(s.getServicelevel().getToken())
                            && shippoRate.getCarrierAccount().equals(s.getCarrierAccount())).collect(Collectors.toList());

                    if(Util.isEmpty(shippoRateList) == false) {
                        // With several matches, only the first one is offered for purchase.
                        executePurchase(shippoRateList.get(0));
                    }
                }

                viewModel.getCreateShipmentLiveData().removeObserver(this);
            }
        });
        viewModel.createShipment(shippoShipmentRequest);
    }

    /**
     * Reset any local data if needed and dismiss the dialog.
     */
    private void dismissDialog() {
        // Template choices were written into the caller's request, so they are reset to own
        // packaging before closing; the back arrow also takes this path.
        shippoShipmentRequest.getParcels().stream().forEach(shippoParcel -> shippoParcel.setTemplateConst(ParcelTemplateConst.Own_Packaging));
        dismiss();
    }
}
