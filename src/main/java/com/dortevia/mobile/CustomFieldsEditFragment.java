/*
 * Hosts a single custom-field editor view and passes the field, its validation and its enabled
 * state between that view and the owning screen. A CustomField arrives either through the
 * arguments (newInstance with a field) or through setCustomField before the view exists, and
 * onViewCreated feeds whichever one is present into the view. The enabled flag is kept in a field,
 * so a setEnabled call made before the view exists still takes effect once it is created.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortevia.mobile.databinding.FragmentCustomFieldsEditBinding;
import com.dortevia.mobile.objects.sales.CustomField;
import com.dortevia.mobile.ui.FbEditText;

public class CustomFieldsEditFragment extends FbModuleFragment {

    private static final String KEY_CUSTOM_FIELD = "key_custom_field";

    private FragmentCustomFieldsEditBinding binding;
    private CustomField customField;
    /**
     * Defaults to editable. It is remembered so that onViewCreated can apply a value set while
     * binding was still null.
     */
    private boolean enable = true;

    public static CustomFieldsEditFragment newInstance(CustomField customField) {
        CustomFieldsEditFragment fragment = new CustomFieldsEditFragment();

        Bundle extras = new Bundle();
        // Stored with putSerializable, so CustomField must implement Serializable for the
        // arguments to survive.
        extras.putSerializable(KEY_CUSTOM_FIELD, customField);
        fragment.setArguments(extras);
        return fragment;
    }

    public static CustomFieldsEditFragment newInstance() {
        return new CustomFieldsEditFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentCustomFieldsEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after onViewCreated, so the field set up there is already in place when the
        // data loads.
        binding.customFieldView.loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each time the fragment pauses, this passes null to the view's setCustomFieldInfo rather
        // than the stored field.
        setCustomFieldInfo(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Arguments take priority. If a bundle exists, only a field stored under the key is used,
        // and loading is left to onViewStateRestored; a bundle without the key leaves the view
        // uninitialised. A field given through setCustomField is used only when there are no
        // arguments at all, and init then loads the data at once.
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_CUSTOM_FIELD)) {
                customField = (CustomField) getArguments().getSerializable(KEY_CUSTOM_FIELD);
                binding.customFieldView.setCustomField(customField);
                binding.customFieldView.initCustomFields();
            }
        } else if (customField != null){
            init();
        }

        // Applied on every view creation, so a state set through setEnabled before the view
        // existed takes effect here.
        binding.customFieldView.setEnabled(enable);
    }

    /**
     * Precondition: the view must exist, because binding is read here without a null check.
     */
    public void init() {
        binding.customFieldView.setCustomField(customField);
        binding.customFieldView.initCustomFields();
        binding.customFieldView.loadData();
    }

    public void setCustomField(CustomField customField) {
        this.customField = customField;
    }

    public CustomField getCustomField() {
        return customField;
    }

    /**
     * The result comes from the field view, so the view must already exist when this is called.
     */
    public boolean validate() {
        return binding.customFieldView.validate();
    }

    public void setCustomFieldInfo(CustomField customField) {
        binding.customFieldView.setCustomFieldInfo(customField);
    }

    /**
     * Pushes the stored field, whether it came from setCustomField or from the arguments, into the
     * view.
     */
    public void setCustomFieldInfo() {
        setCustomFieldInfo(customField);
    }

    public void setEnabled(boolean enabled) {
        enable = enabled;

        // Before the view exists, only the flag is kept, and onViewCreated applies it later.
        if (binding == null) {
            return;
        }
        binding.customFieldView.setEnabled(enabled);
    }

    @Override
    public void enableScanView(boolean enable){
        // Turns scanning on or off for each edit text that the field view exposes.
        for (FbEditText editText : binding.customFieldView.getEditTextFields()) {
            editText.enableScan(enable);
        }
    }

}
