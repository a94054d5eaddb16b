/*
 * Names the transfer-order fields that can be read as text, each with an id in the 3000s, a label
 * and a getter on TransferOrder. The ids jump from 3002 to 3009. getString formats dates as short
 * dates, while other values use toString.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants;

import com.dortevia.mobile.objects.transfer_order.TransferOrder;
import com.dortevia.mobile.util.Util;

import java.util.Date;
import java.util.function.Function;

public enum TransferOrderFieldConst implements OrderField<TransferOrder> {
    ID(3000, "Order ID", TransferOrder::getId),
    NUMBER(3001, "Order Number", TransferOrder::getOrderNum),
    DATE_CREATED(3002, "Date Created", TransferOrder::getDateCreated),
    DATE_ISSUED(3009, "Date Issued", TransferOrder::getDateIssued),
    DATE_SCHEDULED(3010, "Date Scheduled", TransferOrder::getDateScheduled),
    DATE_COMPLETED(3011, "Date Completed", TransferOrder::getDateCompleted),
    NOTE(3012, "Note", TransferOrder::getNote);

    private final int id;

    private final String name;

    private final Function<TransferOrder, Object> getField;

    TransferOrderFieldConst(int id, String name, Function<TransferOrder, Object> getField) {
        this.id = id;
        this.name = name;
        this.getField = getField;
    }

    public Object getField(TransferOrder order) {
        return getField.apply(order);
    }

    @Override
    public String getString(TransferOrder order) {
        // The value is fetched once; a Date goes through Util.formatShortDate and anything else
        // through toString, which needs a non-null value.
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
