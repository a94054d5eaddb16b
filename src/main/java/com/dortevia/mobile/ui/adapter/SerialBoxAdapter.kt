/*
 * Shows a list of serial number strings, one TextView per row. setList copies the given strings
 * into the adapter's own list and redraws every row.
 */
package com.dortevia.mobile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortevia.mobile.R

class SerialBoxAdapter : RecyclerView.Adapter<SerialBoxAdapter.ViewHolder>() {

    private val serialBoxList = ArrayList<String>()
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_serial_box,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val serialBoxItem = serialBoxList[position]
        holder.let {
            it.serialNum.text = serialBoxItem
        }
    }

    override fun getItemCount(): Int {
        return serialBoxList.size
    }

    /**
     * Clearing and then adding copies the entries, so the caller can change its list later without
     * changing the rows shown.
     */
    fun setList(list: List<String>) {
        serialBoxList.clear()
        serialBoxList.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fails when the row is inflated if the layout has no view with this id.
         */
        val serialNum: TextView = itemView.findViewById(R.id.txt_serial_num)!!
    }
}
