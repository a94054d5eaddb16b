/*
 * Scan callback that writes a barcode's display value into the quantity field and then asks the
 * fragment's oneTapDriver to select the next item.
 */
package com.dortevia.mobile

import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.google.mlkit.vision.barcode.common.Barcode

class CycleFragmentOnCreateViewClosure1x3(private val binding: FragmentInventoryAdjustBinding, private val fragment: CycleFragment) : (Barcode) -> Unit {
  override fun invoke(barcode: Barcode) {
    with(binding.txtQty) {
      setText(barcode.displayValue)
      fragment.oneTapDriver.selectNext()
    }
  }
}
