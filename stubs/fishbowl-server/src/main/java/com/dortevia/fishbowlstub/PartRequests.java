// Stand-in for the Fishbowl server: saving parts (a part's UPC, its picture, and the part/product/vendor pricing import
// that creates or updates a part with its product, vendor part, tracking types and custom fields).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PartRequests {
    static final int IMPORT_MALFORMED = 1500;

    /** The import columns of a part and the part columns they set. */
    private static final String[][] PART_COLUMNS = {{"PartDescription", "description"}, {"PartDetails", "details"},
            {"UPC", "upc"}, {"PartTypeID", "typeId"}, {"Active", "activeFlag"}, {"StdCost", "stdCost"}, {"ABCCode", "abcCode"},
            {"Len", "len"}, {"Width", "width"}, {"Height", "height"}, {"Weight", "weight"}};

    static void register(Fbi fbi, Rest rest) {
        fbi.on("SaveUPCRq", "SaveUPCRs", (call, rq, rs) -> {
            Object partId = partId(call, Fbi.string(rq, "PartNum"));
            String upc = Fbi.string(rq, "UPC");
            upc = upc == null || upc.isEmpty() ? null : upc;
            call.tx.update("UPDATE part SET upc = ? WHERE id = ?", upc, partId);
            if ("true".equals(Fbi.string(rq, "UpdateProducts"))) {
                call.tx.update("UPDATE product SET upc = ? WHERE partId = ?", upc, partId);
            }
        });
        fbi.on("SaveImageRq", "SaveImageRs", (call, rq, rs) -> {
            // the app saves part pictures (Type "Part"), with its products' when UpdateAssociations
            Object partId = partId(call, Fbi.string(rq, "Number"));
            saveImage(call, "Part", partId, Fbi.string(rq, "Image"));
            if ("true".equals(Fbi.string(rq, "UpdateAssociations"))) {
                for (Map<String, Object> product : call.tx.rows("SELECT id FROM product WHERE partId = ?", partId)) {
                    saveImage(call, "Product", product.get("id"), Fbi.string(rq, "Image"));
                }
            }
        });
        fbi.onImport("ImportPartProductAndVendorPricing", (call, rows) -> {
            for (int i = 0; i < rows.size(); i++) importPart(call, rows.get(i), i + 2);
        });
    }

    private static Object partId(Call call, String number) throws Exception {
        Object id = call.tx.value("SELECT id FROM part WHERE num = ?", number);
        if (id == null) throw new FbiException(LookupRequests.PART_NOT_FOUND, "Was not able to find the part " + number + ".");
        return id;
    }

    private static void saveImage(Call call, String table, Object recordId, String image) throws Exception {
        if (call.tx.update("UPDATE image SET imageFull = ? WHERE tableName = ? AND recordId = ?", image, table, recordId) == 0) {
            call.tx.update("INSERT INTO image (tableName, recordId, imageFull) VALUES (?, ?, ?)", table, recordId, image);
        }
    }

    /** Creates or updates the part of one import line, then its product, vendor part and tracking types. */
    private static void importPart(Call call, Map<String, String> row, int line) throws Exception {
        String number = value(row, "PartNumber");
        if (number == null) throw malformed(line, "The part number is missing.");
        Map<String, Object> part = call.tx.row("SELECT * FROM part WHERE num = ?", number);
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (String[] column : PART_COLUMNS) {
            String value = value(row, column[0]);
            if (value == null) continue;
            columns.add(column[1]);
            values.add(column[1].equals("activeFlag") ? (Object) Boolean.parseBoolean(value) : value);
        }
        for (String[] column : new String[][]{{"UOM", "uomId"}, {"SizeUOM", "sizeUomId"}, {"WeightUOM", "weightUomId"}}) {
            if (value(row, column[0]) == null) continue;
            columns.add(column[1]);
            values.add(uomId(call, value(row, column[0]), line));
        }
        Object partId;
        if (part == null) {
            if (value(row, "UOM") == null) throw malformed(line, "The part " + number + " needs a UOM.");
            values.add(0, number);
            partId = call.tx.update("INSERT INTO part (num, " + String.join(", ", columns) + ") VALUES (?"
                    + ", ?".repeat(columns.size()) + ")", values.toArray());
        } else {
            partId = part.get("id");
            if (!columns.isEmpty()) {
                values.add(partId);
                call.tx.update("UPDATE part SET " + String.join(" = ?, ", columns) + " = ? WHERE id = ?", values.toArray());
            }
        }
        customFields(call, "part", partId, "Part", "CF-", row, line);
        for (Map.Entry<String, String> column : row.entrySet()) {
            if (!column.getKey().startsWith("Tracks-") || column.getValue().isEmpty()) continue;
            String name = column.getKey().substring("Tracks-".length());
            Object trackingId = call.tx.value("SELECT id FROM parttracking WHERE name = ?", name);
            if (trackingId == null) throw malformed(line, "There is no part tracking " + name + ".");
            call.tx.update("DELETE FROM parttotracking WHERE partId = ? AND partTrackingId = ?", partId, trackingId);
            if (Boolean.parseBoolean(column.getValue())) {
                call.tx.update("INSERT INTO parttotracking (partId, partTrackingId) VALUES (?, ?)", partId, trackingId);
            }
        }
        call.tx.update("UPDATE part SET trackingFlag = EXISTS (SELECT 1 FROM parttotracking WHERE partId = part.id),"
                + " serializedFlag = EXISTS (SELECT 1 FROM parttotracking JOIN parttracking ON parttracking.id = partTrackingId"
                + " WHERE partId = part.id AND parttracking.typeId = 40) WHERE id = ?", partId);
        importProduct(call, row, line, partId);
        importVendorPart(call, row, line, partId);
    }

    private static void importProduct(Call call, Map<String, String> row, int line, Object partId) throws Exception {
        String number = value(row, "ProductNumber");
        if (number == null) return;
        Map<String, Object> product = call.tx.row("SELECT * FROM product WHERE num = ?", number);
        Object productId;
        if (product == null) {
            productId = call.tx.update("INSERT INTO product (num, partId, uomId) SELECT ?, id, uomId FROM part WHERE id = ?",
                    number, partId);
            call.tx.update("UPDATE part SET defaultProductId = ? WHERE id = ? AND defaultProductId IS NULL", productId, partId);
        } else if (((Number) product.get("partId")).longValue() != ((Number) partId).longValue()) {
            throw malformed(line, "The product " + number + " belongs to another part.");
        } else {
            productId = product.get("id");
        }
        for (String[] column : new String[][]{{"ProductDescription", "description"}, {"ProductDetails", "details"},
                {"ProductUPC", "upc"}, {"ProductSKU", "sku"}, {"Price", "price"}}) {
            String value = value(row, column[0]);
            if (value == null) continue;
            call.tx.update("UPDATE product SET " + column[1] + " = ? WHERE id = ?",
                    column[1].equals("price") ? money(value) : value, productId);
        }
        customFields(call, "product", productId, "Product", "CFP-", row, line);
    }

    private static void importVendorPart(Call call, Map<String, String> row, int line, Object partId) throws Exception {
        String name = value(row, "Vendor");
        if (name == null) return;
        Object vendorId = call.tx.value("SELECT id FROM vendor WHERE name = ?", name);
        if (vendorId == null) throw malformed(line, "Vendor " + name + " not found.");
        Object uomId = value(row, "VendorUOM") == null ? call.tx.value("SELECT uomId FROM part WHERE id = ?", partId)
                : uomId(call, value(row, "VendorUOM"), line);
        boolean isDefault = Boolean.parseBoolean(value(row, "DefaultVendor"));
        if (isDefault) call.tx.update("UPDATE vendorparts SET defaultFlag = FALSE WHERE partId = ?", partId);
        Object[] values = {value(row, "VendorPartNumber"), money(value(row, "Cost")), uomId, isDefault, partId, vendorId};
        if (call.tx.update("UPDATE vendorparts SET vendorPartNumber = ?, lastCost = ?, uomId = ?, defaultFlag = ?, lastDate = NOW()"
                + " WHERE partId = ? AND vendorId = ?", values) == 0) {
            call.tx.update("INSERT INTO vendorparts (vendorPartNumber, lastCost, uomId, defaultFlag, partId, vendorId, lastDate)"
                    + " VALUES (?, ?, ?, ?, ?, ?, NOW())", values);
        }
    }

    /** Keeps the custom field values of the columns named prefix + field name in the record's customFields (by field id). */
    private static void customFields(Call call, String table, Object id, String tableRefName, String prefix,
                                     Map<String, String> row, int line) throws Exception {
        Object stored = call.tx.value("SELECT customFields FROM " + table + " WHERE id = ?", id);
        JsonObject fields = stored == null || stored.toString().isBlank() ? new JsonObject()
                : JsonParser.parseString(stored.toString()).getAsJsonObject();
        for (Map.Entry<String, String> column : row.entrySet()) {
            if (!column.getKey().startsWith(prefix)) continue;
            String name = column.getKey().substring(prefix.length());
            Map<String, Object> field = call.tx.row("SELECT customfield.* FROM customfield JOIN tablereference"
                    + " ON tablereference.tableId = customfield.tableId WHERE tablereference.tableRefName = ?"
                    + " AND customfield.name = ?", tableRefName, name);
            if (field == null) throw malformed(line, "There is no " + tableRefName + " custom field " + name + ".");
            if (column.getValue().isEmpty()) {
                fields.remove(field.get("id").toString());
            } else {
                JsonObject value = Fbi.json(field, "name=name", "type=typeName");
                value.addProperty("value", column.getValue());
                fields.add(field.get("id").toString(), value);
            }
        }
        call.tx.update("UPDATE " + table + " SET customFields = ? WHERE id = ?", fields.toString(), id);
    }

    private static Object uomId(Call call, String code, int line) throws Exception {
        Object id = call.tx.value("SELECT id FROM uom WHERE code = ?", code);
        if (id == null) throw malformed(line, "UOM " + code + " not found.");
        return id;
    }

    /** The value of a column, or null when it is absent or empty. */
    private static String value(Map<String, String> row, String column) {
        String value = row.get(column);
        return value == null || value.isEmpty() ? null : value;
    }

    /** An amount as the app writes it ("$1,234.50"), or null. */
    private static BigDecimal money(String text) {
        return text == null ? null : new BigDecimal(text.replaceAll("[^0-9.\\-]", ""));
    }

    /** An import error: the app shows the message's third line. */
    private static FbiException malformed(int line, String cause) {
        return new FbiException(IMPORT_MALFORMED, "The import was not properly formed.\nLine " + line + ":\n" + cause);
    }
}
