// Stand-in for the Fishbowl server: purchase orders (the REST purchase-orders routes and the next order number), the
// vendors (get, list, save) and a part's best cost from a vendor.
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Answers the purchase-order and vendor calls from a SQL database reached through call.tx, and
 * returns JSON that it builds with Fbi.json field mappings. register attaches the named request
 * handlers to Fbi and the routes to Rest, so it must run before any request arrives. A create or
 * an update goes through save, which writes the order and upserts its items, then deletes any item
 * of the order not in the request. purchaseOrder then reads the stored order back. Each status
 * change is a guarded UPDATE: when no row matches the allowed statuses, it throws a 400 error that
 * names the order's current status.
 */
class PurchaseOrderRequests {
    static final String VENDOR_SQL = "SELECT vendor.*, paymentterms.name AS paymentTermsName, shipterms.name AS shipTermsName,"
            + " currency.name AS currencyName, taxrate.name AS taxName, taxrate.rate AS taxRate FROM vendor"
            + " LEFT JOIN paymentterms ON paymentterms.id = vendor.defaultPaymentTermsId"
            + " LEFT JOIN shipterms ON shipterms.id = vendor.defaultShipTermsId"
            + " LEFT JOIN currency ON currency.id = vendor.currencyId LEFT JOIN taxrate ON taxrate.id = vendor.taxRateId";

    static final String PO_SQL = "SELECT po.*, postatus.name AS statusName, sysuser.userName AS buyerName,"
            + " carrier.name AS carrierName, carrierservice.name AS serviceName, fobpoint.name AS fobPointName,"
            + " locationgroup.name AS locationGroupName, paymentterms.name AS paymentTermsName, shipterms.name AS shipTermsName,"
            + " qbclass.name AS qbClassName, taxrate.rate AS taxRate, currency.name AS currencyName, currency.code AS currencyCode,"
            + " currency.homeCurrency, rs.code AS remitState, rc.name AS remitCountry, ss.code AS shipToState, sc.name AS shipToCountry,"
            + " (SELECT IFNULL(SUM(totalCost), 0) FROM poitem WHERE poId = po.id) AS itemsCost,"
            + " (SELECT IFNULL(SUM(mcTotalCost), 0) FROM poitem WHERE poId = po.id) AS mcItemsCost"
            + " FROM po JOIN postatus ON postatus.id = po.statusId LEFT JOIN sysuser ON sysuser.id = po.buyerId"
            + " LEFT JOIN carrier ON carrier.id = po.carrierId LEFT JOIN carrierservice ON carrierservice.id = po.carrierServiceId"
            + " LEFT JOIN fobpoint ON fobpoint.id = po.fobPointId LEFT JOIN locationgroup ON locationgroup.id = po.locationGroupId"
            + " LEFT JOIN paymentterms ON paymentterms.id = po.paymentTermsId LEFT JOIN shipterms ON shipterms.id = po.shipTermsId"
            + " LEFT JOIN qbclass ON qbclass.id = po.qbClassId LEFT JOIN taxrate ON taxrate.id = po.taxRateId"
            + " LEFT JOIN currency ON currency.id = po.currencyId"
            + " LEFT JOIN stateconst rs ON rs.id = po.remitStateId LEFT JOIN countryconst rc ON rc.id = po.remitCountryId"
            + " LEFT JOIN stateconst ss ON ss.id = po.shipToStateId LEFT JOIN countryconst sc ON sc.id = po.shipToCountryId";

