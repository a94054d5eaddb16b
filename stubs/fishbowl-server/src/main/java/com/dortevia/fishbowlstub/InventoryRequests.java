// Stand-in for the Fishbowl server: stock changes (move, scrap, add inventory, cycle count), a part's cost, and the
// location import. Stock is held in Object tags, one per part, location and set of tracking values.
package com.dortevia.fishbowlstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;

class InventoryRequests {
    private static final String[] TRACKING_TABLES = {"trackingtext", "trackingdate", "trackingdecimal", "trackinginteger"};

    /** The tracking of a stock change: values by part tracking id, and serials (numbers by part tracking id). */
    static class Tracking {
        final Map<Integer, String> values = new TreeMap<>();
        final List<Map<Integer, String>> serials = new ArrayList<>();
    }

    static void register(Fbi fbi, Rest rest) {
        fbi.on("MoveRq", "MoveRs", (call, rq, rs) -> {
            JsonObject partJson = rq.getAsJsonObject("Part");
            Map<String, Object> part = part(call, partJson == null ? null : Fbi.string(partJson, "Num"));
            Map<String, Object> from = location(call, "?", locationId(rq.getAsJsonObject("SourceLocation")));
            Map<String, Object> to = location(call, "?", locationId(rq.getAsJsonObject("DestinationLocation")));
            Tracking tracking = fbiTracking(rq.getAsJsonObject("Tracking"));
            BigDecimal qty = rq.get("Quantity").getAsBigDecimal();
            change(call, part, from, tracking, qty.negate());
            change(call, part, to, tracking, qty);
        });
        fbi.on("ScrapInventoryRq", "ScrapInventoryRs", (call, rq, rs) -> {
            Map<String, Object> part = part(call, Fbi.string(rq, "PartNum"));
            Map<String, Object> location = location(call, "(SELECT tag.locationId FROM tag WHERE tag.typeId = 10 AND tag.num = ?)",
                    rq.get("LocationTagNum").getAsLong());
            String customer = Fbi.string(rq, "CustomerName");
            if (customer != null && !customer.isEmpty() && call.tx.row("SELECT id FROM customer WHERE name = ?", customer) == null) {
                throw new FbiException(LookupRequests.CUSTOMER_NOT_FOUND, "Customer " + customer + " not found.");
            }
            change(call, part, location, fbiTracking(rq.getAsJsonObject("Tracking")), rq.get("Quantity").getAsBigDecimal().negate());
        });
        fbi.on("PartCostRq", "PartCostRs", (call, rq, rs) -> {
            Map<String, Object> part = part(call, Fbi.string(rq, "PartNum"));
            rs.add("Cost", Fbi.json(part, "Cost=stdCost").get("Cost"));
            rs.addProperty("PartNum", part.get("num").toString());
        });
        fbi.onImport("ImportLocations", (call, rows) -> {
            for (Map<String, String> row : rows) {
                Object group = call.tx.value("SELECT id FROM locationgroup WHERE name = ?", row.get("LocationGroup"));
                Object type = call.tx.value("SELECT id FROM locationtype WHERE name = ?", row.get("Type"));
                if (group == null) throw importFailed("Location group " + row.get("LocationGroup") + " not found.");
                if (type == null) throw importFailed("Location type " + row.get("Type") + " not found.");
                if (call.tx.row("SELECT id FROM location WHERE name = ? AND locationGroupId = ?", row.get("Location"), group) != null) {
                    throw importFailed("Location " + row.get("Location") + " already exists in " + row.get("LocationGroup") + ".");
                }
                if (call.tx.row("SELECT id FROM tag WHERE num = ?", row.get("LocationNum")) != null) {
                    throw importFailed("Tag number " + row.get("LocationNum") + " is already in use.");
                }
                long id = call.tx.update("INSERT INTO location (name, description, typeId, locationGroupId, activeFlag,"
                        + " countedAsAvailable, pickable, receivable) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", row.get("Location"),
                        row.get("Description"), type, group, Boolean.parseBoolean(row.get("Active")),
                        Boolean.parseBoolean(row.get("Available")), Boolean.parseBoolean(row.get("Pickable")),
                        Boolean.parseBoolean(row.get("Receivable")));
                call.tx.update("INSERT INTO tag (num, typeId, locationId, dateCreated) VALUES (?, 10, ?, NOW())",
                        Long.parseLong(row.get("LocationNum")), id);
            }
        });
        rest.on("POST", "parts/(\\d+)/inventory/add", (call, path, query, body) -> {
            rest(call, path, body, false);
            return null;
        });
        rest.on("POST", "parts/(\\d+)/inventory/cycle", (call, path, query, body) -> {
            rest(call, path, body, true);
            return null;
        });
    }

