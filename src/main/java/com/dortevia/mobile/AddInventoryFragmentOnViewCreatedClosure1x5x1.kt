/*
 * Watches the quantity input and recomputes, after every text change, how many tracking entries
 * the tracking panel needs.
 */
package com.dortevia.mobile

import android.text.Editable
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.ui.QuantityEditText
import com.dortevia.mobile.util.TextChangedAdapter
import com.dortevia.mobile.util.UomUtil

class AddInventoryFragmentOnViewCreatedClosure1x5x1(private val binding: FragmentInventoryAdjustBinding,
                                    private val quantityEditText: QuantityEditText
) : TextChangedAdapter() {
    override fun afterTextChanged(s: Editable) {
        // The count comes from UomUtil.getQtyNeeded using the current quantity, selected unit and
        // part; this watcher does not react to unit or part changes.
        binding.pnlTracking.setNeeded(UomUtil.getQtyNeeded(
                quantityEditText.context,
                quantityEditText.quantity,
                binding.uomComponent.selectedUom,
                binding.txtPartComponent.partEditText.part).count
        )
    }
}
