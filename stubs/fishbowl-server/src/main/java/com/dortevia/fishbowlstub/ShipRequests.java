// Stand-in for the Fishbowl server: shipping (the shipment lists, a shipment with its cartons, packing, shipping).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ShipRequests {
    static final int SHIPMENT_NOT_FOUND = 5201;
    static final int SHIPMENT_ALREADY_SHIPPED = 5205;
    /** Ship.Status of the app: 5 All Open (Entered and Packed), 10 Entered, 20 Packed, 30 Shipped. */
    static final int ALL_OPEN = 5;
    static final int SHIPPED = 30;

    /** A ship with its order's number, carrier, service, scheduled date and its ship-to's state and country. */
    private static final String SHIP_SQL = "SELECT ship.*, COALESCE(so.num, po.num, xo.num) AS orderNum,"
            + " carrier.name AS carrier, carrierservice.name AS carrierService,"
            + " COALESCE(so.dateScheduled, ship.dateCreated) AS dateScheduled, stateconst.name AS stateName,"
            + " stateconst.code AS stateCode, countryconst.name AS countryName, countryconst.abbreviation AS countryCode FROM ship"
            + " LEFT JOIN so ON so.id = ship.soId LEFT JOIN po ON po.id = ship.poId LEFT JOIN xo ON xo.id = ship.xoId"
            + " LEFT JOIN carrier ON carrier.id = ship.carrierId"
            + " LEFT JOIN carrierservice ON carrierservice.id = ship.carrierServiceId"
            + " LEFT JOIN stateconst ON stateconst.id = ship.shipToStateId LEFT JOIN countryconst ON countryconst.id = ship.shipToCountryId";

    /** A ship item with its order item's number and description, and its product's (or part's) weight. */
    private static final String ITEM_SQL = "SELECT shipitem.*,"
            + " COALESCE(soitem.productNum, poitem.partNum, xoitem.partNum) AS productNum,"
            + " COALESCE(soitem.description, poitem.description, xoitem.description) AS description,"
            + " COALESCE(product.upc, part.upc) AS upc, product.sku, COALESCE(product.weight, part.weight, 0) AS weight,"
            + " COALESCE(product.weight, part.weight, 0) * shipitem.qtyShipped AS displayWeight,"
            + " COALESCE(product.weightUomId, part.weightUomId,"
            + " (SELECT sysValue FROM sysproperties WHERE sysKey = 'Default Weight UomId')) AS weightUomId"
            + " FROM shipitem LEFT JOIN soitem ON soitem.id = shipitem.soItemId"
            + " LEFT JOIN product ON product.id = soitem.productId LEFT JOIN poitem ON poitem.id = shipitem.poItemId"
            + " LEFT JOIN xoitem ON xoitem.id = shipitem.xoItemId"
            + " LEFT JOIN part ON part.id = COALESCE(product.partId, poitem.partId, xoitem.partId)";

    static void register(Fbi fbi, Rest rest) {
        fbi.on("GetShipListRq", "GetShipListRs", (call, rq, rs) -> {
            StringBuilder sql = new StringBuilder(SHIP_SQL + " WHERE TRUE");
            List<Object> params = new ArrayList<>();
            String status = Fbi.string(rq, "StatusID");
            if (String.valueOf(ALL_OPEN).equals(status)) {
                sql.append(" AND ship.statusId < ").append(SHIPPED);
            } else if (status != null && !"0".equals(status) && !"All".equalsIgnoreCase(status)) {
                sql.append(" AND ship.statusId = ?");
                params.add(Integer.valueOf(status));
            }
            String orderType = Fbi.string(rq, "OrderTypeID");
            if (orderType != null && Integer.parseInt(orderType) > 0) {
                sql.append(" AND ship.orderTypeId = ?");
                params.add(Integer.valueOf(orderType));
            }
            if (Fbi.string(rq, "OrderNum") != null) {
                sql.append(" AND COALESCE(so.num, po.num, xo.num) = ?");
                params.add(Fbi.string(rq, "OrderNum"));
            }
            sql.append(" ORDER BY ship.id");
            String count = Fbi.string(rq, "RecordCount");
            if (count != null && Integer.parseInt(count) > 0) {
                sql.append(" LIMIT ").append(Integer.parseInt(count));
            }
            JsonArray ships = new JsonArray();
            for (Map<String, Object> row : call.tx.rows(sql.toString(), params.toArray())) {
                ships.add(Fbi.json(row, "ShipID=id", "ShipNumber=num", "OrderNumber=orderNum", "ShipTo=shipToName",
                        "Carrier=carrier", "CarrierService=carrierService", "DateScheduled=dateScheduled"));
            }
            rs.add("ShipSearchItem", ships);
        });

        fbi.on("GetShipmentRq", "GetShipmentRs", (call, rq, rs) -> {
            Map<String, Object> ship = call.tx.row(SHIP_SQL + " WHERE ship.num = ? OR ship.id = ?",
                    Fbi.string(rq, "ShipmentNum"), Fbi.string(rq, "ShipmentID"));
            if (ship == null) throw new FbiException(SHIPMENT_NOT_FOUND, "Shipment not found");
            Object id = ship.get("id");
            // a shipment always has carton 1
            if (call.tx.row("SELECT id FROM shipcarton WHERE shipId = ?", id) == null) {
                long carton = call.tx.update("INSERT INTO shipcarton (shipId, cartonNum) VALUES (?, 1)", id);
                call.tx.update("UPDATE shipitem SET shipCartonId = ? WHERE shipId = ?", carton, id);
            }
            JsonObject shipping = Fbi.json(ship, "ID=id", "ShipmentNumber=num", "OrderNumber=orderNum",
                    "DateLastModified=dateLastModified", "Carrier=carrier", "CarrierServiceID=carrierServiceId",
                    "Contact=contact", "Status=statusId");
            int orderType = ((Number) ship.get("orderTypeId")).intValue();
            shipping.addProperty("OrderType", orderType == 10 ? "PO" : orderType == 40 ? "TO" : "SO");
            shipping.add("Address", LookupRequests.placed(Fbi.json(ship, "Name=shipToName", "Street=shipToAddress",
                    "City=shipToCity", "Zip=shipToZip", "StateID=shipToStateId", "CountryID=shipToCountryId",
                    "Residential=shipToResidential"), ship, "shipToStateId", "shipToCountryId"));
            JsonArray cartons = new JsonArray();
            Map<Object, JsonArray> cartonItems = new HashMap<>();
            for (Map<String, Object> row : call.tx.rows("SELECT * FROM shipcarton WHERE shipId = ? ORDER BY cartonNum", id)) {
                JsonObject carton = Fbi.json(row, "ID=id", "ShipID=shipId", "CartonNum=cartonNum",
                        "FreightWeight=freightWeight", "FreightAmount=freightAmount", "Length=len", "Width=width",
                        "Height=height", "TrackingNum=trackingNum");
                cartonItems.put(row.get("id"), new JsonArray());
                carton.add("ShippingItems", Fbi.wrap("ShippingItem", cartonItems.get(row.get("id"))));
                cartons.add(carton);
            }
            for (Map<String, Object> row : call.tx.rows(ITEM_SQL + " WHERE shipitem.shipId = ? ORDER BY shipitem.id", id)) {
                JsonObject item = Fbi.json(row, "ShipItemID=id", "ProductNumber=productNum",
                        "ProductDescription=description", "UPC=upc", "SKU=sku", "QtyShipped=qtyShipped", "Weight=weight",
                        "SoItemId=soItemId", "PoItemId=poItemId", "XoItemId=xoItemId", "DisplayWeight=displayWeight");
                item.add("UOM", SetupRequests.uom(call.tx.row("SELECT * FROM uom WHERE id = ?", row.get("uomId"))));
                JsonObject weightUom = Fbi.wrap("UOM",
                        SetupRequests.uom(call.tx.row("SELECT * FROM uom WHERE id = ?", row.get("weightUomId"))));
                item.add("WeightUOM", weightUom);
                item.add("DisplayWeightUOM", weightUom);
                cartonItems.get(row.get("shipCartonId")).add(item);
            }
            shipping.add("Cartons", Fbi.wrap("Carton", cartons));
            rs.add("Shipping", shipping);
        });

        // Saves the cartons (new ones come with id 0, new items with id -1) and the carrier; packing sets status 20
        fbi.on("SaveShipmentRq", "SaveShipmentRs", (call, rq, rs) -> {
            JsonObject ship = rq.getAsJsonObject("Shipping");
            Map<String, Object> row = call.tx.row("SELECT * FROM ship WHERE id = ?", Fbi.string(ship, "ID"));
            if (row == null) throw new FbiException(SHIPMENT_NOT_FOUND, "Shipment not found");
            Object id = row.get("id");
            call.tx.update("UPDATE ship SET statusId = ?, carrierId = (SELECT id FROM carrier WHERE name = ?),"
                    + " carrierServiceId = NULLIF(?, 0), dateLastModified = NOW() WHERE id = ?", Fbi.string(ship, "Status"),
                    Fbi.string(ship, "Carrier"), Fbi.string(ship, "CarrierServiceID"), id);
            List<String> kept = new ArrayList<>(List.of("0"));
            List<String> keptItems = new ArrayList<>(List.of("0"));
            JsonObject cartons = ship.getAsJsonObject("Cartons");
            for (JsonElement element : Fbi.list(cartons == null ? null : cartons.get("Carton"))) {
                JsonObject carton = element.getAsJsonObject();
                Object[] values = {Fbi.string(carton, "CartonNum"), Fbi.string(carton, "FreightWeight"),
                        Fbi.string(carton, "Length"), Fbi.string(carton, "Width"), Fbi.string(carton, "Height"),
                        code(carton, "lengthUom"), code(carton, "weightUom"), Fbi.string(carton, "TrackingNum"), id};
                long cartonId = Long.parseLong(Fbi.string(carton, "ID"));
                if (call.tx.update("UPDATE shipcarton SET cartonNum = ?, freightWeight = ?, len = ?, width = ?, height = ?,"
                        + " sizeUOM = ?, weightUOM = ?, trackingNum = ? WHERE shipId = ? AND id = " + cartonId, values) == 0) {
                    cartonId = call.tx.update("INSERT INTO shipcarton (cartonNum, freightWeight, len, width, height, sizeUOM,"
                            + " weightUOM, trackingNum, shipId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", values);
                }
                kept.add(String.valueOf(cartonId));
                JsonObject items = carton.getAsJsonObject("ShippingItems");
                for (JsonElement itemElement : Fbi.list(items == null ? null : items.get("ShippingItem"))) {
                    JsonObject item = itemElement.getAsJsonObject();
                    if ("-1".equals(Fbi.string(item, "ShipItemID"))) {
                        keptItems.add(String.valueOf(call.tx.update("INSERT INTO shipitem (shipId, shipCartonId, orderTypeId,"
                                + " soItemId, poItemId, xoItemId, qtyShipped, uomId) VALUES (?, ?, ?, NULLIF(?, 0), NULLIF(?, 0),"
                                + " NULLIF(?, 0), ?, ?)", id, cartonId, row.get("orderTypeId"), Fbi.string(item, "SoItemId"),
                                Fbi.string(item, "PoItemId"), Fbi.string(item, "XoItemId"), Fbi.string(item, "QtyShipped"),
                                Fbi.string(item.getAsJsonObject("UOM"), "UOMID"))));
                    } else {
                        call.tx.update("UPDATE shipitem SET shipCartonId = ?, qtyShipped = ? WHERE shipId = ? AND id = ?",
                                cartonId, Fbi.string(item, "QtyShipped"), id, Fbi.string(item, "ShipItemID"));
                        keptItems.add(String.valueOf(Long.parseLong(Fbi.string(item, "ShipItemID"))));
                    }
                }
            }
            // the cartons and items that the request no longer lists are gone
            call.tx.update("DELETE FROM shipitem WHERE shipId = ? AND id NOT IN (" + String.join(", ", keptItems) + ")", id);
            call.tx.update("DELETE FROM shipcarton WHERE shipId = ? AND id NOT IN (" + String.join(", ", kept) + ")", id);
        });

        // Ships (or delivers) a shipment to a contact; the signature or photo is kept as the ship's image
        fbi.on("ShipRq", "ShipRs", (call, rq, rs) -> {
            Map<String, Object> ship = call.tx.row("SELECT * FROM ship WHERE num = ?", Fbi.string(rq, "ShipNum"));
            if (ship == null) throw new FbiException(SHIPMENT_NOT_FOUND, "Shipment not found");
            if (((Number) ship.get("statusId")).intValue() == SHIPPED) {
                throw new FbiException(SHIPMENT_ALREADY_SHIPPED, "The shipment " + ship.get("num") + " has already been shipped.");
            }
            call.tx.update("UPDATE ship SET statusId = ?, contact = ?, dateShipped = NOW(), dateLastModified = NOW()"
                    + " WHERE id = ?", SHIPPED, Fbi.string(rq, "Contact"), ship.get("id"));
            call.tx.update("UPDATE soitem SET qtyFulfilled = qtyFulfilled + (SELECT SUM(qtyShipped) FROM shipitem"
                    + " WHERE soItemId = soitem.id AND shipId = ?) WHERE id IN (SELECT soItemId FROM shipitem WHERE shipId = ?)",
                    ship.get("id"), ship.get("id"));
            if (Fbi.string(rq, "Image") != null) {
                call.tx.update("INSERT INTO image (tableName, recordId, imageFull) VALUES ('Ship', ?, ?)", ship.get("id"),
                        Fbi.string(rq, "Image"));
            }
        });
    }

    /** The code of a carton's UOM member, or null. */
    private static String code(JsonObject carton, String name) {
        return carton.get(name) == null ? null : Fbi.string(carton.getAsJsonObject(name), "Code");
    }
}
