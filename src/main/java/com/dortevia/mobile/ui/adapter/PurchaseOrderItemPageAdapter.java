/*
 * Supplies the tab fragments for the purchase order item screen: a details tab always, and a
 * custom fields tab only when custom fields exist for purchase order items and the user may view
 * them. getItem creates fresh fragments, while instantiateItem keeps references to the fragments
 * actually shown and hands the custom field data and edit state to the custom fields fragment.
 * setCustomFields and setEnabledCustomField must be called before that tab is instantiated to take
 * effect. setPoItemInfo and enableScanView need the details fragment to have been instantiated.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dortevia.mobile.CustomFieldsEditFragment;
import com.dortevia.mobile.PurchaseOrderItemDetailsFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.objects.sales.CustomField;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.util.Util;

public class PurchaseOrderItemPageAdapter extends FragmentPagerAdapter
{
    public static final int INDEX_DETAILS = 0;
    public static final int INDEX_CUSTOM_FIELDS = 1;
    private final Context context;
    private final FishbowlConnection fishbowlConnection;

    /**
     * Starts at one page, details only; the constructor raises it to two when the custom fields
     * tab may be shown.
     */
    private int pageCount = 1;

    private CustomField customField;
    private boolean enabledCustomField;
    private PurchaseOrderItemDetailsFragment poItemDetailsFragment;
    private CustomFieldsEditFragment customFieldsEditFragment;

    public PurchaseOrderItemPageAdapter(
            FragmentManager fm, Context context,
            FishbowlConnection fishbowlConnection)
    {
        // Only the page currently in view is resumed; the other pages stay at a lower lifecycle
        // state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        // Both conditions are needed: custom fields must exist for purchase order items, and the
        // user must have the view right.
        if (!Util.isEmpty(CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.PO_ITEM))
                && fishbowlConnection.hasAccess(AccessRight.PO_CUSTOM_FIELD_VIEW))
        {
            pageCount = 2;
        }
        this.fishbowlConnection = fishbowlConnection;
    }

    @Override
    public Fragment getItem(int position)
    {
       // Any position other than the custom fields index falls through to the details fragment.
       switch (position)
       {
           case INDEX_CUSTOM_FIELDS:
           {
               return CustomFieldsEditFragment.newInstance();
           }
           case INDEX_DETAILS:
           default:
           {
               return PurchaseOrderItemDetailsFragment.createInstance();
           }
       }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        // The parent class may return a fragment the FragmentManager already holds instead of
        // calling getItem, so references and setup are taken here to cover new and restored
        // fragments alike.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position)
        {
            case INDEX_CUSTOM_FIELDS:
            {
                customFieldsEditFragment = (CustomFieldsEditFragment) fragment;

                customFieldsEditFragment.setCustomField(customField);
                // The custom fields can be edited only when the caller enabled them and the user
                // also has the edit right.
                customFieldsEditFragment.setEnabled(enabledCustomField
                        && fishbowlConnection.hasAccess(AccessRight.PO_CUSTOM_FIELD_EDIT));
                break;
            }
            case INDEX_DETAILS:
            {
                poItemDetailsFragment = (PurchaseOrderItemDetailsFragment) fragment;
                break;
            }
            default:
                break;
        }

        return fragment;
    }

    @Override
    public int getCount()
    {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        switch (position)
        {
            case INDEX_CUSTOM_FIELDS:
                return context.getString(R.string.lbl_common_tab_custom_fields);
            case INDEX_DETAILS:
            default:
                return context.getString(R.string.lbl_common_tab_details);
        }
    }

    public PurchaseOrderItemDetailsFragment getPoItemDetailsFragment()
    {
        return poItemDetailsFragment;
    }

    /**
     * The value is only stored; it reaches the fragment when that tab is next instantiated.
     */
    public void setCustomFields(CustomField customField)
    {
        this.customField = customField;
    }

    public void setEnabledCustomField(boolean enable)
    {
        enabledCustomField = enable;
    }

    /**
     * Because && binds tighter than ||, this is true when the custom fields tab was never created;
     * otherwise it needs both the edit right and a passing fragment validate, so without the edit
     * right it returns false.
     */
    public boolean validateCustomFields()
    {
        return customFieldsEditFragment == null || fishbowlConnection.hasAccess(AccessRight.PO_CUSTOM_FIELD_EDIT)
                && customFieldsEditFragment.validate();
    }

    public void setPoItemInfo()
    {
        // The details fragment is used without a null check, so it must already exist; the custom
        // fields step is skipped when that tab was never created.
        poItemDetailsFragment.setPoItemDetailsInfo();
        if (customFieldsEditFragment != null)
        {
            customFieldsEditFragment.setCustomFieldInfo();
        }
    }

    public void enableScanView(boolean enable)
    {
        // The details fragment must already be instantiated, and the custom fields fragment is
        // updated only when it exists.
        poItemDetailsFragment.enableScanView(enable);
        if (customFieldsEditFragment != null)
        {
            customFieldsEditFragment.enableScanView(enable);
        }
    }
}
