/*
 * Drives a form that creates a new location record. On view creation it fills the type dropdown
 * from the fixed constant list with STOCK preselected, loads location groups asynchronously into
 * the group dropdown, and requests a fresh tag number from the system repository. Saving from the
 * menu first validates the fields. It then searches for an existing location with the same name in
 * the chosen group, adds the new one only when none is found, and navigates up afterwards.
 * Pressing Up after entering data offers save or discard instead of leaving directly.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.NavHostFragment;

import com.dortevia.mobile.database.repository.LocationGroupRepository;
import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.FragmentLocationEditItemBinding;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.LightLocation;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.setup.LocationGroup;
import com.dortevia.mobile.objects.setup.LocationTypeConst;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.util.Util;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LocationItemEditFragment extends Hilt_LocationItemEditFragment {
    /**
     * Set in onCreateView and read by every later method, so none of them may run before the view
     * exists.
     */
    FragmentLocationEditItemBinding binding;
    @Inject
    SystemRepository systemRepository;
    @Inject
    LocationRepository locationRepository;
    @Inject
    LocationGroupRepository locationGroupRepository;
    /**
     * Built from the constant list; saveLocation uses it to turn the displayed type text back into
     * a constant.
     */
    private GenericList2Adapter<LocationTypeConst> locationTypeAdapter;
    /**
     * Stays null until the group query succeeds, and saveLocation resolves the chosen group text
     * through it.
     */
    private GenericList2Adapter<LocationGroup> locationGroupAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationEditItemBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getResources().getString(R.string.location_edit_title));

        List<LocationTypeConst> typeList = Arrays.asList(LocationTypeConst.getListValues());
        locationTypeAdapter = new GenericList2Adapter<>(requireContext(), typeList);
        binding.txtType.setAdapter(locationTypeAdapter);
        // STOCK is the default, and the Up-button change check compares against the same name, so
        // leaving the type untouched does not count as an edit.
        binding.txtType.setText(LocationTypeConst.STOCK.getSpinnerItemName());

        // The group adapter is attached only in onSuccess, so the group dropdown stays empty until
        // the query returns a list.
        locationGroupRepository.findAll(new FbMaybeDisposableObserver<List<LocationGroup>>(getContext()){
            @Override
            public void onSuccess(List<LocationGroup> groups) {
                super.onSuccess(groups);
                locationGroupAdapter = new GenericList2Adapter<>(requireContext(), groups);
                binding.txtLocationGroup.setAdapter(locationGroupAdapter);
            }
        });

        binding.btnGenerate.setOnClickListener(v -> setNextTagNum());
        // Called once here so the number field is filled without pressing the generate button,
        // which repeats the request.
        setNextTagNum();
    }

    public void setNextTagNum() {
        // Each call asks the repository for a new number and writes it as decimal text, which
        // saveLocation later turns back into a long.
        systemRepository.getNextNumber(new FbSingleDisposableObserver<Long>(getContext()) {
            @Override
            public void onSuccess(Long aLong) {
                super.onSuccess(aLong);
                binding.txtNumber.setText(String.valueOf(aLong));
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_text, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Saving does not return early; the method still ends by returning the superclass result.
        if (item.getItemId() == R.id.action_save) {
            saveLocation();
        }

        if (item.getItemId() == android.R.id.home) {
            // An edit is assumed when name, description or group holds text or the type is no
            // longer STOCK; for example, choosing another type with everything else blank sets
            // isChange to true.
            boolean isChange = false;
            isChange = isChange || !Util.isEmpty(binding.txtName.getString());
            isChange = isChange || !Util.isEmpty(binding.txtDescription.getString());
            isChange = isChange || !LocationTypeConst.STOCK.getSpinnerItemName().equals(binding.txtType.getText().toString());
            isChange = isChange || !Util.isEmpty(binding.txtLocationGroup.getText().toString());

            if(isChange) {
                //Add Save before Leaving
                Util.showConfirmDialog(
                        this.getContext(),
                        R.string.changed_not_saved,
                        R.string.save,
                        R.string.discard,
                        (dialog, which) -> {
                            // Discard leaves at once. Any other button saves, and saveLocation
                            // navigates up only after the add succeeds, so a failed validation or
                            // a duplicate name keeps the user on the form.
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                NavHostFragment.findNavController(this).navigateUp();
                            } else {
                                saveLocation();
                            }
                        }
                );
                // Returning true consumes the Up press so the default navigation does not run
                // while the dialog is open; with no edits the press falls through to the
                // superclass.
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void saveLocation() {
        if (validate()) {
            // Validation has already ensured the group text is not empty; the adapter maps that
            // text to its group object.
            final LocationGroup locationGroup = locationGroupAdapter.getItem(binding.txtLocationGroup.getText().toString());
            final String locationName = binding.txtName.getString();
            // A returned list means a location with this name already exists in the group, so only
            // the alert is shown and nothing is saved; completion without a result continues to
            // the insert below.
            locationRepository.searchLocation(locationName, null, -1L, locationGroup, "All", new FbMaybeDisposableObserver<List<LightLocation>>(getContext()) {
                @Override
                public void onSuccess(List<LightLocation> lightLocations) {
                    super.onSuccess(lightLocations);
                    Util.showAlertDialog(LocationItemEditFragment.this.getContext(), "Location name must be unique for this Location Group");
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    Location location = new Location();
                    location.setName(locationName);
                    location.setDescription(binding.txtDescription.getString());
                    location.setTypeId(locationTypeAdapter.getItem(binding.txtType.getText().toString()).getId());
                    location.setGroupId(locationGroup.getId());
                    location.setGroupName(locationGroup.getName());
                    // The text comes from setNextTagNum; if it is not a number, parseLong throws
                    // NumberFormatException.
                    location.setTagNum(Long.parseLong(binding.txtNumber.getString()));
                    location.setAvailable(binding.chkAvailable.isChecked());
                    location.setActive(binding.chkActive.isChecked());
                    location.setPickable(binding.chkPickable.isChecked());
                    location.setReceivable(binding.chkReceivable.isChecked());

                    // On completion the user sees a confirmation and the screen is popped off the
                    // navigation stack.
                    locationRepository.addLocation(location, new FbDisposableCompletableObserver(LocationItemEditFragment.this.getContext(), getParentFragmentManager()) {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            Util.showMessage(LocationItemEditFragment.this.getContext(), "Location added successfully.");
                            NavHostFragment.findNavController(LocationItemEditFragment.this).navigateUp();
                        }
                    });
                }
            });
        }
    }

    public boolean validate() {
        // Every check runs even after an earlier failure, so each invalid field shows its own
        // error at once; the result is false if any check failed.
        boolean v = binding.txtName.isDataValid(false);
        if (!binding.txtDescription.isDataValid(false)) {
            v = false;
        }

        if (Util.isEmpty(binding.txtType.getText().toString())) {
            // Type and group are checked here rather than by the field widgets, and the error is
            // shown on their enclosing layout.
            binding.layoutTxtType.setError(getResources().getString(R.string.error_required, "Type"));
            v = false;
        }

        if (Util.isEmpty(binding.txtLocationGroup.getText().toString())) {
            binding.layoutTxtLocationGroup.setError(getResources().getString(R.string.error_required, "Group"));
            v = false;
        }

        return v;
    }
}
