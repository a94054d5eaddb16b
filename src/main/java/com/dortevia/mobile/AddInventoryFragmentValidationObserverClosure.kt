/*
 * Acts on the form's validation result: a valid form is saved, after a yes/no confirmation when
 * the cost is zero. save builds an AddInventoryRequest from the form fields, converting the
 * quantity to the part's own unit, and sends it through inventoryEventRepository.addInventory.
 * Success resets the form and sets hasAddedInventory true and isModified false; failure sets them
 * the other way round and toasts any error message.
 */
package com.dortevia.mobile

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.dortevia.mobile.objects.request.rest.AddInventoryRequest
import com.dortevia.mobile.objects.request.rest.Location
import com.dortevia.mobile.objects.request.rest.Uom
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver
import com.dortevia.mobile.util.UomUtil
import com.dortevia.mobile.util.Util
import com.dortevia.mobile.util.toRESTTrackingItems

class AddInventoryFragmentValidationObserverClosure(private val fragment: AddInventoryFragment, context: Context, manager: FragmentManager) : FbSingleDisposableObserver<Boolean>(context, manager) {
    override fun onSuccess(isValid: Boolean) {
        super.onSuccess(isValid)
        // An invalid result does nothing further here.
        if (isValid) {
            // confirm before saving with a zero cost
            val binding = fragment.binding!!
            if (binding.txtCost.money.isZero()) {
                Util.showConfirmDialog(fragment.context, fragment.getString(R.string.add_inv_zero_cost_prompt),
                        R.string.yes, R.string.no,
                        DialogInterface.OnClickListener { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                save()
                            }
                        })
            } else {
                save()
            }
        }
    }

    private fun save() {
        // Reads fragment.binding again because save can run later from the dialog button; a null
        // binding skips saving.
        fragment.binding?.let { binding ->

            val partId = binding.txtPartComponent.partEditText.part?.id ?: 0
            val request = AddInventoryRequest().apply {
                location = Location(binding.txtLocation.locationEditText.location.id)
                // With a selected unit, UomUtil.convertQty converts the quantity from that unit's
                // id to part.uomId; otherwise the quantity is sent unconverted.
                quantity = if (binding.uomComponent.selectedUom != null) {
                    UomUtil.convertQty(fragment.context, binding.txtQty.quantity,
                            binding.uomComponent.selectedUom.id, binding.txtPartComponent.partEditText.part!!.uomId)
                } else {
                    binding.txtQty.quantity
                }
                uom = Uom(binding.txtPartComponent.partEditText.part?.uomId)
                // abs makes a negative entry positive, e.g. -3.50 is sent as 3.50.
                unitCost = binding.txtCost.money.abs()
                binding.txtCustomer.customer?.let { customer = com.dortevia.mobile.objects.request.rest.Customer(it.id) }
                note = binding.txtNote.string
            }
            val trackingItems = binding.pnlTracking.getTracking().trackingItemList.toRESTTrackingItems()
            // trackingItems stays unset on the request when the panel has no entries.
            if (!trackingItems.isEmpty()) {
                request.trackingItems = trackingItems
            }

            // add actual inventory
            fragment.inventoryEventRepository.addInventory(partId, request,
                    object : FbDisposableCompletableObserver(fragment.context, fragment.parentFragmentManager) {
                        override fun onComplete() {
                            super.onComplete()

                            // task success, toast success message
                            fragment.context?.toastShort(R.string.task_success)

                            // reset form
                            fragment.resetForm()

                            // indicate that an inventory was successfully added
                            fragment.hasAddedInventory = true
                            fragment.isModified = false
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)

                            fragment.hasAddedInventory = false
                            fragment.isModified = true

                            val msg = e.message

                            // A null message ends here with no toast, after the flags are set.
                            msg ?: return

                            fragment.context?.toastShort(msg)
                        }
                    })
        }
    }
}
