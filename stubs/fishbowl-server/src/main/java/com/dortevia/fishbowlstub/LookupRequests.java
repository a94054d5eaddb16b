// Stand-in for the Fishbowl server: the look-ups that many screens share (parts, products, customers, on-hand
// quantities, locations, custom field definitions).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;

import java.util.Map;

class LookupRequests {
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
    }
}
