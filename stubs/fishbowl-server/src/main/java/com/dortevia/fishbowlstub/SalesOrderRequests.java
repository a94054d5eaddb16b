// Stand-in for the Fishbowl server: sales orders (search, load, save, issue, unissue, void, quick ship), their payments,
// and the product prices, kit items and discounts that their items use.
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class SalesOrderRequests {
    static final int SO_NOT_FOUND = 4108;

    /** A sales order with the names of its customer, status, carrier, terms, group, class, currency and address places. */
    static final String SO_SQL = "SELECT so.*, customer.name AS customerName, sostatus.name AS statusName,"
            + " carrier.name AS carrierName, carrierservice.name AS serviceName, paymentterms.name AS paymentTermsName,"
            + " shipterms.name AS shipTermsName, locationgroup.name AS locationGroupName, qbclass.name AS qbClassName,"
            + " currency.name AS currencyName, currency.code AS currencyCode, COALESCE(so.currencyRate, currency.rate, 1) AS rate,"
            + " bs.code AS billToState, bc.name AS billToCountry, ss.code AS shipToState, sc.name AS shipToCountry,"
            + " (SELECT IFNULL(SUM(amount), 0) FROM payment WHERE payment.soId = so.id) AS paymentTotal"
            + " FROM so JOIN customer ON customer.id = so.customerId JOIN sostatus ON sostatus.id = so.statusId"
            + " LEFT JOIN carrier ON carrier.id = so.carrierId LEFT JOIN carrierservice ON carrierservice.id = so.carrierServiceId"
            + " LEFT JOIN paymentterms ON paymentterms.id = so.paymentTermsId LEFT JOIN shipterms ON shipterms.id = so.shipTermsId"
            + " LEFT JOIN locationgroup ON locationgroup.id = so.locationGroupId LEFT JOIN qbclass ON qbclass.id = so.qbClassId"
            + " LEFT JOIN currency ON currency.id = so.currencyId"
            + " LEFT JOIN stateconst bs ON bs.id = so.billToStateId LEFT JOIN countryconst bc ON bc.id = so.billToCountryId"
            + " LEFT JOIN stateconst ss ON ss.id = so.shipToStateId LEFT JOIN countryconst sc ON sc.id = so.shipToCountryId";

    /** The so columns a save writes, in the order of {@link #orderValues}. */
    private static final String[] SO_COLUMNS = {"num", "statusId", "customerId", "customerContact", "customerPO", "vendorPO",
            "email", "phone", "salesman", "locationGroupId", "carrierId", "carrierServiceId", "paymentTermsId", "shipTermsId",
            "taxRateId", "taxRateName", "taxRatePercentage", "totalIncludesTax", "qbClassId", "currencyId", "currencyRate",
            "priceIsHomeCurrency", "billToName", "billToAddress", "billToCity", "billToStateId", "billToCountryId", "billToZip",
            "shipToName", "shipToAddress", "shipToCity", "shipToStateId", "shipToCountryId", "shipToZip", "shipToResidential",
            "note", "customFields", "dateCreated", "dateScheduled", "dateExpired"};

    /** The soitem columns a save writes, in the order of {@link #itemValues}. */
    private static final String[] ITEM_COLUMNS = {"soId", "soLineItem", "typeId", "statusId", "productId", "productNum",
            "description", "qtyOrdered", "uomId", "unitPrice", "totalPrice", "mcTotalPrice", "adjustAmount", "adjustPercentage",
            "itemAdjustId", "taxableFlag", "taxId", "taxRate", "taxRateCode", "showItemFlag", "kitItemFlag", "customerPartNum",
            "qbClassId", "note", "customFields", "dateScheduledFulfillment", "dateLastModified"};

    /** The names of KitItem.Type by kititem.typeId / 10. */
    private static final String[] KIT_ITEM_TYPES = {"", "STANDARD", "OPTIONAL", "VARIABLE", "VARIABLE_OPTIONAL", "DISCOUNT", "TAX_RATE"};

    static void register(Fbi fbi, Rest rest) {
        fbi.on("GetSOSearchListRq", "GetSOSearchListRs", (call, rq, rs) -> {
            StringBuilder sql = new StringBuilder(SO_SQL + " WHERE TRUE");
            List<Object> params = new ArrayList<>();
            int status = rq.has("Status") ? rq.get("Status").getAsInt() : 0;
            if (status == 1) sql.append(" AND so.statusId IN (10, 20, 25)");
            else if (status > 2) sql.append(" AND so.statusId = ").append(status);
            String number = Fbi.string(rq, "SONum");
            if (number != null && !number.isEmpty()) {
                sql.append(" AND so.num LIKE ?");
                params.add("%" + number + "%");
            }
            sql.append(" ORDER BY so.num");
            Fbi.page(sql, params, rq, "StartRecord");
            JsonArray orders = new JsonArray();
            for (Map<String, Object> row : call.tx.rows(sql.toString(), params.toArray())) {
                JsonObject order = Fbi.json(row, "ID=id", "Number=num", "CustomerId=customerId", "CustomerName=customerName",
                        "Status=statusName", "CustomerPoNum=customerPO", "LocationGroupId=locationGroupId", "TotalPrice=totalPrice",
                        "ScheduledDate=dateScheduled", "CurrencyCode=currencyCode");
                order.addProperty("McTotalPrice", money(((BigDecimal) row.get("totalPrice")).multiply((BigDecimal) row.get("rate"))));
                orders.add(order);
            }
            rs.add("SalesOrderSearch", orders);
        });
        fbi.on("LoadSORq", "LoadSORs", (call, rq, rs) -> rs.add("SalesOrder", salesOrder(call, order(call, Fbi.string(rq, "Number")))));
        fbi.on("SOSaveRq", "SaveSORs", (call, rq, rs) -> rs.add("SalesOrder", salesOrder(call, save(call, rq.getAsJsonObject("SalesOrder")))));
        fbi.on("IssueSORq", "IssueSORs", (call, rq, rs) -> {
            Map<String, Object> so = order(call, Fbi.string(rq, "SONumber"));
            requireStatus(so, "issued", 10, 90);
            if (call.tx.value("SELECT id FROM soitem WHERE soId = ? LIMIT 1", so.get("id")) == null) {
                throw new FbiException(Fbi.GENERAL_ERROR, "Sales order " + so.get("num") + " has no items to issue.");
            }
            call.tx.update("UPDATE so SET statusId = 20, dateIssued = NOW() WHERE id = ?", so.get("id"));
            // the order's pick: one pick item for each sale item of an inventory part
            long pickId = call.tx.update("INSERT INTO pick (num, statusId, typeId, locationGroupId, dateCreated, dateScheduled,"
                    + " dateLastModified) VALUES (?, 10, 10, ?, NOW(), ?, NOW())", "S" + so.get("num"), so.get("locationGroupId"),
                    so.get("dateScheduled"));
            if (call.tx.update("INSERT INTO pickitem (pickId, statusId, typeId, orderTypeId, orderId, soItemId, partId, qty, uomId)"
                    + " SELECT ?, 10, 10, 20, soitem.soId, soitem.id, part.id, soitem.qtyOrdered - soitem.qtyFulfilled, soitem.uomId"
                    + " FROM soitem JOIN product ON product.id = soitem.productId JOIN part ON part.id = product.partId"
                    + " WHERE soitem.soId = ? AND soitem.typeId = 10 AND part.typeId = 10 ORDER BY soitem.soLineItem",
                    pickId, so.get("id")) == 0) {
                call.tx.update("DELETE FROM pick WHERE id = ?", pickId);
            }
        });
        fbi.on("UnissueSoRq", "UnissueSoRs", (call, rq, rs) -> {
            Map<String, Object> so = order(call, Fbi.string(rq, "SONumber"));
            requireStatus(so, "unissued", 20);
            requireUnfulfilled(call, so, "unissued");
            deletePick(call, so);
            call.tx.update("UPDATE so SET statusId = 10, dateIssued = NULL WHERE id = ?", so.get("id"));
        });
        fbi.on("VoidSORq", "VoidSORs", (call, rq, rs) -> {
            Map<String, Object> so = order(call, Fbi.string(rq, "SONumber"));
            requireStatus(so, "voided", 10, 20, 90);
            requireUnfulfilled(call, so, "voided");
            deletePick(call, so);
            call.tx.update("UPDATE soitem SET statusId = 70 WHERE soId = ?", so.get("id"));
            call.tx.update("UPDATE so SET statusId = 80, dateCompleted = NOW() WHERE id = ?", so.get("id"));
        });
        fbi.on("QuickShipRq", "QuickShipRs", (call, rq, rs) -> {
            Map<String, Object> so = order(call, Fbi.string(rq, "SONumber"));
            requireStatus(so, "shipped", 20, 25);
            if (call.tx.value("SELECT id FROM pick WHERE num = ? AND statusId > 10", "S" + so.get("num")) != null) {
                throw new FbiException(Fbi.GENERAL_ERROR, "Sales order " + so.get("num") + " is being picked.");
            }
            deletePick(call, so);
            // the stock of each sale item leaves the pickable locations of the order's location group
            for (Map<String, Object> item : call.tx.rows("SELECT soitem.*, part.id AS partId, part.num AS partNum,"
                    + " part.trackingFlag FROM soitem JOIN product ON product.id = soitem.productId"
                    + " JOIN part ON part.id = product.partId WHERE soitem.soId = ? AND soitem.typeId = 10 AND part.typeId = 10",
                    so.get("id"))) {
                if ((Boolean) item.get("trackingFlag")) {
                    throw new FbiException(Fbi.GENERAL_ERROR, "Part " + item.get("partNum") + " needs tracking: pick the order.");
                }
                BigDecimal left = ((BigDecimal) item.get("qtyOrdered")).subtract((BigDecimal) item.get("qtyFulfilled"));
                for (Map<String, Object> tag : call.tx.rows("SELECT tag.id, tag.qty - tag.qtyCommitted AS free FROM tag"
                        + " JOIN location ON location.id = tag.locationId WHERE tag.partId = ? AND location.locationGroupId = ?"
                        + " AND location.pickable = TRUE AND tag.qty > tag.qtyCommitted ORDER BY tag.id",
                        item.get("partId"), so.get("locationGroupId"))) {
                    BigDecimal take = left.min((BigDecimal) tag.get("free"));
                    call.tx.update("UPDATE tag SET qty = qty - ? WHERE id = ?", take, tag.get("id"));
                    left = left.subtract(take);
                }
                if (left.signum() > 0) {
                    throw new FbiException(Fbi.GENERAL_ERROR, "There is not enough " + item.get("partNum") + " on hand to ship.");
                }
            }
            call.tx.update("UPDATE soitem SET qtyFulfilled = qtyOrdered, statusId = 50, dateLastFulfillment = NOW()"
                    + " WHERE soId = ? AND statusId < 50", so.get("id"));
            call.tx.update("UPDATE so SET statusId = 60, dateCompleted = NOW() WHERE id = ?", so.get("id"));
        });
        fbi.on("GetPaymentListRq", "GetPaymentListRs", (call, rq, rs) -> {
            JsonArray payments = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT payment.*, so.num, paymentmethod.name AS method,"
                    + " asaccount.name AS account FROM payment JOIN so ON so.id = payment.soId"
                    + " LEFT JOIN paymentmethod ON paymentmethod.id = payment.paymentMethodId"
                    + " LEFT JOIN asaccount ON asaccount.id = payment.depositAccountId WHERE payment.soId = ? ORDER BY payment.id",
                    rq.has("SOID") ? rq.get("SOID").getAsInt() : 0)) {
                payments.add(Fbi.json(row, "Amount=amount", "PaymentDate=paymentDate", "PaymentMethod=method",
                        "ExpirationDate=expirationDate", "Info=info", "Confirmation=confirmationNum", "DepositAccountName=account",
                        "SalesOrderNumber=num", "CurrencyRate=currencyRate", "AuthorizationCode=authorizationCode",
                        "Reference=reference", "MerchantAccount=merchantAccount", "TransactionID=transactionId"));
            }
            rs.add("Payment", payments);
        });
        fbi.on("ProductPriceRq", "ProductPriceRs", (call, rq, rs) ->
                rs.addProperty("Price", money((BigDecimal) product(call, Fbi.string(rq, "ProductNumber")).get("price"))));
        fbi.on("KitItemsGetRq", "KitItemsGetRs", (call, rq, rs) -> {
            Map<String, Object> kit = product(call, Fbi.string(rq, "KitNumber"));
            JsonArray items = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT kititem.*, product.num, product.description AS productDescription,"
                    + " product.price, product.kitFlag, uom.code FROM kititem JOIN product ON product.id = kititem.productId"
                    + " JOIN uom ON uom.id = product.uomId WHERE kititem.kitProductId = ? ORDER BY kititem.sortOrder, kititem.id",
                    kit.get("id"))) {
                JsonObject item = Fbi.json(row, "ID=id", "Description=description", "ParentProductID=kitProductId",
                        "SortOrder=sortOrder", "DefaultQty=defaultQty", "MinQty=minQty", "MaxQty=maxQty", "CustomerPrice=price");
                item.addProperty("KitItemType", KIT_ITEM_TYPES[((Number) row.get("typeId")).intValue() / 10]);
                item.addProperty("SOItemType", "Sale");
                item.add("Product", Fbi.json(row, "ID=productId", "Num=num", "Description=productDescription", "Price=price",
                        "KitFlag=kitFlag"));
                item.add("UOM", Fbi.json(row, "Code=code"));
                items.add(item);
            }
            rs.add("KitItems", Fbi.wrap("KitItem", items));
        });
        fbi.on("DiscountGetRq", "DiscountGetRs", (call, rq, rs) -> {
            JsonArray discounts = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT * FROM discount WHERE activeFlag = TRUE OR ? = FALSE ORDER BY name",
                    !"false".equals(Fbi.string(rq, "ActiveOnly")))) {
                discounts.add(Fbi.json(row, "ID=id", "Name=name", "Description=description", "TypeID=typeId", "Amount=amount",
                        "Percentage=percentage", "TaxableFlag=taxableFlag"));
            }
            rs.add("Discount", discounts);
        });
    }

    /** The sales order with the number, or the FBI error SO not found. */
    private static Map<String, Object> order(Call call, String number) throws Exception {
        Map<String, Object> so = call.tx.row(SO_SQL + " WHERE so.num = ?", number);
        if (so == null) throw new FbiException(SO_NOT_FOUND, "Sales order " + number + " was not found.");
        return so;
    }

    private static Map<String, Object> product(Call call, String number) throws Exception {
        Map<String, Object> product = call.tx.row("SELECT * FROM product WHERE num = ?", number);
        if (product == null) {
            throw new FbiException(LookupRequests.PRODUCT_NOT_FOUND, "Was not able to find the product " + number + ".");
        }
        return product;
    }

    private static void requireStatus(Map<String, Object> so, String action, Integer... statuses) throws FbiException {
        if (!Arrays.asList(statuses).contains(((Number) so.get("statusId")).intValue())) {
            throw new FbiException(Fbi.GENERAL_ERROR, "Sales order " + so.get("num") + " is " + so.get("statusName")
                    + " and cannot be " + action + ".");
        }
    }

    private static void requireUnfulfilled(Call call, Map<String, Object> so, String action) throws Exception {
        if (call.tx.value("SELECT id FROM soitem WHERE soId = ? AND (qtyPicked > 0 OR qtyFulfilled > 0) LIMIT 1", so.get("id")) != null
                || call.tx.value("SELECT id FROM pick WHERE num = ? AND statusId > 10", "S" + so.get("num")) != null) {
            throw new FbiException(Fbi.GENERAL_ERROR, "Sales order " + so.get("num") + " has picked or fulfilled items and cannot be "
                    + action + ".");
        }
    }

    /** Removes the order's pick (made when it was issued). */
    private static void deletePick(Call call, Map<String, Object> so) throws Exception {
        call.tx.update("DELETE pickitem FROM pickitem JOIN pick ON pick.id = pickitem.pickId WHERE pick.num = ?", "S" + so.get("num"));
        call.tx.update("DELETE FROM pick WHERE num = ?", "S" + so.get("num"));
    }

    /** Saves the order the app sends (new or changed), its items replacing the old ones, and sums its totals. */
    private static Map<String, Object> save(Call call, JsonObject so) throws Exception {
        String number = Fbi.string(so, "Number");
        String customerName = Fbi.string(so, "CustomerName");
        if (number == null || number.isEmpty()) throw new FbiException(Fbi.GENERAL_ERROR, "A sales order needs a number.");
        if (customerName == null || customerName.isEmpty()) throw new FbiException(Fbi.GENERAL_ERROR, "A sales order needs a customer.");
        int id = so.has("ID") ? so.get("ID").getAsInt() : 0;
        Map<String, Object> old = call.tx.row(SO_SQL + " WHERE so.id = ? OR so.num = ? ORDER BY so.id = ? DESC LIMIT 1", id, number, id);
        if (old != null && ((Number) old.get("id")).intValue() != id) {
            throw new FbiException(Fbi.GENERAL_ERROR, "Sales order number " + number + " is already used.");
        }
        if (old != null) requireStatus(old, "changed", 10, 20, 90);
        Object customerId = call.tx.value("SELECT id FROM customer WHERE name = ?", customerName);
        if (customerId == null) {
            // a customer the app lets the user create: the order brings it in
            customerId = call.tx.update("INSERT INTO customer (name, accountId, dateCreated) VALUES (?, (SELECT IFNULL(MAX(accountId), 0)"
                    + " + 1 FROM (SELECT accountId FROM customer UNION ALL SELECT accountId FROM vendor UNION ALL"
                    + " SELECT accountId FROM company) account), NOW())", customerName);
        }
        List<Object> values = orderValues(call, so, old == null ? status(so) : old.get("statusId"), customerId);
        if (old == null) {
            id = (int) call.tx.update("INSERT INTO so (" + String.join(", ", SO_COLUMNS) + ") VALUES ("
                    + "?, ".repeat(SO_COLUMNS.length - 1) + "?)", values.toArray());
        } else {
            values.add(id);
            call.tx.update("UPDATE so SET " + Arrays.stream(SO_COLUMNS).map(c -> c + " = ?").collect(Collectors.joining(", "))
                    + " WHERE id = ?", values.toArray());
        }
        JsonObject items = so.has("Items") && so.get("Items").isJsonObject() ? so.getAsJsonObject("Items") : null;
        JsonArray list = Fbi.list(items == null ? null : items.get("SalesOrderItem"));
        List<Object> kept = new ArrayList<>(List.of(0));
        for (JsonElement item : list) kept.add(integer(item.getAsJsonObject(), "ID"));
        call.tx.update("DELETE FROM soitem WHERE soId = " + id + " AND id NOT IN (" + "?, ".repeat(kept.size() - 1) + "?)",
                kept.toArray());
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            List<Object> itemValues = itemValues(call, item, id);
            int itemId = integer(item, "ID");
            if (itemId > 0 && call.tx.value("SELECT id FROM soitem WHERE id = ? AND soId = ?", itemId, id) != null) {
                itemValues.add(itemId);
                call.tx.update("UPDATE soitem SET " + Arrays.stream(ITEM_COLUMNS).map(c -> c + " = ?")
                        .collect(Collectors.joining(", ")) + " WHERE id = ?", itemValues.toArray());
            } else {
                call.tx.update("INSERT INTO soitem (" + String.join(", ", ITEM_COLUMNS) + ") VALUES ("
                        + "?, ".repeat(ITEM_COLUMNS.length - 1) + "?)", itemValues.toArray());
            }
        }
        // totals: the items (subtotal lines only sum others) and the order's tax rate on the taxable ones
        Map<String, Object> sums = call.tx.row("SELECT IFNULL(SUM(totalPrice), 0) AS total,"
                + " IFNULL(SUM(IF(taxableFlag, totalPrice, 0)), 0) AS taxable FROM soitem WHERE soId = ? AND typeId <> 40", id);
        Map<String, Object> saved = call.tx.row(SO_SQL + " WHERE so.id = ?", id);
        BigDecimal tax = ((BigDecimal) sums.get("taxable")).multiply(decimal(saved.get("taxRatePercentage")))
                .setScale(2, RoundingMode.HALF_UP);
        call.tx.update("UPDATE so SET totalPrice = ?, totalTax = ?, mcTotalTax = ? WHERE id = ?",
                ((BigDecimal) sums.get("total")).add(tax), tax, tax.multiply((BigDecimal) saved.get("rate")), id);
        return call.tx.row(SO_SQL + " WHERE so.id = ?", id);
    }

    /** A new order's status: as sent when it is an estimate or issued, else an estimate. */
    private static int status(JsonObject so) {
        int status = integer(so, "Status");
        return status == 20 ? 20 : 10;
    }

    /** The values of {@link #SO_COLUMNS}, names looked up as ids. */
    private static List<Object> orderValues(Call call, JsonObject so, Object status, Object customerId) throws Exception {
        JsonObject billTo = so.has("BillTo") ? so.getAsJsonObject("BillTo") : new JsonObject();
        JsonObject shipTo = so.has("Ship") ? so.getAsJsonObject("Ship") : new JsonObject();
        Object locationGroupId = id(call, "locationgroup", Fbi.string(so, "LocationGroup"));
        if (locationGroupId == null) {
            locationGroupId = call.tx.value("SELECT locationGroupId FROM usertolg WHERE userId = ? ORDER BY defaultFlag DESC LIMIT 1",
                    call.session.userId);
        }
        Map<String, Object> taxRate = call.tx.row("SELECT * FROM taxrate WHERE name = ?", Fbi.string(so, "TaxRateName"));
        Object carrierId = id(call, "carrier", Fbi.string(so, "Carrier"));
        Object currencyId = call.tx.value("SELECT id FROM currency WHERE code = ? OR name = ?", Fbi.string(so, "CurrencyCode"),
                Fbi.string(so, "CurrencyName"));
        return new ArrayList<>(Arrays.asList(Fbi.string(so, "Number"), status, customerId, Fbi.string(so, "CustomerContact"),
                Fbi.string(so, "CustomerPO"), Fbi.string(so, "VendorPO"), Fbi.string(so, "Email"), Fbi.string(so, "Phone"),
                Fbi.string(so, "Salesman"), locationGroupId, carrierId,
                call.tx.value("SELECT id FROM carrierservice WHERE carrierId = ? AND name = ?", carrierId, Fbi.string(so, "CarrierService")),
                id(call, "paymentterms", Fbi.string(so, "PaymentTerms")), id(call, "shipterms", Fbi.string(so, "ShippingTerms")),
                taxRate == null ? null : taxRate.get("id"), taxRate == null ? null : taxRate.get("name"),
                taxRate == null ? BigDecimal.ZERO : taxRate.get("rate"), "true".equals(Fbi.string(so, "TotalIncludesTax")),
                id(call, "qbclass", Fbi.string(so, "QuickBooksClassName")), currencyId,
                currencyId == null ? null : decimal(so.get("CurrencyRate")), !"false".equals(Fbi.string(so, "PriceIsHomeCurrency")),
                Fbi.string(billTo, "Name"), Fbi.string(billTo, "AddressField"), Fbi.string(billTo, "City"), state(call, billTo),
                id(call, "countryconst", Fbi.string(billTo, "Country")), Fbi.string(billTo, "Zip"),
                Fbi.string(shipTo, "Name"), Fbi.string(shipTo, "AddressField"), Fbi.string(shipTo, "City"), state(call, shipTo),
                id(call, "countryconst", Fbi.string(shipTo, "Country")), Fbi.string(shipTo, "Zip"),
                "true".equals(Fbi.string(shipTo, "Residential")), Fbi.string(so, "Note"), customFields(so.get("CustomFields")),
                date(so, "CreatedDate"), date(so, "FirstShipDate"), date(so, "ExpiredDate")));
    }

    /** The values of {@link #ITEM_COLUMNS}. */
    private static List<Object> itemValues(Call call, JsonObject item, int soId) throws Exception {
        int type = item.has("ItemType") ? integer(item, "ItemType") : 10;
        // sale, drop ship, credit return, shipping and kit lines name a product; the others a discount, tax rate or nothing
        Object productId = List.of(10, 12, 20, 60, 80).contains(type)
                ? call.tx.value("SELECT id FROM product WHERE num = ?", Fbi.string(item, "ProductNumber")) : null;
        int status = integer(item, "Status");
        return new ArrayList<>(Arrays.asList(soId, integer(item, "LineNumber"), type, status == 0 ? 10 : status, productId,
                Fbi.string(item, "ProductNumber"), Fbi.string(item, "Description"), decimal(item.get("Quantity")),
                call.tx.value("SELECT id FROM uom WHERE code = ?", Fbi.string(item, "UOMCode")), decimal(item.get("ProductPrice")),
                decimal(item.get("TotalPrice")), decimal(item.get("McTotalPrice")), item.has("AdjustmentAmount")
                        ? decimal(item.get("AdjustmentAmount")) : null, item.has("AdjustPercentage") ? decimal(item.get("AdjustPercentage")) : null,
                integer(item, "ItemAdjustID"), "true".equals(Fbi.string(item, "Taxable")), integer(item, "TaxID"),
                decimal(item.get("TaxRate")), Fbi.string(item, "TaxCode"), "true".equals(Fbi.string(item, "ShowItemFlag")),
                "true".equals(Fbi.string(item, "KitItemFlag")), Fbi.string(item, "CustomerPartNum"),
                id(call, "qbclass", Fbi.string(item, "QuickBooksClassName")), Fbi.string(item, "Note"), customFields(item.get("CustomFields")),
                date(item, "DateScheduledFulfillment"), new java.sql.Timestamp(System.currentTimeMillis())));
    }

    /** A row of {@link #SO_SQL} with its items and custom fields, as the app's SalesOrder reads it. */
    static JsonObject salesOrder(Call call, Map<String, Object> row) throws Exception {
        JsonObject so = Fbi.json(row, "ID=id", "Number=num", "CustomerName=customerName", "CustomerContact=customerContact",
                "CustomerPO=customerPO", "VendorPO=vendorPO", "Phone=phone", "Email=email", "Carrier=carrierName",
                "CarrierService=serviceName", "FirstShipDate=dateScheduled", "ExpiredDate=dateExpired", "DateCompleted=dateCompleted",
                "CreatedDate=dateCreated", "DateIssued=dateIssued", "TotalPrice=totalPrice", "TotalTax=totalTax",
                "McTotalTax=mcTotalTax", "PaymentTotal=paymentTotal", "Status=statusId", "PaymentTerms=paymentTermsName",
                "ShippingTerms=shipTermsName", "Salesman=salesman", "LocationGroup=locationGroupName", "TaxRateName=taxRateName",
                "TaxRatePercentage=taxRatePercentage", "TotalIncludesTax=totalIncludesTax", "Note=note",
                "QuickBooksClassName=qbClassName", "CurrencyName=currencyName", "CurrencyCode=currencyCode", "CurrencyRate=rate",
                "PriceIsHomeCurrency=priceIsHomeCurrency");
        so.add("BillTo", Fbi.json(row, "Name=billToName", "AddressField=billToAddress", "City=billToCity", "State=billToState",
                "Zip=billToZip", "Country=billToCountry"));
        so.add("Ship", Fbi.json(row, "Name=shipToName", "AddressField=shipToAddress", "City=shipToCity", "State=shipToState",
                "Zip=shipToZip", "Country=shipToCountry", "Residential=shipToResidential"));
        JsonArray items = new JsonArray();
        for (Map<String, Object> item : call.tx.rows("SELECT soitem.*, soitem.unitPrice * ? AS mcUnitPrice, uom.code AS uomCode,"
                + " taxrate.name AS taxName, qbclass.name AS qbClassName, part.trackingFlag FROM soitem"
                + " LEFT JOIN uom ON uom.id = soitem.uomId LEFT JOIN taxrate ON taxrate.id = soitem.taxId"
                + " LEFT JOIN qbclass ON qbclass.id = soitem.qbClassId LEFT JOIN product ON product.id = soitem.productId"
                + " LEFT JOIN part ON part.id = product.partId WHERE soitem.soId = ? ORDER BY soitem.soLineItem, soitem.id",
                row.get("rate"), row.get("id"))) {
            JsonObject json = Fbi.json(item, "ID=id", "SOID=soId", "LineNumber=soLineItem", "ItemType=typeId", "Status=statusId",
                    "ProductID=productId", "ProductNumber=productNum", "Description=description", "Quantity=qtyOrdered",
                    "QtyFulfilled=qtyFulfilled", "QtyPicked=qtyPicked", "UOMCode=uomCode", "ProductPrice=unitPrice",
                    "McUnitPrice=mcUnitPrice", "TotalPrice=totalPrice", "McTotalPrice=mcTotalPrice", "TotalCost=totalCost",
                    "AdjustmentAmount=adjustAmount", "AdjustPercentage=adjustPercentage", "ItemAdjustID=itemAdjustId",
                    "Taxable=taxableFlag", "TaxID=taxId", "TaxRate=taxRate", "TaxCode=taxRateCode", "TaxName=taxName",
                    "ShowItemFlag=showItemFlag", "KitItemFlag=kitItemFlag", "CustomerPartNum=customerPartNum",
                    "RevisionLevel=revLevel", "QuickBooksClassName=qbClassName", "Note=note", "Tracking=trackingFlag",
                    "DateScheduledFulfillment=dateScheduledFulfillment", "DateLastFulfillment=dateLastFulfillment",
                    "DateLastModified=dateLastModified");
            if (item.get("customFields") != null) json.add("CustomFields", JsonParser.parseString(item.get("customFields").toString()));
            items.add(json);
        }
        so.add("Items", Fbi.wrap("SalesOrderItem", items));
        if (row.get("customFields") != null) so.add("CustomFields", JsonParser.parseString(row.get("customFields").toString()));
        return so;
    }

    /** The id of the row of a table with the name, or null. */
    private static Object id(Call call, String table, String name) throws Exception {
        return name == null || name.isEmpty() ? null : call.tx.value("SELECT id FROM " + table + " WHERE name = ?", name);
    }

    /** The id of an address's state: its code (as the app sends it) in its country. */
    private static Object state(Call call, JsonObject address) throws Exception {
        return call.tx.value("SELECT stateconst.id FROM stateconst JOIN countryconst ON countryconst.id = stateconst.countryConstId"
                + " WHERE stateconst.code = ? AND countryconst.name = ?", Fbi.string(address, "State"), Fbi.string(address, "Country"));
    }

    private static int integer(JsonObject object, String name) {
        String value = Fbi.string(object, name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static BigDecimal decimal(Object value) {
        if (value instanceof JsonElement) {
            return ((JsonElement) value).isJsonNull() || ((JsonElement) value).getAsString().isEmpty() ? BigDecimal.ZERO
                    : ((JsonElement) value).getAsBigDecimal();
        }
        return value == null ? BigDecimal.ZERO : (BigDecimal) value;
    }

    /** A money amount as the app's Money reads it. */
    private static BigDecimal money(BigDecimal value) {
        return Fbi.plain(value.setScale(2, RoundingMode.HALF_UP));
    }

    /** A date the app sends (yyyy-MM-dd'T'HH:mm:ss) as MariaDB reads it, or null. */
    private static String date(JsonObject object, String name) {
        String value = Fbi.string(object, name);
        return value == null ? null : value.replace('T', ' ');
    }

    /** The custom field values the app sends ({"CustomField":[...]}) kept as text, or null when there are none. */
    private static String customFields(JsonElement value) {
        JsonElement fields = value == null || !value.isJsonObject() ? null : value.getAsJsonObject().get("CustomField");
        return fields == null || fields.isJsonNull() ? null : value.toString();
    }
}