    static void register(Fbi fbi, Rest rest) {
        fbi.on("GetNextOrderNumberRq", "GetNextOrderNumberRs", (call, rq, rs) -> {
            String table = "SO".equals(Fbi.string(rq, "OrderType")) ? "so" : "po";
            Object last = call.tx.value("SELECT MAX(CAST(num AS UNSIGNED)) FROM " + table + " WHERE num REGEXP '^[0-9]+$'");
            rs.addProperty("OrderNumber", String.valueOf(last == null ? 1001 : ((Number) last).longValue() + 1));
        });
        fbi.on("VendorGetRq", "VendorGetRs", (call, rq, rs) -> {
            Map<String, Object> row = call.tx.row(VENDOR_SQL + " WHERE vendor.name = ?", Fbi.string(rq, "Name"));
            if (row == null) throw new FbiException(3100, "Vendor " + Fbi.string(rq, "Name") + " not found.");
            rs.add("Vendor", vendor(call, row));
        });
        fbi.on("VendorListRq", "VendorListRs", (call, rq, rs) -> {
            JsonArray vendors = new JsonArray();
            for (Map<String, Object> row : call.tx.rows(VENDOR_SQL + " ORDER BY vendor.name")) vendors.add(vendor(call, row));
            rs.add("Vendor", vendors);
        });
        fbi.on("VendorSaveRq", "VendorSaveRs", (call, rq, rs) -> {
            JsonObject vendor = rq.getAsJsonObject("Vendor");
            String name = Fbi.string(vendor, "Name");
            if (call.tx.value("SELECT id FROM vendor WHERE name = ?", name) != null) {
                throw new FbiException(Fbi.GENERAL_ERROR, "A vendor named " + name + " already exists.");
            }
            Object accountId = call.tx.value("SELECT IFNULL(MAX(accountId), 0) + 1 FROM (SELECT accountId FROM vendor"
                    + " UNION ALL SELECT accountId FROM customer UNION ALL SELECT accountId FROM company) account");
            call.tx.update("INSERT INTO vendor (name, accountId, defaultPaymentTermsId, defaultShipTermsId) VALUES (?, ?,"
                            + " (SELECT id FROM paymentterms WHERE name = ?), (SELECT id FROM shipterms WHERE name = ?))",
                    name, accountId, Fbi.string(vendor, "DefPaymentTerms"), Fbi.string(vendor, "DefShipTerms"));
            JsonObject addresses = vendor.getAsJsonObject("Addresses");
            for (JsonElement element : Fbi.list(addresses == null ? null : addresses.get("Address"))) {
                JsonObject address = element.getAsJsonObject();
                int type = (List.of("Ship To", "Bill To", "Remit To", "Home", "Main Office").indexOf(Fbi.string(address, "Type")) + 1) * 10;
                call.tx.update("INSERT INTO address (accountId, name, addressName, address, city, stateId, countryId, zip, typeId,"
                                + " defaultFlag, residentialFlag) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", accountId,
                        Fbi.string(address, "Attn"), Fbi.string(address, "Name"), Fbi.string(address, "Street"),
                        Fbi.string(address, "City"), id(address, "State", "ID"), id(address, "Country", "ID"),
                        Fbi.string(address, "Zip"), type == 0 ? 50 : type, "true".equals(Fbi.string(address, "Default")),
                        "true".equals(Fbi.string(address, "Residential")));
            }
        });

        rest.on("GET", "purchase-orders", (call, path, query, body) -> {
            int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "100"));
            int status = Integer.parseInt(query.getOrDefault("status", "5"));
            List<Map<String, Object>> rows = call.tx.rows("SELECT po.*, vendor.name AS vendorName, postatus.name AS statusName"
                    + " FROM po JOIN vendor ON vendor.id = po.vendorId JOIN postatus ON postatus.id = po.statusId"
                    + (status == 5 ? " WHERE po.statusId < 60" : " WHERE po.statusId = " + status) + " ORDER BY po.id");
            JsonArray results = new JsonArray();
            for (Map<String, Object> row : rows.subList(0, Math.min(pageSize, rows.size()))) {
                results.add(Fbi.json(row, "id=id", "number=num", "vendorName=vendorName", "dateIssued=dateIssued",
                        "dateScheduled=dateScheduled", "status=statusName"));
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageNumber", 1);
            page.addProperty("totalPages", rows.isEmpty() ? 0 : (rows.size() + pageSize - 1) / pageSize);
            page.addProperty("pageSize", pageSize);
            page.addProperty("totalCount", rows.size());
            page.add("results", results);
            return page;
        });
        rest.on("GET", "purchase-orders/(\\d+)", (call, path, query, body) -> purchaseOrder(call, Integer.parseInt(path.group(1))));
        rest.on("POST", "purchase-orders", (call, path, query, body) -> purchaseOrder(call, save(call, 0, body.getAsJsonObject())));
        rest.on("POST", "purchase-orders/(\\d+)", (call, path, query, body) ->
                purchaseOrder(call, save(call, Integer.parseInt(path.group(1)), body.getAsJsonObject())));
        rest.on("POST", "purchase-orders/(\\d+)/issue", (call, path, query, body) ->
                status(call, path.group(1), "10, 15", 20, null, "issued"));
        rest.on("POST", "purchase-orders/(\\d+)/unissue", (call, path, query, body) ->
                status(call, path.group(1), "20", 10, null, "unissued"));
        rest.on("POST", "purchase-orders/(\\d+)/void", (call, path, query, body) ->
                status(call, path.group(1), "10, 15, 20", 80, 70, "voided"));
        rest.on("POST", "purchase-orders/(\\d+)/close-short", (call, path, query, body) ->
                status(call, path.group(1), "20, 30, 40", 70, 60, "closed short"));
        rest.on("POST", "purchase-orders/(\\d+)/close-short/(\\d+)", (call, path, query, body) -> {
            int poId = Integer.parseInt(path.group(1));
            if (call.tx.update("UPDATE poitem SET statusId = 60 WHERE id = ? AND poId = ? AND statusId < 50", path.group(2), poId) == 0) {
                throw new Rest.RestException(400, "The item cannot be closed short.");
            }
            call.tx.update("UPDATE po SET statusId = 70 WHERE id = ?"
                    + " AND NOT EXISTS (SELECT 1 FROM poitem WHERE poId = po.id AND statusId < 50)", poId);
            return purchaseOrder(call, poId);
        });
        rest.on("DELETE", "purchase-orders/(\\d+)", (call, path, query, body) -> {
            status(call, path.group(1), "10, 15", 10, null, "deleted");
            call.tx.update("DELETE FROM poitem WHERE poId = ?", path.group(1));
            call.tx.update("DELETE FROM po WHERE id = ?", path.group(1));
            return null;
        });

