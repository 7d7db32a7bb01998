/*
 * Serves the delivery app's driver and order requests from the server's in-memory JSON records.
 * Each handler finds a driver or order by key through driver(), order() or assignedOrder(), checks
 * its form or multipart fields and changes the record in place. It then wraps the reply with ok(),
 * and any failed check is thrown as a Refusal built by fail(). Orders move from new to accepted or
 * declined, and from accepted to delivered or declined, and only for the driver they are assigned
 * to.
 */
package com.garleria.deliveryboy.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;

import static com.garleria.deliveryboy.stubs.DeliveryServer.str;

/**
 * The endpoint handlers of the stand-in delivery server. Each reads or changes the server's
 * in-memory data and returns the reply body; a refusal is thrown as a {@link DeliveryServer.Refusal}.
 * Order states: "new" (offered to its driver), "accepted", "delivered", "declined".
 */
final class Endpoints {
    private static final String[] PROFILE_FIELDS = {"name", "address", "city", "country", "phone_number", "email",
            "dob", "gender", "identity_number", "license_number", "license_expiry_date", "device_type", "vendor_key"};

    private final DeliveryServer server;
    private final SecureRandom random = new SecureRandom();

    Endpoints(DeliveryServer server) {
        this.server = server;
    }

    // ---- drivers ----

