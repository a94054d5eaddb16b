/*
 * Holds the result of buying a shipping label: identifiers, status strings, label and invoice
 * links, tracking details, carrier messages and an estimated delivery date. Rate and parcel are
 * held as strings, not as nested objects. Every field is filled through a setter or by Gson, and
 * nothing is derived or validated, so callers must expect any field to be null.
 */
package com.dortevia.mobile.objects.ship_labels.shippo;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Transaction {

    private String objectId;
    private String objectOwner;
    /**
     * status and objectState are separate free-form strings, and neither is checked against
     * ShippoShipmentStatusConst.
     */
    private String status;

    private String metadata;
    /**
     * Kept as a string, not as a rate object.
     */
    private String rate;

    private String labelFileType;

    /**
     * Primitive boolean, so it is false unless set.
     */
    private boolean test;

    private String trackingNumber;
    /**
     * Typed with the private Status enum declared below, unlike status, which is a String.
     */
    private Status trackingStatus;
    private String trackingUrlProvider;

    // Returning value
    private String labelUrl;
    /**
     * Both URLs are only stored; nothing here fetches them.
     */
    private String commercialInvoiceUrl;

    /**
     * Gson fills this list from the JSON key "messages". It stays null when the key is absent, so
     * callers check for null before iterating.
     */
    @SerializedName("messages")
    private List<Message> shippoMessageList;

    /**
     * Held as a string rather than as a Parcel object.
     */
    private String parcel;

    private String qrCodeUrl;
    private String objectState;

    // Estimated delivery date
    private Date eta;

    public String getObjectState() {
        return objectState;
    }

    public void setObjectState(String objectState) {
        this.objectState = objectState;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectOwner() {
        return objectOwner;
    }

    public void setObjectOwner(String objectOwner) {
        this.objectOwner = objectOwner;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public String getLabelFileType() {
        return labelFileType;
    }

    public void setLabelFileType(String labelFileType) {
        this.labelFileType = labelFileType;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public Status getTrackingStatus() {
        return trackingStatus;
    }

    public void setTrackingStatus(Status trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    public String getTrackingUrlProvider() {
        return trackingUrlProvider;
    }

    public void setTrackingUrlProvider(String trackingUrlProvider) {
        this.trackingUrlProvider = trackingUrlProvider;
    }

    /**
     * Returns the stored Date as is. How it is parsed from JSON depends on the date settings of
     * the Gson instance.
     */
    public Date getEta() {
        return eta;
    }

    public void setEta(Date eta) {
        this.eta = eta;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getCommercialInvoiceUrl() {
        return commercialInvoiceUrl;
    }

    public void setCommercialInvoiceUrl(String commercialInvoiceUrl) {
        this.commercialInvoiceUrl = commercialInvoiceUrl;
    }

    public List<Message> getShippoMessageList() {
        return shippoMessageList;
    }

    public void setShippoMessageList(List<Message> shippoMessageList) {
        this.shippoMessageList = shippoMessageList;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getParcel() {
        return parcel;
    }

    public void setParcel(String parcel) {
        this.parcel = parcel;
    }

    /**
     * Fixed set of tracking states typed into trackingStatus.
     */
    private enum Status {

        UNKNOWN,

        DELIVERED,

        TRANSIT,

        FAILURE,

        RETURNED
    }
}
