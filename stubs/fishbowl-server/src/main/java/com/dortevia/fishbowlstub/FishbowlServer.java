// Stand-in for the Fishbowl server (the real one cannot be had here): the routes the app calls under /api/, on the
// JDK's HTTP server, with its data in MariaDB; the stand-ins for the CardConnect gateway (CardConnectGateway) and Shippo
// (Shippo) are served beside them. Start: java ... FishbowlServer [--port 8080] [--db fbgo] [--db-host localhost:3306]
package com.dortevia.fishbowlstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

public class FishbowlServer {
    /** The version this server reports at login. */
    public static final String VERSION = "20.5.1";

    private final HttpServer http;
    private final Db db;
    private final Sessions sessions = new Sessions();
    private final Fbi fbi = new Fbi();
    private final Rest rest = new Rest();

    private FishbowlServer(int port, Db db) throws IOException {
        this.db = db;
        SessionRequests.register(fbi, rest);
        SetupRequests.register(fbi, rest);
        LookupRequests.register(fbi, rest);
        PartRequests.register(fbi, rest);
        InventoryRequests.register(fbi, rest);
        ReceiveRequests.register(fbi, rest);
        PickRequests.register(fbi, rest);
        ShipRequests.register(fbi, rest);
        ShipLabelRequests.register(fbi, rest);
        SalesOrderRequests.register(fbi, rest);
        PurchaseOrderRequests.register(fbi, rest);
        WorkOrderRequests.register(fbi, rest);
        ReportRequests.register(fbi, rest);
        PaymentRequests.register(fbi, rest);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::serve);
        http.createContext("/cardconnect/rest/", CardConnectGateway::serve);
        http.createContext("/shippo/", new Shippo()::serve);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
    }

    /** Starts the server on the port (0: a free one) over a database made by {@link Db#create}. */
    public static FishbowlServer start(int port, Db db) throws IOException {
        return new FishbowlServer(port, db);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Db db() {
        return db;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        Db db = Db.create(options.getOrDefault("--db-host", "localhost:3306"), options.getOrDefault("--db", "fbgo"),
                env("FB_DB_USER", "fishbowl"), env("FB_DB_PASSWORD", "fishbowl"));
        FishbowlServer server = start(Integer.parseInt(options.getOrDefault("--port", "8080")), db);
        System.out.println("Fishbowl stand-in listening on http://localhost:" + server.port() + "/api/");
    }

    private static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null ? fallback : value;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            String method = exchange.getRequestMethod();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
            if (method.equals("POST") && path.equals("login")) {
                Object answer = db.inTransaction(tx -> SessionRequests.login(tx, sessions, body.getAsJsonObject()));
                send(exchange, answer);
                return;
            }
            Sessions.Session session = sessions.find(exchange.getRequestHeaders().getFirst("Authorization"));
            if (session == null) {
                throw new Rest.RestException(401, "Your session has ended. Please log in again.");
            }
            String baseUrl = "http://localhost:" + port();
            if (method.equals("POST") && path.equals("logout")) {
                sessions.close(session);
                send(exchange, null);
            } else if (method.equals("POST") && path.startsWith("legacy/external/")) {
                String request = path.substring("legacy/external/".length());
                send(exchange, db.inTransaction(tx -> fbi.answer(new Call(tx, session, baseUrl), request,
                        body == null ? null : body.getAsJsonObject())));
            } else {
                Matcher[] matcher = new Matcher[1];
                Rest.Route route = rest.find(method, path, matcher);
                if (route == null) throw new Rest.RestException(404, "Not found: " + method + " " + path);
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                send(exchange, db.inTransaction(tx -> route.handler.handle(new Call(tx, session, baseUrl), matcher[0], query, body)));
            }
        } catch (Rest.RestException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            send(exchange, e.status, error);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e.getMessage()));
            send(exchange, 500, error);
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, Object answer) throws IOException {
        send(exchange, 200, answer);
    }

    private static void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes;
        if (answer instanceof byte[]) {
            bytes = (byte[]) answer;
            exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        } else {
            bytes = answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
