/*
 * Shows a read-only summary of a part being edited, drawing on a PartEditViewModel handed in
 * through the constructor. onCreateView inflates the binding, and onViewCreated then registers
 * observers on four LiveData streams: part, product, create-product flag and vendor part. Each
 * observer writes its values into the binding. The part observer fills the header, uses the part
 * type to pick which detail and product panels show, rebuilds the tracking chips and reloads
 * custom fields. The product, flag and vendor observers fill or toggle their own panels, and the
 * flag observer can override the panel choice the part observer made.
 */
package com.dortevia.mobile;

import android.annotation.SuppressLint;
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

import com.dortevia.mobile.databinding.FragmentPartEditSummaryBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst;
import com.dortevia.mobile.ui.ExpandableViewListener;
import com.dortevia.mobile.ui.viewmodel.PartEditViewModel;
import com.dortevia.mobile.util.Util;
import com.google.android.material.chip.Chip;

public class PartEditSummaryFragment extends FbModuleFragment {

    /**
     * Assigned in onCreateView; every view access in onViewCreated and the helpers goes through
     * it, so they must run after inflation.
     */
    private FragmentPartEditSummaryBinding binding;
    /**
     * Only the one-argument constructor assigns this; onViewCreated dereferences it, so the
     * fragment has to be created with a view model.
     */
    private PartEditViewModel viewModel;

    public PartEditSummaryFragment() { }

