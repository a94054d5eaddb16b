package com.dortevia.mobile.ui.validation

/**
 * The result of validating a field: whether it is valid, the error message, and the listener
 * that shows the message on the field.
 */
class ValidationResult(listener: ValidationResultListener?) {

    var validationResultListener: ValidationResultListener? = listener

    var isValid: Boolean = true

    var message: String? = null

    /**
     * Shows this result on its field: the message when invalid, no error when valid.
     */
    fun setError() {
        validationResultListener?.setError(if (isValid) null else message)
    }

    fun interface ValidationResultListener {
        fun setError(error: String?)
    }
}
