/*
 * Fills the general tab of a part screen from a PartViewModel scoped to the host activity, so it
 * shares state with other fragments of that activity. onCreateView gets the view model before
 * onViewCreated registers observers on its product, BOM, memo and part LiveData. Each observer
 * removes itself after its first onChanged or onSuccess, so the views reflect only the first value
 * each stream delivers while this view exists. BOM items are split into finished-good and raw-good
 * lists. The part observer fills text fields and, for inventory parts only, tracking chips, size
 * and weight.
 */
package com.dortevia.mobile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.databinding.FragmentPartGeneralBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.Memo;
import com.dortevia.mobile.objects.general.WoItemTypeConst;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartBom;
import com.dortevia.mobile.objects.purchase.PoItemTypeConst;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst;
import com.dortevia.mobile.ui.ExpandableViewListener;
import com.dortevia.mobile.ui.adapter.MemoAdapter;
import com.dortevia.mobile.ui.adapter.part_detail_item.PartDetailAdapter;
import com.dortevia.mobile.ui.adapter.part_detail_item.PartDetailItem;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PartViewModel;
import com.dortevia.mobile.util.Util;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

/**
 * PartModule fragment which displays part fields.
 */
public class PartGeneralFragment extends FbModuleFragment {

    /**
     * Assigned in onCreateView and read by every observer and initEmptyView.
     */
    private FragmentPartGeneralBinding binding;
    /**
     * Resolved in onCreateView so it is ready before onViewCreated registers observers.
     */
    private PartViewModel viewModel;
    /**
     * Holds whichever BOM adapter was created last; when both lists are non-empty it ends up as
     * the raw-good adapter.
     */
    private PartDetailAdapter<PartBom> partBomAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned root.
        binding = FragmentPartGeneralBinding.inflate(inflater);

