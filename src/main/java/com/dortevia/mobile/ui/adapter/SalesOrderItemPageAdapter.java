/*
 * Supplies the one or two tabs of a sales-order-item screen: details always, and custom fields
 * when any sales-order-item custom fields are defined. Both fragments are built from the order,
 * item and type given to the constructor. instantiateItem caches the fragments the pager actually
 * attaches, so setSoItemInfo, validateCustomFields and enableScanView can reach them.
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
import com.dortevia.mobile.SalesOrderItemDetailsFragment;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.sales.SalesOrderItem;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class SalesOrderItemPageAdapter extends FragmentPagerAdapter {
    public static final int INDEX_DETAILS = 0;
    public static final int INDEX_CUSTOM_FIELDS = 1;
    private SalesOrderItemDetailsFragment soItemDetailsFragment;
    private CustomFieldsEditFragment soItemCustomFieldsFragment;
    private final SalesOrderItem soItem;
    private final SalesOrder salesOrder;
    private final SalesOrderItem.Type type;
    /**
     * Raised to 2 in the constructor when custom fields exist. No access right is checked here.
     */
    private int pageCount = 1;

    private final Context context;

    public SalesOrderItemPageAdapter(SalesOrder salesOrder, SalesOrderItem soItem, SalesOrderItem.Type type, @NonNull FragmentManager fm, Context context) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;

        this.salesOrder = salesOrder;
        this.soItem = soItem;
        this.type = type;
        if(!Util.isEmpty((List) CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.SO_ITEM))){
            pageCount = 2;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than INDEX_CUSTOM_FIELDS, including 0, yields the details fragment.
        if (position == INDEX_CUSTOM_FIELDS) {
            return CustomFieldsEditFragment.newInstance(soItem);
        } else {
            return SalesOrderItemDetailsFragment.createInstance(salesOrder, soItem, type);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Returns the FragmentManager's existing fragment when one is already attached for this
        // position, so the cached fields stay valid after recreation.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case INDEX_DETAILS:
                this.soItemDetailsFragment = (SalesOrderItemDetailsFragment) fragment;
                break;

            case INDEX_CUSTOM_FIELDS:
                this.soItemCustomFieldsFragment = (CustomFieldsEditFragment) fragment;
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
            case INDEX_CUSTOM_FIELDS:
                return context.getString(R.string.lbl_common_tab_custom_fields);
            default:
                return context.getString(R.string.lbl_common_tab_details);
        }
    }

    /**
     * Null until the pager has instantiated the details page.
     */
    public SalesOrderItemDetailsFragment getSoItemDetailsFragment() {
        return soItemDetailsFragment;
    }

    public CustomFieldsEditFragment getSoItemCustomFieldFragment() {
        return soItemCustomFieldsFragment;
    }

    /**
     * Requires the details page to be instantiated. The custom-fields page is filled only when it
     * exists.
     */
    public void setSoItemInfo(SalesOrderItem soItem) {
        getSoItemDetailsFragment().setSoItemDetailsInfo(soItem);
        if (soItemCustomFieldsFragment != null) {
            getSoItemCustomFieldFragment().setCustomFieldInfo(soItem);
        }
    }

    public boolean validateCustomFields() {
        // True when there is no custom-fields tab. Otherwise it returns that tab's validate
        // result.
        return soItemCustomFieldsFragment == null || soItemCustomFieldsFragment.validate();
    }

    public void enableScanView(boolean enable) {
        // Like setSoItemInfo, this expects the details fragment to be instantiated.
        soItemDetailsFragment.enableScanView(enable);
        if(soItemCustomFieldsFragment != null) {
            soItemCustomFieldsFragment.enableScanView(enable);
        }
    }

}
