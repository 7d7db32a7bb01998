package com.garleria.deliveryboy.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in replacement for the delivery app's REST server (everything under {@code api/v1/}), for
 * tests and local runs. It loads drivers, branches, customers, orders and cancel reasons from a
 * JSON data file, keeps them in memory, and serves every endpoint the app calls by reading and
 * changing that state. It binds 127.0.0.1 only. Request handling is serialised on this object, so
 * {@link #data()} can be read between calls.
 */
public final class DeliveryServer {
    static final String CONTEXT = "/api/v1/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A refusal: answered with this HTTP code and {"status":code,"message":...}. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) { super(message); this.code = code; }
    }

    /** One incoming request: the exchange, its body and the path variables of the matched route. */
    static final class Call {
        final HttpExchange exchange;
        final byte[] body;
        final Map<String, String> path;

        Call(HttpExchange exchange, byte[] body, Map<String, String> path) {
            this.exchange = exchange;
            this.body = body;
            this.path = path;
        }

        String p(String name) { return path.get(name); }

        Map<String, String> form() { return FormParts.urlEncoded(body); }

        /** The multipart parts; a body that is not well-formed multipart is refused with 400. */
        Map<String, FormParts.Part> parts() {
            String boundary = FormParts.boundary(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, FormParts.Part> parts = boundary == null ? null : FormParts.multipart(body, boundary);
            if (parts == null) throw new Refusal(400, "Expected a multipart/form-data body");
            return parts;
        }
    }

    interface Handler { JsonObject handle(Call call); }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method; this.pattern = pattern.split("/"); this.handler = handler;
        }

        /** Path variables if the segments fit the pattern ({name} matches any segment), else null. */
        Map<String, String> match(String[] segments) {
            if (segments.length != pattern.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String p = pattern[i];
                if (p.startsWith("{")) {
                    if (segments[i].isEmpty()) return null;
                    vars.put(p.substring(1, p.length() - 1), segments[i]);
                } else if (!p.equals(segments[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final HttpServer http;
    private final Path dataFile;
    private final List<Route> routes = new ArrayList<>();
    private JsonObject data;

    private DeliveryServer(HttpServer http, Path dataFile, JsonObject data) {
        this.http = http;
        this.dataFile = dataFile;
        this.data = data;
        Endpoints e = new Endpoints(this);
        // More specific patterns first: a request takes the first route that matches.
        routes.add(new Route("POST", "driver/login", e::login));
        routes.add(new Route("POST", "driver/logout", e::logout));
        routes.add(new Route("POST", "driver/forgotPassword/{email}", e::forgotPassword));
        routes.add(new Route("POST", "driver/changePassword/{driver_key}", e::changePassword));
        routes.add(new Route("GET", "driver/dashboard/{driver_key}/{isToday}", e::dashboard));
        routes.add(new Route("GET", "driver/history/delivered/{driver_key}", c -> e.history(c, "delivered")));
        routes.add(new Route("GET", "driver/history/declined/{driver_key}", c -> e.history(c, "declined")));
        routes.add(new Route("GET", "driver/reports/{driver_key}/{payment_type}/{date}", e::reports));
        routes.add(new Route("PUT", "driver/{driver_key}/status/{status}", e::driverStatus));
        routes.add(new Route("PUT", "driver/{driver_key}", e::updateProfile));
        routes.add(new Route("GET", "order/{order_key}", e::orderDetails));
        routes.add(new Route("PUT", "order/{order_key}/completed/{driver_key}/{type}", e::completeOrder));
        routes.add(new Route("PUT", "order/{order_key}/{op}/{driver_key}", e::acceptOrReject));
        routes.add(new Route("PUT", "order/{order_key}/{status}", e::orderStatus));
        routes.add(new Route("GET", "cancel-reason", e::cancelReasons));
    }

    /** Loads dataFile and serves it on 127.0.0.1:port (0 picks a free port) under /api/v1/. */
    public static DeliveryServer start(int port, Path dataFile) {
        JsonObject data = load(dataFile);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            DeliveryServer server = new DeliveryServer(http, dataFile, data);
            http.createContext(CONTEXT, server::serve);
            http.start();
            return server;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** Reloads the data file, discarding every change made since the last load. */
    public synchronized void reset() {
        data = load(dataFile);
    }

    public void stop() { http.stop(0); }

    /** The live in-memory state (drivers, branches, customers, orders, cancel_reasons). */
    public synchronized JsonObject data() { return data; }

    /** The port actually bound (useful after start(0, ...)). */
    public int port() { return http.getAddress().getPort(); }

    /** The base URL the app should use, e.g. http://127.0.0.1:8117/api/v1/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + CONTEXT; }

    private static JsonObject load(Path file) {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject root = GSON.fromJson(in, JsonObject.class);
            if (root == null) throw new IllegalStateException("Empty data file: " + file);
            for (String name : new String[]{"drivers", "branches", "customers", "orders", "cancel_reasons"}) {
                if (!root.has(name) || !root.get(name).isJsonArray()) root.add(name, new JsonArray());
            }
            return root;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String rest = ex.getRequestURI().getRawPath().substring(CONTEXT.length());
            String[] segments = rest.split("/");
            for (int i = 0; i < segments.length; i++) segments[i] = FormParts.decode(segments[i], false);
            reply = dispatch(ex, ex.getRequestMethod().toUpperCase(), segments, body);
        } catch (Refusal r) {
            code = r.code;
            reply = new JsonObject();
            reply.addProperty("status", r.code);
            reply.addProperty("message", r.getMessage());
        } catch (RuntimeException err) {
            err.printStackTrace();
            code = 500;
            reply = new JsonObject();
            reply.addProperty("status", 500);
            reply.addProperty("message", "Server error: " + err);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject dispatch(HttpExchange ex, String method, String[] segments, byte[] body) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> vars = route.match(segments);
            if (vars == null) continue;
            if (route.method.equals(method)) return route.handler.handle(new Call(ex, body, vars));
            pathKnown = true;
        }
        if (pathKnown) throw new Refusal(405, "Method not allowed");
        throw new Refusal(404, "Not found");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    // ---- helpers over the in-memory data, used by Endpoints ----

    List<JsonObject> all(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return Collections.unmodifiableList(out);
    }

    /** The row of table whose field equals value, or null. */
    JsonObject find(String table, String field, String value) {
        for (JsonObject row : all(table)) if (value != null && value.equals(str(row, field))) return row;
        return null;
    }

    /** A field as a string, "" when absent or null. */
    static String str(JsonObject o, String field) {
        if (o == null) return "";
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Usage: java ... DeliveryServer [port, default 8117] [data file, default stubs/data.json] */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8117;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/data.json");
        DeliveryServer server = start(port, file);
        System.out.println("Delivery stand-in server serving " + server.baseUrl() + " from " + file.toAbsolutePath());
    }
}
