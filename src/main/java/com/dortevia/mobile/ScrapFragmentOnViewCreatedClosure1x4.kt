/*
 * Decides when pull-to-refresh may start and what it does. Refresh is allowed only when a part has
 * been entered and the scroll view is at its top. Starting it re-caches units of measure, and
 * RefreshCompletionObserver finishes the cycle when caching completes.
 */
package com.dortevia.mobile

import android.view.View
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class ScrapFragmentOnViewCreatedClosure1x4(
        private val binding: FragmentInventoryAdjustBinding, private val fragment: ScrapFragment
) : PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View)
            : Boolean {
        return binding.txtPartComponent.partEditText.getString().isNotEmpty()
                && binding.scrollView.scrollY == 0
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        fragment.uomRepository.cache(RefreshCompletionObserver(binding, fragment.context))
    }
}
