/*
 * Scan callback that puts a barcode's display value into the part field, then calls validatePart
 * on that field.
 */
package com.dortevia.mobile

import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.google.mlkit.vision.barcode.common.Barcode

class CycleFragmentOnCreateViewClosure1x1(private val binding: FragmentInventoryAdjustBinding) : (Barcode) -> Unit {
  override fun invoke(barcode: Barcode) {
    with(binding.txtPartComponent.partEditText) {
      setText(barcode.displayValue)
      validatePart()
    }
  }
}
