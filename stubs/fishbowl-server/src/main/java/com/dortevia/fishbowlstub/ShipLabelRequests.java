// Stand-in for the Fishbowl server: the plugin info of shipping labels (the ShipExpress plugin's labels of a shipment).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

class ShipLabelRequests {

    static void register(Fbi fbi, Rest rest) {
        rest.on("GET", "integrations/plugin-info", (call, path, query, body) -> {
            JsonArray list = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT * FROM plugininfo WHERE plugin = ? AND recordId = ? ORDER BY id",
                    plugin(query), query.get("recordId"))) {
                list.add(pluginInfo(row));
            }
            return list;
        });

        rest.on("POST", "integrations/plugin-info", (call, path, query, body) -> {
            JsonObject info = body.getAsJsonObject();
            long id = call.tx.update("INSERT INTO plugininfo (plugin, channelId, recordId, tableName, info) VALUES (?, ?, ?, ?, ?)",
                    plugin(query), Fbi.string(info, "channelId"), Fbi.string(info, "recordId"), Fbi.string(info, "table"),
                    String.valueOf(info.get("info")));
            return pluginInfo(call.tx.row("SELECT * FROM plugininfo WHERE id = ?", id));
        });

        rest.on("DELETE", "integrations/plugin-info/(\\d+)", (call, path, query, body) -> {
            if (call.tx.update("DELETE FROM plugininfo WHERE id = ? AND plugin = ?", path.group(1), plugin(query)) == 0) {
                throw new Rest.RestException(404, "Plugin info not found");
            }
            return null;
        });
    }

    private static String plugin(Map<String, String> query) throws Rest.RestException {
        if (query.get("plugin") == null || query.get("authorization") == null) {
            throw new Rest.RestException(400, "A plugin and its authorization are required");
        }
        return query.get("plugin");
    }

    private static JsonObject pluginInfo(Map<String, Object> row) {
        JsonObject info = Fbi.json(row, "id=id", "channelId=channelId", "recordId=recordId", "table=tableName");
        info.add("info", JsonParser.parseString(String.valueOf(row.get("info"))));
        return info;
    }
}
