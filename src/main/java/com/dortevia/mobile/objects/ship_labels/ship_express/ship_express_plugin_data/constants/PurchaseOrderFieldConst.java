/*
 * Names the purchase-order fields that can be read as text, each with an id in the 4000s, a label
 * and a getter on PurchaseOrder. getField returns the raw value, while getString, from OrderField,
 * turns that value into display text.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants;

import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.util.Util;

import java.util.Date;
import java.util.function.Function;

public enum PurchaseOrderFieldConst implements OrderField<PurchaseOrder> {
    ID(4000, "Order ID", PurchaseOrder::getId),
    NUMBER(4001, "Order Number", PurchaseOrder::getNum),
    DATE_CREATED(4002, "Date Created", PurchaseOrder::getDateCreated),
    BUYER(4003, "Buyer", PurchaseOrder::getBuyer),
    VENDOR_CONTACT(4004, "Vendor Contact", PurchaseOrder::getVendorContact),
    DATE_ISSUED(4009, "Date Issued", PurchaseOrder::getDateIssued),
    NOTE(4010, "Note", PurchaseOrder::getNote);

    private final int id;

    private final String name;

    private final Function<PurchaseOrder, Object> getField;

    PurchaseOrderFieldConst(int id, String name, Function<PurchaseOrder, Object> getField) {
        this.id = id;
        this.name = name;
        this.getField = getField;
    }

    public Object getField(PurchaseOrder order) {
        return getField.apply(order);
    }

    @Override
    public String getString(PurchaseOrder order) {
        // The value is fetched once; a Date is formatted with Util.formatShortDate and anything
        // else uses toString, so the getter must return non-null here or the call throws
        // NullPointerException.
        Object o = getField.apply(order);
        if (o instanceof Date) {
            return Util.formatShortDate((Date) o);
        } else {
            return o.toString();
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
