/*
 * Lets a pager page copy its edited field values onto the shared purchase order.
 */
package com.dortevia.mobile;

interface PurchaseOrderPagerListener {
    void setPurchaseOrderData();
}