        // View model scoped to the host activity.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(),
                new SavedStateViewModelFactory(requireActivity().getApplication(), requireActivity(), null));
        // The provider is keyed to the activity, so every fragment of the same activity that asks
        // for PartViewModel gets the same instance.
        viewModel = viewModelProvider.get(PartViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each of the five section headers toggles its own body and is given its own preference
        // key.
        binding.detailsHeader.getButton().setOnClickListener(new ExpandableViewListener(binding.detailExpand, binding.detailsHeader.getButton(), FishbowlSettings.FishbowlPref.KEY_PART_DETAIL_EXPANDED));
        binding.productHeader.getButton().setOnClickListener(new ExpandableViewListener(binding.productExpand, binding.productHeader.getButton(), FishbowlSettings.FishbowlPref.KEY_PART_PRODUCT_EXPANDED));
        binding.customFieldHeader.getButton().setOnClickListener(new ExpandableViewListener(binding.customFieldExpand, binding.customFieldHeader.getButton(), FishbowlSettings.FishbowlPref.KEY_PART_CUSTOM_FIELD_EXPANDED));
        binding.bomHeader.getButton().setOnClickListener(new ExpandableViewListener(binding.bomExpand, binding.bomHeader.getButton(), FishbowlSettings.FishbowlPref.KEY_PART_BOM_EXPANDED));
        binding.memoHeader.getButton().setOnClickListener(new ExpandableViewListener(binding.memoExpand, binding.memoHeader.getButton(), FishbowlSettings.FishbowlPref.KEY_PART_MEMO_EXPANDED));

        // The layout manager is set before the observer assigns an adapter, so the list can lay
        // out as soon as data arrives.
        binding.productList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Products are shown once; the observer removes itself after the first update.
        viewModel.getProductListLiveData().observe(getViewLifecycleOwner(), new Observer<List<PartDetailItem<Product>>>() {
            @Override
            public void onChanged(List<PartDetailItem<Product>> productList) {
                // Empty or null products show the empty label and hide the list; an adapter is
                // still set either way.
                initEmptyView(binding.txtEmptyProduct, binding.productList, Util.isEmpty(productList));
                binding.productList.setAdapter(new PartDetailAdapter<>(productList));
                // Removing itself inside onChanged means any later product emissions are ignored
                // for this view.
                viewModel.getProductListLiveData().removeObserver(this);
            }
        });

        // Bom items are split into finished and raw goods; observed once.
        viewModel.getPartBomViewModel().observe(getViewLifecycleOwner(), new Observer<List<PartDetailItem<PartBom>>>() {
            @Override
            public void onChanged(List<PartDetailItem<PartBom>> bomItemList) {
                // Emptiness is judged on the whole BOM list, before the split.
                initEmptyView(binding.txtEmptyBom, binding.bomListView, Util.isEmpty(bomItemList));

                List<PartDetailItem<PartBom>> finishedGoodList = new ArrayList<>();
                List<PartDetailItem<PartBom>> rawGoodList = new ArrayList<>();
                // Each item is checked against both type ids, so an item of any other BOM type
                // lands in neither list.
                for (PartDetailItem<PartBom> partBom : bomItemList) {
                    if (partBom.getObject().getBomItemTypeId() == WoItemTypeConst.FINISHED_GOOD.getId()) {
                        finishedGoodList.add(partBom);
                    }
                    if (partBom.getObject().getBomItemTypeId() == WoItemTypeConst.RAW_GOOD.getId()) {
                        rawGoodList.add(partBom);
                    }
                }

                // An empty sublist hides both its label and its RecyclerView.
                if (Util.isEmpty(finishedGoodList)) {
                    binding.lblFinishedGood.setVisibility(View.GONE);
                    binding.finishedGoodList.setVisibility(View.GONE);
                } else {
                    binding.finishedGoodList.setLayoutManager(new LinearLayoutManager(getContext()));
                    partBomAdapter = new PartDetailAdapter<>(finishedGoodList);
                    binding.finishedGoodList.setAdapter(partBomAdapter);
                }

                if (Util.isEmpty(rawGoodList)) {
                    binding.lblRawGood.setVisibility(View.GONE);
                    binding.rawGoodList.setVisibility(View.GONE);
                } else {
                    binding.rawGoodList.setLayoutManager(new LinearLayoutManager(getContext()));
                    partBomAdapter = new PartDetailAdapter<>(rawGoodList);
                    binding.rawGoodList.setAdapter(partBomAdapter);
                }

                // Detaches after the first BOM emission, like the other one-shot observers.
                viewModel.getPartBomViewModel().removeObserver(this);
            }
        });

        // Displays the part's memos; observed once.
        viewModel.getMemoListLiveData().observe(getViewLifecycleOwner(), new Observer<List<Memo>>() {
            @Override
            public void onChanged(List<Memo> memoList) {
                // An adapter is set even for an empty list; the empty label covers that case.
                initEmptyView(binding.txtEmptyMemo, binding.memoList, Util.isEmpty(memoList));
                binding.memoList.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.memoList.setAdapter(new MemoAdapter(memoList));

                viewModel.getMemoListLiveData().removeObserver(this);
            }
        });

        // FbObserver hands the value to onSuccess; super.onSuccess runs first, then the part is
        // applied to the views.
        viewModel.getPartLiveData().observe(getViewLifecycleOwner(), new FbObserver<Part>(getContext(), getParentFragmentManager(), false) {
            @Override
            public void onSuccess(Part part) {
                super.onSuccess(part);
                // An empty alert note or revision shows the "not available" string resource.
                binding.txtAlertNote.setText(!Util.isEmpty(part.getAlertNote()) ? part.getAlertNote() : getString(R.string.label_not_available));
                binding.txtStandardCost.setText(part.getStandardCost().toString());
                binding.txtRevision.setText(!Util.isEmpty(part.getRevision()) ? part.getRevision() : getString(R.string.label_not_available));
                // The default PO item type id is mapped to its constant for its display name.
                binding.txtPoItemType.setText(PoItemTypeConst.getConst(part.getDefaultPoItemTypeId()).getName());

                // Only INVENTORY parts show tracking chips, size and weight; every other type
                // hides those three views.
                if (part.getTypeId() == Part.Type.INVENTORY.getId()) {
                    if (!Util.isEmpty(part.getPartTrackingList())) {
                        // Chips are appended without clearing the group, which relies on this
                        // observer running only once per view.
                        for (PartTracking partTracking : part.getPartTrackingList()) {
                            Chip chip = new Chip(requireContext());
                            chip.setChipStartPadding(Util.convertDpToPx(getResources(), 16));
                            chip.setChipEndPadding(Util.convertDpToPx(getResources(), 16));
                            chip.setText(partTracking.getName());
                            chip.setChipBackgroundColorResource(R.color.chip_blue);
                            // mutate() gives the chip its own drawable state, so the white tint
                            // does not alter other users of the same icon resource.
                            Drawable chipIcon = ResourcesCompat.getDrawable(getResources(), PartTrackingTypeConst.getType(partTracking.getTrackingTypeId()).getIconResource()
                                    , requireContext().getTheme()).mutate();
                            DrawableCompat.setTint(chipIcon, ResourcesCompat.getColor(getResources(), R.color.white_color, requireContext().getTheme()));
                            chip.setChipIcon(chipIcon);
                            chip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white_color, requireContext().getTheme()));
                            binding.trackingChipGroup.addView(chip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    } else {
                        initEmptyView(binding.lblEmptyTracking, binding.trackingChipGroup, true);
                    }
                    // For example, 2, 3 and 4 with size UOM "in" give "2 x 3 x 4 in"; there is no
                    // fallback here for a missing size or weight UOM.
                    binding.txtSize.setText(String.format("%s x %s x %s %s", part.getLength(), part.getWidth(),
                            part.getHeight(), part.getSizeUom().getCode()));
                    binding.txtWeight.setText(part.getWeight().toString() + " " + part.getWeightUom().getCode());
                } else {
                    binding.trackingView.setVisibility(View.GONE);
                    binding.txtSize.setVisibility(View.GONE);
                    binding.txtWeight.setVisibility(View.GONE);
                }

                // The empty label shows when the part has no custom fields, yet the component is
                // still bound and loaded.
                initEmptyView(binding.txtEmptyCustomField, binding.customFieldViewComponent, Util.isEmpty(part.getCustomFieldList()));
                binding.customFieldViewComponent.setCustomField(part);
                binding.customFieldViewComponent.initAndLoadViewOnlyCustomFields();

                // Detaches after the first successful part, so later part updates do not touch
                // this tab.
                viewModel.getPartLiveData().removeObserver(this);
            }
        });
    }

    /**
     * Shows either the empty message label or the view holding the data.
     *
     * @param emptyLabel      - label which displays empty message
     * @param listToCheck     - field to display data for
     * @param isListToCheckNullOrEmpty - whether data given is empty or not.
     */
    private void initEmptyView(View emptyLabel, View listToCheck, boolean isListToCheckNullOrEmpty) {
        // Exactly one of the label and the data view is visible after each call.
        if (isListToCheckNullOrEmpty) {
            emptyLabel.setVisibility(View.VISIBLE);
            listToCheck.setVisibility(View.GONE);
        } else {
            emptyLabel.setVisibility(View.GONE);
            listToCheck.setVisibility(View.VISIBLE);
        }
    }

}
