/*
 * Lets the user pick a work order by typing its number, scanning a barcode or tapping a row in a
 * sortable list, then signals LOAD_ORDER to the host activity, which must implement FlowListener.
 * refreshList fills woSearchList from the repository and hands it to the adapter. loadOrder checks
 * the typed text against the current selection, then against that list, and then against a
 * repository query keyed by the typed number. On a match it sets selectedWorkOrder, which
 * getSelectedWorkOrder exposes. Camera scans pass through oneTapDriver into the number field
 * before loadOrder runs.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortevia.mobile.database.repository.WorkOrderRepository;
import com.dortevia.mobile.databinding.FragmentSearchListBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.manufacturing.WorkOrderSearch;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.adapter.WoAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.util.BarcodePrefixConst;
import com.dortevia.mobile.util.FbSoundEffects;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import javax.inject.Inject;

public class WorkOrderFragment extends Hilt_WorkOrderFragment {
    /**
     * Order tapped in the list or matched by loadOrder; resetForm clears it on every successful
     * refresh and a failed lookup leaves it null.
     */
    private WorkOrderSearch selectedWorkOrder;
    private WoAdapter woAdapter;
    /**
     * List from the last successful refreshList; null until then, in which case loadOrder takes
     * the adapter's sorted list instead and keeps it here.
     */
    private List<WorkOrderSearch> woSearchList;

    @Inject
    WorkOrderRepository workOrderRepository;

    @Inject
    FbSoundEffects sfx;

    /**
     * Receives scanned barcodes and passes them to the target registered in onCreateView, here the
     * number field.
     */
    private final OneTapDriver oneTapDriver = new OneTapDriver();
    private FragmentSearchListBinding binding;

    public static WorkOrderFragment newInstance() {
        return new WorkOrderFragment();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem mnuScan = menu.findItem(R.id.mniScan);
        if(mnuScan != null){
            mnuScan.setVisible(false);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = FragmentSearchListBinding.inflate(inflater,
                container,
                false);

        // A scan aimed at the number field writes the barcode's display value into it and calls
        // loadOrder at once, with no enter key or Open tap needed.
        oneTapDriver.addTarget(binding.txtNumber, true, barcode -> {
            binding.txtNumber.setText(barcode.getDisplayValue());
            loadOrder();
            return null;
        });

        binding.barcodeScanner.barcodeResultListener = barcodes -> {
            // Only the first barcode of a detection is used and any others are ignored; the
            // scanner view is hidden after the barcode is handed on.
            Barcode barcode = barcodes.get(0);
            oneTapDriver.handle(barcode);
            binding.barcodeScanner.hide();
            return null;
        };

        oneTapDriver.addFocusScapeGoat(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View rootView,
            @Nullable Bundle savedInstanceState) {

        binding.txtNumber.requestFocus();
        FbEditText txtOrderNumber = binding.txtNumber;
        txtOrderNumber.setLabel(getContext().getString(R.string.order_number));
        // Only an enter action triggers loadOrder, but returning true consumes every editor
        // action, including ones that are not enter.
        txtOrderNumber.setOnEditorActionListener((v, actionId, event) -> {
            if(UtilKt.INSTANCE.isEnterAction(actionId,
                    event)){
                loadOrder();
            }
            return true;
        });

        binding.btnOpen.setOnClickListener(v -> loadOrder());

        // A tapped row becomes the selection. With the select-and-continue preference on,
        // LOAD_ORDER is signalled at once. Otherwise its number is only copied into the field, and
        // a later loadOrder takes the shortcut for a selection matching the text.
        woAdapter = new WoAdapter(selectedWorkOrder -> {
            WorkOrderFragment.this.selectedWorkOrder = selectedWorkOrder;
            if(FishbowlSettings.getBoolean(getContext(),
                    FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE)){
                ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
            }else {
                if (WorkOrderFragment.this.selectedWorkOrder != null) {
                    txtOrderNumber.setText(selectedWorkOrder.getWoNum());
                }
            }
        });

        FbRecyclerViewComponent fbRecyclerView = binding.fbRecyclerViewComponent;
        fbRecyclerView.setAdapter(woAdapter,
                FbRecyclerViewTypeConst.WORK_ORDER,
                false);
        fbRecyclerView.getSortComponent().setSortType(FishbowlSettings.FishbowlPref.KEY_WO_SORT);
        // A new sort choice re-initializes the adapter from woSearchList with false as the third
        // argument, whereas refreshList passes true.
        fbRecyclerView.getSortComponent().setListener(sortConst -> woAdapter.init(woSearchList,
                sortConst,
                false));
        // Pull-to-refresh and the first display both go through refreshList.
        fbRecyclerView.setOnRefreshListener(this::refreshList);
        refreshList();

        binding.btnOneTapScan.setVisibility(View.VISIBLE);
        // The scanner is tied to the view's lifecycle owner and linked to the one-tap button and
        // the driver, so its results reach the number field.
        binding.barcodeScanner.lifecycleOwner = getViewLifecycleOwner();
        binding.barcodeScanner.linkWith(binding.btnOneTapScan,
                oneTapDriver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadOrder and the callback in refreshList dereference binding, so neither may run after
        // this point.
        binding = null;
    }

    /** Loads selected order or one that was scanned from scan view */
    public void loadOrder() {
        // Invalid text clears the field and stops. A selection whose number equals the text,
        // ignoring case, is used as is. Otherwise the selection is reset and searched for in
        // woSearchList. Last, depending on the saved order count, either an error is shown or the
        // repository is queried.
        FbEditText txtOrderNumber = binding.txtNumber;
        if(!txtOrderNumber.isDataValid(false)){
            binding.txtNumber.clear(false);
            return;
        }

        //if they already selected a work order and it matches the one they typed, just return it
        if(selectedWorkOrder != null && selectedWorkOrder.getWoNum().equalsIgnoreCase(txtOrderNumber.getString())){
            ((FlowListener)requireActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
        }else{
            //otherwise, find the work order in the provided list.
            selectedWorkOrder = null;
            // Before the first refresh succeeds, the adapter's sorted list is used and cached here
            // for later calls.
            if(woSearchList == null){
                woSearchList = woAdapter.getSortedWoSearchList();
            }

            // searchList strips the work-order barcode prefix, so scanned and typed values both
            // match.
            selectedWorkOrder = searchList(txtOrderNumber.getString(),
                    woSearchList);
            if(selectedWorkOrder != null){
                ((FlowListener)requireActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
            }else{
                //if the list size doesn't match the saved work order count, report the order as not found;
                //otherwise ask the repository for it
                if(FishbowlSettings.getInt(getContext(),
                        FishbowlSettings.FishbowlPref.KEY_WO_ORDER_COUNT) != woSearchList.size()){
                    // The error appears in the snackbar container with sound feedback, and the
                    // field is cleared for the next entry.
                    String notFound = getString(R.string.error_unable_to_find,
                            getString(R.string.object_wo));
                    UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer,
                            notFound,
                            sfx);
                    binding.txtNumber.clear(false);
                }else{
                    // An asynchronous lookup by the typed number. The field is read again inside
                    // onSuccess, so text edited while the request runs is what gets matched
                    // against the results.
                    workOrderRepository.loadList(txtOrderNumber.getString(),
                            new FbSingleDisposableObserver<List<WorkOrderSearch>>(getContext(),
                                    getParentFragmentManager()) {
                                @Override
                                public void onSuccess(List<WorkOrderSearch> workOrderSearchList) {
                                    super.onSuccess(workOrderSearchList);
                                    selectedWorkOrder = searchList(txtOrderNumber.getString(),
                                            workOrderSearchList);
                                    if(selectedWorkOrder != null){
                                        ((FlowListener)requireActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
                                    }else{
                                        String notFound = getString(R.string.error_unable_to_find,
                                                getString(R.string.object_wo));
                                        UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer,
                                                notFound,
                                                sfx);
                                        binding.txtNumber.clear(false);
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Non-null after LOAD_ORDER is signalled. Null after a refresh or a failed lookup.
     */
    public WorkOrderSearch getSelectedWorkOrder() {
        return selectedWorkOrder;
    }

    /** Loads the list of work orders and applies the saved sort */
    private void refreshList() {
        // The sort is read from the saved preference once, before the request, and applied to both
        // the sort control and the adapter when the list arrives.
        final SortConst sort = SortConst.getConst(FishbowlSettings.getInt(getContext(),
                FishbowlSettings.FishbowlPref.KEY_WO_SORT));
        workOrderRepository.loadList(new FbSingleDisposableObserver<List<WorkOrderSearch>>(getContext(),
                getParentFragmentManager()) {
            @Override
            public void onSuccess(List<WorkOrderSearch> workOrderSearchList) {
                super.onSuccess(workOrderSearchList);
                // A refresh discards any earlier selection, so a row tapped before the reload no
                // longer counts as a shortcut in loadOrder.
                resetForm();
                WorkOrderFragment.this.woSearchList = workOrderSearchList;
                FbRecyclerViewComponent fbRecyclerView = binding.fbRecyclerViewComponent;
                fbRecyclerView.getSortComponent().updateSort(sort);
                woAdapter.init(WorkOrderFragment.this.woSearchList,
                        sort,
                        true);
                // Column headings come from the first order in the list; with a null or empty list
                // they are left unchanged.
                if(!Util.isEmpty(woSearchList)){
                    fbRecyclerView.getSortComponent().initColumn1(woSearchList.get(0).getColumn1(WorkOrderFragment.this.getContext()).getName());
                    fbRecyclerView.getSortComponent().initColumn2(woSearchList.get(0).getColumn2(WorkOrderFragment.this.getContext()).getName());
                }
            }
        });
    }

    private void resetForm() {
        selectedWorkOrder = null;
    }

    /** @param input is the work order number, possibly with its barcode prefix
     * @param list is the list of work orders to search
     * @return the work order that matches the input, or null */
    public WorkOrderSearch searchList(String input,
            List<WorkOrderSearch> list) {
        // A null or empty list returns null at once. Otherwise the first order whose number equals
        // the stripped input, ignoring case, is returned. For example, the work-order prefix
        // followed by "1042", or a plain "1042", both match an order numbered "1042". If numbers
        // repeat, the earliest match in list order wins.
        if(Util.isEmpty(list)){
            return null;
        }
        for(WorkOrderSearch wo : list){
            if(wo.getWoNum().equalsIgnoreCase(BarcodePrefixConst.WORK_ORDER.stripPrefix(input))){
                return wo;
            }
        }
        return null;
    }

    @Override
    public void enableScanView(boolean enable) {
        // Passes the flag straight to the number field's scan control.
        binding.txtNumber.enableScan(enable);
    }
}
