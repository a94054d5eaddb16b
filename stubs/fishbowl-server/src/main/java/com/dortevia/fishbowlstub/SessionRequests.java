// Stand-in for the Fishbowl server: login, the compatibility and licence answer, plugin data, system properties and
// ExecuteQueryRq (the app's SQL run as it is, answered as CSV rows).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Map;

class SessionRequests {
    /** The oldest app version this server works with. */
    static final String MIN_CLIENT_VERSION = "6.5.0";
    /** The licence this server has: always the refusing one (only the Part module opens). */
    static final String LICENSE = "PARTIAL";

    static void register(Fbi fbi, Rest rest) {
        fbi.on("CompatibleRq", "CompatibleRs", (call, rq, rs) -> {
            rs.addProperty("Compatible", compare(Fbi.string(rq, "Version"), MIN_CLIENT_VERSION) >= 0);
            rs.addProperty("License", LICENSE);
        });
        fbi.on("GetPluginDataRq", "GetPluginDataRs", (call, rq, rs) -> {
            String plugin = Fbi.string(rq, "Plugin");
            JsonArray data = new JsonArray();
            for (Map<String, Object> row : call.tx.rows("SELECT name, value FROM plugindata WHERE plugin = ?", plugin)) {
                JsonObject datum = new JsonObject();
                datum.addProperty("Name", (String) row.get("name"));
                datum.addProperty("Value", (String) row.get("value"));
                data.add(datum);
            }
            rs.addProperty("Plugin", plugin);
            rs.add("PluginData", data);
        });
        fbi.on("GetSystemPropertyRq", "GetSystemPropertyRs", (call, rq, rs) -> {
            JsonArray properties = new JsonArray();
            JsonObject names = rq.getAsJsonObject("PropertyNameList");
            for (JsonElement name : Fbi.list(names == null ? null : names.get("PropertyName"))) {
                Object value = call.tx.value("SELECT sysValue FROM sysproperties WHERE sysKey = ?", name.getAsString());
                if (value != null) {
                    JsonObject property = new JsonObject();
                    property.addProperty("Name", name.getAsString());
                    property.addProperty("Value", value.toString());
                    properties.add(property);
                }
            }
            JsonObject list = new JsonObject();
            list.add("SystemProperty", properties);
            rs.add("PropertyList", list);
        });
        fbi.on("ExecuteQueryRq", "ExecuteQueryRs", (call, rq, rs) -> {
            JsonArray rows = new JsonArray();
            try (Statement statement = call.tx.connection.createStatement();
                 ResultSet result = statement.executeQuery(Fbi.string(rq, "Query"))) {
                ResultSetMetaData md = result.getMetaData();
                StringBuilder header = new StringBuilder();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    header.append(i > 1 ? "," : "").append(md.getColumnLabel(i));
                }
                rows.add(header.toString());
                while (result.next()) {
                    StringBuilder line = new StringBuilder();
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        Object value = result.getObject(i);
                        String text = value == null ? "" : value instanceof Boolean ? value.toString()
                                : value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : result.getString(i);
                        line.append(i > 1 ? "," : "").append('"').append(text.replace("\"", "\"\"")).append('"');
                    }
                    rows.add(line.toString());
                }
            }
            JsonObject list = new JsonObject();
            list.add("Row", rows);
            rs.add("Rows", list);
        });
    }

    /** POST login: a token for the user whose password matches, with the user's module access list. */
    static JsonObject login(Db.Tx tx, Sessions sessions, JsonObject body) throws Exception {
        Map<String, Object> user = tx.row("SELECT id, userName, firstName, lastName FROM sysuser"
                        + " WHERE userName = ? AND userPwd = SHA2(?, 256) AND activeFlag = TRUE",
                Fbi.string(body, "username"), String.valueOf(Fbi.string(body, "password")));
        if (user == null) {
            throw new Rest.RestException(401, "Invalid user name or password.");
        }
        int userId = ((Number) user.get("id")).intValue();
        JsonArray access = new JsonArray();
        for (Map<String, Object> right : tx.rows("SELECT DISTINCT accessright.name FROM accessright"
                + " JOIN usergroupright ON usergroupright.accessRightId = accessright.id"
                + " JOIN usergrouprel ON usergrouprel.groupId = usergroupright.groupId WHERE usergrouprel.userId = ?", userId)) {
            access.add((String) right.get("name"));
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", userId);
        json.addProperty("fullName", (user.get("firstName") + " " + user.get("lastName")).trim());
        json.add("moduleAccessList", access);
        json.addProperty("serverVersion", FishbowlServer.VERSION);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", sessions.open(userId, (String) user.get("userName")).token);
        answer.add("user", json);
        return answer;
    }

    /** Compares dotted version numbers part by part. */
    static int compare(String version, String other) {
        String[] a = String.valueOf(version).split("\\.");
        String[] b = other.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }
}
