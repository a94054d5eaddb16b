/*
 * Shows a full-screen dialog that lists locations, filters them as the user types in the toolbar
 * search view, and reports the chosen location to a listener. `display` puts the current location
 * name and the list in the arguments Bundle and shows the dialog. `onViewCreated` reads those
 * arguments into a LocationSearchAdapter, wires search and navigation, and lets pull-to-refresh
 * reload the list from `locationRepository`. Picking a row calls the listener with the location's
 * full name, then dismisses.
 */
package com.dortevia.mobile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.databinding.DialogListBinding;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.ui.adapter.LocationSearchAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocationSearchDialog extends Hilt_LocationSearchDialog {
    public static final String TAG = "LocationSearchDialog";
    /**
     * Argument keys: `display` writes them and `onViewCreated` reads them back through
     * `requireArguments`.
     */
    public static final String CURRENT_LOCATION = "currentLocation";
    public static final String LOCATION_LIST = "locationList";

    private DialogListBinding binding;
    /**
     * Set only by the private constructor that `display` uses; the no-arg constructor leaves it
     * null.
     */
    private LocationSearchDialogListener listener;
    private LocationSearchAdapter adapter;

    @Inject
    LocationRepository locationRepository;

    // Public no-arg constructor so the framework can recreate the fragment.
    public LocationSearchDialog() {}

    /**
     * The list is cast to ArrayList for `putParcelableArrayList`, so callers must pass an
     * ArrayList or a ClassCastException is thrown. Direction and full-screen mode are set before
     * `show` so they apply when the dialog is first built.
     */
    public static LocationSearchDialog display(String currentLocation,
                                               List<Location> locationList,
                                               FragmentManager fragmentManager,
                                               LocationSearchDialogListener listener) {
        LocationSearchDialog locationSearchDialog = new LocationSearchDialog(listener);
        locationSearchDialog.setEnterDirection(DirectionConst.LEFT);
        locationSearchDialog.setFullScreen();
        Bundle args = new Bundle();
        args.putString(CURRENT_LOCATION, currentLocation);
        args.putParcelableArrayList(LOCATION_LIST, (ArrayList<Location>) locationList);
        locationSearchDialog.setArguments(args);
        locationSearchDialog.show(fragmentManager, TAG);
        return locationSearchDialog;
    }

    private LocationSearchDialog(LocationSearchDialogListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen search theme, which `getTheme()` then returns in
        // `onCreateDialog`.
        setStyle(STYLE_NORMAL, R.style.SearchFullScreenDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // In this anonymous Dialog, back press calls Dialog's own `dismiss`, closing the window.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.lbl_location_search);
        toolbar.inflateMenu(R.menu.search);
        // The SearchView is the action view of the menu item inflated just above, so `inflateMenu`
        // must run first.
        SearchView searchview = (SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        // Removes the default width cap so the search field can span the whole toolbar.
        searchview.setMaxWidth(Integer.MAX_VALUE);
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and change run the same adapter filter, so results follow every
                // keystroke. Returning false leaves the SearchView's default handling in place.
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        toolbar.setNavigationOnClickListener(view1 -> dismiss());
        DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The query listener above reads `adapter` only when the user types, and by then this
        // assignment has run.
        adapter = new LocationSearchAdapter(getContext(),
                requireArguments().getString(CURRENT_LOCATION),
                location -> {
            listener.onDismiss(location.getFullName());
            dismiss();
        });
        binding.list.setAdapter(adapter, FbRecyclerViewTypeConst.LOCATION, true);
        // The first rows come from the arguments, so the list shows without a repository call. A
        // refresh replaces them.
        adapter.setList(requireArguments().getParcelableArrayList(LOCATION_LIST));
        binding.list.setOnRefreshListener(
                () -> locationRepository.findAllLocations(true, new FbMaybeDisposableObserver<List<Location>>(
                        getContext(), getParentFragmentManager()){

                    @Override
                    public void onSuccess(List<Location> locations) {
                        super.onSuccess(locations);
                        adapter.setList(locations);
                        // Passes the new row count to the list view after the data is swapped; an
                        // empty result passes 0.
                        binding.list.updateView(locations.size(), false);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone so the dialog does not keep the old view
        // hierarchy. The binding must not be read after this point.
        binding = null;
    }

    /**
     * Receives `Location.getFullName()` of the picked row, not the Location object.
     */
    public interface LocationSearchDialogListener {

        void onDismiss(String location);
    }
}
