/*
 * Holds the state of a tracking selection screen: two lists of serial box items, the available and
 * selected inventory, the part, location and quantity, and a map from GS1 codes to part tracking.
 * The temporary list is an editable copy of the primary list; callers copy one into the other with
 * the set...From... methods and compare them with isTemporarySameAsPrimary. While preselected is
 * true, clearSerialBoxItemLists and the inventory setters do nothing, but the list setters still
 * write.
 */
package com.dortevia.mobile.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dortevia.mobile.ext.map
import com.dortevia.mobile.ext.pairedWith
import com.dortevia.mobile.helper.SerialBoxItem
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.tracking.PartTracking
import com.dortevia.mobile.util.Quantity

import javax.inject.Inject

class GroupTrackingSelectorViewModel @Inject constructor() : ViewModel() {

    // While preselected, clearing the lists and setting the inventory values have no effect.
    var preselected = false
    /**
     * Starts empty from init and is replaced by setSerialBoxItemList or by copying from the
     * temporary list.
     */
    private val _primarySerialBoxItemListLiveData = MutableLiveData<MutableList<SerialBoxItem>>()
    val primarySerialBoxItemListLiveData : LiveData<MutableList<SerialBoxItem>> = _primarySerialBoxItemListLiveData

    private val _temporarySerialBoxItemListLiveData = MutableLiveData<MutableList<SerialBoxItem>>()
    val temporarySerialBoxItemListLiveData : LiveData<MutableList<SerialBoxItem>> = _temporarySerialBoxItemListLiveData

    private var _listInvQty = MutableLiveData<List<InvQty>>()
    /** The list of available inventory */
    val listInvQty: LiveData<List<InvQty>> = _listInvQty

    private var _selectedInvQty = MutableLiveData<InvQty>()
    /** The currently selected inventory item */
    val selectedInvQty: LiveData<InvQty> = _selectedInvQty

    var location: MutableLiveData<Location> = MutableLiveData()

    var part: MutableLiveData<Part> = MutableLiveData()

    /**
     * Filled by setupPartTracking and keyed by each tracking entry's gs1Code.
     */
    var gs1ToPartTracking = mutableMapOf<Int, PartTracking>()

    var quantity: MutableLiveData<Quantity> = MutableLiveData(Quantity.ZERO)

    /**
     * The inventory list is filtered to the chosen location, or the whole list is used when no
     * location is set; a null list stays null.
     */
    val displayInvQty = _listInvQty.pairedWith(location).map {
        val location = it.second
        val invQty = it.first
        if (location != null) {
            invQty?.filter { invQty -> invQty.location == location }
        } else {
            invQty
        }
    }

    init {
        _primarySerialBoxItemListLiveData.value = mutableListOf()
        _temporarySerialBoxItemListLiveData.value = mutableListOf()
    }

    fun clearSerialBoxItemLists() {
        if (!preselected) {
            _primarySerialBoxItemListLiveData.value = mutableListOf()
            _temporarySerialBoxItemListLiveData.value = mutableListOf()
        }
    }

    fun setSerialBoxItemList(serialBoxItemList: List<SerialBoxItem>) {
        _primarySerialBoxItemListLiveData.value = serialBoxItemList.toMutableList()
    }

    fun setListInvQty(list: List<InvQty>?) {
        if (!preselected) {
            _listInvQty.value = list
        }
    }

    fun setSelectedInvQty(invQty: InvQty?) {
        if (!preselected) {
            _selectedInvQty.value = invQty
        }
    }

    fun setupPartTracking(part: Part) {
        gs1ToPartTracking.clear()
        // The map is cleared first so no entries from an earlier part remain; if two entries share
        // a gs1Code, the later one wins.
        part.partTrackingList.forEach { partTracking ->
            gs1ToPartTracking[partTracking.gs1Code] = partTracking
        }
    }

    /**
     * Only items found in both lists by id are compared, and temporary items missing from the
     * primary list are ignored, so an empty or null temporary list gives true. Example: temporary
     * id 3 selected against primary id 3 unselected gives false.
     */
    fun isTemporarySameAsPrimary(): Boolean {
        var isDifferent = false
        temporarySerialBoxItemListLiveData.value?.forEach { temporaryItem ->
            val primaryItem = primarySerialBoxItemListLiveData.value?.firstOrNull { primaryItem ->
                primaryItem.id == temporaryItem.id
            }
            if (primaryItem != null && primaryItem.isSelected != temporaryItem.isSelected) {
                isDifferent = true
            }
        }
        return !isDifferent
    }

    /**
     * Needs a non-null temporary list; toMutableList makes a new list, though the items themselves
     * are shared between both lists.
     */
    fun setPrimaryListFromTemporary() {
        _primarySerialBoxItemListLiveData.value = temporarySerialBoxItemListLiveData.value!!.toMutableList()
    }
    fun setTemporaryListFromPrimary() {
        _temporarySerialBoxItemListLiveData.value = primarySerialBoxItemListLiveData.value!!.toMutableList()
    }

    fun setTemporaryList(serialBoxItemList: List<SerialBoxItem>?) {
        _temporarySerialBoxItemListLiveData.value = serialBoxItemList?.toMutableList()
    }

    /**
     * Setting the same value again makes LiveData notify its observers, for example after an item
     * in the list was changed in place.
     */
    fun refireTemporaryList() {
        _temporarySerialBoxItemListLiveData.value = _temporarySerialBoxItemListLiveData.value
    }

    fun refirePrimaryList() {
        _primarySerialBoxItemListLiveData.value = _primarySerialBoxItemListLiveData.value
    }
}
