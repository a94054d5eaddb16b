/*
 * Loads a part's inventory and its unit-of-measure conversions, and combines the part, inventory,
 * location and chosen UOM into one LiveData. Both fetches run on the IO dispatcher inside
 * viewModelScope, so they are cancelled along with the ViewModel.
 */
package com.dortevia.mobile.ui.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortevia.mobile.database.repository.InventoryRepository
import com.dortevia.mobile.database.repository.UomRepository
import com.dortevia.mobile.ext.flatten
import com.dortevia.mobile.ext.map
import com.dortevia.mobile.ext.pairedWith
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.uom.Uom

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoveFragmentViewModel @Inject constructor(
    private val inventoryRepository: InventoryRepository,
    private val uomRepository: UomRepository
) : ViewModel() {

    val part = MutableLiveData<Part>()
    val partInventory = MutableLiveData<List<InvQty>>(emptyList())
    val location = MutableLiveData<Location>()
    val uom = MutableLiveData<Uom>()
    val uomList = MutableLiveData<List<Uom>>(emptyList())
    /**
     * A null inventory list is replaced by an empty one before being combined with the location
     * and UOM into a Triple.
     */
    private val inventoryInfo: LiveData<Triple<List<InvQty>, Location?, Uom?>> = partInventory.pairedWith(location).map { it.copy(first = it.first ?: emptyList()) }.pairedWith(uom).map { it.flatten() }

    val allInfo: LiveData<Pair<Part, Triple<List<InvQty>, Location?, Uom?>>> = part.pairedWith(inventoryInfo)

    fun fetchInventory(context: Context, part: Part) {
        viewModelScope.launch(Dispatchers.IO) {
            inventoryRepository.fetchInventory(part.num, object : FbSingleDisposableObserver<List<InvQty>>(context) {
                override fun onSuccess(invQtyList: List<InvQty>) {
                    super.onSuccess(invQtyList)
                    // The fetch result replaces the whole inventory list, which then flows on into
                    // allInfo.
                    partInventory.value = invQtyList
                }
            })
        }
    }

    fun fetchUomConversions(part: Part) {
        viewModelScope.launch(Dispatchers.IO) {
            val sourceUomList =
                uomRepository.findAllConversions(part.uomId)
                    .toMutableList()

            // The part's own UOM goes first, ahead of its conversions, giving for example [part
            // UOM, conversion A, conversion B].
            sourceUomList.add(0, part.uom)

            // postValue is used because this runs on an IO thread, where setting value directly is
            // not allowed.
            uomList.postValue(sourceUomList)
        }
    }
}
