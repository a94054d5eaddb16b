/*
 * Edits a part's handling data: tracking options, dimensions and weight with their units, and
 * vendor-part details. Form widgets are bound to PartEditViewModel LiveData, and every edit is
 * written back through emitPart or emitVendorPart. One-shot observers fill the form once and then
 * detach, while a persistent part observer stores the latest part, reapplies the enable rules for
 * its type and unit, and attaches the dimension listeners. Tracking rows are inflated from the
 * tracking-list LiveData and tagged with their PartTracking. Row clicks then add to or remove from
 * the shared partTrackingList before re-emitting the part.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dortevia.mobile.databinding.FragmentPartEditHandlingBinding;
import com.dortevia.mobile.databinding.PartTrackingItemCheckboxBinding;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.part.VendorPart;
import com.dortevia.mobile.objects.setup.UomConst;
import com.dortevia.mobile.objects.setup.UomTypeConst;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.validation.Validatable;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PartEditViewModel;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PartEditHandlingFragment extends FbModuleFragment implements Validatable {
    /**
     * Only the one-argument constructor supplies this; the no-argument constructor leaves it
     * unset.
     */
    private PartEditViewModel viewModel;
    private FragmentPartEditHandlingBinding binding;
    /**
     * Shared by the part observers and handlePartTrackItemClick. It is replaced by whatever
     * part.getPartTrackingList() returns on each part emission, then mutated in place by row
     * clicks.
     */
    private List<PartTracking> partTrackingList = new ArrayList<>();
    /**
     * Set by the one-shot vendor-part observer and read later by the UOM-conversion observer and
     * the vendor listeners.
     */
    private VendorPart vendorPart;
    /**
     * Latest part from the persistent observer, and null until that observer first fires. The
     * vendor listeners and the tracking click handler read it.
     */
    private Part part;

    public PartEditHandlingFragment() {
    }

    public PartEditHandlingFragment(PartEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPartEditHandlingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.txtVendor.setFragmentManager(getParentFragmentManager());
        viewModel.getPartLiveData().observe(getViewLifecycleOwner(), new Observer<Part>() {
            @Override
            public void onChanged(Part part) {
                final LinearLayout pnlTracking = binding.pnlTracking;

                // Rows are matched to the part's trackings by name, not by object, because row
                // tags come from the separate tracking-list LiveData.
                partTrackingList = part.getPartTrackingList();

                Map<String, PartTracking> partTrackingMapping = new HashMap<>();
                for (PartTracking tracking : part.getPartTrackingList()) {
                    partTrackingMapping.put(tracking.getName(), tracking);
                }

                View view;
                PartTracking tag;
                for (int i = 0; i < pnlTracking.getChildCount(); i++) {
                    view = pnlTracking.getChildAt(i);
                    PartTrackingItemCheckboxBinding binding = PartTrackingItemCheckboxBinding
                            .bind(view);
                    tag = (PartTracking) binding.checkbox.getTag();
                    // Only checks boxes and never unchecks them. A row whose name is absent from
                    // the part keeps its current state.
                    if (partTrackingMapping.get(tag.getName()) != null) {
                        binding.checkbox.setChecked(true);
                        // Skips the check animation so a pre-filled box appears already checked.
                        binding.checkbox.jumpDrawablesToCurrentState();
                    }
                }

                // An id of 0 marks a part that has not been saved, so its dimension fields are
                // left as they are.
                if (part.getId() != 0) {
                    PartEditHandlingFragment.this.binding.txtLength.setQuantity(part.getLength());
                    PartEditHandlingFragment.this.binding.txtWidth.setQuantity(part.getWidth());
                    PartEditHandlingFragment.this.binding.txtHeight.setQuantity(part.getHeight());

                    PartEditHandlingFragment.this.binding.txtWeight.setQuantity(part.getWeight());
                }

                // Registered inside the one-shot observer, so it is added once per view. Each UOM
                // picker receives only the units whose type matches it, then is set to the part's
                // stored unit.
                viewModel.getUomListLiveData().observe(getViewLifecycleOwner(), new FbObserver<List<Uom>>(getContext(), getParentFragmentManager(), false) {
                    @Override
                    public void onSuccess(List<Uom> uoms) {
                        super.onSuccess(uoms);
                        // Example: with units of types length and weight, only the length-type
                        // ones reach sizeUomComponent.
                        binding.sizeUomComponent.setUomList(uoms.stream().filter(uom -> UomTypeConst.LENGTH.getName().equals(uom.getType())).collect(Collectors.toList()), false, false);
                        binding.sizeUomComponent.setUom(part.getSizeUom(), false, false);

                        binding.weightUomComponent.setUomList(uoms.stream().filter(uom -> UomTypeConst.WEIGHT.getName().equals(uom.getType())).collect(Collectors.toList()), false, false);
                        binding.weightUomComponent.setUom(part.getWeightUom(), false, false);
                    }
                });

                // Both UOM listeners write into the part captured by this observer call and emit
                // it, so a unit change propagates immediately.
                binding.sizeUomComponent.setOnChangeListener(uom -> {
                    part.setSizeUom(uom);
                    viewModel.emitPart(part);
                });

                binding.weightUomComponent.setOnChangeListener(uom -> {
                    part.setWeightUom(uom);
                    viewModel.emitPart(part);
                });

                // Initial population only; later part updates are handled by the observer below
                viewModel.getPartLiveData().removeObserver(this);
            }
        });

        // Persistent observer that runs on every part emission, including the ones this fragment
        // triggers through emitPart.
        viewModel.getPartLiveData().observe(getViewLifecycleOwner(), part -> {
            PartEditHandlingFragment.this.part = part;
            this.partTrackingList = part.getPartTrackingList();
            LinearLayout pnlTracking = this.binding.pnlTracking;

            for (int i = 0; i < pnlTracking.getChildCount(); i++) {
                PartTrackingItemCheckboxBinding binding = PartTrackingItemCheckboxBinding.bind(pnlTracking.getChildAt(i));

                PartTracking tag = (PartTracking) binding.checkbox.getTag();
                // Starts each row from the panel's enabled state, and the rules below may then
                // override it.
                enableTracking(binding, pnlTracking.isEnabled());

                // Non-inventory parts get every row disabled. For inventory parts, only
                // serial-number rows are reconsidered, and other tracking types keep the panel
                // state.
                if (!PartTypeConst.INVENTORY.equals(part.getTypeId())) {
                    enableTracking(binding, false);
                } else {
                    if (PartTrackingTypeConst.SERIAL_NUM.equals(tag.getTrackingType())) {
                        // Serial tracking requires the part's unit to be Each. Example: an
                        // inventory part measured in another unit with serial tracking checked has
                        // the row disabled, and is then unchecked through
                        // handlePartTrackItemClick. That call removes the tracking from the list
                        // and re-emits the part.
                        if (UomConst.EACH.getName().equals(part.getUom().getName())) {
                            enableTracking(binding, true);
                        } else {
                            enableTracking(binding, false);
                            if (binding.checkbox.isChecked()) {
                                handlePartTrackItemClick(binding);
                            }

                            // Set after enableTracking(false) cleared the click listener, so
                            // tapping the disabled row explains why instead of toggling it.
                            if (pnlTracking.isEnabled()) {
                                binding.getRoot().setOnClickListener(v -> Util.showMessage(getContext(), getString(R.string.part_edit_add_serial_uom_each)));
                            }
                        }
                    }
                }
            }

            // Each dimension listener reads the field's parsed quantity, stores it on the part,
            // and emits. Typing therefore drives a fresh pass of this observer.
            this.binding.txtLength.addTextChangedListener(new TextChangedAdapter() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    part.setLength(PartEditHandlingFragment.this.binding.txtLength.getQuantity());
                    viewModel.emitPart(part);
                }
            });

            this.binding.txtWidth.addTextChangedListener(new TextChangedAdapter() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    part.setWidth(PartEditHandlingFragment.this.binding.txtWidth.getQuantity());
                    viewModel.emitPart(part);
                }
            });

            this.binding.txtHeight.addTextChangedListener(new TextChangedAdapter() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    part.setHeight(PartEditHandlingFragment.this.binding.txtHeight.getQuantity());
                    viewModel.emitPart(part);
                }
            });

            this.binding.txtWeight.addTextChangedListener(new TextChangedAdapter() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    part.setWeight(PartEditHandlingFragment.this.binding.txtWeight.getQuantity());
                    viewModel.emitPart(part);
                }
            });

            // Enable rules by type: labor, overhead and shipping disable both panels; service
            // disables only dimensions and tracking; every other type enables both.
            PartTypeConst ptc = PartTypeConst.getConst(part.getTypeId());

            switch (ptc) {
                case LABOR:
                case OVERHEAD:
                case SHIPPING:
                    enableDimensionAndTrackingPanel(false);
                    enableVendorPanel(false);
                    break;
                case SERVICE:
                    enableDimensionAndTrackingPanel(false);
                    enableVendorPanel(true);
                    break;
                default:
                    enableVendorPanel(true);
                    enableDimensionAndTrackingPanel(true);
            }
        });

        // One-shot observer: it fills the vendor fields and wires their listeners, then detaches
        // at the end so the listeners are added only once.
        viewModel.getVendorPartLiveData().observe(getViewLifecycleOwner(), new Observer<VendorPart>() {
            @Override
            public void onChanged(VendorPart vendorPart) {
                PartEditHandlingFragment.this.vendorPart = vendorPart;
                binding.txtVendor.setVendor(vendorPart.getVendorName());
                binding.txtVendorPartNum.setText(vendorPart.getVendorNum());
                binding.txtLastCost.setMoney(vendorPart.getLastCost());

                // The vendor UOM picker is enabled at load only for a saved part. The null check
                // covers the case where the part observer has not yet fired.
                if (part != null && part.getId() != 0) {
                    binding.txtVendorPartUom.setEnabled(true);
                }

                // Choosing a vendor fills an empty vendor part number with the part's own number
                // before recording the vendor name and emitting.
                binding.txtVendor.setChangeListener(() -> {
                    if (Util.isEmpty(binding.txtVendorPartNum.getString())) {
                        binding.txtVendorPartNum.setText(part.getNum());
                    }

                    vendorPart.setVendorName(binding.txtVendor.getVendor().getName());
                    binding.txtVendorPartUom.setEnabled(true);
                    viewModel.emitVendorPart(vendorPart);
                });

                // Vendor number, last cost and UOM listeners each copy the widget value into the
                // vendorPart captured here and emit it.
                binding.txtVendorPartNum.addTextChangedListener(new TextChangedAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        super.afterTextChanged(editable);
                        vendorPart.setVendorNum(editable.toString());
                        viewModel.emitVendorPart(vendorPart);
                    }
                });


                binding.txtLastCost.addTextChangedListener(new TextChangedAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        super.afterTextChanged(editable);
                        vendorPart.setLastCost(binding.txtLastCost.getMoney());
                        viewModel.emitVendorPart(vendorPart);
                    }
                });

                binding.txtVendorPartUom.setOnChangeListener(uom -> {
                    vendorPart.setUom(uom);
                    viewModel.emitVendorPart(vendorPart);
                });

                viewModel.getVendorPartLiveData().removeObserver(this);
            }
        });

        // Last cost rejects negative amounts.
        binding.txtLastCost.allowNegative(false);

        // With an empty list, the tracking label is hidden and no rows are created. Otherwise, one
        // checkbox row is inflated per tracking and appended to pnlTracking.
        viewModel.getPartTrackingListLiveData().observe(getViewLifecycleOwner(), partTrackingList -> {
            if (Util.isEmpty(partTrackingList)) {
                binding.lblTracking.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < partTrackingList.size(); i++) {
                    PartTracking tracking = partTrackingList.get(i);
                    PartTrackingItemCheckboxBinding binding = PartTrackingItemCheckboxBinding.inflate(getLayoutInflater(), null, false);
                    // The initial click handler toggles the row. enableTracking may later replace
                    // or remove it.
                    binding.getRoot().setOnClickListener(v -> handlePartTrackItemClick(binding));
                    binding.title.setText(tracking.getName());
                    binding.description.setText(tracking.getDescription());
                    // The tag carries the PartTracking that the part observers and the click
                    // handler read back from the checkbox.
                    binding.checkbox.setTag(tracking);
                    // Only the last row gets a white background.
                    if (i == partTrackingList.size() - 1) {
                        binding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_color));
                    }
                    this.binding.pnlTracking.addView(binding.getRoot());
                }
            }
        });

        // Conversion units fill the vendor-part UOM picker, and the current selection is taken
        // from the vendorPart set by the vendor observer.
        viewModel.getUomConversionsLiveData().observe(getViewLifecycleOwner(), uoms -> {
            binding.txtVendorPartUom.setUomList(uoms, false, false);
            binding.txtVendorPartUom.setUom(vendorPart.getUom(), false, false);
        });
        // Last cost starts at zero; the vendor observer overwrites it with the vendor part's
        // stored cost.
        binding.txtLastCost.setMoney(Money.ZERO);
    }

    /**
     * Disabled rows are dimmed to half opacity, their checkbox is disabled, and their click
     * listener is cleared. Enabling restores full opacity and reattaches the toggle handler.
     */
    private void enableTracking(PartTrackingItemCheckboxBinding partTrackingItemView, boolean enabled) {
        if (enabled) {
            partTrackingItemView.title.setAlpha(1f);
            partTrackingItemView.description.setAlpha(1f);
            partTrackingItemView.checkbox.setEnabled(true);
            partTrackingItemView.getRoot().setOnClickListener(v -> handlePartTrackItemClick(partTrackingItemView));
        } else {
            partTrackingItemView.title.setAlpha(0.5f);
            partTrackingItemView.description.setAlpha(0.5f);
            partTrackingItemView.checkbox.setEnabled(false);
            partTrackingItemView.getRoot().setOnClickListener(null);
        }
    }

    /**
     * Enabling is applied to the input layouts and unit pickers. pnlTracking's enabled flag is
     * also read by the part observer when it sets each row's starting state.
     */
    private void enableDimensionAndTrackingPanel(boolean enabled) {
        if (enabled) {
            binding.pnlTracking.setEnabled(true);
            binding.layoutTxtLength.setEnabled(true);
            binding.layoutTxtWidth.setEnabled(true);
            binding.layoutTxtHeight.setEnabled(true);
            binding.sizeUomComponent.setEnabled(true);
            binding.layoutTxtWeight.setEnabled(true);
            binding.weightUomComponent.setEnabled(true);
        } else {
            binding.pnlTracking.setEnabled(false);
            binding.layoutTxtLength.setEnabled(false);
            binding.layoutTxtWidth.setEnabled(false);
            binding.layoutTxtHeight.setEnabled(false);
            binding.sizeUomComponent.setEnabled(false);
            binding.layoutTxtWeight.setEnabled(false);
            binding.weightUomComponent.setEnabled(false);
        }
    }

    /**
     * Toggles the vendor, vendor part number and last cost layouts together with the vendor UOM
     * picker.
     */
    private void enableVendorPanel(boolean enabled) {
        if (enabled) {
            binding.layoutTxtVendor.setEnabled(true);
            binding.layoutTxtVendorPartNum.setEnabled(true);
            binding.txtVendorPartUom.setEnabled(true);
            binding.layoutTxtLastCost.setEnabled(true);
        } else {
            binding.layoutTxtVendor.setEnabled(false);
            binding.layoutTxtVendorPartNum.setEnabled(false);
            binding.txtVendorPartUom.setEnabled(false);
            binding.layoutTxtLastCost.setEnabled(false);
        }
    }

    /**
     * Flips the checkbox first, then updates partTrackingList to match. Unchecking removes the
     * list entry whose name equals the row tag's name, and checking appends the tag object itself.
     */
    private void handlePartTrackItemClick(PartTrackingItemCheckboxBinding partTrackingItemView) {
        boolean checked = !partTrackingItemView.checkbox.isChecked();
        partTrackingItemView.checkbox.setChecked(checked);
        PartTracking tracking = (PartTracking) partTrackingItemView.checkbox.getTag();
        PartTracking item = null;

        if (!checked) {
            for (PartTracking partTracking : partTrackingList) {
                if (partTracking.getName().equals(tracking.getName())) {
                    item = partTracking;
                    break;
                }
            }
            partTrackingList.remove(partTrackingList.indexOf(item));
        } else {
            partTrackingList.add(tracking);
        }

        // Writes the changed list back onto the part and emits it, so the persistent part observer
        // reruns with the new tracking set.
        part.setPartTrackingList(partTrackingList);
        viewModel.emitPart(part);
    }

    /**
     * Fails only when a vendor is entered but the vendor part number is blank, and then defers to
     * that field's own validity check. Example: vendor filled in and number empty gives the result
     * of isDataValid(false); a blank vendor gives true.
     */
    @Override
    public boolean isValid() {
        if (!Util.isEmpty(binding.txtVendor.getString()) && Util.isEmpty(binding.txtVendorPartNum.getString())) {
            return binding.txtVendorPartNum.isDataValid(false);
        }
        return true;
    }
}
