/*
 * Edits the vendor, contact and address part of a purchase order shared through the
 * activity-scoped view model. Its validation rules are added to the view model's pager list.
 * Choosing a vendor copies that vendor's tax rate, currency, terms, default phone, email and main
 * office address onto the order, then emits the order again. Each emitted order refills the
 * fields. setPurchaseOrderData copies the field contents back onto the order and needs an order to
 * have been emitted first.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.dortevia.mobile.databinding.FragmentPoVendorEditBinding;
import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.objects.general.AddressInformation;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.sales.OrderAddress;
import com.dortevia.mobile.ui.validation.PagerValidation;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel;
import com.dortevia.mobile.util.Util;

public class PurchaseOrderVendorEditFragment extends FbModuleFragment
        implements PurchaseOrderPagerListener {

    private FragmentPoVendorEditBinding binding;
    private PurchaseOrderViewModel poViewModel;

    private PurchaseOrder purchaseOrder;

    public static PurchaseOrderVendorEditFragment newInstance() {
        return new PurchaseOrderVendorEditFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPoVendorEditBinding.inflate(inflater, container, false);

        poViewModel =
                new ViewModelProvider(requireActivity()).get(PurchaseOrderViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Assign validation rules
        poViewModel.getPagerValidationList().add(new PagerValidation(binding.txtVendor, 0));
        // The rules are appended every time the view is created, all tagged with page 0, together
        // with the vendor rule added just above.
        poViewModel.getPagerValidationList().addAll(binding.pnlVendorAddress.getPagerValidationList(0));
        poViewModel.getPagerValidationList().addAll(binding.pnlShipToAddress.getPagerValidationList(0));

        binding.txtVendor.removeLockedIcon();
        binding.txtVendor.setFragmentManager(getParentFragmentManager());
        // Runs when the vendor field changes. Currency and payment terms are looked up by name in
        // the view model caches, so a name missing from a cache sets null. Every path ends in
        // emitPOEdit except the negative button of the note dialog, which neither adds the note
        // nor emits.
        binding.txtVendor.setChangeListener(() -> {
            purchaseOrder.setVendor(binding.txtVendor.getVendor());
            purchaseOrder.setTaxRate(binding.txtVendor.getVendor().getTax());
            purchaseOrder.setCurrency(poViewModel.getCurrencyCacheMap().get(binding.txtVendor.getVendor().getCurrencyName()));
            purchaseOrder.setShipTerms(binding.txtVendor.getVendor().getShipTerms());
            purchaseOrder.setPaymentTerms(poViewModel.getPaymentTermsCacheMap().get(binding.txtVendor.getVendor().getPaymentTerms()));
            // With a main office address, its default phone and email fill both the fields and the
            // order, or are cleared when absent. Without such an address the phone, email, vendor
            // address panel and remit-to address are all cleared.
            Address address = binding.txtVendor.getVendor().getDefaultMainOfficeAddress();
            if (address != null) {
                AddressInformation defPhone = address.getDefaultPhone();
                if (defPhone != null) {
                    binding.txtPhone.setText(defPhone.getData());
                    purchaseOrder.setPhone(defPhone.getData());
                } else {
                    binding.txtPhone.clear(false);
                    purchaseOrder.setPhone(null);
                }
                AddressInformation defEmail = address.getDefaultEmail();
                if (defEmail != null) {
                    binding.txtEmail.setText(defEmail.getData());
                    purchaseOrder.setEmail(defEmail.getData());
                } else {
                    binding.txtEmail.clear(false);
                    purchaseOrder.setEmail(null);
                }

                binding.pnlVendorAddress.setAddress(address);
                // The vendor's main office address becomes the order's remit-to address.
                purchaseOrder.setRemitToAddress(address.getOrderAddress());
            } else {
                binding.txtPhone.clear(false);
                binding.txtEmail.clear(false);
                binding.pnlVendorAddress.clear();
                purchaseOrder.setRemitToAddress(null);
                purchaseOrder.setPhone(null);
                purchaseOrder.setEmail(null);
            }

            // A vendor note is shown first. If the order already has a note, the vendor note is
            // only displayed; otherwise the user may copy it into the order's note.
            String note = binding.txtVendor.getVendor().getNote();
            if (!Util.isEmpty(note)) {
                if (!Util.isEmpty(purchaseOrder.getNote())) {
                    Util.showMessageDialog(getContext(), getString(R.string.po_vendor_info), note, false);
                    // The order is emitted right after the dialog opens, without waiting for it to
                    // close.
                    poViewModel.emitPOEdit();
                } else {
                    Util.showConfirmDialog(getContext(), getString(R.string.po_vendor_info), note,
                            R.string.lbl_common_add_note_continue, R.string.btn_dismiss, (dialogInterface, i) -> {
                                if (DialogInterface.BUTTON_POSITIVE == i) {
                                    purchaseOrder.setNote(note);
                                    poViewModel.emitPOEdit();
                                }
                            });
                }
            } else {
                poViewModel.emitPOEdit();
            }

        });

        // For a new order with id 0, only the ship-to address is shown and the vendor field
        // focused; the other fields are filled only for saved orders.
        poViewModel.getPoEdit().observe(getViewLifecycleOwner(), new FbObserver<PurchaseOrder>(getContext(), getParentFragmentManager(), false) {
            @Override
            public void onSuccess(PurchaseOrder purchaseOrder) {
                PurchaseOrderVendorEditFragment.this.purchaseOrder = purchaseOrder;
                OrderAddress shipToAddress = purchaseOrder.getShipToAddress();
                binding.pnlShipToAddress.setAddress(shipToAddress);

                if (purchaseOrder.getId() == 0) {
                    binding.txtVendor.requestFocus();
                    return;
                }

                // A partial order locks the vendor field instead of focusing it.
                if (PurchaseOrder.Status.PARTIAL.getName().equals(purchaseOrder.getStatus())) {
                    binding.txtVendor.setEnabled(false);
                } else {
                    binding.txtVendor.requestFocus();
                }

                binding.txtVendor.setVendor(purchaseOrder.getVendor());
                binding.txtPhone.setText(purchaseOrder.getPhone());
                binding.txtEmail.setText(purchaseOrder.getEmail());

                OrderAddress remitToAddress = purchaseOrder.getRemitToAddress();
                binding.pnlVendorAddress.setAddress(remitToAddress);
            }
        });
    }

    /**
     * Passes the scan mode to every input field and to both address panels.
     */
    @Override
    public void enableScanView(boolean scan) {
        binding.txtVendor.enableScan(scan);
        binding.txtEmail.enableScan(scan);
        binding.txtPhone.enableScan(scan);
        binding.pnlShipToAddress.enableScanView(scan);
        binding.pnlVendorAddress.enableScanView(scan);
    }


    /**
     * Copies the current field contents onto the order, so purchaseOrder must already have been
     * set by an emission. Tax rate, currency and terms are not copied here; they are set when the
     * vendor changes.
     */
    @Override
    public void setPurchaseOrderData() {
        purchaseOrder.setEmail(binding.txtEmail.getString());
        purchaseOrder.setVendor(binding.txtVendor.getVendor());
        purchaseOrder.setEmail(binding.txtEmail.getString());
        purchaseOrder.setPhone(binding.txtPhone.getString());
        purchaseOrder.setShipToAddress(binding.pnlShipToAddress.getOrderAddress());
        purchaseOrder.setRemitToAddress(binding.pnlVendorAddress.getOrderAddress());
    }

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView, while the view lifecycle owner is still available.
        poViewModel.getPoEdit().removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
    }
}
