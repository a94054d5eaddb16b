/*
 * Edits the customer part of a sales order: it reads the order from the fragment arguments, lets
 * the user pick an existing customer or request a new one, fills contact details and addresses
 * from the picked customer, and writes the on-screen values back into the order. onCreateView
 * creates the binding and the activity-scoped view model. onViewCreated loads the order, attaches
 * the customer and checkbox listeners, then calls loadData. setCustomerInfo copies the views into
 * the order on every pause and after a default customer validates. The order object, the binding
 * and the view model's pager validation list are the state shared across these steps.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.FragmentSoCustomerEditBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.customer.Customer;
import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.objects.general.AddressInformation;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.OrderAddress;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.ui.CustomerEditText;
import com.dortevia.mobile.ui.adapter.SalesOrderPageAdapter;
import com.dortevia.mobile.ui.validation.PagerValidation;
import com.dortevia.mobile.ui.validation.ValidationOption;
import com.dortevia.mobile.ui.viewmodel.SalesOrderViewModel;
import com.dortevia.mobile.util.Util;

import java.util.Collections;
import java.util.function.Consumer;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SalesOrderCustomerEditFragment extends Hilt_SalesOrderCustomerEditFragment {
    /**
     * Key under which newInstance serializes the order into the arguments and onViewCreated reads
     * it back.
     */
    private static String KEY_SALES_ORDER = "key_sales_order";
    /**
     * Order being edited; listeners and setCustomerInfo change this object in place rather than
     * building a new one.
     */
    private SalesOrder salesOrder;
    /**
     * Held on the instance instead of in the arguments Bundle, so it is present only when
     * newInstance or the setter supplied it.
     */
    private SalesOrderPageAdapter salesOrderPageAdapter;
    /**
     * Valid from onCreateView until onDestroy, which sets it to null.
     */
    private FragmentSoCustomerEditBinding binding;
    /**
     * Obtained from the host activity's ViewModelProvider, so its pager validation list is shared
     * with other fragments that use the same provider.
     */
    private SalesOrderViewModel soViewModel;

    @Inject
    SystemRepository systemRepository;

    public SalesOrderCustomerEditFragment() {
    }

    /**
     * The order goes through the arguments Bundle and must be Serializable; the adapter is set
     * directly on the new instance.
     */
    public static SalesOrderCustomerEditFragment newInstance(SalesOrder salesOrder, SalesOrderPageAdapter salesOrderPageAdapter) {
        SalesOrderCustomerEditFragment fragment = new SalesOrderCustomerEditFragment();
        fragment.setSalesOrderPageAdapter(salesOrderPageAdapter);
        Bundle args = new Bundle();
        args.putSerializable(KEY_SALES_ORDER, salesOrder);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSalesOrderPageAdapter(SalesOrderPageAdapter salesOrderPageAdapter) {
        this.salesOrderPageAdapter = salesOrderPageAdapter;
    }

    public SalesOrderPageAdapter getSalesOrderPageAdapter() {
        return salesOrderPageAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize View Binding
        binding = FragmentSoCustomerEditBinding.inflate(inflater, container, false);

        // Set Up ViewModel
        soViewModel = new ViewModelProvider(requireActivity()).get(SalesOrderViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current field values into the order each time the page pauses, so the latest
        // edits are stored in it.
        setCustomerInfo();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // salesOrder is replaced only when the arguments carry the key.
        if (getArguments() != null && getArguments().containsKey(KEY_SALES_ORDER)) {
            salesOrder = (SalesOrder) getArguments().getSerializable(KEY_SALES_ORDER);
        }

        // Customer
        CustomerEditText txtCustomer = binding.txtCustomer;
        txtCustomer.requestFocus();

        // Special configuration for the customer field
        txtCustomer.setFragmentManager(getParentFragmentManager());
        txtCustomer.setAllowCustomerCreation(true);
        // On a create request the typed text becomes both customer name and contact, the order is
        // flagged as a new customer, and a green add icon is shown as the field's error indicator.
        txtCustomer.setCreateCustomerListener(() -> {
            Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_add_24dp);
            // mutate() keeps the colour filter from reaching other drawables that share this
            // resource's constant state.
            drawable.mutate().setColorFilter(getResources().getColor(R.color.green_color), PorterDuff.Mode.SRC_IN);
            // setError with a drawable needs the bounds set, or the icon is not drawn.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            txtCustomer.getFbEditText().setError("Create customer " + txtCustomer.getFbEditText().getText(), drawable);
            txtCustomer.setCreateCustomer(true);
            salesOrder.setCustomerName(txtCustomer.getString());
            salesOrder.setCustomerContact(txtCustomer.getString());
            salesOrder.setNewCustomer(true);
        });

        // Update the Sales Order after the customer has been selected.
        txtCustomer.onCustomerChanged((previousCustomer, customer) -> {
            // If they've selected the current customer, then leave it alone.
            if (customer.getFullName().equals(salesOrder.getCustomerName())) {
                // Picking the customer whose full name already matches the order returns early, so
                // edited phone, email and addresses are not overwritten.
                return;
            }

            // A credit limit or restricted status needs confirmation before fields are
            // overwritten; declining restores the previous customer by name, or clears the field
            // when there was none.
            if (customer.hasCreditLimit() || customer.isRestricted()) {
                showCustomerAlert(customer, proceed -> {
                    if (proceed) {
                        populateCustomerFields(customer);
                    } else {
                        // User chose not to proceed - clear or revert to previous customer
                        if (previousCustomer == null) {
                            txtCustomer.clear(true, false);
                        } else {
                            txtCustomer.setCustomer(previousCustomer.getName());
                        }
                    }
                });
            } else {
                populateCustomerFields(customer);
            }
        });

        // Add customer and billing address pager validations
        soViewModel.getPagerValidationList().add(new PagerValidation(binding.txtCustomer, 0));
        soViewModel.getPagerValidationList().addAll(binding.pnlBillToAddress.getPagerValidationList(0));

        // Ship To - only if the Use Billing checkbox is unchecked, they should have to enter the ship to address information.
        LinearLayoutCompat groupShipTo = view.findViewById(R.id.groupShipTo);

        // Ship-to validations stay in the shared list only while the ship-to group is visible, so
        // a hidden panel cannot block validation; the listener runs only when the checked state
        // actually changes.
        binding.chkUseBillingAddress.setOnCheckedChangeListener((buttonView, useBillingAddress) -> {
            if (useBillingAddress) {
                groupShipTo.setVisibility(View.GONE);
                // Remove pager validations
                soViewModel.getPagerValidationList().removeAll(binding.pnlShipToAddress.getPagerValidationList(0));
            } else {
                groupShipTo.setVisibility(View.VISIBLE);
                // Add pager validations
                soViewModel.getPagerValidationList().addAll(binding.pnlShipToAddress.getPagerValidationList(0));
            }
        });

    // Runs after the checkbox listener is attached, so setChecked inside loadData also updates
    // ship-to visibility and validations.
    loadData();
    }

    /**
     * Copies the customer's names and default addresses into the order and views, then handles the
     * customer note; refreshSalesOrderData and the adapter update run only after that note
     * handling.
     */
    private void populateCustomerFields(Customer customer) {
        salesOrder.setCustomerName(customer.getFullName());
        salesOrder.setCustomerContact(customer.getName());
        salesOrder.setNewCustomer(false);

        // Extract address information
        Address shipToAddress = customer.getDefaultShipToAddress();
        Address billToAddress = customer.getDefaultBillToAddress();

        // Set addresses
        setAddress(shipToAddress, billToAddress);

        // Set email
        AddressInformation email = shipToAddress.getDefaultEmail() != null
                ? shipToAddress.getDefaultEmail()
                : billToAddress.getDefaultEmail();
        if (email != null) {
            binding.txtEmail.setText(email.getData());
        } else {
            binding.txtEmail.clear(false);
        }

        // Set phone number
        AddressInformation phone = shipToAddress.getDefaultPhone() != null
                ? shipToAddress.getDefaultPhone()
                : billToAddress.getDefaultPhone();
        if (phone != null) {
            binding.txtPhone.setText(phone.getData());
        } else {
            binding.txtPhone.clear(false);
        }

        // Handle notes from customer
        String note = customer.getNote();
        // Three cases. The customer has a note and the order already has one: the note is only
        // shown and the order's note is kept. The order has none: the user is asked to add it. The
        // customer has no note: the adapter is updated at once.
        if (!Util.isEmpty(note)) {
            if (!Util.isEmpty(salesOrder.getNote())) {
                // Inform about existing note instead of overwriting
                Util.showMessageDialog(getContext(), getString(R.string.so_customer_info), note, false);
                // refreshSalesOrderData only reassigns the field, and here it receives the same
                // object.
                refreshSalesOrderData(salesOrder);
                salesOrderPageAdapter.setCustomerData(customer);
            } else {
                // Ask if user wants to add the customer note
                Util.showConfirmDialog(
                        getContext(),
                        getString(R.string.so_customer_info),
                        note,
                        R.string.lbl_common_add_note_continue,
                        R.string.btn_dismiss,
                        (d, btn) -> {
                            // Dismissing leaves the order note empty and skips both the refresh
                            // and setCustomerData.
                            if (DialogInterface.BUTTON_POSITIVE == btn) {
                                salesOrder.setNote(note);
                                refreshSalesOrderData(salesOrder);
                                salesOrderPageAdapter.setCustomerData(customer);
                            }
                        });
            }
        } else {
            refreshSalesOrderData(salesOrder);
            salesOrderPageAdapter.setCustomerData(customer);
        }
    }

    /**
     * Maps the pressed button to the callback: positive gives true, negative gives false, and any
     * other button gives null.
     */
    private void showCustomerAlert(Customer customer, Consumer<Boolean> callback) {
        String message = buildCustomerAlertMessage(customer);

        Util.showConfirmDialog(
                getContext(),
                "Customer Alert",
                message,
                R.string.yes,
                R.string.no,
                (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Proceed with the selected customer
                        callback.accept(true);
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        // Cancel - don't proceed with this customer
                        callback.accept(false);
                    } else {
                        // Any other button
                        callback.accept(null);
                    }
                }
        );
    }

    /**
     * Shows both the credit limit and the status even when only one of them triggered the alert.
     */
    private String buildCustomerAlertMessage(Customer customer) {
        StringBuilder message = new StringBuilder();

        message.append("The customer has either a credit limit or a status that you should be aware of.\n\n");

        message.append("Credit Limit = ").append(customer.getCreditLimit().toFullString()).append("\n");
        message.append("Customer Status = ").append(customer.getStatus()).append("\n\n");

        message.append("Do you want to proceed anyway?");

        return message.toString();
    }

    private void setAddress(Address shipTo, Address billTo) {
        binding.pnlShipToAddress.setAddress(shipTo);
        binding.pnlBillToAddress.setAddress(billTo);
        // Ticks "use billing address" when the two default addresses are equal, which hides the
        // ship-to group through the checkbox listener.
        binding.chkUseBillingAddress.setChecked(shipTo.equals(billTo));
    }

    public void refreshSalesOrderData(SalesOrder salesOrder) {
        this.salesOrder = salesOrder;
    }

    /**
     * Prefills the default customer from settings only when the order has no customer name;
     * otherwise it shows the values the order already holds.
     */
    private void loadData() {
        CustomerEditText txtCustomer = binding.txtCustomer;
        
        if (Util.isEmpty(salesOrder.getCustomerName()) && !Util.isEmpty(FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_SALES_ORDER_CUSTOMER))) {
            txtCustomer.setTag("validated");
            txtCustomer.setText(FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_SALES_ORDER_CUSTOMER));

            // Validates the prefilled customer through the repository; the field is copied into
            // the order only on success.
            systemRepository.validateFieldsOption(Collections.singletonList(new ValidationOption(binding.txtCustomer, true, false)), new FbSingleDisposableObserver<Boolean>(getContext(), getParentFragmentManager()) {
                @Override
                public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Boolean aBoolean) {
                    super.onSuccess(aBoolean);
                    setCustomerInfo();
                }
            });
        } else {
            txtCustomer.setCustomer(salesOrder.getCustomerName());
            binding.txtPhone.setText(salesOrder.getPhone());
            binding.txtEmail.setText(salesOrder.getEmail());
            OrderAddress billingAddress = salesOrder.getBillToAddress();
            binding.pnlBillToAddress.setAddress(billingAddress);
            OrderAddress shippingAddress = salesOrder.getShipToAddress();
            binding.pnlShipToAddress.setAddress(shippingAddress);
            // Example: two empty addresses are equal but leave the box unticked, so the ship-to
            // panel stays editable.
            binding.chkUseBillingAddress.setChecked(billingAddress.equals(shippingAddress) && !billingAddress.isEmpty());
        }
    }

    /**
     * Does nothing before an order is loaded or once the view is gone, since the fields cannot be
     * read then.
     */
    public void setCustomerInfo() {
        if (salesOrder != null && getView() != null) {
            Customer customer = binding.txtCustomer.getCustomer();
            // If no Customer is resolved, the name and contact set earlier, for example by the
            // create listener, are kept.
            if (customer != null) {
                salesOrder.setCustomerName(customer.getFullName());
                salesOrder.setCustomerContact(customer.getName());
            }
            salesOrder.setPhone(binding.txtPhone.getString());
            salesOrder.setEmail(binding.txtEmail.getString());

            OrderAddress billToAddress = binding.pnlBillToAddress.getOrderAddress();
            salesOrder.setBillToAddress(billToAddress);
            if (binding.chkUseBillingAddress.isChecked()) {
                // When ticked, the same OrderAddress object is stored as both bill-to and ship-to.
                salesOrder.setShipToAddress(billToAddress);
            } else {
                salesOrder.setShipToAddress(binding.pnlShipToAddress.getOrderAddress());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off customer creation on the field before the binding reference is dropped.
        if (binding != null)
            binding.txtCustomer.setAllowCustomerCreation(false);
        binding = null;
    }

    @Override
    public void enableScanView(boolean enable) {
        // Applies the scan setting to every input, including both address panels.
        binding.txtCustomer.enableScan(enable);
        binding.txtEmail.enableScan(enable);
        binding.txtPhone.enableScan(enable);
        binding.pnlShipToAddress.enableScanView(enable);
        binding.pnlBillToAddress.enableScanView(enable);
    }
}
