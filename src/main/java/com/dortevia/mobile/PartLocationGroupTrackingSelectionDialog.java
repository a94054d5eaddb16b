/*
 * Full-screen dialog that lists a part's inventory quantities, one row per tracking group, from
 * the InvQty array and part number in its navigation arguments. onViewCreated fills the toolbar
 * and footer and attaches a GroupTrackingSelectionAdapter. Tapping a row navigates to the tracking
 * screen with the part number, that row's quantity and, when the row has one, its location id. The
 * back key and the toolbar's navigation button both just dismiss the dialog.
 */
package com.dortevia.mobile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.databinding.DialogGroupTrackingSelectionBinding;
import com.dortevia.mobile.objects.inventory.InvQty;
import com.dortevia.mobile.ui.adapter.GroupTrackingSelectionAdapter;

import java.util.Arrays;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * A location holds a tracked part in several tracking groups: the user picks one, and the part's inventory at the
 * location is shown for that group ({@link PartInventoryAtLocationFragment}). A destination of the location
 * navigation graph ({@link PartLocationGroupTrackingSelectionDialogArgs}).
 */
@AndroidEntryPoint
public class PartLocationGroupTrackingSelectionDialog extends Hilt_PartLocationGroupTrackingSelectionDialog {

    private DialogGroupTrackingSelectionBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style is set in onCreate because onCreateDialog runs after it and reads
        // the theme through getTheme.
        setFullScreen();
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A plain Dialog with the fragment's theme. Back calls dismiss instead of the default
        // cancel, so no cancel callback fires.
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogGroupTrackingSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws when the dialog is opened without arguments. The InvQty array
        // may be empty, and the footer below handles that case.
        PartLocationGroupTrackingSelectionDialogArgs args = PartLocationGroupTrackingSelectionDialogArgs.fromBundle(requireArguments());
        InvQty[] invQtyArray = args.getInvQty();
        String partNum = args.getPartNum();

        binding.appBarLayout.setVisibility(View.VISIBLE);
        binding.toolbar.setTitle(R.string.title_tracking_group_selection);
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        if (binding.toolbar.getNavigationIcon() != null) {
            // Tints the toolbar's navigation icon with white_color; this is skipped when the
            // toolbar has no navigation icon.
            DrawableCompat.setTint(binding.toolbar.getNavigationIcon(),
                    ResourcesCompat.getColor(getResources(), R.color.white_color, null));
        }

        binding.footerSelectingItems.setText(getString(R.string.lbl_selecting_parts));
        // Only the first entry's location is read. For example, a first row at location A shows
        // A's full name. An empty array, or a first row with no location, falls back to the
        // all-locations label.
        if (invQtyArray.length > 0 && invQtyArray[0].getLocation() != null) {
            binding.footerSelectedLocation.setText(invQtyArray[0].getLocation().getFullName());
        } else {
            binding.footerSelectedLocation.setText(getString(R.string.lbl_all_locations));
        }

        // The second adapter argument is null. The click callback ignores a null row, so nothing
        // navigates in that case.
        GroupTrackingSelectionAdapter adapter = new GroupTrackingSelectionAdapter(requireContext(), null, invQty -> {
            if (invQty == null) {
                return;
            }
            // The action is built with the part number and an empty String array, and the tapped
            // quantity is attached to it.
            PartLocationGroupTrackingSelectionDialogDirections.ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment action =
                    PartLocationGroupTrackingSelectionDialogDirections.actionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment(partNum, new String[0])
                            .setInvQty(invQty);
            // The location id is set only when the tapped row has a location; otherwise the action
            // keeps its default.
            if (invQty.getLocation() != null) {
                action.setLocationId(invQty.getLocation().getId());
            }
            NavHostFragment.findNavController(this).navigate(action);
        });
        binding.groupTrackingRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.groupTrackingRecyclerView.setAdapter(adapter);
        // The list is set after the adapter is attached. Arrays.asList wraps the argument array
        // rather than copying it.
        adapter.setList(Arrays.asList(invQtyArray));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the view hierarchy is not held after the view is destroyed, while the
        // fragment itself may live on.
        binding = null;
    }
}
