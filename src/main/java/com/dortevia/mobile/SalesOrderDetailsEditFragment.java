/*
 * Edits the header details of one sales order: number, customer PO, scheduled date, sales rep,
 * carrier and service, location group, payment terms, tax rate, QuickBooks class, notes and
 * currency rate. The order arrives through the fragment arguments or refreshSalesOrderData.
 * loadData copies the order into the views, and setDetailInfo copies the views back into it on
 * pause. Text-change listeners write picker selections into the order as the user makes them, but
 * they ignore changes while the loading flag is set during setup. Validation rules go into the
 * activity-scoped SalesOrderViewModel. Location groups and payment terms arrive through observer
 * callbacks rather than direct return values.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.dortevia.mobile.database.repository.CarrierRepository;
import com.dortevia.mobile.database.repository.CarrierServiceRepository;
import com.dortevia.mobile.database.repository.LocationGroupRepository;
import com.dortevia.mobile.database.repository.PaymentTermsRepository;
import com.dortevia.mobile.database.repository.QbClassRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.database.repository.UserRepository;
import com.dortevia.mobile.databinding.FragmentSoDetailsEditBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.customer.Customer;
import com.dortevia.mobile.objects.general.Carrier;
import com.dortevia.mobile.objects.general.CarrierService;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.sales.SalesOrderItem;
import com.dortevia.mobile.objects.setup.LocationGroup;
import com.dortevia.mobile.objects.setup.PaymentTerms;
import com.dortevia.mobile.objects.setup.QbClass;
import com.dortevia.mobile.ui.QbClassPickerDialog;
import com.dortevia.mobile.ui.adapter.CarrierServiceAdapter;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.ui.adapter.GenericStringListAdapter;
import com.dortevia.mobile.ui.adapter.LocationGroupAdapter;
import com.dortevia.mobile.ui.adapter.TaxRateAdapter;
import com.dortevia.mobile.ui.validation.PagerValidation;
import com.dortevia.mobile.ui.validation.ValidationOption;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.ui.viewmodel.SalesOrderViewModel;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Holds the order being edited and one adapter per picker field. The binding is set in
 * onCreateView and cleared in onDestroy, so callbacks that can arrive later check it for null.
 */
@AndroidEntryPoint
public class SalesOrderDetailsEditFragment extends Hilt_SalesOrderDetailsEditFragment {

    /**
     * Bundle key that newInstance writes the order under and onViewCreated reads it back from.
     */
    private static final String KEY_SALES_ORDER = "key_sales_order";

    private GenericStringListAdapter salesRepAdapter;
    private GenericList2Adapter<Carrier> carrierAdapter;
    private GenericList2Adapter<PaymentTerms> paymentTermsAdapter;
    private CarrierServiceAdapter carrierServiceAdapter;
    private LocationGroupAdapter locationGroupAdapter;
    private TaxRateAdapter taxRateAdapter;
    private SalesOrder salesOrder;
    /**
     * True for the whole of onViewCreated, so the setText calls made while filling fields do not
     * rewrite the order or open confirmation dialogs through the text listeners.
     */
    private boolean loading;
    private FragmentSoDetailsEditBinding binding;
    /**
     * Cached from settings when the view is created. It gates the QB class field, its listeners,
     * and the QB class round trip in loadData and setDetailInfo.
     */
    private boolean trackingQbClasses;
    private SalesOrderViewModel soViewModel;

    @Inject SystemRepository systemRepository;
    @Inject CarrierRepository carrierRepository;
    @Inject LocationGroupRepository locationGroupRepository;
    @Inject PaymentTermsRepository paymentTermsRepository;
    @Inject QbClassRepository qbClassRepository;
    @Inject TaxRateRepository taxRateRepository;
    @Inject UserRepository userRepository;

