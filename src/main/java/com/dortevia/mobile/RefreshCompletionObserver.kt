/*
 * Handles completion of a unit-of-measure cache refresh: after the base observer's own completion
 * step, it keys the pull-to-refresh update time by the entered part text and forces the part field
 * to reload from the server.
 */
package com.dortevia.mobile

import android.content.Context
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver

class RefreshCompletionObserver(
        private val binding: FragmentInventoryAdjustBinding,
        context: Context?
) : FbDisposableCompletableObserver(context) {

    override fun onComplete() {
        super.onComplete()
        binding.pullToRefresh.setLastUpdateTimeKey(binding.txtPartComponent.partEditText.getString())
        binding.txtPartComponent.partEditText.forceServerUpdate()
    }
}
