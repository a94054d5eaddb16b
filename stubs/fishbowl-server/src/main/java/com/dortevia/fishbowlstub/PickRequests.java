// Stand-in for the Fishbowl server: picking (the open picks, one pick with its orders and items, and saving it, which
// moves each picked quantity out of its source tags into a picked tag at the item's destination).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class PickRequests {
    static final int QTY_NOT_AVAIL_IN_LOCATION = 2208;
    static final int SERIAL_INVALID = 2513;
    static final int TRACKING_NOT_FOUND = 2515;
    static final int PICK_NOT_FOUND = 5101;
    static final int PICK_ITEM_NOT_FOUND = 5104;
    static final int SN_COUNT_NOT_EQUAL = 5109;

    /** The order tables by order type (OrderTypeConst). */
    private static final Map<Integer, String> ORDER_TABLES = Map.of(10, "po", 20, "so", 30, "wo", 40, "xo");

    /** A pick with the names of its status and priority and its user. */
    private static final String PICK_SQL = "SELECT pick.*, sysuser.userName,"
            + " CASE pick.statusId WHEN 10 THEN 'Entered' WHEN 20 THEN 'Started' WHEN 30 THEN 'Committed' ELSE 'Finished' END AS status,"
            + " CASE pick.priority WHEN 10 THEN 'Highest' WHEN 20 THEN 'High' WHEN 40 THEN 'Low' WHEN 50 THEN 'Lowest'"
            + " ELSE 'Normal' END AS priorityName FROM pick LEFT JOIN sysuser ON sysuser.id = pick.userId";

    /** The orders of a pick's items: type, number, to whom, note. */
    private static final String ORDERS_SQL = "SELECT DISTINCT pickitem.orderTypeId, pickitem.orderId,"
            + " CASE pickitem.orderTypeId WHEN 10 THEN 'PO' WHEN 20 THEN 'SO' WHEN 30 THEN 'WO' ELSE 'TO' END AS orderType,"
            + " COALESCE(so.num, po.num, wo.num, xo.num) AS num, COALESCE(customer.name, vendor.name, xo.shipToName) AS orderTo,"
            + " COALESCE(so.note, po.note, wo.note, xo.note) AS note"
            + " FROM pickitem LEFT JOIN so ON pickitem.orderTypeId = 20 AND so.id = pickitem.orderId"
            + " LEFT JOIN customer ON customer.id = so.customerId"
            + " LEFT JOIN po ON pickitem.orderTypeId = 10 AND po.id = pickitem.orderId LEFT JOIN vendor ON vendor.id = po.vendorId"
            + " LEFT JOIN wo ON pickitem.orderTypeId = 30 AND wo.id = pickitem.orderId"
            + " LEFT JOIN xo ON pickitem.orderTypeId = 40 AND xo.id = pickitem.orderId WHERE pickitem.pickId = ? ORDER BY pickitem.orderId";

    /** A pick's items with the location they are picked from and the note of their order item. */
    private static final String ITEMS_SQL = "SELECT pickitem.*, COALESCE(pickitem.srcLocationId, srcTag.locationId) AS sourceLocationId,"
            + " COALESCE(pickitem.uomId, part.uomId) AS itemUomId, COALESCE(soitem.note, poitem.note, xoitem.note) AS note"
            + " FROM pickitem JOIN part ON part.id = pickitem.partId LEFT JOIN tag srcTag ON srcTag.id = pickitem.srcTagId"
            + " LEFT JOIN soitem ON soitem.id = pickitem.soItemId LEFT JOIN poitem ON poitem.id = pickitem.poItemId"
            + " LEFT JOIN xoitem ON xoitem.id = pickitem.xoItemId WHERE pickitem.pickId = ? ORDER BY pickitem.id";

    /** The pickable locations of a location group holding available stock of a part, in their order. */
    private static final String STOCKED_LOCATIONS_SQL = "SELECT location.id FROM tag JOIN location ON location.id = tag.locationId"
            + " WHERE tag.partId = ? AND tag.typeId = 30 AND location.pickable AND location.locationGroupId = ?"
            + " GROUP BY location.id, location.sortOrder, location.name HAVING SUM(tag.qty - tag.qtyCommitted) > 0"
            + " ORDER BY location.sortOrder, location.name";

    /** The available stock of a pick item's part in the pickable locations of its pick's location group. */
    private static final String AVAILABLE = "(SELECT COALESCE(SUM(tag.qty - tag.qtyCommitted), 0) FROM tag"
            + " JOIN location ON location.id = tag.locationId WHERE tag.partId = pickitem.partId AND tag.typeId = 30"
            + " AND location.pickable AND location.locationGroupId = pick.locationGroupId)";

    static void register(Fbi fbi, Rest rest) {
        fbi.on("PickQueryRq", "PickQueryRs", (call, rq, rs) -> {
            int status = rq.has("Status") ? rq.get("Status").getAsInt() : 5;
            StringBuilder sql = new StringBuilder(PICK_SQL).append(" WHERE pick.statusId IN ").append(status == 0 ? "(10, 20, 30, 40)"
                    : status == 5 ? "(10, 20, 30)" : status == 7 ? "(20, 30)" : "(" + status + ")");
            List<Object> params = new ArrayList<>();
            if (Fbi.string(rq, "PickNum") != null) {
                sql.append(" AND pick.num = ?");
                params.add(Fbi.string(rq, "PickNum"));
            }
            if (Fbi.string(rq, "OrderNum") != null) {
                int type = Integer.parseInt(Fbi.string(rq, "OrderType"));
                sql.append(" AND pick.id IN (SELECT pickId FROM pickitem JOIN ").append(ORDER_TABLES.get(type))
                        .append(" o ON o.id = pickitem.orderId WHERE pickitem.orderTypeId = ? AND o.num = ?)");
                params.add(type);
                params.add(Fbi.string(rq, "OrderNum"));
            }
            if (Fbi.string(rq, "LocationGroup") != null) {
                sql.append(" AND pick.locationGroupId = (SELECT id FROM locationgroup WHERE name = ?)");
                params.add(Fbi.string(rq, "LocationGroup"));
            }
            if (Fbi.string(rq, "AssignedUser") != null) {
                sql.append(" AND pick.userId = (SELECT id FROM sysuser WHERE userName = ?)");
                params.add(Fbi.string(rq, "AssignedUser"));
            }
            if ("true".equals(Fbi.string(rq, "Fulfillable"))) {
                sql.append(" AND EXISTS (SELECT 1 FROM pickitem WHERE pickitem.pickId = pick.id AND (pickitem.statusId = 30"
                        + " OR pickitem.statusId IN (10, 11, 20) AND ").append(AVAILABLE).append(" > 0))");
            }
            if ("true".equals(Fbi.string(rq, "FulfillableEntirely"))) {
                sql.append(" AND NOT EXISTS (SELECT 1 FROM pickitem WHERE pickitem.pickId = pick.id"
                        + " AND pickitem.statusId IN (10, 11, 20) AND ").append(AVAILABLE).append(" < pickitem.qty)");
            }
            sql.append(" ORDER BY pick.priority, pick.dateScheduled, pick.num");
            Fbi.page(sql, params, rq, "StartIndex");
            JsonArray picks = new JsonArray();
            for (Map<String, Object> row : call.tx.rows(sql.toString(), params.toArray())) {
                JsonObject pick = Fbi.json(row, "PickID=id", "Number=num", "Priority=priorityName", "DateScheduled=dateScheduled");
                Map<String, Object> order = call.tx.row(ORDERS_SQL, row.get("id"));
                if (order != null) {
                    pick.addProperty("OrderTypeNumber", order.get("orderType") + " " + order.get("num"));
                    if (order.get("orderTo") != null) pick.addProperty("OrderValue", order.get("orderTo").toString());
                }
                picks.add(pick);
            }
            rs.add("PickSearchItem", picks);
        });
        fbi.on("GetPickRq", "GetPickRs", (call, rq, rs) -> {
            // a work order's pick is numbered "W" and the work order's number
            String num = Fbi.string(rq, "PickNum") != null ? Fbi.string(rq, "PickNum") : "W" + Fbi.string(rq, "WoNum");
            Map<String, Object> row = call.tx.row(PICK_SQL + " WHERE pick.num = ?", num);
            if (row == null) throw new FbiException(PICK_NOT_FOUND, "Pick not found " + num + ".");
            rs.add("Pick", pick(call, row));
        });
        fbi.on("SavePickRq", "SavePickRs", (call, rq, rs) -> {
            JsonObject sent = rq.getAsJsonObject("Pick");
            Map<String, Object> pick = call.tx.row("SELECT * FROM pick WHERE id = ?", sent.get("PickID").getAsInt());
            if (pick == null) throw new FbiException(PICK_NOT_FOUND, "Pick not found " + Fbi.string(sent, "Number") + ".");
            JsonObject items = sent.getAsJsonObject("PickItems");
            for (JsonElement item : Fbi.list(items == null ? null : items.get("PickItem"))) {
                saveItem(call, pick, item.getAsJsonObject());
            }
            // a pick whose items are all finished is finished
            boolean open = ((Number) call.tx.value("SELECT COUNT(*) FROM pickitem WHERE pickId = ? AND statusId <> 40",
                    pick.get("id"))).intValue() > 0;
            int status = open ? Math.min(sent.get("StatusID").getAsInt(), 30) : 40;
            call.tx.update("UPDATE pick SET statusId = ?, userId = COALESCE((SELECT id FROM sysuser WHERE userName = ?), userId),"
                    + " dateStarted = COALESCE(dateStarted, IF(? >= 20, NOW(), NULL)), dateFinished = IF(? = 40, NOW(), NULL),"
                    + " dateLastModified = NOW() WHERE id = ?", status, Fbi.string(sent, "UserName"), status, status, pick.get("id"));
        });
    }

    /** A row of {@link #PICK_SQL} with its orders and items, as the app's Pick reads it. */
    private static JsonObject pick(Call call, Map<String, Object> row) throws Exception {
        JsonObject pick = Fbi.json(row, "PickID=id", "Number=num", "LocationGroupID=locationGroupId", "Priority=priorityName",
                "PriorityID=priority", "TypeID=typeId", "Status=status", "StatusID=statusId", "DateCreated=dateCreated",
                "DateLastModified=dateLastModified", "DateScheduled=dateScheduled", "DateStarted=dateStarted",
                "DateFinished=dateFinished", "UserName=userName");
        JsonArray orders = new JsonArray();
        Map<String, Map<String, Object>> byOrder = new HashMap<>();
        for (Map<String, Object> order : call.tx.rows(ORDERS_SQL, row.get("id"))) {
            orders.add(Fbi.json(order, "OrderType=orderType", "OrderTypeID=orderTypeId", "OrderNum=num", "OrderID=orderId",
                    "OrderTo=orderTo", "Note=note"));
            byOrder.put(order.get("orderTypeId") + "|" + order.get("orderId"), order);
        }
        pick.add("PickOrders", Fbi.wrap("PickOrder", orders));
        JsonArray items = new JsonArray();
        for (Map<String, Object> item : call.tx.rows(ITEMS_SQL, row.get("id"))) {
            items.add(item(call, row, item, byOrder.get(item.get("orderTypeId") + "|" + item.get("orderId"))));
        }
        pick.add("PickItems", Fbi.wrap("PickItem", items));
        return pick;
    }

    /**
     * A row of {@link #ITEMS_SQL} as the app's PickItem reads it: the location to pick from (the item's own, else the
     * first that holds available stock), the other locations that hold some, and the tracking of a committed item's tag.
     */
    private static JsonObject item(Call call, Map<String, Object> pick, Map<String, Object> row, Map<String, Object> order)
            throws Exception {
        JsonObject item = Fbi.json(row, "PickItemID=id", "OrderTypeID=orderTypeId", "OrderID=orderId", "SoItemId=soItemId",
                "PoItemId=poItemId", "XoItemId=xoItemId", "WoItemId=woItemId", "Note=note", "Quantity=qty",
                "SlotNumber=slotNum", "Status=statusId", "SourceTagID=srcTagId", "PickItemType=typeId");
        if (order != null) {
            item.addProperty("OrderType", order.get("orderType").toString());
            if (order.get("num") != null) item.addProperty("OrderNum", order.get("num").toString());
        }
        Map<String, Object> part = call.tx.row("SELECT * FROM part WHERE id = ?", row.get("partId"));
        item.add("Part", LookupRequests.part(call, part, false));
        item.add("UOM", SetupRequests.uom(call.tx.row("SELECT * FROM uom WHERE id = ?", row.get("itemUomId"))));
        if (row.get("srcTagId") != null && !Boolean.TRUE.equals(part.get("serializedFlag"))) {
            Map<Integer, String> values = LookupRequests.trackingValues(call, row.get("srcTagId"));
            JsonArray trackingItems = new JsonArray();
            for (Map<String, Object> tracking : LookupRequests.partTracking(call, part.get("id"))) {
                String value = values.get(((Number) tracking.get("id")).intValue());
                if (value == null) continue;
                JsonObject trackingItem = Fbi.wrap("PartTracking", LookupRequests.partTracking(tracking));
                trackingItem.addProperty("TrackingValue", value);
                trackingItems.add(trackingItem);
            }
            if (trackingItems.size() > 0) item.add("Tracking", Fbi.wrap("TrackingItem", trackingItems));
        }
        JsonArray locationIds = new JsonArray();
        for (Map<String, Object> location : call.tx.rows(STOCKED_LOCATIONS_SQL, row.get("partId"), pick.get("locationGroupId"))) {
            locationIds.add((Number) location.get("id"));
        }
        item.add("LocationID", locationIds);
        Object source = row.get("sourceLocationId") != null ? row.get("sourceLocationId")
                : locationIds.size() > 0 ? locationIds.get(0).getAsInt() : null;
        if (source != null) item.add("Location", location(call, source));
        if (row.get("destTagId") != null) {
            Map<String, Object> tag = call.tx.row("SELECT * FROM tag WHERE id = ?", row.get("destTagId"));
            JsonObject destination = Fbi.json(tag, "TagID=id", "Num=num", "TypeID=typeId");
            destination.add("Location", location(call, tag.get("locationId")));
            item.add("DestinationTag", Fbi.wrap("Tag", destination));
        }
        return item;
    }

    private static JsonObject location(Call call, Object id) throws Exception {
        return SetupRequests.location(call.tx.row(SetupRequests.LOCATION_SQL + " WHERE location.id = ?", id));
    }

    /** Saves a pick item the app sent; one it split off (id 0 or less) becomes a new item. Picks it when newly finished. */
    private static void saveItem(Call call, Map<String, Object> pick, JsonObject item) throws Exception {
        int id = item.get("PickItemID").getAsInt();
        Map<String, Object> saved = call.tx.row("SELECT * FROM pickitem WHERE id = ? AND pickId = ?", id, pick.get("id"));
        if (saved == null && id > 0) throw new FbiException(PICK_ITEM_NOT_FOUND, "Pick item not found " + id + ".");
        if (saved == null) {
            JsonObject destination = item.getAsJsonObject("DestinationTag");
            id = (int) call.tx.update("INSERT INTO pickitem (pickId, typeId, orderTypeId, orderId, soItemId, poItemId, xoItemId,"
                    + " woItemId, partId, uomId, srcTagId, destTagId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", pick.get("id"),
                    item.get("PickItemType").getAsInt(), item.get("OrderTypeID").getAsInt(), id(item, "OrderID"),
                    id(item, "SoItemId"), id(item, "PoItemId"), id(item, "XoItemId"), id(item, "WoItemId"),
                    id(item.getAsJsonObject("Part"), "PartID"), id(item.getAsJsonObject("UOM"), "UOMID"), id(item, "SourceTagID"),
                    destination == null ? null : id(destination.getAsJsonObject("Tag"), "TagID"));
            saved = call.tx.row("SELECT * FROM pickitem WHERE id = ?", id);
        }
        int status = item.get("Status").getAsInt();
        BigDecimal qty = new BigDecimal(Fbi.string(item, "Quantity"));
        Integer locationId = id(item.getAsJsonObject("Location"), "LocationID");
        Object tagId = status == 40 && ((Number) saved.get("statusId")).intValue() != 40
                ? pickStock(call, pick, saved, item, qty, locationId) : null;
        String slot = Fbi.string(item, "SlotNumber");
        call.tx.update("UPDATE pickitem SET statusId = ?, qty = ?, srcLocationId = COALESCE(?, srcLocationId), slotNum = ?,"
                + " tagId = COALESCE(?, tagId) WHERE id = ?", status, qty, locationId,
                slot == null || slot.isEmpty() ? null : Integer.valueOf(slot), tagId, id);
    }

    /**
     * Moves the picked quantity of an inventory part out of the tags at the location that hold the tracking (or serial
     * numbers) the app sent, each part into a new committed tag at the item's destination (its destination tag's
     * location, else the location group's shipping location). Returns the last new tag.
     */
    private static Object pickStock(Call call, Map<String, Object> pick, Map<String, Object> saved, JsonObject item,
                                    BigDecimal qty, Integer locationId) throws Exception {
        Map<String, Object> part = call.tx.row("SELECT * FROM part WHERE id = ?", saved.get("partId"));
        if (((Number) part.get("typeId")).intValue() != 10) return null;
        Map<Integer, String> values = new LinkedHashMap<>();
        List<String> shown = new ArrayList<>();
        List<String> serials = new ArrayList<>();
        JsonObject tracking = item.getAsJsonObject("Tracking");
        for (JsonElement element : Fbi.list(tracking == null ? null : tracking.get("TrackingItem"))) {
            JsonObject trackingItem = element.getAsJsonObject();
            JsonObject boxes = trackingItem.getAsJsonObject("SerialBoxList");
            for (JsonElement box : Fbi.list(boxes == null ? null : boxes.get("SerialBox"))) {
                JsonObject numbers = box.getAsJsonObject().getAsJsonObject("SerialNumList");
                for (JsonElement number : Fbi.list(numbers == null ? null : numbers.get("SerialNum"))) {
                    serials.add(Fbi.string(number.getAsJsonObject(), "Number"));
                }
            }
            JsonObject partTracking = trackingItem.getAsJsonObject("PartTracking");
            int type = partTracking.get("TrackingTypeID").getAsInt();
            String value = Fbi.string(trackingItem, "TrackingValue");
            if (type == 40 || value == null || value.isEmpty()) continue;
            // dates are matched by their day, and shown as the app looks for them in an error message
            java.sql.Date day = type == 20 || type == 30 ? java.sql.Date.valueOf(value.substring(0, 10)) : null;
            values.put(partTracking.get("PartTrackingID").getAsInt(), day != null ? Fbi.date(day) : value);
            shown.add(day != null ? new SimpleDateFormat("MMM d, yyyy", Locale.US).format(day) : value);
        }
        if (Boolean.TRUE.equals(part.get("serializedFlag")) && serials.size() != qty.intValue()) {
            throw new FbiException(SN_COUNT_NOT_EQUAL, "Wrong number of serial numbers sent for pick.");
        }
        // a committed item's own commitment ends as it is picked
        if (((Number) saved.get("statusId")).intValue() == 30 && saved.get("srcTagId") != null) {
            call.tx.update("UPDATE tag SET qtyCommitted = GREATEST(qtyCommitted - ?, 0) WHERE id = ?", qty, saved.get("srcTagId"));
        }
        Object destination = call.tx.value("SELECT COALESCE((SELECT locationId FROM tag WHERE id = ?), (SELECT id FROM location"
                + " WHERE typeId = 20 AND locationGroupId = ? ORDER BY sortOrder, id LIMIT 1), ?)", saved.get("destTagId"),
                pick.get("locationGroupId"), locationId);
        Object picked = null;
        BigDecimal left = qty;
        for (Map<String, Object> tag : call.tx.rows("SELECT * FROM tag WHERE partId = ? AND locationId = ? AND typeId = 30"
                + " AND qty > qtyCommitted ORDER BY id = ? DESC, id", part.get("id"), locationId, saved.get("srcTagId"))) {
            Map<Integer, String> tagValues = LookupRequests.trackingValues(call, tag.get("id"));
            if (!values.entrySet().stream().allMatch(value -> value.getValue().equals(tagValues.get(value.getKey())))) continue;
            List<Object> serialIds = new ArrayList<>();
            for (Map<String, Object> serial : call.tx.rows("SELECT * FROM tagserialview WHERE tagId = ?", tag.get("id"))) {
                if (serials.remove(serial.get("serialNum"))) serialIds.add(serial.get("serialId"));
            }
            BigDecimal free = ((BigDecimal) tag.get("qty")).subtract((BigDecimal) tag.get("qtyCommitted"));
            BigDecimal take = Boolean.TRUE.equals(part.get("serializedFlag")) ? BigDecimal.valueOf(serialIds.size()) : left.min(free);
            if (take.signum() <= 0) continue;
            call.tx.update("UPDATE tag SET qty = qty - ? WHERE id = ?", take, tag.get("id"));
            picked = call.tx.update("INSERT INTO tag (num, typeId, locationId, partId, qty, qtyCommitted, serializedFlag, dateCreated)"
                    + " SELECT MAX(num) + 1, 30, ?, ?, ?, ?, ?, NOW() FROM tag", destination, part.get("id"), take, take,
                    tag.get("serializedFlag"));
            for (String table : new String[]{"trackingtext", "trackingdate", "trackingdecimal", "trackinginteger"}) {
                call.tx.update("INSERT INTO " + table + " (tagId, partTrackingId, info) SELECT ?, partTrackingId, info FROM " + table
                        + " WHERE tagId = ?", picked, tag.get("id"));
            }
            for (Object serialId : serialIds) {
                call.tx.update("UPDATE serial SET tagId = ?, committedFlag = TRUE WHERE id = ?", picked, serialId);
            }
            left = left.subtract(take);
            if (left.signum() <= 0) break;
        }
        Map<String, Object> location = call.tx.row(SetupRequests.LOCATION_SQL + " WHERE location.id = ?", locationId);
        String where = location == null ? "no location" : location.get("groupName") + "-" + location.get("name");
        if (!serials.isEmpty()) {
            throw new FbiException(SERIAL_INVALID, "The serial number '" + serials.get(0) + "' is not valid in " + where + ".");
        }
        if (left.signum() > 0 && !shown.isEmpty()) {
            throw new FbiException(TRACKING_NOT_FOUND, "The tracking '" + String.join(", ", shown) + "' was not found in location '"
                    + where + "' or is committed to another order.");
        }
        if (left.signum() > 0) throw new FbiException(QTY_NOT_AVAIL_IN_LOCATION, "Not enough available quantity in " + where + ".");
        for (String order : new String[]{"so", "po", "xo"}) {
            call.tx.update("UPDATE " + order + "item SET qtyPicked = qtyPicked + ? WHERE id = ?", qty, saved.get(order + "ItemId"));
        }
        return picked;
    }

    /** An id member, or null when it is absent or not above 0. */
    private static Integer id(JsonObject object, String name) {
        JsonElement e = object == null ? null : object.get(name);
        return e == null || e.isJsonNull() || e.getAsInt() <= 0 ? null : e.getAsInt();
    }
}
