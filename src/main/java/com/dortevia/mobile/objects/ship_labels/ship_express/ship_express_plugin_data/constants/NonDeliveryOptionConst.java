/*
 * Lists what a carrier does with an international package it cannot deliver, each option with an
 * id, a display name and a code.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants;

/*
    What the carrier does with an international package it cannot deliver
 */

public enum NonDeliveryOptionConst {

    ABANDON(1, "Abandon", "ABANDON"),
    RETURN(2, "Return", "RETURN");

    private final int id;

    private final String name;

    private final String code;

    NonDeliveryOptionConst(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