    public PartEditSummaryFragment(PartEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentPartEditSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each section header button gets a listener bound to its own expandable body and its own
        // preference key, so the four sections toggle independently.
        binding.detailsHeader.getButton().setOnClickListener(new ExpandableViewListener(binding.detailExpand, binding.detailsHeader.getButton(), FishbowlSettings.FishbowlPref.KEY_PART_EDIT_DETAIL_EXPANDED));
        binding.productHeader.getButton().setOnClickListener(new ExpandableViewListener(binding.productExpand, binding.productHeader.getButton(), FishbowlSettings.FishbowlPref.KEY_PART_EDIT_PRODUCT_EXPANDED));
        binding.customFieldHeader.getButton().setOnClickListener(new ExpandableViewListener(binding.customFieldExpand, binding.customFieldHeader.getButton(), FishbowlSettings.FishbowlPref.KEY_PART_EDIT_CUSTOM_FIELD_EXPANDED));
        binding.vendorHeader.getButton().setOnClickListener(new ExpandableViewListener(binding.vendorExpand, binding.vendorHeader.getButton(), FishbowlSettings.FishbowlPref.KEY_PART_EDIT_VENDOR_EXPANDED));

        // The subtitle is made visible once here; the part observer only changes its text.
        binding.partHeader.txtSubtitle.setVisibility(View.VISIBLE);

        // The observer stays registered for the view lifecycle, so it runs again on every part
        // emission and each view it touches is overwritten every time.
        viewModel.getPartLiveData().observe(getViewLifecycleOwner(), part -> {
            // The image card shows only for a non-empty image; the padding is zeroed so the bitmap
            // fills the image view.
            if (!Util.isEmpty(part.getImage())) {
                binding.partHeader.cardImagePart.setVisibility(View.VISIBLE);
                binding.partHeader.imgPart.setPadding(0, 0, 0, 0);
                binding.partHeader.imgPart.setImageBitmap(part.getImageBitmap());
            } else {
                binding.partHeader.cardImagePart.setVisibility(View.GONE);
            }
            // Empty number, description and UPC values fall back to "--".
            binding.partHeader.txtTitle.setText(!Util.isEmpty(part.getNum()) ? part.getNum() : "--");
            binding.partHeader.txtSubtitle.setText(!Util.isEmpty(part.getDescription()) ? part.getDescription() : "--");
            binding.partHeader.lblUpc.setText(!Util.isEmpty(part.getUpc()) ? part.getUpc() : "--");
            // The UPC edit button is hidden in this view-only summary.
            binding.partHeader.btnUpcEdit.setVisibility(View.GONE);
            binding.partHeader.txtUom.setText(part.getUom().getFullName());

            // The part type decides the panels: INTERNAL_USE and CAPITAL show details only, LABOR
            // and OVERHEAD show neither, SHIPPING and SERVICE show product only, and any other
            // type shows both.
            PartTypeConst partTypeConst = PartTypeConst.getConst(part.getTypeId());
            switch (partTypeConst) {
                case INTERNAL_USE:
                case CAPITAL:
                    enableDetailsPanel(true);
                    enableProductPanel(false);
                    break;
                case LABOR:
                case OVERHEAD:
                    enableDetailsPanel(false);
                    enableProductPanel(false);
                    break;
                case SHIPPING:
                case SERVICE:
                    enableDetailsPanel(false);
                    enableProductPanel(true);
                    break;
                default:
                    enableDetailsPanel(true);
                    enableProductPanel(true);
                    break;
            }

            // This is checked after the switch, so tracking, size and weight are filled only when
            // the details body is visible at that moment.
            if (binding.detailExpand.getVisibility() == View.VISIBLE) {
                if (!Util.isEmpty(part.getPartTrackingList())) {
                    // Old chips are removed first because this observer can fire repeatedly, and
                    // without this the chips would pile up.
                    binding.trackingChipGroup.removeAllViews();
                    // A non-empty list shows the chip group and hides the empty label.
                    initEmptyView(binding.lblEmptyTracking, binding.trackingChipGroup, false);
                    for (PartTracking partTracking : part.getPartTrackingList()) {
                        Chip chip = new Chip(requireContext());
                        // The 16dp start and end padding is converted to pixels for the current
                        // screen density.
                        chip.setChipStartPadding(Util.convertDpToPx(getResources(), 16));
                        chip.setChipEndPadding(Util.convertDpToPx(getResources(), 16));
                        chip.setText(partTracking.getName());
                        chip.setChipBackgroundColorResource(R.color.chip_blue);
                        // The icon comes from the tracking type; mutate() gives this chip its own
                        // drawable state, so tinting it white does not alter other users of the
                        // same resource.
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
                // For example, length 2, width 3 and height 4 with size UOM code "in" give "2 x 3
                // x 4 in"; with no size UOM the last token is "--".
                binding.txtSize.setText(String.format("%s x %s x %s %s", part.getLength(), part.getWidth(),
                        part.getHeight(), part.getSizeUom() != null ? part.getSizeUom().getCode() : "--"));
                // The weight is followed by its UOM code, or "--" when there is no weight UOM.
                binding.txtWeight.setText(part.getWeight().toString() + " " + (part.getWeightUom() != null ? part.getWeightUom().getCode() : "--"));
            }

            binding.partHeader.txtType.setText(partTypeConst.getName());

            // With no PART custom fields defined, the label and component are hidden. Otherwise
            // the component is bound to the part, cleared and rebuilt, so each emission reloads
            // the fields from scratch.
            if (Util.isEmpty(CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.PART))) {
                binding.lblPartCustomField.setVisibility(View.GONE);
                binding.partCustomFieldViewComponent.setVisibility(View.GONE);
            } else {
                binding.partCustomFieldViewComponent.setCustomField(part);
                binding.partCustomFieldViewComponent.clearLayout();
                binding.partCustomFieldViewComponent.initAndLoadViewOnlyCustomFields();
            }
        });

        // Product emissions fill the product panel, with the same "--" fallback for empty text.
        viewModel.getProductLiveData().observe(getViewLifecycleOwner(), product -> {
            binding.txtProductNum.setText(!Util.isEmpty(product.getNum()) ? product.getNum() : "--");
            binding.txtProductDescription.setText(!Util.isEmpty(product.getDescription()) ? product.getDescription() : "--");
            binding.txtProductUpc.setText(!Util.isEmpty(product.getUpc()) ? product.getUpc() : "--");
            binding.txtProductSku.setText(!Util.isEmpty(product.getSku()) ? product.getSku() : "--");
            // Price shows "--" when it is null or its string form is empty.
            binding.txtProductPrice.setText(product.getPrice() != null && !Util.isEmpty(product.getPrice().toString()) ? product.getPrice().toString() : "--");

            // Hiding here can undo the visibility that enableProductPanel(true) set on the product
            // custom field views, depending on which observer runs last.
            if (Util.isEmpty(CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.PRODUCT))) {
                binding.lblProductCustomField.setVisibility(View.GONE);
                binding.productCustomFieldViewComponent.setVisibility(View.GONE);
            } else {
                binding.productCustomFieldViewComponent.setCustomField(product);
                binding.productCustomFieldViewComponent.clearLayout();
                binding.productCustomFieldViewComponent.initAndLoadViewOnlyCustomFields();
            }
        });

        // The create-product flag drives the product panel directly, so whichever of this and the
        // part observer runs last decides that panel's visibility.
        viewModel.getCreateProductLiveData().observe(getViewLifecycleOwner(), this::enableProductPanel);

        // The default label and last-date view are hidden before any vendor data arrives.
        binding.vendorView.defaultLabel.setVisibility(View.GONE);
        binding.vendorView.txtLastDate.setVisibility(View.GONE);
        viewModel.getVendorPartLiveData().observe(getViewLifecycleOwner(), vendorPart -> {
            binding.vendorView.txtVendor.setText(vendorPart.getVendorName());
            binding.vendorView.txtVendorNum.setText(vendorPart.getVendorNum());
            binding.vendorView.txtLastCost.setText(vendorPart.getLastCost().toString());
            // The last-date text is written only when a date exists.
            if (vendorPart.getLastDate() != null) {
                binding.vendorView.txtLastDate.setText(Util.formatDate(vendorPart.getLastDate()));
            }
        });
    }

