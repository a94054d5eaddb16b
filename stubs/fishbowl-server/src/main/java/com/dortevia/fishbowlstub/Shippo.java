// Stand-in for the Shippo shipping-label service (api.goshippo.com, which cannot be had here), served under /shippo/:
// carrier accounts, address validation, shipments with rates computed from their parcels, label purchases (transactions,
// with a PDF label it serves), label lists and refunds. Its data lives in memory.
package com.dortevia.fishbowlstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

class Shippo {
    /** The services it rates: carrier token, provider, service name, service token, base amount, amount per lb, days. */
    private static final Object[][] SERVICES = {
            {"usps", "USPS", "Priority Mail", "usps_priority", "7.50", "0.90", 2},
            {"ups", "UPS", "Ground", "ups_ground", "9.00", "0.70", 5},
            {"ups", "UPS", "Next Day Air", "ups_next_day_air", "25.00", "2.40", 1}};

    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, JsonObject> shipments = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> rates = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> transactions = new ConcurrentHashMap<>();

    void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/shippo/".length());
            String method = exchange.getRequestMethod();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> query = FishbowlServer.query(exchange.getRequestURI().getRawQuery());
            if (method.equals("GET") && path.matches("labels/\\w+\\.pdf")) {
                JsonObject transaction = transactions.get(path.substring(7, path.length() - 4));
                if (transaction == null) throw new Rest.RestException(404, "Not found.");
                send(exchange, 200, "application/pdf", pdf("Label " + transaction.get("tracking_number").getAsString()));
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Any token in the ShippoToken or Bearer form passes here, unlike Shippo, which checks
            // the key itself and answers 401 for one it does not know.
            if (auth == null || !auth.matches("(ShippoToken|Bearer) \\S+")) {
                throw new Rest.RestException(401, "Authentication credentials were not provided.");
            }
            Map<String, String> form = FishbowlServer.query(text);
            JsonElement answer;
            if (method.equals("GET") && path.equals("carrier_accounts")) {
                JsonArray accounts = new JsonArray();
                // Always the same two accounts, unlike Shippo, which lists the carrier accounts of
                // the account behind the token.
                accounts.add(account("usps"));
                accounts.add(account("ups"));
                answer = page(accounts);
            } else if (method.equals("POST") && path.equals("addresses")) {
                answer = address(form);
            } else if (method.equals("POST") && path.equals("shipments")) {
                answer = shipment(JsonParser.parseString(text).getAsJsonObject());
            } else if (method.equals("POST") && path.equals("transactions")) {
                answer = buy(form.get("rate"), "http://" + exchange.getRequestHeaders().getFirst("Host") + "/shippo/labels/");
            } else if (method.equals("GET") && path.equals("transactions")) {
                JsonArray list = new JsonArray();
                for (JsonObject transaction : transactions.values()) {
                    // Without a rate query parameter nothing matches, so the list comes back
                    // empty, whereas Shippo lists every transaction of the account when no filter
                    // is given.
                    if (transaction.get("rate").getAsString().equals(query.get("rate"))) list.add(transaction);
                }
                answer = page(list);
            } else if (method.equals("POST") && path.equals("refunds")) {
                answer = refund(form.get("transaction"));
            } else {
                throw new Rest.RestException(404, "Not found.");
            }
            send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Rest.RestException e) {
            JsonObject error = new JsonObject();
            error.addProperty("detail", e.getMessage());
            send(exchange, e.status, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private String id() {
        return Long.toHexString(ids.incrementAndGet()) + "a1b2c3";
    }

    /**
     * The next and previous links are always null and results hold every item, unlike Shippo's
     * list endpoints, which page their results.
     */
    private static JsonObject page(JsonArray results) {
        JsonObject page = new JsonObject();
        page.add("next", null);
        page.add("previous", null);
        page.add("results", results);
        return page;
    }

    private JsonObject account(String carrier) {
        JsonObject account = new JsonObject();
        account.addProperty("object_id", carrier + "0account");
        account.addProperty("carrier", carrier);
        account.addProperty("account_id", carrier.toUpperCase() + "-SHIPPO");
        account.addProperty("metadata", carrier.toUpperCase() + " (Shippo account)");
        account.addProperty("is_shippo_account", true);
        account.addProperty("active", true);
        return account;
    }

    /** An address (form fields or JSON), validated: a US address needs a street number, city, state and 5-digit zip. */
    private JsonObject address(Map<String, String> fields) {
        JsonObject address = new JsonObject();
        address.addProperty("object_id", id());
        for (String name : new String[]{"name", "company", "street1", "street2", "street3", "city", "state", "zip", "country",
                "phone", "email"}) {
            String value = fields.getOrDefault(name, "");
            address.addProperty(name, name.matches("street1|city|state|country") ? value.trim().toUpperCase() : value);
        }
        address.addProperty("is_residential", "True".equalsIgnoreCase(fields.get("is_residential")));
        JsonArray messages = new JsonArray();
        if (!fields.getOrDefault("street1", "").trim().matches("\\d+\\s+\\S.*")) {
            messages.add(message("street_number_missing", "The street address has no house number."));
        }
        if (fields.getOrDefault("city", "").isBlank()) messages.add(message("city_missing", "The city is missing."));
        if ("US".equalsIgnoreCase(fields.get("country"))) {
            if (!fields.getOrDefault("state", "").matches("[A-Za-z]{2}")) {
                messages.add(message("state_invalid", "The state is not a valid state code."));
            }
            if (!fields.getOrDefault("zip", "").matches("\\d{5}(-\\d{4})?")) {
                messages.add(message("postal_code_invalid", "The ZIP code is not valid."));
            }
        }
        JsonObject results = new JsonObject();
        results.addProperty("is_valid", messages.isEmpty());
        results.add("messages", messages);
        address.add("validation_results", results);
        address.addProperty("is_complete", messages.isEmpty());
        return address;
    }

    private static JsonObject message(String code, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("source", "Shippo Address Validator");
        message.addProperty("code", code);
        message.addProperty("type", "address_error");
        message.addProperty("text", text);
        return message;
    }

    private static Map<String, String> fields(JsonObject object) {
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) fields.put(entry.getKey(), entry.getValue().getAsString());
        }
        return fields;
    }

