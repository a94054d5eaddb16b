/*
 * Full-screen dialog that adds a tax line to a sales order or edits an existing one. A static
 * display method puts the order, the tax rates to choose from and, when editing, the item and its
 * current tax id into the arguments Bundle, then shows the dialog. onViewCreated reads these
 * values back, fills the spinner and wires the toolbar. Picking a rate sets selectedTaxRate and,
 * through updateFlatRate, shows an amount field only for flat-rate taxes. The toolbar's confirm
 * item runs validate, then buildSoItem, and hands the result to the listener as an add or an
 * update before dismissing.
 */
package com.dortevia.mobile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.sales.SalesOrderItem;
import com.dortevia.mobile.ui.adapter.TaxRateAdapter;
import com.dortevia.mobile.ui.listener.UpdateSalesOrderListener;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SoItemTaxRateEditDialog extends Hilt_SoItemTaxRateEditDialog {
    private static final String KEY_LAST_TAX_ID = "key_last_tax_id";
    private static String KEY_SALES_ORDER = "key_sales_order";
    private static final String KEY_UPDATE = "key_update";
    private static String KEY_SALES_ORDER_ITEM = "key_sales_order_item";
    private static String KEY_TAX_RATE_LIST = "key_tax_rate_list";
    private Toolbar toolbar;

    private SalesOrder salesOrder;
    private SalesOrderItem soItem;
    /**
     * Set true only by the editing overload of display; it decides whether confirm calls
     * updateSoItem or addSoItem.
     */
    private boolean update = false;
    private UpdateSalesOrderListener updateSalesOrderListener;
    private Spinner cboTaxRate;
    private TextView lblAmount;
    private MoneyEditText txtAmount;
    private TaxRate selectedTaxRate;
    private List<TaxRate> taxRateList;
    /**
     * Tax id last shown by the spinner. It starts at the edited item's tax id, or 0 when adding,
     * so updateFlatRate can tell picking the same rate again from changing to another one.
     */
    private int lastTaxId;

    /**
     * Assigned by SoItemTaxRateEditDialog_MembersInjector. It is read only in onViewCreated, to
     * find the rate whose name matches the edited item's product number.
     */
    @Inject
    TaxRateRepository taxRateRepository;


    public SoItemTaxRateEditDialog() {

    }

    /**
     * Both display methods use this constructor to attach the listener;
     * setUpdateSalesOrderListener can replace it later.
     */
    private SoItemTaxRateEditDialog(UpdateSalesOrderListener updateSalesOrderListener) {
        this.updateSalesOrderListener = updateSalesOrderListener;
    }

    /**
     * Opens the dialog to add a new tax line: no item is passed, update stays false and lastTaxId
     * stays 0.
     */
    public static SoItemTaxRateEditDialog display(SalesOrder salesOrder, UpdateSalesOrderListener updateSalesOrderListener, List<TaxRate> taxRateList,
                                                  String tag, FragmentManager fragmentManager) {
        SoItemTaxRateEditDialog soItemTaxRateEditDialog = new SoItemTaxRateEditDialog(updateSalesOrderListener);
        soItemTaxRateEditDialog.setFullScreen();
        Bundle param = new Bundle();
        param.putSerializable(KEY_SALES_ORDER, salesOrder);
        // The cast needs taxRateList to be an ArrayList at run time, or a ClassCastException is
        // thrown.
        param.putSerializable(KEY_TAX_RATE_LIST, (ArrayList) taxRateList);
        soItemTaxRateEditDialog.setArguments(param);
        soItemTaxRateEditDialog.show(fragmentManager, tag);
        return soItemTaxRateEditDialog;
    }

    /**
     * Opens the dialog to edit soItem. soItem must be non-null, because its tax id is read here
     * and stored as lastTaxId.
     */
    public static SoItemTaxRateEditDialog display(SalesOrderItem soItem, SalesOrder salesOrder, UpdateSalesOrderListener updateSalesOrderListener,
                                                  List<TaxRate> taxRateList, String tag, FragmentManager fragmentManager) {
        SoItemTaxRateEditDialog soItemTaxRateEditDialog = new SoItemTaxRateEditDialog(updateSalesOrderListener);
        soItemTaxRateEditDialog.setFullScreen();
        Bundle param = new Bundle();
        param.putSerializable(KEY_SALES_ORDER, salesOrder);
        param.putSerializable(KEY_SALES_ORDER_ITEM, soItem);
        param.putSerializable(KEY_TAX_RATE_LIST, (ArrayList) taxRateList);
        param.putBoolean(KEY_UPDATE, true);
        param.putInt(KEY_LAST_TAX_ID, soItem.getTaxId());
        soItemTaxRateEditDialog.setArguments(param);
        soItemTaxRateEditDialog.show(fragmentManager, tag);
        return soItemTaxRateEditDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add a full-screen style
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_so_item_tax_rate_edit, container, false);

        // Adding the action bar
        toolbar = rootView.findViewById(R.id.toolbar);

        lblAmount = rootView.findViewById(R.id.lblAmount);
        txtAmount = rootView.findViewById(R.id.txtAmount);
        cboTaxRate = rootView.findViewById(R.id.cboTaxRate);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each value is read only if its key is present, so the add path leaves soItem null,
        // update false and lastTaxId 0.
        if(getArguments() != null) {
            if(getArguments().containsKey(KEY_SALES_ORDER)) {
                salesOrder = (SalesOrder) getArguments().getSerializable(KEY_SALES_ORDER);
            }
            if(getArguments().containsKey(KEY_SALES_ORDER_ITEM)) {
                soItem = (SalesOrderItem) getArguments().getSerializable(KEY_SALES_ORDER_ITEM);
            }
            if(getArguments().containsKey(KEY_TAX_RATE_LIST)) {
                taxRateList = (ArrayList) getArguments().getSerializable(KEY_TAX_RATE_LIST);
            }
            if(getArguments().containsKey(KEY_UPDATE)) {
                update = getArguments().getBoolean(KEY_UPDATE);
            }
            if(getArguments().containsKey(KEY_LAST_TAX_ID)) {
                lastTaxId = getArguments().getInt(KEY_LAST_TAX_ID);
            }
        }

        toolbar.inflateMenu(R.menu.menu_add_item);

        // Each spinner selection refreshes selectedTaxRate and the amount field; validate and
        // buildSoItem read selectedTaxRate later.
        cboTaxRate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedTaxRate = (TaxRate) cboTaxRate.getSelectedItem();
                updateFlatRate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The adapter is built from taxRateList, so the arguments must be read first.
        TaxRateAdapter taxRateAdapter = new TaxRateAdapter(view.getContext(), taxRateList);
        cboTaxRate.setAdapter(taxRateAdapter);
        // When editing, the spinner starts on the item's current rate. The rate is found by the
        // item's product number, which buildSoItem sets to the tax rate's name.
        if(soItem != null) {
            if(soItem.getProductNumber() != null) {
                taxRateAdapter.setSelected(taxRateRepository.findByName(soItem.getProductNumber()));
                cboTaxRate.setAdapter(taxRateAdapter);
            }
            cboTaxRate.setSelection(taxRateAdapter.getIndex(soItem.getProductNumber()), true);
        }
        cboTaxRate.requestFocus();

        int titleResId;

        // When editing, the confirm item is relabelled done and the edit title is used; when
        // adding, the menu keeps its own label.
        if (soItem != null) {
            toolbar.getMenu().findItem(R.id.add_item).setTitle(R.string.done);
            titleResId = R.string.title_edit_tax_rate_item;
        } else {
            titleResId = R.string.title_add_tax_rate_item;
        }
        toolbar.setNavigationOnClickListener(v -> dismiss());
        toolbar.setTitle(titleResId);
        DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        // Confirm runs validate first; if validation fails, a toast is shown and the dialog stays
        // open. Every menu click is reported as handled.
        toolbar.setOnMenuItemClickListener(item -> {
            if(item.getItemId() == R.id.add_item) {
                if(validate()) {
                    if(update) {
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
     * Shows the amount field only for flat-rate taxes and chooses its value by comparing the new
     * id with lastTaxId. Example: editing an item with flat rate 7, the first selection of 7
     * matches lastTaxId, so the item's own unit price is shown. Switching to 9 shows rate 9's unit
     * cost. Switching back to 7 now differs from lastTaxId 9, so rate 7's unit cost is shown, not
     * the item's price.
     */
    private void updateFlatRate() {
        boolean isFlatRate = selectedTaxRate.getType() == TaxRate.Type.FLAT_RATE;
        if(isFlatRate) {
            lblAmount.setVisibility(View.VISIBLE);
            txtAmount.setVisibility(View.VISIBLE);

            if(lastTaxId != selectedTaxRate.getId()) {
                txtAmount.setMoney(selectedTaxRate.getUnitCost());
            } else if (soItem != null) {
                txtAmount.setMoney(soItem.getUnitPrice());
            }
        } else {
            lblAmount.setVisibility(View.INVISIBLE);
            txtAmount.setVisibility(View.INVISIBLE);
        }
        lastTaxId = selectedTaxRate.getId();
    }

    /**
     * Fails when no rate is selected. It also fails when Util.isUs is true and the chosen rate's
     * name equals the order's tax rate name, ignoring case; in that case the selected spinner
     * row's txtData view also gets a required-field error.
     */
    private boolean validate() {
        if(selectedTaxRate == null) {
            Toast.makeText(getContext(), R.string.error_select_tax, Toast.LENGTH_SHORT).show();
            return false;
        } else if(Util.isUs(getContext()) && selectedTaxRate.getName().equalsIgnoreCase(salesOrder.getTaxRateName())) {
            Toast.makeText(getContext(), R.string.error_item_tax, Toast.LENGTH_LONG).show();
            ((TextView) cboTaxRate.getSelectedView().findViewById(R.id.txtData)).setError(requireContext().getString(R.string.error_required));
            return false;
        }
        return true;
    }

    /**
     * Fills in soItem in place and returns it. When editing, this is the item read from the
     * arguments; when adding, a new item is first created with default unit, status and line
     * number. The tax fields always come from selectedTaxRate, which validate has already checked
     * is non-null.
     */
    private SalesOrderItem buildSoItem() {
        if(soItem == null) {
            soItem = new SalesOrderItem();
            soItem.setUomCode("ea");
            soItem.setStatusId(SalesOrderItem.Status.ENTERED.getId());
            // New lines go after the existing ones: with 3 items on the order, this line gets
            // number 4.
            soItem.setLineNumber(salesOrder.getItemList().size() + 1);
            // The order's class name is copied only when the KEY_TRACKS_QB_CLASS setting is on.
            if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS)) {
                soItem.setQbClassName(salesOrder.getQbClassName());
            }
        }
        soItem.setTaxCode(selectedTaxRate.getTaxCode());
        soItem.setTaxId(selectedTaxRate.getId());
        soItem.setItemTypeId(SalesOrderItem.Type.TAX.getId());
        // A flat rate stores the typed amount as the unit price, its rounded value as the total,
        // and a rate of 0. Any other type stores zero prices and the tax rate's own rate.
        if(selectedTaxRate.getTypeId() == TaxRate.Type.FLAT_RATE.getId()) {
            soItem.setUnitPrice(txtAmount.getMoney());
            soItem.setTotalPrice(soItem.getUnitPrice().round());
            soItem.setTaxRate(0d);
        } else {
            soItem.setUnitPrice(Money.ZERO);
            soItem.setTotalPrice(Money.ZERO);
            soItem.setTaxRate(selectedTaxRate.getRate());
        }

        // The product number holds the rate's name, which onViewCreated later uses to reselect
        // this rate.
        soItem.setProductNumber(selectedTaxRate.getName());
        soItem.setDescription(selectedTaxRate.getDescription());

        return soItem;
    }
}