    /**
     * Show/Hide part detail panel.
     *
     * @param isVisible - visibility of panel
     */
    private void enableDetailsPanel(boolean isVisible) {
        // Header and body change together, so a hidden panel leaves no orphan header.
        if (isVisible) {
            binding.detailsHeader.setVisibility(View.VISIBLE);
            binding.detailExpand.setVisibility(View.VISIBLE);
        } else {
            binding.detailsHeader.setVisibility(View.GONE);
            binding.detailExpand.setVisibility(View.GONE);
        }
    }

    /**
     * Show/Hide product detail panel and its custom field panel.
     *
     * @param isVisible - visibility of panel
     */
    private void enableProductPanel(Boolean isVisible) {
        // A boxed Boolean lets this method serve as the observer for the create-product LiveData;
        // the if unboxes it, so a null value throws NullPointerException.
        if (isVisible) {
            binding.productExpand.setVisibility(View.VISIBLE);
            binding.productHeader.setVisibility(View.VISIBLE);
            binding.lblProductCustomField.setVisibility(View.VISIBLE);
            binding.productCustomFieldViewComponent.setVisibility(View.VISIBLE);
        } else {
            binding.productHeader.setVisibility(View.GONE);
            binding.productExpand.setVisibility(View.GONE);
            binding.lblProductCustomField.setVisibility(View.GONE);
            binding.productCustomFieldViewComponent.setVisibility(View.GONE);
        }
    }

    /**
     * Shows either the empty message view or the view holding the data.
     *
     * @param emptyView        - view which displays empty message
     * @param componentToCheck - field to display data for
     * @param empty            - whether data given is empty or not.
     */
    private void initEmptyView(View emptyView, View componentToCheck, boolean empty) {
        // Exactly one of the two views is visible after each call.
        if (empty) {
            emptyView.setVisibility(View.VISIBLE);
            componentToCheck.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            componentToCheck.setVisibility(View.VISIBLE);
        }
    }

}
