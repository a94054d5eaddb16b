/*
 * Gets a ViewModelStore lazily by calling the owner producer and casting its result. A result that
 * is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.dortevia.mobile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ScrapFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
