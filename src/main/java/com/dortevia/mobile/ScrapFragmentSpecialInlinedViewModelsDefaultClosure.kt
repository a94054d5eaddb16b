/*
 * Returns the given fragment unchanged on every call, acting as an owner producer.
 */
package com.dortevia.mobile

import androidx.fragment.app.Fragment

class ScrapFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment): () -> Fragment {

    override fun invoke(): Fragment = fragment
}
