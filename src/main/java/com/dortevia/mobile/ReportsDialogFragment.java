/*
 * Shows a full-screen dialog that lists BI reports, lets the user search, select and drag-reorder
 * them, and hands the selected reports to an OnDismissListener when the dialog closes by Back or
 * by toolbar navigation. onViewCreated sets up the toolbar and search. It then loads scripts and,
 * only after they succeed, loads reports. Either that result or a list restored from saved state
 * goes through initList, which builds the adapter and the drag helper. biReportList survives
 * recreation through the saved-state bundle, but the listener does not.
 */
package com.dortevia.mobile;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.dortevia.mobile.database.repository.BiReportRepository;
import com.dortevia.mobile.database.repository.BiScriptRepository;
import com.dortevia.mobile.databinding.DialogReportSearchListBinding;
import com.dortevia.mobile.objects.bireport.BiReport;
import com.dortevia.mobile.objects.bireport.BiScript;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.ui.adapter.BiReportAdapter;
import com.dortevia.mobile.ui.adapter.ItemTouchHelperCallback;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ReportsDialogFragment extends Hilt_ReportsDialogFragment {
    /**
     * Tag under which display shows the dialog, so it can be looked up by this tag in the fragment
     * manager.
     */
    public static final String TAG_REPORTS_DIALOG = "ReportsDialog";

    /**
     * Bundle key where onSaveInstanceState stores an ArrayList copy of biReportList and
     * onViewCreated reads it back.
     */
    private static String KEY_BI_REPORT_LIST = "keyReportList";

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid between those two
     * calls.
     */
    private DialogReportSearchListBinding binding;
    @Inject
    BiScriptRepository biScriptRepository;
    @Inject
    BiReportRepository biReportRepository;

    private List<BiReport> biReportList;
    /**
     * Built in initList and null until reports are restored or loaded; the dismiss paths check
     * this before reading the selection.
     */
    private BiReportAdapter biReportAdapter;
    /**
     * Set only by display or setOnDismissListener, so it is null after framework recreation until
     * it is set again.
     */
    private OnDismissListener listener;
    /**
     * Kept so the search listener can switch dragging on or off.
     */
    private ItemTouchHelperCallback itemTouchHelperCallback;

    /**
     * Displays full screen search fragment
     * @param fm - the fragment manager to be used to display the component
     * @param listener - this listener is fired when the dialog is closed so that it can be
     *                used to carry the result of this fragment. This result is the list of
     *                selected reports
     * @return the displayed dialog fragment
     */
    public static ReportsDialogFragment display(FragmentManager fm, OnDismissListener listener) {
        ReportsDialogFragment dialog = new ReportsDialogFragment(listener);
        dialog.setFullScreen();
        dialog.show(fm, TAG_REPORTS_DIALOG);
        return dialog;
    }

    /**
     * Used when the framework recreates the fragment; it leaves listener null, so
     * setOnDismissListener must be called before the dialog closes.
     */
    public ReportsDialogFragment() {
        //Exists for framework use only
    }

    private ReportsDialogFragment(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before onCreateDialog, which reads the style back through getTheme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SearchFullScreenDialog);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back press also reports the selection; if no adapter exists yet because reports are not
        // loaded, the listener gets null rather than a list.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (biReportAdapter != null) {
                    listener.onDismiss(biReportAdapter.getSelectedBiReportList());
                } else {
                    listener.onDismiss(null);
                }
                dismiss();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the dialog framework adds the root view itself.
        binding = DialogReportSearchListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // After recreation the saved list is shown at once, and the repository reload below later
        // replaces it.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_BI_REPORT_LIST)) {
            biReportList = (List<BiReport>) savedInstanceState.getSerializable(KEY_BI_REPORT_LIST);
            initList();
        }

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.reports);
        toolbar.inflateMenu(R.menu.search);

        // Width Integer.MAX_VALUE lifts the SearchView's default width cap so it can fill the
        // toolbar.
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                biReportAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Drag is enabled only for an empty query, so items can be reordered only while
                // the unfiltered list is shown.
                itemTouchHelperCallback.setEnableDrag(Util.isEmpty(s));
                biReportAdapter.getFilter().filter(s);
                return false;
            }
        });

        // Unlike Back, this path calls the listener only when the adapter exists; before loading
        // it dismisses with no callback.
        toolbar.setNavigationOnClickListener(v -> {
            if (biReportAdapter != null) {
                listener.onDismiss(biReportAdapter.getSelectedBiReportList());
            }
            dismiss();
        });

        Drawable drawable = toolbar.getNavigationIcon();
        DrawableCompat.setTint(drawable, getResources().getColor(R.color.white_color));

        // Reports are requested only after the script load succeeds, and each onSuccess calls
        // super before doing its own work.
        biScriptRepository.getBiScript(new FbSingleDisposableObserver<List<BiScript>>(getContext(), getParentFragmentManager()) {

            @Override
            public void onSuccess(@NonNull List<BiScript> biScripts) {
                super.onSuccess(biScripts);

                biReportRepository.getBiReports(false,
                        new FbSingleDisposableObserver<List<BiReport>>(getContext(), getParentFragmentManager()) {
                            @Override
                            public void onSuccess(@NonNull List<BiReport> biReports) {
                                super.onSuccess(biReports);

                                // This result replaces any list restored from saved state, and
                                // initList rebuilds the adapter and list from it.
                                biReportList = biReports;
                                biReportAdapter = new BiReportAdapter(biReportList, getContext());
                                initList();
                            }
                        });
            }
        });
    }

    private void initList() {
        // A fresh adapter on each call; the drag callback and the RecyclerView are both bound to
        // it below.
        biReportAdapter = new BiReportAdapter(biReportList, getContext());

        itemTouchHelperCallback = new ItemTouchHelperCallback(biReportAdapter, true, false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(binding.fbRecyclerViewComponent.getRecyclerView());

        binding.fbRecyclerViewComponent.setAdapter(biReportAdapter, FbRecyclerViewTypeConst.REPORT, true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (biReportList != null) {
            // Copied into an ArrayList because putSerializable needs a Serializable object, and
            // BiReport elements must be serializable as well; this is skipped if nothing has
            // loaded yet.
            outState.putSerializable(KEY_BI_REPORT_LIST, new ArrayList<>(biReportList));
        }

        super.onSaveInstanceState(outState);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.listener = onDismissListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        binding = null;
    }

    /**
     * Receives the selection from getSelectedBiReportList, or null when Back is pressed before
     * reports load.
     */
    interface OnDismissListener {
        void onDismiss(List<BiReport> biReportList);
    }
}
