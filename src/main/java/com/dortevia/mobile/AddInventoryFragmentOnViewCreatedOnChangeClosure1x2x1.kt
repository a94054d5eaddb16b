/*
 * Fills the unit selector from the units looked up for a changed part, with the part's own unit
 * first, and then requests the part's cost.
 */
package com.dortevia.mobile

import android.content.Context
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import com.dortevia.mobile.objects.uom.Uom

class AddInventoryFragmentOnViewCreatedOnChangeClosure1x2x1(private val fragment: AddInventoryFragment, private val binding: FragmentInventoryAdjustBinding, context: Context) : FbMaybeDisposableObserver<List<Uom>>(context) {
    override fun onSuccess(uomList: List<Uom>) {
        super.onSuccess(uomList)
        // Returns before touching the selector or cost when fragment.binding is null.
        if (null == fragment.binding) {
            return
        }

        // Copied to a mutable list so the part's unit can go at index 0, e.g. [box, case] with
        // part unit each becomes [each, box, case].
        val uomItems = uomList.toMutableList()

        // put the part's own uom first
        binding.txtPartComponent.partEditText.part?.uom?.let { uomItems.add(0, it) }

        binding.uomComponent.setUomList(uomItems, false)

        // get part cost
        fragment.setPartCost(binding.txtPartComponent.partEditText.part!!.num, true)
    }

    /**
     * Runs when no list is emitted: the selector holds only the part's unit, and the cost is still
     * requested.
     */
    override fun onComplete() {
        super.onComplete()
        binding.uomComponent.setUomList(listOf(binding.txtPartComponent.partEditText.part!!.uom), false)
        fragment.setPartCost(binding.txtPartComponent.partEditText.part!!.num, true)
    }
}
