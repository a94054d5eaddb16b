/*
 * Edits one purchase order, held in an activity-scoped PurchaseOrderViewModel, through the tabbed
 * pages of a PurchaseOrderPageAdapter. Back, Up and Save each call setPurchaseOrderData on the
 * adapter before they act on the view model. If isModified is true, the user chooses between
 * saving and discarding. Saving first validates through SystemRepository and the custom-field
 * check, and either jumps to a tab with an error or observes the save result and then navigates.
 * On state save, the order is stored as JSON with a reload flag, and the recreated view reloads it
 * by id.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.dortevia.mobile.application.AppModule;
import com.dortevia.mobile.database.repository.SerializedObjectRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.FragmentOrderEditBinding;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.objects.ObjectTypeConst;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.ui.adapter.PurchaseOrderPageAdapter;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.LiveDataEvent;
import com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel;
import com.dortevia.mobile.util.Util;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class PurchaseOrderEditFragment extends Hilt_PurchaseOrderEditFragment {

	/**
	 * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of the
	 * same activity and outlives this fragment.
	 */
	private PurchaseOrderViewModel poViewModel;

	private FragmentOrderEditBinding binding;

	@Inject
	FishbowlConnection fishbowlConnection;

	@Inject
	SystemRepository systemRepository;

	private PurchaseOrderPageAdapter pageAdapter;

	/**
	 * Set from the first emitted order. Once true it never goes back to false, because the
	 * assignment is guarded by !isNew.
	 */
	private boolean isNew;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentOrderEditBinding.inflate(inflater);

		poViewModel = new ViewModelProvider(requireActivity()).get(PurchaseOrderViewModel.class);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// key_reload is written only by onSaveInstanceState. When it is present, the order is
		// loaded again using the id the view model still holds.
		if (savedInstanceState != null && savedInstanceState.getBoolean("key_reload", false)) {
			poViewModel.loadPO(poViewModel.getId());
		}

		// Registered with the view lifecycle owner, so the callback is removed with the view.
		// Because it is enabled, it replaces the default back handling.
		requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// Handle the back button event
				pageAdapter.setPurchaseOrderData();
				// setPurchaseOrderData runs just before this check, as it does in the Up and save
				// paths.
				if (poViewModel.isModified()) {
					// The positive button starts a save, which navigates only after the save
					// succeeds. Any other button navigates up without saving.
					Util.showConfirmDialog(getContext(), R.string.changed_not_saved, R.string.save, R.string.discard, (di, i) -> {
						if (i == DialogInterface.BUTTON_POSITIVE) {
							savePo();
						} else {
							NavHostFragment.findNavController(PurchaseOrderEditFragment.this).navigateUp();
						}
					});
				} else {
					NavHostFragment.findNavController(PurchaseOrderEditFragment.this).navigateUp();
				}
			}
		});

		// The child fragment manager makes the pages children of this fragment rather than of the
		// activity.
		pageAdapter = new PurchaseOrderPageAdapter(getChildFragmentManager(), getContext(), fishbowlConnection);

		final ViewPager pager = binding.pagerOrder;

		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Every tab change hides the scanner and disables scanning. The cast requires the
				// host activity to be an FbModuleActivity.
				if (getActivity() != null) {
					((FbModuleActivity) getActivity()).hideScanner();
				}
				pageAdapter.enableScan(false);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		pager.setAdapter(pageAdapter);
		// A limit of count minus one keeps every page alive. For example, with four pages the
		// limit is 3, so no page's views are torn down while switching tabs.
		pager.setOffscreenPageLimit(pageAdapter.getCount() - 1);

		final TabLayout tabLayout = view.findViewById(R.id.tabOrder);
		tabLayout.setupWithViewPager(pager);

		poViewModel.getPoEdit().observe(getViewLifecycleOwner(), new FbObserver<PurchaseOrder>(getContext(), getParentFragmentManager(), false) {
			@Override
			public void onSuccess(PurchaseOrder object) {
				super.onSuccess(object);
				pageAdapter.initCustomFields(object);
				// Trace: if the first emission has id 0, the edit title is set, isNew becomes
				// true, and the next block then replaces it with the new-order title. Later
				// emissions skip this branch.
				if (!isNew) {
					isNew = object.getId() == 0;
					requireActivity().setTitle(getString(R.string.title_purchase_order_edit, object.getNum()));
				}
				if (isNew) {
					requireActivity().setTitle(getString(R.string.title_purchase_order_new));
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume returns the pager to the first tab.
		binding.pagerOrder.setCurrentItem(0);
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_save, menu);
		MenuItemCompat.setIconTintList(menu.findItem(R.id.action_save), ColorStateList.valueOf(getResources().getColor(R.color.white_color)));
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// With no modifications, Up falls through to super. With modifications, the event is
		// consumed and the dialog decides what happens.
		if (android.R.id.home == item.getItemId()) {
			pageAdapter.setPurchaseOrderData();
			if (poViewModel.isModified()) {
				Util.showConfirmDialog(getContext(), R.string.changed_not_saved, R.string.save, R.string.discard, (di, i) -> {
					if (i == DialogInterface.BUTTON_POSITIVE) {
						savePo();
					} else {
						NavHostFragment.findNavController(PurchaseOrderEditFragment.this).navigateUp();
					}
				});

				return true;
			}
		}
		// After the save starts, the event still falls through to super.
		if (R.id.action_save == item.getItemId()) {
			savePo();
		}
		return super.onOptionsItemSelected(item);
	}

	private void savePo() {
		// The validator's Integer is used as a tab index: zero or more means go to that tab, and a
		// negative value means everything passed.
		systemRepository.validateFieldsPager(poViewModel.getPagerValidationList(), new FbSingleDisposableObserver<Integer>(getContext(), getParentFragmentManager()) {
			@Override
			public void onSuccess(Integer integer) {
				super.onSuccess(integer);
				if (!pageAdapter.validateCustomFields()) {
					// A custom-field failure overrides any result, including a negative one, so
					// the pager moves to tab 3 instead of saving.
					integer = 3; // navigate to custom fields tab to focus on the error
				}

				if (integer >= 0) {
					binding.pagerOrder.setCurrentItem(integer);
				} else {
					// The observer is attached before save() is called, so that it receives the
					// save result.
					poViewModel.getSavePoLiveData().observe(getViewLifecycleOwner(), new FbObserver<PurchaseOrder>(getContext(), getParentFragmentManager(), true) {
						@Override
						public void onSuccess(PurchaseOrder object) {
							super.onSuccess(object);

							// New orders go on to the view fragment, and existing ones return to
							// the previous screen.
							if (isNew) {
								NavHostFragment.findNavController(PurchaseOrderEditFragment.this).navigate(PurchaseOrderEditFragmentDirections.actionPurchaseOrderEditFragmentToPurchaseOrderViewFragment());
							} else {
								NavHostFragment.findNavController(PurchaseOrderEditFragment.this).navigateUp();
							}
						}
					});
					pageAdapter.setPurchaseOrderData();
					poViewModel.save();
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// flag the order to be reloaded when the view is recreated
		outState.putBoolean("key_reload", true);
		// The cast requires the edit LiveData to hold a LiveDataEvent wrapping a PurchaseOrder.
		// The order is stored under its id and the PO type, serialized with the REST Gson.
		pageAdapter.setPurchaseOrderData();
		PurchaseOrder purchaseOrder = (PurchaseOrder) ((LiveDataEvent) poViewModel.getPoEdit().getValue()).getData();
		new SerializedObjectRepository(getContext(), getCompositeDisposable()).insert(purchaseOrder.getId(), ObjectTypeConst.PO, AppModule.INSTANCE.provideRestGson().toJsonTree(purchaseOrder, PurchaseOrder.class).toString());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The list belongs to the activity-scoped view model, so it is cleared here and the next
		// edit session starts with it empty.
		poViewModel.getPagerValidationList().clear();
	}
}
