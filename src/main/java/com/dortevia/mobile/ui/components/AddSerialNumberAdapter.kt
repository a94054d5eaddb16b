/*
 * Renders each SerialBox as one row whose container holds a TextView for every serial number in
 * the box. The constructor list is held by reference, and removeItem changes it in place. Item ids
 * and view types both equal the position, so removing a row shifts the ids and view types of every
 * row after it.
 */
package com.dortevia.mobile.ui.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortevia.mobile.databinding.AdapterAddSerialNumberBinding
import com.dortevia.mobile.objects.tracking.SerialBox
import com.dortevia.mobile.objects.tracking.SerialNumber

class AddSerialNumberAdapter(var serialBoxList: ArrayList<SerialBox>) :
    FbRecyclerViewAdapter<AddSerialNumberAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterAddSerialNumberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val serialBox = serialBoxList[position]
        with(holder.binding) {
            with(serialBox) {
                // The container is cleared first, so rebinding a row does not duplicate its serial
                // numbers.
                addSerialNumberContainer.removeAllViews()
                // Marking the container as having transient state asks RecyclerView not to recycle
                // it while its children are rebuilt; the flag is cleared once the loop finishes.
                addSerialNumberContainer.setHasTransientState(true)
                // A box with null serialNumbers leaves an empty container.
                serialNumbers?.forEach { serialNumber ->
                    addSerialNumberContainer.addView(
                        getSerialNumberTextView(
                            serialNumber,
                            addSerialNumberContainer.context
                        )
                    )
                }
                addSerialNumberContainer.setHasTransientState(false)
            }
        }
    }

    private fun getSerialNumberTextView(serialNumber: SerialNumber, context: Context): View {
        val serialTextView = TextView(context)
        serialTextView.text = serialNumber.number
        return serialTextView
    }

    fun removeItem(position: Int) {
        serialBoxList.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one move up one position, so they are rebound. For example, with
        // 5 boxes, removing index 1 leaves 4 and rebinds positions 1 to 3.
        notifyItemRangeChanged(position, serialBoxList.size - position)
    }

    override fun getItemCount(): Int {
        return serialBoxList.size
    }

    override fun getItemId(position: Int): Long {
        // The id is only the position, so it does not stay with a box when earlier boxes are
        // removed.
        return position.toLong()
    }

    inner class ViewHolder(val binding: AdapterAddSerialNumberBinding) :
        RecyclerView.ViewHolder(binding.root)

    // One view type per position, so holders are not reused between rows.
    override fun getItemViewType(position: Int): Int {
        return position.toInt()
    }

}