        rest.on("GET", "parts/(\\d+)/best-cost", (call, path, query, body) -> {
            Map<String, Object> cost = call.tx.row("SELECT vendorPartNumber, IFNULL(lastCost, 0) AS cost, uomId FROM vendorparts"
                    + " WHERE partId = ? AND vendorId = ? ORDER BY defaultFlag DESC", path.group(1), query.get("vendorId"));
            if (cost == null) cost = call.tx.row("SELECT stdCost AS cost, uomId FROM part WHERE id = ?", path.group(1));
            if (cost == null) throw new Rest.RestException(404, "Part " + path.group(1) + " not found.");
            // the cost of one unit of the asked unit of measure: the cost in the vendor's unit times its units per asked unit
            Map<String, Object> uom = call.tx.row("SELECT uom.*, IFNULL((SELECT multiply / factor FROM uomconversion"
                    + " WHERE fromUomId = uom.id AND toUomId = ?), 1) AS units FROM uom WHERE id = ?", cost.get("uomId"), query.get("uomId"));
            BigDecimal unitCost = ((BigDecimal) cost.get("cost")).multiply((BigDecimal) uom.get("units"));
            BigDecimal quantity = new BigDecimal(query.getOrDefault("quantity", "1"));
            JsonObject price = Fbi.json(cost, "vendorPartNum=vendorPartNumber");
            price.addProperty("unitCost", Fbi.plain(unitCost));
            price.addProperty("quantity", Fbi.plain(quantity));
            price.addProperty("totalCost", Fbi.plain(unitCost.multiply(quantity)));
            price.add("uom", Fbi.json(uom, "id=id", "name=name", "abbreviation=code"));
            return price;
        });
    }

    /** A vendor row of {@link #VENDOR_SQL} as the app's Vendor reads it, with its addresses. */
    static JsonObject vendor(Call call, Map<String, Object> row) throws Exception {
        JsonObject vendor = Fbi.json(row, "VendorID=id", "Name=name", "Number=accountNum", "DefPaymentTerms=paymentTermsName",
                "DefShipTerms=shipTermsName", "CurrencyName=currencyName", "Note=note", "ActiveFlag=activeFlag");
        vendor.add("TaxRate", Fbi.json(row, "ID=taxRateId", "Name=taxName", "Rate=taxRate"));
        JsonArray addresses = new JsonArray();
        for (Map<String, Object> address : call.tx.rows("SELECT address.*, stateconst.name AS stateName, stateconst.code AS stateCode,"
                + " countryconst.name AS countryName, countryconst.abbreviation AS countryCode FROM address"
                + " LEFT JOIN stateconst ON stateconst.id = address.stateId LEFT JOIN countryconst ON countryconst.id = address.countryId"
                + " WHERE address.accountId = ? ORDER BY address.id", row.get("accountId"))) {
            JsonObject json = Fbi.json(address, "ID=id", "Name=addressName", "Attn=name", "Street=address", "City=city", "Zip=zip",
                    "Type=typeId", "Default=defaultFlag", "Residential=residentialFlag");
            json.add("State", Fbi.json(address, "ID=stateId", "Name=stateName", "Code=stateCode", "CountryID=countryId"));
            json.add("Country", Fbi.json(address, "ID=countryId", "Name=countryName", "Code=countryCode"));
            addresses.add(json);
        }
        vendor.add("Addresses", Fbi.wrap("Address", addresses));
        return vendor;
    }

    /** A purchase order in the REST shape the app's PurchaseOrder reads. */
    static JsonObject purchaseOrder(Call call, int id) throws Exception {
        Map<String, Object> po = call.tx.row(PO_SQL + " WHERE po.id = ?", id);
        if (po == null) throw new Rest.RestException(404, "Purchase order " + id + " not found.");
        boolean includesTax = (Boolean) po.get("totalIncludesTax");
        po.put("totalCost", ((BigDecimal) po.get("itemsCost")).add(includesTax ? BigDecimal.ZERO : (BigDecimal) po.get("totalTax")));
        po.put("mcTotalCost", ((BigDecimal) po.get("mcItemsCost")).add(includesTax ? BigDecimal.ZERO : (BigDecimal) po.get("mcTotalTax")));
        JsonObject json = Fbi.json(po, "id=id", "number=num", "status=statusName", "vendorContact=vendorContact",
                "customerSoNumber=customerSO", "dateCreated=dateCreated", "dateIssued=dateIssued", "dateScheduled=dateScheduled",
                "email=email", "phone=phone", "fobPointName=fobPointName", "note=note", "shipTerms=shipTermsName",
                "totalCost=totalCost", "mcTotalCost=mcTotalCost", "totalTax=totalTax", "mcTotalTax=mcTotalTax",
                "totalIncludesTax=totalIncludesTax");
        json.addProperty("type", ((Number) po.get("typeId")).intValue() == 20 ? "Drop Ship" : "Standard");
        json.add("vendor", vendor(call, call.tx.row(VENDOR_SQL + " WHERE vendor.id = ?", po.get("vendorId"))));
        json.add("buyer", Fbi.json(po, "id=buyerId", "name=buyerName"));
        JsonObject carrier = Fbi.json(po, "id=carrierId", "name=carrierName");
        if (po.get("carrierServiceId") != null) carrier.add("service", Fbi.json(po, "id=carrierServiceId", "name=serviceName"));
        json.add("carrier", carrier);
        if (po.get("currencyId") != null) {
            json.add("currency", Fbi.json(po, "id=currencyId", "name=currencyName", "rate=currencyRate", "code=currencyCode",
                    "homeCurrency=homeCurrency"));
        }
        json.add("locationGroup", Fbi.json(po, "id=locationGroupId", "name=locationGroupName"));
        json.add("paymentTerms", Fbi.json(po, "id=paymentTermsId", "name=paymentTermsName"));
        json.add("class", Fbi.json(po, "id=qbClassId", "name=qbClassName"));
        json.add("taxRate", Fbi.json(po, "id=taxRateId", "name=taxRateName", "rate=taxRate"));
        json.add("remitTo", Fbi.json(po, "name=remitToName", "street=remitAddress", "city=remitCity", "state=remitState",
                "postalCode=remitZip", "country=remitCountry"));
        json.add("shipTo", Fbi.json(po, "name=shipToName", "street=shipToAddress", "city=shipToCity", "state=shipToState",
                "postalCode=shipToZip", "country=shipToCountry"));
        json.add("customFields", customFields(po.get("customFields")));
        JsonArray items = new JsonArray();
        for (Map<String, Object> row : call.tx.rows("SELECT poitem.*, poitemstatus.name AS statusName, uom.name AS uomName,"
                + " uom.code AS uomCode, taxrate.name AS taxName, qbclass.name AS qbClassName FROM poitem"
                + " JOIN poitemstatus ON poitemstatus.id = poitem.statusId LEFT JOIN uom ON uom.id = poitem.uomId"
                + " LEFT JOIN taxrate ON taxrate.id = poitem.taxId LEFT JOIN qbclass ON qbclass.id = poitem.qbClassId"
                + " WHERE poitem.poId = ? ORDER BY poitem.poLineItem", id)) {
            JsonObject item = Fbi.json(row, "id=id", "lineNumber=poLineItem", "status=statusName", "vendorPartNumber=vendorPartNum",
                    "quantity=qtyToFulfill", "quantityFulfilled=qtyFulfilled", "quantityPicked=qtyPicked", "unitCost=unitCost",
                    "totalCost=totalCost", "mcTotalCost=mcTotalCost", "totalTax=totalTax", "mcTotalTax=mcTotalTax",
                    "dateScheduled=dateScheduledFulfillment", "dateLastFulfilled=dateLastFulfillment", "revision=revLevel", "note=note");
            item.add("part", Fbi.json(row, "id=partId", "name=partNum", "description=description"));
            item.add("type", Fbi.json(row, "id=typeId"));
            item.add("uom", Fbi.json(row, "id=uomId", "name=uomName", "abbreviation=uomCode"));
            item.add("taxRate", Fbi.json(row, "id=taxId", "name=taxName", "rate=taxRate"));
            item.add("class", Fbi.json(row, "id=qbClassId", "name=qbClassName"));
            item.add("customFields", customFields(row.get("customFields")));
            items.add(item);
        }
        json.add("poItems", items);
        return json;
    }

    /** Creates (id 0) or saves a purchase order and its items from the app's PurchaseOrder; returns its id. */
    static int save(Call call, int id, JsonObject po) throws Exception {
        Integer vendorId = id(po, "vendor", "id");
        if (vendorId == null) throw new Rest.RestException(400, "A purchase order needs a vendor.");
        String num = Fbi.string(po, "number");
        if (call.tx.value("SELECT id FROM po WHERE num = ? AND id <> ?", num, id) != null) {
            throw new Rest.RestException(400, "Duplicate order number " + num + ".");
        }
        JsonObject carrier = po.getAsJsonObject("carrier");
        JsonObject remitTo = po.getAsJsonObject("remitTo");
        JsonObject shipTo = po.getAsJsonObject("shipTo");
        Object[] values = {num, "Drop Ship".equals(Fbi.string(po, "type")) ? 20 : 10, vendorId, Fbi.string(po, "vendorContact"),
                Fbi.string(po, "customerSoNumber"), id(po, "buyer", "id"), id(po, "carrier", "id"), id(carrier, "service", "id"),
                id(po, "currency", "id"), number(po.getAsJsonObject("currency"), "rate"), Fbi.string(po, "email"),
                Fbi.string(po, "phone"), call.tx.value("SELECT id FROM fobpoint WHERE name = ?", Fbi.string(po, "fobPointName")),
                id(po, "locationGroup", "id"), id(po, "paymentTerms", "id"),
                call.tx.value("SELECT id FROM shipterms WHERE name = ?", Fbi.string(po, "shipTerms")), id(po, "class", "id"),
                id(po, "taxRate", "id"), Fbi.string(po.getAsJsonObject("taxRate"), "name"), number(po, "totalTax"),
                number(po, "mcTotalTax"), "true".equals(Fbi.string(po, "totalIncludesTax")),
                Fbi.string(remitTo, "name"), Fbi.string(remitTo, "street"), Fbi.string(remitTo, "city"), state(call, remitTo),
                country(call, remitTo), Fbi.string(remitTo, "postalCode"), Fbi.string(shipTo, "name"), Fbi.string(shipTo, "street"),
                Fbi.string(shipTo, "city"), state(call, shipTo), country(call, shipTo), Fbi.string(shipTo, "postalCode"),
                Fbi.string(po, "note"), String.valueOf(po.get("customFields")), Fbi.string(po, "dateScheduled")};
        String columns = "num, typeId, vendorId, vendorContact, customerSO, buyerId, carrierId, carrierServiceId, currencyId,"
                + " currencyRate, email, phone, fobPointId, locationGroupId, paymentTermsId, shipTermsId, qbClassId, taxRateId,"
                + " taxRateName, totalTax, mcTotalTax, totalIncludesTax, remitToName, remitAddress, remitCity, remitStateId,"
                + " remitCountryId, remitZip, shipToName, shipToAddress, shipToCity, shipToStateId, shipToCountryId, shipToZip,"
                + " note, customFields, dateScheduled";
        if (id == 0) {
            id = (int) call.tx.update("INSERT INTO po (" + columns + ", dateCreated) VALUES ("
                    + "?, ".repeat(values.length) + "NOW())", values);
        } else if (call.tx.update("UPDATE po SET " + columns.replace(",", " = ?,") + " = ? WHERE id = " + id, values) == 0) {
            throw new Rest.RestException(404, "Purchase order " + id + " not found.");
        }
        List<Integer> kept = new ArrayList<>();
        for (JsonElement element : Fbi.list(po.get("poItems"))) {
            JsonObject item = element.getAsJsonObject();
            JsonObject part = item.getAsJsonObject("part");
            Object[] itemValues = {id, item.get("lineNumber").getAsInt(), id(item, "type", "id"),
                    call.tx.value("SELECT id FROM poitemstatus WHERE name = ?", Fbi.string(item, "status")), id(item, "part", "id"),
                    Fbi.string(part, "name"), Fbi.string(part, "description"), Fbi.string(item, "vendorPartNumber"),
                    number(item, "quantity"), id(item, "uom", "id"), number(item, "unitCost"), number(item, "totalCost"),
                    number(item, "mcTotalCost"), id(item, "taxRate", "id"), number(item.getAsJsonObject("taxRate"), "rate"),
                    number(item, "totalTax"), number(item, "mcTotalTax"), Fbi.string(item, "revision"), id(item, "class", "id"),
                    Fbi.string(item, "note"), String.valueOf(item.get("customFields")), Fbi.string(item, "dateScheduled")};
            String itemColumns = "poId, poLineItem, typeId, statusId, partId, partNum, description, vendorPartNum, qtyToFulfill, uomId,"
                    + " unitCost, totalCost, mcTotalCost, taxId, taxRate, totalTax, mcTotalTax, revLevel, qbClassId, note, customFields,"
                    + " dateScheduledFulfillment";
            Integer itemId = id(item, "id");
            if (itemId == null || call.tx.update("UPDATE poitem SET " + itemColumns.replace(",", " = ?,") + " = ? WHERE id = "
                    + itemId + " AND poId = " + id, itemValues) == 0) {
                itemId = (int) call.tx.update("INSERT INTO poitem (" + itemColumns + ") VALUES ("
                        + "?, ".repeat(itemValues.length - 1) + "?)", itemValues);
            }
            kept.add(itemId);
        }
        call.tx.update("DELETE FROM poitem WHERE poId = " + id + " AND id NOT IN (0" + kept.stream().map(i -> ", " + i)
                .collect(Collectors.joining()) + ")");
        return id;
    }

    /** Moves the order from one of the statuses to another (and its open items to the item status); returns it. */
    static JsonObject status(Call call, String id, String from, int to, Integer itemTo, String done) throws Exception {
        Map<String, Object> po = call.tx.row("SELECT po.num, postatus.name FROM po JOIN postatus ON postatus.id = po.statusId"
                + " WHERE po.id = ?", id);
        if (po == null) throw new Rest.RestException(404, "Purchase order " + id + " not found.");
        if (call.tx.update("UPDATE po SET statusId = ?, dateIssued = IF(? = 20, NOW(), IF(? = 10, NULL, dateIssued))"
                + " WHERE id = ? AND statusId IN (" + from + ")", to, to, to, id) == 0) {
            throw new Rest.RestException(400, "Purchase order " + po.get("num") + " is " + po.get("name") + " and cannot be " + done + ".");
        }
        if (itemTo != null) call.tx.update("UPDATE poitem SET statusId = ? WHERE poId = ? AND statusId < 50", itemTo, id);
        return purchaseOrder(call, Integer.parseInt(id));
    }

    /** The positive id in the named member of the object's member, or null. */
    static Integer id(JsonObject object, String member, String name) {
        JsonElement inner = object == null ? null : object.get(member);
        return inner != null && inner.isJsonObject() ? id(inner.getAsJsonObject(), name) : null;
    }

    /** The positive id in the object's named member, or null. */
    static Integer id(JsonObject object, String name) {
        BigDecimal id = number(object, name);
        return id.signum() > 0 ? id.intValue() : null;
    }

    /** A number member (the app sends money and quantities as strings), 0 when absent. */
    static BigDecimal number(JsonObject object, String name) {
        String value = Fbi.string(object, name);
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    /** The id of an order address's state (a code or a name). */
    static Object state(Call call, JsonObject address) throws Exception {
        return call.tx.value("SELECT id FROM stateconst WHERE ? IN (code, name)", Fbi.string(address, "state"));
    }

    /** The id of an order address's country (a name or an abbreviation). */
    static Object country(Call call, JsonObject address) throws Exception {
        return call.tx.value("SELECT id FROM countryconst WHERE ? IN (name, abbreviation)", Fbi.string(address, "country"));
    }

    /** A record's custom fields column (a JSON list) as a list. */
    static JsonElement customFields(Object column) {
        return column == null ? new JsonArray() : JsonParser.parseString(column.toString());
    }
}
