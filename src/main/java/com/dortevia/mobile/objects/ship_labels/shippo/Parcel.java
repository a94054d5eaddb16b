/*
 * Holds one parcel's dimensions, weight, declared value and extra services as a mutable bean that
 * Gson maps to and from JSON. Each measured quantity is paired with a separate unit string, and
 * the value amount is paired with a currency string, so callers set both halves together. No
 * conversion or validation happens here. The nested Extra groups cash-on-delivery and insurance
 * options and is created eagerly with the parcel. cartonName and cartonNum carry carton details
 * alongside the shipping data.
 */
package com.dortevia.mobile.objects.ship_labels.shippo;

import com.dortevia.mobile.objects.ship_labels.shippo.constants.ParcelTemplateConst;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.Insurance;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoCod;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parcel {

    // Dimention
    private String objectId;
    private String objectOwner;
    /**
     * Length, width and height are read in the unit named by distanceUnit. Nothing here converts
     * them or checks that all four are set together.
     */
    private Quantity length;
    private Quantity width;
    private Quantity height;
    private String distanceUnit;

    // Weight
    private Quantity weight;
    /**
     * A plain string, so any unit code is accepted without checking.
     */
    private String massUnit;
    private String metadata;

    // Value
    private Money valueAmount;
    /**
     * Currency code for valueAmount, kept apart from the Money value.
     */
    private String valueCurrency;

    /**
     * Gson reads and writes this field under the JSON key "template". A parcel built without
     * calling setTemplateConst keeps Own_Packaging.
     */
    @SerializedName("template")
    private ParcelTemplateConst templateConst = ParcelTemplateConst.Own_Packaging;

    /**
     * Created with the parcel, so getExtra returns a usable object until setExtra replaces it,
     * possibly with null.
     */
    private Extra extra = new Extra();

    /**
     * Both Expose flags are false, so a Gson instance that honours Expose annotations leaves
     * cartonName out in both directions. A default Gson ignores the annotation and still maps the
     * field.
     */
    @Expose(serialize = false, deserialize = false)
    private String cartonName;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int cartonNum;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Quantity getLength() {
        return length;
    }

    public void setLength(Quantity length) {
        this.length = length;
    }

    public Quantity getWidth() {
        return width;
    }

    public void setWidth(Quantity width) {
        this.width = width;
    }

    public Quantity getHeight() {
        return height;
    }

    public void setHeight(Quantity height) {
        this.height = height;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public Quantity getWeight() {
        return weight;
    }

    public void setWeight(Quantity weight) {
        this.weight = weight;
    }

    public String getMassUnit() {
        return massUnit;
    }

    public void setMassUnit(String massUnit) {
        this.massUnit = massUnit;
    }

    public ParcelTemplateConst getTemplateConst() {
        return templateConst;
    }

    public void setTemplateConst(ParcelTemplateConst templateConst) {
        this.templateConst = templateConst;
    }

    public String getObjectOwner() {
        return objectOwner;
    }

    public void setObjectOwner(String objectOwner) {
        this.objectOwner = objectOwner;
    }

    public Money getValueAmount() {
        return valueAmount;
    }

    public void setValueAmount(Money valueAmount) {
        this.valueAmount = valueAmount;
    }

    public String getValueCurrency() {
        return valueCurrency;
    }

    public void setValueCurrency(String valueCurrency) {
        this.valueCurrency = valueCurrency;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public String getCartonName() {
        return cartonName;
    }

    public void setCartonName(String cartonName) {
        this.cartonName = cartonName;
    }

    public int getCartonNum() {
        return cartonNum;
    }

    public void setCartonNum(int cartonNum) {
        this.cartonNum = cartonNum;
    }

    /**
     * Optional services for the parcel. Each field stays null until its setter is called.
     */
    public static class Extra {

        // COD
        private ShippoCod cod;

        // Insurance
        private Insurance insurance;

        public ShippoCod getCod() {
            return cod;
        }

        public void setCod(ShippoCod cod) {
            this.cod = cod;
        }

        public Insurance getInsurance() {
            return insurance;
        }

        public void setInsurance(Insurance insurance) {
            this.insurance = insurance;
        }
    }
}
