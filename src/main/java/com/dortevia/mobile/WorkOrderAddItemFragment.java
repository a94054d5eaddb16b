/*
 * Form for adding a part line, as a raw good or a finished good, to the work order named by woNum.
 * Choosing a part sets the unit of the quantity field and fills the unit list from the part's unit
 * conversions. Save validates the part and quantity fields and sends a WorkOrderAddItemRequest
 * through WorkOrderRepository. On success it asks the activity, through FlowListener, to reload
 * the order. The part, order number and type are saved and restored across recreation.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.database.repository.WorkOrderRepository;
import com.dortevia.mobile.databinding.FragmentWorkOrderAddItemFormBinding;
import com.dortevia.mobile.objects.general.WoItemTypeConst;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.request.WorkOrderAddItemRequest;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.PartEditText;
import com.dortevia.mobile.ui.validation.ValidationInterface;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class WorkOrderAddItemFragment extends Hilt_WorkOrderAddItemFragment {

    /**
     * Keys for the saved-state bundle.
     */
    private static final String KEY_PART = "part";
    private static final String KEY_WO_NUM = "woNum";
    private static final String KEY_TYPE = "type";

    private FragmentWorkOrderAddItemFormBinding binding;

    @Inject
    UomRepository uomRepository;
    @Inject
    SystemRepository systemRepository;
    @Inject
    WorkOrderRepository workOrderRepository;

    /**
     * Defaults to raw good; the activity changes it from the type radio buttons. It sets both the
     * request type id and the description prefix.
     */
    private WoItemTypeConst type = WoItemTypeConst.RAW_GOOD;
    private String woNum;

    /**
     * Filled from the part field only when state is saved, then read back from the bundle on
     * recreation.
     */
    private Part part;

    public static WorkOrderAddItemFragment newInstance() {
        return new WorkOrderAddItemFragment();
    }

    /**
     * The add request takes its order number from this field.
     */
    public void setWoNum(String woNum) {
        this.woNum = woNum;
    }

    public void setType(WoItemTypeConst type) {this.type = type; }

    /**
     * Turns scanning on or off for the part and quantity fields together.
     */
    @Override
    public void enableScanView(boolean enable) {
        binding.txtPart.enableScan(enable);
        binding.txtQty.enableScan(enable);
    }

    public Part getPart() {
        return part;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWorkOrderAddItemFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PartEditText txtPart = binding.txtPart;
        txtPart.setFragmentManager(getParentFragmentManager());
        txtPart.setChangeListener(new PartEditText.OnPartChangeListener() {
            @Override
            public void onUpdated() {} // ignore

            @Override
            public void onChange() {
                // Only a resolved part drives the unit setup; when the part is cleared, the last
                // units stay in place.
                if (txtPart.getPart() != null) {
                    binding.txtQty.setUom(txtPart.getPart().getUom());

                    // Loads the units that convert from the part's unit. On success the part's own
                    // unit is inserted first; when the load completes with no result, the list
                    // holds that unit alone.
                    uomRepository.findAllConversions(txtPart.getPart().getUomId(), new FbMaybeDisposableObserver<List<Uom>>(getContext()) {
                        @Override
                        public void onSuccess(List<Uom> o) {
                            super.onSuccess(o);
                            // The callback can arrive after onDestroy has cleared the binding, so
                            // it returns instead of touching views.
                            if (binding == null) {
                                return;
                            }
                            o.add(0, binding.txtPart.getPart().getUom());
                            binding.uomComponent.setUomList(o, false);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if (binding == null) {
                                return;
                            }
                            binding.uomComponent.setUomList(Collections.singletonList(txtPart.getPart().getUom()), false);
                        }
                    });
                }
            }
        });
        // A new unit selection is copied into the quantity field.
        binding.uomComponent.setOnChangeListener(u -> {
            binding.txtQty.setUom(u);
            binding.txtQty.isDataValid(true, false); // this will reformat the value on uom change
        });
        binding.txtQty.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                binding.txtQty.setUom(binding.uomComponent.getSelectedUom());
                binding.txtQty.isDataValid(true, false); // this will reformat the value on a lost focus event
            }
        });
        // Restores the fields that onSaveInstanceState wrote; a key missing from the bundle leaves
        // the current value.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_PART)) {
                part = (Part) savedInstanceState.getSerializable(KEY_PART);
            }
            if (savedInstanceState.containsKey(KEY_WO_NUM)) {
                woNum = savedInstanceState.getString(KEY_WO_NUM);
            }
            if (savedInstanceState.containsKey(KEY_TYPE)) {
                type = (WoItemTypeConst) savedInstanceState.getSerializable(KEY_TYPE);
            }
        }
        binding.btnSave.setOnClickListener(v -> {
            List<ValidationInterface> validationList = new ArrayList<>();
            validationList.add(binding.txtPart.getFbEditText());
            validationList.add(binding.txtQty);

            // Validation runs through the repository, and only a true result goes on to build and
            // send the request.
            systemRepository.validateFields(validationList,
                    new FbSingleDisposableObserver<Boolean>(getContext(), getParentFragmentManager()) {
                        @Override
                        public void onSuccess(Boolean valid) {
                            super.onSuccess(valid);
                            if (!valid) {
                                return;
                            }
                            String addText = getString(R.string.prefix_add);
                            // The description is a prefix, a space and the part number. The prefix
                            // is prefix_add for a raw good and prefix_create for a finished good.
                            if (type == WoItemTypeConst.FINISHED_GOOD) {
                                addText = getString(R.string.prefix_create);
                            }
                            WorkOrderAddItemRequest woRequest = new WorkOrderAddItemRequest();
                            woRequest.setPartNum(txtPart.getPart().getNum());
                            woRequest.setOrderNum(woNum);
                            woRequest.setTypeId(type.getId());
                            woRequest.setQuantity(binding.txtQty.getQuantity());
                            woRequest.setUomCode(binding.uomComponent.getSelectedUom().getCode());
                            woRequest.setDescription(addText + " " + txtPart.getPart().getNum());
                            workOrderRepository.addWorkOrderItem(woRequest, new FbDisposableCompletableObserver(getContext(),
                                    getParentFragmentManager()) {
                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    // Once the item is added, the activity reloads the order
                                    // through LOAD_ORDER, which rebuilds its item lists.
                                    Util.showMessage(getContext(), getString(R.string.task_success));
                                    ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
                                }
                            });
                        }
                    });
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // When no part was restored, the part shown in the field is saved. Null values are left
        // out, so the containsKey checks on restore skip them.
        if (part == null) {
            part = binding.txtPart.getPart();
        }
        if (part != null) {
            outState.putSerializable(KEY_PART, part);
        }
        if (woNum != null) {
            outState.putString(KEY_WO_NUM, woNum);
        }
        if (type != null) {
            outState.putSerializable(KEY_TYPE, type);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The binding is cleared so that late repository callbacks see null and stop.
        super.onDestroy();
        binding = null;
    }
}