    JsonObject login(DeliveryServer.Call c) {
        Map<String, String> form = c.form();
        String mobile = form.getOrDefault("username", "").trim();
        JsonObject driver = mobile.isEmpty() ? null : server.find("drivers", "phone_number", mobile);
        if (driver == null || !str(driver, "password").equals(form.get("password"))) {
            throw fail(401, "Invalid mobile number or password");
        }
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 16; i++) token.append(String.format("%02x", random.nextInt(256)));
        // The token is random hex kept only on the driver record; no handler in this class reads
        // it, so the other endpoints identify the driver by driver_key alone.
        driver.addProperty("token", token.toString());
        driver.addProperty("device_token", form.getOrDefault("device_token", ""));
        driver.addProperty("device_type", form.getOrDefault("device_type", ""));
        c.exchange.getResponseHeaders().set("authorization", token.toString());
        return ok("Login successful", driverData(driver));
    }

    JsonObject logout(DeliveryServer.Call c) {
        JsonObject driver = driver(c.form().get("driver_key"));
        driver.addProperty("token", "");
        driver.addProperty("device_token", "");
        return ok("Logged out", null);
    }

    JsonObject forgotPassword(DeliveryServer.Call c) {
        String email = c.p("email").trim();
        for (JsonObject d : server.all("drivers")) {
            if (!email.isEmpty() && str(d, "email").equalsIgnoreCase(email)) {
                // Only a message is returned; nothing is sent and no reset state is kept.
                return ok("Password reset instructions sent to " + str(d, "email"), null);
            }
        }
        throw fail(404, "No driver with this email");
    }

    JsonObject changePassword(DeliveryServer.Call c) {
        JsonObject driver = driver(c.p("driver_key"));
        Map<String, String> form = c.form();
        if (!str(driver, "password").equals(form.get("password"))) throw fail(400, "Current password is incorrect");
        String next = form.getOrDefault("new_password", "");
        if (next.trim().length() < 6) throw fail(400, "New password must have at least 6 characters");
        driver.addProperty("password", next);
        return ok("Password changed", null);
    }

    JsonObject updateProfile(DeliveryServer.Call c) {
        JsonObject driver = driver(c.p("driver_key"));
        Map<String, FormParts.Part> parts = c.parts();
        for (String field : new String[]{"name", "phone_number"}) {
            if (parts.containsKey(field) && parts.get(field).text().trim().isEmpty()) {
                throw fail(400, field + " must not be blank");
            }
        }
        if (parts.containsKey("phone_number")) {
            JsonObject owner = server.find("drivers", "phone_number", parts.get("phone_number").text().trim());
            if (owner != null && owner != driver) throw fail(409, "This mobile number belongs to another driver");
        }
        for (String field : PROFILE_FIELDS) {
            FormParts.Part part = parts.get(field);
            if (part != null) driver.addProperty(field, field.equals("phone_number") ? part.text().trim() : part.text());
        }
        FormParts.Part image = parts.get("image");
        if (image != null && image.filename != null && !image.filename.isEmpty()) {
            // Only the uploaded file name is kept; the image bytes are dropped.
            driver.addProperty("image", image.filename);
        }
        return ok("Profile updated", driverData(driver));
    }

    JsonObject driverStatus(DeliveryServer.Call c) {
        JsonObject driver = driver(c.p("driver_key"));
        String status = c.p("status");
        if (!status.equals("2") && !status.equals("3")) throw fail(400, "Status must be 2 (online) or 3 (offline)");
        driver.addProperty("status", status);
        return ok(status.equals("2") ? "You are online" : "You are offline", null);
    }

    /** The driver's open orders; isToday is accepted either way, since open orders are current. */
    JsonObject dashboard(DeliveryServer.Call c) {
        String key = str(driver(c.p("driver_key")), "driver_key");
        JsonArray orders = new JsonArray();
        for (JsonObject o : server.all("orders")) {
            String state = str(o, "state");
            if (!key.equals(str(o, "driver_key")) || !(state.equals("new") || state.equals("accepted"))) continue;
            JsonObject branch = branch(o);
            JsonObject customer = customer(o);
            orders.add(obj("order_key", str(o, "order_key"), "order_id", str(o, "order_id"),
                    "branch_name", str(branch, "name"), "vendor_address", str(branch, "address"),
                    "vendor_mobile", str(branch, "mobile"), "customer_name", str(customer, "name"),
                    "customer_address", str(customer, "address"), "customer_mobile", str(customer, "mobile"),
                    "order_datetime", str(o, "order_datetime"),
                    "delivery_status", state.equals("new") ? "Accept" : "Pickup", "bill_total", o.get("bill_total")));
        }
        return ok(orders.size() == 0 ? "No open orders" : orders.size() + " open order(s)", obj("orders", orders));
    }

    JsonObject history(DeliveryServer.Call c, String state) {
        String key = str(driver(c.p("driver_key")), "driver_key");
        JsonArray rows = new JsonArray();
        for (JsonObject o : server.all("orders")) {
            if (!key.equals(str(o, "driver_key")) || !state.equals(str(o, "state"))) continue;
            JsonObject branch = branch(o);
            rows.add(obj("order_number", str(o, "order_id"), "shop_name", str(branch, "name"),
                    "shop_address", str(branch, "address"), "customer_address", str(customer(o), "address"),
                    "order_datetime", str(o, "order_datetime"), "order_total", o.get("bill_total")));
        }
        return ok(rows.size() + " " + state + " order(s)", rows);
    }

    JsonObject reports(DeliveryServer.Call c) {
        String key = str(driver(c.p("driver_key")), "driver_key");
        String type = c.p("payment_type");
        if (!type.matches("[012]")) throw fail(400, "payment_type must be 0 (all), 1 (cash) or 2 (online)");
        String date = c.p("date");
        try {
            LocalDate.parse(date);
        } catch (DateTimeParseException ex) {
            throw fail(400, "date must be yyyy-MM-dd");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject o : server.all("orders")) {
            if (!key.equals(str(o, "driver_key")) || !str(o, "state").equals("delivered")) continue;
            if (!date.equals(str(o, "delivered_date"))) continue;
            if (!type.equals("0") && !type.equals(str(o, "payment_mode"))) continue;
            rows.add(obj("order_number", str(o, "order_id"), "customer_name", str(customer(o), "name"),
                    "order_total", money(o.get("bill_total")), "payment_mode", str(o, "payment_mode")));
        }
        return ok(rows.size() + " order(s) on " + date, rows);
    }

    // ---- orders ----

    JsonObject orderDetails(DeliveryServer.Call c) {
        JsonObject o = order(c.p("order_key"));
        JsonObject branch = branch(o);
        JsonObject customer = customer(o);
        JsonArray items = new JsonArray();
        for (JsonElement e : o.has("items") ? o.getAsJsonArray("items") : new JsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonArray ingredients = new JsonArray();
            for (JsonElement name : item.has("ingredients") ? item.getAsJsonArray("ingredients") : new JsonArray()) {
                ingredients.add(obj("name", name.getAsString()));
            }
            items.add(obj("name", str(item, "name"), "quantity", item.get("quantity"),
                    "price", money(item.get("price")), "ingredients", ingredients));
        }
        JsonObject order = obj("branch_name", str(branch, "name"), "branch_address", str(branch, "address"),
                "order_details", obj("order_id", str(o, "order_id"), "order_notes", str(o, "order_notes"),
                        "special_instructions", str(o, "special_instructions"), "bill_total", o.get("bill_total")),
                "customer_details", obj("customer_name", str(customer, "name"), "address", str(customer, "address"),
                        "city", str(customer, "city"), "country", str(customer, "country"),
                        "latitude", customer.get("latitude"), "longitude", customer.get("longitude")),
                "branch_info", obj("city", str(branch, "city"), "country", str(branch, "country"),
                        "latitude", branch.get("latitude"), "longitude", branch.get("longitude")),
                "item_details", items);
        return ok("Order details", obj("order", order));
    }

    JsonObject acceptOrReject(DeliveryServer.Call c) {
        String op = c.p("op");
        if (!op.equals("accept") && !op.equals("reject")) throw fail(404, "Not found");
        JsonObject o = assignedOrder(c, "new", "This order is not waiting for acceptance");
        o.addProperty("state", op.equals("accept") ? "accepted" : "declined");
        return ok(op.equals("accept") ? "Order accepted" : "Order rejected", null);
    }

    JsonObject completeOrder(DeliveryServer.Call c) {
        String type = c.p("type");
        if (!type.equals("1") && !type.equals("2")) throw fail(400, "type must be 1 (delivered) or 2 (returned)");
        JsonObject o = assignedOrder(c, "accepted", "This order is not out for delivery");
        Map<String, FormParts.Part> parts = c.parts();
        if (type.equals("1")) {
            FormParts.Part signature = parts.get("signature");
            if (signature == null || signature.filename == null || signature.filename.isEmpty()) {
                throw fail(400, "A signature image is required");
            }
            // Only the signature's file name is kept; its bytes are dropped.
            o.addProperty("signature", signature.filename);
            o.addProperty("state", "delivered");
            // The server's local date is written as yyyy-MM-dd, the same form reports() matches
            // against its date parameter.
            o.addProperty("delivered_date", LocalDate.now().toString());
            return ok("Order delivered", null);
        }
        FormParts.Part reason = parts.get("cancel_reason_id");
        String reasonId = reason == null ? "" : reason.text().trim();
        if (reasonId.isEmpty() || server.find("cancel_reasons", "_id", reasonId) == null) {
            throw fail(400, "Unknown cancel reason");
        }
        o.addProperty("cancel_reason_id", reasonId);
        o.addProperty("state", "declined");
        return ok("Order returned", null);
    }

    JsonObject orderStatus(DeliveryServer.Call c) {
        order(c.p("order_key")).addProperty("status", c.p("status"));
        return obj("status", "200", "message", "Order status updated");
    }

    JsonObject cancelReasons(DeliveryServer.Call c) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : server.all("cancel_reasons")) {
            rows.add(obj("_id", str(r, "_id"), "cancel_reason_text", str(r, "cancel_reason_text")));
        }
        return ok("Cancel reasons", rows);
    }

    // ---- helpers ----

    private JsonObject driver(String key) {
        JsonObject d = server.find("drivers", "driver_key", key);
        if (d == null) throw fail(404, "No driver with this key");
        return d;
    }

    private JsonObject order(String key) {
        JsonObject o = server.find("orders", "order_key", key);
        if (o == null) throw fail(404, "No order with this key");
        return o;
    }

    /** The path's order, which must be assigned to the path's driver and be in the given state. */
    private JsonObject assignedOrder(DeliveryServer.Call c, String state, String wrongState) {
        JsonObject o = order(c.p("order_key"));
        JsonObject d = driver(c.p("driver_key"));
        if (!str(o, "driver_key").equals(str(d, "driver_key"))) throw fail(403, "This order is not assigned to this driver");
        if (!str(o, "state").equals(state)) throw fail(409, wrongState);
        return o;
    }

    /** The order's branch / customer, or an empty object if the key names none. */
    private JsonObject branch(JsonObject order) {
        JsonObject b = server.find("branches", "branch_key", str(order, "branch_key"));
        return b == null ? new JsonObject() : b;
    }

    private JsonObject customer(JsonObject order) {
        JsonObject c = server.find("customers", "customer_key", str(order, "customer_key"));
        return c == null ? new JsonObject() : c;
    }

    /** The driver as LoginResponse.Data / EditProfileResponse.Data (contact fields nested in address). */
    private static JsonObject driverData(JsonObject d) {
        JsonObject address = obj("address", str(d, "address"), "city", str(d, "city"), "country", str(d, "country"),
                "phone_number", str(d, "phone_number"), "email", str(d, "email"));
        JsonObject out = obj("driver_key", str(d, "driver_key"), "name", str(d, "name"), "image", str(d, "image"),
                "company_id", str(d, "company_id"), "address", address);
        for (String f : new String[]{"dob", "gender", "identity_number", "license_number", "license_expiry_date",
                "vendor_id", "vendor_key"}) {
            out.addProperty(f, str(d, f));
        }
        return out;
    }

    /** A JSON object from name/value pairs; a value is a String or a JsonElement (null becomes JSON null). */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof String) o.addProperty((String) pairs[i], (String) v);
            else o.add((String) pairs[i], (JsonElement) v);
        }
        return o;
    }

    private static String money(JsonElement amount) {
        double v = amount == null || amount.isJsonNull() ? 0 : amount.getAsDouble();
        return String.format(Locale.US, "%.2f", v);
    }

    /** {"status":200,"message":message} plus "data" when data is not null. */
    private static JsonObject ok(String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("message", message);
        if (data != null) reply.add("data", data);
        return reply;
    }

    private static DeliveryServer.Refusal fail(int code, String message) {
        return new DeliveryServer.Refusal(code, message);
    }
}
