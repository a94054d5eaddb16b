/*
 * Lists signature confirmation options for spinners. Each option carries only the display name
 * that getName and getSpinnerItemName both return.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.constants;

import com.dortevia.mobile.ui.adapter.SpinnerItem;

public enum SignatureConfirmationConst implements SpinnerItem {

    /**
     * NONE is an ordinary selectable choice with its own label, not a null value.
     */
    NONE("None"),

    ADULT("Adult"),

    CARRIER_CONFIRMATION("Carrier Confirmation"),

    CERTIFIED("Certified"),

    INDIRECT("Indirect"),

    STANDARD("Standard");

    private final String name;

    private SignatureConfirmationConst(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getSpinnerItemName() {
        return name;
    }
}
