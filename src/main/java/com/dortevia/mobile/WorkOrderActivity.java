/*
 * Drives the work order screens inside one container: a search list, the materials view of a
 * loaded order, consumption of picked items, finished goods and an add-item form. Each screen is
 * shown by a load or display method that replaces the fragment in R.id.fragment_container. Most of
 * these methods also record the step in currentState. navigateBack maps that step to the previous
 * screen, and it is saved across recreation together with woNum and the loaded WorkOrder. The
 * order and consume steps fetch the order through WorkOrderRepository, split its items with
 * populateLists and then choose a fragment. Fragments move the flow forward through
 * FlowListener.onFlowChanged.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.database.repository.WorkOrderRepository;
import com.dortevia.mobile.databinding.ActivityModuleBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.WoItemTypeConst;
import com.dortevia.mobile.objects.manufacturing.ConsumeItem;
import com.dortevia.mobile.objects.manufacturing.WorkOrder;
import com.dortevia.mobile.objects.manufacturing.WorkOrderItem;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.ui.adapter.WoConsumeAdapter;
import com.dortevia.mobile.util.Util;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkOrderActivity extends Hilt_WorkOrderActivity implements FlowListener {

    /**
     * Keys for the saved-state bundle and the intent extras; SAVED_STATE and KEY_WO_NUM are also
     * written into the intent that confirmPick sends to PickActivity.
     */
    private final static String SAVED_STATE = "saved_state";
    private final static String KEY_WO_NUM = "key_wo_num";
    private final static String KEY_WORK_ORDER = "key_work_order";
    /**
     * Fragment tags, used both in the replace transactions and as keys for putFragment and
     * getFragment.
     */
    private static final String FRAG_MATERIALS = "frag_materials";
    private static final String FRAG_CONSUME = "frag_consume";
    private static final String FRAG_FINISH = "frag_finish";
    private static final String FRAG_ORDER_LIST = "frag_wo_list";
    private static final String FRAG_ADD_ITEM = "frag_add_item";

    @Inject
    WorkOrderRepository workOrderRepository;

    /**
     * Current step of the flow. navigateBack picks the previous screen from it and
     * onSaveInstanceState stores it; the load and navigate methods set it when they show a screen.
     */
    private FlowListener.Action currentState = FlowListener.Action.LOAD_SEARCH;

    /**
     * Filled by populateLists from the loaded order and rebuilt on every load: raw goods take BOM,
     * raw good and repair items, while fgList takes finished good and repair finished good items.
     */
    private List<WorkOrderItem> rawGoodList;
    private List<WorkOrderItem> fgList;
    private WorkOrder workOrder;
    /**
     * Number of the order in use, taken from the list fragment's selection, the launching intent
     * or saved state; the order, consume and add-item steps read it.
     */
    private String woNum;

    /**
     * References are kept so that onSaveInstanceState can hand attached fragments to the fragment
     * manager and so that later steps can reuse or drop an instance; a null reference means the
     * next use builds a new fragment.
     */
    private WorkOrderFragment fragOrderList;
    private WorkOrderMaterialsFragment fragMaterials;
    private WorkOrderConsumeFragment fragConsume;
    private WorkOrderAddItemFragment fragAddItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityModuleBinding.inflate(getLayoutInflater()).getRoot());
        // On recreation the fragment manager restores its fragments itself, so only the references
        // and fields are recovered here and no flow step is run.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_WORK_ORDER)) {
                workOrder = (WorkOrder) savedInstanceState.getSerializable(KEY_WORK_ORDER);
            }
            if (savedInstanceState.containsKey(FRAG_MATERIALS)) {
                fragMaterials = (WorkOrderMaterialsFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                        FRAG_MATERIALS);
            }
            if (savedInstanceState.containsKey(FRAG_ORDER_LIST)) {
                fragOrderList = (WorkOrderFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                        FRAG_ORDER_LIST);
            }
            this.woNum = savedInstanceState.getString(KEY_WO_NUM);
            currentState = (Action) savedInstanceState.getSerializable(SAVED_STATE);
        } else {
            // On a fresh start the intent may carry a starting order number and step. The list
            // reference is cleared when a number is given, so loadWorkOrder keeps that number
            // instead of reading a list selection.
            if (getIntent() != null && getIntent().getExtras() != null) {
                Bundle extras = getIntent().getExtras();
                if (extras.containsKey(KEY_WO_NUM)) {
                    fragOrderList = null;
                    this.woNum = extras.getString(KEY_WO_NUM);
                }
                currentState = (Action) extras.getSerializable(SAVED_STATE);
            }
            // Runs the starting step, which is LOAD_SEARCH unless the intent named another one.
            onFlowChanged(currentState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only non-null or attached values are stored, which matches the containsKey checks in
        // onCreate.
        if (workOrder != null) {
            outState.putSerializable(KEY_WORK_ORDER, workOrder);
        }
        if (fragOrderList != null && fragOrderList.isAdded()) {
            getSupportFragmentManager().putFragment(outState, FRAG_ORDER_LIST, fragOrderList);
        }
        if (fragMaterials != null && fragMaterials.isAdded()) {
            getSupportFragmentManager().putFragment(outState, FRAG_MATERIALS, fragMaterials);
        }
        outState.putString(KEY_WO_NUM, woNum);
        outState.putSerializable(SAVED_STATE, currentState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Maps the current step to the one before it: order goes back to search, consume and add item
     * go back to the order, finished goods go back to consume, and search or any other step closes
     * the activity.
     */
    private void navigateBack() {
        hideScanner();
        switch (currentState) {
            case LOAD_ORDER:
                loadSearch();
                break;
            case LOAD_CONSUME:
                loadWorkOrder();
                break;
            case LOAD_ITEM:
                loadConsume();
                break;
            case ADD_ITEM:
                loadWorkOrder();
                break;
            default:
                finish();
        }
    }

    @Override
    public void onFlowChanged(Action nextState) {
        hideScanner();
        // Moves forward to the requested step. Unlike navigateBack there is no default case, so a
        // step not listed here leaves the screen unchanged.
        switch (nextState) {
            case LOAD_ORDER:
                loadWorkOrder();
                break;
            case LOAD_CONSUME:
                loadConsume();
                break;
            case LOAD_ITEM:
                loadFinishedGoods();
                break;
            case ADD_ITEM:
                loadAddItem();
                break;
            case LOAD_SEARCH:
                loadSearch();
                break;
        }
    }

    @Override
    public void onScanComplete(View view, Result scanResult, boolean isUpc, boolean doSearch) {
        // When the select-and-continue setting is on and the search list is attached, a scan opens
        // the selected order at once; otherwise the superclass handles the scan.
        if (fragOrderList != null && fragOrderList.isAdded() &&
                FishbowlSettings.getBoolean(this, FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE)) {
            fragOrderList.loadOrder();
        } else {
            super.onScanComplete(view, scanResult, isUpc, doSearch);
        }
    }

    public void loadAddItem() {
        // A new form is built on every call and receives the current woNum before it is attached.
        fragAddItem = WorkOrderAddItemFragment.newInstance();
        fragAddItem.setWoNum(woNum);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragAddItem, FRAG_ADD_ITEM);
        ft.commit();
        setActionBarTitle(R.string.work_order_name);
        currentState = Action.ADD_ITEM;
    }

    public void loadSearch() {
        // Returning to search drops the loaded order. The list fragment is reused while it is
        // still referenced, so its state is kept.
        workOrder = null;
        if (fragOrderList == null) {
            fragOrderList = WorkOrderFragment.newInstance();
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragOrderList, FRAG_ORDER_LIST);
        // commitAllowingStateLoss lets this run from repository callbacks, such as those reaching
        // displayMaterialsFragment, even after the activity state has been saved.
        ft.commitAllowingStateLoss();
        setActionBarTitle(R.string.work_order_name);
        this.currentState = Action.LOAD_SEARCH;
    }

    private void loadWorkOrder() {
        // The step is set before the asynchronous load, so back navigation already returns to
        // search while the order is loading.
        this.currentState = Action.LOAD_ORDER;
        // When the search list is referenced, its selected order sets woNum. The reference is then
        // dropped, so the next search builds a fresh list.
        if (fragOrderList != null) {
            woNum = fragOrderList.getSelectedWorkOrder().getWoNum();
        }
        fragOrderList = null;
        // Without an order number there is nothing to load, so the search list is shown instead.
        if (Util.isEmpty(woNum)) {
            loadSearch();
            return;
        }
        workOrderRepository.loadWorkOrder(woNum, Action.LOAD_ORDER,
                new FbMaybeDisposableObserver<WorkOrder>(this, getSupportFragmentManager()) {
                    @Override
                    public void onSuccess(WorkOrder o) {
                        super.onSuccess(workOrder);
                        // The result replaces the order, then the lists are split and the
                        // materials screen is chosen from them.
                        workOrder = o;
                        populateLists();
                        displayMaterialsFragment();
                    }
                });
    }

    /**
     * Performs the same load as loadWorkOrder, but sends the result to the consume screen;
     * navigateToConsumeFragment sets currentState once that screen is shown.
     */
    private void loadConsume() {
        if (Util.isEmpty(woNum)) {
            loadSearch();
            return;
        }
        workOrderRepository.loadWorkOrder(woNum, Action.LOAD_CONSUME,
                new FbMaybeDisposableObserver<WorkOrder>(this, getSupportFragmentManager()) {
            @Override
            public void onSuccess(WorkOrder o) {
                super.onSuccess(workOrder);
                workOrder = o;
                populateLists();
                displayConsumeFragment();
            }
        });
    }

    private void loadFinishedGoods() {
        // All fragment references are dropped, so going back to earlier steps builds new
        // fragments.
        fragOrderList = null;
        fragConsume = null;
        fragMaterials = null;
        WorkOrderFinishedFragment wof = WorkOrderFinishedFragment.newInstance(workOrder);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, wof, FRAG_FINISH);
        ft.commit();
        currentState = Action.LOAD_ITEM;
    }

    /**
     * Sets the add-item type when one of the two type buttons becomes checked; other view ids are
     * ignored.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton)view).isChecked();

        switch (view.getId()) {
            case R.id.rbtnFinished:
                if (checked) {
                    fragAddItem.setType(WoItemTypeConst.FINISHED_GOOD);
                }
                break;
            case R.id.rbtnRaw:
                if (checked) {
                    fragAddItem.setType(WoItemTypeConst.RAW_GOOD);
                }
                break;
        }
    }

    /**
     * Flattens the consume items of every raw good into adapter holders, then decides whether the
     * order has to be picked first.
     */
    private void displayConsumeFragment() {
        List<WoConsumeAdapter.ConsumeItemHolder> consumeItemHolderList = new ArrayList<>();
        for (WorkOrderItem workOrderItem : rawGoodList) {
            for (ConsumeItem consume : workOrderItem.getConsumeItemList()) {
                consumeItemHolderList.add(new WoConsumeAdapter.ConsumeItemHolder(consume));
            }
        }
        // With no consume items at all, picking is required. With fewer holders than raw goods,
        // picking is offered but can be skipped. For example, 3 raw goods with 2 consume items
        // prompts with pick_work_order2. By contrast, 2 raw goods with 3 items goes straight on,
        // even when one of the raw goods has none.
        if (Util.isEmpty(consumeItemHolderList)) {
            confirmPick(R.string.pick_work_order, consumeItemHolderList, true);
            return;
        } else if (rawGoodList.size() > consumeItemHolderList.size()) {
            confirmPick(R.string.pick_work_order2, consumeItemHolderList, false);
            return;
        }
        navigateToConsumeFragment(consumeItemHolderList);
    }

    /**
     * Reuses the consume fragment while it is referenced and only replaces its list. The bar is
     * titled with the work order name, then ": " and woNum.
     */
    private void navigateToConsumeFragment(List<WoConsumeAdapter.ConsumeItemHolder> consumeItemHolderList) {
        if (this.fragConsume == null) {
            this.fragConsume = WorkOrderConsumeFragment.newInstance(consumeItemHolderList);
        } else {
            this.fragConsume.setConsumeItemHolderList(consumeItemHolderList);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, this.fragConsume, FRAG_CONSUME);
        ft.commitAllowingStateLoss();
        setActionBarTitle(getString(R.string.work_order_name) + ": " + woNum);
        this.currentState = Action.LOAD_CONSUME;
    }

    /**
     * Asks whether to pick the order. Yes drops the materials reference and starts PickActivity,
     * passing LOAD_ORDER and the order number under the same keys this activity reads in onCreate.
     * No shows an error when picking is required, and otherwise opens the consume screen with the
     * holders already built.
     */
    private void confirmPick(int messageId, final List<WoConsumeAdapter.ConsumeItemHolder> consumeItemHolderList,
                             final boolean requirePick) {
        Util.showConfirmDialog(this, getResources().getString(messageId, workOrder.getNum()),
                android.R.string.yes, R.string.no, (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            fragMaterials = null;
                            Intent intent = new Intent(WorkOrderActivity.this, PickActivity.class);
                            intent.putExtra(SAVED_STATE, Action.LOAD_ORDER);
                            intent.putExtra(KEY_WO_NUM, workOrder.getNum());
                            startActivity(intent);
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            if (requirePick) {
                                Util.showAlertDialog(this, getString(R.string.error_wo_needs_pick_finished));
                            } else {
                                navigateToConsumeFragment(consumeItemHolderList);
                            }
                            break;
                    }
                });
    }

    /**
     * Goes back to search with an alert when the order was not found or has no raw goods.
     * currentState is not set here, because loadWorkOrder already set LOAD_ORDER.
     */
    private void displayMaterialsFragment() {
        if (workOrder == null) {
            Util.showAlertDialog(this, String.format(getString(R.string.error_unable_to_find),
                    getString(R.string.work_order)));
            loadSearch();
            return;
        } else if (Util.isEmpty(rawGoodList)) {
            Util.showAlertDialog(this, String.format(getString(R.string.no_raw_materials), workOrder.getNum()));
            loadSearch();
            return;
        }
        if (this.fragConsume == null || fragMaterials == null) {
            this.fragMaterials = WorkOrderMaterialsFragment.newInstance(rawGoodList, fgList, workOrder);
        } else {
            fragMaterials.init(rawGoodList, fgList, workOrder);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, this.fragMaterials, FRAG_MATERIALS);
        ft.commitAllowingStateLoss();
        setActionBarTitle(getString(R.string.work_order_name) + ": " + woNum);
    }

    /**
     * Both lists are recreated before the null check, so after a failed load they are empty rather
     * than holding items from an earlier order.
     */
    private void populateLists() {
        rawGoodList = new ArrayList<>();
        fgList = new ArrayList<>();
        if (workOrder == null) {
            return;
        }
        // An item with any other type id is added to neither list.
        for (WorkOrderItem woItem : workOrder.getWorkOrderItemList()) {
            if (WorkOrderItem.Type.BOM.equals(woItem.getTypeId()) ||
                    WorkOrderItem.Type.RAW_GOOD.equals(woItem.getTypeId()) ||
                    WorkOrderItem.Type.REPAIR.equals(woItem.getTypeId())) {
                rawGoodList.add(woItem);
            }
            if (WorkOrderItem.Type.FINISHED_GOOD.equals(woItem.getTypeId()) ||
                    WorkOrderItem.Type.REPAIR_FG.equals(woItem.getTypeId())) {
                fgList.add(woItem);
            }
        }
    }
}
