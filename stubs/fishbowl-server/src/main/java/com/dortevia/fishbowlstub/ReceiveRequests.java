// Stand-in for the Fishbowl server: receiving. The receivable purchase orders, sales-order returns and transfer orders,
// their receipts (made from the order's items on the first load), and saving a receipt, which puts the received
// quantities into stock and marks the order's items received.
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ReceiveRequests {
    static final int RECEIPT_NOT_FOUND = 2900;

    /**
     * Per order type (OrderTypeConst): the table prefix (po/poitem, receipt.poId, receiptitem.poItemId), the item's line
     * and ordered quantity columns, the item's part, the order's location group and name, the condition of a receivable
     * order and item, and the order's status when partly and when wholly received.
     */
    private static final Map<Integer, String[]> ORDERS = Map.of(
            10, new String[]{"po", "poLineItem", "qtyToFulfill", "i.partId", "o.locationGroupId",
                    "(SELECT name FROM vendor WHERE vendor.id = o.vendorId)", "o.statusId BETWEEN 20 AND 55 AND i.typeId IN (10, 30)", "40", "60"},
            20, new String[]{"so", "soLineItem", "qtyOrdered", "(SELECT partId FROM product WHERE product.id = i.productId)",
                    "o.locationGroupId", "(SELECT name FROM customer WHERE customer.id = o.customerId)",
                    "o.statusId IN (20, 25) AND i.typeId = 20", "25", "60"},
            40, new String[]{"xo", "lineItem", "qtyToFulfill", "i.partId", "o.shipToLGId", "o.fromName",
                    "o.statusId BETWEEN 20 AND 60", "40", "70"});

    /** The FROM and WHERE of an order's receivable items (o: the order, i: the item, part). */
    private static String receivable(String[] order) {
        return " FROM " + order[0] + " o JOIN " + order[0] + "item i ON i." + order[0] + "Id = o.id JOIN part ON part.id = "
                + order[3] + " WHERE " + order[6] + " AND i.statusId < 50 AND i.qtyFulfilled < i." + order[2];
    }

    static void register(Fbi fbi, Rest rest) {
        fbi.on("ReceivingListRq", "ReceivingListRs", (call, rq, rs) -> {
            List<String> selects = new ArrayList<>();
            List<Object> params = new ArrayList<>();
            String number = Fbi.string(rq, "OrderNum");
            for (Map.Entry<Integer, String[]> type : ORDERS.entrySet()) {
                if (rq.has("OrderType") && rq.get("OrderType").getAsInt() != type.getKey()) continue;
                String[] order = type.getValue();
                selects.add("SELECT DISTINCT o.num, " + type.getKey() + " AS type, " + order[5] + " AS name, " + order[4]
                        + " AS groupId" + receivable(order) + (number == null ? "" : " AND o.num = ?"));
                if (number != null) params.add(number);
            }
            params.add(rq.has("RecordCount") ? rq.get("RecordCount").getAsInt() : 100);
            params.add(rq.has("StartRecord") ? rq.get("StartRecord").getAsInt() : 0);
            JsonArray tickets = new JsonArray();
            for (Map<String, Object> row : selects.isEmpty() ? List.<Map<String, Object>>of() : call.tx.rows(
                    String.join(" UNION ALL ", selects) + " ORDER BY num, type LIMIT ? OFFSET ?", params.toArray())) {
                tickets.add(Fbi.json(row, "OrderNumber=num", "OrderType=type", "VendorName=name", "LocationGroupID=groupId"));
            }
            rs.add("ReceiveTicket", tickets);
        });
        fbi.on("GetReceiptRq", "GetReceiptRs", (call, rq, rs) -> {
            int type = rq.has("OrderType") ? rq.get("OrderType").getAsInt() : 0;
            String[] order = ORDERS.get(type);
            String number = Fbi.string(rq, "OrderNumber");
            Map<String, Object> row = order == null ? null
                    : call.tx.row("SELECT o.*, " + order[4] + " AS groupId FROM " + order[0] + " o WHERE o.num = ?", number);
            if (row == null) throw new FbiException(RECEIPT_NOT_FOUND, "The receipt of order " + number + " was not found.");
            String link = order[0] + "Id";
            Map<String, Object> receipt = call.tx.row("SELECT * FROM receipt WHERE orderTypeId = ? AND " + link + " = ?", type, row.get("id"));
            if (receipt == null) {
                long id = call.tx.update("INSERT INTO receipt (orderTypeId, " + link + ", userId, locationGroupId) VALUES (?, ?, ?, ?)",
                        type, row.get("id"), call.session.userId, row.get("groupId"));
                call.tx.update("INSERT INTO receiptitem (receiptId, typeId, orderTypeId, " + order[0] + "ItemId, partId, partTypeId,"
                        + " description, qty, uomId, dateLastModified) SELECT ?, 1, ?, i.id, part.id, part.typeId,"
                        + " COALESCE(i.description, part.description), i." + order[2] + " - i.qtyFulfilled, COALESCE(i.uomId, part.uomId),"
                        + " NOW()" + receivable(order) + " AND o.id = ?", id, type, row.get("id"));
                receipt = call.tx.row("SELECT * FROM receipt WHERE id = ?", id);
            }
            JsonObject json = Fbi.json(receipt, "ID=id", "StatusID=statusId", "TypeID=typeId", "OrderTypeID=orderTypeId",
                    "SOID=soId", "POID=poId", "XOID=xoId", "UserID=userId", "LocationGroupID=locationGroupId");
            if (row.get("note") != null) json.addProperty("OrderNote", row.get("note").toString());
            JsonArray items = new JsonArray();
            for (Map<String, Object> item : call.tx.rows("SELECT receiptitem.*, part.num, uom.name AS uomName,"
                    + " COALESCE(poitem.poLineItem, soitem.soLineItem, xoitem.lineItem) AS lineNum,"
                    + " COALESCE(poitem.typeId, soitem.typeId, xoitem.typeId) AS orderItemType,"
                    + " (SELECT MAX(shipitem.id) FROM shipitem WHERE shipitem.xoItemId = receiptitem.xoItemId) AS shipItem,"
                    + " (SELECT id FROM location WHERE locationGroupId = ? AND defaultFlag = TRUE ORDER BY id LIMIT 1) AS suggested"
                    + " FROM receiptitem JOIN part ON part.id = receiptitem.partId LEFT JOIN uom ON uom.id = receiptitem.uomId"
                    + " LEFT JOIN poitem ON poitem.id = receiptitem.poItemId LEFT JOIN soitem ON soitem.id = receiptitem.soItemId"
                    + " LEFT JOIN xoitem ON xoitem.id = receiptitem.xoItemId WHERE receiptitem.receiptId = ? ORDER BY lineNum, receiptitem.id",
                    receipt.get("locationGroupId"), receipt.get("id"))) {
                JsonObject receiveItem = Fbi.json(item, "ID=id", "ItemNum=num", "Description=description", "LineNum=lineNum",
                        "ItemStatus=statusId", "ItemType=typeId", "OrderType=orderTypeId", "SoItemId=soItemId", "PoItemId=poItemId",
                        "XoItemId=xoItemId", "OrderItemType=orderItemType", "ReceiptID=receiptId", "Quantity=qty", "UOMName=uomName",
                        "UOMID=uomId", "SuggestedLocationID=suggested", "ShipItemID=shipItem", "PartTypeID=partTypeId",
                        "ReferenceNum=referenceNum");
                receiveItem.add("Part", LookupRequests.part(call, call.tx.row("SELECT * FROM part WHERE id = ?", item.get("partId")), false));
                // what is still to receive (type 1, None), or what was received (where and how)
                JsonObject received = Fbi.json(item, "ItemType=typeId", "Quantity=qty", "LocationID=locationId");
                receiveItem.add("ReceivedReceipts", Fbi.wrap("ReceivedReceipt", Fbi.list(received)));
                items.add(receiveItem);
            }
            json.add("ReceiptItems", Fbi.wrap("ReceiveItem", items));
            rs.add("Receipt", json);
        });
        fbi.on("SaveReceiptRq", "SaveReceiptRs", (call, rq, rs) -> {
            JsonObject json = rq.getAsJsonObject("Receipt");
            Map<String, Object> receipt = json == null || !json.has("ID") ? null
                    : call.tx.row("SELECT * FROM receipt WHERE id = ?", json.get("ID").getAsInt());
            if (receipt == null) throw new FbiException(RECEIPT_NOT_FOUND, "The receipt was not found.");
            String[] order = ORDERS.get(((Number) receipt.get("orderTypeId")).intValue());
            JsonObject items = json.getAsJsonObject("ReceiptItems");
            for (JsonElement element : Fbi.list(items == null ? null : items.get("ReceiveItem"))) {
                JsonObject item = element.getAsJsonObject();
                Map<String, Object> open = call.tx.row("SELECT receiptitem.*, part.uomId AS partUomId FROM receiptitem JOIN part"
                        + " ON part.id = receiptitem.partId WHERE receiptitem.id = ? AND receiptId = ? AND statusId = 10",
                        item.get("ID").getAsInt(), receipt.get("id"));
                JsonObject receivedReceipts = item.getAsJsonObject("ReceivedReceipts");
                if (open == null || receivedReceipts == null) continue;
                for (JsonElement r : Fbi.list(receivedReceipts.get("ReceivedReceipt"))) {
                    JsonObject received = r.getAsJsonObject();
                    int type = received.get("ItemType").getAsInt();
                    if (type == 1) continue;
                    BigDecimal qty = received.get("Quantity").getAsBigDecimal();
                    int locationId = received.has("LocationID") ? received.get("LocationID").getAsInt() : -1;
                    Object tagId = null;
                    if (type == 10 && locationId > 0) {
                        BigDecimal partQty = (BigDecimal) call.tx.value("SELECT ? * COALESCE((SELECT multiply / factor FROM uomconversion"
                                + " WHERE fromUomId = ? AND toUomId = ?), 1)", qty, open.get("uomId"), open.get("partUomId"));
                        tagId = InventoryRequests.change(call, call.tx.row("SELECT * FROM part WHERE id = ?", open.get("partId")),
                                call.tx.row("SELECT * FROM location WHERE id = ?", locationId),
                                InventoryRequests.fbiTracking(received.getAsJsonObject("Tracking")), partQty);
                    }
                    call.tx.update("INSERT INTO receiptitem (receiptId, typeId, statusId, orderTypeId, soItemId, poItemId, xoItemId,"
                            + " partId, partTypeId, description, qty, uomId, locationId, tagId, responsibilityId, reason, referenceNum,"
                            + " dateReceived, dateLastModified) SELECT receiptId, ?, 30, orderTypeId, soItemId, poItemId, xoItemId, partId,"
                            + " partTypeId, description, ?, uomId, ?, ?, ?, ?, ?, NOW(), NOW() FROM receiptitem WHERE id = ?",
                            type, qty, locationId > 0 ? locationId : null, tagId, Fbi.string(received, "Responsible"),
                            Fbi.string(received, "Reason"), Fbi.string(item, "ReferenceNum"), open.get("id"));
                    call.tx.update("UPDATE receiptitem SET qty = qty - ?, dateLastModified = NOW() WHERE id = ?", qty, open.get("id"));
                    call.tx.update("UPDATE " + order[0] + "item SET qtyFulfilled = qtyFulfilled + ?, statusId = IF(qtyFulfilled >= "
                            + order[2] + ", 50, 30) WHERE id = ?", qty, open.get(order[0] + "ItemId"));
                }
            }
            call.tx.update("DELETE FROM receiptitem WHERE receiptId = ? AND statusId = 10 AND qty <= 0", receipt.get("id"));
            boolean received = call.tx.row("SELECT id FROM receiptitem WHERE receiptId = ? AND statusId = 10", receipt.get("id")) == null;
            call.tx.update("UPDATE receipt SET statusId = ? WHERE id = ?", received ? 30 : 10, receipt.get("id"));
            call.tx.update("UPDATE " + order[0] + " SET statusId = ? WHERE id = ?", received ? order[8] : order[7],
                    receipt.get(order[0] + "Id"));
        });
    }
}
