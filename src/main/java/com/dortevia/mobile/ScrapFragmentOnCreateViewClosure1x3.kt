/*
 * Writes a scanned barcode's display value into the quantity field, then has the fragment's
 * one-tap driver move on to the next step.
 */
package com.dortevia.mobile

import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.google.mlkit.vision.barcode.common.Barcode

class ScrapFragmentOnCreateViewClosure1x3(
    private val binding: FragmentInventoryAdjustBinding, private val fragment: ScrapFragment
) : (Barcode) -> Unit {

    override fun invoke(barcode: Barcode) {
        binding.txtQty.setText(barcode.displayValue)
        fragment.oneTapDriver.selectNext()
    }
}
