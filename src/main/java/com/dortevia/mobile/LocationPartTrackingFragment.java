/*
 * Shows the part-tracking entries for one part at one location. Navigation arguments supply the
 * location id, part number and tag ids, and the part number fills the screen title. The repository
 * query then runs asynchronously. On success, the result is passed through HeaderListHelper and
 * shown in a vertical list. The injected repository must already be set when onViewCreated runs,
 * because the query is issued there.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.database.repository.PartTrackingRepository;
import com.dortevia.mobile.databinding.FragmentLocationPartTrackingListBinding;
import com.dortevia.mobile.helper.HeaderListHelper;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.setup.PartTrackingLocation;
import com.dortevia.mobile.ui.adapter.PartTrackingListAdapter;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LocationPartTrackingFragment extends Hilt_LocationPartTrackingFragment {

    /**
     * Assigned in onCreateView and read later from the query callback, so that callback relies on
     * it having been set first.
     */
    FragmentLocationPartTrackingListBinding binding;

    /**
     * Left non-private so the members injector in this package can assign the field directly.
     */
    @Inject
    PartTrackingRepository partTrackingRepository;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationPartTrackingListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each fromBundle call parses the arguments again. A missing locationId yields -1 and a
        // missing partNum yields the text "null", while a missing tagIdList throws
        // IllegalArgumentException.
        final int locationId = LocationPartTrackingFragmentArgs.fromBundle(getArguments()).getLocationId();
        final String partNum = LocationPartTrackingFragmentArgs.fromBundle(getArguments()).getPartNum();
        String[] tagIdList = LocationPartTrackingFragmentArgs.fromBundle(getArguments()).getTagIdList();

        setTitle(getResources().getString(R.string.location_part_tracking_title, partNum));
        // Arrays.asList wraps the tag array as a fixed-size list backed by that array; it does not
        // copy it.
        partTrackingRepository.findAllPartTrackingByPartAndLocation(locationId, partNum,
                                                                    Arrays.asList(tagIdList), new FbMaybeDisposableObserver<List<PartTrackingLocation>>(getContext(), getParentFragmentManager()) {
                    @Override
                    public void onSuccess(List<PartTrackingLocation> partTrackingLocationList) {
                        super.onSuccess(partTrackingLocationList);
                        // The layout manager and adapter are set only once data arrives, so the
                        // list stays empty until then; each success replaces the adapter with a
                        // new one.
                        binding.partTrackingLocationList.setLayoutManager(new LinearLayoutManager(LocationPartTrackingFragment.this.getContext()));
                        binding.partTrackingLocationList.setAdapter(new PartTrackingListAdapter(HeaderListHelper.INSTANCE.getPartTrackingLocationWithHeader(partTrackingLocationList)));
                    }
                });
    }
}
