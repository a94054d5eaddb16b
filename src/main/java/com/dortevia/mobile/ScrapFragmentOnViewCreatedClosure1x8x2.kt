/*
 * Keeps the quantity field in step with the group tracking selector. When the selector reports a
 * quantity, it is converted from the selected unit of measure to the part's own unit and written
 * to the quantity field.
 */
package com.dortevia.mobile

import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.ui.GroupTrackingSelector
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.UomUtil

class ScrapFragmentOnViewCreatedClosure1x8x2(
        private val binding: FragmentInventoryAdjustBinding,
        private val selector: GroupTrackingSelector
) : GroupTrackingSelector.QuantityListener {

    override fun onChange(quantity: Quantity) {
        if (quantity == null) return

        // A conversion needs both a selected unit and a part, so if either one is missing the
        // change is dropped.
        val selectedUom = binding.uomComponent.selectedUom ?: return
        val selectedPart = binding.txtPartComponent.partEditText.part ?: return

        // The field is written only when the reported quantity differs from the one needed for the
        // current field values, so a value that already matches is not written back.
        if (UomUtil.getQtyNeeded(
                selector.context, binding.txtQty.quantity, binding.uomComponent.selectedUom,
                binding.txtPartComponent.partEditText.part
            ) != quantity
        ) {
            binding.txtQty.quantity = UomUtil.convertQty(
                    selector.context, quantity, selectedUom.id, selectedPart.uomId
            )
        }
    }
}
