/*
 * Handles a scan for the quantity field: builds a Quantity from the barcode's display value,
 * stores it in the quantity input, then calls selectNext on the fragment's oneTapDriver.
 */
package com.dortevia.mobile

import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.util.Quantity
import com.google.mlkit.vision.barcode.common.Barcode

internal class AddInventoryFragmentOnCreateViewClosure1x3(
        private val binding: FragmentInventoryAdjustBinding,
        private val fragment: AddInventoryFragment
) : (Barcode) -> Unit {
    override fun invoke(barcode: Barcode) {
        binding.txtQty.quantity = Quantity(barcode.displayValue)
        fragment.oneTapDriver.selectNext()
    }
}
