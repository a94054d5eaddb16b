package com.dortevia.mobile.ui.validation

import com.dortevia.mobile.fishbowl.FishbowlException

/**
 * Failure can come back as a ValidationResult or as a thrown FishbowlException.
 */
interface ValidationInterface {

    /**
     * Validates the UI element.
     *
     * @return Whether or not the data entered is valid.
     */
    @Throws(FishbowlException::class)
    fun validate(allowEmpty: Boolean, focusOnError: Boolean): ValidationResult
}
