/*
 * Holds the details of one purchased shipping label: the label and tracking URLs, the tracking
 * number, and identifiers for the parcel channel and the transaction. It is a plain value type
 * with no @SerializedName, so a Gson mapping keys it by the Java field names unless a naming
 * policy is set. Equality and hashing compare all five strings.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express;

import java.util.Objects;

/**
 * The ShipExpress plugin's info on a shipment: one purchased Shippo label (PluginInfo.info).
 */
public class ShipExpressPluginInfo {

    private String labelUrl;
    private String trackingUrl;
    private String trackingNumber;
    private String parcelChannelId;
    private String transactionId;

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getParcelChannelId() {
        return parcelChannelId;
    }

    public void setParcelChannelId(String parcelChannelId) {
        this.parcelChannelId = parcelChannelId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShipExpressPluginInfo that = (ShipExpressPluginInfo) o;
        // Two instances are equal only when every field matches, with null matching null.
        return Objects.equals(labelUrl, that.labelUrl) && Objects.equals(trackingUrl, that.trackingUrl)
                && Objects.equals(trackingNumber, that.trackingNumber)
                && Objects.equals(parcelChannelId, that.parcelChannelId)
                && Objects.equals(transactionId, that.transactionId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances hash alike.
        return Objects.hash(labelUrl, trackingUrl, trackingNumber, parcelChannelId, transactionId);
    }
}
