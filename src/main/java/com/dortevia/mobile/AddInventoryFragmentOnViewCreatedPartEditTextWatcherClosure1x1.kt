package com.dortevia.mobile

import android.text.Editable
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.util.TextChangedAdapter

class AddInventoryFragmentOnViewCreatedPartEditTextWatcherClosure1x1(
        private val binding: FragmentInventoryAdjustBinding,
        private val fragment: AddInventoryFragment) : TextChangedAdapter() {
    /**
     * Tracks unsaved changes from the part text. Text changed while the field is disabled leaves
     * isModified untouched.
     */
    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)

        // only edits while the part field is enabled mark the form modified
        if (!binding.txtPartComponent.partEditText.isEnabled) return
        fragment.isModified = true
    }
}
