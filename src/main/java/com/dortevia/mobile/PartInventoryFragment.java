/*
 * Shows a part's inventory quantities in a list, with a dropdown that picks the unit of measure
 * the quantities are shown in. The part, quantity and UOM data all come from a view model scoped
 * to the activity, so this fragment reads whatever the activity's PartViewModel already holds.
 * Observation is chained: once the part arrives, quantities are observed, and only if they are
 * non-empty are UOMs observed and the list adapter built. Each observer removes itself after
 * handling its first value, so the screen is filled once per view and is not rebuilt on later
 * updates.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.databinding.FragmentPartInventoryBinding;
import com.dortevia.mobile.objects.inventory.InvQty;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.PartTrackingListDialogFragment;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.ui.adapter.InventoryListAdapter;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PartViewModel;

import java.util.List;

/**
 * Displays the quantity of a part in inventory.
 */
public class PartInventoryFragment extends Fragment {

    /**
     * Shared at activity scope, so any fragment of the same activity that asks the provider for
     * PartViewModel gets this same instance.
     */
    PartViewModel viewModel;
    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated; onViewCreated
     * depends on it.
     */
    FragmentPartInventoryBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentPartInventoryBinding.inflate(inflater);

        // The activity is both the application source and the saved-state owner, and no default
        // arguments are passed, so the view model's SavedStateHandle is tied to the activity.
        SavedStateViewModelFactory factory = new SavedStateViewModelFactory(requireActivity().getApplication(), requireActivity(), null);
        // Using requireActivity() as the store owner, rather than this fragment, keeps the view
        // model alive across this fragment's view being recreated.
        viewModel = new ViewModelProvider(requireActivity(), factory)
                .get(PartViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Setup recycler view
        binding.inventoryList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Observe the part, then its inventory quantities, then its UOMs; the UOM dropdown and the
        // inventory list are populated using the first UOM.
        viewModel.getPartLiveData().observe(getViewLifecycleOwner(), new FbObserver<Part>(getContext(), getParentFragmentManager(), false) {
            @Override
            public void onSuccess(Part part) {
                super.onSuccess(part);
                // Get inventory quantities for the part.
                viewModel.getInventoryQuantityLiveData().observe(getViewLifecycleOwner(), new Observer<List<InvQty>>() {
                    @Override
                    public void onChanged(List<InvQty> qtyList) {
                        // Show the empty message when there is no inventory
                        if (qtyList.isEmpty()) {
                            // Only the empty message stays visible, and no UOM observer is
                            // registered on this branch, so the picker and list are never
                            // populated.
                            binding.layoutUom.setVisibility(View.GONE);
                            binding.inventoryList.setVisibility(View.GONE);
                            binding.txtEmpty.setVisibility(View.VISIBLE);
                        } else {
                            // UOMs are needed only to convert non-empty quantities, which is why
                            // their observation is nested inside this branch.
                            viewModel.getUomListLiveData().observe(getViewLifecycleOwner(), new Observer<List<Uom>>() {
                                        @Override
                                        public void onChanged(List<Uom> uomList) {
                                            // Adapter showing the inventory quantities in the selected UOM.
                                            InventoryListAdapter dialogList = new InventoryListAdapter(getContext(), qtyList, part.getUom(), uomList.get(0),
                                                    partNum -> {
                                                        // Tapping a row hands its part number to the
                                                        // tracking list dialog, shown on the parent fragment
                                                        // manager.
                                                        PartTrackingListDialogFragment.display(getParentFragmentManager(), partNum);
                                                    });


                                            // uomList must not be empty: index 0 is read both as
                                            // the adapter's initial target UOM and as the
                                            // dropdown's starting text, and an empty list would
                                            // throw IndexOutOfBoundsException.
                                            GenericList2Adapter uomAdapter = new GenericList2Adapter(requireContext(), uomList);
                                            binding.txtUom.setAdapter(uomAdapter);
                                            // Matches the adapter's initial target UOM, so the
                                            // text and the list agree before the user picks
                                            // anything.
                                            binding.txtUom.setText(uomList.get(0).getSpinnerItemName());
                                            // Without focus the field takes no typed text and acts
                                            // only as a picker.
                                            binding.txtUom.setFocusable(false);
                                            binding.txtUom.setOnItemClickListener((adapterView, itemView, position, l) -> {
                                                        // The chosen position indexes uomAdapter, e.g.
                                                        // position 2 gives the third Uom, and the existing
                                                        // adapter is retargeted instead of being rebuilt.
                                                        dialogList.setToUom((Uom) uomAdapter.getItem(position));
                                                    }
                                            );
                                            // With a single UOM there is nothing to switch to, so
                                            // the picker is disabled but still shows that one
                                            // unit.
                                            if (uomList.size() == 1) {
                                                binding.layoutUom.setEnabled(false);
                                            }
                                            // The cast requires the host activity to be an
                                            // FbModuleActivity; any other host throws
                                            // ClassCastException on click.
                                            binding.txtUom.setOnClickListener(_l -> ((FbModuleActivity) requireActivity()).hideScanner());
                                            binding.inventoryList.setAdapter(dialogList);
                                            // Detaching here keeps a later UOM update from
                                            // building a second adapter and stacking listeners.
                                            viewModel.getUomListLiveData().removeObserver(this);
                                        }
                                    }
                            );
                        }
                        // Runs on both branches, so the quantity observer detaches after one value
                        // whether or not the list was empty.
                        viewModel.getInventoryQuantityLiveData().removeObserver(this);
                    }
                });

                // Removed only after the nested observers are registered, so the chain starts once
                // and a later part update does not restart it.
                viewModel.getPartLiveData().removeObserver(this);
            }

        });
    }

}
