/*
 * Lists inventory quantities grouped under header rows, showing each one's available count and its
 * tracking values, and marks the row whose InvQty equals selectedInvQty. setList builds the full
 * header-and-row list through HeaderListHelper and copies it into filteredInvQtyList.
 * getItemCount, getItemViewType, binding and clicks all read from filteredInvQtyList. The filter
 * keeps headers whose title contains the typed text, ignoring case, plus the inventory rows whose
 * current header was kept. An empty constraint restores the full list. Rows with serial boxes list
 * only the serial tracking names from the first box, while other tracking items show a name, a
 * value and an icon chosen by tracking type.
 */
package com.dortevia.mobile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.dortevia.mobile.R
import com.dortevia.mobile.helper.HeaderItem
import com.dortevia.mobile.helper.HeaderListHelper
import com.dortevia.mobile.helper.InvQtyItem
import com.dortevia.mobile.helper.ListItem
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.tracking.PartTracking
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst
import com.dortevia.mobile.objects.tracking.TrackingItem
import com.dortevia.mobile.ui.HeaderViewHolder
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter
import com.dortevia.mobile.util.Util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class GroupTrackingSelectionAdapter
/**
 * Constructor
 * @param context The context that this adapter will be running in.
 * @param selectedInvQty invQty that is currently selected that we will highlight
 * @param listener click listener for the inventory rows
 */(private val context: Context, private val selectedInvQty: InvQty?, private val listener: OnItemClickListener) : FbRecyclerViewAdapter<ViewHolder?>(), Filterable {
    // Full list of headers and inventory rows built by setList; filtering reads from it but does
    // not add to it.
    private var invQtyItemList: MutableList<ListItem>? = ArrayList()
    // Rows currently shown; every position RecyclerView passes in indexes into this list.
    private var filteredInvQtyList: MutableList<ListItem>? = ArrayList()
    // Callback that receives the InvQty behind a tapped inventory row.
    fun interface OnItemClickListener {
        fun onItemClick(invQty: InvQty)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // view type 0 is a header row, 1 is an inventory row
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.adapter_list_header, parent, false) as ViewGroup
            HeaderViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.adapter_group_tracking_item, parent, false) as ViewGroup
            InvQtyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Uses the same getType value as getItemViewType, so the holder created for this position
        // matches the cast below.
        val viewType = filteredInvQtyList!![position].getType()
        if (viewType == 0) {
            val header = holder as HeaderViewHolder
            header.headerTextView.text = (filteredInvQtyList!![position] as HeaderItem).headerTitle
        }
        if (viewType == 1) {
            val item = holder as InvQtyViewHolder
            val invQtyItem = filteredInvQtyList!![position] as InvQtyItem
            // The available quantity is inserted into the label string, e.g. qtyAvailable 5 fills
            // the placeholder with "5".
            item.availableQtyTextView.text = context.resources.getString(
                    R.string.lbl_available_quantity,
                    invQtyItem.invQty?.qtyAvailable.toString()
            )
            // Holders are recycled, so tracking rows left from an earlier binding must be cleared
            // before new ones are added.
            item.trackingGroupList.removeAllViews()
            invQtyItem.invQty?.tracking?.trackingItemList?.forEach { trackingItem ->
                if (trackingItem.serialBoxList.isNotEmpty()) {
                    val firstSerialBox = trackingItem.serialBoxList.first()
                    firstSerialBox.serialNumberList?.serialNumber?.forEach {
                        addSerialTrackingItem(it.partTracking, item.trackingGroupList)
                    }
                } else {
                    addTrackingItem(trackingItem, item.trackingGroupList)
                }
            }
            // Kotlin == calls InvQty's equals, so the check marks the row equal to the selected
            // InvQty; every other row is hidden with GONE.
            if (invQtyItem.invQty == selectedInvQty) {
                item.selected.visibility = View.VISIBLE
            } else {
                item.selected.visibility = View.GONE
            }
        }
    }

    // Builds a one-view row: the tracking name with a barcode icon on its left.
    private fun addSerialTrackingItem(partTracking: PartTracking, layoutToAddTo: LinearLayout) {
        val trackingItemRow = LinearLayout(context)
        val trackingName = TextView(context)
        trackingName.text = partTracking.name
        trackingName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_barcode_scan, 0, 0, 0)
        trackingItemRow.addView(trackingName)
        layoutToAddTo.addView(trackingItemRow)
    }

    // Builds a horizontal row with the tracking name and its value, each given weight 1 so they
    // split the width in half.
    private fun addTrackingItem(trackingItem: TrackingItem, layoutToAddTo: LinearLayout) {
        val partTracking = trackingItem.partTracking
        val trackingItemRow = LinearLayout(context)
        trackingItemRow.orientation = LinearLayout.HORIZONTAL
        val trackingValue = TextView(context)
        val trackingName = TextView(context)
        trackingValue.text = trackingItem.trackValue
        trackingName.text = partTracking.name
        trackingName.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
        trackingValue.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
        // The tracking type picks the icon; the two date types also parse the stored text with the
        // yyyy-MM-dd'T'HH:mm:ss pattern and show it through Util.formatShortDate.
        when (partTracking.trackingType) {
            PartTrackingTypeConst.DATE -> {
                val inputDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val date = inputDateFormat.parse(trackingValue.text.toString())
                trackingValue.text = Util.formatShortDate(date)
                trackingName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_calendar_month_24, 0, 0, 0)
            }
            PartTrackingTypeConst.DATE_EXPIRE -> {
                val inputDateFormat1: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val date = inputDateFormat1.parse(trackingValue.text.toString())
                trackingValue.text = Util.formatShortDate(date)
                trackingName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_calendar_month_exclamation_24, 0, 0, 0)
            }
            PartTrackingTypeConst.MONEY -> trackingName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_outline_attach_money_24, 0, 0, 0)
            PartTrackingTypeConst.SERIAL_NUM -> trackingName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_barcode_scan, 0, 0, 0)
            PartTrackingTypeConst.CHECK_BOX -> trackingName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_marked_outline, 0, 0, 0)
            PartTrackingTypeConst.QUANTITY -> trackingName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_outline_window_24, 0, 0, 0)
            PartTrackingTypeConst.COUNT -> trackingName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pound_sign, 0, 0, 0)
            PartTrackingTypeConst.TEXT -> trackingName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_text_fields_24, 0, 0, 0)
            else -> {}
        }
        trackingItemRow.addView(trackingName)
        trackingItemRow.addView(trackingValue)
        layoutToAddTo.addView(trackingItemRow)
    }

    // Inner class so the click handler can read the adapter's current filteredInvQtyList.
    private inner class InvQtyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var selected: ImageView
        var availableQtyTextView: TextView
        var trackingGroupList: LinearLayout

        init {
            itemView.setOnClickListener(this)
            // The layout must contain these three ids, otherwise the !! assertions throw while the
            // holder is created.
            selected = itemView.findViewById(R.id.selectedGroupTracking)!!
            availableQtyTextView = itemView.findViewById(R.id.available)!!
            trackingGroupList = itemView.findViewById(R.id.trackingGroupList)!!
        }

        override fun onClick(v: View?) {
            // adapterPosition finds the row in the filtered list as currently shown; only
            // inventory rows get this holder, so the cast to InvQtyItem matches.
            val item = filteredInvQtyList?.get(adapterPosition) as InvQtyItem
            item.invQty?.let { listener.onItemClick(it) }
        }
    }

    /**
     * Sets new item list and refreshes view
     * @param invQtyList list of InvQty object to display
     */
    fun setList(invQtyList: List<InvQty>?) {
        // Both lists are nullable vars, so each is recreated if needed before it is cleared.
        if (invQtyItemList == null) {
            invQtyItemList = ArrayList()
        }
        if (filteredInvQtyList == null) {
            filteredInvQtyList = ArrayList()
        }
        invQtyItemList!!.clear()
        filteredInvQtyList!!.clear()
        if (invQtyList != null) {
            // HeaderListHelper places header items among the inventory rows; the visible list
            // starts as a full copy.
            invQtyItemList!!.addAll(HeaderListHelper.getInvQtyWithHeader(invQtyList))
            filteredInvQtyList!!.addAll(invQtyItemList!!)
        }
        // The whole list may change, so the entire view is refreshed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredInvQtyList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return filteredInvQtyList!![position].getType()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterPattern = constraint.toString()
                // An empty pattern, as judged by Util.isEmpty, shows the unfiltered list.
                filteredInvQtyList = if (Util.isEmpty(filterPattern)) {
                    invQtyItemList
                } else {
                    val filteredList = ArrayList<ListItem>()
                    invQtyItemList!!.forEach { item ->
                        if (item.getType() == 0) {
                            val header = item as HeaderItem
                            // Substring match ignoring case, e.g. the pattern "ais" keeps a header
                            // titled "Aisle 3".
                            if (header.headerTitle!!.lowercase(Locale.getDefault()).contains(filterPattern.lowercase(Locale.getDefault()))) {
                                filteredList.add(header)
                            }
                        } else if (item.getType() == 1) {
                            val listItem = item as InvQtyItem
                            // A row is kept only if its own header was already added, so this
                            // depends on headers coming before their rows; rows with no header are
                            // dropped.
                            if (listItem.currentHeaderItem != null) {
                                if (filteredList.contains(listItem.currentHeaderItem!!)) {
                                    filteredList.add(listItem)
                                }
                            }
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredInvQtyList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Replaces the visible list with the filter's result, then calls the base class's
                // updateList.
                filteredInvQtyList = (results.values as ArrayList<ListItem>)
                updateList(true)
            }
        }
    }
}
