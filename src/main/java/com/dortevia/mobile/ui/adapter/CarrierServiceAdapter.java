/*
 * Supplies carrier services to a list widget with a drop-down, switching the shown list by carrier
 * id from a map handed in beforehand. setCarrierServiceMap must be called before setCarrierId,
 * which looks up that carrier's services and falls back to a single "N/A" entry when none are
 * found. Lookups by id or name return positions or items from the current list, with position 0 or
 * null as the fallback. The filter converts a picked entry to its name.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.helper.FbFilter;
import com.dortevia.mobile.objects.general.CarrierService;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarrierServiceAdapter extends BaseAdapter implements Filterable {

    private final LayoutInflater inflater;
    private List<CarrierService> carrierServiceList;
    private final Filter filter;
    /**
     * Maps a carrier id to its services. It is null until setCarrierServiceMap is called.
     */
    private Map<Integer, List<CarrierService>> carrierServiceMap;

    public CarrierServiceAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // The filter turns a chosen entry into its name, which is the text shown for that result.
        filter = new FbFilter(context) {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                super.convertResultToString(resultValue);
                return ((CarrierService) resultValue).getName();
            }
        };
    }

    public void setCarrierServiceMap(Map<Integer, List<CarrierService>> carrierServiceMap) {
        this.carrierServiceMap = carrierServiceMap;
    }

    /**
     * When the map's list for carrierId is empty according to Util.isEmpty, the adapter shows a
     * single placeholder entry named "N/A" rather than nothing.
     */
    public void setCarrierId(int carrierId) {
        carrierServiceList = carrierServiceMap.get(carrierId);
        if (Util.isEmpty(carrierServiceList)) {
            carrierServiceList = new ArrayList<>();
            CarrierService carrierService = new CarrierService();
            carrierService.setName("N/A");
            carrierServiceList.add(0, carrierService);
        }
        notifyDataSetChanged();
    }

    public List<CarrierService> getCarrierServiceList() {
        return carrierServiceList;
    }

    /**
     * Returns 0 for a match at the first position, and also when nothing matches or no list is
     * set, so the result alone can't tell these cases apart.
     */
    public int getIndex(int carrierServiceId) {
        if (carrierServiceList == null)
            return 0;

        for (int i = 0; i < carrierServiceList.size(); i++)
            if (carrierServiceList.get(i).getId() == carrierServiceId)
                return i;
        return 0;
    }

    /**
     * Entries with an empty name are skipped before the case-insensitive comparison, and no match
     * yields 0. Unlike the id lookup, this one has no null check, so setCarrierId must have run
     * first.
     */
    public int getIndex(String carrierServiceName) {
        for (int i = 0; i < carrierServiceList.size(); i++) {
            CarrierService carrierService = carrierServiceList.get(i);
            if (Util.isEmpty(carrierService.getName()))
                continue;
            if (carrierService.getName().equalsIgnoreCase(carrierServiceName))
                return i;
        }

        return 0;
    }

    @Override
    public int getCount() {
        if (carrierServiceList == null)
            return 0;
        return carrierServiceList.size();
    }

    public CarrierService getItemById(int id) {
        if (carrierServiceList == null)
            return null;

        for (int i = 0; i < carrierServiceList.size(); i++) {
            CarrierService carrierService = carrierServiceList.get(i);
            if (carrierService.getId() == id)
                return carrierService;
        }

        return null;
    }

    @Override
    public Object getItem(int position) {
        if (carrierServiceList == null)
            return null;
        return carrierServiceList.get(position);
    }

    /**
     * Uses an exact, case-sensitive name match, unlike getIndex(String).
     */
    public CarrierService getItem(String name) {
        if (carrierServiceList == null)
            return null;

        for (CarrierService carrierService : carrierServiceList) {
            if (name.equals(carrierService.getName()))
                return carrierService;
        }
        return null;
    }

    /**
     * Every position reports id 0, so use getItemById or getItem to identify a service.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return buildView(position, R.layout.adapter_item_type, view, viewGroup);
    }

    /**
     * Inflates a fresh row on each call, ignoring the recycled view passed in, and shows the
     * service name.
     */
    private View buildView(int position, int layoutId, View view, ViewGroup viewGroup) {
        view = inflater.inflate(layoutId, viewGroup, false);

        CarrierService carrierService = carrierServiceList.get(position);

        TextView textView = view.findViewById(R.id.txtTitle);
        textView.setText(carrierService.getName());

        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        view = buildView(position, R.layout.adapter_item_type, view, viewGroup);

        // Applies the shared zebra striping by position, to drop-down rows only.
        FbRecyclerView.Companion.applyZebraStriping(position, view);

        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
