/*
 * Builds flat lists for grouped list views by sorting domain objects, grouping them by a key and
 * putting a HeaderItem before each group's rows. Groups follow the sorted order because groupBy
 * keeps keys in the order it first meets them. Some builders link rows to their header through
 * currentHeaderItem and oldHeaderItem. Serial-number tracking is expanded into one row per serial
 * number.
 */
package com.dortevia.mobile.helper

import android.content.Context
import com.dortevia.mobile.R
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.setup.PartTrackingLocation
import com.dortevia.mobile.objects.ship.ShipCarton
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst
import com.dortevia.mobile.objects.tracking.SerialBox
import com.dortevia.mobile.objects.tracking.TrackingItem

object HeaderListHelper {


    fun getCartonListWithHeader(
        context: Context,
        shipCartonList: MutableList<ShipCarton>,
        recalculateWeight: Boolean
    ): MutableList<ListItem> {
        val items = mutableListOf<ListItem>()

        shipCartonList.forEach { carton ->
            if (carton.weight.isZero()) {
                carton.recalculateWeight()
            }
            if (recalculateWeight) {
                carton.recalculateWeight()
            }
            val headerItem = HeaderItem()
            headerItem.headerTitle = when (carton.number) {
                // Carton number 0 holds the unpacked items; every other number is formatted
                // through the carton_name string resource.
                0 -> "Unpacked Items"
                else -> context.getString(R.string.carton_name, carton.number)
            }
            headerItem.subTitle = "${carton.weight} ${carton.weightUom?.code}"
            headerItem.obj = carton
            items.add(headerItem)

            carton.shipItems.itemList.forEach {
                // The header is marked expanded only when the carton has at least one item;
                // otherwise it keeps the HeaderItem default. Each item starts with the same header
                // as both its current and its old header.
                headerItem.isExpanded = true
                it.currentHeaderItem = headerItem
                it.oldHeaderItem = headerItem
            }

            items.addAll(carton.shipItems.itemList)
            // This runs after addAll, so the references already copied into items stay in the
            // result.
            carton.itemList.clear()
        }
        return items
    }

    fun getPartTrackingLocationWithHeader(partTrackingLocationList: List<PartTrackingLocation>): MutableList<ListItem> {
        val items = mutableListOf<ListItem>()
        // This starts as null, so the first item gets a header unless its trackingName is null.
        // For example, names B, A, A become header A, A, A, header B, B.
        var previousItemName: String? = null
        partTrackingLocationList.sortedBy {
            it.trackingName
        }.forEach {
            if (it.trackingName != previousItemName) {
                items.add(HeaderItem(it.trackingName))
            }
            items.add(it)
            previousItemName = it.trackingName
        }
        return items
    }

    fun getLocationWithHeader(locationList: List<Location>): List<ListItem> {
        // The sort is by groupName, then by name within a group, so each header's locations appear
        // in alphabetical order.
        val sortedList = locationList.sortedWith { location1, location2 ->
            when {
                location1.groupName.compareTo(location2.groupName) == 0 -> location1.name.compareTo(location2.name)
                else -> location1.groupName.compareTo(location2.groupName)
            }
        }

        return sortedList.groupBy {
            it.groupName
        }.flatMap {
            val header = HeaderItem().apply { headerTitle = it.key }
            return@flatMap listOf(header) + it.value.map {
                // Location rows here get no currentHeaderItem link, unlike the InvQty rows below.
                LocationItem().apply { location = it }
            }
        }
    }

    fun getInvQtyWithHeader(invQtyList: List<InvQty>): List<ListItem> {
        // Both branches compare fullName, so the sort is by location fullName alone. Because
        // sortedWith is stable, quantities at the same location keep their input order.
        val sortedList = invQtyList.sortedWith { invQty1, invQty2 ->
            when {
                invQty1.location.fullName.compareTo(invQty2.location.fullName) == 0 -> invQty1.location.fullName.compareTo(
                    invQty2.location.fullName
                )
                else -> invQty1.location.fullName.compareTo(invQty2.location.fullName)
            }
        }

        return sortedList.groupBy {
            it.location.fullName
        }.flatMap {
            val header = HeaderItem().apply { headerTitle = it.key }
            return@flatMap listOf<ListItem>(header) + it.value.map {
                InvQtyItem().apply {
                    // Each row points to its own group's header, which lets a view find the header
                    // a row belongs to.
                    currentHeaderItem = header
                    invQty = it}
            }
        }
    }

    fun getPartTrackingWithHeader(partTrackingList: List<TrackingItem>): MutableList<ListItem> {
        val items = mutableListOf<ListItem>()

        partTrackingList.sortedWith { item1, item2 ->
            when {
                // Rows are ordered by part tracking name, then by trackValue among entries with
                // the same name.
                item1.partTracking.name.compareTo(item2.partTracking.name) == 0 -> item1.trackValue.compareTo(
                    item2.trackValue
                )
                else -> item1.partTracking.name.compareTo(item2.partTracking.name)
            }
        }.groupBy {
            it.partTracking.name
        }.forEach { (key, value) ->
            val header = HeaderItem()
            header.headerTitle = key

            items.add(header)
            value.forEach {
                when (it.partTrackingType) {
                    // A serial-number entry adds one row for each serial number in each of its
                    // boxes, and it may add none. Every other type adds one row showing
                    // formattedTrackValue.
                    PartTrackingTypeConst.SERIAL_NUM -> items.addAll(getSerialBoxListItems(it))
                    else -> items.add(PartTrackingItem().apply { trackValue = it.formattedTrackValue })
                }
            }
        }

        return items
    }

    private fun getSerialBoxListItems(trackingItem: TrackingItem): List<ListItem> {
        return trackingItem.serialBoxList.flatMap {
            getListItems(it)
        }
    }

    private fun getListItems(serialBox: SerialBox): List<ListItem> {
        val items = mutableListOf<ListItem>()

        // One list item per serial number in the box
        serialBox.serialNumberList?.serialNumber?.forEach {
            val item = PartTrackingItem()
            // This label shows the box's commit state as "Committed: true" or "Committed: false".
            item.serialBox = "Committed: ${serialBox.isCommitted}"
            item.trackValue = it.number
            items.add(item)
        }

        return items
    }
}
