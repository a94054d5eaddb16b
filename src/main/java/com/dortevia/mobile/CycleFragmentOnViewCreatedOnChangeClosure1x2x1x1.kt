/*
 * Observer for a UOM list lookup. It fills the UOM selector with the results, with the part's own
 * UOM first when there is one.
 */
package com.dortevia.mobile

import android.content.Context
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import com.dortevia.mobile.objects.uom.Uom
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding

class CycleFragmentOnViewCreatedOnChangeClosure1x2x1x1(private val fragment: CycleFragment, private val binding: FragmentInventoryAdjustBinding, context: Context) : FbMaybeDisposableObserver<List<Uom>>(context) {

  override fun onSuccess(uomList: List<Uom>) {
    super.onSuccess(uomList)
    // A null fragment binding means the view is gone, so the result is dropped.
    if (fragment.binding == null) {
      return
    }
    val uoms = uomList.toMutableList()
    val part = binding.txtPartComponent.partEditText.part
    // Index 0 puts the part's base UOM ahead of the fetched ones; if the part or its uom is null,
    // the list stays as fetched.
    part?.uom?.let { uoms.add(0, it) }
    binding.uomComponent.setUomList(uoms, false, fragment.autoEnableUom)
  }

  override fun onComplete() {
    super.onComplete()
    // Fallback to the part's UOM alone; the part must be non-null here or the !! throws.
    binding.uomComponent.setUomList(listOf(binding.txtPartComponent.partEditText.part!!.uom), false)
  }
}
