/*
 * Builds the tabs of the purchase-order editor: vendor, items and details, plus a custom-fields
 * tab only when purchase-order custom fields exist and the user may view them. getItem creates new
 * fragments, while instantiateItem keeps whichever fragment the FragmentManager actually attaches,
 * so the cached fields also cover restored fragments. The screen then goes through those cached
 * fields in initCustomFields, setPurchaseOrderData, validateCustomFields and enableScan, and the
 * items fragment is never kept.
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
import com.dortevia.mobile.PurchaseOrderDetailsEditFragment;
import com.dortevia.mobile.PurchaseOrderItemsEditFragment;
import com.dortevia.mobile.PurchaseOrderVendorEditFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class PurchaseOrderPageAdapter extends FragmentPagerAdapter {
    public static final int INDEX_VENDOR = 0;
    public static final int INDEX_ITEMS = 1;
    public static final int INDEX_DETAILS = 2;
    public static final int INDEX_CUSTOM_FIELDS = 3;
    /**
     * Starts at three tabs. The constructor raises it to four, which makes INDEX_CUSTOM_FIELDS,
     * the last index, reachable.
     */
    private int pageCount = 3;
    private final Context context;
    private PurchaseOrderVendorEditFragment poVendorEditFragment;
    private PurchaseOrderDetailsEditFragment poDetailsEditFragment;
    private CustomFieldsEditFragment customFieldsEditFragment;
    private final FishbowlConnection fishbowlConnection;

    public PurchaseOrderPageAdapter(@NonNull FragmentManager fm, Context context, FishbowlConnection fishbowlConnection) {
        // Only the visible page is moved to the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        // Both conditions must hold. If custom fields are defined but the view right is missing,
        // the count stays 3 and index 3 is never requested.
        if (!Util.isEmpty((List) CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.PO))
                && fishbowlConnection.hasAccess(AccessRight.PO_CUSTOM_FIELD_VIEW)) {
            pageCount = 4;
        }
        this.fishbowlConnection = fishbowlConnection;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case INDEX_ITEMS:
                return PurchaseOrderItemsEditFragment.newInstance();

            case INDEX_DETAILS:
                return PurchaseOrderDetailsEditFragment.newInstance();

            case INDEX_CUSTOM_FIELDS:
                return CustomFieldsEditFragment.newInstance();

            // Position 0 (INDEX_VENDOR) lands here, as would any position outside the four
            // constants.
            default:
                return PurchaseOrderVendorEditFragment.newInstance();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass hands back the fragment the FragmentManager already holds for this
        // position, if there is one. Caching here instead of in getItem keeps the fields on the
        // fragments actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case INDEX_VENDOR:
                this.poVendorEditFragment = (PurchaseOrderVendorEditFragment) fragment;
                break;

            case INDEX_DETAILS:
                this.poDetailsEditFragment = (PurchaseOrderDetailsEditFragment) fragment;
                break;

            case INDEX_CUSTOM_FIELDS:
                this.customFieldsEditFragment = (CustomFieldsEditFragment) fragment;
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

            default:
                return context.getString(R.string.tab_vendor);
        }
    }

    /**
     * Fills the custom-fields tab once. It does nothing if the tab was never instantiated or the
     * fragment already has its object. The edit right, not the view right that created the tab,
     * decides whether the fields are enabled.
     */
    public void initCustomFields(PurchaseOrder purchaseOrder) {
        if (customFieldsEditFragment != null && customFieldsEditFragment.getCustomField() == null) {
            customFieldsEditFragment.setCustomField(purchaseOrder);
            customFieldsEditFragment.init();
            customFieldsEditFragment.setEnabled(fishbowlConnection.hasAccess(AccessRight.PO_CUSTOM_FIELD_EDIT));
        }
    }

    /**
     * Expects the vendor and details tabs to be instantiated already. The custom-fields tab is
     * optional.
     */
    public void setPurchaseOrderData() {
        poVendorEditFragment.setPurchaseOrderData();
        poDetailsEditFragment.setPurchaseOrderData();
        if(customFieldsEditFragment != null) {
            customFieldsEditFragment.setCustomFieldInfo();
        }
    }

    /**
     * && binds tighter than ||, so the result is true when there is no custom-fields tab.
     * Otherwise it needs both the edit right and a passing validate. For example, a present tab
     * without the edit right gives false, and validate is not called.
     */
    public boolean validateCustomFields() {
        return customFieldsEditFragment == null
                || fishbowlConnection.hasAccess(AccessRight.PO_CUSTOM_FIELD_EDIT)
                && customFieldsEditFragment.validate();
    }

    /**
     * Vendor and details scan views are switched together, and only when both tabs exist.
     */
    public void enableScan(boolean enable) {
        if (poVendorEditFragment != null && poDetailsEditFragment != null) {
            poVendorEditFragment.enableScanView(enable);
            poDetailsEditFragment.enableScanView(enable);
        }
        if (customFieldsEditFragment != null) {
            customFieldsEditFragment.enableScanView(enable);
        }
    }
}
