/*
 * Mutable holder that pairs a ValidationResult with the index of the pager page it came from, so a
 * caller can both report the outcome and know which page to show. Both fields can be replaced
 * after construction through the setters.
 */
package com.dortevia.mobile.ui.validation;

public class PagerValidationResult {

    private ValidationResult validationResult;
    private int pageIndex;

    public PagerValidationResult(ValidationResult validationResult, int pageIndex) {
        this.validationResult = validationResult;
        this.pageIndex = pageIndex;
    }

    public ValidationResult getValidationResult() {
        return validationResult;
    }

    public void setValidationResult(ValidationResult validationResult) {
        this.validationResult = validationResult;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
