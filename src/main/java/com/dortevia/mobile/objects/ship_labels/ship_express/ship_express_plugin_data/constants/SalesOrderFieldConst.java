/*
 * Names the sales-order fields that can be read as text, each with an id in the 2000s, a display
 * label and a getter on SalesOrder. The sales, transfer and purchase enums use the 2000s, 3000s
 * and 4000s, so their ids never overlap. getField hands back the raw value, and getString from
 * OrderField formats it for display.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants;

import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.util.Util;

import java.util.Date;
import java.util.function.Function;

public enum SalesOrderFieldConst implements OrderField<SalesOrder> {
    ID(2000, "Order ID", SalesOrder::getId),
    NUMBER(2001, "Order Number", SalesOrder::getNumber),
    CUSTOMER_NAME(2002, "Customer Name", SalesOrder::getCustomerName),
    CUSTOMER_PO(2003, "Customer PO", SalesOrder::getCustomerPo),
    CONTACT(2004, "Contact", SalesOrder::getCustomerContact),
    EMAIL(2005, "Email", SalesOrder::getEmail),
    PHONE(2006, "Phone", SalesOrder::getPhone),
    NOTES(2007, "Notes", SalesOrder::getNote),
    DATE_CREATED(2008, "Date Created", SalesOrder::getDateCreated),
    DATE_ISSUED(2009, "Date Issued", SalesOrder::getDateIssued),
    DATE_SCHEDULED(2010, "Date Scheduled", SalesOrder::getDateScheduled),
    DATE_EXPIRED(2011, "Date Expired", SalesOrder::getDateExpired),
    CLASS(2012, "QuickBooks Class", SalesOrder::getQbClassName),
    SHIPPING_TERMS(2013, "Shipping Terms", SalesOrder::getShippingTerms),
    PAYMENT_TERMS(2014, "Payment Terms", SalesOrder::getPaymentTerms),
    SALESPERSON_NAME(2015, "Salesperson Name", SalesOrder::getSalesman),
    CURRENCY_CODE(2016, "Currency Code", SalesOrder::getCurrencyCode),
    /**
     * The Date Paid label is filled from the order's completion date.
     */
    DATE_PAID(2017, "Date Paid", SalesOrder::getDateCompleted),
    SALESPERSON_USERNAME(2018, "Salesperson Username", SalesOrder::getSalesman);

    private final int id;

    private final String name;

    private final Function<SalesOrder, Object> getField;

    SalesOrderFieldConst(int id, String name, Function<SalesOrder, Object> getField) {
        this.id = id;
        this.name = name;
        this.getField = getField;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the value unformatted, for example a Date object rather than its short-date text.
     */
    public Object getField(SalesOrder order) {
        return getField.apply(order);
    }

    @Override
    public String getString(SalesOrder order) {
        // Date values become short-date text through Util.formatShortDate and all others use
        // toString, which is called directly, so the getter must return non-null for this call to
        // succeed.
        Object o = getField.apply(order);
        if (o instanceof Date) {
            return Util.formatShortDate((Date) o);
        } else {
            return o.toString();
        }
    }
}
