/*
 * Lists SerialBoxItem rows, each showing the box's serial numbers and a checkbox whose initial
 * state comes from isSelected. Tapping the row toggles the checkbox, and every checkbox change is
 * reported to the listener with the row position and the new state. The checked state is not
 * written back to the item here, so the listener owns that update. setList copies the given items
 * into the adapter's own list and redraws.
 */
package com.dortevia.mobile.ui.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortevia.mobile.databinding.AdapterSerialNumberSelectionBinding
import com.dortevia.mobile.helper.SerialBoxItem
import com.dortevia.mobile.objects.tracking.SerialNumber

class SerialNumberSelectionAdapter(private val listener: OnItemClickListener) :
    FbRecyclerViewAdapter<SerialNumberSelectionAdapter.ViewHolder>() {
    /**
     * Nullable but starts empty; setList recreates it if it is null, and getItemCount reports 0
     * while it is null.
     */
    private var serialBoxItemList: MutableList<SerialBoxItem>? = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterSerialNumberSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, isChecked: Boolean)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val serialBoxItem = serialBoxItemList?.get(position)
        holder.binding.serialNumberSelectionContainer.removeAllViews()
        // Transient state is set for each serial number and cleared once after the loop, so an
        // item with no serial numbers only clears it.
        serialBoxItem?.serialBox?.serialNumbers?.forEach { serialNumber ->
            holder.binding.serialNumberSelectionContainer.setHasTransientState(true)
            holder.binding.serialNumberSelectionContainer.addView(
                getSerialNumberTextView(
                    serialNumber,
                    holder.binding.serialNumberSelectionContainer.context
                )
            )
        }
        holder.binding.serialNumberSelectionContainer.setHasTransientState(false)
        // Clear old listeners so setting the checked state below does not fire them
        holder.binding.root.setOnClickListener { }
        holder.binding.checkBox.setOnCheckedChangeListener { _, _ ->
        }
        serialBoxItem?.let {
            // The checkbox takes its state from isSelected while the empty listener is in place,
            // so binding does not notify the caller.
            holder.binding.checkBox.isChecked = it.isSelected
        }
        // Flipping the checkbox fires the change listener set below, so tapping the row and
        // tapping the box report through the same path.
        holder.binding.root.setOnClickListener {
            holder.binding.checkBox.isChecked = !holder.binding.checkBox.isChecked
        }
        // position is captured when the row is bound, so the listener receives the index from that
        // bind.
        holder.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            listener.onItemClick(position, isChecked)
        }
    }

    /**
     * A null argument leaves the adapter empty, not unchanged.
     */
    fun setList(serialBoxItemList: List<SerialBoxItem>?) {
        if (this.serialBoxItemList == null) {
            this.serialBoxItemList = arrayListOf()
        }
        this.serialBoxItemList!!.clear()
        if (serialBoxItemList != null) {
            this.serialBoxItemList!!.addAll(serialBoxItemList)
        }
        notifyDataSetChanged()
    }

    private fun getSerialNumberTextView(serialNumber: SerialNumber, context: Context): View {
        val serialTextView = TextView(context)
        serialTextView.text = serialNumber.number
        return serialTextView
    }

    override fun getItemCount(): Int {
        return serialBoxItemList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, matching the one view type per position used below.
        return position.toLong()
    }

    inner class ViewHolder(val binding: AdapterSerialNumberSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    // One view type per position, so holders are not reused between rows.
    override fun getItemViewType(position: Int): Int {
        return position.toInt()
    }

}
