/*
 * Declares one method that implementing types use to return their spinner item name string.
 */
package com.dortevia.mobile.ui.adapter;

public interface SpinnerItem {

    String getSpinnerItemName();
}
