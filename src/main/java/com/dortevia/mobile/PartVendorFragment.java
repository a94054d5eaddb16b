/*
 * Shows the current part's vendor parts as a list, or an empty-state label when there are none.
 * The data comes from the activity-scoped PartViewModel's vendor-part LiveData, which is observed
 * only until its first value arrives. Later changes are not shown until the view is created again.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.databinding.FragmentPartVendorBinding;
import com.dortevia.mobile.objects.part.VendorPart;
import com.dortevia.mobile.ui.adapter.part_detail_item.PartVendorAdapter;
import com.dortevia.mobile.ui.viewmodel.PartViewModel;

import java.util.List;

public class PartVendorFragment extends Fragment {

  FragmentPartVendorBinding binding;
  PartViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = FragmentPartVendorBinding.inflate(inflater);

    // Shares the activity-scoped part view model to read the vendor part data.
    viewModel = new ViewModelProvider(requireActivity(), new SavedStateViewModelFactory(
      requireActivity().getApplication(), requireActivity(), null)).get(PartViewModel.class);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewModel.getVendorPartListLiveData().observe(getViewLifecycleOwner(), new Observer<List<VendorPart>>() {
      @Override
      public void onChanged(List<VendorPart> vendorParts) {
        // An empty list shows the label and removes the list from the layout; otherwise the list
        // gets a vertical layout manager and an adapter over these vendor parts.
        if (vendorParts.isEmpty()) {
          binding.txtEmpty.setVisibility(View.VISIBLE);
          binding.vendorPartList.setVisibility(View.GONE);
        } else {
          binding.vendorPartList.setLayoutManager(new LinearLayoutManager(getContext()));
          binding.vendorPartList.setAdapter(new PartVendorAdapter(vendorParts));
        }
        // Removing the observer inside onChanged means only the first delivered value is handled.
        viewModel.getVendorPartListLiveData().removeObserver(this);
      }
    });
  }
}
