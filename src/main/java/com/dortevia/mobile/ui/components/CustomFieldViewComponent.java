/*
 * Builds form rows at runtime for the custom field definitions that
 * CustomFieldImpl.getCustomFieldMap holds for the CustomField's type, and moves values between
 * those rows and the CustomField. setCustomField comes first. Then initCustomFields builds
 * editable views, or initAndLoadViewOnlyCustomFields builds read-only text with disabled
 * checkboxes and fills them at once. Either way, customFieldViewMap records the value view for
 * each field id. loadData copies stored values into the editable views, validate checks them, and
 * setCustomFieldInfo reads them back into fresh CustomFieldImpl copies that replace the
 * CustomField's list.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.TextInputLayoutExposedBinding;
import com.dortevia.mobile.objects.sales.CustomField;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.ui.FbCheckBox;
import com.dortevia.mobile.ui.FbDatePicker;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.IntEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.adapter.CustomFieldListAdapter;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomFieldViewComponent extends ConstraintLayout
{
    /**
     * Supplies both the type that selects the definitions and the list of stored values.
     * getCustomFieldMap, setCustomFieldInfo, validate and setEnabled return early while it is
     * null.
     */
    private CustomField customField;
    /**
     * Field id to the view holding that field's value. For text, count, quantity and money fields
     * this is the inner edit text, not its TextInputLayout. For LIST and RADIO_GROUP it is the
     * TextInputLayout, and for DATE the picker itself. It is a HashMap, so iteration follows no
     * screen order, and a repeated id keeps only the last view put.
     */
    private final Map<Integer, View> customFieldViewMap = new HashMap<>();

    public CustomFieldViewComponent(Context context)
    {
        super(context);
        init();
    }

    public CustomFieldViewComponent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CustomFieldViewComponent(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public void setCustomField(CustomField customField)
    {
        this.customField = customField;
    }

    private void init()
    {
        ViewGroup vg = this;
        // The inflated layout supplies layout_main, the LinearLayout that every generated row is
        // appended to.
        inflate(getContext(), R.layout.component_custom_fields, vg);
    }

    public void initCustomFields()
    {
        // customField must already be set. The list found for its type is iterated without a null
        // check, so definitions for that type must exist.
        List<CustomFieldImpl> customFieldList = CustomFieldImpl.getCustomFieldMap().get(customField.getCustomFieldType());
        boolean hasRequired = false;

        LinearLayout mainLayout = findViewById(R.id.layout_main);
        Context context = getContext();
        for (CustomFieldImpl implementation : customFieldList)
        {
            String hint = implementation.getName();
            // Checkboxes never get the asterisk and never set hasRequired, so a form whose only
            // required field is a checkbox shows no required note.
            if (implementation.getType() != CustomFieldImpl.Type.CHECKBOX && implementation.isRequired())
            {
                hint = hint + " *";
                hasRequired = true;
            }
            switch (implementation.getType())
            {
                case DATE:
                    FbDatePicker txtDate = new FbDatePicker(context);
                    txtDate.setLabel(implementation.getName());
                    txtDate.setHint(hint);
                    layoutView(mainLayout, txtDate);
                    customFieldViewMap.put(implementation.getId(), txtDate);

                    break;
                case URL:
                case TEXT:
                case LONG_TEXT:

                    // URL, TEXT and LONG_TEXT share one FbEditText row. The hint, which may carry
                    // the asterisk, goes on the wrapper, and the plain name goes on the edit
                    // text's label.
                    TextInputLayout tilInput = new TextInputLayout(getContext());
                    tilInput.setHint(hint);

                    FbEditText layoutInput = new FbEditText(tilInput.getContext());
                    tilInput.addView(layoutInput);
                    layoutInput.setLabel(implementation.getName());
                    layoutInput.setFocusOnError(true);
                    layoutView(mainLayout, tilInput);
                    // The inner FbEditText is stored, not the wrapper, because loadData and
                    // setCustomFieldInfo cast this entry to FbEditText in their default branches.
                    customFieldViewMap.put(implementation.getId(), layoutInput);

                    break;
                case COUNT:

                    TextInputLayout tilInput1 = new TextInputLayout(getContext());
                    tilInput1.setHint(hint);

                    IntEditText layoutInput1 = new IntEditText(tilInput1.getContext());
                    tilInput1.addView(layoutInput1);
                    layoutInput1.setLabel(implementation.getName());
                    layoutInput1.setFocusOnError(true);
                    layoutView(mainLayout, tilInput1);
                    customFieldViewMap.put(implementation.getId(), layoutInput1);
                    break;
                case QUANTITY:
                    TextInputLayout tilInput2 = new TextInputLayout(getContext());
                    tilInput2.setHint(hint);

                    QuantityEditText layoutInput2 = new QuantityEditText(tilInput2.getContext());
                    tilInput2.addView(layoutInput2);
                    layoutInput2.setLabel(implementation.getName());
                    layoutInput2.setFocusOnError(true);
                    layoutView(mainLayout, tilInput2);
                    customFieldViewMap.put(implementation.getId(), layoutInput2);
                    break;
                case MONEY:
                    TextInputLayout tilInput3 = new TextInputLayout(getContext());
                    tilInput3.setHint(hint);

                    MoneyEditText layoutInput3 = new MoneyEditText(tilInput3.getContext());
                    tilInput3.addView(layoutInput3);
                    layoutInput3.setLabel(implementation.getName());
                    layoutInput3.setFocusOnError(true);
                    layoutView(mainLayout, tilInput3);
                    customFieldViewMap.put(implementation.getId(), layoutInput3);
                    break;
                case CHECKBOX:

                    FbCheckBox fbCheckBox = new FbCheckBox(context);
                    fbCheckBox.setText(implementation.getName());
                    layoutView(mainLayout, fbCheckBox);
                    customFieldViewMap.put(implementation.getId(), fbCheckBox);

                    break;
                case LIST:
                case RADIO_GROUP:
                    // Inflated without a parent so that layoutView can attach it with its own
                    // layout params. The hint here uses the plain name, so list rows never show
                    // the asterisk even though hasRequired was set above.
                    TextInputLayoutExposedBinding textInputLayoutExposedBinding =  TextInputLayoutExposedBinding.bind(inflate(getContext(), R.layout.text_input_layout_exposed, null) );
                    textInputLayoutExposedBinding.getRoot().setHint(implementation.getName());
                    // With no input type, nothing can be typed, so the value comes from choosing
                    // an entry that the adapter supplies.
                    textInputLayoutExposedBinding.autoCompleteTextView.setInputType(InputType.TYPE_NULL);
                    textInputLayoutExposedBinding.autoCompleteTextView.addTextChangedListener(new TextChangedAdapter()
                    {
                        @Override
                        public void afterTextChanged(Editable s)
                        {
                            super.afterTextChanged(s);
                            // Clears the required error that validate sets on this layout as soon
                            // as a value is chosen.
                            textInputLayoutExposedBinding.getRoot().setError(null);
                        }
                    });

                    CustomFieldListAdapter adapter = new CustomFieldListAdapter(context);
                    adapter.setCustomListItemList(implementation.getCustomListItemList());
                    textInputLayoutExposedBinding.autoCompleteTextView.setAdapter(adapter);

                    layoutView(mainLayout, textInputLayoutExposedBinding.getRoot());
                    // The map holds the TextInputLayout, so loadData, setCustomFieldInfo and
                    // validate reach the AutoCompleteTextView through getEditText.
                    customFieldViewMap.put(implementation.getId(), textInputLayoutExposedBinding.getRoot());
                    break;
                // Any other type gets a disabled FbEditText. It is still stored, so loadData fills
                // it and setCustomFieldInfo reads its text back.
                default:

                    TextInputLayout tilInput4 = new TextInputLayout(getContext());
                    tilInput4.setHint(hint);

                    FbEditText layoutInput4 = new FbEditText(tilInput4.getContext());
                    tilInput4.addView(layoutInput4);
                    layoutInput4.setLabel(implementation.getName());
                    layoutInput4.setFocusOnError(true);
                    layoutInput4.setEnabled(false);
                    layoutView(mainLayout, tilInput4);
                    customFieldViewMap.put(implementation.getId(), layoutInput4);
                    break;
            }
        }
        // The required note is added once, after every field row, so it always sits at the bottom.
        if (hasRequired)
        {
            TextView txtRequired = new TextView(context);
            txtRequired.setText(R.string.lbl_common_required_field);
            layoutView(mainLayout, txtRequired);
        }
    }

    /**
     * Returns early in the layout editor and when the type has no definitions. Each non-checkbox
     * field becomes two TextViews: a caption with the name, plus an asterisk if required, and a
     * black value view, which is the one the map holds. A second pass then fills the views from
     * customField's values by id.
     */
    public void initAndLoadViewOnlyCustomFields()
    {
        if (isInEditMode()) return;
        List<CustomFieldImpl> customFieldList = CustomFieldImpl.getCustomFieldMap().get(customField.getCustomFieldType());
        if (Util.isEmpty(customFieldList)) return;
        Context context = getContext();
        LinearLayout mainLayout = findViewById(R.id.layout_main);
        int textColor = getResources().getColor(R.color.black_color);
        boolean hasRequired = false;
        for (CustomFieldImpl implementation : customFieldList)
        {
            if (implementation.getType() != CustomFieldImpl.Type.CHECKBOX)
            {
                TextView textView = new TextView(context);
                String name = implementation.getName();
                if (implementation.isRequired())
                {
                    name = name + " *";
                    hasRequired = true;
                }
                textView.setText(name);
                layoutView(mainLayout, textView);
            }
            // Checkboxes have no caption row; their own text is the name, and they are disabled so
            // they only display the value.
            if (implementation.getType() == CustomFieldImpl.Type.CHECKBOX)
            {
                FbCheckBox checkBox = new FbCheckBox(context);
                checkBox.setText(implementation.getName());
                layoutView(mainLayout, checkBox);
                customFieldViewMap.put(implementation.getId(), checkBox);
                checkBox.setEnabled(false);
            }
            else
            {
                TextView textView = new TextView(context);
                textView.setTextColor(textColor);
                layoutView(mainLayout, textView);
                customFieldViewMap.put(implementation.getId(), textView);
            }
        }

        // Values are matched to views by id. A value whose id has no view is skipped, and a view
        // with no matching value keeps empty text.
        for (CustomFieldImpl customFieldValue : customField.getCustomFieldList())
        {
            String value = customFieldValue.getInfo();
            if (customFieldValue.getType() == CustomFieldImpl.Type.CHECKBOX)
            {
                FbCheckBox fbCheckBox = (FbCheckBox) customFieldViewMap.get(customFieldValue.getId());
                if (fbCheckBox != null)
                {
                    // Only "1" or "true" checks the box. Any other value, including null, leaves
                    // it unchecked.
                    fbCheckBox.setChecked("1".equals(value) || "true".equals(value));
                }
            }
            else
            {
                TextView textView = (TextView) customFieldViewMap.get(customFieldValue.getId());
                if (textView != null)
                {
                    textView.setText(value);
                }
            }

        }

        if (hasRequired)
        {
            TextView txtRequired = new TextView(context);
            txtRequired.setText(R.string.lbl_common_required_field);
            layoutView(mainLayout, txtRequired);
        }
    }

    /**
     * Each row gets a freshly generated id, full width and wrap-content height, and is appended to
     * the end of layout_main, so rows appear in the order this is called.
     */
    private void layoutView(LinearLayout mainLayout, View view)
    {
        view.setId(View.generateViewId());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mainLayout.addView(view);
    }

    /**
     * Expects initCustomFields to have run: each value's view is looked up by id and cast to the
     * class built there for the same type. DATE, MONEY, QUANTITY and COUNT skip empty info so the
     * view keeps its blank state. CHECKBOX and the default branch apply even empty info.
     */
    public void loadData()
    {
        if (customField == null || Util.isEmpty(customField.getCustomFieldList())) return;
        for (CustomFieldImpl implementation : customField.getCustomFieldList())
        {
            String info = implementation.getInfo();
            switch (implementation.getType())
            {
                case DATE:
                    FbDatePicker txtDate = (FbDatePicker) this.customFieldViewMap.get(implementation.getId());
                    if (txtDate != null && !Util.isEmpty(info))
                    {
                        txtDate.setDate(info);
                    }
                    break;
                case MONEY:
                    MoneyEditText layoutInput3 = (MoneyEditText) this.customFieldViewMap.get(implementation.getId());
                    if (layoutInput3 != null && !Util.isEmpty(info))
                    {
                        layoutInput3.setMoney(info);
                    }
                    break;
                case QUANTITY:
                    QuantityEditText layoutInput2 = (QuantityEditText) this.customFieldViewMap.get(implementation.getId());
                    if (layoutInput2 != null && !Util.isEmpty(info))
                    {
                        layoutInput2.setQuantity(info);
                        layoutInput2.setQtyOriginal(Quantity.ZERO);
                    }
                    break;
                case COUNT:
                    IntEditText layoutInput1 = (IntEditText) this.customFieldViewMap.get(implementation.getId());
                    if (layoutInput1 != null && !Util.isEmpty(info))
                    {
                        layoutInput1.setText(info);
                    }
                    break;
                case CHECKBOX:
                    FbCheckBox fbCheckBox = (FbCheckBox) this.customFieldViewMap.get(implementation.getId());
                    if (fbCheckBox != null)
                    {
                        // Same rule as the read-only pass: for example "true" checks the box,
                        // while "yes" or "0" unchecks it.
                        fbCheckBox.setChecked("1".equals(info) || "true".equals(info));
                        // Skips the check animation so the loaded state shows at once.
                        fbCheckBox.jumpDrawablesToCurrentState();
                    }
                    break;
                case LIST:
                case RADIO_GROUP:
                    TextInputLayout textInputLayout = (TextInputLayout) this.customFieldViewMap.get(implementation.getId());
                    // Unlike the other branches, the map entry is used without a null check, so
                    // every LIST or RADIO_GROUP value must have a row.
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) textInputLayout.getEditText();
                    if (autoCompleteTextView != null)
                    {
                        autoCompleteTextView.setText(info);
                    }
                    break;
                default:
                    FbEditText layoutInput4 = (FbEditText) this.customFieldViewMap.get(implementation.getId());
                    if (layoutInput4 != null)
                    {
                        layoutInput4.setText(info);
                    }
                    break;
            }
        }
    }

    /**
     * Rebuilt on every call from the static definitions for customField's type. It returns an
     * empty map when customField is null or the type has no definitions. A repeated id keeps the
     * last definition.
     */
    private Map<Integer, CustomFieldImpl> getCustomFieldMap()
    {
        Map<Integer, CustomFieldImpl> map = new HashMap<>();

        if (customField == null)
        {
            return map;
        }
        else
        {
            List<CustomFieldImpl> customFieldList = CustomFieldImpl.getCustomFieldMap().get(customField.getCustomFieldType());
            if (!Util.isEmpty(customFieldList))
            {
                for (CustomFieldImpl customFieldImpl : customFieldList)
                {
                    map.put(customFieldImpl.getId(), customFieldImpl);
                }
            }
        }
        return map;
    }

    /**
     * A null argument keeps the current customField. The method does nothing while there is no
     * customField, no definition or no view. Otherwise every mapped view yields one copy of its
     * definition, with info read from the view, and the resulting list replaces the CustomField's
     * list in map order, not screen order.
     */
    public void setCustomFieldInfo(CustomField customField)
    {
        if (customField != null)
        {
            this.customField = customField;
        }
        Map<Integer, CustomFieldImpl> customFieldImplMap = getCustomFieldMap();
        if (this.customField == null || Util.isEmpty(customFieldImplMap) ||
                Util.isEmpty(customFieldViewMap)) return;

        List<CustomFieldImpl> list = new ArrayList<>();

        for (Map.Entry<Integer, View> entry : customFieldViewMap.entrySet())
        {
            int id = entry.getKey();
            CustomFieldImpl customFieldImpl = new CustomFieldImpl(customFieldImplMap.get(id));
            list.add(customFieldImpl);

            switch (customFieldImpl.getType())
            {
                case DATE:
                    FbDatePicker txtDate = (FbDatePicker) entry.getValue();
                    String date = txtDate.getDateString(true);
                    if (date != null)
                    {
                        // When the picker yields no date, setInfo is skipped, so the copy keeps
                        // whatever info its constructor gave it; the money, quantity and count
                        // branches behave the same way.
                        customFieldImpl.setInfo(date);
                    }
                    break;
                case MONEY:
                    MoneyEditText layoutInput3 = (MoneyEditText) entry.getValue();
                    Money moneyValue = layoutInput3.getMoney();
                    if (moneyValue != null)
                    {
                        // Stored as the storage string, the same form that loadData later hands
                        // back to setMoney.
                        customFieldImpl.setInfo(moneyValue.toStringStorageValue());
                    }
                    break;
                case QUANTITY:
                    QuantityEditText layoutInput2 = (QuantityEditText) entry.getValue();
                    Quantity quantity = layoutInput2.getQuantity();
                    if (quantity != null)
                    {
                        customFieldImpl.setInfo(quantity.toStringStorageValue());
                    }
                    break;
                case COUNT:
                    IntEditText layoutInput1 = (IntEditText) entry.getValue();
                    if (!Util.isEmpty(layoutInput1.getString()))
                    {
                        // Blank text leaves info unset. Otherwise the stored string is built from
                        // getInt rather than copied from the raw text.
                        customFieldImpl.setInfo(Integer.toString(layoutInput1.getInt()));
                    }
                    break;
                case CHECKBOX:
                    FbCheckBox fbCheckBox = (FbCheckBox) entry.getValue();
                    if (fbCheckBox.isChecked())
                    {
                        // Checkboxes are always written as "1" or "0", which loadData reads back
                        // as checked and unchecked.
                        customFieldImpl.setInfo("1");
                    }
                    else
                    {
                        customFieldImpl.setInfo("0");
                    }
                    break;
                case LIST:
                case RADIO_GROUP:
                    TextInputLayout tilInput = (TextInputLayout) entry.getValue();
                    // The list value is the text shown in the dropdown field, the same text that
                    // loadData puts back through setText.
                    String info = ((AutoCompleteTextView) tilInput.getEditText()).getText().toString();
                    customFieldImpl.setInfo(info);
                    break;
                default:
                    FbEditText layoutInput4 = (FbEditText) entry.getValue();
                    customFieldImpl.setInfo(layoutInput4.getString());
                    break;
            }
        }
        this.customField.setCustomFieldList(list);
    }

    /**
     * Returns true when there is no customField, no definition or no view. Fields are checked in
     * map order and the first failure returns false at once, so at most one field reports an error
     * per call.
     */
    public boolean validate()
    {

        Map<Integer, CustomFieldImpl> customFieldImplMap = getCustomFieldMap();
        if (customField == null || Util.isEmpty(customFieldImplMap) ||
                Util.isEmpty(customFieldViewMap)) {return true;}

        for (Map.Entry<Integer, View> entry : customFieldViewMap.entrySet())
        {
            int id = entry.getKey();
            // A copy of the definition is made only to read its type, required flag and name.
            CustomFieldImpl customFieldImpl = new CustomFieldImpl(customFieldImplMap.get(id));
            switch (customFieldImpl.getType())
            {
                case DATE:
                    // The argument is true when the field is not required.
                    if (!((FbDatePicker) entry.getValue()).isDataValid(!(customFieldImpl.isRequired()))) return false;
                    break;
                case MONEY:
                    if (!((MoneyEditText) entry.getValue()).isDataValid(!(customFieldImpl.isRequired()))) return false;
                    break;
                case QUANTITY:
                    if (!((QuantityEditText) entry.getValue()).isDataValid(!(customFieldImpl.isRequired()), true)) return false;
                    break;
                case COUNT:
                    if (!((IntEditText) entry.getValue()).isDataValid(!(customFieldImpl.isRequired()))) return false;
                    break;
                case CHECKBOX:
                    // Checkboxes can not be validated
                    break;
                case LIST:
                case RADIO_GROUP:
                    TextInputLayout tilInput = (TextInputLayout) entry.getValue();
                    // An empty list field fails only when required. It is made focusable first so
                    // that requestFocus can move focus to it, and then it gets the error naming
                    // the field.
                    if ((tilInput.getEditText().getText() == null ||
                        "".equals(tilInput.getEditText().getText().toString())) &&
                        customFieldImpl.isRequired())
                    {
                        tilInput.setFocusable(true);
                        tilInput.setFocusableInTouchMode(true);
                        tilInput.requestFocus();
                        tilInput.setError(getResources().getString(R.string.error_required, customFieldImpl.getName()));
                        return false;
                    }
                    break;
                default:
                    if (!((FbEditText) entry.getValue()).isDataValid(!(customFieldImpl.isRequired()))) return false;
                    break;
            }
        }

        return true;
    }

    /**
     * Toggles each mapped view rather than the component itself, since super is not called, so
     * this view's own enabled flag stays unchanged. Before setCustomField it does nothing. For
     * text rows, the inner edit text is toggled rather than its wrapper.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        Map<Integer, CustomFieldImpl> customFieldImplMap = getCustomFieldMap();
        if (customField == null || Util.isEmpty(customFieldImplMap) ||
                Util.isEmpty(customFieldViewMap)) return;
        //TODO: consider all possible cases and apply styling specific in here for disabling them
        for (Map.Entry<Integer, View> entry : customFieldViewMap.entrySet())
        {
            entry.getValue().setEnabled(enabled);
        }
    }

    /**
     * Collects every FbEditText or subclass, tested with instanceof, plus the inner date text of
     * each picker, in map order.
     */
    public List<FbEditText> getEditTextFields()
    {
        List<FbEditText> list = new ArrayList<>();
        for (Map.Entry entry : customFieldViewMap.entrySet())
        {
            if (entry.getValue() instanceof FbEditText)
            {
                list.add((FbEditText) entry.getValue());
            }
            if (entry.getValue() instanceof FbDatePicker)
            {
                list.add(((FbDatePicker) entry.getValue()).getTxtDate());
            }
        }
        return list;
    }

    /**
     * Removes the rows from the screen but leaves customFieldViewMap and customField as they are,
     * so validate, setEnabled and setCustomFieldInfo still act on the removed views. A later init
     * call adds new rows and overwrites map entries with matching ids.
     */
    public void clearLayout()
    {
        ViewGroup mainLayout = findViewById(R.id.layout_main);
        mainLayout.removeAllViews();
    }

    /**
     * A null listener is ignored. Only views already in the map get hooked, so call this after an
     * init method. Each call adds another text watcher, so calling it twice fires onChanged twice
     * per edit, while checkboxes keep only the latest listener. Values set later by loadData also
     * fire onChanged.
     */
    public void setCustomFieldViewListener(CustomFieldViewListener listener)
    {
        if (listener == null) return;

        for (Map.Entry entry : customFieldViewMap.entrySet())
        {
            if (entry.getValue() instanceof FbEditText)
            {
                ((FbEditText) entry.getValue()).addTextChangedListener(new TextChangedAdapter()
                {
                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        super.afterTextChanged(s);
                        listener.onChanged();
                    }
                });
            }
            if (entry.getValue() instanceof FbDatePicker)
            {
                ((FbDatePicker) entry.getValue()).getTxtDate().addTextChangedListener(new TextChangedAdapter()
                {
                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        super.afterTextChanged(s);
                        listener.onChanged();
                    }
                });
            }
            if (entry.getValue() instanceof FbCheckBox)
            {
                ((FbCheckBox) entry.getValue()).setOnCheckedChangeListener(((buttonView, isChecked) -> listener.onChanged()));
            }
            if (entry.getValue() instanceof TextInputLayout)
            {
                ((TextInputLayout) entry.getValue()).getEditText().addTextChangedListener(new TextChangedAdapter()
                {
                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        super.afterTextChanged(s);
                        listener.onChanged();
                    }
                });
            }
        }
    }

    /**
     * The callback does not say which field changed; receivers read values back through
     * setCustomFieldInfo.
     */
    public interface CustomFieldViewListener
    {
        void onChanged();
    }

}
