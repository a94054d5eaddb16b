package com.dortevia.mobile.ui.validation

/**
 * Success means every field in the group passed.
 */
interface ValidationResultListener {

    /**
     * Called when the validation for all fields in this group was a success.
     */
    fun onValidationSuccess()

    /**
     * Called when the validation for the fields in this group was a failure.
     */
    fun onValidationFailure()
}
