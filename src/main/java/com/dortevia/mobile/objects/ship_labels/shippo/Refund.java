/*
 * Plain holder of a label refund's fields: four strings and a test flag. It has no equality
 * override, so two instances are equal only when they are the same object.
 */
package com.dortevia.mobile.objects.ship_labels.shippo;

/**
 * A Shippo refund of a purchased label (transaction).
 */
public class Refund {

    private String objectId;
    private String objectOwner;
    private String status;
    /**
     * Holds the refunded transaction as a string, not as a nested object.
     */
    private String transaction;
    /**
     * A primitive boolean, so it reads as false when never set.
     */
    private boolean test;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }
}
