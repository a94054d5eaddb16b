/*
 * Supplies the tabs of the sales-order editor: customer, items and details, plus custom fields
 * when sales-order custom fields are defined. Each fragment is built from the current SalesOrder,
 * and the customer fragment also holds a reference to this adapter. instantiateItem caches every
 * attached fragment. refreshData and setSalesOrderInfo use the first three directly, while
 * setCustomerData, setOrderNumber and recalculateTotals skip tabs not yet instantiated.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dortevia.mobile.CustomFieldsEditFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.SalesOrderCustomerEditFragment;
import com.dortevia.mobile.SalesOrderDetailsEditFragment;
import com.dortevia.mobile.SalesOrderItemsEditFragment;
import com.dortevia.mobile.objects.customer.Customer;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class SalesOrderPageAdapter extends FragmentPagerAdapter {
    public static final int INDEX_CUSTOMER = 0;
    public static final int INDEX_ITEMS = 1;
    public static final int INDEX_DETAILS = 2;
    public static final int INDEX_CUSTOM_FIELDS = 3;
    private int pageCount = 3;

    private SalesOrderCustomerEditFragment fragCustomerEdit;
    private SalesOrderItemsEditFragment fragItemsEdit;
    private SalesOrderDetailsEditFragment fragDetailsEdit;
    private CustomFieldsEditFragment fragCustomFieldsEdit;

    /**
     * Replaced by refreshData, so fragments that getItem creates afterwards, and
     * setSalesOrderInfo, use the newer order.
     */
    private SalesOrder salesOrder;

    private final Context context;

    public SalesOrderPageAdapter(FragmentManager fm, Context context, SalesOrder salesOrder) {
        // Uses the single-argument FragmentPagerAdapter constructor, unlike the other page
        // adapters, which resume only the current fragment.
        super(fm);
        this.context = context;
        this.salesOrder = salesOrder;
        // Only whether sales-order custom fields are defined is checked, with no access right. A
        // non-empty list gives four tabs.
        if(!Util.isEmpty((List) CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.SO))) {
            pageCount = 4;
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case INDEX_ITEMS:
                return SalesOrderItemsEditFragment.newInstance(salesOrder);

            case INDEX_DETAILS:
                return SalesOrderDetailsEditFragment.newInstance(salesOrder);

            case INDEX_CUSTOM_FIELDS:
                return CustomFieldsEditFragment.newInstance(salesOrder);

            default:
                return SalesOrderCustomerEditFragment.newInstance(salesOrder, this);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case INDEX_CUSTOMER:
                this.fragCustomerEdit = (SalesOrderCustomerEditFragment) fragment;
                // A fragment restored by the FragmentManager bypasses getItem, so it never
                // received the adapter through newInstance. This line links it again and leaves an
                // existing link unchanged.
                if (fragCustomerEdit.getSalesOrderPageAdapter() == null) {
                    fragCustomerEdit.setSalesOrderPageAdapter(this);
                }
                break;

            case INDEX_ITEMS:
                this.fragItemsEdit = (SalesOrderItemsEditFragment) fragment;
                break;

            case INDEX_DETAILS:
                this.fragDetailsEdit = (SalesOrderDetailsEditFragment) fragment;
                break;

            case INDEX_CUSTOM_FIELDS:
                this.fragCustomFieldsEdit = (CustomFieldsEditFragment) fragment;
                break;
        }
        return fragment;
    }


    @Override
    public int getCount() {
        return pageCount;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case INDEX_ITEMS:
                return context.getString(R.string.lbl_common_tab_items);

            case INDEX_DETAILS:
                return context.getString(R.string.lbl_common_tab_details);

            case INDEX_CUSTOM_FIELDS:
                return context.getString(R.string.lbl_common_tab_custom_fields);
        }
        // Reached for INDEX_CUSTOMER and for any position the switch does not list.
        return context.getString(R.string.tab_customer);
    }


    /**
     * The customer, items and details fragments must already be instantiated. The custom-fields
     * tab only receives the new order as its object.
     */
    public void refreshData(SalesOrder salesOrder) {
        this.salesOrder = salesOrder;

        fragCustomerEdit.refreshSalesOrderData(salesOrder);
        fragItemsEdit.refreshSalesOrderData(salesOrder);
        fragDetailsEdit.refreshSalesOrderData(salesOrder);
        if(this.fragCustomFieldsEdit != null) {
            this.fragCustomFieldsEdit.setCustomField(salesOrder);
        }
    }

    public void setSalesOrderInfo() {
        fragCustomerEdit.setCustomerInfo();
        fragDetailsEdit.setDetailInfo();
        // Items receive the stored order, which is the last one passed to the constructor or to
        // refreshData.
        fragItemsEdit.setItemsInfo(salesOrder);
        if(fragCustomFieldsEdit != null){
            fragCustomFieldsEdit.setCustomFieldInfo(salesOrder);
        }
    }

    public boolean validateCustomFields() {
        return fragCustomFieldsEdit == null || fragCustomFieldsEdit.validate();
    }

    /**
     * Sends a chosen customer to the details tab and has the items tab update its currency. Each
     * step is skipped while its tab is not yet instantiated.
     */
    public void setCustomerData(Customer customer) {
        if (fragDetailsEdit != null) {
            fragDetailsEdit.setCustomerData(customer);
        }

        if(fragItemsEdit != null) {
            fragItemsEdit.updateCurrency();
        }
    }

    public void setOrderNumber(String orderNumber) {
        if (fragDetailsEdit != null) {
            fragDetailsEdit.setOrderNumber(orderNumber);
        }
    }

    public void recalculateTotals() {
        if (fragItemsEdit != null) {
            fragItemsEdit.recalculateTotals();
        }
    }
}
