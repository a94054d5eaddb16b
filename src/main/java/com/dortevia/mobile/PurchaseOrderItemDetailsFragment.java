/*
 * Edits one purchase order line: a looked-up part or a free-text miscellaneous part, its
 * description, quantity, unit of measure, unit and total cost, QB class, tax rate and note. The
 * line comes from an activity-scoped PoItemViewModel observed in onViewCreated. A new line (line
 * number 0) starts from defaults, and an existing one first fills the form. Both then attach the
 * part and focus listeners that keep unit and total cost in step and that fetch vendor best prices
 * through PartRepository. getPagerValidationList returns the fields to check, and
 * setPoItemDetailsInfo writes the form back into that same item, so both rely on the observer
 * having set poItem.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.databinding.FragmentPurchaseOrderItemDetailsBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.part.BestPrice;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.purchase.Currency;
import com.dortevia.mobile.objects.purchase.PoItemTypeConst;
import com.dortevia.mobile.objects.purchase.PurchaseOrderItem;
import com.dortevia.mobile.objects.purchase.Vendor;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.PartEditText;
import com.dortevia.mobile.ui.QbClassPickerDialog;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.adapter.TaxRateAdapter;
import com.dortevia.mobile.ui.components.QbClassLookupComponent;
import com.dortevia.mobile.ui.validation.PagerValidation;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PoItemViewModel;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.UomUtil;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt fragment; the repositories and the connection below are injected fields and are available
 * before onViewCreated uses them.
 */
@AndroidEntryPoint
public class PurchaseOrderItemDetailsFragment extends Hilt_PurchaseOrderItemDetailsFragment {
    /**
     * Set in onCreateView and cleared in onDestroy; asynchronous callbacks check it for null
     * before touching views.
     */
    private FragmentPurchaseOrderItemDetailsBinding binding;

    @Inject
    TaxRateRepository taxRateRepository;

    @Inject
    FishbowlConnection fishbowlConnection;

    @Inject
    PartRepository partRepository;

    @Inject
    UomRepository uomRepository;

    /**
     * Obtained from the activity, so it holds the same purchase order and line that the rest of
     * the activity works on.
     */
    private PoItemViewModel poItemViewModel;

    /**
     * Read once from settings in onViewCreated; it decides whether the QB class field is shown,
     * validated and written back.
     */
    private boolean trackingQbClasses;

    /**
     * Assigned only by the view model observer; the cost recalculations, initUom and
     * setPoItemDetailsInfo read its type or UOM, so they must not run before the first delivery.
     */
    private PurchaseOrderItem poItem;

    /**
     * Created only outside the US, and setPoItemDetailsInfo reads it only under that same
     * condition.
     */
    private TaxRateAdapter taxRateAdapter;

    /**
     * Takes no arguments because the line being edited comes from the shared view model.
     */
    public static PurchaseOrderItemDetailsFragment createInstance() {
        return new PurchaseOrderItemDetailsFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the view model is scoped to the activity
        // through requireActivity.
        binding = FragmentPurchaseOrderItemDetailsBinding.inflate(inflater, container, false);
        poItemViewModel = new ViewModelProvider(requireActivity()).get(PoItemViewModel.class);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        trackingQbClasses = FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS);

        SwitchCompat chkMisc = binding.chkMiscellaneous;
        final PartEditText txtPart = binding.txtPartNum;

