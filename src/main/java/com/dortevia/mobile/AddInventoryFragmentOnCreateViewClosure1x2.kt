/*
 * Handles a scan for the location field: the display value is written into the location edit text
 * before validateLocation runs, so validation sees the scanned text.
 */
package com.dortevia.mobile

import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.google.mlkit.vision.barcode.common.Barcode

internal class AddInventoryFragmentOnCreateViewClosure1x2(private val binding: FragmentInventoryAdjustBinding) : (Barcode) -> Unit {
    override fun invoke(barcode: Barcode) {
        // set scanned barcode value and validate
        binding.txtLocation.locationEditText.setText(barcode.displayValue)
        binding.txtLocation.locationEditText.validateLocation()
    }
}
