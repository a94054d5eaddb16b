/*
 * Shows a searchable, sortable list of locations and navigates to a location's detail screen or,
 * from the add menu, to the edit screen. Location groups load first; only when they arrive are the
 * filter fields filled, their listeners attached and the first search run, so executeSearch always
 * finds its group adapter set. Each search reads the name, description, number, group and status
 * fields, asks the location repository, and feeds the results to the adapter with the stored sort.
 * The list's layout state is saved into the fragment arguments on pause and applied once to the
 * next search result.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.database.repository.LocationGroupRepository;
import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.databinding.FragmentLocationSearchListBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.setup.LightLocation;
import com.dortevia.mobile.objects.setup.LocationGroup;
import com.dortevia.mobile.ui.ExpandableViewListener;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.ui.adapter.GenericStringListAdapter;
import com.dortevia.mobile.ui.adapter.LocationAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LocationFragment extends Hilt_LocationFragment
{
    /**
     * View binding created in onCreateView; every later method reaches the widgets through it.
     */
    FragmentLocationSearchListBinding binding;
    @Inject
    LocationRepository locationRepository;
    @Inject
    LocationGroupRepository locationGroupRepository;
    private LocationAdapter locationAdapter;
    private GenericList2Adapter<LocationGroup> locationGroupAdapter;
    /**
     * Latest search result; the sort listener re-sorts this list, so it is replaced on every
     * success and reset to empty when a search returns nothing.
     */
    private List<LightLocation> lightLocationList;
    /**
     * Layout manager state read from the arguments and applied to the first search result after
     * the view is created, then cleared.
     */
    private Parcelable recyclerLayout;
    private final String KEY_RECYCLER_LAYOUT = "key_recycler_layout";

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentLocationSearchListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setTitle(getResources().getString(R.string.title_activity_location));

        // restore the saved list layout so back navigation keeps the scroll position
        if(getArguments() != null)
        {
            recyclerLayout = getArguments().getParcelable(KEY_RECYCLER_LAYOUT);
        }

        binding.txtName.requestFocus();

        lightLocationList = new ArrayList<>();
        // Tapping a row navigates to the detail screen with the row's location id as the
        // locationId argument.
        locationAdapter = new LocationAdapter(locationId -> {
            NavController controller = NavHostFragment.findNavController(this);
            controller.navigate(LocationFragmentDirections.actionLocationListToLocationItemView().setLocationId(locationId));
        });
        binding.list.setAdapter(locationAdapter, FbRecyclerViewTypeConst.LOCATION_SEARCH, false);
        binding.list.getSortComponent().setSortType(FishbowlSettings.FishbowlPref.KEY_LOCATION_SORT);
        // A sort change re-sorts the cached results without running a new search.
        binding.list.getSortComponent().setListener(sc -> {
            locationAdapter.setOriginalLocationList(lightLocationList, sc, false);
        });

        // Collapsing the advanced search panel hands focus back to the name field.
        binding.btnAdvanceSearch.setOnClickListener(
                new ExpandableViewListener(binding.viewExpandableContainer, binding.btnAdvanceSearch,
                        R.drawable.ic_magnifying_minus, R.drawable.ic_magnifying_plus,
                        FishbowlSettings.FishbowlPref.KEY_LOCATION_LIST_EXPANDED,
                        isExpanded -> { if (!isExpanded) binding.txtName.requestFocus(); }));

        // Everything that can trigger a search is set up inside this callback, because
        // executeSearch reads locationGroupAdapter, which exists only after the groups arrive.
        locationGroupRepository.findAll(new FbMaybeDisposableObserver<List<LocationGroup>>(getContext()) {
            @Override
            public void onSuccess(@NonNull List<LocationGroup> locationGroups)
            {
                super.onSuccess(locationGroups);
                // An extra group named All goes to index 0 of the loaded list, so it is listed
                // first and serves as the default filter.
                locationGroups.add(0, new LocationGroup("All"));
                locationGroupAdapter = new GenericList2Adapter<>(getContext(), locationGroups);
                binding.txtLocationGroup.setAdapter(locationGroupAdapter);
                // The default text is set before the watcher is added, so filling it does not
                // start a search.
                binding.txtLocationGroup.setText("All");
                binding.txtLocationGroup.addTextChangedListener(new TextChangedAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        super.afterTextChanged(editable);
                        executeSearch();
                    }
                });

                binding.txtStatus.setAdapter(new GenericStringListAdapter(getContext(), Arrays.asList("Active", "Inactive", "All")));
                // Same order as the group field: default first, watcher after, so only user
                // changes trigger a search.
                binding.txtStatus.setText("Active");
                binding.txtStatus.addTextChangedListener(new TextChangedAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        super.afterTextChanged(editable);
                        executeSearch();
                    }
                });

                binding.txtName.setOnEditorActionListener(getSearchListener());
                // Unlike description and number, the name field searches on every text change as
                // well as on the search key.
                binding.txtName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable editable) {
                        executeSearch();
                    }
                });
                binding.txtDescription.setOnEditorActionListener(getSearchListener());
                binding.txtNumber.setOnEditorActionListener(getSearchListener());

                binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
                // Initial search with the default filters, run once everything is wired.
                executeSearch();
            }
        });
    }

    private TextView.OnEditorActionListener getSearchListener() {
        // Only the IME search action runs a search and consumes the event; any other action
        // returns false so default handling continues.
        return (v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                executeSearch();
                return true;
            }
            return false;
        };
    }

    private void executeSearch() {
        // -1 means no number filter; it stays when the field is empty or does not parse, in which
        // case an error message is shown and the search still runs, e.g. "12" gives 12 while "1a"
        // keeps -1.
        long number = -1;
        if (!Util.isEmpty(binding.txtNumber.getString())) {
            try {
                number = Long.parseLong(binding.txtNumber.getString());
            } catch (NumberFormatException e) {
                Util.showMessage(getContext(), getString(R.string.error_invalid_input));
            }
        }
        // Looks up the group by the text shown in the field, so "All" selects the group added at
        // index 0.
        LocationGroup locationGroup = locationGroupAdapter.getItem(binding.txtLocationGroup.getText().toString());
        locationRepository.searchLocation(binding.txtName.getString(), binding.txtDescription.getString(),
                number, locationGroup, binding.txtStatus.getText().toString(),
            new FbMaybeDisposableObserver<List<LightLocation>>(getContext(), getParentFragmentManager())
            {
                @Override
                public void onSuccess(@NonNull List<LightLocation> locations)
                {
                    super.onSuccess(locations);
                    lightLocationList = locations;
                    binding.txtNumFound.setText(getResources().getString(R.string.lbl_location_found_num, locations.size()));
                    // Reads the stored sort choice from the same preference the sort component was
                    // bound to in onViewCreated, and shows it before sorting.
                    SortConst sc = SortConst.getConst(FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_LOCATION_SORT));
                    binding.list.getSortComponent().updateSort(sc);
                    locationAdapter.setOriginalLocationList(lightLocationList, sc, true);
                    // Column headers come from the first location, so they are set only when there
                    // is at least one result.
                    if (!Util.isEmpty(lightLocationList)) {
                        binding.list.getSortComponent().initColumn1(locations.get(0).getColumn1(getContext()).getName());
                        binding.list.getSortComponent().initColumn2(locations.get(0).getColumn2(getContext()).getName());
                        binding.list.getSortComponent().initColumn3(locations.get(0).getColumn3(getContext()).getName());
                    }
                    // Reapplies the saved position once; clearing it keeps later searches from
                    // jumping back to that spot.
                    binding.list.getRecyclerView().getLayoutManager().onRestoreInstanceState(recyclerLayout);
                    recyclerLayout = null;
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    lightLocationList = new ArrayList<>();
                    binding.txtNumFound.setText(getResources().getString(R.string.lbl_location_found_num, 0));
                    locationAdapter.clear();
                }
            });
    }

    @Override public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // The add action navigates to the edit screen with no arguments.
        if (item.getItemId() == R.id.action_add) {
            NavController controller = NavHostFragment.findNavController(this);
            controller.navigate(LocationFragmentDirections.actionLocationFragmentToLocationItemEditFragment());
        }
        return super.onOptionsItemSelected(item);
    }

    // keep the list layout in the arguments so it can be restored when returning
    @Override public void onPause()
    {
        // Saved on every pause so the latest layout state is what onViewCreated reads back.
        Parcelable parcelable = binding.list.getRecyclerView().getLayoutManager().onSaveInstanceState();
        // A fragment started without arguments gets a new Bundle; otherwise the existing Bundle is
        // updated so its other entries stay.
        if (getArguments() == null) {
            Bundle b = new Bundle();
            b.putParcelable(KEY_RECYCLER_LAYOUT, parcelable);
            setArguments(b);
        }
        else {
            getArguments().putParcelable(KEY_RECYCLER_LAYOUT, parcelable);
        }
        super.onPause();
    }
}