    /** An error of the location import: the app shows the third line of its message. */
    private static FbiException importFailed(String problem) {
        return new FbiException(Fbi.GENERAL_ERROR, "Import failed.\nLocations:\n" + problem);
    }

    /** Adds inventory (or, for a cycle count, sets it to the counted quantity) as the REST body says. */
    private static void rest(Call call, Matcher path, JsonElement body, boolean cycle) throws Exception {
        JsonObject request = body.getAsJsonObject();
        Map<String, Object> part = call.tx.row("SELECT * FROM part WHERE id = ?", Integer.parseInt(path.group(1)));
        if (part == null) throw new Rest.RestException(404, "Part not found.");
        JsonObject locationJson = request.getAsJsonObject("location");
        Map<String, Object> location = call.tx.row("SELECT * FROM location WHERE id = ?",
                locationJson == null ? null : locationJson.get("id").getAsInt());
        if (location == null) throw new Rest.RestException(400, "Location not found.");
        JsonObject customer = request.getAsJsonObject("customer");
        if (customer != null && call.tx.row("SELECT id FROM customer WHERE id = ?", customer.get("id").getAsInt()) == null) {
            throw new Rest.RestException(400, "Customer not found.");
        }
        Tracking tracking = new Tracking();
        for (JsonElement element : Fbi.list(request.get("trackingItems"))) {
            JsonObject item = element.getAsJsonObject();
            for (JsonElement box : Fbi.list(item.get("serialNumbers"))) {
                Map<Integer, String> serial = new TreeMap<>();
                for (JsonElement number : Fbi.list(box.getAsJsonObject().get("numbers"))) {
                    serial.put(number.getAsJsonObject().getAsJsonObject("partTracking").get("id").getAsInt(),
                            Fbi.string(number.getAsJsonObject(), "value"));
                }
                tracking.serials.add(serial);
            }
            if (Fbi.string(item, "value") != null) {
                tracking.values.put(item.getAsJsonObject("partTracking").get("id").getAsInt(), Fbi.string(item, "value"));
            }
        }
        BigDecimal qty = request.get("quantity").getAsBigDecimal();
        try {
            if (!cycle) {
                change(call, part, location, tracking, qty);
            } else if (!Boolean.TRUE.equals(part.get("serializedFlag"))) {
                change(call, part, location, tracking, qty.subtract(onHand(tags(call, part, location, tracking.values))));
            } else {
                // the counted serials are the ones there now: take the others, add the new ones (change refuses a count
                // that is not the number of serials)
                if (qty.compareTo(BigDecimal.valueOf(tracking.serials.size())) != 0) change(call, part, location, tracking, qty);
                List<Map<Integer, String>> there = serials(call, tags(call, part, location, tracking.values));
                Tracking take = new Tracking();
                take.values.putAll(tracking.values);
                take.serials.addAll(there);
                take.serials.removeAll(tracking.serials);
                tracking.serials.removeAll(there);
                change(call, part, location, take, BigDecimal.valueOf(-take.serials.size()));
                change(call, part, location, tracking, BigDecimal.valueOf(tracking.serials.size()));
            }
        } catch (FbiException e) {
            throw new Rest.RestException(400, e.getMessage());
        }
    }

