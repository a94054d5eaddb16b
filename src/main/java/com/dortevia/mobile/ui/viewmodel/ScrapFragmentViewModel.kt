/*
 * Keeps a part, its on-hand inventory rows, the chosen location and unit of measure, and the
 * part's unit options as LiveData. fetchInventory and fetchUomConversions fill partInventory and
 * uomList from the repositories on IO coroutines, while callers set part, location and uom
 * directly. inventoryInfo joins inventory, location and uom, and allInfo joins that with part, so
 * observers get one combined stream.
 */
package com.dortevia.mobile.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortevia.mobile.database.repository.InventoryRepository
import com.dortevia.mobile.database.repository.UomRepository
import com.dortevia.mobile.ext.flatten
import com.dortevia.mobile.ext.map
import com.dortevia.mobile.ext.pairedWith
import com.dortevia.mobile.fishbowl.AccessRight
import com.dortevia.mobile.fishbowl.FishbowlConnection
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.uom.Uom
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [ViewModel] that houses the part, inventory and UOM data that needs to be persisted while
 * [Fragment] instances change
 */
class ScrapFragmentViewModel @Inject constructor(
  fishbowlConnection: FishbowlConnection,
  private val inventoryRepository: InventoryRepository,
  private val uomRepository: UomRepository
) : ViewModel() {
  /**
   * Evaluated once at construction, so later changes to access rights are not seen here.
   */
  val canViewPartInventory = fishbowlConnection.hasAccess(AccessRight.PART_VIEW_ON_HAND_INVENTORY)
  val part = MutableLiveData<Part>()
  val partInventory = MutableLiveData<List<InvQty>>(listOf())
  val location = MutableLiveData<Location>()
  val uom = MutableLiveData<Uom>()
  val uomList = MutableLiveData<List<Uom>>(listOf())

  /**
   * A null inventory value becomes an empty list before uom is paired in, so allInfo always
   * carries a list in that slot.
   */
  private val inventoryInfo = partInventory
    .pairedWith(location)
    .map { (partInventory, location) -> Pair(partInventory.orEmpty(), location) }
    .pairedWith(uom)
    .map { it.flatten() }

  val allInfo = part.pairedWith(inventoryInfo)

  fun fetchInventory(context: Context, part: Part) {
    viewModelScope.launch(Dispatchers.IO) {
      inventoryRepository.fetchInventory(
        part.num,
        object : FbSingleDisposableObserver<List<InvQty>>(context) {
          override fun onSuccess(invQtyList: List<InvQty>) {
            super.onSuccess(invQtyList)
            partInventory.value = invQtyList
          }
        }
      )
    }
  }

  fun fetchUomConversions(part: Part) {
    viewModelScope.launch(Dispatchers.IO) {
      // postValue is used because this block runs on an IO thread, where assigning value directly
      // is not allowed.
      uomList.postValue(
        mutableListOf<Uom>()
          .apply {
            this += uomRepository.findAllConversions(part.uomId)
            // The part's own UOM goes to index 0, ahead of its conversions; for example,
            // conversions [B, C] for base unit A give [A, B, C].
            this.add(0, part.uom)
          }
      )
    }
  }
}
