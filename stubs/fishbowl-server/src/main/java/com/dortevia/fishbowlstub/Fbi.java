// Stand-in for the Fishbowl server: the FBI ("legacy") requests, each answered in the FbiJson envelope.
package com.dortevia.fishbowlstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Fbi {
    public static final int SUCCESS = 1000;
    public static final int GENERAL_ERROR = 1012;

    public interface Handler {
        /** Fills the response object; throws FbiException for an FBI error status. */
        void handle(Call call, JsonObject rq, JsonObject rs) throws Exception;
    }

    public interface ImportHandler {
        /** Imports the rows, each a map from the header's column names to the row's values. */
        void handle(Call call, List<Map<String, String>> rows) throws Exception;
    }

    private final Map<String, String> responseNames = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, ImportHandler> imports = new HashMap<>();

    Fbi() {
        on("ImportRq", "ImportRs", (call, rq, rs) -> {
            ImportHandler handler = imports.get(string(rq, "Type"));
            if (handler == null) throw new FbiException(GENERAL_ERROR, "Unknown import type " + string(rq, "Type"));
            JsonObject rows = rq.getAsJsonObject("Rows");
            List<List<String>> lines = new ArrayList<>();
            for (JsonElement row : list(rows == null ? null : rows.get("Row"))) lines.add(csv(row.getAsString()));
            List<Map<String, String>> records = new ArrayList<>();
            for (int i = 1; i < lines.size(); i++) {
                Map<String, String> record = new LinkedHashMap<>();
                for (int c = 0; c < lines.get(0).size(); c++) {
                    record.put(lines.get(0).get(c), c < lines.get(i).size() ? lines.get(i).get(c) : "");
                }
                records.add(record);
            }
            handler.handle(call, records);
        });
    }

    /** Registers the handler of an ImportRq type (e.g. "ImportLocations"). */
    public void onImport(String type, ImportHandler handler) {
        imports.put(type, handler);
    }

    /** The values of a CSV line (quoted values may hold commas and doubled quotes). */
    static List<String> csv(String line) {
        List<String> values = new ArrayList<>();
        StringBuilder value = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"' && quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                value.append('"');
                i++;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                values.add(value.toString());
                value.setLength(0);
            } else {
                value.append(c);
            }
        }
        values.add(value.toString());
        return values;
    }

    /** Registers the handler of a request and the name of its response. */
    public void on(String request, String response, Handler handler) {
        responseNames.put(request, response);
        handlers.put(request, handler);
    }

    JsonObject answer(Call call, String request, JsonObject body) {
        JsonObject msgs = new JsonObject();
        Handler handler = handlers.get(request);
        if (handler == null) {
            msgs.addProperty("statusCode", GENERAL_ERROR);
        } else {
            JsonObject rs = new JsonObject();
            JsonElement rq = body == null ? null : body.get(request);
            try {
                handler.handle(call, rq != null && rq.isJsonObject() ? rq.getAsJsonObject() : new JsonObject(), rs);
                rs.addProperty("statusCode", SUCCESS);
            } catch (Exception e) {
                rollback(call);
                if (!(e instanceof FbiException)) e.printStackTrace();
                rs = e instanceof FbiException ? status(((FbiException) e).code, e.getMessage())
                        : status(GENERAL_ERROR, String.valueOf(e.getMessage()));
            }
            msgs.addProperty("statusCode", SUCCESS);
            msgs.add(responseNames.get(request), rs);
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("Key", call.session.token);
        ticket.addProperty("UserID", call.session.userId);
        JsonObject fbiJson = new JsonObject();
        fbiJson.add("Ticket", ticket);
        fbiJson.add("FbiMsgsRs", msgs);
        JsonObject envelope = new JsonObject();
        envelope.add("FbiJson", fbiJson);
        return envelope;
    }

    private static void rollback(Call call) {
        try {
            call.tx.connection.rollback();
        } catch (Exception ignored) {
            // the answer is an error either way
        }
    }

    private static JsonObject status(int code, String message) {
        JsonObject rs = new JsonObject();
        rs.addProperty("statusCode", code);
        rs.addProperty("statusMessage", message);
        return rs;
    }

    /** A list the app sends either as an array or, for one element, as the element itself. */
    public static JsonArray list(JsonElement element) {
        if (element == null || element.isJsonNull()) return new JsonArray();
        if (element.isJsonArray()) return element.getAsJsonArray();
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /** An object of a row's columns, each pair "JsonName=column"; nulls are left out. */
    public static JsonObject json(Map<String, Object> row, String... pairs) {
        JsonObject object = new JsonObject();
        for (String pair : pairs) {
            String[] names = pair.split("=");
            Object value = row.get(names[1]);
            if (value instanceof BigDecimal) object.addProperty(names[0], plain((BigDecimal) value));
            else if (value instanceof Number) object.addProperty(names[0], (Number) value);
            else if (value instanceof Boolean) object.addProperty(names[0], (Boolean) value);
            else if (value instanceof java.util.Date) object.addProperty(names[0], date((java.util.Date) value));
            else if (value != null) object.addProperty(names[0], value.toString());
        }
        return object;
    }

    /** Limits a list query to the request's RecordCount rows from its start member (StartIndex or StartRecord), if any. */
    static void page(StringBuilder sql, List<Object> params, JsonObject rq, String start) {
        int count = rq.has("RecordCount") ? rq.get("RecordCount").getAsInt() : 0;
        if (count > 0) {
            sql.append(" LIMIT ? OFFSET ?");
            params.add(count);
            params.add(rq.has(start) ? rq.get(start).getAsInt() : 0);
        }
    }

    /** A decimal without trailing zeros, in plain notation. */
    public static BigDecimal plain(BigDecimal value) {
        return new BigDecimal(value.stripTrailingZeros().toPlainString());
    }

    /** A date as the app's Gson reads it. */
    public static String date(java.util.Date value) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(value);
    }

    /** An object holding one member. */
    public static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    /** A string member, or null when it is absent or null. */
    public static String string(JsonObject object, String name) {
        JsonElement e = object == null ? null : object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
