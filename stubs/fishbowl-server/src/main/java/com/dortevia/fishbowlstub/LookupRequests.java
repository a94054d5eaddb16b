// Stand-in for the Fishbowl server: the look-ups that many screens share (parts, products, customers, on-hand
// quantities, locations, custom field definitions).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class LookupRequests {
    static final int PART_NOT_FOUND = 2000;
    static final int PRODUCT_NOT_FOUND = 2100;
    static final int LOCATION_NOT_FOUND = 2600;
    static final int CUSTOMER_NOT_FOUND = 3000;

    /** A customer with the names of its terms, tax rate, carrier, currency and class, as Customer reads it. */
    static final String CUSTOMER_SQL = "SELECT customer.*, paymentterms.name AS paymentTerms, shipterms.name AS shipTerms,"
            + " taxrate.name AS taxRate, sysuser.userName AS salesman, carrier.name AS carrier, carrierservice.name AS carrierService,"
            + " currency.name AS currencyName, currency.code AS currencyCode, COALESCE(customer.currencyRate, currency.rate) AS rate,"
            + " qbclass.name AS qbClass, COALESCE(customer.creditLimit, 0) AS credit,"
            + " CASE customer.statusId WHEN 20 THEN 'Preferred' WHEN 30 THEN 'Hold Sales' WHEN 40 THEN 'Hold Shipment'"
            + " WHEN 50 THEN 'Hold All' ELSE 'Normal' END AS status"
            + " FROM customer LEFT JOIN paymentterms ON paymentterms.id = customer.defaultPaymentTermsId"
            + " LEFT JOIN shipterms ON shipterms.id = customer.defaultShipTermsId LEFT JOIN taxrate ON taxrate.id = customer.taxRateId"
            + " LEFT JOIN sysuser ON sysuser.id = customer.defaultSalesmanId LEFT JOIN carrier ON carrier.id = customer.defaultCarrierId"
            + " LEFT JOIN carrierservice ON carrierservice.id = customer.defaultCarrierServiceId"
            + " LEFT JOIN currency ON currency.id = customer.currencyId LEFT JOIN qbclass ON qbclass.id = customer.qbClassId";

    static void register(Fbi fbi, Rest rest) {
        fbi.on("CustomFieldsGetRq", "CustomFieldsGetRs", (call, rq, rs) -> {
            JsonArray fields = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT customfield.* FROM customfield JOIN tablereference"
                    + " ON tablereference.tableId = customfield.tableId WHERE tablereference.tableRefName = ?"
                    + " AND customfield.activeFlag = TRUE ORDER BY customfield.sortOrder, customfield.id", Fbi.string(rq, "Type"))) {
                fields.add(Fbi.json(row, "ID=id", "Name=name", "Type=typeName", "RequiredFlag=requiredFlag"));
            }
            rs.add("CustomFields", Fbi.wrap("CustomField", fields));
        });
        fbi.on("PartGetRq", "PartGetRs", (call, rq, rs) -> {
            String number = Fbi.string(rq, "Number");
            Map<String, Object> row = call.tx.row("SELECT * FROM part WHERE num = ? OR upc = ? ORDER BY num = ? DESC LIMIT 1",
                    number, number, number);
            if (row == null) throw new FbiException(PART_NOT_FOUND, "Was not able to find the part " + number + ".");
            rs.add("Part", part(call, row, "true".equals(Fbi.string(rq, "GetImage"))));
        });
        fbi.on("ProductGetRq", "ProductGetRs", (call, rq, rs) -> {
            String number = Fbi.string(rq, "Number");
            Map<String, Object> row = call.tx.row("SELECT product.*, taxrate.name AS taxRate FROM product"
                    + " LEFT JOIN taxrate ON taxrate.id = product.taxId WHERE product.num = ? OR product.upc = ?"
                    + " ORDER BY product.num = ? DESC LIMIT 1", number, number, number);
            if (row == null) throw new FbiException(PRODUCT_NOT_FOUND, "Was not able to find the product " + number + ".");
            boolean getImage = "true".equals(Fbi.string(rq, "GetImage"));
            JsonObject product = Fbi.json(row, "ID=id", "PartID=partId", "Num=num", "Description=description",
                    "Details=details", "UPC=upc", "SKU=sku", "Price=price", "TaxableFlag=taxableFlag", "TaxRateName=taxRate",
                    "ActiveFlag=activeFlag", "KitFlag=kitFlag", "KitGroupedFlag=kitGroupedFlag", "UsePriceFlag=usePriceFlag",
                    "DefaultQbClassId=qbClassId");
            product.add("Part", part(call, call.tx.row("SELECT * FROM part WHERE id = ?", row.get("partId")), false));
            product.add("UOM", uom(call, row.get("uomId")));
            if (getImage) addImage(call, product, "Product", row.get("id"));
            rs.add("Product", product);
        });
        fbi.on("GetProductListRq", "GetProductListRs", (call, rq, rs) -> {
            StringBuilder sql = new StringBuilder("SELECT product.* FROM product JOIN part ON part.id = product.partId WHERE TRUE");
            List<Object> params = new ArrayList<>();
            like(sql, params, "product.num", Fbi.string(rq, "ProductNum"));
            like(sql, params, "product.description", Fbi.string(rq, "ProductDescription"));
            like(sql, params, "product.details", Fbi.string(rq, "ProductDetails"));
            like(sql, params, "part.num", Fbi.string(rq, "PartNum"));
            like(sql, params, "part.description", Fbi.string(rq, "PartDescription"));
            like(sql, params, "part.upc", Fbi.string(rq, "PartUPC"));
            like(sql, params, "product.upc", Fbi.string(rq, "UPC"));
            like(sql, params, "product.sku", Fbi.string(rq, "SKU"));
            String vendorNum = Fbi.string(rq, "PartVendorNum");
            if (vendorNum != null && !vendorNum.isEmpty()) {
                sql.append(" AND EXISTS (SELECT 1 FROM vendorparts WHERE vendorparts.partId = part.id"
                        + " AND vendorparts.vendorPartNumber LIKE ?)");
                params.add("%" + vendorNum + "%");
            }
            String vendorName = Fbi.string(rq, "PartVendorName");
            if (vendorName != null && !vendorName.isEmpty()) {
                boolean contains = "true".equals(Fbi.string(rq, "ContainsVendorName"));
                sql.append(" AND EXISTS (SELECT 1 FROM vendorparts JOIN vendor ON vendor.id = vendorparts.vendorId"
                        + " WHERE vendorparts.partId = part.id AND vendor.name ").append(contains ? "LIKE ?)" : "= ?)");
                params.add(contains ? "%" + vendorName + "%" : vendorName);
            }
            String customerPartNumber = Fbi.string(rq, "CustomerPartNumber");
            if (customerPartNumber != null && !customerPartNumber.isEmpty()) {
                sql.append(" AND EXISTS (SELECT 1 FROM customerparts WHERE customerparts.productId = product.id"
                        + " AND customerparts.customerPartNumber LIKE ?");
                params.add("%" + customerPartNumber + "%");
                if (Fbi.string(rq, "CustomerID") != null) {
                    sql.append(" AND customerparts.customerId = ?");
                    params.add(rq.get("CustomerID").getAsInt());
                }
                sql.append(")");
            }
            if ("true".equals(Fbi.string(rq, "KitOnly"))) sql.append(" AND product.kitFlag = TRUE");
            if ("true".equals(Fbi.string(rq, "ProductOnly"))) sql.append(" AND product.kitFlag = FALSE");
            boolean active = "true".equals(Fbi.string(rq, "ActiveFlag"));
            boolean inactive = "true".equals(Fbi.string(rq, "InactiveFlag"));
            if (active != inactive) sql.append(" AND product.activeFlag = ").append(active);
            sql.append(" ORDER BY product.num");
            Fbi.page(sql, params, rq, "StartIndex");
            JsonArray products = new JsonArray();
            for (Map<String, Object> row : call.tx.rows(sql.toString(), params.toArray())) {
                products.add(Fbi.json(row, "ID=id", "Num=num", "Description=description"));
            }
            rs.add("LightProduct", products);
        });
        fbi.on("InvQtyRq", "InvQtyRs", (call, rq, rs) -> {
            String number = Fbi.string(rq, "PartNum");
            Map<String, Object> part = call.tx.row("SELECT * FROM part WHERE num = ?", number);
            if (part == null) throw new FbiException(PART_NOT_FOUND, "Was not able to find the part " + number + ".");
            rs.add("InvQty", inventory(call, part));
        });
        fbi.on("LocationQueryRq", "LocationQueryRs", (call, rq, rs) -> {
            String name = Fbi.string(rq, "LocationName");
            Map<String, Object> row = null;
            if (rq.has("LocationID")) {
                row = call.tx.row(SetupRequests.LOCATION_SQL + " WHERE location.id = ?", rq.get("LocationID").getAsInt());
            }
            if (row == null && rq.has("TagNum")) {
                row = call.tx.row(SetupRequests.LOCATION_SQL + " WHERE tag.num = ?", rq.get("TagNum").getAsLong());
            }
            if (row == null && name != null) {
                row = call.tx.row(SetupRequests.LOCATION_SQL + " WHERE location.name = ? ORDER BY location.id LIMIT 1", name);
            }
            if (row == null && name != null && name.contains("-")) {
                // "Group-Name", the full name the app shows
                int dash = name.indexOf('-');
                row = call.tx.row(SetupRequests.LOCATION_SQL + " WHERE locationgroup.name = ? AND location.name = ?",
                        name.substring(0, dash), name.substring(dash + 1));
            }
            if (row == null) {
                String which = name != null ? name : String.valueOf(Fbi.string(rq, "LocationID"));
                throw new FbiException(LOCATION_NOT_FOUND, "Location " + which + " not found.");
            }
            rs.add("Location", SetupRequests.location(row));
        });
        fbi.on("CustomerGetRq", "CustomerGetRs", (call, rq, rs) -> {
            String name = Fbi.string(rq, "Name");
            Map<String, Object> row = call.tx.row(CUSTOMER_SQL + " WHERE customer.name = ?", name);
            if (row == null) throw new FbiException(CUSTOMER_NOT_FOUND, "Customer " + name + " not found.");
            rs.add("Customer", customer(call, row));
        });
        fbi.on("CustomerListRq", "CustomerListRs", (call, rq, rs) -> {
            JsonArray customers = new JsonArray();
            for (Map<String, Object> row : call.tx.rows(CUSTOMER_SQL + " ORDER BY customer.name")) {
                customers.add(customer(call, row));
            }
            rs.add("Customer", customers);
        });
        rest.on("GET", "parts", (call, path, query, body) -> {
            StringBuilder sql = new StringBuilder(" FROM part JOIN parttype ON parttype.id = part.typeId"
                    + " JOIN uom ON uom.id = part.uomId WHERE TRUE");
            List<Object> params = new ArrayList<>();
            like(sql, params, "part.num", query.get("number"));
            like(sql, params, "part.description", query.get("description"));
            like(sql, params, "part.details", query.get("details"));
            like(sql, params, "part.upc", query.get("upc"));
            like(sql, params, "part.abcCode", query.get("abc"));
            String type = query.get("type");
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase("All")) {
                sql.append(" AND parttype.name = ?");
                params.add(type);
            }
            if (query.containsKey("active")) sql.append(" AND part.activeFlag = ").append(Boolean.parseBoolean(query.get("active")));
            if (query.containsKey("hasBom")) {
                sql.append(" AND EXISTS (SELECT 1 FROM bomitem WHERE bomitem.partId = part.id AND bomitem.typeId = 10) = ")
                        .append(Boolean.parseBoolean(query.get("hasBom")));
            }
            String vendorPartNumber = query.get("vendorPartNumber");
            String vendorName = query.get("vendorName");
            if (vendorPartNumber != null && !vendorPartNumber.isEmpty() || vendorName != null && !vendorName.isEmpty()) {
                sql.append(" AND EXISTS (SELECT 1 FROM vendorparts JOIN vendor ON vendor.id = vendorparts.vendorId"
                        + " WHERE vendorparts.partId = part.id");
                like(sql, params, "vendorparts.vendorPartNumber", vendorPartNumber);
                like(sql, params, "vendor.name", vendorName);
                sql.append(")");
            }
            String productNumber = query.get("productNumber");
            String productDescription = query.get("productDescription");
            if (productNumber != null && !productNumber.isEmpty() || productDescription != null && !productDescription.isEmpty()) {
                sql.append(" AND EXISTS (SELECT 1 FROM product WHERE product.partId = part.id");
                like(sql, params, "product.num", productNumber);
                like(sql, params, "product.description", productDescription);
                sql.append(")");
            }
            int total = ((Number) call.tx.value("SELECT COUNT(*)" + sql, params.toArray())).intValue();
            int pageSize = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : 100;
            int pageNumber = query.containsKey("pageNumber") ? Integer.parseInt(query.get("pageNumber")) : 1;
            params.add(pageSize);
            params.add((pageNumber - 1) * pageSize);
            JsonArray results = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT part.*, parttype.name AS type, uom.name AS uomName,"
                    + " uom.code AS uomCode, EXISTS (SELECT 1 FROM bomitem WHERE bomitem.partId = part.id AND bomitem.typeId = 10)"
                    + " AS hasBom" + sql + " ORDER BY part.num LIMIT ? OFFSET ?", params.toArray())) {
                JsonObject part = Fbi.json(row, "id=id", "number=num", "description=description", "type=type", "upc=upc",
                        "active=activeFlag", "hasTracking=trackingFlag", "tracksSerialNumbers=serializedFlag");
                part.addProperty("hasBom", ((Number) row.get("hasBom")).intValue() == 1);
                part.add("uom", Fbi.json(row, "id=uomId", "name=uomName", "abbreviation=uomCode"));
                results.add(part);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("pageNumber", pageNumber);
            answer.addProperty("totalPages", (total + pageSize - 1) / pageSize);
            answer.addProperty("pageSize", pageSize);
            answer.addProperty("totalCount", total);
            answer.add("results", results);
            return answer;
        });
    }

    /** " AND column LIKE %text%" when the text is given. */
    private static void like(StringBuilder sql, List<Object> params, String column, String text) {
        if (text == null || text.isEmpty()) return;
        sql.append(" AND ").append(column).append(" LIKE ?");
        params.add("%" + text + "%");
    }

    /** A part row as the app's Part deserializer reads it. */
    static JsonObject part(Call call, Map<String, Object> row, boolean getImage) throws Exception {
        JsonObject part = Fbi.json(row, "PartID=id", "PartClassID=partClassId", "TypeID=typeId", "Num=num",
                "Description=description", "Details=details", "ABCCode=abcCode", "StandardCost=stdCost",
                "Configurable=configurable", "ActiveFlag=activeFlag", "SerializedFlag=serializedFlag",
                "TrackingFlag=trackingFlag", "UPC=upc", "Len=len", "Width=width", "Height=height", "Weight=weight");
        part.addProperty("HasBOM", call.tx.row("SELECT id FROM bomitem WHERE partId = ? AND typeId = 10", row.get("id")) != null);
        part.add("UOM", uom(call, row.get("uomId")));
        if (row.get("sizeUomId") != null) part.add("SizeUOM", Fbi.wrap("UOM", uom(call, row.get("sizeUomId"))));
        if (row.get("weightUomId") != null) part.add("WeightUOM", Fbi.wrap("UOM", uom(call, row.get("weightUomId"))));
        JsonArray trackings = new JsonArray();
        for (Map<String, Object> tracking : partTracking(call, row.get("id"))) {
            trackings.add(partTracking(tracking));
        }
        if (trackings.size() > 0) part.add("PartTrackingList", Fbi.wrap("PartTracking", trackings));
        JsonArray vendorNumbers = new JsonArray();
        for (Map<String, Object> vendorPart : call.tx.rows("SELECT vendorPartNumber FROM vendorparts WHERE partId = ?"
                + " AND vendorPartNumber IS NOT NULL ORDER BY defaultFlag DESC, id", row.get("id"))) {
            vendorNumbers.add(Fbi.json(vendorPart, "Number=vendorPartNumber"));
        }
        if (vendorNumbers.size() > 0) part.add("VendorPartNums", Fbi.wrap("VendorPartNumber", vendorNumbers));
        if (getImage) addImage(call, part, "Part", row.get("id"));
        return part;
    }

    private static JsonObject uom(Call call, Object id) throws Exception {
        return SetupRequests.uom(call.tx.row("SELECT * FROM uom WHERE id = ?", id));
    }

    private static void addImage(Call call, JsonObject object, String table, Object id) throws Exception {
        Object image = call.tx.value("SELECT imageFull FROM image WHERE tableName = ? AND recordId = ?", table, id);
        if (image != null) object.addProperty("Image", image.toString());
    }

    /** The part's tracking types, in their sort order. */
    static List<Map<String, Object>> partTracking(Call call, Object partId) throws Exception {
        return call.tx.rows("SELECT parttracking.*, parttotracking.primaryFlag FROM parttotracking"
                + " JOIN parttracking ON parttracking.id = parttotracking.partTrackingId WHERE parttotracking.partId = ?"
                + " ORDER BY parttracking.sortOrder, parttracking.id", partId);
    }

    /** A row of {@link #partTracking(Call, Object)} as PartTracking reads it. */
    static JsonObject partTracking(Map<String, Object> row) {
        JsonObject tracking = Fbi.json(row, "PartTrackingID=id", "Name=name", "Abbr=abbr", "SortOrder=sortOrder",
                "TrackingTypeID=typeId", "Active=activeFlag", "Primary=primaryFlag", "Gs1Code=gs1Code");
        tracking.addProperty("Description", row.get("description") == null ? "" : row.get("description").toString());
        return tracking;
    }

    /**
     * The part's stock as InvQty rows: one per location and set of (non-serial) tracking values, with the serial
     * numbers of those tags in the serial tracking item.
     */
    static JsonArray inventory(Call call, Map<String, Object> part) throws Exception {
        List<Map<String, Object>> trackings = partTracking(call, part.get("id"));
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        Map<String, Map<Integer, String>> values = new LinkedHashMap<>();
        for (Map<String, Object> tag : call.tx.rows("SELECT tag.* FROM tag JOIN location ON location.id = tag.locationId"
                + " JOIN locationgroup ON locationgroup.id = location.locationGroupId WHERE tag.partId = ? AND tag.qty > 0"
                + " ORDER BY locationgroup.name, location.name, tag.id", part.get("id"))) {
            Map<Integer, String> tagValues = trackingValues(call, tag.get("id"));
            String key = tag.get("locationId") + "|" + tagValues;
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(tag);
            values.put(key, tagValues);
        }
        JsonArray invQtys = new JsonArray();
        for (Map.Entry<String, List<Map<String, Object>>> group : groups.entrySet()) {
            BigDecimal onHand = BigDecimal.ZERO;
            BigDecimal committed = BigDecimal.ZERO;
            for (Map<String, Object> tag : group.getValue()) {
                onHand = onHand.add((BigDecimal) tag.get("qty"));
                committed = committed.add((BigDecimal) tag.get("qtyCommitted"));
            }
            JsonObject invQty = new JsonObject();
            invQty.add("Location", SetupRequests.location(call.tx.row(SetupRequests.LOCATION_SQL + " WHERE location.id = ?",
                    group.getValue().get(0).get("locationId"))));
            invQty.addProperty("QtyOnHand", Fbi.plain(onHand));
            invQty.addProperty("QtyAvailable", Fbi.plain(onHand.subtract(committed)));
            invQty.addProperty("QtyCommitted", Fbi.plain(committed));
            JsonArray items = new JsonArray();
            boolean serialDone = false;
            for (Map<String, Object> tracking : trackings) {
                int id = ((Number) tracking.get("id")).intValue();
                JsonObject item = new JsonObject();
                item.add("PartTracking", partTracking(tracking));
                if (((Number) tracking.get("typeId")).intValue() == 40) {
                    if (serialDone) continue;
                    serialDone = true;
                    item.addProperty("TrackingValue", "");
                    item.add("SerialBoxList", Fbi.wrap("SerialBox", serialBoxes(call, group.getValue(), trackings)));
                } else if (values.get(group.getKey()).containsKey(id)) {
                    item.addProperty("TrackingValue", values.get(group.getKey()).get(id));
                } else {
                    continue;
                }
                items.add(item);
            }
            if (items.size() > 0) invQty.add("Tracking", Fbi.wrap("TrackingItem", items));
            invQtys.add(invQty);
        }
        return invQtys;
    }

    /** A tag's non-serial tracking values by part tracking id, as text (dates as Fbi.date writes them). */
    static Map<Integer, String> trackingValues(Call call, Object tagId) throws Exception {
        Map<Integer, String> values = new TreeMap<>();
        for (String table : new String[]{"trackingtext", "trackingdate", "trackingdecimal", "trackinginteger"}) {
            for (Map<String, Object> row : call.tx.rows("SELECT partTrackingId, info FROM " + table + " WHERE tagId = ?", tagId)) {
                Object info = row.get("info");
                values.put(((Number) row.get("partTrackingId")).intValue(),
                        info instanceof BigDecimal ? Fbi.plain((BigDecimal) info).toPlainString()
                                : info instanceof java.util.Date ? Fbi.date((java.util.Date) info) : info.toString());
            }
        }
        return values;
    }

    /** The serials in the tags, each a SerialBox with its numbers. */
    private static JsonArray serialBoxes(Call call, List<Map<String, Object>> tags, List<Map<String, Object>> trackings)
            throws Exception {
        JsonArray boxes = new JsonArray();
        for (Map<String, Object> tag : tags) {
            for (Map<String, Object> serial : call.tx.rows("SELECT * FROM serial WHERE tagId = ? ORDER BY id", tag.get("id"))) {
                JsonObject box = Fbi.json(serial, "SerialID=id", "Committed=committedFlag", "TagID=tagId");
                JsonArray numbers = new JsonArray();
                for (Map<String, Object> number : call.tx.rows("SELECT * FROM serialnum WHERE serialId = ? ORDER BY id",
                        serial.get("id"))) {
                    JsonObject serialNum = Fbi.json(number, "SerialID=serialId", "SerialNumID=id", "Number=serialNum");
                    for (Map<String, Object> tracking : trackings) {
                        if (tracking.get("id").equals(number.get("partTrackingId"))) {
                            serialNum.add("PartTracking", partTracking(tracking));
                        }
                    }
                    numbers.add(serialNum);
                }
                box.add("SerialNumList", Fbi.wrap("SerialNum", numbers));
                boxes.add(box);
            }
        }
        return boxes;
    }

    /** A row of {@link #CUSTOMER_SQL} with its addresses, as Customer reads it. */
    static JsonObject customer(Call call, Map<String, Object> row) throws Exception {
        JsonObject customer = Fbi.json(row, "CustomerID=id", "ParentID=parentId", "Name=name", "FullName=name",
                "Number=number", "AccountID=accountId", "Status=status", "DefPaymentTerms=paymentTerms",
                "DefShipTerms=shipTerms", "TaxRate=taxRate", "DateCreated=dateCreated", "DateLastModified=dateLastModified",
                "TaxExempt=taxExempt", "TaxExemptNumber=taxExemptNumber", "Note=note", "DefaultSalesman=salesman",
                "DefaultSalesmanUsername=salesman", "ActiveFlag=activeFlag", "JobDepth=jobDepth", "DefaultCarrier=carrier",
                "CarrierService=carrierService", "CurrencyName=currencyName", "CurrencyCode=currencyCode",
                "CurrencyRate=rate", "QuickBooksClassName=qbClass", "CreditLimit=credit");
        customer.add("Addresses", Fbi.wrap("Address", addresses(call, row.get("accountId"))));
        return customer;
    }

    /** The addresses of an account, as Address reads them. */
    static JsonArray addresses(Call call, Object accountId) throws Exception {
        JsonArray addresses = new JsonArray();
        for (Map<String, Object> row : call.tx.rows("SELECT address.*, countryconst.name AS countryName,"
                + " countryconst.abbreviation AS countryCode, stateconst.name AS stateName, stateconst.code AS stateCode"
                + " FROM address LEFT JOIN countryconst ON countryconst.id = address.countryId"
                + " LEFT JOIN stateconst ON stateconst.id = address.stateId WHERE address.accountId = ? ORDER BY address.id",
                accountId)) {
            JsonObject address = Fbi.json(row, "ID=id", "Name=addressName", "Attn=name", "Street=address", "City=city",
                    "Zip=zip", "CountryID=countryId", "StateID=stateId", "LocationGroupID=locationGroupId",
                    "Default=defaultFlag", "Residential=residentialFlag", "TypeID=typeId");
            addresses.add(placed(address, row, "stateId", "countryId"));
        }
        return addresses;
    }

    /** The address with the State and Country that the row's columns name (with stateName, stateCode, countryName, countryCode). */
    static JsonObject placed(JsonObject address, Map<String, Object> row, String stateId, String countryId) {
        if (row.get(countryId) != null) {
            address.add("Country", Fbi.json(row, "ID=" + countryId, "Name=countryName", "Code=countryCode"));
        }
        if (row.get(stateId) != null) {
            address.add("State", Fbi.json(row, "ID=" + stateId, "Name=stateName", "Code=stateCode", "CountryID=" + countryId));
        }
        return address;
    }
}
