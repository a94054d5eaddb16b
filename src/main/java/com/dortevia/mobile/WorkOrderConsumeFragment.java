/*
 * Lists the items a work order consumes, lets the user edit them through WoConsumeAdapter, and on
 * Done checks every quantity before asking the host activity for the LOAD_ITEM step. The holder
 * list arrives through newInstance or setConsumeItemHolderList and goes to the adapter once the
 * view exists. It is saved as a serializable copy and read back in onCreate after recreation. The
 * host activity must implement FlowListener, or the cast on Done fails.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.databinding.ActivityListBinding;
import com.dortevia.mobile.objects.manufacturing.ConsumeItem;
import com.dortevia.mobile.ui.adapter.WoConsumeAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw goods a work order consumes (picked items), with the quantity and tracking of each. Done goes on to the
 * finished goods ({@link WorkOrderFinishedFragment}).
 */
public class WorkOrderConsumeFragment extends FbModuleFragment {

    private static final String KEY_CONSUME_ITEM_HOLDER_LIST = "key_consume_item_holder_list";

    private ActivityListBinding binding;
    private WoConsumeAdapter woConsumeAdapter;
    /**
     * Never null: the setter turns null into an empty list, and an empty list passes validation.
     */
    private List<WoConsumeAdapter.ConsumeItemHolder> consumeItemHolderList = new ArrayList<>();

    /**
     * The list is kept in a field rather than in the arguments, so a recreated fragment relies on
     * the saved state to get it back.
     */
    public static WorkOrderConsumeFragment newInstance(List<WoConsumeAdapter.ConsumeItemHolder> consumeItemHolderList) {
        WorkOrderConsumeFragment fragment = new WorkOrderConsumeFragment();
        fragment.setConsumeItemHolderList(consumeItemHolderList);
        return fragment;
    }

    public void setConsumeItemHolderList(List<WoConsumeAdapter.ConsumeItemHolder> consumeItemHolderList) {
        this.consumeItemHolderList = consumeItemHolderList != null ? consumeItemHolderList : new ArrayList<>();
        // Before onViewCreated the adapter does not exist yet, and onViewCreated initialises it
        // from this field instead.
        if (woConsumeAdapter != null) {
            woConsumeAdapter.init(this.consumeItemHolderList);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // After recreation the saved copy replaces the field, which would otherwise hold only the
        // empty default.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CONSUME_ITEM_HOLDER_LIST)) {
            consumeItemHolderList = (List<WoConsumeAdapter.ConsumeItemHolder>) savedInstanceState.getSerializable(KEY_CONSUME_ITEM_HOLDER_LIST);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        woConsumeAdapter = new WoConsumeAdapter(getChildFragmentManager());
        binding.itemList.setAdapter(woConsumeAdapter);
        woConsumeAdapter.init(consumeItemHolderList);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because putSerializable needs a Serializable object; each
        // holder must be serializable as well, or saving fails.
        outState.putSerializable(KEY_CONSUME_ITEM_HOLDER_LIST, new ArrayList<>(consumeItemHolderList));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            // When validation fails the alert stays up and the screen does not move on; the menu
            // event counts as handled either way.
            if (validate()) {
                ((FlowListener) requireActivity()).onFlowChanged(FlowListener.Action.LOAD_ITEM);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A consumed quantity cannot be negative.
     */
    private boolean validate() {
        // Stops at the first holder whose quantity is missing or below zero; a null quantity gets
        // the same negative-quantity message, naming that holder's part number.
        for (WoConsumeAdapter.ConsumeItemHolder holder : consumeItemHolderList) {
            ConsumeItem consumeItem = holder.getConsumeItem();
            if (consumeItem.getQuantity() == null || consumeItem.getQuantity().isNegative()) {
                Util.showAlertDialog(getContext(), getString(R.string.error_negative, consumeItem.getPart().getNum()));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