        binding.txtPartNum.getFbEditText().setLabel(getResources().getString(R.string.part_number));
        txtPart.setHint(binding.txtPartNum.getFbEditText().getLabel());
        // Switching to miscellaneous moves the typed part text into the free-text field, clears
        // the part, and loads every active UOM because a free-text part has no conversions of its
        // own. Switching back copies the text into the part field and revalidates it so a lookup
        // can resolve it. The UOM selection is cleared in both directions.
        chkMisc.setOnCheckedChangeListener((view1, enabled) -> {
            FbEditText txtMiscPartNum = binding.txtMiscPartNum;

            binding.uomComponent.clear();
            if (enabled) {
                binding.txtPartNum.setVisibility(View.GONE);
                binding.layoutTxtMiscPartNum.setVisibility(View.VISIBLE);

                // The text is copied before the part field is cleared on the next step; swapping
                // these steps would lose the typed text.
                txtMiscPartNum.setText(txtPart.getFbEditText().getEditableText());

                txtPart.clear(false, false);
                txtMiscPartNum.requestFocus();

                uomRepository.findAllActive(new FbMaybeDisposableObserver<List<Uom>>(getContext()) {
                    @Override
                    public void onSuccess(List<Uom> uomList) {
                        super.onSuccess(uomList);

                        binding.uomComponent.setUomList(uomList, false);
                    }
                });

            } else {
                binding.txtPartNum.setVisibility(View.VISIBLE);
                binding.layoutTxtMiscPartNum.setVisibility(View.GONE);
                txtPart.setText(txtMiscPartNum.getEditableText().toString());
                txtPart.validatePart();
            }
        });
        txtPart.setFragmentManager(getParentFragmentManager());

        // Defaults for a new line; for an existing line the observer overwrites them.
        binding.txtQuantity.setQuantity(Quantity.ONE);
        binding.txtUnitCost.setMoney(new Money(0L));
        binding.txtTotalCost.setMoney(new Money(0L));

        QbClassLookupComponent txtQbClass = binding.txtQbClass;

        if (trackingQbClasses) {
            txtQbClass.setVisibility(View.VISIBLE);
        } else {
            txtQbClass.setVisibility(View.GONE);
        }

        // The tax rate field is shown only outside the US. It is preset to the purchase order's
        // tax rate name, or to "None" when the order has no named rate.
        if (Util.isUs(getContext())) {
            binding.layoutTxtTaxRate.setVisibility(View.GONE);
        } else {
            binding.layoutTxtTaxRate.setVisibility(View.VISIBLE);

            taxRateAdapter = new TaxRateAdapter(getContext());
            taxRateAdapter.setTaxRateList(taxRateRepository.findAllByOrderType(OrderTypeConst.PO));

            binding.txtTaxRate.setAdapter(taxRateAdapter);

            if (poItemViewModel.getPo().getTaxRate() != null && !Util.isEmpty(poItemViewModel.getPo().getTaxRate().getName())) {
                binding.txtTaxRate.setText(poItemViewModel.getPo().getTaxRate().getName());
            } else {
                binding.txtTaxRate.setText("None");
            }
        }

        // Tapping the QB class field opens a picker seeded with the current text, and the chosen
        // class is passed to setQbClass.
        txtQbClass.getQbClassEditText().setQbClassEditTextListener(view1 -> {
            txtQbClass.getQbClassEditText().requestFocus();

            QbClassPickerDialog.display(txtQbClass.getQbClassEditText().getString(), getParentFragmentManager(), txtQbClass::setQbClass);
        });

