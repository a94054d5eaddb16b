/*
 * Shows part location groups in a RecyclerView list and filters them by part number.
 * setPartLocationGroupList stores the full list and also makes it the visible list. Binding, item
 * count and row clicks all read only the visible list. The Filter narrows the full list to the
 * matching entries, swaps them in as the visible list and redraws. Call setPartLocationGroupList
 * before the adapter is counted or filtered, and setOnItemClickListener before any row is clicked,
 * because both fields are lateinit.
 */
package com.dortevia.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.dortevia.mobile.R
import com.dortevia.mobile.databinding.AdapterPartLocationBinding
import com.dortevia.mobile.objects.inventory.PartLocationGroup
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter
import com.dortevia.mobile.util.ChipFactory
import java.util.Locale

open class PartLocationGroupAdapter : FbRecyclerViewAdapter<PartLocationGroupAdapter.ViewHolder>(), Filterable {

    /**
     * Full, unfiltered list; every filter pass starts from it, so clearing or shortening the query
     * brings back rows that an earlier query hid.
     */
    private lateinit var partLocationGroupList: List<PartLocationGroup>
    /**
     * Rows currently shown; adapter positions index into this list, not into the full one.
     */
    lateinit var filteredPartLocationGroupList: List<PartLocationGroup>
    private lateinit var mListener: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(partLocationGroup: PartLocationGroup)
    }

    fun setPartLocationGroupList(partLocationList: List<PartLocationGroup>) {
        partLocationGroupList = partLocationList
        // Both fields point at the same list until a filter runs.
        filteredPartLocationGroupList = partLocationList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterPartLocationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val partLocationGroup = filteredPartLocationGroupList[position]
        with(holder.binding) {
            txtPartName.text = partLocationGroup.partNum
            // A null or blank description falls back to the string resource.
            txtDescription.text = if (partLocationGroup.partDescription.isNullOrBlank())
                root.context.getString(R.string.no_description_avail)
            else
                partLocationGroup.partDescription!!
            // cumulativeQty is passed as text and uomCode as the second format argument.
            txtQty.text = root.context.resources.getString(
                R.string.location_view_search_part_qty,
                partLocationGroup.cumulativeQty.toString(),
                partLocationGroup.uomCode
            )

            // hasTracking is nullable, so only true shows the label; INVISIBLE keeps the label's
            // space in the layout.
            lblTracking.visibility = if (partLocationGroup.hasTracking == true)
                View.VISIBLE
            else
                View.INVISIBLE

            // The chevron shows for zero or one group and is hidden once there are two or more.
            imgChevron.visibility = if (partLocationGroup.groups.size <= 1)
                View.VISIBLE
            else
                View.INVISIBLE

            val chipFactory = ChipFactory(root.context)
            // Holders are recycled, so chips from a previously bound row must be removed before
            // adding this row's chips.
            chipGroup.removeAllViews()

            // The tracking chip is only for tracked parts that are not serialized; serialized
            // parts get the serial chip below instead.
            if (partLocationGroup.hasTracking == true && !partLocationGroup.isSerialized!!) {
                chipGroup.addView(chipFactory.makeTrackingChip())
            }

            if (partLocationGroup.isSerialized == true) {
                chipGroup.addView(chipFactory.makeSerialChip())
            }

            // For example, a serialized part with 3 groups gets the serial chip and then a groups
            // chip built with 3.
            if (partLocationGroup.groups.size > 1 && (partLocationGroup.isSerialized == true || partLocationGroup.hasTracking == true)) {
                chipGroup.addView(chipFactory.makeGroupsChip(partLocationGroup.groups.size))
            }

            if (partLocationGroup.hasBom == true) {
                chipGroup.addView(chipFactory.makeBOMChip())
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredPartLocationGroupList.size
    }

    inner class ViewHolder(val binding: AdapterPartLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition indexes the filtered list, so the click reports the row
                // as it is currently shown.
                val partLocationGroup = filteredPartLocationGroupList[bindingAdapterPosition]
                mListener.onItemClick(partLocationGroup)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val query = constraint.toString()
                // A blank or whitespace-only query shows the whole list.
                val filteredList = if (query.isBlank()) {
                    partLocationGroupList
                } else {
                    partLocationGroupList.filter {
                        // Both sides are lowercased with the default locale, so "ab" matches
                        // "XAB-1"; a null partNum never matches.
                        it.partNum?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) ?: false
                    }
                }
                filteredPartLocationGroupList = filteredList
                return FilterResults().apply { values = filteredPartLocationGroupList }
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The cast is unchecked; values always holds the list set in performFiltering.
                filteredPartLocationGroupList = results.values as List<PartLocationGroup>
                notifyDataSetChanged()
            }
        }
    }
}
