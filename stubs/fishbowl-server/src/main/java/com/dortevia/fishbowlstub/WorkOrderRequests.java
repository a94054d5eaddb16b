// Stand-in for the Fishbowl server: work orders (the started or open ones, one with its items, steps and picked raw
// goods, saving its steps, adding an item, and fulfilling it, which consumes the picked raw goods and stocks the
// finished goods).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WorkOrderRequests {
    static final int WO_NOT_FOUND = 4221;
    static final int WO_NOT_UP_TO_DATE = 4223;

    /** A work order with its manufacture order, bill of materials, stage, status name and class. */
    private static final String WO_SQL = "SELECT wo.*, mo.id AS moId, mo.num AS moNum, bom.id AS bomId, bom.num AS bomNum,"
            + " moitem.stageLevel, qbclass.name AS qbClass, CASE wo.statusId WHEN 10 THEN 'Entered' WHEN 20 THEN 'Issued'"
            + " WHEN 30 THEN 'Started' ELSE 'Fulfilled' END AS status FROM wo LEFT JOIN moitem ON moitem.id = wo.moItemId"
            + " LEFT JOIN mo ON mo.id = moitem.moId LEFT JOIN bom ON bom.id = moitem.bomId"
            + " LEFT JOIN qbclass ON qbclass.id = wo.qbClassId";

    static void register(Fbi fbi, Rest rest) {
        fbi.on("WorkOrderListRq", "WorkOrderListRs", (call, rq, rs) -> {
            // 5 is all open (entered, issued or started)
            int status = rq.has("Status") ? rq.get("Status").getAsInt() : 5;
            StringBuilder sql = new StringBuilder(WO_SQL).append(" WHERE wo.statusId ").append(status == 5 ? "IN (10, 20, 30)" : "= ?");
            List<Object> params = new ArrayList<>();
            if (status != 5) params.add(status);
            if (Fbi.string(rq, "WONum") != null) {
                sql.append(" AND wo.num = ?");
                params.add(Fbi.string(rq, "WONum"));
            }
            sql.append(" ORDER BY wo.dateScheduled, wo.num");
            if (rq.has("RecordCount") && rq.get("RecordCount").getAsInt() > 0) sql.append(" LIMIT ").append(rq.get("RecordCount").getAsInt());
            JsonArray list = new JsonArray();
            for (Map<String, Object> row : call.tx.rows(sql.toString(), params.toArray())) {
                list.add(Fbi.json(row, "ID=id", "WONum=num", "MONum=moNum", "MOID=moId", "BOMNum=bomNum", "BOMID=bomId",
                        "StageLevel=stageLevel", "Quantity=qtyTarget", "Status=status", "DateScheduledFulfillment=dateScheduled"));
            }
            rs.add("WOSearch", list);
        });
        fbi.on("GetWorkOrderRq", "GetWorkOrderRs", (call, rq, rs) -> {
            Map<String, Object> row = call.tx.row(WO_SQL + " WHERE wo.num = ?", Fbi.string(rq, "WorkOrderNumber"));
            if (row == null) throw new FbiException(WO_NOT_FOUND, "Work order cannot be found.");
            JsonObject wo = Fbi.json(row, "ID=id", "Num=num", "MOItemID=moItemId", "Note=note", "CustomerID=customerId",
                    "QBClassID=qbClassId", "QBClass=qbClass", "QtyOrdered=qtyOrdered", "QtyScrapped=qtyScrapped",
                    "QtyTarget=qtyTarget", "StatusID=statusId", "TypeID=typeId", "Cost=cost", "DateCreated=dateCreated",
                    "DateScheduled=dateScheduled", "DateScheduledToStart=dateScheduledToStart", "DateStarted=dateStarted",
                    "DateFinished=dateFinished", "DateLastModified=dateLastModified");
            // the app unwraps the location and the user, so both are always there
            wo.add("Location", Fbi.wrap("Location", location(call, row.get("locationId"))));
            Map<String, Object> user = call.tx.row("SELECT * FROM sysuser WHERE id = ?", row.get("userId"));
            wo.add("User", Fbi.wrap("User", user == null ? new JsonObject() : Fbi.json(user, "ID=id", "UserName=userName")));
            if (rq.has("IncludeSteps") && rq.get("IncludeSteps").getAsBoolean()) {
                JsonArray steps = new JsonArray();
                for (Map<String, Object> step : call.tx.rows("SELECT * FROM woinstruction WHERE woId = ? ORDER BY sortOrder", row.get("id"))) {
                    steps.add(Fbi.json(step, "ID=id", "WOID=woId", "BomInstructionItemID=bomInstructionItemId", "SortOrder=sortOrder",
                            "Name=name", "Description=description", "Details=details", "URL=url", "QtyReady=qtyReady",
                            "QtyFulfilled=qtyFulfilled", "DateFirstReady=dateFirstReady", "DateLastFulfilled=dateLastFulfilled"));
                }
                wo.add("WoInstructions", Fbi.wrap("WOInstruction", steps));
            }
            JsonArray items = new JsonArray();
            for (Map<String, Object> item : call.tx.rows("SELECT woitem.*, COALESCE(woitem.uomId, part.uomId) AS itemUomId FROM woitem"
                    + " JOIN part ON part.id = woitem.partId WHERE woId = ? ORDER BY sortId, id", row.get("id"))) {
                JsonObject woItem = Fbi.json(item, "ID=id", "MOItemID=moItemId", "TypeID=typeId", "SortID=sortId",
                        "Description=description", "QtyUsed=qtyUsed", "QtyScrapped=qtyScrapped", "QtyToFulfill=qtyTarget",
                        "DateScheduled=dateScheduled", "Cost=cost");
                woItem.add("Part", LookupRequests.part(call, call.tx.row("SELECT * FROM part WHERE id = ?", item.get("partId")), false));
                woItem.add("UOM", SetupRequests.uom(call.tx.row("SELECT * FROM uom WHERE id = ?", item.get("itemUomId"))));
                woItem.add("DestLocation", Fbi.wrap("Location", location(call, item.get("destLocationId") != null
                        ? item.get("destLocationId") : row.get("locationId"))));
                // the raw goods picked for the item, each in its committed tag
                JsonArray consumeItems = new JsonArray();
                for (Map<String, Object> picked : call.tx.rows("SELECT pickitem.*, COALESCE(pickitem.uomId, part.uomId) AS itemUomId"
                        + " FROM pickitem JOIN part ON part.id = pickitem.partId WHERE woItemId = ? AND statusId = 40"
                        + " AND tagId IS NOT NULL ORDER BY id", item.get("id"))) {
                    JsonObject consume = Fbi.json(picked, "ID=id", "WOItemID=woItemId", "Quantity=qty");
                    consume.add("Part", woItem.get("Part"));
                    consume.add("UOM", SetupRequests.uom(call.tx.row("SELECT * FROM uom WHERE id = ?", picked.get("itemUomId"))));
                    consumeItems.add(consume);
                }
                woItem.add("ConsumeItems", Fbi.wrap("ConsumeItem", consumeItems));
                items.add(woItem);
            }
            wo.add("WOItems", Fbi.wrap("WOItem", items));
            rs.add("WO", wo);
        });
        fbi.onImport("ImportWorkOrderSteps", (call, rows) -> {
            for (Map<String, String> row : rows) {
                Object woId = call.tx.value("SELECT id FROM wo WHERE num = ?", row.get("Work Order Number"));
                if (woId == null) throw new FbiException(WO_NOT_FOUND, "Work order cannot be found.");
                call.tx.update("UPDATE woinstruction SET name = ?, description = ?, details = ?, url = ?,"
                        + " dateFirstReady = IF(dateFirstReady IS NULL AND ? > 0, NOW(), dateFirstReady),"
                        + " dateLastFulfilled = IF(? <> qtyFulfilled, NOW(), dateLastFulfilled), qtyReady = ?, qtyFulfilled = ?"
                        + " WHERE woId = ? AND sortOrder = ?", row.get("Name"), row.get("Description"), row.get("Details"),
                        row.get("URL"), row.get("Ready Quantity"), row.get("Completed Quantity"), row.get("Ready Quantity"),
                        row.get("Completed Quantity"), woId, row.get("Step Number"));
            }
        });
        fbi.on("AddWorkOrderItemRq", "AddWorkOrderItemRs", (call, rq, rs) -> {
            Map<String, Object> wo = call.tx.row("SELECT * FROM wo WHERE num = ?", Fbi.string(rq, "OrderNum"));
            if (wo == null) throw new FbiException(WO_NOT_FOUND, "Work order cannot be found.");
            Map<String, Object> part = call.tx.row("SELECT * FROM part WHERE num = ?", Fbi.string(rq, "PartNum"));
            if (part == null) throw new FbiException(LookupRequests.PART_NOT_FOUND, "Part " + Fbi.string(rq, "PartNum") + " not found.");
            Object uomId = call.tx.value("SELECT COALESCE((SELECT id FROM uom WHERE code = ?), ?)", Fbi.string(rq, "UOMCode"),
                    part.get("uomId"));
            int type = rq.get("TypeID").getAsInt();
            BigDecimal qty = new BigDecimal(Fbi.string(rq, "Quantity"));
            long itemId = call.tx.update("INSERT INTO woitem (woId, partId, typeId, sortId, description, qtyTarget, uomId)"
                    + " SELECT ?, ?, ?, COALESCE(MAX(sortId), 0) + 1, ?, ?, ? FROM woitem WHERE woId = ?", wo.get("id"), part.get("id"),
                    type, Fbi.string(rq, "Description"), qty, uomId, wo.get("id"));
            // a raw good is to be picked with the work order's pick, which is no longer finished
            Object pickId = call.tx.value("SELECT id FROM pick WHERE num = ?", "W" + wo.get("num"));
            if (type == 20 && pickId != null) {
                call.tx.update("INSERT INTO pickitem (pickId, orderTypeId, orderId, woItemId, partId, qty, uomId) VALUES"
                        + " (?, 30, ?, ?, ?, ?, ?)", pickId, wo.get("id"), itemId, part.get("id"), qty, uomId);
                call.tx.update("UPDATE pick SET statusId = LEAST(statusId, 20), dateFinished = NULL WHERE id = ?", pickId);
            }
        });
        fbi.on("SaveWorkOrderRq", "SaveWorkOrderRs", (call, rq, rs) -> {
            JsonObject sent = rq.getAsJsonObject("WO");
            Map<String, Object> wo = call.tx.row("SELECT * FROM wo WHERE id = ?", sent.get("ID").getAsInt());
            if (wo == null) throw new FbiException(WO_NOT_FOUND, "Work order cannot be found.");
            if (((Number) wo.get("statusId")).intValue() == 40) {
                throw new FbiException(WO_NOT_UP_TO_DATE, "The work order is not up to date and must be reloaded.");
            }
            int status = sent.get("StatusID").getAsInt();
            JsonObject items = sent.getAsJsonObject("WOItems");
            for (JsonElement element : status == 40 ? Fbi.list(items == null ? null : items.get("WOItem")) : new JsonArray()) {
                fulfill(call, wo, element.getAsJsonObject());
            }
            call.tx.update("UPDATE wo SET statusId = ?, dateFinished = IF(? = 40, NOW(), dateFinished), dateLastModified = NOW()"
                    + " WHERE id = ?", status, status, wo.get("id"));
        });
    }

    /** The location as the app's Location reads it, or an empty one. */
    private static JsonObject location(Call call, Object id) throws Exception {
        Map<String, Object> row = call.tx.row(SetupRequests.LOCATION_SQL + " WHERE location.id = ?", id);
        return row == null ? new JsonObject() : SetupRequests.location(row);
    }

    /**
     * Fulfils a work order item the app sent: a raw good's consumed quantities leave the tags they were picked into
     * (what is left there is no longer committed); a finished good's quantity is stocked at its location.
     */
    private static void fulfill(Call call, Map<String, Object> wo, JsonObject sent) throws Exception {
        Map<String, Object> item = call.tx.row("SELECT woitem.*, part.typeId AS partTypeId, part.uomId AS partUomId FROM woitem"
                + " JOIN part ON part.id = woitem.partId WHERE woitem.id = ? AND woId = ?", sent.get("ID").getAsInt(), wo.get("id"));
        if (item == null) throw new FbiException(WO_NOT_UP_TO_DATE, "The work order is not up to date and must be reloaded.");
        JsonObject consumeItems = sent.getAsJsonObject("ConsumeItems");
        for (JsonElement element : Fbi.list(consumeItems == null ? null : consumeItems.get("ConsumeItem"))) {
            JsonObject consume = element.getAsJsonObject();
            Map<String, Object> picked = call.tx.row("SELECT * FROM pickitem WHERE id = ? AND woItemId = ? AND tagId IS NOT NULL",
                    consume.get("ID").getAsInt(), item.get("id"));
            if (picked == null) continue;
            BigDecimal qty = new BigDecimal(Fbi.string(consume, "Quantity"));
            BigDecimal partQty = convert(call, qty, picked.get("uomId"), item.get("partUomId"));
            if (call.tx.update("UPDATE tag SET qty = qty - ?, qtyCommitted = 0 WHERE id = ? AND qty >= ?", partQty,
                    picked.get("tagId"), partQty) == 0) {
                throw new FbiException(PickRequests.QTY_NOT_AVAIL_IN_LOCATION, "Not enough of " + consume.getAsJsonObject("Part")
                        .get("Num").getAsString() + " was picked to consume " + Fbi.plain(qty).toPlainString() + ".");
            }
            for (Map<String, Object> serial : call.tx.rows("SELECT id FROM serial WHERE tagId = ? ORDER BY id LIMIT ?",
                    picked.get("tagId"), partQty.intValue())) {
                call.tx.update("DELETE FROM serialnum WHERE serialId = ?", serial.get("id"));
                call.tx.update("DELETE FROM serial WHERE id = ?", serial.get("id"));
            }
            call.tx.update("UPDATE woitem SET qtyUsed = qtyUsed + ? WHERE id = ?", qty, item.get("id"));
        }
        int type = ((Number) item.get("typeId")).intValue();
        if (type != 10 && type != 31) return;
        BigDecimal qty = new BigDecimal(Fbi.string(sent, "QtyToFulfill"));
        call.tx.update("UPDATE woitem SET qtyUsed = ? WHERE id = ?", qty, item.get("id"));
        if (((Number) item.get("partTypeId")).intValue() == 10 && qty.signum() > 0) {
            InventoryRequests.change(call, call.tx.row("SELECT * FROM part WHERE id = ?", item.get("partId")),
                    call.tx.row("SELECT * FROM location WHERE id = ?", item.get("destLocationId") != null ? item.get("destLocationId")
                            : wo.get("locationId")), InventoryRequests.fbiTracking(sent.getAsJsonObject("Tracking")),
                    convert(call, qty, item.get("uomId"), item.get("partUomId")));
        }
    }

    /** A quantity in one uom in another (the same quantity when they are one or have no conversion). */
    private static BigDecimal convert(Call call, BigDecimal qty, Object fromUomId, Object toUomId) throws Exception {
        return (BigDecimal) call.tx.value("SELECT COALESCE((SELECT CAST(? AS DECIMAL(28,9)) * multiply / factor FROM uomconversion"
                + " WHERE fromUomId = ? AND toUomId = ?), CAST(? AS DECIMAL(28,9)))", qty, fromUomId, toUomId, qty);
    }
}
