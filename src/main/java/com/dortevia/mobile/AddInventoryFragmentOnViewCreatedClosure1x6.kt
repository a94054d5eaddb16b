/*
 * Drives pull-to-refresh on the inventory form. A pull is allowed only when the part field has
 * text and the scroll view is at the top. A refresh first caches units of measure, then asks the
 * part field for fresh server data.
 */
package com.dortevia.mobile

import android.view.View
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class AddInventoryFragmentOnViewCreatedClosure1x6(private val binding: FragmentInventoryAdjustBinding, private val fragment: AddInventoryFragment) : PtrHandler {
    /**
     * Example: part text filled but scrollY of 40 returns false.
     */
    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        // enable pull to refresh if part is selected
        return binding.txtPartComponent.partEditText.getString().isNotEmpty() && binding.scrollView.scrollY == 0
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        // load fresh part from server
        fragment.uomRepository.cache(object : FbDisposableCompletableObserver(fragment.context) {
            override fun onComplete() {
                super.onComplete()

                // Runs only after the unit cache completes, so forceServerUpdate never starts
                // before it; the current part text is passed as the header's last-update object.
                binding.pullToRefresh.setLastUpdateTimeRelateObject(binding.txtPartComponent.partEditText.getString())
                binding.txtPartComponent.partEditText.forceServerUpdate()
            }
        })
    }

}
