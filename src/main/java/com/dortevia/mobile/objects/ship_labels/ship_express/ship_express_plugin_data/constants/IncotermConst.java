/*
 * Lists the terms that settle who pays duties and taxes on an international shipment, each with an
 * id, a display name and a code.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants;

import com.google.gson.annotations.SerializedName;

/*
    The incoterm of an international shipment (who pays duties and taxes)
 */

public enum IncotermConst {

    /**
     * These four codes equal their constant names, so Gson reads and writes them as they are.
     */
    DDP(1, "Delivered Duty Paid", "DDP"),
    DDU(2, "Delivered Duty Unpaid", "DDU"),
    FCA(3, "Free Carrier", "FCA"),
    DAP(4, "Delivered at Place", "DAP"),
    /**
     * Only EDAP differs from its code. Gson writes "EDAP" but also reads "eDAP", the value that
     * getCode returns.
     */
    @SerializedName(value = "EDAP", alternate = "eDAP")
    EDAP(5, "Delivered at Place, duties collected electronically", "eDAP");

    private final int id;

    private final String name;

    private final String code;

    IncotermConst(int id, String name, String code) {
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
