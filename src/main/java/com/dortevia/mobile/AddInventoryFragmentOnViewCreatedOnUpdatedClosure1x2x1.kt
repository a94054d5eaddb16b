/*
 * Rebuilds the unit selector after a pull-to-refresh update of the part, putting the part's unit
 * before the looked-up units, and ends the refresh indicator.
 */
package com.dortevia.mobile

import android.content.Context
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import com.dortevia.mobile.objects.uom.Uom

class AddInventoryFragmentOnViewCreatedOnUpdatedClosure1x2x1(private val fragment: AddInventoryFragment, private val binding: FragmentInventoryAdjustBinding, context: Context) : FbMaybeDisposableObserver<List<Uom>>(context) {
    override fun onSuccess(uomList: List<Uom>) {
        super.onSuccess(uomList)
        if (null == fragment.binding) {
            return
        }

        val uomItems = uomList.toMutableList()

        // put the part's own uom first
        val partUom = binding.txtPartComponent.partEditText.part!!.uom
        // Here part must be non-null or the !! throws, since the unit is read without a null
        // check.
        uomItems.add(0, partUom)
        binding.uomComponent.setUomList(uomItems, false)

        // finish pull to refresh
        binding.pullToRefresh.refreshComplete()
    }

    /**
     * When no list is emitted, the selector gets only the part's unit; refreshComplete is called
     * on both paths.
     */
    override fun onComplete() {
        super.onComplete()
        binding.uomComponent.setUomList(listOf(binding.txtPartComponent.partEditText.part!!.uom), false)
        binding.pullToRefresh.refreshComplete()
    }
}
