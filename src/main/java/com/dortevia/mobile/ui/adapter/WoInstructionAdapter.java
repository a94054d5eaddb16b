/*
 * Shows the steps of a work order as rows in which an operator records how many units each step
 * has finished, and keeps neighbouring steps' counts consistent. init takes the instruction list
 * and target quantity from the work order. Each bind derives a step's available quantity from the
 * target for the first row, or from the previous step's fulfilled count for later rows. The holder
 * changes counts in three ways: typing a number and leaving the field, tapping the finish icon to
 * add one, or long-pressing it to finish everything ready. After each change it updates the next
 * step, notifies the ChangeListener and redraws the affected rows.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterWoInstructionBinding;
import com.dortevia.mobile.objects.manufacturing.WorkOrder;
import com.dortevia.mobile.objects.manufacturing.WorkOrderInstruction;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WoInstructionAdapter extends RecyclerView.Adapter<WoInstructionAdapter.WoInstructionViewHolder> {

    /**
     * Empty until init, so getItemCount is zero and nothing is bound before then.
     */
    private List<WorkOrderInstruction> instructionList = new ArrayList<>();
    private WorkOrder workOrder;
    /**
     * Target quantity of the work order. It is the first step's available quantity, the total
     * shown on every row, and the count at which a step counts as complete.
     */
    private int qtyWo;
    private ChangeListener listener;

    @NonNull
    @Override
    public WoInstructionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        AdapterWoInstructionBinding binding = AdapterWoInstructionBinding.inflate(inflater, viewGroup, false);

        return new WoInstructionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WoInstructionViewHolder woInstructionViewHolder, int i) {

        final ConstraintLayout root = woInstructionViewHolder.binding.getRoot();
        FbRecyclerView.Companion.applyZebraStriping(i, root);

        // Available quantity is derived at bind time rather than stored ahead: the first step can
        // use the whole target, and each later step only what its predecessor finished. Example:
        // with a target of 10 and step 1 at 6 fulfilled, step 2 gets 6. The focus handler's
        // upper-bound check reads this value, so it relies on the row having been bound.
        if (i == 0)
            instructionList.get(i).setQtyAvailableReady(qtyWo);
        else
            instructionList.get(i).setQtyAvailableReady(instructionList.get(i - 1).getQtyFulfilled());

        woInstructionViewHolder.setInstruction(instructionList.get(i));
    }

    @Override
    public int getItemCount() {
        return instructionList.size();
    }

    /**
     * Must run before any row is edited, because the handlers call workOrder and listener without
     * null checks. It replaces the whole list and redraws every row.
     */
    public void init(WorkOrder workOrder, ChangeListener listener) {
        this.workOrder = workOrder;
        this.listener = listener;
        this.instructionList = workOrder.getWoInstructionList();
        this.qtyWo = workOrder.getQuantityTarget();

        notifyDataSetChanged();
    }

    public interface ChangeListener {
        void quantityChanged();
    }

    class WoInstructionViewHolder extends RecyclerView.ViewHolder {
        private final AdapterWoInstructionBinding binding;
        /**
         * Fulfilled count as last shown in the text field. The focus handler compares against it
         * to skip unchanged input, and restores it when input is rejected.
         */
        private int currentValueToFinish;
        private WorkOrderInstruction instruction;

        WoInstructionViewHolder(AdapterWoInstructionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            final FbEditText txtLeftToComplete = binding.txtLeftToComplete;

            // Enter only drops focus, which triggers the commit in the focus listener below.
            // Returning false leaves the key event unconsumed.
            txtLeftToComplete.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_ENTER)
                    txtLeftToComplete.clearFocus();
                return false;
            });

            txtLeftToComplete.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {

                    Util.hideKeyboardFrom(v.getContext(), v);

                    // Runs only when focus is lost with a different number. Each of three checks
                    // shows a dialog, restores the old value and stops. The input cannot exceed
                    // what the previous step made available, cannot drop below what the next step
                    // has already fulfilled, and cannot drop below the count saved earlier for
                    // this step.
                    if (currentValueToFinish != txtLeftToComplete.getInt()) {
                        int inputQty = txtLeftToComplete.getInt();

                        if (inputQty > instruction.getQtyAvailableReady()) {
                            Util.showMessageDialog(v.getContext(), v.getContext().getString(R.string.error_title_qty_high), v.getContext().getString(R.string.error_wo_qty_high), false);
                            txtLeftToComplete.setText(String.valueOf(currentValueToFinish));
                            return;
                        }

                        WorkOrderInstruction nextInstruction = workOrder.getNextInstruction(instruction.getInstructionNum());

                        if (nextInstruction != null) {
                            if (inputQty < nextInstruction.getQtyFulfilled()) {
                                Util.showMessageDialog(v.getContext(), v.getContext().getString(R.string.error_title_qty_low),
                                        v.getContext().getString(R.string.error_wo_qty_low_prev_fulfilled), false);
                                txtLeftToComplete.setText(String.valueOf(currentValueToFinish));
                                return;
                            }
                        }

                        if (inputQty < instruction.getQtyPreviouslyFulfilled()) {
                            Util.showMessageDialog(v.getContext(), v.getContext().getString(R.string.error_title_qty_low),
                                    v.getContext().getString(R.string.error_wo_qty_low_prev_saved), false);
                            txtLeftToComplete.setText(String.valueOf(currentValueToFinish));
                            return;
                        }

                        // Ready is what is available but not yet done. Example: with 8 available
                        // and an input of 5, ready becomes 3. The next step then gets 5 available
                        // and, if it had 2 fulfilled, ready 3.
                        instruction.setQtyFulfilled(inputQty);
                        instruction.setQtyReady(instruction.getQtyAvailableReady() - inputQty);

                        if (nextInstruction != null) {
                            nextInstruction.setQtyAvailableReady(inputQty);
                            nextInstruction.setQtyReady(nextInstruction.getQtyAvailableReady() - nextInstruction.getQtyFulfilled());

                            notifyItemChanged(getAdapterPosition() + 1);
                        }

                        listener.quantityChanged();
                        // Own row redraws last, so the icon state and currentValueToFinish reflect
                        // the new count.
                        notifyItemChanged(getAdapterPosition());
                    }
                }
            });

            binding.imgStepFinish.setHapticFeedbackEnabled(true);

            binding.imgStepFinish.setOnClickListener(v -> {

                // A tap while the field is focused only commits the typed value through the focus
                // listener, so a tap never adds on top of an uncommitted edit.
                if (txtLeftToComplete.hasFocus()) {
                    txtLeftToComplete.clearFocus();
                    return;
                }

                // Nothing happens on an invisible icon or a completed step. Otherwise one unit
                // moves from this step's ready count to its fulfilled count and to the next step's
                // ready count, and the refresh targets the row right after this one.
                if (binding.imgStepFinish.getVisibility() == View.VISIBLE && instruction.getQtyFulfilled() != qtyWo) {
                    binding.imgStepFinish.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

                    instruction.setQtyFulfilled(instruction.getQtyFulfilled() + 1);
                    instruction.setQtyReady(instruction.getQtyReady() - 1);

                    WorkOrderInstruction nextInstruction = workOrder.getNextInstruction(instruction.getInstructionNum());

                    if (nextInstruction != null) {
                        nextInstruction.setQtyReady(nextInstruction.getQtyReady() + 1);

                        notifyItemChanged(getAdapterPosition() + 1);
                    }

                    listener.quantityChanged();
                    notifyItemChanged(getAdapterPosition());
                }
            });

            binding.imgStepFinish.setOnLongClickListener(v -> {

                if (txtLeftToComplete.hasFocus()) {
                    txtLeftToComplete.clearFocus();
                    return true;
                }

                // Long press finishes everything ready at once. Example: fulfilled 4 with ready 3
                // becomes fulfilled 7 with ready 0, and a next step with 2 fulfilled gets ready 5.
                if (binding.imgStepFinish.getVisibility() == View.VISIBLE && instruction.getQtyFulfilled() != qtyWo) {
                    binding.imgStepFinish.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

                    instruction.setQtyFulfilled(instruction.getQtyFulfilled() + instruction.getQtyReady());
                    instruction.setQtyReady(0);

                    WorkOrderInstruction nextInstruction = workOrder.getNextInstruction(instruction.getInstructionNum());

                    if (nextInstruction != null) {
                        nextInstruction.setQtyReady(instruction.getQtyFulfilled() - nextInstruction.getQtyFulfilled());

                        notifyItemChanged(getAdapterPosition() + 1);
                    }

                    listener.quantityChanged();
                    notifyItemChanged(getAdapterPosition());
                }

                // Consuming the long press keeps the plain click handler from also firing on
                // release.
                return true;
            });
        }

        void setInstruction(WorkOrderInstruction instruction) {
            this.instruction = instruction;

            binding.txtStepNum.setText(String.format(Locale.getDefault(), "%d", instruction.getInstructionNum()));
            binding.txtStepName.setText(instruction.getName());
            binding.txtDescription.setText(instruction.getDescription());

            binding.txtReady.setText(String.format(Locale.getDefault(), "%d", instruction.getQtyReady()));
            binding.txtLeftToComplete.setText(String.valueOf(instruction.getQtyFulfilled()));

            // Read back through getInt so the baseline is parsed the same way the focus handler
            // parses the field.
            currentValueToFinish = binding.txtLeftToComplete.getInt();

            binding.txtTotalToComplete.setText(String.format(binding.getRoot().getContext()
                    .getString(R.string.finished_quantity), qtyWo));

            // The icon is hidden when nothing is ready and the step is not done. A completed step
            // shows the filled check, otherwise the outline. Both branches set visibility because
            // holders are recycled.
            if (instruction.getQtyReady() == 0 && instruction.getQtyFulfilled() != qtyWo) {
                binding.imgStepFinish.setVisibility(View.INVISIBLE);
            } else {
                binding.imgStepFinish.setVisibility(View.VISIBLE);

                if (instruction.getQtyFulfilled() == qtyWo)
                    binding.imgStepFinish.setImageResource(R.drawable.ic_check_circle_48dp);
                else
                    binding.imgStepFinish.setImageResource(R.drawable.ic_check_circle_outline_48dp);

                DrawableCompat.setTint(binding.imgStepFinish.getDrawable(), ContextCompat.getColor(binding.getRoot().getContext(), R.color.blue_color));
            }
        }
    }
}
