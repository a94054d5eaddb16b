/*
 * Runs the part search screen. The part number, description, type and active fields drive searches
 * on an activity-scoped PartViewModel, and each list result arrives through the part-list
 * LiveData, where it is rebuilt into a sorted adapter. A row tap or a barcode scan loads one part,
 * and when that part arrives the screen navigates to the part view. onCreateView must run before
 * onResume, because it obtains the view model and binding that onResume uses. onPause saves the
 * list's scroll state into the fragment arguments, and the next list result restores it once.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dortevia.mobile.database.repository.FbSearchResponse;
import com.dortevia.mobile.databinding.FragmentPartSearchBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.part.LightPart;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.PartSearchController;
import com.dortevia.mobile.ui.adapter.PartSearchAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PartViewModel;
import com.dortevia.mobile.util.Util;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.Result;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PartSearchFragment extends Hilt_PartSearchFragment {

  private FragmentPartSearchBinding binding;
  private PartViewModel viewModel;
  private final OneTapDriver oneTapDriver = new OneTapDriver();
  /**
   * Argument key under which onPause stores the list's layout-manager state. recyclerLayout holds
   * that state, read back in onCreateView, until the next list result applies it and sets it to
   * null.
   */
  private static final String KEY_RECYCLER_LAYOUT = "key_recycler_layout";
  private Parcelable recyclerLayout;
  private NavController navController;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Inflates menu_add, whose action_add item onOptionsItemSelected handles by opening the edit
    // screen.
    inflater.inflate(R.menu.menu_add, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // findItem returns null when the inflated menus have no mniScan item, so the item is hidden
    // only when it is present.
    final MenuItem scan = menu.findItem(R.id.mniScan);
    if (scan != null) scan.setVisible(false);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.action_add) {
      // Opens the edit screen without setting part or vendorPart, so that action's bundle carries
      // null for both.
      navController.navigate(PartSearchFragmentDirections.actionPartSearchFragmentToPartEditFragment());
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentPartSearchBinding.inflate(inflater);

    // Arguments outlive this view when navigating away, so the state saved in onPause comes back
    // here. It stays null when no state was saved.
    if (getArguments() != null)
      recyclerLayout = getArguments().getParcelable(KEY_RECYCLER_LAYOUT);

    navController = NavHostFragment.findNavController(this);
    // Scoped to the activity, so the search terms and results held by the view model survive trips
    // to the part view and back.
    viewModel = new ViewModelProvider(requireActivity()).get(PartViewModel.class);
    viewModel.getPartListLiveData().observe(getViewLifecycleOwner(), new FbObserver<FbSearchResponse<LightPart>>(requireContext(), getParentFragmentManager(), false) {
      @Override
      public void onSuccess(FbSearchResponse<LightPart> fbSearchResponse) {
        super.onSuccess(fbSearchResponse);
        // Update the numTotal found text view
        binding.txtNumFound.setText(getResources().getString(R.string.lbl_part_found_num, fbSearchResponse.getResults().size(), fbSearchResponse.getTotalCount()));

        // A fresh adapter is built for each result. Tapping a row loads that part by number, with
        // isUPC false and no snackbar container, which leads to the part observer below.
        PartSearchAdapter partSearchAdapter = new PartSearchAdapter(
          (part) -> viewModel.load(part.getNumber(), false, null));

        // Handle sort
        binding.list.getSortComponent().setSortType(FishbowlSettings.FishbowlPref.KEY_PART_SORT);
        binding.list.setAdapter(partSearchAdapter, FbRecyclerViewTypeConst.PART, false);
        // Changing the sort re-initialises the same adapter with this response's results and the
        // chosen sort, without running another search.
        binding.list.getSortComponent().setListener((sortConst)
          -> partSearchAdapter.init(fbSearchResponse.getResults(), sortConst, false));

        // Pull-to-refresh repeats the search with the current field values and force set to true.
        binding.list.setOnRefreshListener(()
          -> viewModel.search(binding.txtPartNum.getString(), binding.txtDescription.getString(), PartTypeConst.getConst(binding.txtPartType.getText().toString()),
            binding.rdoActive.isChecked(), true));

        // The stored sort preference is an int mapped through SortConst.getConst. It sets both the
        // header's sort state and the adapter's first ordering.
        final SortConst sort = SortConst.getConst(FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_PART_SORT));
        binding.list.getSortComponent().updateSort(sort);
        partSearchAdapter.init(fbSearchResponse.getResults(), sort, true);

        // Column headers are named from the first result's column values, so they are set only
        // when the result list is not empty.
        if (!Util.isEmpty(fbSearchResponse.getResults())) {
          binding.list.getSortComponent().initColumn1(fbSearchResponse.getResults().get(0).getColumn1(getContext()).getName());
          binding.list.getSortComponent().initColumn2(fbSearchResponse.getResults().get(0).getColumn2(getContext()).getName());
          binding.list.getSortComponent().initColumn3(fbSearchResponse.getResults().get(0).getColumn3(getContext()).getName());
        }

        // Restores the scroll position saved in onPause once, then drops it, so later results such
        // as a refresh keep the current position.
        binding.list.getRecyclerView().getLayoutManager().onRestoreInstanceState(recyclerLayout);
        recyclerLayout = null;
      }
    });

    // A loaded part, whether it came from a row tap or a scan, closes the scanner and moves to the
    // part view.
    viewModel.getPartLiveData().observe(getViewLifecycleOwner(), new FbObserver<Part>(requireContext(), getParentFragmentManager(), true) {
      @Override
      public void onSuccess(Part part) {
        super.onSuccess(part);
        hideScanner();
        navController.navigate(PartSearchFragmentDirections.actionPartSearchFragmentToPartViewFragment());
      }
    });

    // A barcode read for the part-number field is written into that field. It is then passed to
    // onScanComplete as a ZXing Result made from its display text and raw bytes, with
    // textRecognition false, so a single part is loaded rather than a search run.
    oneTapDriver.addTarget(binding.txtPartNum, true, (barcode) -> {
      binding.txtPartNum.setText(barcode.getDisplayValue());
      onScanComplete(null, new com.google.zxing.Result(
        barcode.getDisplayValue(), barcode.getRawBytes(), null, null),
        binding.txtPartNum.isUPC(), false);

      return null;
    });

    binding.barcodeScanner.barcodeResultListener = (barcodes) -> {
      // The scanner reports a batch of barcodes, and only the first is handed to the one-tap
      // driver, which routes it to the target registered above. The scanner is then hidden.
      Barcode barcode = barcodes.get(0);
      oneTapDriver.handle(barcode);
      binding.barcodeScanner.hide();

      return null;
    };
    oneTapDriver.addFocusScapeGoat(binding.getRoot());

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setTitle(getString(R.string.lbl_part_lookup_dialog_title));

    // Binds the scanner to the view lifecycle and links it with the one-tap button and with the
    // same driver whose targets were registered in onCreateView.
    binding.barcodeScanner.setLifecycleOwner(getViewLifecycleOwner());
    binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver);
    binding.txtPartNum.requestFocus();
    binding.btnOneTapScan.setVisibility(View.VISIBLE);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Refills the fields from the search terms held in the view model, so returning to this screen
    // shows the previous query.
    binding.txtPartNum.setText(viewModel.getSearchPartNum());
    binding.txtDescription.setText(viewModel.getSearchDescription());
    binding.txtPartType.setText(viewModel.getSearchPartyType());

    // reload comes from the navigation arguments and defaults to false. The callback given to
    // PartSearchController runs the search with the current fields and whatever force value it is
    // passed.
    final boolean reload = PartSearchFragmentArgs.fromBundle(getArguments()).getReload();
    PartSearchController.init(getContext(), binding, reload, false,
      (force) -> viewModel.search(binding.txtPartNum.getString(), binding.txtDescription.getString(),
        PartTypeConst.getConst(binding.txtPartType.getText().toString()), binding.rdoActive.isChecked(), force));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    binding = null;
  }

  @Override
  public void onScanComplete(View currentFocus, @NonNull Result result, boolean isUPC, boolean textRecognition) {
    // When textRecognition is set, the scanned text is not used here; a forced search runs on the
    // current field values instead.
    if (textRecognition) {
      viewModel.search(binding.txtPartNum.getString(), binding.txtDescription.getString(),
        PartTypeConst.getConst(binding.txtPartType.getText().toString()), binding.rdoActive.isChecked(), true);
      return;
    }
    // Otherwise the part-number and description fields are cleared and the scanned text is loaded
    // as a part. It is treated as a UPC when isUPC is set, and the snackbar container is passed
    // along.
    binding.txtPartNum.clear(false);
    binding.txtDescription.clear(false);
    viewModel.load(result.getText(), isUPC, binding.snackbarContainer);
  }

  @Override
  public void onPause() {
    // Saves the list's scroll state into the fragment arguments, creating a bundle when there is
    // none, so onCreateView can restore it after the view is rebuilt. This runs before
    // super.onPause.
    Parcelable parcelable = binding.list.getRecyclerView().getLayoutManager().onSaveInstanceState();
    if (getArguments() == null) {
      Bundle bundle = new Bundle();
      bundle.putParcelable(KEY_RECYCLER_LAYOUT, parcelable);
      setArguments(bundle);
    } else {
      getArguments().putParcelable(KEY_RECYCLER_LAYOUT, parcelable);
    }
    super.onPause();
  }
}