        poItemViewModel.getPoItem().observe(getViewLifecycleOwner(), new FbObserver<PurchaseOrderItem>(getContext(), getParentFragmentManager(), true) {
            @Override
            public void onSuccess(PurchaseOrderItem object) {
                poItem = object;

                // Outsourced lines hide the miscellaneous switch and lock both cost fields at
                // zero; with both disabled, the recalculation methods and updateCost return early.
                if (poItem.getType().equals(PoItemTypeConst.OUT_SOURCED)) {
                    chkMisc.setVisibility(View.GONE);
                    binding.txtUnitCost.setMoney(Money.ZERO);
                    binding.txtUnitCost.setEnabled(false);
                    binding.txtTotalCost.setMoney(Money.ZERO);
                    binding.txtTotalCost.setEnabled(false);
                }

                // Lines that are partly or fully received, or closed short, lock every editing
                // field. The note stays editable only with the right to always change notes.
                if (PurchaseOrderItem.Status.CLOSED_SHORT.equals(poItem.getStatus())
                        || PurchaseOrderItem.Status.FULFILLED.equals(poItem.getStatus())
                        || PurchaseOrderItem.Status.PARTIAL.equals(poItem.getStatus())) {
                    txtPart.setEnabled(false);
                    binding.txtDescription.setEnabled(false);
                    binding.txtQuantity.setEnabled(false);
                    binding.uomComponent.setEnabled(false);
                    binding.txtUnitCost.setEnabled(false);
                    binding.txtTotalCost.setEnabled(false);
                    binding.txtQbClass.setEnabled(false);
                    binding.layoutTxtTaxRate.setEnabled(false);

                    binding.txtNote.setEnabled(fishbowlConnection.hasAccess(AccessRight.PO_ALWAYS_CHANGE_NOTES));
                }

                // Line number 0 marks a line not yet numbered; setPoItemDetailsInfo assigns the
                // number later. For an existing line, the fields are filled before setupListeners
                // runs, so the filling done here does not pass through those listeners.
                if (poItem.getLineNumber() == 0) {
                    setupListeners();

                    binding.txtPartNum.requestFocus();
                } else {
                    // Part-based lines show their part number locked. Miscellaneous lines turn the
                    // switch on, which fires the toggle listener; the line after it then replaces
                    // whatever text that listener copied with the saved part number.
                    switch (poItem.getType()) {
                        case PURCHASE:
                        case CREDIT_RETURN:
                            binding.txtDescription.requestFocus();
                            //noinspection ConstantConditions
                            txtPart.setText(poItem.getPart().getNum());
                            txtPart.setEnabled(false);
                            txtPart.setFocusable(false);
                            binding.txtDescription.selectAll();
                            break;
                        case MISC_CREDIT:
                        case MISC_PURCHASE:
                            chkMisc.setChecked(true);
                            binding.txtMiscPartNum.setText(poItem.getPart().getNum());
                            break;
                    }

                    // The switch is locked so an existing line cannot move between a looked-up
                    // part and a free-text part.
                    chkMisc.setEnabled(false);
                    if (chkMisc.isChecked()) {
                        binding.txtMiscPartNum.requestFocus();
                    }

                    PartEditText txtPartNum = binding.txtPartNum;
                    binding.txtNote.setText(poItem.getNote());

                    txtPartNum.setPart(poItem.getPart());
                    //noinspection ConstantConditions
                    initUom(poItem.getPart(), poItem.getUom().getCode(), false);

                    if (!chkMisc.isChecked()) {
                        binding.txtPartNum.validatePart();
                    }
                    binding.txtDescription.setText(poItem.getPart().getDescription());
                    binding.txtQuantity.setQuantity(poItem.getQuantity());
                    binding.txtUnitCost.setMoney(poItem.getUnitCost());

                    // When the order's totals include tax, the stored total contains the tax, so
                    // the tax is taken off for display; setPoItemDetailsInfo adds it back. A
                    // stored 110 with 10 tax shows 100.
                    if (poItemViewModel.getPo().isTotalIncludesTax()) {
                        binding.txtTotalCost.setMoney(poItem.getTotalCost().subtract(poItem.getTotalTax()));
                    } else {
                        binding.txtTotalCost.setMoney(poItem.getTotalCost());
                    }

                    if (trackingQbClasses && poItem.getQbClass() != null) {
                        txtQbClass.getQbClassEditText().setQbClass(poItem.getQbClass());
                    }

                    if (!Util.isUs(getContext())) {
                        // The line's own tax rate replaces the order default set earlier.
                        binding.txtTaxRate.setText(poItem.getTaxRate().getName());
                    }

                    setupListeners();
                }
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Miscellaneous lines skip the part, description and QB class checks. A focused field has not
     * lost focus yet, so its listener has not run; this method therefore commits that field's
     * value before the cost fields are added. Focused quantity recomputes the total with the
     * current UOM, focused unit cost recomputes the total, and focused total cost recomputes the
     * unit cost.
     */
    public List<PagerValidation> getPagerValidationList() {
        List<PagerValidation> list = new ArrayList<>();

        if (!binding.chkMiscellaneous.isChecked()) {
            list.add(new PagerValidation(binding.txtPartNum.getFbEditText(), 0));
            list.add(new PagerValidation(binding.txtDescription, 0));

            if (trackingQbClasses) {
                list.add(new PagerValidation(binding.txtQbClass.getQbClassEditText(), 0));
            }
        }

        QuantityEditText txtQuantity = binding.txtQuantity;
        MoneyEditText txtUnitCost = binding.txtUnitCost;
        MoneyEditText txtTotalCost = binding.txtTotalCost;

        if (txtQuantity.hasFocus()) {
            Uom uom = binding.uomComponent.getSelectedUom();
            txtQuantity.setUom(uom);

            recalculateTotalPrice();
        }

        list.add(new PagerValidation(txtQuantity, 0));

        if (txtUnitCost.hasFocus()) {
            recalculateTotalPrice();
        } else if (txtTotalCost.hasFocus()) {
            recalculateUnitPrice();
        }

        list.add(new PagerValidation(txtUnitCost, 0));
        list.add(new PagerValidation(txtTotalCost, 0));

        return list;
    }

    /**
     * Wires the part change, quantity, unit cost and total cost listeners; it runs once per
     * observer delivery, after poItem is set.
     */
    private void setupListeners() {
        PartEditText txtPart = binding.txtPartNum;

        txtPart.setChangeListener(new PartEditText.OnPartChangeListener() {
            @Override
            public void onUpdated() {
            }

            @Override
            public void onChange() {
                // Returns early after onDestroy has cleared the binding.
                if (binding == null) return;

                Part part = txtPart.getPart();

                if (part != null) {
                    // The part's alert note is shown as an information dialog whenever it is
                    // present.
                    if (!Util.isEmpty(part.getAlertNote())) {
                        Util.showMessageDialog(getContext(), getString(R.string.po_item_part_info), part.getAlertNote(), false);
                    }

                    // updateCost is true, so after the part's UOM list loads, a price is fetched
                    // for the new part.
                    initUom(part, part.getUom().getCode(), true);

                    binding.txtDescription.setText(part.getDescription());
                    binding.txtDescription.setError(null);

                    // The order's QB class is used as a default only when none has been chosen
                    // yet.
                    if (trackingQbClasses) {
                        if (poItemViewModel.getPo().getQbClass() != null && binding.txtQbClass.getQbClass() == null) {
                            binding.txtQbClass.setQbClass(poItemViewModel.getPo().getQbClass());
                        }
                    }
                } else {
                    binding.uomComponent.clear();
                }
            }
        });

        QuantityEditText txtQuantity = binding.txtQuantity;
        txtQuantity.setOnFocusChangeListener((view, hasFocus) -> {
            Quantity qtyOriginal = txtQuantity.getQtyOriginal();
            Quantity quantity = txtQuantity.getQuantity();

            // Acts only when focus leaves with a non-null quantity that differs from the original
            // or when there was no original. Changing 5 to 8 asks about a vendor price and
            // recomputes the total; leaving 5 as 5 does nothing.
            if (!hasFocus && ((qtyOriginal == null && quantity != null) || (quantity != null && !qtyOriginal.equals(quantity)))) { // field lost focus
                txtQuantity.setQuantity(quantity);
                Uom uom = binding.uomComponent.getSelectedUom();
                txtQuantity.setUom(uom);

                promptCostChange();
                recalculateTotalPrice();
            }
        });

        // The unit cost drives the total when edited, and the total drives the unit cost (next
        // listener), so whichever field was edited last wins.
        binding.txtUnitCost.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) { // field lost focus
                recalculateTotalPrice();
            }
        });

        binding.txtTotalCost.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) { // field lost focus
                recalculateUnitPrice();
            }
        });
    }

    /**
     * Looks up the UOM for the code, then its conversions. onSuccess receives a conversion list,
     * while onComplete handles the case without one and offers just the base UOM. The change
     * listener is removed while the list is refilled so that filling it does not prompt about
     * cost, then attached again. With updateCost set, the price is fetched last so it uses the
     * final UOM selection.
     */
    private void initUom(@NonNull Part part, @NonNull String uomCode, boolean updateCost) {
        uomRepository.findByCode(uomCode, new FbMaybeDisposableObserver<Uom>(getContext()) {
            @Override
            public void onSuccess(Uom uom) {
                super.onSuccess(uom);

                uomRepository.findAllConversions(uom.getId(), new FbMaybeDisposableObserver<List<Uom>>(getContext()) {
                    @Override
                    public void onSuccess(List<Uom> uomList) {
                        super.onSuccess(uomList);

                        // The base UOM is placed first, ahead of its conversions.
                        uomList.add(0, uom);

                        binding.uomComponent.setOnChangeListener(null);
                        binding.uomComponent.clear();
                        binding.uomComponent.setUomList(uomList, false);
                        // A UOM already saved on the line takes priority over the given code, so
                        // reopening a line keeps its chosen unit.
                        binding.uomComponent.setUomCode(poItem.getUom() != null ? poItem.getUom().getCode() : uomCode);
                        binding.txtQuantity.setUom(binding.uomComponent.getSelectedUom());

                        binding.uomComponent.setOnChangeListener(uom1 -> {
                            if (binding == null) return;

                            promptCostChange();

                            binding.txtQuantity.setUom(uom1);
                        });

                        if (updateCost) {
                            updateCost(poItemViewModel.getPo().getVendor(), part, binding.txtQuantity.getQuantity());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // With no conversions, the base UOM is the only choice.
                        binding.uomComponent.setUomList(Collections.singletonList(uom), false);
                        binding.txtQuantity.setUom(binding.uomComponent.getSelectedUom());

                        binding.uomComponent.setOnChangeListener(uom -> {
                            promptCostChange();

                            binding.txtQuantity.setUom(uom);
                        });


                        if (updateCost) {
                            updateCost(poItemViewModel.getPo().getVendor(), part, binding.txtQuantity.getQuantity());
                        }
                    }
                });
            }
        });
    }

    /**
     * Skipped for miscellaneous lines and orders without a vendor. The unit cost is captured
     * before the asynchronous lookup, so the best price is compared with the value at request
     * time. A different price prompts the user, and a yes applies it through setUnitCost, which
     * also recomputes the total.
     */
    private void promptCostChange() {
        Vendor vendor = poItemViewModel.getPo().getVendor();
        if (binding.chkMiscellaneous.isChecked() || vendor == null) return;

        Money unitCost = binding.txtUnitCost.getMoney();

        partRepository.getBestPrice(vendor, binding.uomComponent.getSelectedUom(), binding.txtQuantity.getQuantity(), binding.txtPartNum.getPart(), new FbMaybeDisposableObserver<BestPrice>(getContext()) {
            @Override
            public void onSuccess(BestPrice bestPrice) {
                super.onSuccess(bestPrice);

                if (bestPrice.getUnitCost().equals(unitCost)) return;

                Util.showConfirmDialog(getContext(), R.string.update_cost, android.R.string.yes, android.R.string.no, (dialog, which) -> {
                    // The binding check covers a dialog answered after the view is gone.
                    if (which == DialogInterface.BUTTON_POSITIVE && binding != null) {
                        setUnitCost(bestPrice.getUnitCost());
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (binding != null) {
                    binding.txtUnitCost.setError(e.getMessage());
                }
            }
        });
    }

    /**
     * Does nothing when both cost fields are disabled. A missing or zero quantity is treated as
     * one, so division is always defined. The sign is forced negative for credit returns and
     * positive otherwise: a total of 25 with quantity 4 gives 6.25 each, or -25 and -6.25 for a
     * credit return. The total is shown rounded while the unit cost uses the unrounded total.
     */
    @SuppressWarnings("ConstantConditions")
    private void recalculateUnitPrice() {
        if (!binding.txtUnitCost.isEnabled() && !binding.txtTotalCost.isEnabled()) return;

        Quantity quantity = binding.txtQuantity.getQuantity();

        if (quantity == null || quantity.equals(Quantity.ZERO)) quantity = Quantity.ONE;

        Money totalCost = binding.txtTotalCost.getMoney();
        if (totalCost == null) {
            totalCost = Money.ZERO;
        }

        Money newTotalCost = (poItem.getType() == PoItemTypeConst.CREDIT_RETURN) ? totalCost.abs().negate() : totalCost.abs();

        binding.txtTotalCost.setMoney(newTotalCost.round());
        binding.txtUnitCost.setMoney(newTotalCost.divide(quantity));
    }


    /**
     * A missing quantity counts as one. The unit cost's sign is normalized as in
     * recalculateUnitPrice, then multiplied out: 2.50 at quantity 3 gives 7.50, or -2.50 and -7.50
     * for a credit return.
     */
    @SuppressWarnings("ConstantConditions")
    private void recalculateTotalPrice() {
        if (!binding.txtUnitCost.isEnabled() && !binding.txtTotalCost.isEnabled()) return;

        Quantity quantity = binding.txtQuantity.getQuantity();

        if (quantity == null) {
            quantity = Quantity.ONE;
        }

        Money unitPrice = binding.txtUnitCost.getMoney();
        if (unitPrice == null) {
            unitPrice = Money.ZERO;
        }

        Money newUnitCost = (poItem.getType() == PoItemTypeConst.CREDIT_RETURN) ? unitPrice.abs().negate() : unitPrice.abs();

        binding.txtUnitCost.setMoney(newUnitCost);

        Money newTotalCost = newUnitCost.multiply(quantity);

        binding.txtTotalCost.setMoney(newTotalCost.round());
    }


    /**
     * Returns early with no part or with both cost fields locked. Without a vendor, the part's
     * standard cost is scaled by the quantity convertQty gives for one unit between the selected
     * UOM and the part's UOM, or by one when no UOM is selected; if that conversion gives 12, a
     * standard cost of 2.00 becomes 24.00. With a vendor, the vendor's best price is looked up
     * instead.
     */
    private void updateCost(@Nullable Vendor vendor, Part part, @Nullable Quantity quantity) {
        if (part == null || (!binding.txtUnitCost.isEnabled() && !binding.txtTotalCost.isEnabled())) return;

        if (vendor == null) {
            Money unitCost = part.getStandardCost().multiply(binding.uomComponent.getSelectedUom() != null ? UomUtil.convertQty(getContext(), Quantity.ONE, binding.uomComponent.getSelectedUom().getId(), part.getUom().getId()) : Quantity.ONE);

            setUnitCost(unitCost);
        } else {
            lookupCost(vendor, part, quantity);
        }
    }


    /**
     * Fetches the vendor's best price for the selected UOM and given quantity, and applies it
     * through setUnitCost.
     */
    private void lookupCost(@Nullable Vendor vendor, Part part, Quantity quantity) {
        partRepository.getBestPrice(vendor, binding.uomComponent.getSelectedUom(), quantity, part, new FbMaybeDisposableObserver<BestPrice>(getContext()) {
            @Override
            public void onSuccess(BestPrice bestPrice) {
                super.onSuccess(bestPrice);

                setUnitCost(bestPrice.getUnitCost());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                binding.txtUnitCost.setError(e.getMessage());
            }
        });
    }


    /**
     * Normalizes the sign by line type, making it negative for credit returns and positive
     * otherwise, then recomputes the total from it.
     */
    private void setUnitCost(Money unitCost) {
        Money newUnitCost = (poItem.getType() == PoItemTypeConst.CREDIT_RETURN) ? unitCost.abs().negate() : unitCost.abs();

        binding.txtUnitCost.setMoney(newUnitCost);
        recalculateTotalPrice();
    }


    /**
     * Copies the form into the shared line. A purchase becomes a miscellaneous purchase when the
     * switch is on, or a shipping line when the part's type is shipping. A credit return becomes a
     * miscellaneous credit when the switch is on. Other types keep their value.
     */
    public void setPoItemDetailsInfo() {
        SwitchCompat chkMiscellaneous = binding.chkMiscellaneous;

        switch (poItem.getType()) {
            case PURCHASE:
                if (chkMiscellaneous.isChecked()) {
                    poItem.setType(PoItemTypeConst.MISC_PURCHASE);
                } else if (binding.txtPartNum.getPart().getTypeId() == Part.Type.SHIPPING.getId()) {
                    poItem.setType(PoItemTypeConst.SHIPPING);
                } else {
                    poItem.setType(PoItemTypeConst.PURCHASE);
                }
                break;
            case CREDIT_RETURN:
                if (chkMiscellaneous.isChecked()) {
                    poItem.setType(PoItemTypeConst.MISC_CREDIT);
                } else {
                    poItem.setType(PoItemTypeConst.CREDIT_RETURN);
                }
                break;
            case OUT_SOURCED:
                poItem.setType(PoItemTypeConst.OUT_SOURCED);
                break;
        }

        if (poItem.getLineNumber() == 0) {
            //noinspection ConstantConditions
            poItem.setLineNumber(poItemViewModel.getPo().getPoItemList().size() + 1);
        }

        // A miscellaneous line gets a new Part holding only the typed number and description.
        // Otherwise the looked-up part is kept, with its description replaced by the field text.
        if (chkMiscellaneous.isChecked()) {
            Part part = new Part();
            part.setNum(binding.txtMiscPartNum.getString());
            part.setDescription(binding.txtDescription.getString());

            poItem.setPart(part);
        } else {
            Part part = binding.txtPartNum.getPart();
            //noinspection ConstantConditions
            part.setDescription(binding.txtDescription.getString());

            poItem.setPart(part);
        }

        poItem.setQuantity(binding.txtQuantity.getQuantity());

        // When no UOM is selected, the line keeps its previous UOM.
        Uom uom = binding.uomComponent.getSelectedUom();
        if (uom != null) {
            poItem.setUom(binding.uomComponent.getSelectedUom());
        }

        // For a foreign currency, the home total is converted at the order's currency rate and
        // tagged with its code. For a home currency, no converted total is set on the line.
        Money mcTotalCost = Money.ZERO;
        Money totalCost = binding.txtTotalCost.getMoney();
        Currency currency = poItemViewModel.getPo().getCurrency();

        if (currency != null && !currency.isHomeCurrency()) {
            //noinspection ConstantConditions
            mcTotalCost = Util.convertFromHomeCurrency(totalCost, currency.getRate().doubleValue());
            mcTotalCost.setCurrencyCode(currency.getCode());
            poItem.setMcTotalCost(mcTotalCost);
        }

        poItem.setUnitCost(binding.txtUnitCost.getMoney());
        poItem.setTotalCost(totalCost);

        if (trackingQbClasses) {
            poItem.setQbClass(binding.txtQbClass.getQbClass());
        }

        // The tax rate is found in the adapter by the field's text. Tax is the total times the
        // rate; if the rate value is 0.05, a total of 100 gives tax 5, and when totals include tax
        // the stored total becomes 105.
        if (!Util.isUs(getContext())) {
            TaxRate taxRate = taxRateAdapter.getItem(binding.txtTaxRate.getText().toString());
            poItem.setTaxRate(taxRate);

            if (poItemViewModel.getPo().isTotalIncludesTax()) {
                poItem.setTotalCost(poItem.getTotalCost().add(totalCost.multiply(taxRate.getRate())));
            }

            poItem.setTotalTax(totalCost.multiply(taxRate.getRate()));
            // The foreign tax is the converted total times the rate. When totals include tax, it
            // is also added to the converted total.
            if (currency != null && !currency.isHomeCurrency()) {
                //noinspection ConstantConditions
                Money mcTotalTax = Util.convertFromHomeCurrency(totalCost, currency.getRate().doubleValue());
                mcTotalTax = mcTotalTax.multiply(taxRate.getRate());

                if (poItemViewModel.getPo().isTotalIncludesTax()) {
                    poItem.setMcTotalCost(mcTotalCost.add(mcTotalTax));
                }

                poItem.setMcTotalTax(mcTotalTax);
            }
        }

        poItem.setNote(binding.txtNote.getString());
    }


    /**
     * Clearing the binding lets the asynchronous callbacks that check it skip their view updates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        binding = null;
    }


    /**
     * Toggles scanning on every input field, including whichever part field is hidden at the
     * moment.
     */
    @Override
    public void enableScanView(boolean enabled) {
        binding.txtMiscPartNum.enableScan(enabled);
        binding.txtPartNum.enableScan(enabled);
        binding.txtDescription.enableScan(enabled);
        binding.txtQuantity.enableScan(enabled);
        binding.txtUnitCost.enableScan(enabled);
        binding.txtTotalCost.enableScan(enabled);
        binding.txtQbClass.getQbClassEditText().enableScan(enabled);
        binding.txtNote.enableScan(enabled);
    }
}
