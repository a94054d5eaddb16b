/*
 * Lists the export exemption or filing citations a shipment can carry, each with a numeric id, a
 * display name and a code string.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants;

import com.google.gson.annotations.SerializedName;

/*
    The EEL / PFC (export exemption or filing citation) of an international shipment
 */

public enum EelPfcConst {

    /**
     * Gson writes the upper-case constant name but also reads the lower-case-suffix form held in
     * code. For example, "NOEEI_30_37_a" parses to NOEEI_30_37_A.
     */
    @SerializedName(value = "NOEEI_30_37_A", alternate = "NOEEI_30_37_a")
    NOEEI_30_37_A(1, "NOEEI 30.37(a)", "NOEEI_30_37_a"),
    @SerializedName(value = "NOEEI_30_37_H", alternate = "NOEEI_30_37_h")
    NOEEI_30_37_H(2, "NOEEI 30.37(h)", "NOEEI_30_37_h"),
    @SerializedName(value = "NOEEI_30_37_F", alternate = "NOEEI_30_37_f")
    NOEEI_30_37_F(3, "NOEEI 30.37(f)", "NOEEI_30_37_f"),
    NOEEI_30_36(4, "NOEEI 30.36", "NOEEI_30_36"),
    AES_ITN(5, "AES ITN", "AES_ITN");

    private final int id;

    private final String name;

    private final String code;

    EelPfcConst(int id, String name, String code) {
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
