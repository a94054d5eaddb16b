/*
 * Completion observer for a cycle-count submit. On success it shows a toast, then either goes back
 * to the location item screen or clears the form. On error it shows the error message.
 */
package com.dortevia.mobile

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver

class CycleFragmentValidationObserverOnSuccessClosure1x1x1(private val fragment: CycleFragment, context: Context, manager: FragmentManager) : FbDisposableCompletableObserver(context, manager) {
  override fun onComplete() {
    super.onComplete()
    fragment.context?.toastShort(R.string.task_success)
    // With a fixed part, the app pops back to LocationItemViewFragment; false keeps that
    // destination on the stack. Otherwise the form is reset for the next entry.
    if (fragment.partFixed) {
      fragment.findNavController().popBackStack(R.id.LocationItemViewFragment, false)
    } else {
      fragment.resetForm()
    }
  }

  override fun onError(throwable: Throwable) {
    super.onError(throwable)
    // A throwable with no message shows no toast.
    val message = throwable.message ?: return
    fragment.context?.toastShort(message)
  }
}