    /**
     * Adds (qty > 0) or takes (qty < 0) stock of a part at a location with the tracking; takes no more than is there.
     * Returns the tag that the stock was added to (null when it was taken).
     */
    static Object change(Call call, Map<String, Object> part, Map<String, Object> location, Tracking tracking, BigDecimal qty)
            throws Exception {
        if (Boolean.TRUE.equals(part.get("serializedFlag")) && qty.abs().compareTo(BigDecimal.valueOf(tracking.serials.size())) != 0) {
            throw new FbiException(Fbi.GENERAL_ERROR, qty.abs().stripTrailingZeros().toPlainString()
                    + " serial numbers are needed for " + part.get("num") + ".");
        }
        List<Map<String, Object>> tags = tags(call, part, location, tracking.values);
        if (qty.signum() > 0) {
            Object tagId = tags.isEmpty() ? null : tags.get(0).get("id");
            if (tagId == null) {
                tagId = call.tx.update("INSERT INTO tag (num, typeId, locationId, partId, serializedFlag, dateCreated)"
                        + " SELECT MAX(num) + 1, 30, ?, ?, ?, NOW() FROM tag", location.get("id"), part.get("id"),
                        part.get("serializedFlag"));
                for (Map.Entry<Integer, String> value : tracking.values.entrySet()) {
                    call.tx.update("INSERT INTO " + table(call, value.getKey()) + " (tagId, partTrackingId, info) VALUES (?, ?, ?)",
                            tagId, value.getKey(), value.getValue());
                }
            }
            call.tx.update("UPDATE tag SET qty = qty + ? WHERE id = ?", qty, tagId);
            for (Map<Integer, String> serial : tracking.serials) {
                long serialId = call.tx.update("INSERT INTO serial (tagId) VALUES (?)", tagId);
                for (Map.Entry<Integer, String> number : serial.entrySet()) {
                    call.tx.update("INSERT INTO serialnum (serialId, partTrackingId, serialNum) VALUES (?, ?, ?)", serialId,
                            number.getKey(), number.getValue());
                }
            }
            return tagId;
        } else if (qty.signum() < 0) {
            BigDecimal onHand = onHand(tags);
            if (onHand.compareTo(qty.negate()) < 0) {
                throw new FbiException(Fbi.GENERAL_ERROR, "Not enough " + part.get("num") + " at " + location.get("name") + ": "
                        + onHand.stripTrailingZeros().toPlainString() + " on hand.");
            }
            BigDecimal left = qty.negate();
            for (Map<Integer, String> serial : tracking.serials) {
                Map<String, Object> row = call.tx.row("SELECT serial.* FROM serial JOIN serialnum"
                        + " ON serialnum.serialId = serial.id WHERE serialnum.serialNum = ? AND serial.tagId IN (" + ids(tags) + ")",
                        serial.values().iterator().next());
                if (row == null) {
                    throw new FbiException(Fbi.GENERAL_ERROR, "Serial number " + serial.values().iterator().next() + " is not at "
                            + location.get("name") + ".");
                }
                call.tx.update("DELETE FROM serialnum WHERE serialId = ?", row.get("id"));
                call.tx.update("DELETE FROM serial WHERE id = ?", row.get("id"));
                call.tx.update("UPDATE tag SET qty = qty - 1 WHERE id = ?", row.get("tagId"));
                left = BigDecimal.ZERO;
            }
            for (Map<String, Object> tag : tags) {
                BigDecimal taken = left.min((BigDecimal) tag.get("qty"));
                call.tx.update("UPDATE tag SET qty = qty - ? WHERE id = ?", taken, tag.get("id"));
                left = left.subtract(taken);
            }
            // an emptied tag goes, with its tracking values
            for (String table : TRACKING_TABLES) {
                call.tx.update("DELETE FROM " + table + " WHERE tagId IN (SELECT id FROM tag WHERE id IN (" + ids(tags)
                        + ") AND qty <= 0)");
            }
            call.tx.update("DELETE FROM tag WHERE id IN (" + ids(tags) + ") AND qty <= 0");
        }
        return null;
    }

    /** The part's Object tags at the location whose tracking values are exactly the given ones. */
    private static List<Map<String, Object>> tags(Call call, Map<String, Object> part, Map<String, Object> location,
            Map<Integer, String> values) throws Exception {
        StringBuilder sql = new StringBuilder("SELECT * FROM tag WHERE typeId = 30 AND partId = ? AND locationId = ?");
        List<Object> params = new ArrayList<>(List.of(part.get("id"), location.get("id")));
        for (Map.Entry<Integer, String> value : values.entrySet()) {
            sql.append(" AND EXISTS (SELECT 1 FROM ").append(table(call, value.getKey()))
                    .append(" t WHERE t.tagId = tag.id AND t.partTrackingId = ? AND t.info = ?)");
            params.add(value.getKey());
            params.add(value.getValue());
        }
        sql.append(" AND ? = 0");
        params.add(values.size());
        for (String table : TRACKING_TABLES) sql.append(" + (SELECT COUNT(*) FROM ").append(table).append(" WHERE tagId = tag.id)");
        return call.tx.rows(sql + " ORDER BY tag.id", params.toArray());
    }

