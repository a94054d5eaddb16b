/*
 * Describes one carrier account as Gson maps it. The JSON key "metadata" fills accountName and the
 * key "carrier" fills carrierConst, so renaming either field leaves its JSON key unchanged.
 */
package com.dortevia.mobile.objects.ship_labels.shippo;

import com.dortevia.mobile.objects.ship_labels.shippo.constants.CarrierConst;
import com.google.gson.annotations.SerializedName;

public class ShippoCarrierAccount {

    private String objectId;

    @SerializedName("metadata")
    private String accountName;

    @SerializedName("carrier")
    private CarrierConst carrierConst;

    /**
     * The field keeps the "is" prefix while its getter and setter drop it. Gson maps by field
     * name, not by accessor.
     */
    private boolean isShippoAccount;

    /**
     * Only stored here; nothing in this class loads the image.
     */
    private String carrierImageUrl;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public CarrierConst getCarrierConst() {
        return carrierConst;
    }

    public void setCarrierConst(CarrierConst carrierConst) {
        this.carrierConst = carrierConst;
    }

    public boolean isShippoAccount() {
        return isShippoAccount;
    }

    public void setShippoAccount(boolean shippoAccount) {
        isShippoAccount = shippoAccount;
    }

    public String getCarrierImageUrl() {
        return carrierImageUrl;
    }

    public void setCarrierImageUrl(String carrierImageUrl) {
        this.carrierImageUrl = carrierImageUrl;
    }
}
