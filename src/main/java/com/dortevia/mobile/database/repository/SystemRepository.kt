package com.dortevia.mobile.database.repository

import com.dortevia.mobile.ui.validation.ValidationInterface
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository to validate fields
 */
@Singleton
class SystemRepositoryKt @Inject constructor() {

    /**
     * Validate the passed fields, setting the error on each invalid one
     *
     * @param validationList List of objects implementing validation interface
     *
     * @return True if all validated fields are valid
     */
    fun validateFields(validationList: List<ValidationInterface>): Boolean {
        // map runs every validate before any checks the results, so each invalid field gets its
        // error, not just the first.
        return !(validationList.map { validationVal ->
            validationVal.validate(false, true)
        }.map { valid ->
            if (!valid.isValid) {
                valid.setError()
                true
            } else {
                false
            }
        }.any{ hasError -> hasError })
    }
}
