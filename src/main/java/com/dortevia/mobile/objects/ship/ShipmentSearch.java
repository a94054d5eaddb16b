/*
 * Models one row of the shipment list as a JSON object named "ShipSearchItem". Gson maps it
 * through exact @SerializedName keys with no alternates. The four getColumnN overrides turn it
 * into list columns, each labeled by a string resource: ship number, ship-to, scheduled date as
 * text, and carrier. Only the first column is built with true as its last argument.
 * getDateScheduledSort supplies the date column's text and never returns null. Equality and
 * hashing cover all seven fields.
 */
package com.dortevia.mobile.objects.ship;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.Column;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Util;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * One shipment of the shipment list (GetShipListRs, "ShipSearchItem").
 */
public class ShipmentSearch extends FishbowlObject {
    /**
     * A boxed Integer, so a response without ShipID leaves it null, and equals compares it
     * null-safely.
     */
    @SerializedName("ShipID") private Integer shipId;
    @SerializedName("ShipNumber") private String shipNumber;
    @SerializedName("OrderNumber") private String orderNumber;
    @SerializedName("ShipTo") private String shipTo;
    @SerializedName("Carrier") private String carrier;
    @SerializedName("CarrierService") private String carrierService;
    /**
     * Kept as a java.util.Date; it becomes text only in getDateScheduledSort.
     */
    @SerializedName("DateScheduled") private Date dateScheduled;

    public ShipmentSearch() {
        super();
        // Labels this object "ShipSearchItem" after the superclass constructor has run.
        setJsonObjectName("ShipSearchItem");
    }

    public Integer getShipId() {
        return shipId;
    }

    public void setShipId(Integer shipId) {
        this.shipId = shipId;
    }

    public String getShipNumber() {
        return shipNumber;
    }

    public void setShipNumber(String shipNumber) {
        this.shipNumber = shipNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getShipTo() {
        return shipTo;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCarrierService() {
        return carrierService;
    }

    public void setCarrierService(String carrierService) {
        this.carrierService = carrierService;
    }

    public Date getDateScheduled() {
        return dateScheduled;
    }

    public void setDateScheduled(Date dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    public String getDateScheduledSort() {
        // Any null from Util.formatDate becomes "". A shipment with no date text therefore shows
        // an empty date column rather than null.
        final String dateString = Util.formatDate(dateScheduled);
        return dateString == null ? "" : dateString;
    }

    @Override
    public Column getColumn1(Context context) {
        // The ship number fills the column labeled by R.string.sort_order. This is the only column
        // that passes true.
        return new Column(context, R.string.sort_order, getShipNumber(), true);
    }

    @Override
    public Column getColumn2(Context context) {
        // The ship-to text appears under the customer sort label.
        return new Column(context, R.string.sort_customer, getShipTo(), false);
    }

    @Override
    public Column getColumn3(Context context) {
        // Uses the formatted, null-free date string rather than the Date itself.
        return new Column(context, R.string.sort_date, getDateScheduledSort(), false);
    }

    @Override
    public Column getColumn4(Context context) {
        // The carrier name appears as given, and may be null.
        return new Column(context, R.string.sort_carrier, getCarrier(), false);
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShipmentSearch that = (ShipmentSearch) o;
        // All seven fields take part. Two results for the same ship id therefore differ if, for
        // example, the carrier changed between fetches.
        return Objects.equals(shipId, that.shipId) && Objects.equals(shipNumber, that.shipNumber)
                && Objects.equals(orderNumber, that.orderNumber) && Objects.equals(shipTo, that.shipTo)
                && Objects.equals(carrier, that.carrier) && Objects.equals(carrierService, that.carrierService)
                && Objects.equals(dateScheduled, that.dateScheduled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(shipId, shipNumber, orderNumber, shipTo, carrier, carrierService, dateScheduled);
    }
}
