/*
 * Declares one method that takes a CustomerEditText to inject into.
 */
package com.dortevia.mobile.ui;

public interface CustomerEditText_GeneratedInjector {
    void injectCustomerEditText(CustomerEditText customerEditText);
}
