/*
 * Backs a state picker. It holds a map from country id to that country's states and, once a
 * country is chosen, shows that country's list headed by a blank-code entry. setStateMap must be
 * called before setCountryId, which looks up the list and notifies. Lookups by id, code and
 * position all read the current list, and the filter turns a picked State into its code.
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
import com.dortevia.mobile.objects.general.State;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StateAdapter extends BaseAdapter implements Filterable {

    /**
     * Keyed by country id; stays null until setStateMap is called.
     */
    private Map<Integer, List<State>> stateMap;
    private int countryId;
    private List<State> stateList;
    private final LayoutInflater inflater;
    private final Filter filter;

    public StateAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        filter = new FbFilter(context) {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                super.convertResultToString(resultValue);
                return ((State) resultValue).getCode();
            }
        };
    }

    public void setStateMap(Map<Integer, List<State>> stateMap) {
        this.stateMap = stateMap;
    }

    public Map<Integer, List<State>> getStateMap() {
        return stateMap;
    }

    /**
     * Throws if stateMap has not been set. A country with no states gets a new list holding a
     * single State with an empty code. When the first state's id is nonzero, a blank entry is
     * inserted at index 0 of the list the map itself holds, so the map's data is changed in place.
     */
    public void setCountryId(int countryId) {
        this.countryId = countryId;
        this.stateList = stateMap.get(countryId);

        if(Util.isEmpty(stateList)) {
            stateList = new ArrayList<>();
            State fakeState = new State();
            fakeState.setCode("");
            stateList.add(fakeState);
        } else if(!Util.isEmpty(stateList) && stateList.get(0).getId() != 0) {
            State fakeState = new State();
            fakeState.setCode("");
            stateList.add(0, fakeState);
        }

        notifyDataSetChanged();
    }

    public int getCountryId() {
        return countryId;
    }

    public List<State> getStateList() {
        return stateList;
    }

    /**
     * Linear scan by id; returns null when no country has been chosen or when no id matches.
     */
    public State getItemByStateId(int stateId) {
        if (stateList == null) {
            return null;
        }
        for (int i = 0; i < stateList.size(); i++) {
            State state = stateList.get(i);
            if(state.getId() == stateId) {
                return state;
            }
        }
        return null;
    }

    /**
     * Must be called after setCountryId. The match is case-insensitive and skips entries with an
     * empty code, so the blank entry never matches. Unmatched codes fall back to 0. Example: with
     * [blank, "CA", "NY"], "ny" gives 2 and "TX" gives 0.
     */
    public int getIndex(String stateCode) {

        for (int i = 0; i < stateList.size(); i++) {
            State state = stateList.get(i);
            if(!Util.isEmpty(state.getCode()) && state.getCode().equalsIgnoreCase(stateCode)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public int getCount() {
        return stateList == null ? 0 : stateList.size();
    }

    @Override
    public Object getItem(int position) {
        return stateList == null ? null : stateList.get(position);
    }

    /**
     * Compares the argument against each state's code, case-insensitively, and skips blank codes,
     * the same way getIndex does.
     */
    public State getItem(String stateName) {
        if (stateList == null) {
            return null;
        }

        for (State state : stateList) {
            if (!Util.isEmpty(state.getCode()) && state.getCode().equalsIgnoreCase(stateName)) {
                return state;
            }
        }
        return null;
    }

    /**
     * Returns 0 for every position.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    /**
     * Shared by the closed and the dropdown views. adapter_item_type is inflated only when no
     * recycled view is supplied, and each state's code is written into txtTitle.
     */
    private View buildView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_item_type, parent, false);
        }
        State state = stateList.get(position);
        TextView textView = convertView.findViewById(R.id.txtTitle);
        textView.setText(state.getCode());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = buildView(position, convertView, parent);
        FbRecyclerView.Companion.applyZebraStriping(position, view);

        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
