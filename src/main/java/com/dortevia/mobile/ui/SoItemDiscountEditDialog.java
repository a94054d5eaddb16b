/*
 * Shows a full-screen dialog where the user picks a discount for a sales order and saves it as a
 * discount line item, either as a new line or by rewriting an existing one. A static display
 * method packs the order, the discount list and, for editing, the item into the fragment
 * arguments. onViewCreated unpacks them, fills the discount and tax controls, and keeps
 * selectedDiscount in step with the discount text. The toolbar's confirm action checks that a
 * discount is chosen, has buildSoItem turn it into an item, hands that item to the listener and
 * dismisses. Tax is a checkbox under US settings and a tax-rate picker otherwise.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.databinding.FragmentSoItemDiscountEditBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.sales.Discount;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.sales.SalesOrderItem;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.ui.adapter.TaxRateAdapter;
import com.dortevia.mobile.ui.listener.UpdateSalesOrderListener;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SoItemDiscountEditDialog extends Hilt_SoItemDiscountEditDialog {
    /**
     * Argument keys written by both display methods; onViewCreated reads each key only when it is
     * present, so a missing key leaves its field at the default.
     */
    private static final String KEY_SALES_ORDER = "key_sales_order";
    private static final String KEY_SALES_ORDER_ITEM = "key_sales_order_item";
    private static final String KEY_DISCOUNT_LIST = "key_discount_list";
    private static final String KEY_UPDATE = "key_update";
    private static final String KEY_LAST_DISCOUNT_NAME = "key_last_discount_name";

    private SalesOrder salesOrder;
    private SalesOrderItem soItem;
    private List<Discount> discountList;
    /**
     * The discount matching the current discount text; the text listener sets it, and validate and
     * buildSoItem read it.
     */
    private Discount selectedDiscount;
    private GenericList2Adapter<Discount> discountAdapter;
    private TaxRateAdapter taxRateAdapter;
    /**
     * True only when the dialog is opened through the edit display method; it makes the confirm
     * action call updateSoItem instead of addSoItem.
     */
    private boolean update = false;
    private UpdateSalesOrderListener updateSalesOrderListener;
    /**
     * Name of the discount last applied to the taxable checkbox; the text listener compares
     * against it to decide whether the chosen discount has changed.
     */
    private String lastDiscountName;
    private FragmentSoItemDiscountEditBinding binding;

    /**
     * Hilt injects this field through the generated base class, so it must stay non-private for
     * the generated injector to assign it; only the non-US tax-rate branch uses it.
     */
    @Inject
    TaxRateRepository taxRateRepository;

    /**
     * The framework uses this constructor when it recreates the fragment. It leaves the listener
     * unset, so such an instance needs setUpdateSalesOrderListener before the confirm action runs.
     */
    public SoItemDiscountEditDialog() {
    }

    /**
     * The listener is kept only in a field and not in the arguments, so it does not survive the
     * framework recreating the dialog.
     */
    private SoItemDiscountEditDialog(UpdateSalesOrderListener updateSalesOrderListener) {
        this.updateSalesOrderListener = updateSalesOrderListener;
    }

    /**
     * Factory Method for building and showing an instance of this class.
     *
     * @param salesOrder            Sales Order
     * @param updateSalesOrderListener Added Order listener
     * @param discountList          List Of Discounts
     * @param tag                   Fragment TAG
     * @param fragmentManager       Fragment Manager
     * @return Sales Order Discount Dialog
     */
    public static SoItemDiscountEditDialog display(SalesOrder salesOrder, UpdateSalesOrderListener updateSalesOrderListener,
                                                   List<Discount> discountList, String tag, FragmentManager fragmentManager) {
        SoItemDiscountEditDialog orderSummary = new SoItemDiscountEditDialog(updateSalesOrderListener);
        orderSummary.setFullScreen();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SALES_ORDER, salesOrder);
        // The cast requires callers to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        bundle.putSerializable(KEY_DISCOUNT_LIST, (ArrayList<Discount>) discountList);
        orderSummary.setArguments(bundle);
        orderSummary.show(fragmentManager, tag);
        return orderSummary;
    }

    /**
     * Factory Method for building and showing an instance of this class.
     *
     * @param soItem                Sales Order Item
     * @param salesOrder            Sales Order
     * @param updateSalesOrderListener Added Order listener
     * @param discountList          List Of Discounts
     * @param tag                   Fragment TAG
     * @param fragmentManager       Fragment Manager
     * @return Sales Order Discount Dialog
     */
    public static SoItemDiscountEditDialog display(SalesOrderItem soItem, SalesOrder salesOrder, UpdateSalesOrderListener updateSalesOrderListener,
                                                   List<Discount> discountList, String tag, FragmentManager fragmentManager) {
        SoItemDiscountEditDialog orderSummary = new SoItemDiscountEditDialog(updateSalesOrderListener);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SALES_ORDER, salesOrder);
        bundle.putSerializable(KEY_SALES_ORDER_ITEM, soItem);
        bundle.putSerializable(KEY_DISCOUNT_LIST, (ArrayList<Discount>) discountList);
        // Marks edit mode so the confirm action calls updateSoItem instead of addSoItem.
        bundle.putBoolean(KEY_UPDATE, true);
        // Seeds the last-discount name with the item's product number. buildSoItem stores the
        // discount name there, so the text listener can recognise the item's own discount.
        bundle.putString(KEY_LAST_DISCOUNT_NAME, soItem.getProductNumber());
        orderSummary.setArguments(bundle);
        orderSummary.show(fragmentManager, tag);
        return orderSummary;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so the full-screen theme is
        // applied here.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept in a field so the listeners set up later, and buildSoItem, can read
        // the checkbox and the tax field.
        binding = FragmentSoItemDiscountEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every read is guarded, so the add path leaves soItem null and update false.
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_SALES_ORDER)) {
                salesOrder = (SalesOrder) getArguments().getSerializable(KEY_SALES_ORDER);
            }

            if (getArguments().containsKey(KEY_SALES_ORDER_ITEM)) {
                soItem = (SalesOrderItem) getArguments().getSerializable(KEY_SALES_ORDER_ITEM);
            }

            if (getArguments().containsKey(KEY_DISCOUNT_LIST)) {
                discountList = (ArrayList<Discount>) getArguments().getSerializable(KEY_DISCOUNT_LIST);
            }
            if (getArguments().containsKey(KEY_UPDATE)) {
                update = getArguments().getBoolean(KEY_UPDATE);
            }

            if (getArguments().containsKey(KEY_LAST_DISCOUNT_NAME)) {
                lastDiscountName = getArguments().getString(KEY_LAST_DISCOUNT_NAME);
            }
        }
        binding.toolbar.inflateMenu(R.menu.menu_add_item);

        // Runs on every text change, including the programmatic setText calls below, so
        // selectedDiscount follows whatever text is shown.
        binding.txtDiscount.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                selectedDiscount = discountAdapter.getItem(binding.txtDiscount.getText().toString());
                if (Util.isUs(getContext())) {
                    // Keep the item's own taxable flag while the discount is unchanged
                    if (!selectedDiscount.getName().equalsIgnoreCase(lastDiscountName)) {
                        binding.chkTaxable.setChecked(selectedDiscount.getTaxable());
                    } else if (soItem != null) {
                        binding.chkTaxable.setChecked(soItem.isTaxable());
                    }
                }
                // Recorded after the checkbox update, so the next change is compared against the
                // discount just applied.
                lastDiscountName = selectedDiscount.getName();
            }
        });

        // US settings use a single taxable flag; elsewhere the line carries a named tax rate
        // chosen from the sales-order tax rates.
        if(Util.isUs(getContext())) {
            binding.chkTaxable.setVisibility(View.VISIBLE);
            binding.layoutTxtTaxRate.setVisibility(View.GONE);
        }else {
            binding.chkTaxable.setVisibility(View.GONE);
            binding.layoutTxtTaxRate.setVisibility(View.VISIBLE);
            taxRateAdapter = new TaxRateAdapter(getContext());
            taxRateAdapter.setTaxRateList(taxRateRepository.findAllByOrderType(OrderTypeConst.SO));
            binding.txtTaxRate.setAdapter(taxRateAdapter);
            // The initial tax rate is the edited item's tax name, else the order's tax rate name,
            // else the literal None.
            if(soItem != null) {
                binding.txtTaxRate.setText(soItem.getTaxName());
            }else if(!Util.isEmpty(salesOrder.getTaxRateName())) {
                binding.txtTaxRate.setText(salesOrder.getTaxRateName());
            }else {
                binding.txtTaxRate.setText("None");
            }
        }

        discountAdapter = new GenericList2Adapter<>(requireContext(), discountList);
        binding.txtDiscount.setAdapter(discountAdapter);
        // Preselects the first discount, so discountList must hold at least one entry. In edit
        // mode the next lines replace this text with the item's product number, which is the
        // discount name buildSoItem stored.
        binding.txtDiscount.setText(discountList.get(0).getSpinnerItemName());
        if (soItem != null) {
            // When editing, the confirm action is relabelled as done.
            binding.toolbar.getMenu().findItem(R.id.add_item).setTitle(R.string.done);
            binding.txtDiscount.setText(soItem.getProductNumber());
        }

        binding.txtDiscount.requestFocus();

        int titleId;
        if (soItem == null) {
            titleId = R.string.title_add_discount_item;
        } else {
            titleId = R.string.title_edit_discount_item;
        }

        // The back arrow closes the dialog without saving; it is tinted white to stand out on the
        // toolbar.
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        binding.toolbar.setTitle(titleId);
        DrawableCompat.setTint(binding.toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));

        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.add_item) {
                // When validate fails, nothing is sent and the dialog stays open.
                if (validate()) {
                    if (update) {
                        updateSalesOrderListener.updateSoItem(null, buildSoItem());
                    } else {
                        updateSalesOrderListener.addSoItem(buildSoItem());
                    }
                    dismiss();
                }
            }
            return true;
        });
    }

    public void setUpdateSalesOrderListener(UpdateSalesOrderListener updateSalesOrderListener) {
        this.updateSalesOrderListener = updateSalesOrderListener;
    }

    /**
     * Only requires that the discount text matched a discount; otherwise it shows a toast and
     * blocks the save.
     */
    private boolean validate() {
        if (selectedDiscount == null) {
            Toast.makeText(getContext(), requireContext().getString(R.string.soItem_select_discount), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Reuses the edited item, or creates a new one with defaults, then overwrites its type,
     * prices, name and tax from the selected discount. It needs selectedDiscount to be non-null,
     * which validate ensures, and in the non-US branch it needs the tax-rate adapter built in
     * onViewCreated.
     */
    private SalesOrderItem buildSoItem() {
        if (soItem == null) {
            soItem = new SalesOrderItem();
            soItem.setUomCode("ea");
            soItem.setStatusId(SalesOrderItem.Status.ENTERED.getId());
            // New lines go after the existing ones: an order holding 3 items gives line number 4.
            soItem.setLineNumber(salesOrder.getItemList().size() + 1);
            // The order's QB class is copied only when class tracking is switched on in the
            // settings.
            if(FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS)) {
                soItem.setQbClassName(salesOrder.getQbClassName());
            }
        }

        // For an amount discount the unit price is the amount negated. For example, a 5.00
        // discount gives a unit price of -5.00 and a total equal to that value rounded by
        // Money.round. The percentage is cleared so the line carries one kind of adjustment.
        if (selectedDiscount.getTypeId() == Discount.Type.AMOUNT.getId()) {
            soItem.setItemTypeId(SalesOrderItem.Type.DISCOUNT_AMOUNT.getId());
            soItem.setUnitPrice(selectedDiscount.getAmount().negate());
            soItem.setTotalPrice(soItem.getUnitPrice().round());
            soItem.setAdjustPercentage(Quantity.ZERO);
        } else {
            // For a percentage discount the percentage goes into the adjustment field and both
            // prices are zeroed.
            soItem.setItemTypeId(SalesOrderItem.Type.DISCOUNT_PERCENTAGE.getId());
            soItem.setAdjustPercentage(selectedDiscount.getPercentage());
            soItem.setUnitPrice(Money.ZERO);
            soItem.setTotalPrice(Money.ZERO);
        }

        // The discount name becomes the product number, which the edit display method later uses
        // to reselect this discount.
        soItem.setProductNumber(selectedDiscount.getName());
        soItem.setDescription(selectedDiscount.getDescription());
        if(Util.isUs(getContext())) {
            soItem.setTaxable(binding.chkTaxable.isChecked());
        }else {
            // The rate is looked up by the text in the tax field, and the result is stored on the
            // item as is.
            TaxRate taxRate = taxRateAdapter.getItem(binding.txtTaxRate.getText().toString());
            soItem.setTaxRate(taxRate);
        }
        return soItem;
    }

    /**
     * Spinner adapter that lists discounts by name and treats a null list as empty.
     */
    private class DiscountAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<Discount> discountList;


        DiscountAdapter(Context context, List<Discount> discountList) {
            inflater = LayoutInflater.from(context);
            this.discountList = discountList;
        }

        @Override
        public int getCount() {
            if (discountList == null) {
                return 0;
            }
            return discountList.size();
        }

        @Override
        public Object getItem(int position) {
            if (discountList == null) {
                return null;
            }
            return discountList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return buildView(position, convertView, parent);
        }

        /**
         * Drop-down rows get alternating backgrounds through applyZebraStriping; the collapsed
         * view does not.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = buildView(position, convertView, parent);
            FbRecyclerView.Companion.applyZebraStriping(position, view);
            return view;
        }

        /**
         * Reuses convertView when one is given and inflates the spinner row layout only when it is
         * null.
         */
        private View buildView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_spinner_data, parent, false);
            }
            Discount item = this.discountList.get(position);
            TextView txtData = convertView.findViewById(R.id.txtData);
            txtData.setText(item.getName());
            return convertView;
        }

        /**
         * Returns the first index whose name matches, ignoring case. It returns 0 both for a null
         * list and when nothing matches, the same value as a match on the first entry.
         */
        public int getPosition(String name) {
            if (discountList == null) {
                return 0;
            }

            int position = 0;
            for (int i = 0; i < discountList.size(); i++) {
                if (discountList.get(i).getName().equalsIgnoreCase(name)) {
                    return i;
                }
            }
            return position;
        }
    }
}