    public static SalesOrderDetailsEditFragment newInstance(SalesOrder salesOrder) {
        SalesOrderDetailsEditFragment fragment = new SalesOrderDetailsEditFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SALES_ORDER, salesOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSoDetailsEditBinding.inflate(inflater, container, false);

        // Scoped to the activity rather than the fragment, so the validation list registered here
        // is shared with whatever else uses the same activity's SalesOrderViewModel.
        soViewModel = new ViewModelProvider(requireActivity()).get(SalesOrderViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after super has restored widget state, so the order's values overwrite whatever
        // text the widgets restored on their own.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pushes the on-screen edits back into the order whenever the page is paused, so the order
        // reflects the fields after the user leaves.
        setDetailInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Replaces the order only when the arguments carry one; otherwise the reference set by
        // refreshSalesOrderData is kept.
        if (getArguments() != null && getArguments().containsKey(KEY_SALES_ORDER)) {
            salesOrder = (SalesOrder) getArguments().getSerializable(KEY_SALES_ORDER);
        }

        // order number and date scheduled need to be validated
        soViewModel.getPagerValidationList().add(new PagerValidation(binding.txtOrderNum, 2));
        soViewModel.getPagerValidationList().add(new PagerValidation(binding.txtDateScheduled, 2));

        if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS)) {
            soViewModel.getPagerValidationList().add(new PagerValidation(binding.txtQbClass.getQbClassEditText(), 2));
        }

        // Custom rule that is invalid when any item of the TAX type has a product number equal,
        // ignoring case, to the order's tax rate name. For example, rate "State" with a tax item
        // "STATE" fails, and the failure shows a toast and flags the tax rate layout.
        soViewModel.getPagerValidationList().add(new PagerValidation((pagerView, pageIndex) -> {
            ValidationResult validationResult = new ValidationResult(v -> {
                Toast.makeText(getContext(), R.string.error_order_tax, Toast.LENGTH_LONG).show();
                binding.layoutTaxRateName.setError("error");
            });

            for(SalesOrderItem item : salesOrder.getItemList()) {
                if (item.getItemTypeId() == SalesOrderItem.Type.TAX.getId() && item.getProductNumber().equalsIgnoreCase(salesOrder.getTaxRateName())) {
                    validationResult.setValid(false);
                }
            }

            return validationResult;
        }, 2));

