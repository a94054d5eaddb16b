// Stand-in for the Fishbowl server: shipping (so far the open shipments of an order, where a pick goes on to Pack or
// Delivery).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ShipRequests {
    static void register(Fbi fbi, Rest rest) {
        fbi.on("GetShipListRq", "GetShipListRs", (call, rq, rs) -> {
            StringBuilder sql = new StringBuilder("SELECT ship.*, COALESCE(so.num, po.num, xo.num) AS orderNum,"
                    + " carrier.name AS carrier, carrierservice.name AS carrierService FROM ship LEFT JOIN so ON so.id = ship.soId"
                    + " LEFT JOIN po ON po.id = ship.poId LEFT JOIN xo ON xo.id = ship.xoId LEFT JOIN carrier ON carrier.id = ship.carrierId"
                    + " LEFT JOIN carrierservice ON carrierservice.id = ship.carrierServiceId WHERE TRUE");
            List<Object> params = new ArrayList<>();
            // 5 All Open, 10 Entered, 20 Packed, 30 Shipped, 0 All
            int status = rq.has("StatusID") ? rq.get("StatusID").getAsInt() : 0;
            if (status == 5) sql.append(" AND ship.statusId IN (10, 20)");
            else if (status > 0) sql.append(" AND ship.statusId = ").append(status);
            if (rq.has("OrderTypeID") && rq.get("OrderTypeID").getAsInt() > 0) {
                sql.append(" AND ship.orderTypeId = ?");
                params.add(rq.get("OrderTypeID").getAsInt());
            }
            if (Fbi.string(rq, "OrderNum") != null) {
                sql.append(" AND COALESCE(so.num, po.num, xo.num) = ?");
                params.add(Fbi.string(rq, "OrderNum"));
            }
            sql.append(" ORDER BY ship.num");
            int count = rq.has("RecordCount") ? rq.get("RecordCount").getAsInt() : 0;
            if (count > 0) {
                sql.append(" LIMIT ? OFFSET ?");
                params.add(count);
                params.add(rq.has("StartRecord") ? rq.get("StartRecord").getAsInt() : 0);
            }
            JsonArray ships = new JsonArray();
            for (Map<String, Object> row : call.tx.rows(sql.toString(), params.toArray())) {
                ships.add(Fbi.json(row, "ShipID=id", "ShipNumber=num", "OrderNumber=orderNum", "ShipTo=shipToName",
                        "Carrier=carrier", "CarrierService=carrierService"));
            }
            rs.add("ShipSearchItem", ships);
        });
    }
}
