/*
 * Pull-to-refresh handler for the inventory adjust screen. It allows a pull only when a part is
 * entered and the scroll view is at the top. On pull it calls the fragment's uomRepository.cache.
 * When that completes, it keys the refresh time to the part text and calls forceServerUpdate on
 * the part field.
 */
package com.dortevia.mobile

import android.view.View
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class CycleFragmentOnViewCreatedClosure1x1(private val binding: FragmentInventoryAdjustBinding, private val fragment: CycleFragment) : PtrHandler {
  /**
   * Both checks must hold: an empty part field or a scroll offset above zero blocks the pull.
   */
  override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean = binding.txtPartComponent.partEditText.getString().isNotEmpty() && binding.scrollView.scrollY == 0

  override fun onRefreshBegin(frame: PtrFrameLayout) {
    fragment.uomRepository.cache(object : FbDisposableCompletableObserver(fragment.context) {
      override fun onComplete() {
        super.onComplete()
        // The last-update time key is the current part text, so each part keeps its own refresh
        // time.
        binding.pullToRefresh.setLastUpdateTimeKey(binding.txtPartComponent.partEditText.getString())
        binding.txtPartComponent.partEditText.forceServerUpdate()
      }
    })
  }
}
