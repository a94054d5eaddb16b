/*
 * Declares a single check for whether a UI element's state is valid.
 */
package com.dortevia.mobile.ui.validation

interface Validatable {

    fun isValid(): Boolean
}
