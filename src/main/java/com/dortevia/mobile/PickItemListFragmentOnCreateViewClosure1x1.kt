/*
 * Copies a scanned barcode's value into the part field, selects the matching item through the
 * fragment's searchList, runs executePickItem and logs a queued-scan event. If displayValue is
 * null, only the field is set.
 */
package com.dortevia.mobile

import com.dortevia.mobile.databinding.FragmentPickItemListBinding
import com.google.common.collect.ImmutableMap
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Handles a scanned barcode: fills the part field, picks the matching item and logs the scan.
 */
internal class PickItemListFragmentOnCreateViewClosure1x1(
    private val binding: FragmentPickItemListBinding,
    private val fragment: PickItemListFragment
) :
    Function1<Barcode, Unit> {
    override fun invoke(barcode: Barcode) {
        binding.txtPart.setText(barcode.displayValue)

        val path = barcode.displayValue

        if (path != null) {
            fragment.selectedPickItem = fragment.searchList(path, true)
            fragment.executePickItem(true)

            // The pick number is logged as the text "null" when either the pick or its number is
            // null.
            fragment.fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.PICK_ITEM_QUEUED_SCAN, ImmutableMap.of<String, String>(
                FbAmplitude.PropertyKey.PICK_NUMBER.string, if (fragment.pick?.num == null) "null" else fragment.pick!!.num,
                FbAmplitude.PropertyKey.PART_NUMBER.string, path))
        }
    }
}
