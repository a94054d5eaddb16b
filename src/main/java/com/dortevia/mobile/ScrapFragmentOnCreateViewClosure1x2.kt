/*
 * Puts a scanned barcode's display value into the location field and runs location validation
 * straight away, the same way the part scan works.
 */
package com.dortevia.mobile

import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.google.mlkit.vision.barcode.common.Barcode

class ScrapFragmentOnCreateViewClosure1x2(private val binding: FragmentInventoryAdjustBinding) :
    (Barcode) -> Unit {

    override fun invoke(barcode: Barcode) {
        binding.txtLocation.locationEditText.setText(barcode.displayValue)
        binding.txtLocation.locationEditText.validateLocation()
    }
}
