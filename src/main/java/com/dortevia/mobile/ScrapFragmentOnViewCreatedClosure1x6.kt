/*
 * Recomputes the group tracking selector's needed quantity on every text change, using the entered
 * quantity, the selected unit of measure and the part.
 */
package com.dortevia.mobile

import android.text.Editable
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.util.TextChangedAdapter
import com.dortevia.mobile.util.UomUtil

class ScrapFragmentOnViewCreatedClosure1x6(
    private val binding: FragmentInventoryAdjustBinding, private val fragment: ScrapFragment
) : TextChangedAdapter() {

    /**
     * The Editable is ignored and all three inputs are read fresh from the binding, so an edit to
     * any one of them gives a result based on the current field values.
     */
    override fun afterTextChanged(s: Editable) {
        val modal = binding.groupTracking
        modal.setQtyNeeded(UomUtil.getQtyNeeded(
                fragment.context, binding.txtQty.quantity, binding.uomComponent.selectedUom,
                binding.txtPartComponent.partEditText.part
        ))
    }
}