    private static BigDecimal onHand(List<Map<String, Object>> tags) {
        BigDecimal onHand = BigDecimal.ZERO;
        for (Map<String, Object> tag : tags) onHand = onHand.add((BigDecimal) tag.get("qty"));
        return onHand;
    }

    /** The serials in the tags, each its numbers by part tracking id. */
    private static List<Map<Integer, String>> serials(Call call, List<Map<String, Object>> tags) throws Exception {
        Map<Integer, Map<Integer, String>> serials = new TreeMap<>();
        for (Map<String, Object> row : call.tx.rows("SELECT serialId, partTrackingId, serialNum FROM tagserialview WHERE tagId IN ("
                + ids(tags) + ")")) {
            serials.computeIfAbsent(((Number) row.get("serialId")).intValue(), k -> new TreeMap<>())
                    .put(((Number) row.get("partTrackingId")).intValue(), row.get("serialNum").toString());
        }
        return new ArrayList<>(serials.values());
    }

    private static String ids(List<Map<String, Object>> tags) {
        StringBuilder ids = new StringBuilder("0");
        for (Map<String, Object> tag : tags) ids.append(",").append(((Number) tag.get("id")).intValue());
        return ids.toString();
    }

    /** The table that holds the values of a part tracking, by its type. */
    private static String table(Call call, int partTrackingId) throws Exception {
        Object type = call.tx.value("SELECT typeId FROM parttracking WHERE id = ?", partTrackingId);
        if (type == null) throw new FbiException(Fbi.GENERAL_ERROR, "Part tracking " + partTrackingId + " not found.");
        int typeId = ((Number) type).intValue();
        return typeId <= 10 ? "trackingtext" : typeId <= 30 ? "trackingdate" : typeId <= 60 ? "trackingdecimal" : "trackinginteger";
    }

    /** The FBI Tracking object: TrackingItem[] with PartTracking, TrackingValue and SerialBoxList; a date as its day. */
    static Tracking fbiTracking(JsonObject json) {
        Tracking tracking = new Tracking();
        for (JsonElement element : Fbi.list(json == null ? null : json.get("TrackingItem"))) {
            JsonObject item = element.getAsJsonObject();
            JsonObject boxes = item.getAsJsonObject("SerialBoxList");
            for (JsonElement box : Fbi.list(boxes == null ? null : boxes.get("SerialBox"))) {
                JsonObject numbers = box.getAsJsonObject().getAsJsonObject("SerialNumList");
                Map<Integer, String> serial = new TreeMap<>();
                for (JsonElement number : Fbi.list(numbers == null ? null : numbers.get("SerialNum"))) {
                    serial.put(number.getAsJsonObject().getAsJsonObject("PartTracking").get("PartTrackingID").getAsInt(),
                            Fbi.string(number.getAsJsonObject(), "Number"));
                }
                tracking.serials.add(serial);
            }
            String value = Fbi.string(item, "TrackingValue");
            if (value != null && !value.isEmpty()) {
                int type = item.getAsJsonObject("PartTracking").get("TrackingTypeID").getAsInt();
                tracking.values.put(item.getAsJsonObject("PartTracking").get("PartTrackingID").getAsInt(),
                        type == 20 || type == 30 ? value.substring(0, Math.min(10, value.length())) : value);
            }
        }
        return tracking;
    }

    private static Map<String, Object> part(Call call, String number) throws Exception {
        Map<String, Object> part = call.tx.row("SELECT * FROM part WHERE num = ?", number);
        if (part == null) throw new FbiException(LookupRequests.PART_NOT_FOUND, "Was not able to find the part " + number + ".");
        return part;
    }

    /** The LocationID of a {"Location": {...}} wrapper, or null. */
    private static Integer locationId(JsonObject wrapper) {
        JsonObject location = wrapper == null ? null : wrapper.getAsJsonObject("Location");
        return location == null || !location.has("LocationID") ? null : location.get("LocationID").getAsInt();
    }

    private static Map<String, Object> location(Call call, String idSql, Object key) throws Exception {
        Map<String, Object> location = call.tx.row("SELECT * FROM location WHERE id = " + idSql, key);
        if (location == null) throw new FbiException(LookupRequests.LOCATION_NOT_FOUND, "Location not found.");
        return location;
    }
}
