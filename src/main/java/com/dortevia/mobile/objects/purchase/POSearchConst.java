/*
 * Names the purchase-order search criteria, from paging to part, party and location filters. Each
 * constant holds a camel-case field key read through getField, such as PAGE_SIZE giving
 * "pageSize". That key differs from the constant's name().
 */
package com.dortevia.mobile.objects.purchase;

public enum POSearchConst {
    PAGE_NUM("pageNumber"),
    PAGE_SIZE("pageSize"),
    PO_NUM("poNumber"),
    VENDOR_SO_NUM("vendorSoNumber"),
    ISSUED_TO("issuedTo"),
    COMPLETED_FROM("completedFrom"),
    COMPLETED_TO("completedTo"),
    VENDOR_NAME("vendorName"),
    PART_NUM("partNumber"),
    PART_DESC("partDescription"),
    PART_DETAILS("partDetails"),
    STATUS("status"),
    CUSTOMER_SO_NUM("customerSoNumber"),
    LOCATION_GROUP_ID("locationGroupId"),
    BUYER_ID("buyerId"),
    REMIT_TO("remitTo"),
    SHIP_TO("shipTo"),
    CUSTOMER_NAME("customerName");

    private final String field;

    POSearchConst(String field) {
        this.field = field;
    }

    public String getField() {
        return field;
    }
}
