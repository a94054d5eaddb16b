/*
 * Pages through one SerialNumItemFragment per PartTracking entry, each titled with the part's
 * name, and gathers the serial numbers held by those pages. Fragments are recorded by position as
 * the pager instantiates them, and the collecting methods read only that record. The needed count
 * and a validity flag are stored by the update methods. They reach every live fragment when the
 * pager re-queries item positions, which notifyDataSetChanged triggers.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dortevia.mobile.SerialNumItemFragment;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.objects.tracking.SerialNumber;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SerialViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Filled in instantiateItem, whether the fragment was newly built by getItem or restored by
     * the FragmentManager; nothing here removes entries.
     */
    private Map<Integer, SerialNumItemFragment> serialNumItemFragmentMap = new HashMap<>();
    private List<PartTracking> partTrackingList;
    private boolean valid = true;
    /**
     * Serial count handed to each fragment; the number of pages comes from partTrackingList
     * instead.
     */
    private int count;

    public SerialViewPagerAdapter(@NonNull FragmentManager fm, int count, List<PartTracking> partTrackingList) {
        super(fm);
        this.count = count;
        this.partTrackingList = partTrackingList;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass either reuses an existing fragment or calls getItem, so this is the one
        // point that sees every page the pager shows.
        SerialNumItemFragment fragment = (SerialNumItemFragment) super.instantiateItem(container, position);
        serialNumItemFragmentMap.put(position, fragment);
        return fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        //Right now it should be one tab per part number on the item
        //Fragments: 1 per part of the item
        return SerialNumItemFragment.newInstance(count, partTrackingList.get(position), position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        ((SerialNumItemFragment) object).update(count, valid);
        // The fragment is refreshed in place, and the default result keeps the page where it is
        // instead of rebuilding it.
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return partTrackingList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return partTrackingList.get(position).getName();
    }

    public void updateCountNeeded(int count) {
        // Only stored here; fragments receive it on the next getItemPosition pass.
        this.count = count;
    }

    public void updateStatus(boolean valid) {
        this.valid = valid;
    }


    /**
     * Transposes the lists held per part into groups per unit: the i-th serial of every recorded
     * fragment goes into the i-th group. For part pages holding [a, b] and [c], the result is [[a,
     * c], [b]]. The order inside a group follows the map's iteration order.
     */
    public List<SerialNumber.SerialNumberList> getSerialNumberObjectList() {
        List<SerialNumber.SerialNumberList> allHostSerialNumSerialNumberLists = new ArrayList<>();

        for (Map.Entry<Integer, SerialNumItemFragment> integerSerialNumItemFragmentEntry : serialNumItemFragmentMap.entrySet()) {
            List<String> serialNumList = integerSerialNumItemFragmentEntry.getValue().getSerialNumList();
            for (int i = 0; i < serialNumList.size(); i++) {
                String serialNumber = serialNumList.get(i);

                SerialNumber serialNumberObject = new SerialNumber();
                serialNumberObject.setPartTracking(integerSerialNumItemFragmentEntry.getValue().getPartTracking());
                serialNumberObject.setNumber(serialNumber);

                SerialNumber.SerialNumberList serialNumberList;

                //Need a list
                if ((allHostSerialNumSerialNumberLists.size() - 1) < i) {
                    serialNumberList = new SerialNumber.SerialNumberList();
                    serialNumberList.setSerialNumber(new ArrayList<>());
                    allHostSerialNumSerialNumberLists.add(serialNumberList);
                } else {
                    serialNumberList = allHostSerialNumSerialNumberLists.get(i);
                }

                //Object is now long enough to set it equal to what we have
                serialNumberList.getSerialNumber().add(serialNumberObject);
            }
        }

        return allHostSerialNumSerialNumberLists;
    }

    public List<Integer> getPopulatedIndexList() {
        List<Integer> indexes = new ArrayList<>();

        for (Map.Entry<Integer, SerialNumItemFragment> integerSerialNumItemFragmentEntry : serialNumItemFragmentMap.entrySet()) {
            if (!Util.isEmpty(integerSerialNumItemFragmentEntry.getValue().getSerialNumList())) {
                indexes.add(integerSerialNumItemFragmentEntry.getValue().getFragmentIndex());
            }
        }

        return indexes;
    }

    public void enableScanView(boolean enable) {
        for (Map.Entry<Integer, SerialNumItemFragment> integerSerialNumItemFragmentEntry : serialNumItemFragmentMap.entrySet()) {
            integerSerialNumItemFragmentEntry.getValue().enableScanView(enable);
        }
        notifyDataSetChanged();
    }
}