    /** A shipment with one rate per service; a rate's amount sums its parcels' billable pounds (actual or dimensional). */
    private JsonObject shipment(JsonObject request) throws Rest.RestException {
        JsonObject shipment = new JsonObject();
        String id = id();
        shipment.addProperty("object_id", id);
        shipment.addProperty("status", "SUCCESS");
        JsonObject to = address(fields(request.getAsJsonObject("address_to")));
        shipment.add("address_from", address(fields(request.getAsJsonObject("address_from"))));
        shipment.add("address_to", to);
        JsonObject extra = request.has("extra") ? request.getAsJsonObject("extra") : new JsonObject();
        shipment.add("extra", extra);
        JsonArray parcels = new JsonArray();
        BigDecimal pounds = BigDecimal.ZERO;
        for (JsonElement element : request.getAsJsonArray("parcels")) {
            JsonObject parcel = element.getAsJsonObject().deepCopy();
            parcel.addProperty("object_id", id());
            parcels.add(parcel);
            BigDecimal weight = number(parcel, "weight").multiply(toPounds(parcel.get("mass_unit").getAsString()));
            BigDecimal inch = toInches(parcel.get("distance_unit").getAsString());
            BigDecimal volume = number(parcel, "length").multiply(inch).multiply(number(parcel, "width").multiply(inch))
                    .multiply(number(parcel, "height").multiply(inch));
            pounds = pounds.add(weight.max(volume.divide(new BigDecimal(139), 2, RoundingMode.HALF_UP))
                    .setScale(0, RoundingMode.CEILING));
        }
        if (parcels.isEmpty() || pounds.signum() <= 0) throw new Rest.RestException(400, "Parcels need a weight and a size.");
        shipment.add("parcels", parcels);
        // Rates come from the fixed SERVICES table and this weight formula, one per service for
        // every shipment, unlike Shippo, which gets its rates from the carriers.
        JsonArray list = new JsonArray();
        for (Object[] service : SERVICES) {
            JsonObject rate = new JsonObject();
            rate.addProperty("object_id", id());
            rate.addProperty("shipment", id);
            rate.addProperty("amount", new BigDecimal((String) service[4]).add(new BigDecimal((String) service[5])
                    .multiply(pounds)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            rate.addProperty("currency", "USD");
            rate.addProperty("provider", (String) service[1]);
            JsonObject level = new JsonObject();
            level.addProperty("name", (String) service[2]);
            level.addProperty("token", (String) service[3]);
            rate.add("servicelevel", level);
            rate.addProperty("estimated_days", (Integer) service[6]);
            rate.addProperty("carrier_account", service[0] + "0account");
            rate.add("attributes", new JsonArray());
            rates.put(rate.get("object_id").getAsString(), rate);
            list.add(rate);
        }
        shipment.add("rates", list);
        shipment.add("messages", new JsonArray());
        shipments.put(id, shipment);
        return shipment;
    }

    private static BigDecimal number(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? new BigDecimal(object.get(name).getAsString()) : BigDecimal.ZERO;
    }

    private static BigDecimal toPounds(String unit) {
        switch (unit) {
            case "oz": return new BigDecimal("0.0625");
            case "kg": return new BigDecimal("2.20462");
            case "g": return new BigDecimal("0.00220462");
            default: return BigDecimal.ONE;
        }
    }

    private static BigDecimal toInches(String unit) {
        switch (unit) {
            case "cm": return new BigDecimal("0.393701");
            case "mm": return new BigDecimal("0.0393701");
            case "m": return new BigDecimal("39.3701");
            case "ft": return new BigDecimal(12);
            default: return BigDecimal.ONE;
        }
    }

    /**
     * Buys the rate's labels, one transaction per parcel, and answers the first. An invalid ship-to address fails the
     * purchase (status ERROR) unless the shipment asked to bypass address validation.
     */
    private JsonObject buy(String rateId, String labelBase) throws Rest.RestException {
        JsonObject rate = rates.get(String.valueOf(rateId));
        if (rate == null) throw new Rest.RestException(400, "Rate not found.");
        JsonObject shipment = shipments.get(rate.get("shipment").getAsString());
        JsonObject results = shipment.getAsJsonObject("address_to").getAsJsonObject("validation_results");
        JsonObject extra = shipment.getAsJsonObject("extra");
        boolean bypass = extra.has("bypass_address_validation") && extra.get("bypass_address_validation").getAsBoolean();
        JsonObject first = null;
        for (JsonElement parcel : shipment.getAsJsonArray("parcels")) {
            JsonObject transaction = new JsonObject();
            String id = id();
            transaction.addProperty("object_id", id);
            transaction.addProperty("object_state", "VALID");
            transaction.addProperty("rate", rateId);
            transaction.addProperty("parcel", parcel.getAsJsonObject().get("object_id").getAsString());
            transaction.addProperty("metadata", "");
            // The test flag is always true here, while Shippo sets it by whether a test or a live
            // token made the purchase.
            transaction.addProperty("test", true);
            if (!results.get("is_valid").getAsBoolean() && !bypass) {
                transaction.addProperty("status", "ERROR");
                transaction.add("messages", results.getAsJsonArray("messages"));
                return transaction;
            }
            String tracking = "1Z" + rate.get("provider").getAsString() + id.toUpperCase();
            transaction.addProperty("status", "SUCCESS");
            transaction.addProperty("tracking_number", tracking);
            transaction.addProperty("tracking_status", "UNKNOWN");
            // The tracking link points to a placeholder host rather than to the carrier's tracking
            // page, as Shippo's does.
            transaction.addProperty("tracking_url_provider", "https://tracking.example/" + tracking);
            transaction.addProperty("label_url", labelBase + id + ".pdf");
            transaction.add("messages", new JsonArray());
            transactions.put(id, transaction);
            if (first == null) first = transaction;
        }
        return first;
    }

    private JsonObject refund(String transactionId) throws Rest.RestException {
        JsonObject transaction = transactions.get(String.valueOf(transactionId));
        if (transaction == null) throw new Rest.RestException(404, "Transaction not found.");
        if (transaction.has("refunded")) throw new Rest.RestException(400, "This label has already been refunded.");
        transaction.addProperty("refunded", true);
        JsonObject refund = new JsonObject();
        refund.addProperty("object_id", id());
        refund.addProperty("status", "SUCCESS");
        refund.addProperty("transaction", transactionId);
        // Refunds here succeed at once and are marked test whatever the token, unlike Shippo,
        // which sets test by the token used.
        refund.addProperty("test", true);
        return refund;
    }

    /** A one-page PDF (4x6 in) showing the text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 20 380 Td (" + text + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 288 432] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
