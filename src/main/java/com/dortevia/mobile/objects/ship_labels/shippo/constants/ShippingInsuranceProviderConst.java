/*
 * Lists insurance providers for spinner selection. Each provider carries a token and, where it is
 * carrier-backed, the matching CarrierConst; SHIPSURANCE has no carrier.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.constants;

import com.dortevia.mobile.ui.adapter.SpinnerItem;

public enum ShippingInsuranceProviderConst implements SpinnerItem {

    SHIPSURANCE(0, "Shipsurance", "SHIPSURANCE", null),

    FEDEX(1, "FedEx", "FEDEX", CarrierConst.FEDEX),

    UPS(2, "UPS", "UPS", CarrierConst.UPS),

    ONTRAC(3, "OnTrac", "ONTRAC", CarrierConst.ONTRAC);

    private int id;
    private String name;
    private String token;
    /**
     * Null for SHIPSURANCE, so callers of getCarrierConst must handle null.
     */
    private CarrierConst carrierConst;

    ShippingInsuranceProviderConst(int id, String name, String token, CarrierConst carrierConst) {
        this.id = id;
        this.name = name;
        this.token = token;
        this.carrierConst = carrierConst;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CarrierConst getCarrierConst() {
        return carrierConst;
    }

    /**
     * Exact, case-sensitive token match. "FEDEX" gives FEDEX, but "fedex", null or any unknown
     * token gives SHIPSURANCE instead of null.
     */
    public static ShippingInsuranceProviderConst findByToken(String token) {
        for (ShippingInsuranceProviderConst sipc : ShippingInsuranceProviderConst.values()) {
            if (sipc.getToken().equals(token)) {
                return sipc;
            }
        }
        return SHIPSURANCE;
    }

    @Override
    public String getSpinnerItemName() {
        return name;
    }
}
