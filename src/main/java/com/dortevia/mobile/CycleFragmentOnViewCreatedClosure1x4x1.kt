/*
 * Text watcher on the quantity field. After each edit it computes the needed count from the
 * quantity, the selected UOM and the part. It then passes that count to the tracking panel.
 */
package com.dortevia.mobile

import android.text.Editable
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.ui.QuantityEditText
import com.dortevia.mobile.util.TextChangedAdapter
import com.dortevia.mobile.util.UomUtil

class CycleFragmentOnViewCreatedClosure1x4x1(private val binding: FragmentInventoryAdjustBinding, private val text: QuantityEditText) : TextChangedAdapter() {
  override fun afterTextChanged(editable: Editable) {
    binding.pnlTracking.setNeeded(UomUtil.getQtyNeeded(text.context, binding.txtQty.quantity, binding.uomComponent.getSelectedUom(), binding.txtPartComponent.partEditText.part).count)
  }
}
