/*
 * Shows the part and product custom-field editors for the part-edit screen, using the
 * PartEditViewModel supplied by the one-argument constructor. Once the view exists, it observes
 * three LiveData streams from that view model. The first part and the first product emitted each
 * configure their custom-field component, and then that observer detaches. The create-product flag
 * shows or hides the product section and the empty-state text. Edits in either component are
 * written back into the same object and re-emitted through the view model, and isValid checks the
 * part component and, only when shown, the product component.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.dortevia.mobile.databinding.FragmentPartEditCustomFieldsBinding;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.ui.validation.Validatable;
import com.dortevia.mobile.ui.viewmodel.PartEditViewModel;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class PartEditCustomFieldsFragment extends FbModuleFragment implements Validatable {
    private FragmentPartEditCustomFieldsBinding binding;

    /**
     * Only the one-argument constructor assigns this, and PartEditFragment passes the same
     * instance to every tab, so objects emitted here reach the other tabs' observers.
     */
    private PartEditViewModel viewModel;

    public PartEditCustomFieldsFragment() {
    }

    public PartEditCustomFieldsFragment(PartEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPartEditCustomFieldsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getPartLiveData().observe(getViewLifecycleOwner(), new Observer<Part>() {
            @Override
            public void onChanged(Part part) {
                // If no PART custom fields are defined, only the label is hidden and the component
                // is never bound to the part.
                if (Util.isEmpty((List) CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.PART))) {
                    binding.lblPart.setVisibility(View.GONE);
                } else {
                    binding.lblPart.setVisibility(View.VISIBLE);

                    binding.partCustomFieldViewComponent.setCustomField(part);
                    binding.partCustomFieldViewComponent.initCustomFields();

                    // A zero id is the new-part case, as in PartEditFragment.savePart, so only a
                    // part with a nonzero id loads stored values.
                    if (part.getId() != 0) {
                        binding.partCustomFieldViewComponent.loadData();
                    }

                    // Each change copies the component's values into the same part object and
                    // emits it again; the observer has already detached, so that emission does not
                    // repeat this setup.
                    binding.partCustomFieldViewComponent.setCustomFieldViewListener(() -> {
                        binding.partCustomFieldViewComponent.setCustomFieldInfo(part);

                        viewModel.emitPart(part);
                    });
                }

                // Only the first emitted part sets up the custom field view
                viewModel.getPartLiveData().removeObserver(this);
            }
        });

        viewModel.getProductLiveData().observe(getViewLifecycleOwner(), new Observer<Product>() {
            @Override
            public void onChanged(Product product) {
                if (Util.isEmpty((List) CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.PRODUCT))) {
                    binding.lblProduct.setVisibility(View.GONE);
                } else {
                    binding.lblProduct.setVisibility(View.VISIBLE);

                    binding.productCustomFieldViewComponent.setCustomField(product);
                    binding.productCustomFieldViewComponent.initCustomFields();

                    // Same write-back as for the part, but the product component never calls
                    // loadData.
                    binding.productCustomFieldViewComponent.setCustomFieldViewListener(() -> {
                        binding.productCustomFieldViewComponent.setCustomFieldInfo(product);

                        viewModel.emitProduct(product);
                    });
                }

                // Only the first emitted product sets up the custom field view
                viewModel.getProductLiveData().removeObserver(this);
            }
        });

        // For example, with no PART fields and two PRODUCT fields, false shows the empty text and
        // hides the product section, and true hides the empty text and shows the section.
        viewModel.getCreateProductLiveData().observe(getViewLifecycleOwner(), isCreatingProduct -> {
            if (!isCreatingProduct) {
                // The empty text is shown only when there are also no PART fields, because the
                // product section is hidden on this branch.
                if (Util.isEmpty((List) CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.PART))) {
                    binding.txtEmptyCustomField.setVisibility(View.VISIBLE);
                }

                binding.lblProduct.setVisibility(View.GONE);
                binding.productCustomFieldViewComponent.setVisibility(View.GONE);
            } else {
                // With no PRODUCT fields, nothing changes here, so the product label stays hidden
                // by the product observer.
                if (Util.isEmpty((List) CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.PRODUCT))) {
                    return;
                }

                binding.txtEmptyCustomField.setVisibility(View.GONE);
                binding.lblProduct.setVisibility(View.VISIBLE);
                binding.productCustomFieldViewComponent.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean isValid() {
        // The part component is always checked first, and a failure returns before the product
        // component is checked.
        if (!binding.partCustomFieldViewComponent.validate()) {
            return false;
        }

        // A hidden product component (not creating a product) counts as valid without being
        // checked.
        return binding.productCustomFieldViewComponent.getVisibility() != View.VISIBLE || binding.productCustomFieldViewComponent.validate();
    }
}
