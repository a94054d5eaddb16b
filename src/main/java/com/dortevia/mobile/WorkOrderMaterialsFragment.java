/*
 * Shows a loaded work order's customer, note, target quantity, step instructions with a progress
 * bar, and its finished-good and raw-good item lists. It saves step quantities through the
 * connection before moving on. newInstance and init supply the lists and the order, and
 * onSaveInstanceState and onViewCreated carry them across recreation. Instruction edits set
 * changedInstructions and refresh the progress bar. The save button, Next, the add action and
 * finished instructions each run SaveWoInstructionsTask, which on success passes its flow action
 * to the host activity.
 */
package com.dortevia.mobile;

import static com.dortevia.mobile.FlowListener.Action.ADD_ITEM;
import static com.dortevia.mobile.FlowListener.Action.LOAD_CONSUME;
import static com.dortevia.mobile.FlowListener.Action.LOAD_SEARCH;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.databinding.FragmentWorkOrderMaterialsBinding;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.ImportType;
import com.dortevia.mobile.objects.imports.WoStepsHeader;
import com.dortevia.mobile.objects.manufacturing.WorkOrder;
import com.dortevia.mobile.objects.manufacturing.WorkOrderInstruction;
import com.dortevia.mobile.objects.manufacturing.WorkOrderItem;
import com.dortevia.mobile.objects.request.ImportRequest;
import com.dortevia.mobile.objects.response.ImportResponse;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.tasks.FishbowlTask;
import com.dortevia.mobile.ui.ExpandableViewListener;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.ui.adapter.WoInstructionAdapter;
import com.dortevia.mobile.ui.adapter.WoItemAdapter;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkOrderMaterialsFragment extends Hilt_WorkOrderMaterialsFragment {
    /**
     * Both item lists are cast to ArrayList when saved, so callers must pass ArrayList instances.
     */
    private List<WorkOrderItem> rawGoodList;
    private List<WorkOrderItem> fgList;
    private WorkOrder workOrder;
    private static final String KEY_RAW_GOOD_LIST = "key_raw_good_list";
    private static final String KEY_FG_GOOD_LIST = "key_fg_good_list";
    private static final String KEY_WORK_ORDER = "key_work_order";
    /**
     * Set by any instruction change; Next and the add action run a save first only when it is
     * true. It is not written to the bundle, so it starts false after recreation.
     */
    private boolean changedInstructions;
    private FragmentWorkOrderMaterialsBinding binding;

    @Inject
    FishbowlConnection fishbowlConnection;

    /**
     * A static label shared by every instance. When it is neither empty nor "Instructions", it
     * replaces the instructions section heading.
     */
    public static String instructionNameSetting;

    public WorkOrderMaterialsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true);
    }

    /**
     * The arguments are held in fields rather than a Bundle, so after recreation they return only
     * through onSaveInstanceState.
     */
    public static WorkOrderMaterialsFragment newInstance(List<WorkOrderItem> rawGoodList,
            List<WorkOrderItem> fgList,
            WorkOrder workOrder) {
        WorkOrderMaterialsFragment frag = new WorkOrderMaterialsFragment();
        frag.init(rawGoodList,
                fgList,
                workOrder);
        return frag;
    }

    public void init(List<WorkOrderItem> rawGoodList,
            List<WorkOrderItem> fgList,
            WorkOrder workOrder) {
        this.rawGoodList = rawGoodList;
        this.fgList = fgList;
        this.workOrder = workOrder;
        changedInstructions = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Each value is saved only when it is non-null, which is why onViewCreated checks
        // containsKey before reading.
        if (rawGoodList != null) {
            outState.putSerializable(KEY_RAW_GOOD_LIST,
                    (ArrayList<WorkOrderItem>) rawGoodList);
        }
        if (fgList != null) {
            outState.putSerializable(KEY_FG_GOOD_LIST,
                    (ArrayList<WorkOrderItem>) fgList);
        }
        if (workOrder != null) {
            outState.putSerializable(KEY_WORK_ORDER,
                    workOrder);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentWorkOrderMaterialsBinding.inflate(inflater,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View rootView,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView,
                savedInstanceState);

        // Only the order is restored here, because the code below reads it at once. The item lists
        // are restored later, just before their adapters are built.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_WORK_ORDER)) {
            workOrder = (WorkOrder) savedInstanceState.getSerializable(KEY_WORK_ORDER);
        }

        // The details section keeps its expanded state under a preference key; the instruction and
        // raw-good sections pass null instead.
        binding.lblWoDetails.setOnClickListener(new ExpandableViewListener(binding.layoutWoDetails,
                binding.imgWoDetailsChevron,
                FishbowlSettings.FishbowlPref.KEY_WO_DETAILS_EXPANDED));
        binding.lblWoInstructionDetails.setOnClickListener(new ExpandableViewListener(binding.layoutWoInstructionDetails,
                binding.imgInstructionChevron,
                null));
        binding.lblWoRgDetails.setOnClickListener(new ExpandableViewListener(binding.layoutWoRgDetails,
                binding.imgRgChevron,
                null));

        // The customer and note rows are hidden when empty, but their text is set either way.
        if(Util.isEmpty(workOrder.getCustomerName())){
            binding.lblCustomer.setVisibility(View.GONE);
            binding.txtCustomer.setVisibility(View.GONE);
        }

        if(Util.isEmpty(workOrder.getNote())){
            binding.lblNote.setVisibility(View.GONE);
            binding.txtNote.setVisibility(View.GONE);
        }

        binding.txtCustomer.setText(workOrder.getCustomerName());
        binding.txtNote.setText(workOrder.getNote());


        if(!Util.isEmpty(instructionNameSetting) && !instructionNameSetting.equals("Instructions")){
            binding.lblWoInstructionDetails.setText(instructionNameSetting);
        }

        binding.txtWoQuantity.setText(String.format("%d",
                workOrder.getQuantityTarget()));

        FbRecyclerView listWoInstructions = binding.listWoInstructions;
        listWoInstructions.setLayoutManager(new LinearLayoutManager(getContext()));
        WoInstructionAdapter woInstructionAdapter = new WoInstructionAdapter();
        listWoInstructions.setAdapter(woInstructionAdapter);
        // Runs on each instruction change: it marks the order changed and recomputes progress.
        // Once workOrder.isInstructionFinished() is true, it saves without waiting for Next and
        // continues to LOAD_CONSUME.
        WoInstructionAdapter.ChangeListener changeListener = () -> {
            changedInstructions = true;
            updateProgressBar();
            if (workOrder.isInstructionFinished()) {
                SaveWoInstructionsTask saveWoInstructionsTask = new SaveWoInstructionsTask(getContext(),
                        getFragmentManager(),
                        workOrder,
                        LOAD_CONSUME);
                saveWoInstructionsTask.execute();
            }
        };
        woInstructionAdapter.init(workOrder,
                changeListener);
        // The target row is computed now, but the scroll is posted so it runs after the list has
        // laid out its rows.
        int firstReadyIndex = getFirstReadyIndex();
        listWoInstructions.post(() -> listWoInstructions.smoothScrollToPosition(firstReadyIndex));

        updateProgressBar();

        // The lists from the bundle replace those from init, and must be in place before the item
        // adapters are initialized below.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_RAW_GOOD_LIST)) {
                rawGoodList = (ArrayList<WorkOrderItem>) savedInstanceState.getSerializable(KEY_RAW_GOOD_LIST);
            }
            if (savedInstanceState.containsKey(KEY_FG_GOOD_LIST)) {
                fgList = (ArrayList<WorkOrderItem>) savedInstanceState.getSerializable(KEY_FG_GOOD_LIST);
            }
        }

        ImageButton btnSaveInstructions = rootView.findViewById(R.id.btnWoStepsSave);
        // An explicit save always runs the task, even with no changes, and with LOAD_SEARCH it
        // shows a success message before leaving.
        btnSaveInstructions.setOnClickListener(btn -> {
            SaveWoInstructionsTask saveWoInstructionsTask = new SaveWoInstructionsTask(getContext(),
                    getFragmentManager(),
                    workOrder,
                    LOAD_SEARCH);
            saveWoInstructionsTask.execute();
        });

	ImageButton btnNext = rootView.findViewById(R.id.btnNext);
	// Next saves first only when something changed; otherwise it moves straight to LOAD_CONSUME.
	btnNext.setOnClickListener(btn->{
            if (changedInstructions) {
                SaveWoInstructionsTask saveWoInstructionsTask = new SaveWoInstructionsTask(getContext(),
                        getFragmentManager(),
                        workOrder,
                        LOAD_CONSUME);
                saveWoInstructionsTask.execute();
            } else {
                ((FlowListener) getActivity()).onFlowChanged(LOAD_CONSUME);
            }
	});

        binding.listWoFG.setLayoutManager(new LinearLayoutManager(getContext()));
        WoItemAdapter fgAdapter = new WoItemAdapter();
        binding.listWoFG.setAdapter(fgAdapter);
        fgAdapter.init(fgList,
                false);
        // Nested scrolling is turned off for the finished-goods list only.
        binding.listWoFG.setNestedScrollingEnabled(false);

        binding.listWoRawGood.setLayoutManager(new LinearLayoutManager(getContext()));
        WoItemAdapter rgAdapter = new WoItemAdapter();
        binding.listWoRawGood.setAdapter(rgAdapter);
        rgAdapter.init(rawGoodList,
                true);

    }

    /**
     * Initializes the options menu
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu,
            @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,
                inflater);
        // Clearing first removes whatever items the menu already held, leaving only those from
        // menu_add.
        menu.clear();
        inflater.inflate(R.menu.menu_add,
                menu);
    }

    /**
     * Called when an options item is selected
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();

        switch (id) {
            // Same save-if-changed rule as Next, but the flow continues to ADD_ITEM. Returning
            // true marks the item handled.
            case R.id.action_add:
                if (changedInstructions) {
                    SaveWoInstructionsTask saveWoInstructionsTask = new SaveWoInstructionsTask(getContext(),
                            getFragmentManager(),
                            workOrder,
                            ADD_ITEM);
                    saveWoInstructionsTask.execute();
                } else {
                    ((FlowListener) getActivity()).onFlowChanged(ADD_ITEM);
                }
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    private int getFirstReadyIndex() {
        // Gives the list position of the first step whose ready quantity is above zero, taken as
        // its step number minus one. If steps 1 and 2 have none ready and step 3 has 2, it returns
        // 2. When no step is ready, it returns 0.
        for (WorkOrderInstruction instruction : workOrder.getWoInstructionList()) {
            if (instruction.getQtyReady() > 0) {
                return instruction.getInstructionNum() - 1;
            }
        }
        return 0;
    }

    private void updateProgressBar() {
        final ProgressBar progressBar = binding.woStepsProgressBar;
        if (workOrder == null) {
            progressBar.setProgress(0);
        } else {
            List<WorkOrderInstruction> instructions = workOrder.getWoInstructionList();
            // The maximum is the step count times the target quantity, so each step counts up to
            // the target. With 4 steps and a target of 5 the maximum is 20, and fulfilled counts
            // 5, 5, 2 and 0 give a progress of 12.
            progressBar.setMax(instructions.size() * workOrder.getQuantityTarget());
            int total = 0;
            for (WorkOrderInstruction woi : instructions) {
                total += woi.getQtyFulfilled();
            }

            final int fulfilledTotal = total;
            // The maximum is set at once, but the progress is posted and skipped if onDestroy has
            // dropped the binding in the meantime.
            progressBar.post(() -> {
                if(binding != null){
                    progressBar.setProgress(fulfilledTotal);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        // The order is dropped along with the binding; posted callbacks that read workOrder
        // afterwards see null.
        workOrder = null;
    }

    @Override
    public void enableScanView(boolean enable) {
        //No extra work needed here
    }

    /**
     * Writes every step's ready and completed quantities as a work-order-steps import in the
     * background. On success it hands loadAction to the activity; on failure it shows an alert.
     */
    private class SaveWoInstructionsTask extends FishbowlTask<Void, ImportResponse> {
        /**
         * Shadows the fragment's field and keeps the order passed at construction, so the fragment
         * clearing its own field does not change what is saved.
         */
        private WorkOrder workOrder;
        private FlowListener.Action loadAction;

        SaveWoInstructionsTask(Context context,
                FragmentManager fragmentManager,
                WorkOrder wo,
                FlowListener.Action action) {
            super(context,
                    fragmentManager);
            this.workOrder = wo;
            this.loadAction = action;
        }

        @Override
        protected AsyncTaskResult<ImportResponse> doInBackground(Void... voids) {
            // The header row is added first. Each step row is then built from the header row and
            // filled column by column by name.
            StringRowData data = WoStepsHeader.getRow();
            ImportRequest importRequest = new ImportRequest(ImportType.WORK_ORDER_STEPS);
            importRequest.addRow(data);
            for (WorkOrderInstruction instr : this.workOrder.getWoInstructionList()) {
                StringRowData dataToAdd = new StringRowData(data);
                dataToAdd.set("Work Order Number",
                        workOrder.getNum());
                dataToAdd.set("Step Number",
                        Integer.toString(instr.getInstructionNum()));
                dataToAdd.set("Name",
                        instr.getName());
                dataToAdd.set("Description",
                        instr.getDescription());
                dataToAdd.set("Details",
                        instr.getDetails());
                dataToAdd.set("URL",
                        instr.getUrl());
                dataToAdd.set("Ready Quantity",
                        Integer.toString(instr.getQtyReady()));
                dataToAdd.set("Completed Quantity",
                        Integer.toString(instr.getQtyFulfilled()));
                importRequest.addRow(dataToAdd);
            }
            FbiJson json = new FbiJson();
            json.setImportRequest(importRequest);
            // The connection's exception is wrapped in the result rather than thrown, so
            // onPostExecute handles it on the UI thread.
            try {
                return new AsyncTaskResult<>((ImportResponse) fishbowlConnection.processRequest(json,
                        ImportResponse.class));
            } catch (FishbowlException e) {
                return new AsyncTaskResult<>(e);
            }
        }

        @Override
        protected void onPostExecute(AsyncTaskResult<ImportResponse> result) {
            super.onPostExecute(result);

            // Errors and unsuccessful responses both show an alert and leave the screen in place;
            // only a successful response changes the flow.
            FishbowlException error = result.getError();
            if (error != null) {
                Util.showAlertDialog(getContext(),
                        error.getMessage());
            } else {
                ImportResponse importResponse = result.getResult();
                if (FbiMessage.isSuccess(importResponse)) {
                    // Only the explicit save (LOAD_SEARCH) shows a success message; the other
                    // actions move on silently.
                    if(loadAction== LOAD_SEARCH){
                        Util.showMessage(getContext(), WorkOrderMaterialsFragment.this.getString(R.string.task_success));
                    }
                    FragmentActivity activity = WorkOrderMaterialsFragment.this.getActivity();
                    // The fragment may no longer be attached when the task ends; in that case the
                    // flow change is skipped.
                    if(activity!=null){
                        ((FlowListener)activity).onFlowChanged(loadAction);
                    }
                } else {
                    Util.showAlertDialog(getContext(),
                            FbiMessage.getMessage(importResponse));
                }
            }
        }
    }
}
