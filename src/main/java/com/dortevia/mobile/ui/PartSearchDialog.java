/*
 * Full-screen dialog for looking up inventory parts by part number and description, which hands
 * the tapped part to a listener the caller supplies. display() builds the dialog, stores the
 * listener and shows it under TAG. onCreate sets the full-screen style, onCreateView inflates the
 * binding, and onViewCreated wires the toolbar and passes the binding to PartSearchController. The
 * controller calls back executeSearch, which queries the injected PartRepository and, on success,
 * fills the list through a new PartSearchAdapter with sorting and pull-to-refresh. Tapping a row
 * reports the part and then closes the dialog.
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

import com.dortevia.mobile.R;
import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.database.repository.FbSearchResponse;
import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.databinding.FragmentPartSearchBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.part.LightPart;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.ui.adapter.PartSearchAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.util.Util;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PartSearchDialog extends Hilt_PartSearchDialog {
    /**
     * Tag under which display() adds the dialog to the fragment manager.
     */
    public static String TAG = "PartSearchDialog";
    /**
     * Hilt fills this before the dialog is used; every search in executeSearch goes through it.
     */
    @Inject PartRepository partRepository;

    /**
     * Receives the part the user taps; only display() assigns it.
     */
    private PartLookupListener listener;
    private FragmentPartSearchBinding binding;

    /**
     * Sets the listener, the left enter direction and full-screen mode before show(), so they are
     * in place when the lifecycle callbacks below run.
     */
    public static PartSearchDialog display(FragmentManager fragmentManager, final PartLookupListener listener) {
        PartSearchDialog exampleDialog = new PartSearchDialog();
        exampleDialog.listener = listener;
        exampleDialog.setEnterDirection(DirectionConst.LEFT);
        exampleDialog.setFullScreen();
        exampleDialog.show(fragmentManager, TAG);
        return exampleDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key calls the dialog's own dismiss() instead of the default cancel path, so it
        // closes whether or not the dialog is cancelable.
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
        // setStyle has to run here, before onCreateDialog, because getTheme() there returns the
        // FullScreenDialog theme only once it is set.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = FragmentPartSearchBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = binding.toolbar;
        binding.appBarLayout.setVisibility(View.VISIBLE);
        toolbar.setTitle(R.string.lbl_part_lookup_dialog_title);

        toolbar.setNavigationOnClickListener(v -> dismiss());
        DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        DrawableCompat.setTint(toolbar.getOverflowIcon(), getResources().getColor(R.color.white_color));

        // The controller drives the search fields held in the binding and calls executeSearch
        // whenever a search is needed.
        PartSearchController.init(getContext(), binding, false, true, new PartSearchController.PartSearchControllerInterface() {
            @Override
            public void executeSearch(boolean forceNetworkSearch) {
                // Sends the current part-number and description text and limits results to
                // inventory parts; the observer gets the context and the parent fragment manager.
                partRepository.searchPart(binding.txtPartNum.getString(), binding.txtDescription.getString(), PartTypeConst.INVENTORY, true, new FbSingleDisposableObserver<FbSearchResponse<LightPart>>(getContext(), getParentFragmentManager()) {
                    @Override
                    public void onSuccess(FbSearchResponse<LightPart> fbSearchResponse) {
                        super.onSuccess(fbSearchResponse);
                        // Passes both the number of rows received and the total count the response
                        // reports, which can differ, e.g. 50 shown out of 120 matches.
                        binding.txtNumFound.setText(getResources().getString(R.string.lbl_part_found_num, fbSearchResponse.getResults().size(), fbSearchResponse.getTotalCount()));

                        // Each successful search builds a fresh adapter; on a tap the listener
                        // gets the part first, and the dialog is dismissed after that.
                        PartSearchAdapter adapter = new PartSearchAdapter(part -> {
                            listener.onDismiss(part);
                            dismiss();
                        });
                        binding.list.getSortComponent().setSortType(FishbowlSettings.FishbowlPref.KEY_PART_SORT);
                        binding.list.setAdapter(adapter, FbRecyclerViewTypeConst.PART, false);
                        // Re-sorts the same result list in memory when the user picks another
                        // sort, with no new query.
                        binding.list.getSortComponent().setListener(sortConst -> adapter.init(fbSearchResponse.getResults(), sortConst, false));
                        // Pull-to-refresh repeats the search with forceNetworkSearch set to true.
                        binding.list.setOnRefreshListener(() -> executeSearch(true));

                        // Reads the saved sort preference as an int and maps it to a SortConst, so
                        // the first fill uses the same order the sort control shows.
                        SortConst sortConst = SortConst.getConst(FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_PART_SORT));
                        binding.list.getSortComponent().updateSort(sortConst);
                        adapter.init(fbSearchResponse.getResults(), sortConst, true);

                        // Column headers come from the first result, so they are set only when
                        // there is at least one result, since get(0) would fail on an empty list.
                        if (!Util.isEmpty(fbSearchResponse.getResults())) {
                            binding.list.getSortComponent().initColumn1(fbSearchResponse.getResults().get(0).getColumn1(getContext()).getName());
                            binding.list.getSortComponent().initColumn2(fbSearchResponse.getResults().get(0).getColumn2(getContext()).getName());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view binding so the destroyed fragment keeps no references to its views.
        this.binding = null;
    }

    /**
     * Callback that receives the LightPart the user picked.
     */
    public interface PartLookupListener {
        void onDismiss(LightPart part);
    }
}
