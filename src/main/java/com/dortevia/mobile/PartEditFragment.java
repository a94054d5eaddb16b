/*
 * Hosts the part-edit screen as tabs in a ViewPager: General, Custom and Handling, plus Summary
 * when no part is passed in. The screen creates one PartEditViewModel for this fragment, gives the
 * same instance to every tab, and then initialises it from the navigation arguments. On Save, it
 * checks each Validatable tab in page order and jumps to the first invalid one. It then collects
 * warnings about a zero vendor cost or a zero product price and asks the user to confirm them.
 * After a successful save, it chooses the next destination from the saved part's id, a stored
 * preference and an access right.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dortevia.mobile.application.FbGoApplication;
import com.dortevia.mobile.databinding.FragmentPartEditBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.VendorPart;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.validation.Validatable;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PartEditViewModel;
import com.dortevia.mobile.ui.viewmodel.PartViewModel;
import com.dortevia.mobile.util.Util;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PartEditFragment extends Hilt_PartEditFragment {
    /**
     * Hilt injects this; here it is used only to check the initial-inventory access right.
     */
    @Inject
    FishbowlConnection fishbowlConnection;

    private FragmentPartEditBinding binding;

    private PartEditViewModel viewModel;
    private NavController navController;
    /**
     * The list index of each pair equals its ViewPager position, which the tab titles and the jump
     * to an invalid tab rely on.
     */
    private List<Pair<String, Fragment>> fragmentPairList;

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_save_text, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // The first failing tab in page order wins, and returning true ends handling without
            // saving.
            for (int i = 0; i < fragmentPairList.size(); i++) {
                Pair<String, Fragment> pair = fragmentPairList.get(i);
                
                if (pair.second instanceof Validatable && !((Validatable) pair.second).isValid()) {
                    binding.viewPager.setCurrentItem(i, true);
                    
                    return true;
                }
            }

            // Collects warning text; if it stays empty, the part is saved with no dialog.
            String msg = "";

            VendorPart vendorPart = viewModel.getVendorPartLiveData().getValue();

            // A vendor part counts only if it has a vendor name; the pager moves to position 2,
            // the Handling entry in fragmentPairList.
            if (vendorPart != null && !Util.isEmpty(vendorPart.getVendorName()) && vendorPart.getLastCost().isZero()) {
                binding.viewPager.setCurrentItem(2, true);
                msg = getString(R.string.msg_vendor_price_zero);
            }

            // When both warnings apply, the pager ends on page 0 because this call runs last, and
            // msg becomes the vendor text, a blank line, then the product text.
            if (viewModel.getCreateProductLiveData().getValue() && viewModel.getProductLiveData().getValue().getPrice().isZero()) {
                binding.viewPager.setCurrentItem(0, true);

                String tmpMsg = getString(R.string.msg_product_price_zero);
                msg += Util.isEmpty(msg) ? tmpMsg : "\n\n" + tmpMsg;
            }

            if (Util.isEmpty(msg)) {
                savePart();
            } else {
                // Only the positive button saves; any other answer leaves the user on the current
                // page.
                Util.showConfirmDialog(getContext(), getString(R.string.lbl_common_confirm), msg, R.string.yes, R.string.no, (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        savePart();
                    }
                });
            }
        }

        // Non-save items reach here, and so does a save click after its checks or dialog have run.
        return super.onOptionsItemSelected(item);
    }

    private void savePart() {
        // The observer receives the context and fragment manager; the base onComplete runs before
        // the navigation below.
        viewModel.save(new FbDisposableCompletableObserver(getContext(), getParentFragmentManager()) {
            @Override
            public void onComplete() {
                super.onComplete();

                Part part = viewModel.getPartLiveData().getValue();

                // A nonzero id reloads the activity-scoped PartViewModel by part number, so
                // fragments that share the activity see the saved data before the part view opens.
                if (part.getId() != 0) {
                    PartViewModel partViewModel = new ViewModelProvider(requireActivity(), new SavedStateViewModelFactory(requireActivity().getApplication(), requireActivity(), null)).get(PartViewModel.class);
                    partViewModel.load(part.getNum(), false, null);

                    Util.showMessage(getContext(), getString(R.string.part_saved, part.getNum()));

                    navController.navigate(PartEditFragmentDirections.actionPartEditFragmentToPartViewFragment());
                } else if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_PART_EDIT_PROMPT_INITIAL_INVENTORY) && fishbowlConnection.hasAccess(AccessRight.PART_ADD_INITIAL_INVENTORY)) {
                    // Yes opens add-inventory for this part number, the neutral button turns the
                    // preference off so the prompt is not shown again, and any other answer just
                    // returns to search.
                    Util.showConfirmDialog(getContext(), getString(R.string.part_success_created), getString(R.string.part_add_initial_inventory), R.string.yes, R.string.no, R.string.no_dont_prompt, (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            FbGoApplication.Companion.getComponentLifecycleObserver().unRegisterLifecycle(getLifecycle());
                            navController.navigate(PartEditFragmentDirections.actionPartEditFragmentToAddInventoryFragment(part.getNum()));
                        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                            FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_PART_EDIT_PROMPT_INITIAL_INVENTORY, false);
                            Util.showMessage(getContext(), getString(R.string.part_saved, part.getNum()));

                            navController.navigate(PartEditFragmentDirections.actionPartEditFragmentToPartSearchFragment().setReload(true));
                        } else {
                            Util.showMessage(getContext(), getString(R.string.part_saved, part.getNum()));

                            navController.navigate(PartEditFragmentDirections.actionPartEditFragmentToPartSearchFragment().setReload(true));
                        }
                    });
                } else {
                    Util.showMessage(getContext(), getString(R.string.part_saved, part.getNum()));

                    navController.navigate(PartEditFragmentDirections.actionPartEditFragmentToPartSearchFragment().setReload(true));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPartEditBinding.inflate(inflater, container, false);

        // The view model is tied to this fragment and created in onCreateView, so it exists before
        // onViewCreated gives it to the tabs.
        viewModel = new ViewModelProvider(this).get(PartEditViewModel.class);
        navController = NavHostFragment.findNavController(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Part part = null;
        VendorPart vendorPart = null;

        // With no arguments, part stays null and the screen opens in new-part mode.
        if (getArguments() != null) {
            part = PartEditFragmentArgs.fromBundle(getArguments()).getPart();
            vendorPart = PartEditFragmentArgs.fromBundle(getArguments()).getVendorPart();
        }

        fragmentPairList = new ArrayList<>();

        fragmentPairList.add(new Pair<>(getString(R.string.part_tab_general), new PartEditGeneralFragment(viewModel)));
        fragmentPairList.add(new Pair<>(getString(R.string.part_tab_custom), new PartEditCustomFieldsFragment(viewModel)));
        fragmentPairList.add(new Pair<>(getString(R.string.part_tab_handling), new PartEditHandlingFragment(viewModel)));

        // A new part gets a fourth Summary page, so the pager holds three or four pages.
        if (part == null) {
            setTitle(getString(R.string.part_new));
            fragmentPairList.add(new Pair<>(getString(R.string.part_tab_summary), new PartEditSummaryFragment(viewModel)));
        } else {
            setTitle("Edit Part");
        }

        FbViewPager adapter = new FbViewPager(fragmentPairList, getParentFragmentManager(), getLifecycle());

        binding.viewPager.setAdapter(adapter);
        // A limit of 3 creates every page from position 0 (at most four), so each tab's view and
        // the binding its isValid reads exist before the user visits it.
        binding.viewPager.setOffscreenPageLimit(3);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(fragmentPairList.get(position).first);
        }).attach();

        viewModel.getUomListLiveData().observe(getViewLifecycleOwner(), new FbObserver<List<Uom>>(getContext(), getParentFragmentManager(), true) {
            @Override
            public void onError(String errorMessage) {
                // If the unit-of-measure list fails to load, the screen is left.
                navController.navigateUp();
            }
        });

        // This runs last, after the tabs and observers are in place.
        viewModel.init(part, vendorPart);
    }
}
