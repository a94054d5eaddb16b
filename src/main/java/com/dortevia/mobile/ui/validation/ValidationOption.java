/*
 * Captures a validator together with its allowEmpty and requestFocus flags so the check can be run
 * later by calling validate, which passes both flags on unchanged.
 */
package com.dortevia.mobile.ui.validation;

import com.dortevia.mobile.fishbowl.FishbowlException;

public class ValidationOption {

    private final ValidationInterface validationInterface;
    private final boolean allowEmpty;
    private final boolean requestFocus;

    public ValidationOption(ValidationInterface validationInterface, boolean allowEmpty, boolean requestFocus) {
        this.validationInterface = validationInterface;
        this.allowEmpty = allowEmpty;
        this.requestFocus = requestFocus;
    }

    /**
     * Any exception the validator throws passes straight through to the caller.
     */
    public ValidationResult validate() throws FishbowlException {
        return validationInterface.validate(allowEmpty, requestFocus);
    }
}
