/*
 * Lets the user choose a sales order by typing its number, scanning a barcode or tapping a list
 * row, then asks the hosting activity to load it through FlowListener. refreshList fetches every
 * order from the repository into soSearchList and fills the sortable list. loadOrder resolves the
 * typed number in a fixed order: the current selection, then the cached list, then a repository
 * query by that number. selectedSoSearch is the shared state: row taps and lookups set it,
 * resetForm clears it, getSelectedSo exposes it, and it is saved across recreation.
 */
package com.dortevia.mobile;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;

import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.databinding.FragmentSearchListBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.SalesOrderSearch;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.adapter.OrderAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.util.FbSoundEffects;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.common.collect.ImmutableMap;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SalesOrderListFragment extends Hilt_SalesOrderListFragment {
	/**
	 * Bundle key for the selection; it is written only when a selection exists, so readers must
	 * check containsKey.
	 */
	private static final String KEY_SELECTED_SO_SEARCH = "keySelectedSoSearch";

	@Inject FishbowlConnection fishbowlConnection;
	@Inject SalesOrderRepository salesOrderRepository;
	@Inject FbSoundEffects sfx;
	@Inject FbAmplitude fbAmplitude;

	private FragmentSearchListBinding binding;
	private OrderAdapter soAdapter;
	private SortConst savedSortConst;
	private SalesOrderSearch selectedSoSearch;
	/**
	 * Full list from the last successful refreshList; null until then, and reused by lookups and
	 * re-sorting without a new fetch.
	 */
	private List<SalesOrderSearch> soSearchList;
	private final OneTapDriver oneTapDriver = new OneTapDriver();


	public SalesOrderListFragment() {
	}

    public static SalesOrderListFragment newInstance() {
		return new SalesOrderListFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentSearchListBinding.inflate(inflater, container, false);

		// A scan into txtNumber fills the field and runs loadOrder, so scanning acts like typing a
		// number and pressing Enter.
		oneTapDriver.addTarget(binding.txtNumber, true, barcode -> {
			binding.txtNumber.setText(barcode.getDisplayValue());
			loadOrder();
			return null;
		});
		binding.barcodeScanner.barcodeResultListener = (barcodes -> {
			// Only the first barcode of a result is used and the rest are ignored; the scanner is
			// hidden once it is handled.
			Barcode barcode = barcodes.get(0);
			oneTapDriver.handle(barcode);
			binding.barcodeScanner.hide();
			// A null display value is logged as the text "null" because Guava's ImmutableMap.of
			// rejects null values.
			fbAmplitude.log(FbAmplitude.Module.SALES_ORDER, FbAmplitude.Event.SALES_ORDER_QUEUED_SCAN,
					ImmutableMap.of(
							FbAmplitude.PropertyKey.ORDER_NUMBER.getString(), barcode.getDisplayValue() == null ? "null" : barcode.getDisplayValue()
					));
			return null;
		});
		oneTapDriver.addFocusScapeGoat(binding.getRoot());
		return binding.getRoot();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
		// fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// Restores the selection before the listeners are wired, although the first refreshList
		// success clears it again through resetForm.
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SELECTED_SO_SEARCH)) {
			selectedSoSearch = (SalesOrderSearch) savedInstanceState.getSerializable(KEY_SELECTED_SO_SEARCH);
		}
		final FbEditText txtNumber = binding.txtNumber;
		// Returns true for every editor action, so non-Enter actions are consumed as well.
		txtNumber.setOnEditorActionListener((v, actionId, event) -> {
			if (UtilKt.INSTANCE.isEnterAction(actionId, event)) {
				loadOrder();
			}
			return true;
		});

		binding.btnOpen.setOnClickListener(v -> loadOrder());

		// With select-and-continue on, a tap loads the order at once; otherwise it only copies the
		// number into the field, and the next loadOrder matches that selection directly, for
		// example a selected "SO-100" with the field holding "so-100".
		soAdapter = new OrderAdapter(so -> {
			selectedSoSearch = (SalesOrderSearch) so;
			if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE)) {
				((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
			} else {
				if (selectedSoSearch != null) {
					txtNumber.setText(selectedSoSearch.getSoNum());
					fbAmplitude.log(FbAmplitude.Module.SALES_ORDER, FbAmplitude.Event.SALES_ORDER_QUEUED_MANUAL,
							ImmutableMap.of(
									FbAmplitude.PropertyKey.ORDER_NUMBER.getString(), selectedSoSearch.getSoNum()
							));
				}
			}
		});

		// The sort is read from preferences once per view and reapplied on each refresh.
		savedSortConst = SortConst.getConst(FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_SO_SORT));

		final FbRecyclerViewComponent fbRecyclerViewComponent = binding.fbRecyclerViewComponent;
		fbRecyclerViewComponent.setDescription(R.string.label_empty_so_list);
		fbRecyclerViewComponent.setAdapter(soAdapter, FbRecyclerViewTypeConst.SALES_ORDER, false);
		fbRecyclerViewComponent.getSortComponent().setSortType(FishbowlSettings.FishbowlPref.KEY_SO_SORT);
		// Changing the sort re-initialises the adapter from the cached list and does not fetch
		// again.
		fbRecyclerViewComponent.getSortComponent().setListener(sortConst -> soAdapter.init(soSearchList, false, sortConst));
		fbRecyclerViewComponent.setOnRefreshListener(this::refreshList);
		binding.barcodeScanner.setLifecycleOwner(getViewLifecycleOwner());
		binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver);

		binding.txtNumber.requestFocus();
		binding.btnOneTapScan.setVisibility(View.VISIBLE);
		// Initial fetch; pull-to-refresh calls the same method.
		refreshList();
	}

	@Override
	public void enableScanView(boolean enabled) {
		binding.txtNumber.enableScan(enabled);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.binding = null;
	}

	/**
	 * Null until a tap or a successful lookup, and null again after resetForm.
	 */
	public SalesOrderSearch getSelectedSo() {
		return selectedSoSearch;
	}

	public void loadOrder() {
		final FbEditText txtSoNumber = binding.txtNumber;
		// Invalid input only clears the field, with no message.
		if (!txtSoNumber.isDataValid(false)) {
			binding.txtNumber.clear(false);
			return;
		}

		// The comparison ignores case, so typing the number of the already selected row skips
		// every search.
		if (selectedSoSearch != null && selectedSoSearch.getSoNum().equalsIgnoreCase(txtSoNumber.getString())) {
			binding.txtNumber.clear(false);
			((FlowListener) requireActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
			return;
		} else {
			// The previous selection is dropped first, so a failed cached lookup leaves nothing
			// selected.
			selectedSoSearch = null;
			selectedSoSearch = searchList(txtSoNumber.getString(), soSearchList);
			if (selectedSoSearch != null) {
				binding.txtNumber.clear(false);
				((FlowListener) requireActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
				return;
			} else if (soSearchList != null && FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_SALES_ORDER_COUNT) != soSearchList.size()) {
				// The local list holds every order, so the number does not exist
				binding.txtNumber.clear(false);
				String errorMessage = getString(R.string.error_unable_to_find, getString(R.string.object_sales_order));
				UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, errorMessage, sfx);
				binding.txtNumber.selectAll();
				return;
			}
		}
		// Queries by the typed number, then scans the result with the same case-insensitive match
		// as the cache; no match gives the same not-found feedback as the cached path.
		salesOrderRepository.loadList(txtSoNumber.getString(), new FbSingleDisposableObserver<List<SalesOrderSearch>>(getContext(), getParentFragmentManager()) {
			@Override
			public void onSuccess(List<SalesOrderSearch> salesOrderSearchList) {
				super.onSuccess(salesOrderSearchList);
				selectedSoSearch = searchList(txtSoNumber.getString(), salesOrderSearchList);
				if (selectedSoSearch != null) {
					binding.txtNumber.clear(false);
					((FlowListener) requireActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
				} else {
					binding.txtNumber.clear(false);
					String errorMessage = getString(R.string.error_unable_to_find, getString(R.string.object_sales_order));
					UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, errorMessage, sfx);
					binding.txtNumber.selectAll();
				}
			}
		});

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		ColorStateList properTint = ColorStateList.valueOf(getResources().getColor(R.color.white_color_semi_transparent));
		inflater.inflate(R.menu.menu_new, menu);
		MenuItem menuItem = menu.findItem(R.id.action_new);
		// Without the SO_EDIT right, the New action stays visible but is disabled and tinted
		// semi-transparent white.
		if (!fishbowlConnection.hasAccess(AccessRight.SO_EDIT)) {
			menuItem.setEnabled(false);
			MenuItemCompat.setIconTintList(menuItem, properTint);
		}
	}

	@Override
	public void onPrepareOptionsMenu(@NonNull Menu menu) {
		super.onPrepareOptionsMenu(menu);
		MenuItem mniScan = menu.findItem(R.id.mniScan);
		// The null check keeps this working when the menu has no scan item.
		if (mniScan != null) {
			mniScan.setVisible(false);
		}
	}

	private void refreshList() {
		salesOrderRepository.loadList(new FbSingleDisposableObserver<List<SalesOrderSearch>> (getContext(), getParentFragmentManager()) {

			@Override
			public void onSuccess(List<SalesOrderSearch> salesOrderSearches) {
				super.onSuccess(salesOrderSearches);
				// Every successful refresh clears the field and the selection before the new list
				// replaces the old one.
				resetForm();
				soSearchList = salesOrderSearches;
				final FbRecyclerViewComponent fbRecyclerViewComponent = binding.fbRecyclerViewComponent;
				// The sort control is updated before adapter init so both use savedSortConst.
				fbRecyclerViewComponent.getSortComponent().updateSort(savedSortConst);
				soAdapter.init(soSearchList, true, savedSortConst);
				// Column headers come from the first item, so they are set only for a non-empty
				// list, which keeps get(0) from being reached on an empty one.
				if (!Util.isEmpty(soSearchList)) {
					fbRecyclerViewComponent.getSortComponent().initColumn1(soSearchList.get(0).getColumn1(getContext()).getName());
					fbRecyclerViewComponent.getSortComponent().initColumn2(soSearchList.get(0).getColumn2(getContext()).getName());
					fbRecyclerViewComponent.getSortComponent().initColumn3(soSearchList.get(0).getColumn3(getContext()).getName());
				}
			}
		});
	}

	public void resetForm() {
		binding.txtNumber.clear(false);
		selectedSoSearch = null;
	}

	/**
	 * Linear scan where the first case-insensitive match wins; a null or empty list, a null query
	 * or no match returns null, and with duplicate numbers the earliest entry is returned.
	 */
	public SalesOrderSearch searchList(String query, List<SalesOrderSearch> searchList) {
		if (!Util.isEmpty(searchList)) {
			for (SalesOrderSearch so : searchList) {
				if (so.getSoNum().equalsIgnoreCase(query)) {
					return so;
				}
			}
		}
		return null;
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// Nothing is stored when there is no selection, which matches the containsKey check in
		// onViewCreated.
		if (selectedSoSearch != null) {
			outState.putSerializable(KEY_SELECTED_SO_SEARCH, selectedSoSearch);
		}
		super.onSaveInstanceState(outState);
	}

}
