/*
 * Carries a shipment request as three strings, shipNum, contact and image, each read and written
 * by Gson under the key in its @SerializedName, such as "ShipNum". The constructor passes "ShipRq"
 * to setJsonObjectName. getJson hands this object to GsonParser, and toString returns the same
 * string, so printing the request shows its JSON.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class ShipRequest extends FishbowlObject {

    @SerializedName("ShipNum")
    private String shipNum;

    @SerializedName("Contact")
    private String contact;

    @SerializedName("Image")
    private String image;

    public ShipRequest() {
        setJsonObjectName("ShipRq");
    }

    public String getShipNum() {
        return shipNum;
    }

    public void setShipNum(String shipNum) {
        this.shipNum = shipNum;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }
}
