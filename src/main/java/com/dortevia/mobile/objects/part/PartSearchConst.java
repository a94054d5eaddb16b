/*
 * Lists the parameter names for a part search: paging, text and flag filters, and product and
 * vendor lookups. Each constant carries the key string that getKey returns.
 */
package com.dortevia.mobile.objects.part;

public enum PartSearchConst {

    PAGE_NUMBER         ("pageNumber"),
    PAGE_SIZE           ("pageSize"),
    NUMBER              ("number"),
    DESCRIPTION         ("description"),
    UPC                 ("upc"),
    TYPE                ("type"),
    ABC                 ("abc"),
    DETAILS             ("details"),
    HAS_BOM             ("hasBom"),
    ACTIVE              ("active"),
    PRODUCT_NUMBER      ("productNumber"),
    PRODUCT_DESCRIPTION ("productDescription"),
    VENDOR_PART_NUMBER  ("vendorPartNumber"),
    VENDOR_NAME         ("vendorName");

    private final String key;

    PartSearchConst(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
