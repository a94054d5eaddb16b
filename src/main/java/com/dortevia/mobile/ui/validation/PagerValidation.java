package com.dortevia.mobile.ui.validation;

/**
 * A field to validate together with the index of the pager page that holds it.
 */
public class PagerValidation {

    private final ValidationInterface validationInterface;
    private final int pageIndex;

    public PagerValidation(ValidationInterface validationInterface, int pageIndex) {
        this.validationInterface = validationInterface;
        this.pageIndex = pageIndex;
    }

    public ValidationInterface getValidationInterface() {
        return validationInterface;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
