/*
 * Full-screen dialog that lists the tracking entries of one inventory row of the part held in the
 * activity-scoped PartViewModel. display() stores the row index and shows the dialog. onCreateView
 * fetches the view model shared with the activity. onViewCreated swaps the main list for
 * simpleList and observes the inventory quantity LiveData; each emission rebuilds the adapter from
 * the tracking items of the row at index, passed through HeaderListHelper to add headers.
 */
package com.dortevia.mobile.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.databinding.DialogListBinding;
import com.dortevia.mobile.helper.HeaderListHelper;
import com.dortevia.mobile.ui.adapter.PartTrackingListAdapter;
import com.dortevia.mobile.ui.viewmodel.PartViewModel;

public class PartTrackingListDialogFragment extends FbDialogFragment {
    private DialogListBinding binding;
    private PartViewModel viewModel;
    /**
     * Position in the inventory list emitted by the view model; it must be within that list's
     * range, or get(index) throws when data arrives.
     */
    private int index;

    /**
     * Assigns index before show(), so it is set by the time onViewCreated observes the data.
     */
    public static PartTrackingListDialogFragment display(final FragmentManager fragmentManager, int index) {
        PartTrackingListDialogFragment exampleDialog = new PartTrackingListDialogFragment();
        exampleDialog.setEnterDirection(DirectionConst.LEFT);
        exampleDialog.setFullScreen();
        exampleDialog.index = index;
        exampleDialog.show(fragmentManager, "PartTrackingListDialogFragment");
        return exampleDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key calls the dialog's own dismiss() rather than cancel(), so it closes even if
        // the dialog is not cancelable.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede onCreateDialog, whose getTheme() picks up this full-screen style.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogListBinding.inflate(getLayoutInflater(), container, false);

        // Scoping to the activity returns the same PartViewModel that other fragments of the
        // activity get with the activity as owner, such as PartViewDialog; there are no default
        // arguments.
        this.viewModel = new ViewModelProvider(requireActivity(), new SavedStateViewModelFactory(requireActivity().getApplication(), requireActivity(), null)).get(PartViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = binding.toolbar;
        // This dialog uses the plain simpleList, so the main list is hidden.
        binding.list.setVisibility(View.GONE);
        binding.simpleList.setVisibility(View.VISIBLE);
        toolbar.setTitle(R.string.lbl_tracking_information);

        toolbar.setNavigationOnClickListener(v -> dismiss());
        DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        DrawableCompat.setTint(toolbar.getOverflowIcon(), getResources().getColor(R.color.white_color));

        // Observing with the view lifecycle owner stops updates once the view is destroyed; every
        // emission creates a new adapter and layout manager.
        viewModel.getInventoryQuantityLiveData().observe(getViewLifecycleOwner(), partInventory -> {
            PartTrackingListAdapter adapter = new PartTrackingListAdapter(HeaderListHelper.INSTANCE.getPartTrackingWithHeader(partInventory.get(index).getTracking().getTrackingItemList()));
            binding.simpleList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.simpleList.setAdapter(adapter);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding when the view goes away, matching the view's lifetime.
        this.binding = null;
    }
}