        loading = true;
        trackingQbClasses = FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS);
        binding.txtOrderNum.setLabel(getResources().getString(R.string.order_number));
        binding.txtDateScheduled.setLabel(getResources().getString(R.string.lbl_common_date_scheduled));

        // salesRep initialization
        salesRepAdapter = new GenericStringListAdapter(getContext());
        salesRepAdapter.setNameList(userRepository.findAllNames());
        binding.txtSalesRep.setAdapter(salesRepAdapter);

        // carrier, carrier service and location group initialization
        binding.txtCarrier.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Looks the carrier up by the field's text; a null result means the text matches
                // no carrier, and the change is then ignored.
                Carrier carrier = carrierAdapter.getItem(binding.txtCarrier.getText().toString());
                if (!loading && carrier != null && salesOrder != null) {
                    if (!carrier.getSpinnerItemName().equals(salesOrder.getCarrier())) {
                        salesOrder.setCarrier(carrier.getSpinnerItemName());
                        salesOrder.setCarrierService("");
                        carrierServiceAdapter.setCarrierId(carrier.getId());
                        binding.txtCarrierService.setText(carrierServiceAdapter.getCarrierServiceList().get(0).getName());
                    }
                }
            }
        });
        carrierAdapter = new GenericList2Adapter<>(requireContext());
        carrierAdapter.setList(carrierRepository.findAll());

        // Stores the picked service name only when it differs from the order's, and ignores text
        // that matches no service.
        binding.txtCarrierService.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                CarrierService carrierService = carrierServiceAdapter.getItem(binding.txtCarrierService.getText().toString());
                if (!loading && carrierService != null && salesOrder != null) {
                    if (!carrierService.getName().equals(salesOrder.getCarrierService())) {
                        salesOrder.setCarrierService(carrierService.getName());
                    }
                }
            }
        });

        // The adapter receives the full service map, and setCarrierId later narrows what it offers
        // to one carrier.
        carrierServiceAdapter = new CarrierServiceAdapter(getContext());
        CarrierServiceRepository carrierServiceRepository = new CarrierServiceRepository(getContext());
        carrierServiceAdapter.setCarrierServiceMap(carrierServiceRepository.getServiceMap());
        binding.txtCarrierService.setAdapter(carrierServiceAdapter);

        // The location group adapter and its listener exist only after this callback succeeds. The
        // field is then filled with the order's group.
        locationGroupRepository.findAll(new FbMaybeDisposableObserver<List<LocationGroup>>(getContext()) {

            @Override
            public void onSuccess(List<LocationGroup> locationGroups) {
                super.onSuccess(locationGroups);
                locationGroupAdapter = new LocationGroupAdapter(SalesOrderDetailsEditFragment.this.getContext());
                locationGroupAdapter.setLocationGroupList(locationGroups);
                binding.txtLocationGroup.setAdapter(locationGroupAdapter);
                binding.txtLocationGroup.addTextChangedListener(new TextChangedAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        LocationGroup locationGroup = locationGroupAdapter.getItem(binding.txtLocationGroup.getText().toString());
                        if (!loading && locationGroup != null && salesOrder != null) {
                            // Only when tracking QB classes and the group is new or different
                            // (ignoring case) does the listener record the group and fetch that
                            // group's default QB class to fill the QB class field. Otherwise the
                            // group reaches the order only through setDetailInfo.
                            if (trackingQbClasses && (Util.isEmpty(salesOrder.getLocationGroup()) || !salesOrder.getLocationGroup().equalsIgnoreCase(locationGroup.getName()))) {
                                salesOrder.setLocationGroup(locationGroup.getName());
                                qbClassRepository.findById(locationGroup.getDefaultQbClassId(), new FbMaybeDisposableObserver<QbClass>(SalesOrderDetailsEditFragment.this.getContext()) {
                                    @Override
                                    public void onSuccess(QbClass qbClass) {
                                        super.onSuccess(qbClass);
                                        binding.txtQbClass.setText(qbClass.getName());
                                    }
                                });
                            }
                        }
                    }
                });
                // Setting the order's own group fires the listener just added, but the comparison
                // with the order's current group stops it from reapplying the default class.
                binding.txtLocationGroup.setText(salesOrder.getLocationGroup());
            }
        });

        // tax rate
        binding.txtTaxRateName.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                TaxRate taxRate = taxRateAdapter.getItem(binding.txtTaxRateName.getText().toString());
                if (!loading && taxRate != null && salesOrder != null) {
                    if (!salesOrder.getTaxRateName().equals(taxRate.getName()) && !Util.isEmpty(taxRate.getName()) && !Util.isUs(getContext())) {
                        Util.showConfirmDialog(
                                getContext(),
                                R.string.alert_update_sales_tax_items,
                                android.R.string.yes,
                                R.string.cancel,
                                (dialog, which) -> {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        for(SalesOrderItem item : salesOrder.getItemList()) {
                                            item.setTaxRate(taxRate);
                                        }
                                    }
                                }
                        );
                    }
                    salesOrder.setTaxRate(taxRate);
                }
            }
        });
        taxRateAdapter = new TaxRateAdapter(getContext(), true);
        taxRateAdapter.setTaxRateList(taxRateRepository.findAllByOrderType(OrderTypeConst.SO));

        // qb class
        if (trackingQbClasses) {

            // Tapping the QB class field opens a picker seeded with the current text. The chosen
            // class is offered to the items, written into the field with its error cleared, and
            // then stored on the order.
            binding.txtQbClass.getQbClassEditText().setQbClassEditTextListener(v -> {
                binding.txtQbClass.getQbClassEditText().requestFocus();
                QbClassPickerDialog.display(binding.txtQbClass.getQbClassEditText().getString(), getFragmentManager(), qbClass -> {
                    if (!loading && qbClass != null && salesOrder != null && trackingQbClasses) {
                        // Called before setQbClassName so that updateSoItemQbClass still compares
                        // against the order's previous class.
                        updateSoItemQbClass(qbClass);
                        binding.txtQbClass.getQbClassEditText().getFbEditText().setText(qbClass.getName());
                        binding.txtQbClass.getQbClassEditText().getFbEditText().setError(null);
                        salesOrder.setQbClassName(qbClass.getName());
                    }
                });
            });

            // On losing focus, the field is checked through validateFieldsOption. If it is valid
            // and empty, a class named "None" with id 0 is put in, then the class is offered to
            // the items and stored on the order.
            binding.txtQbClass.getQbClassEditText().setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    systemRepository.validateFieldsOption(Collections.singletonList(new ValidationOption(binding.txtQbClass.getQbClassEditText(), true, false)),
                            new FbSingleDisposableObserver<Boolean>(getContext(), getParentFragmentManager()) {
                                @Override
                                public void onSuccess(Boolean isValid) {
                                    super.onSuccess(isValid);
                                    if (binding != null && isValid) {
                                        if (Util.isEmpty(binding.txtQbClass.getQbClassEditText().getFbEditText().getText().toString())) {
                                            QbClass qbClass = new QbClass();
                                            qbClass.setName("None");
                                            qbClass.setId(0);
                                            binding.txtQbClass.getQbClassEditText().setQbClass(qbClass);
                                        }
                                        // Same order as the picker path: the items are offered the
                                        // class before the order's class name changes.
                                        updateSoItemQbClass(binding.txtQbClass.getQbClass());
                                        salesOrder.setQbClassName(binding.txtQbClass.getQbClass().getName());
                                    }
                                }
                            });
                }
            });

            binding.txtQbClass.setVisibility(View.VISIBLE);
        } else {
            binding.txtQbClass.setVisibility(View.GONE);
        }

        loadData();

        loading = false;
    }

    /**
     * Asks only when the order already has a non-empty class that differs, ignoring case, from the
     * new one. With order "Retail", picking "Wholesale" prompts, while "retail" or an order with
     * no class does not. Items change only on Yes.
     */
    public void updateSoItemQbClass(QbClass qbClass) {
        // when the order already has a different QB class, offer to apply the new one to all items
        if (Util.isEmpty(salesOrder.getQbClassName()) || !salesOrder.getQbClassName().equalsIgnoreCase(qbClass.getName())) {
            if (!Util.isEmpty(salesOrder.getQbClassName())) {
                Util.showConfirmDialog(
                        getContext(),
                        R.string.update_qb_class,
                        android.R.string.yes,
                        android.R.string.no,
                        (dialog, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                for (SalesOrderItem item : salesOrder.getItemList()) {
                                    item.setQbClassName(qbClass.getName());
                                }
                            }
                        }
                );
            }
        }
    }

    /**
     * Swaps the reference only. The views show the new order once loadData runs, for example from
     * onViewStateRestored or setCustomerData.
     */
    public void refreshSalesOrderData(SalesOrder salesOrder) {
        this.salesOrder = salesOrder;
    }

    /**
     * Does nothing until both the order and the binding exist. The carrier is set before the
     * service so the service adapter is narrowed to that carrier's id before the service text goes
     * in.
     */
    private void loadData() {
        if(salesOrder != null && binding != null) {
            // With no currency code the currency rate field and its layout are hidden; otherwise
            // the rate is shown as plain Double text.
            if (Util.isEmpty(salesOrder.getCurrencyCode())) {
                binding.layoutCurrencyRate.setVisibility(View.GONE);
                binding.txtCurrencyRate.setVisibility(View.GONE);
            } else {
                binding.txtCurrencyRate.setText(Double.toString(salesOrder.getCurrencyRate()));
            }
            binding.txtOrderNum.setText(salesOrder.getNumber());
            binding.txtCustomerPo.setText(salesOrder.getCustomerPo());
            if (salesOrder.getDateScheduled() != null) {
                binding.txtDateScheduled.setDate(salesOrder.getDateScheduled());
            }
            binding.txtSalesRep.setText(salesOrder.getSalesman());
            carrierAdapter.setSelected(new Carrier(salesOrder.getCarrier()));
            binding.txtCarrier.setAdapter(carrierAdapter);
            binding.txtCarrier.setText(salesOrder.getCarrier());
            carrierServiceAdapter.setCarrierId(carrierAdapter.getItem(binding.txtCarrier.getText().toString()).getId());
            Carrier carrier = carrierAdapter.getItem(binding.txtCarrier.getText().toString());
            carrierServiceAdapter.setCarrierId(carrier.getId());
            binding.txtCarrierService.setText(salesOrder.getCarrierService());
            // The tax rate is looked up by name in the repository to mark it selected before the
            // adapter is attached and the text set.
            taxRateAdapter.setSelected(taxRateRepository.findByName(salesOrder.getTaxRateName()));
            binding.txtTaxRateName.setAdapter(taxRateAdapter);
            binding.txtTaxRateName.setText(salesOrder.getTaxRateName());
            binding.txtCurrencyRate.setText(Double.toString(salesOrder.getCurrencyRate()));
            // Visibility is recomputed on each call, so refreshing with an order that has a
            // currency code shows the layout again.
            if(Util.isEmpty(salesOrder.getCurrencyCode())) {
                binding.layoutCurrencyRate.setVisibility(View.GONE);
            } else {
                binding.layoutCurrencyRate.setVisibility(View.VISIBLE);
            }
            if (trackingQbClasses) {
                binding.txtQbClass.setText(salesOrder.getQbClassName());
                binding.txtQbClass.getQbClassEditText().removeLock();
            }
            binding.txtNotes.setText(salesOrder.getNote());

            // A fresh adapter is built on each call and filled when payment terms arrive. The
            // selection and text are applied only when the order has terms.
            paymentTermsAdapter = new GenericList2Adapter<>(requireContext());

            paymentTermsRepository.findAll(new FbSingleDisposableObserver<List<PaymentTerms>>(getContext()) {
                @Override
                public void onSuccess(List<PaymentTerms> paymentTerms) {
                    super.onSuccess(paymentTerms);
                    paymentTermsAdapter.setList(paymentTerms);
                    if (salesOrder.getPaymentTerms() != null) {
                        paymentTermsAdapter.setSelected(new PaymentTerms(salesOrder.getPaymentTerms()));
                    }

                    binding.txtPaymentTerms.setAdapter(paymentTermsAdapter);
                    if (salesOrder.getPaymentTerms() != null) {
                        binding.txtPaymentTerms.setText(salesOrder.getPaymentTerms());
                    }
                }
            });
        }
    }

    /**
     * Copies every field back into the order, but only while the view exists. An empty carrier
     * service is stored as null rather than "". The tax rate is resolved from the field text
     * through the adapter.
     */
    public void setDetailInfo() {
        if (salesOrder != null && getView() != null) {
            salesOrder.setNumber(binding.txtOrderNum.getString());
            salesOrder.setCustomerPo(binding.txtCustomerPo.getString());
            salesOrder.setDateScheduled(binding.txtDateScheduled.getDate());
            salesOrder.setSalesman(binding.txtSalesRep.getText().toString());
            salesOrder.setCarrier(binding.txtCarrier.getText().toString());
            String service = binding.txtCarrierService.getText().toString();
            if ("".equals(service)) {
                salesOrder.setCarrierService(null);
            } else {
                salesOrder.setCarrierService(service);
            }
            salesOrder.setPaymentTerms(binding.txtPaymentTerms.getText().toString());
            salesOrder.setLocationGroup(binding.txtLocationGroup.getText().toString());
            salesOrder.setTaxRate(taxRateAdapter.getItem(binding.txtTaxRateName.getText().toString()));
            if (trackingQbClasses) {
                // Saved only while tracking QB classes; otherwise the order keeps its existing
                // class name.
                salesOrder.setQbClassName(binding.txtQbClass.getQbClassEditText().getString());
            }
            salesOrder.setNote(binding.txtNotes.getString());
        }
    }

    /**
     * Applies customer defaults. Carrier and salesman change only when the customer supplies one,
     * while carrier service, payment terms and QB class are overwritten even when empty. A named
     * tax rate that is not found leaves the old rate, and no tax rate name sets an empty TaxRate.
     * No currency code means a null code and rate 1.0. Needs the order to be set.
     */
    public void setCustomerData(Customer customer) {
        if (customer.getDefaultCarrier() != null) {
            salesOrder.setCarrier(customer.getDefaultCarrier());
        }
        salesOrder.setCarrierService(customer.getCarrierService());
        salesOrder.setPaymentTerms(customer.getDefaultPaymentTerms());
        salesOrder.setQbClassName(customer.getQuickBooksClassName());
        if (!Util.isEmpty(customer.getDefaultSalespersonUsername())) {
            salesOrder.setSalesman(customer.getDefaultSalespersonUsername());
        }
        if (!Util.isEmpty(customer.getTaxRate())) {
            TaxRate taxRate = taxRateRepository.findByName(customer.getTaxRate());

            if (taxRate != null) {
                salesOrder.setTaxRate(taxRate);
            }
        } else {
            salesOrder.setTaxRate(new TaxRate(""));
        }
        if (Util.isEmpty(customer.getCurrencyCode())) {
            salesOrder.setCurrencyCode(null);
            salesOrder.setCurrencyRate(1.0);
        } else {
            salesOrder.setCurrencyCode(customer.getCurrencyCode());
            salesOrder.setCurrencyRate(customer.getCurrencyRate());
        }
        loadData();
    }

    /**
     * Updates the order always, and the field only while the view exists.
     */
    public void setOrderNumber(String orderNumber) {
        salesOrder.setNumber(orderNumber);
        if (binding != null) {
            binding.txtOrderNum.setText(orderNumber);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here so that late callbacks such as the QB class validation see null and skip
        // their view updates.
        binding = null;
    }

    @Override
    public void enableScanView(boolean enable) {
        binding.txtOrderNum.enableScan(enable);
        binding.txtCustomerPo.enableScan(enable);
        binding.txtQbClass.getQbClassEditText().enableScan(enable);
        binding.txtNotes.enableScan(enable);
        binding.txtDateScheduled.getTxtDate().enableScan(enable);
    }
}
