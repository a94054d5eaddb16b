// Stand-in for the CardConnect payment gateway (a billing service): its REST routes under /cardconnect/rest/, served by
// the Fishbowl stand-in's HTTP server. It declines every charge (auth) and knows no merchant (inquireMerchant), unless
// a test's own call, approveForTest(true), sets it to approve.
package com.dortevia.fishbowlstub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CardConnectGateway {
    private static volatile boolean approve;

    /** For tests only: approve (true) or decline (false, the default) what comes next. */
    public static void approveForTest(boolean approving) {
        approve = approving;
    }

    static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/cardconnect/rest/".length());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer = new JsonObject();
        int status = 200;
        if (exchange.getRequestMethod().equals("PUT") && path.equals("auth")) {
            JsonObject rq = JsonParser.parseString(text).getAsJsonObject();
            answer.addProperty("merchid", Fbi.string(rq, "merchid"));
            answer.addProperty("amount", Fbi.string(rq, "amount"));
            answer.addProperty("respstat", approve ? "A" : "C");
            answer.addProperty("respcode", approve ? "00" : "05");
            answer.addProperty("resptext", approve ? "Approval" : "Declined");
            if (approve) {
                answer.addProperty("authcode", "TEST01");
                answer.addProperty("retref", String.valueOf(System.currentTimeMillis()));
            }
        } else if (exchange.getRequestMethod().equals("GET") && path.startsWith("inquireMerchant/")) {
            if (approve) answer.addProperty("merchid", path.substring("inquireMerchant/".length()));
        } else {
            status = 404;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
