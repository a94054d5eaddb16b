/*
 * Fills the inherited pack-item state from a list of ship cartons. init rebuilds cartonList as
 * header and item rows, maps each header to its item rows in listItemMap and sets the next carton
 * number. deleteCarton removes a header row. When that header was the selected one, selection
 * moves to the next header, or else the previous one, and the listener is told.
 */
package com.dortevia.mobile.ui.adapter

import android.content.Context

import com.dortevia.mobile.helper.HeaderItem
import com.dortevia.mobile.helper.HeaderListHelper
import com.dortevia.mobile.helper.ListItem
import com.dortevia.mobile.objects.ship.CartonType
import com.dortevia.mobile.objects.ship.ShipCarton

/**
 * Pack item adapter that builds its carton list from ship cartons grouped under headers
 */
class PackItemAdapterKt(scanEach: Boolean, defaultCartonType: CartonType?, listener: PackItemAdapter.OnClickListener) :
    PackItemAdapter(scanEach, defaultCartonType, listener) {

    fun init(context: Context, shipCartonList: List<ShipCarton>, recalculateWeight: Boolean) {
        listItemMap.clear()
        // The next number is one past the last carton in list order, e.g. a last carton numbered 4
        // gives 5.
        nextCartonNum = shipCartonList.last().number + 1
        val listItems = HeaderListHelper.getCartonListWithHeader(context, shipCartonList.toMutableList(), recalculateWeight)
        var activeHeader: ListItem? = null
        for ((index, listItem) in listItems.withIndex()) {
            // type 0 is a header row, anything else belongs to the last header
            if (listItem.getType() == 0) {
                listItemMap[listItem] = ArrayList()
                // The header at index 0 never becomes the default selection; e.g. with headers at
                // 0, 3 and 6, the one at 3 is chosen if nothing is selected yet.
                if (index != 0) {
                    if (selectedHeader == null) {
                        selectedHeader = listItem
                    }
                }
                activeHeader = listItem
            } else {
                // Item rows are filed under the most recently seen header.
                listItemMap[activeHeader]?.add(listItem)
            }
        }
        cartonList.clear()
        cartonList.addAll(listItems)
        notifyDataSetChanged()
    }

    override fun deleteCarton(position: Int): String? {
        val itemToDelete = cartonList[position]
        var newSelectedHeader: ListItem? = null
        var newSelectedHeader2: ListItem? = null

        //check if were handling selected header
        if (selectedHeader == itemToDelete) {
            //yes, find the headers next to it
            val headers = cartonList.filter { it.getType() == 0 }
            // Neighbours are found before removal, because positions shift once the row is gone;
            // e.g. deleting B from headers A, B, C gives next C and previous A.
            for ((index, headerItem) in headers.withIndex()) {
                if (headerItem == itemToDelete) {
                    newSelectedHeader2 = headers[index - 1]
                    if (index != headers.lastIndex) {
                        newSelectedHeader = headers[index + 1]
                    }
                }
            }
        }
        // The removed row is used as the key into listItemMap, so the map entry is dropped only
        // when a header row is removed.
        val removedHeader = cartonList.removeAt(position)
        listItemMap.remove(removedHeader)
        notifyItemRemoved(position)

        //we need to change the selected header
        if (selectedHeader == removedHeader) {
            //prefer the next header, else grab the previous one
            if (newSelectedHeader != null) {
                listener.onSelectedHeaderChange((newSelectedHeader as HeaderItem).obj as ShipCarton)
                selectedHeader = newSelectedHeader
                // Refreshes the row that now occupies the removed position so it redraws with the
                // new selection state.
                notifyItemChanged(position)
            } else if (newSelectedHeader2 != null) {
                listener.onSelectedHeaderChange((newSelectedHeader2 as HeaderItem).obj as ShipCarton)
                selectedHeader = newSelectedHeader2
                // position - 1 is the row just above the one removed.
                notifyItemChanged(position - 1)
            }
        }
        // Returns the removed header's title to the caller.
        return (removedHeader as HeaderItem).headerTitle
    }
}
