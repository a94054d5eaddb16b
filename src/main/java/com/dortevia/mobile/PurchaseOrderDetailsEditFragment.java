/*
 * Renders and edits the header details of one purchase order as a page of the purchase-order
 * pager. Dropdown adapters are built from repositories, and the form is filled each time the
 * activity-scoped view model emits the order being edited. Until that first emission, the
 * `loading` flag stops the text listeners from writing programmatic text into the order. After it,
 * carrier-service, tax-rate, QB-class and location-group changes update the shared `purchaseOrder`
 * at once, sometimes after a confirmation dialog. The remaining fields are copied back only when
 * the pager calls `setPurchaseOrderData`.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.dortevia.mobile.database.repository.CarrierRepository;
import com.dortevia.mobile.database.repository.CarrierServiceRepository;
import com.dortevia.mobile.database.repository.LocationGroupRepository;
import com.dortevia.mobile.database.repository.PaymentTermsRepository;
import com.dortevia.mobile.database.repository.QbClassRepository;
import com.dortevia.mobile.database.repository.ShipTermsRepository;
import com.dortevia.mobile.database.repository.SystemPropertiesRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.database.repository.UserRepository;
import com.dortevia.mobile.databinding.FragmentPoDetailsEditBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.objects.general.Carrier;
import com.dortevia.mobile.objects.general.CarrierService;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.purchase.Buyer;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.purchase.PurchaseOrderItem;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.FobPoint;
import com.dortevia.mobile.objects.setup.LocationGroup;
import com.dortevia.mobile.objects.setup.PaymentTerms;
import com.dortevia.mobile.objects.setup.QbClass;
import com.dortevia.mobile.objects.setup.ShipTerms;
import com.dortevia.mobile.objects.setup.User;
import com.dortevia.mobile.ui.QbClassPickerDialog;
import com.dortevia.mobile.ui.adapter.CarrierServiceAdapter;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.ui.adapter.GenericStringListAdapter;
import com.dortevia.mobile.ui.adapter.LocationGroupAdapter;
import com.dortevia.mobile.ui.adapter.TaxRateAdapter;
import com.dortevia.mobile.ui.validation.PagerValidation;
import com.dortevia.mobile.ui.validation.ValidationOption;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PurchaseOrderDetailsEditFragment extends Hilt_PurchaseOrderDetailsEditFragment implements PurchaseOrderPagerListener {
    /**
     * Assigned in onCreateView and cleared in onDestroy; asynchronous callbacks such as the
     * QB-class validation and setData check it for null because they can arrive after that.
     */
    private FragmentPoDetailsEditBinding binding;
    /**
     * Obtained with the activity as owner, so every page of the pager shares this instance, its
     * edit stream and its validation list.
     */
    private PurchaseOrderViewModel poViewModel;
    private GenericList2Adapter<User> buyerRepAdapter;
    private GenericList2Adapter<Carrier> carrierAdapter;
    private CarrierServiceAdapter carrierServiceAdapter;
    private GenericList2Adapter<PaymentTerms> paymentTermsAdapter;
    private GenericList2Adapter<ShipTerms> shipTermsAdapter;
    private GenericStringListAdapter fobAdapter;
    private TaxRateAdapter taxRateAdapter;
    private LocationGroupAdapter locationGroupAdapter;
    /**
     * The order from the latest emission of the view model's edit stream; null until the first
     * emission, which is why the listeners test it before writing.
     */
    private PurchaseOrder purchaseOrder;
    /**
     * True from onViewCreated until the first emission has filled the form; while true, text
     * listeners ignore changes so the defaults set below are not written into the order.
     */
    private boolean loading;
    /**
     * Cached value of the QB-class tracking setting; it decides whether the class field is shown
     * and whether location-group changes load a default class.
     */
    private boolean trackingQbClasses;

    @Inject
    SystemRepository systemRepository;
    @Inject
    SystemPropertiesRepository systemPropertiesRepository;
    @Inject
    TaxRateRepository taxRateRepository;
    @Inject
    QbClassRepository qbClassRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    LocationGroupRepository locationGroupRepository;
    @Inject
    ShipTermsRepository shipTermsRepository;
    @Inject
    PaymentTermsRepository paymentTermsRepository;
    @Inject
    CarrierRepository carrierRepository;


    public static PurchaseOrderDetailsEditFragment newInstance() {
        return new PurchaseOrderDetailsEditFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPoDetailsEditBinding.inflate(inflater, container, false);
        // The view model comes from the activity scope, so this page and its siblings edit the
        // same order object.
        poViewModel = new ViewModelProvider(requireActivity()).get(PurchaseOrderViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // validate qb class, num, date scheduled
        if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS)) {
            // The QB-class field is only validated when class tracking is on, since it is hidden
            // otherwise.
            poViewModel.getPagerValidationList().add(new PagerValidation(binding.txtQbClass.getQbClassEditText(), 2));
        }
        // Date scheduled and order number are always registered in the shared validation list that
        // the pager checks.
        poViewModel.getPagerValidationList().add(new PagerValidation(binding.txtDateScheduled, 2));
        poViewModel.getPagerValidationList().add(new PagerValidation(binding.txtOrderNum, 2));
        // UI changes
        // for us business remove tax rates view
        if (Util.isUs(getContext())) {
            // The tax-rate field is hidden for US businesses; setPurchaseOrderData likewise skips
            // the tax rate in that case.
            binding.layoutTxtTaxRateName.setVisibility(View.GONE);
        }
        // Set before any listener is attached, so the setText defaults applied below reach the
        // listeners with loading still true and are ignored.
        loading = true;
        // check if qb class tracking is turned on
        trackingQbClasses = FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS);

        binding.txtOrderNum.setLabel(getResources().getString(R.string.order_number));
        binding.txtDateScheduled.setLabel(getResources().getString(R.string.lbl_common_date_scheduled));

        // init buyer/rep list adapter
        buyerRepAdapter = new GenericList2Adapter<>(getContext());
        // Buyers are read synchronously; the order's buyer is written into the field only after
        // the order is emitted.
        buyerRepAdapter.setList(userRepository.findAll());
        binding.txtBuyer.setAdapter(buyerRepAdapter);
        // init carrier dropdown and carrier service dropdown
        carrierAdapter = new GenericList2Adapter<>(getContext());
        List<Carrier> list = carrierRepository.findAll();
        carrierAdapter.setList(list);
        binding.txtCarrier.setAdapter(carrierAdapter);
        // Defaults to the first carrier, so the repository must return at least one carrier or
        // get(0) throws.
        Carrier carrier = list.get(0);
        binding.txtCarrier.setText(carrier.getSpinnerItemName());
        binding.txtCarrier.addTextChangedListener(new TextChangedAdapter() {
            // Keeps the text saved by beforeTextChanged so afterTextChanged can compare it with
            // the new text and skip a setText that leaves the carrier name unchanged.
            CharSequence beforeText = "";

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                Carrier carrier = carrierAdapter.getItem(binding.txtCarrier.getText().toString());
                if (!loading && carrier != null && purchaseOrder != null) {
                    if (!Objects.equals(beforeText.toString(), s.toString())) {
                        // A new carrier narrows the service list to that carrier and selects its
                        // first service, so every selectable carrier needs at least one service.
                        carrierServiceAdapter.setCarrierId(carrier.getId());
                        binding.txtService.setText(carrierServiceAdapter.getCarrierServiceList().get(0).getName());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                beforeText = s;
            }
        });

        carrierServiceAdapter = new CarrierServiceAdapter(getContext());
        CarrierServiceRepository carrierServiceRepository = new CarrierServiceRepository(getContext());
        // The adapter receives the full service map and filters it by the carrier id passed to
        // setCarrierId.
        carrierServiceAdapter.setCarrierServiceMap(carrierServiceRepository.getServiceMap());
        binding.txtService.setAdapter(carrierServiceAdapter);
        // show the services of the initially selected carrier
        carrierServiceAdapter.setCarrierId(carrierAdapter.getItem(binding.txtCarrier.getText().toString()).getId());
        binding.txtService.setText(carrierServiceAdapter.getCarrierServiceList().get(0).getName());
        binding.txtService.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                CarrierService service = carrierServiceAdapter.getItem(binding.txtService.getText().toString());
                // The order's service is replaced only when the order already has a carrier with a
                // service and the chosen name differs; a carrier without a service gets one only
                // in setPurchaseOrderData.
                if (!loading && service != null && purchaseOrder != null && purchaseOrder.getCarrier() != null && purchaseOrder.getCarrier().getCarrierService() != null && !service.getName().equals(purchaseOrder.getCarrier().getCarrierService().getName())) {
                    purchaseOrder.getCarrier().setCarrierService(service);
                }
            }
        });

        fobAdapter = new GenericStringListAdapter(getContext());
        fobAdapter.setNameList(FobPoint.getActiveFobPointNameList());
        // Defaults the FOB field to the first active FOB point name, so at least one must be
        // active.
        binding.txtFob.setText(FobPoint.getActiveFobPointNameList().get(0));
        binding.txtFob.setAdapter(fobAdapter);
        // Reads taxRateAdapter, which is only assigned at 211; this works because no user edit can
        // fire before onViewCreated finishes.
        binding.txtTaxRateName.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // get tax rate
                TaxRate tr = taxRateAdapter.getItem(binding.txtTaxRateName.getText().toString());
                if (!loading && tr != null && purchaseOrder != null && purchaseOrder.getTaxRate() != null) {
                    // Prompts only outside the US and only when the chosen rate has a non-empty
                    // name that differs from the order's current rate.
                    if (!purchaseOrder.getTaxRate().getName().equals(tr.getName()) && !Util.isEmpty(tr.getName())) {
                        // if not empty and not from us, do prompt
                        if (!Util.isUs(getContext())) {
                            Util.showConfirmDialog(getContext(), R.string.alert_update_purchase_tax_items, android.R.string.yes, R.string.cancel, (dialog, which) -> {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // click yes, update po items
                                    for (PurchaseOrderItem purchaseOrderItem : purchaseOrder.getPoItemList()) {
                                        purchaseOrderItem.setTaxRate(tr);
                                    }
                                    poViewModel.emitPOEdit();
                                }
                            });
                        }
                    }
                    purchaseOrder.setTaxRate(tr);
                }
            }
        });
        taxRateAdapter = new TaxRateAdapter(getContext(), true);
        taxRateAdapter.setTaxRateList(taxRateRepository.findAllByOrderType(OrderTypeConst.PO));
        binding.txtTaxRateName.setAdapter(taxRateAdapter);
        if (trackingQbClasses) {
            // Tapping the class field opens the picker seeded with the current text; a chosen
            // class updates the field, clears its error and updates the order.
            binding.txtQbClass.getQbClassEditText().setQbClassEditTextListener(to -> {
                binding.txtQbClass.getQbClassEditText().requestFocus();
                QbClassPickerDialog.display(binding.txtQbClass.getQbClassEditText().getString(), getParentFragmentManager(), qc -> {
                    if (!loading && qc != null && purchaseOrder != null && trackingQbClasses) {
                        // Must run before setQbClass at 222, because updatePoItemQbClass compares
                        // the new class with the order's current one.
                        updatePoItemQbClass(purchaseOrder, qc);
                        binding.txtQbClass.setText(qc.getName());
                        binding.txtQbClass.getQbClassEditText().getFbEditText().setError(null);
                        purchaseOrder.setQbClass(qc);
                        binding.txtQbClass.setQbClass(qc);
                    }
                });
            });
            binding.txtQbClass.getQbClassEditText().setOnFocusChangeListener((view1, hasFocus) -> {
                if (!hasFocus) {
                    // When focus leaves the class field, its text is validated; a valid empty
                    // field becomes a "None" class with id 0 before it is pushed to the items and
                    // the order.
                    systemRepository.validateFieldsOption(Collections.singletonList(new ValidationOption(binding.txtQbClass.getQbClassEditText(), true, false)), new FbSingleDisposableObserver<Boolean>(getContext(), getParentFragmentManager()) {
                        @Override
                        public void onSuccess(Boolean isValid) {
                            super.onSuccess(isValid);
                            // The validation result arrives asynchronously, so the view may
                            // already be gone.
                            if (binding != null) {
                                if (isValid) {
                                    if (Util.isEmpty(binding.txtQbClass.getQbClassEditText().getFbEditText().getText().toString())) {
                                        QbClass qbClass = new QbClass();
                                        qbClass.setName("None");
                                        qbClass.setId(0);
                                        binding.txtQbClass.getQbClassEditText().setQbClass(qbClass);
                                    }
                                    updatePoItemQbClass(purchaseOrder, binding.txtQbClass.getQbClass());
                                    purchaseOrder.setQbClass(binding.txtQbClass.getQbClass());
                                }
                            }
                        }
                    });
                }
            });
            binding.txtQbClass.setVisibility(View.VISIBLE);
        } else {
            binding.txtQbClass.setVisibility(View.GONE);
        }
        // Runs on every emission, including re-emissions triggered by this page, and each time
        // rebuilds the ship-terms, payment-terms and location-group adapters.
        poViewModel.getPoEdit().observe(getViewLifecycleOwner(), new FbObserver<PurchaseOrder>(getContext(), getParentFragmentManager(), false) {
            @Override
            public void onSuccess(PurchaseOrder purchaseOrder) {
                PurchaseOrderDetailsEditFragment.this.purchaseOrder = purchaseOrder;
                // Partially received orders keep their order number, location group and QB class
                // fixed.
                if (PurchaseOrder.Status.PARTIAL.getName().equals(purchaseOrder.getStatus())) {
                    // disable order num, location group, qb class for partially received purchase orders
                    binding.layoutTxtOrderNum.setEnabled(false);
                    binding.layoutTxtLocationGroup.setEnabled(false);
                    binding.txtQbClass.setEnabled(false);
                }
                // The adapter is attached empty at 277 and filled when the repository answers; the
                // text first shows the first entry, then the order's terms when it has any.
                shipTermsAdapter = new GenericList2Adapter<>(requireContext());
                shipTermsRepository.findAll(new FbSingleDisposableObserver<List<ShipTerms>>(getContext()) {
                    @Override
                    public void onSuccess(List<ShipTerms> shipTermsList) {
                        super.onSuccess(shipTermsList);
                        shipTermsAdapter.setList(shipTermsList);
                        binding.txtShipTerms.setText(shipTermsList.get(0).getSpinnerItemName());
                        if (purchaseOrder.getShipTerms() != null) {
                            // The order stores ship terms as a string, so it is wrapped in a
                            // ShipTerms object to mark the selection.
                            shipTermsAdapter.setSelected(new ShipTerms(purchaseOrder.getShipTerms()));
                            binding.txtShipTerms.setAdapter(shipTermsAdapter);
                            binding.txtShipTerms.setText(purchaseOrder.getShipTerms());
                        }
                    }
                });
                binding.txtShipTerms.setAdapter(shipTermsAdapter);
                paymentTermsAdapter = new GenericList2Adapter<>(requireContext());
                paymentTermsRepository.findAll(new FbSingleDisposableObserver<List<PaymentTerms>>(getContext()) {
                    @Override
                    public void onSuccess(List<PaymentTerms> paymentTermList) {
                        super.onSuccess(paymentTermList);
                        paymentTermsAdapter.setList(paymentTermList);
                        paymentTermsAdapter.setSelected(purchaseOrder.getPaymentTerms());
                        binding.txtPaymentTerms.setAdapter(paymentTermsAdapter);
                        // The first payment terms entry is shown first and then replaced by the
                        // order's terms when present, so the list must not be empty.
                        binding.txtPaymentTerms.setText(paymentTermList.get(0).getSpinnerItemName());
                        if (purchaseOrder.getPaymentTerms() != null) {
                            binding.txtPaymentTerms.setText(purchaseOrder.getPaymentTerms().getSpinnerItemName());
                        }
                    }
                });
                // The exchange rate is shown only for a non-home currency; a null currency is
                // treated like the home currency.
                if (purchaseOrder.getCurrency() != null && !purchaseOrder.getCurrency().isHomeCurrency()) {
                    binding.txtCurrencyRate.setText(String.valueOf(purchaseOrder.getCurrency().getRate().doubleValue()));
                    binding.lblCurrencyRate.setVisibility(View.VISIBLE);
                    binding.txtCurrencyRate.setVisibility(View.VISIBLE);
                } else {
                    binding.lblCurrencyRate.setVisibility(View.GONE);
                    binding.txtCurrencyRate.setVisibility(View.GONE);
                }
                // Assumes every emitted order has a buyer.
                binding.txtBuyer.setText(purchaseOrder.getBuyer().getSpinnerItemName());
                locationGroupRepository.findAll(new FbMaybeDisposableObserver<List<LocationGroup>>(getContext()) {
                    @Override
                    public void onSuccess(List<LocationGroup> locationGroups) {
                        super.onSuccess(locationGroups);
                        // location group spinner
                        locationGroupAdapter = new LocationGroupAdapter(getContext());
                        locationGroupAdapter.setLocationGroupList(locationGroups);
                        binding.txtLocationGroup.setAdapter(locationGroupAdapter);
                        binding.txtLocationGroup.addTextChangedListener(new TextChangedAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                super.afterTextChanged(s);
                                LocationGroup lg = locationGroupAdapter.getItem(binding.txtLocationGroup.getText().toString());
                                // With class tracking on, a changed group also loads that group's
                                // default class into the field; both branches update the order's
                                // group and ship-to address.
                                if (!loading && purchaseOrder != null && trackingQbClasses) {
                                    if (lg != null && !lg.equals(purchaseOrder.getLocationGroup())) {
                                        purchaseOrder.setLocationGroup(lg);
                                        // Only the field's text changes here; the order's class is
                                        // next taken from the field on focus loss or in
                                        // setPurchaseOrderData.
                                        qbClassRepository.findById(lg.getDefaultQbClassId(), new FbMaybeDisposableObserver<QbClass>(getContext()) {
                                            @Override
                                            public void onSuccess(QbClass qbClass) {
                                                super.onSuccess(qbClass);
                                                binding.txtQbClass.setText(qbClass.getName());
                                            }
                                        });
                                        updateShipToAddress(lg);
                                    }
                                } else {
                                    if (lg != null && !lg.equals(purchaseOrder.getLocationGroup())) {
                                        purchaseOrder.setLocationGroup(lg);
                                        updateShipToAddress(lg);
                                    }
                                }
                            }

                            // Fetches the company shipping address for the group; if the order has
                            // no ship-to address or a different one, the user is told, the address
                            // is replaced and the order is re-emitted.
                            private void updateShipToAddress(LocationGroup lg) {
                                // get ship to address for new location group
                                systemPropertiesRepository.getCompanyAddress(Address.Type.SHIPPING, lg.getId(), new FbMaybeDisposableObserver<Address>(getContext()) {
                                    @Override
                                    public void onSuccess(Address address) {
                                        super.onSuccess(address);
                                        if (purchaseOrder.getShipToAddress() == null || !purchaseOrder.getShipToAddress().equals(address.getOrderAddress())) {
                                            // set new ship to address for newly selected location group
                                            Util.showMessage(getContext(), getString(R.string.msg_ship_to_updated));
                                            purchaseOrder.setShipToAddress(address.getOrderAddress());
                                            poViewModel.emitPOEdit();
                                        }
                                    }
                                });
                            }

                        });
                        // show the order's location group, or the buyer's when the order has none
                        if (purchaseOrder.getLocationGroup() != null) {
                            binding.txtLocationGroup.setText(purchaseOrder.getLocationGroup().getName());
                        } else {
                            // Without a location group on the order, falls back to the buyer's
                            // group, which must be in the loaded list.
                            binding.txtLocationGroup.setText(locationGroupAdapter.getItem(purchaseOrder.getBuyer().getLocationGroupId()).getSpinnerItemName());
                        }
                    }
                });
                binding.txtNotes.setText(purchaseOrder.getNote());
                // An id of 0 takes the new-order path: the number is filled only if the field is
                // still empty, so typed text survives re-emissions, and carrier, FOB and tax keep
                // their defaults.
                if (purchaseOrder.getId() == 0) {
                    if (Util.isEmpty(binding.txtOrderNum.getString())) {
                        binding.txtOrderNum.setText(purchaseOrder.getNum());
                    }
                    binding.txtDateScheduled.setDate(purchaseOrder.getDateScheduled());
                    loading = false;
                } else {
                    // carrier
                    carrierAdapter.setSelected(purchaseOrder.getCarrier());
                    binding.txtCarrier.setAdapter(carrierAdapter);
                    binding.txtCarrier.setText(purchaseOrder.getCarrier().getSpinnerItemName());
                    // carrier service list
                    carrierServiceAdapter.setCarrierId(carrierAdapter.getItem(binding.txtCarrier.getText().toString()).getId());
                    if (purchaseOrder.getCarrier().getCarrierService() != null) {
                        binding.txtService.setText(purchaseOrder.getCarrier().getCarrierService().getName());
                    }
                    // Cleared before setData, so setData's setText calls reach the listeners; they
                    // then see the order's own values, so the tax-rate listener finds matching
                    // names and shows no prompt.
                    loading = false;
                    // update data fields
                    setData(purchaseOrder);
                }

            }
        });
    }

    /**
     * Asks only when the order already has a non-empty class whose name differs ignoring case; for
     * example, "East" versus "east" shows no dialog, and an order without a class leaves the items
     * unchanged. On yes, every item gets the new class. The dialog does not block, so callers set
     * the order's class before the user answers.
     */
    public void updatePoItemQbClass(PurchaseOrder purchaseOrder, QbClass qbClass) {
        if (purchaseOrder.getQbClass() == null || Util.isEmpty(purchaseOrder.getQbClass().getName()) || !purchaseOrder.getQbClass().getName().equalsIgnoreCase(qbClass.getName())) {
            if (purchaseOrder.getQbClass() != null && !Util.isEmpty(purchaseOrder.getQbClass().getName())) {
                Util.showConfirmDialog(getContext(), R.string.update_po_qb_class, android.R.string.yes, android.R.string.no, (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        for (PurchaseOrderItem poItem : purchaseOrder.getPoItemList()) {
                            poItem.setQbClass(qbClass);
                        }
                    }
                });
            }
        }
    }

    /**
     * Update UI with PO data
     *
     * @param purchaseOrder Purchase Order
     */
    private void setData(PurchaseOrder purchaseOrder) {
        // setData can be reached from an emission after the view is destroyed.
        if (binding == null) return;
        // populate UI fields
        binding.txtOrderNum.setText(purchaseOrder.getNum());
        binding.txtCustomerSo.setText(purchaseOrder.getCustomerSoNumber());
        if (purchaseOrder.getDateScheduled() != null) {
            binding.txtDateScheduled.setDate(purchaseOrder.getDateScheduled());
        }
        // The FOB name is written as stored text, not matched against the adapter.
        binding.txtFob.setText(purchaseOrder.getFobPointName());
        if (purchaseOrder.getTaxRate() != null) {
            taxRateAdapter.setSelected(purchaseOrder.getTaxRate());
            binding.txtTaxRateName.setText(purchaseOrder.getTaxRate().getName());
        }
        binding.txtQbClass.getQbClassEditText().removeLock();
        if (trackingQbClasses) {
            // The class is applied only when tracking is on, since the field is hidden otherwise.
            binding.txtQbClass.setQbClass(purchaseOrder.getQbClass());
        }
        binding.txtNotes.setText(purchaseOrder.getNote());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void enableScanView(boolean enable) {
        binding.txtOrderNum.enableScan(enable);
        binding.txtCustomerSo.enableScan(enable);
        binding.txtQbClass.getQbClassEditText().enableScan(enable);
        binding.txtNotes.enableScan(enable);
        binding.txtDateScheduled.getTxtDate().enableScan(enable);
    }

    @Override
    public void setPurchaseOrderData() {
        // copy form values back into the purchase order
        purchaseOrder.setNum(binding.txtOrderNum.getString());
        purchaseOrder.setCustomerSoNumber(binding.txtCustomerSo.getString());
        purchaseOrder.setDateScheduled(binding.txtDateScheduled.getDate());
        User user = buyerRepAdapter.getItem(binding.txtBuyer.getText().toString());
        purchaseOrder.setBuyer(new Buyer(user.getId(), user.getUsername()));
        purchaseOrder.setCarrier(carrierAdapter.getItem(binding.txtCarrier.getText().toString()));
        CarrierService service = carrierServiceAdapter.getItem(binding.txtService.getText().toString());
        // A missing service, or one with id 0, leaves the carrier's existing service in place.
        if (service != null && service.getId() != 0) {
            purchaseOrder.getCarrier().setCarrierService(service);
        }
        purchaseOrder.setFobPointName(binding.txtFob.getText().toString());
        // Ship terms are saved as the raw field text.
        purchaseOrder.setShipTerms(binding.txtShipTerms.getText().toString());
        purchaseOrder.setPaymentTerms(paymentTermsAdapter.getItem(binding.txtPaymentTerms.getText().toString()));
        purchaseOrder.setLocationGroup(locationGroupAdapter.getItem(binding.txtLocationGroup.getText().toString()));
        // Outside the US, a tax rate with an empty name is stored as null; US orders keep their
        // current rate.
        if (!Util.isUs(getContext())) {
            TaxRate taxRate = taxRateAdapter.getItem(binding.txtTaxRateName.getText().toString());
            purchaseOrder.setTaxRate(Util.isEmpty(taxRate.getName()) ? null : taxRate);
        }
        purchaseOrder.setQbClass(binding.txtQbClass.getQbClass());
        purchaseOrder.setNote(binding.txtNotes.getString());
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, while getViewLifecycleOwner is still available; after
        // that call it would throw.
        poViewModel.getPoEdit().removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
    }
}
