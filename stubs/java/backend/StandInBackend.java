// Stand-in for the courier app's backend (courier API v1/v2/v3, self-registration sr/, sign-in composer-api.bx,
// analytics, push status, slack, ntp), which can't be had here. It is not the real service: it starts from a data
// file that a user writes, keeps in memory what the app sends, and answers every request from what it holds.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInBackend {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The session cookies that the app's cookie parser requires; the access token names the session. */
    static final String COOKIE = "__Secure-access-token";
    static final SecureRandom RANDOM = new SecureRandom();

    /** Everything the server holds: the data file's content, changed by what the app sends. */
    final JsonObject db;
    /** Session token (the cookie value) to the phone number it was issued for. */
    final Map<String, String> sessions = new HashMap<>();
    /** Phone number to the one-time code waiting for it. */
    final Map<String, String> signInCodes = new HashMap<>();
    /** Session token to the phone number that asked for a code in that session. */
    final Map<String, String> pendingPhones = new HashMap<>();
    /** Antibot incident id to the session it challenged, and the sessions that met a challenge. */
    final Map<String, String> antibotIncidents = new HashMap<>();
    final Map<String, Boolean> antibotPassed = new HashMap<>();
    /** Order id to the confirmation code sent for it, and when it was sent. */
    final Map<Long, String> orderCodes = new HashMap<>();
    final Map<Long, Instant> orderCodeSent = new HashMap<>();
    final Map<Long, Integer> orderCodeAttempts = new HashMap<>();
    final List<byte[]> photos = new ArrayList<>();
    final List<Route> routes = new ArrayList<>();
    String baseUrl;

    record Route(String method, Pattern path, Handler handler) {}

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An error answer: the status and a message body. */
    static final class Reply extends RuntimeException {
        final int status;
        /** The answer's body, when it is not the plain message. */
        JsonObject body;

        Reply(int status, String message) {
            super(message);
            this.status = status;
        }

        Reply(int status, String message, JsonObject body) {
            this(status, message);
            this.body = body;
        }
    }

    /** One request: path groups, query, JSON body, session and the headers to answer with. */
    final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query = new HashMap<>();
        final JsonElement body;
        final String session;

        Call(HttpExchange exchange, Matcher path, String bodyText) {
            this.exchange = exchange;
            this.path = path;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(decode(key), decode(value));
                }
            }
            this.body = bodyText.isBlank() ? new JsonObject() : JsonParser.parseString(bodyText);
            String found = null;
            String bearer = exchange.getRequestHeaders().getFirst("Authorization");
            if (bearer != null && sessions.containsKey(bearer.replaceFirst("^Bearer ", ""))) found = bearer.replaceFirst("^Bearer ", "");
            for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String cookie : header.split(";")) {
                    String[] kv = cookie.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) found = kv[1];
                }
            }
            this.session = found;
        }

        String p(int group) {
            return path.group(group);
        }

        long id(int group) {
            return Long.parseLong(path.group(group));
        }

        JsonObject json() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String str(String key) {
            JsonElement e = json().get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int queryInt(String key, int otherwise) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
        }

        String phone() {
            if (session == null) throw new Reply(401, "not signed in");
            return sessions.get(session);
        }

        void setCookie(String name, Object value) {
            exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/; HttpOnly");
        }
    }

    StandInBackend(JsonObject db) {
        this.db = db;
        courierApi();
        selfRegistration();
        signIn();
        collectors();
    }

    // ---------------------------------------------------------------- store helpers

    JsonObject obj(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonObject()) parent.add(key, new JsonObject());
        return parent.getAsJsonObject(key);
    }

    JsonArray arr(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonArray()) parent.add(key, new JsonArray());
        return parent.getAsJsonArray(key);
    }

    Object keep(JsonObject parent, String key, JsonElement value) {
        arr(parent, key).add(value);
        return null;
    }

    static JsonObject find(JsonArray items, Predicate<JsonObject> test) {
        for (JsonElement e : items) if (e.isJsonObject() && test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    static boolean is(JsonObject o, String key, String value) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsString().equals(value);
    }

    static JsonObject object(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    static JsonArray page(JsonArray all, int skip, int limit) {
        JsonArray out = new JsonArray();
        for (int i = skip; i < all.size() && out.size() < limit; i++) out.add(all.get(i));
        return out;
    }

    static String now() {
        return OffsetDateTime.now().toString();
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    JsonArray tasks() {
        return arr(db, "tasks");
    }

    JsonObject task(long id) {
        JsonObject t = find(tasks(), o -> is(o, "id", String.valueOf(id)));
        if (t == null) throw new Reply(404, "no task " + id);
        return t;
    }

    /** The per-type objects of a task's detail (v2/courier/tasks/{id}), e.g. its "client" object. */
    List<JsonObject> details(JsonObject task) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : obj(task, "detail").entrySet()) {
            if (e.getValue().isJsonObject()) out.add(e.getValue().getAsJsonObject());
        }
        return out;
    }

    void setInDetails(JsonObject task, String key, JsonElement value) {
        for (JsonObject d : details(task)) d.add(key, value);
    }

    void setTaskState(JsonObject task, String state) {
        task.addProperty("state", state);
        // a task's details (v2/courier/tasks/{id}) name the same state in their own words
        setInDetails(task, "state", GSON.toJsonTree(Map.of("OFFER", "TASK_NOT_STARTED", "NEW", "TASK_NOT_STARTED",
                "IN_PROGRESS", "TASK_ON_WAY", "ARRIVED", "TASK_ARRIVED", "DONE", "TASK_ENDED", "CANCEL", "TASK_CANCELED").get(state)));
        if (state.equals("DONE")) task.addProperty("done_at", now());
        if (state.equals("CANCEL")) task.addProperty("cancel_at", now());
        task.addProperty("is_active", state.equals("IN_PROGRESS") || state.equals("ARRIVED"));
    }

    /** A task's done call: keeps the request, closes the task and answers its complete time. */
    Object taskDone(Call c) {
        JsonObject task = task(c.id(1));
        String time = now();
        task.add("doneRequest", c.body);
        task.addProperty("donePath", c.path.group());
        setTaskState(task, "DONE");
        setInDetails(task, "complete_time", GSON.toJsonTree(time));
        return object("complete_time", time);
    }

    JsonObject order(JsonObject task, long orderId) {
        for (JsonObject d : details(task)) {
            JsonObject o = find(arr(d, "orders"), x -> is(x, "id", String.valueOf(orderId)));
            if (o != null) return o;
        }
        throw new Reply(404, "no order " + orderId + " in task");
    }

    String savePhoto(String base64) {
        byte[] bytes = Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
        synchronized (photos) {
            photos.add(bytes);
            return baseUrl + "photos/" + (photos.size() - 1);
        }
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replace("{id}", "(\\d+)").replace("{s}", "([^/]+)")), handler));
    }

    // ---------------------------------------------------------------- courier API

    void courierApi() {
        JsonObject shift = obj(db, "shift");
        route("GET", "v1/courier/info", c -> {
            // A signed-in phone that no courier stands behind is not registered yet: the app sends it to self-registration.
            JsonObject selfReg = obj(db, "selfRegistration");
            String phone = c.session != null ? sessions.get(c.session) : null;
            boolean courier = phone == null || !selfReg.has("couriers") || arr(selfReg, "couriers").contains(new JsonPrimitive(phone));
            return courier ? obj(db, "courier") : obj(selfReg, "newCourier");
        });
        route("POST", "v1/courier/type", c -> {
            String type = c.str("courier_type");
            obj(db, "courier").addProperty("courier_type", type);
            shift.addProperty("courier_type", type);
            return null;
        });
        route("GET", "v1/courier/clearing_id", c -> object("clearing_id", db.get("clearingId")));
        // the server's clock: the device's, moved by the data's "clockOffsetMinutes" when it names one
        route("GET", "v1/ntp", c -> object("ntp", OffsetDateTime.now().plusMinutes(db.has("clockOffsetMinutes") ? db.get("clockOffsetMinutes").getAsLong() : 0).toString()));
        route("POST", "v1/courier/ping", c -> {
            arr(db, "pings").add(c.body);
            JsonObject answer = obj(db, "ping").deepCopy();
            JsonObject agreements = obj(db, "agreements");
            answer.addProperty("is_new_policy_available",
                    !is(agreements, "acceptedPolicyId", obj(db, "policy").get("id").getAsString()));
            answer.addProperty("is_new_offer_available", !is(agreements, "offerAccepted", "true"));
            JsonObject active = find(tasks(), t -> is(t, "state", "IN_PROGRESS") || is(t, "state", "ARRIVED"));
            answer.add("active_task_id", active == null ? JsonNull.INSTANCE : active.get("id"));
            return answer;
        });
        route("POST", "v1/set-device-state", c -> keep(db, "deviceStates", c.body));
        route("POST", "v1/slack/message", c -> keep(db, "slackMessages", c.body));

        // agreements, survey, garage
        route("GET", "v1/policy", c -> object("policy", obj(db, "policy")));
        route("POST", "v1/policy/{id}", c -> {
            if (!is(obj(db, "policy"), "id", c.p(1))) throw new Reply(404, "no policy " + c.p(1));
            obj(db, "agreements").addProperty("acceptedPolicyId", c.p(1));
            return null;
        });
        route("POST", "v1/offer", c -> {
            obj(db, "agreements").addProperty("offerAccepted", true);
            return null;
        });
        route("GET", "v1/survey", c -> object("url", db.get("surveyUrl")));
        route("GET", "v1/courier/unread-count", c -> object("counters", obj(db, "unreadCount")));
        route("GET", "v1/garage", c -> object("vehicles", arr(db, "garage")));
        route("POST", "v1/garage", c -> {
            db.add("garage", c.json().has("vehicles") ? c.json().get("vehicles") : new JsonArray());
            return null;
        });

        // planned shifts
        route("GET", "v1/shifts", c -> {
            String from = c.query.getOrDefault("from", ""), to = c.query.getOrDefault("to", "\uffff");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(db, "plannedShifts")) {
                String start = obj(e.getAsJsonObject(), "time_slot").get("from").getAsString();
                if (start.compareTo(from) >= 0 && start.compareTo(to) <= 0) out.add(e);
            }
            return object("shifts", out);
        });
        route("POST", "v1/shifts/accept", c -> selectShifts(c.json().getAsJsonArray("shift_ids"), true));
        route("POST", "v1/shift/cancel", c -> selectShifts(c.json().getAsJsonArray("shifts"), false));
        route("GET", "v1/shifts/state", c -> object("available", db.get("plannedShiftsAvailable")));

        // the working shift and its task list
        route("GET", "v3/tasks", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : tasks()) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.remove("detail");
                t.remove("doneRequest");
                list.add(t);
            }
            return object("shift", shift, "tasks", list, "route_calculating", db.get("route_calculating"));
        });
        route("POST", "v1/shift", c -> {
            if (!is(shift, "state", "CLOSED")) throw new Reply(409, "shift is " + shift.get("state").getAsString());
            shift.addProperty("state", "OPENED");
            obj(db, "courier").add("car_info", object("model", c.json().get("car_model"), "number", c.json().get("car_number")));
            db.add("shiftOpenedAt", object("time", now(), "location", c.json().get("location")));
            return null;
        });
        route("POST", "v1/shift/close", c -> {
            if (is(shift, "state", "CLOSED")) throw new Reply(409, "shift is closed");
            shift.addProperty("state", "CLOSED");
            return null;
        });
        route("PUT", "v1/tasks/{id}/state", c -> {
            setTaskState(task(c.id(1)), c.str("state"));
            return null;
        });
        route("POST", "v2/courier/task/{id}/event", c -> {
            // the courier's action on the task: start, arrive, reset back to not started, or back one state (revert)
            JsonObject task = task(c.id(1));
            String back = is(task, "state", "ARRIVED") ? "IN_PROGRESS" : "NEW";
            setTaskState(task, Map.of("start", "IN_PROGRESS", "arrive", "ARRIVED", "reset", "NEW", "back", back).get(c.str("transition")));
            return null;
        });
        route("POST", "v1/accept-order", c -> {
            JsonObject offer = offer(c.query.get("order_id"));
            setTaskState(offer, "NEW");
            return null;
        });
        route("POST", "v1/reject-order", c -> {
            JsonObject offer = offer(c.query.get("order_id"));
            tasks().remove(offer);
            arr(db, "rejectedOffers").add(offer);
            return null;
        });
        route("GET", "v1/tasks/completed", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : tasks()) {
                JsonObject t = e.getAsJsonObject();
                if (!is(t, "state", "DONE") && !is(t, "state", "CANCEL")) continue;
                JsonObject closed = new JsonObject();
                for (String key : List.of("address", "id", "name", "order_id", "state", "type", "delivery_to_door")) {
                    closed.add(key, t.get(key));
                }
                out.add(closed);
            }
            return object("tasks", out);
        });
        route("POST", "v1/tasks/{id}/unclaimed", c -> {
            JsonObject task = task(c.id(1));
            task.add("unclaimed", c.body);
            setTaskState(task, "CANCEL");
            return null;
        });

        // one task
        route("GET", "v2/courier/tasks/{id}", c -> obj(task(c.id(1)), "detail"));
        route("GET", "v1/tasks/{id}/accepted_cargo", c -> object("count", arr(task(c.id(1)), "boxes").size()));
        route("GET", "v1/courier/task/{id}/proposed-timeslot", c -> object("timeslots", arr(task(c.id(1)), "proposedTimeslots")));
        route("POST", "v1/courier/task/{id}/proposed-timeslot", c -> {
            JsonObject chosen = c.json().deepCopy();
            chosen.add("feedback", JsonNull.INSTANCE);
            setInDetails(task(c.id(1)), "proposed_timeslot", chosen);
            return null;
        });
        route("POST", "v1/courier/task/{id}/reassign-time", c -> {
            setInDetails(task(c.id(1)), "is_time_reassigned", GSON.toJsonTree(true));
            return null;
        });
        route("GET", "v1/courier/task-reasons", c -> object("reasons_set", arr(db, "taskReasons")));
        route("POST", "v1/courier/task/{id}/reason", c -> {
            JsonObject task = task(c.id(1));
            arr(task, "reasons").add(c.body);
            setTaskState(task, "CANCEL");
            return null;
        });
        route("POST", "v1/seller-memo", c -> {
            JsonObject task = task(c.json().get("task_id").getAsLong());
            // the server's content check: a memo with a word of the data's memoRefusedWords is refused as explicit language
            for (JsonElement word : arr(db, "memoRefusedWords")) {
                if (c.str("text").toLowerCase().contains(word.getAsString())) throw new Reply(400, "explicit language", object("code", "EXPLICIT_LANGUAGE"));
            }
            JsonElement login = obj(obj(db, "courier"), "user").get("galro_nex");
            JsonObject memo = object("text", c.str("text"), "created_at", System.currentTimeMillis(), "courier_login", login);
            task.add("memo", memo);
            for (JsonObject d : details(task)) arr(d, "memos").add(memo);
            return null;
        });

        // completing tasks and orders
        for (String path : List.of("v1/courier/task/{id}/door-order-done", "v1/courier/bank/{id}/done",
                "v1/courier/seller-pickup/{id}/done", "v1/courier/seller-pickup-pvz/{id}/done",
                "v2/courier/jalratro/{id}/done", "v2/courier/pvz-transfer/{id}/done", "v2/courier/pvz-pickup/{id}/done",
                "v2/courier/client-pickup/{id}/done", "v2/courier/principal-pickup/{id}/done")) {
            route("POST", path, this::taskDone);
        }
        route("POST", "v3/courier/task/{id}/order/{id}/done", c -> {
            JsonObject order = order(task(c.id(1)), c.id(2));
            order.addProperty("state", "DONE");
            order.add("doneRequest", c.body);
            return object("complete_time", now());
        });
        route("POST", "v3/courier/task/{id}/order/{id}/cancel-done", c -> {
            JsonObject order = order(task(c.id(1)), c.id(2));
            order.addProperty("state", "UNDONE");
            order.remove("doneRequest");
            return object("complete_time", now());
        });
        route("POST", "v1/sms/order", c -> {
            long orderId = c.json().get("order_id").getAsLong();
            JsonObject task = find(tasks(), t -> is(t, "order_id", String.valueOf(orderId)));
            if (task == null) throw new Reply(404, "no order " + orderId);
            long timeout = db.has("smsCodeTimeout") ? db.get("smsCodeTimeout").getAsLong() : 0;
            Instant sent = orderCodeSent.get(orderId);
            String phone = task.has("phone") ? task.get("phone").getAsString() : "";
            JsonObject info = object("masked_phone_number", phone.replaceAll("\\d(?=\\d{2})", "*"), "timeout", timeout);
            if (sent != null && Instant.now().isBefore(sent.plusSeconds(timeout))) {
                return object("state", "TOO_FAST_RETRY", "data", info);
            }
            String code = String.format("%04d", RANDOM.nextInt(10000));
            orderCodes.put(orderId, code);
            orderCodeSent.put(orderId, Instant.now());
            orderCodeAttempts.put(orderId, 0);
            log("confirmation code for order " + orderId + " (" + phone + "): " + code);
            return object("state", "SENDING_SUCCEED", "data", info);
        });
        route("PUT", "v1/sms/order", c -> {
            long orderId = c.json().get("order_id").getAsLong();
            String code = orderCodes.get(orderId);
            if (code == null) return object("result", "INVALID_CODE");
            int attempts = orderCodeAttempts.merge(orderId, 1, Integer::sum);
            int allowed = db.has("smsCodeAttempts") ? db.get("smsCodeAttempts").getAsInt() : Integer.MAX_VALUE;
            if (attempts > allowed) return object("result", "ALL_ATTEMPTS_EXPENDED");
            if (!code.equals(c.str("code"))) return object("result", "WRONG_CODE");
            orderCodes.remove(orderId);
            return object("result", "VALID_CODE");
        });
        route("POST", "v1/courier/image/task-to-door", c -> {
            String url = savePhoto(c.str("image"));
            setInDetails(task(c.json().get("task_id").getAsLong()), "task_to_door_image", GSON.toJsonTree(url));
            return object("image_url", url, "photo_url", url);
        });
        route("POST", "v1/courier/image/seller-pickup", c -> {
            String url = savePhoto(c.str("image"));
            for (JsonObject d : details(task(c.json().get("task_id").getAsLong()))) arr(d, "reason_photos").add(url);
            return object("image_url", url);
        });
        route("GET", "v2/courier/order/{id}/receipt-qr", c -> {
            JsonElement qr = obj(db, "receipts").get(c.p(1));
            if (qr == null) throw new Reply(404, "no receipt for order " + c.p(1));
            return object("qr", qr);
        });

        // statistics
        route("POST", "v1/payments", c -> {
            JsonElement day = obj(db, "payments").get(c.str("date").substring(0, Math.min(10, c.str("date").length())));
            return day != null ? day : object("date", c.str("date"), "sum", "0", "count", 0, "bonus", "0", "payments", new JsonArray());
        });
        route("POST", "v1/orders/{id}", c -> {
            JsonElement order = obj(db, "orders").get(c.p(1));
            if (order == null) throw new Reply(404, "no order " + c.p(1));
            return order;
        });

        // self-employed
        JsonObject selfEmployed = obj(db, "selfEmployed");
        route("POST", "v1/courier/self-employed/bind-by-phone", c -> {
            selfEmployed.addProperty("bind_status", "BIND_BY_PHONE_IN_PROGRESS");
            selfEmployed.addProperty("phone", c.str("phone"));
            return null;
        });
        route("POST", "v1/courier/self-employed/bind-by-inn", c -> {
            selfEmployed.addProperty("bind_status", "BIND_BY_INN_IN_PROGRESS");
            return null;
        });
        route("GET", "v1/courier/self-employed/bind-status",
                c -> object("bind_status", selfEmployed.get("bind_status"), "phone", selfEmployed.get("phone")));
        route("POST", "v1/courier/self-employed/unbind", c -> {
            selfEmployed.addProperty("bind_status", "UNBOUND");
            return null;
        });
        route("GET", "v1/courier/self-employed/notification", c -> object("notifications",
                page(arr(selfEmployed, "notifications"), c.queryInt("skip", 0), c.queryInt("limit", Integer.MAX_VALUE))));
        route("POST", "v1/courier/self-employed/notification/ack", c -> {
            for (JsonElement id : c.json().getAsJsonArray("id")) {
                JsonObject n = find(arr(selfEmployed, "notifications"), o -> is(o, "id", id.getAsString()));
                if (n != null) n.addProperty("status", "read");
            }
            return null;
        });
        route("GET", "v1/courier/self-employed/notification/count", c -> {
            int unread = 0;
            for (JsonElement n : arr(selfEmployed, "notifications")) {
                if (n.getAsJsonObject().get("status").getAsString().equalsIgnoreCase("new")) unread++;
            }
            return object("unread", unread);
        });
        route("GET", "v1/courier/self-employed/payments", c -> object("items",
                page(arr(selfEmployed, "receipts"), c.queryInt("skip", 0), c.queryInt("limit", Integer.MAX_VALUE))));
        route("POST", "v1/courier/self-employed/receipt/cancel", c -> {
            JsonObject receipt = find(arr(selfEmployed, "receipts"), o -> is(o, "ticketId", c.str("receipt_id")));
            if (receipt == null) throw new Reply(404, "no receipt " + c.str("receipt_id"));
            receipt.addProperty("status", "CANCELED");
            receipt.addProperty("cancelationDate", now());
            return null;
        });
    }

    Object selectShifts(JsonArray ids, boolean selected) {
        for (JsonElement id : ids) {
            JsonObject s = find(arr(db, "plannedShifts"), o -> is(o, "id", id.getAsString()));
            if (s == null) throw new Reply(404, "no shift " + id.getAsString());
            s.addProperty("selected", selected);
        }
        return null;
    }

    JsonObject offer(String orderId) {
        JsonObject t = find(tasks(), o -> is(o, "order_id", orderId) && is(o, "state", "OFFER"));
        if (t == null) throw new Reply(404, "no offer for order " + orderId);
        return t;
    }

    // ---------------------------------------------------------------- self-registration

    void selfRegistration() {
        JsonObject sr = obj(db, "selfRegistration");
        route("GET", "sr/v1/cities", c -> object("cities", arr(sr, "cities")));
        route("GET", "sr/v1/delivery-types", c -> object("deliveryTypes", arr(sr, "deliveryTypes")));
        route("POST", "sr/v1/hire-objects", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(sr, "hireObjects")) {
                if (is(e.getAsJsonObject(), "cityUUID", c.str("candidateOr1cCityUUID"))) out.add(e);
            }
            return object("list", out);
        });
        route("GET", "sr/v1/citizenships", c -> object("citizenships", arr(sr, "citizenships")));
        route("GET", "sr/v1/passport-types", c -> object("passportTypes", arr(sr, "passportTypes")));
        route("PUT", "sr/v1/ticket", c -> {
            JsonObject ticket = c.json().deepCopy();
            ticket.addProperty("id", arr(sr, "tickets").size() + 1L);
            ticket.addProperty("isNoLead", false);
            ticket.add("status", step(sr, "created"));
            ticket.addProperty("phone", c.session != null ? c.phone() : c.str("phone"));
            arr(sr, "tickets").add(ticket);
            return object("id", ticket.get("id"), "vacancy", ticket.get("vacancy"), "utm", ticket.get("utm"),
                    "isNoLead", false, "status", ticket.get("status"));
        });
        route("POST", "sr/v2/find-ticket", c -> {
            JsonObject t = currentTicket(sr, c);
            if (t == null) throw new Reply(404, "no ticket");
            JsonObject status = t.getAsJsonObject("status");
            return object("customer", t.get("customer"), "isLead", !t.get("isNoLead").getAsBoolean(), "isMain", true,
                    "status", status.get("status"), "subStatus", status.get("subStatus"), "ticketId", t.get("id"),
                    "vacancy", t.get("vacancy"), "denialReason", t.get("denialReason"));
        });
        route("POST", "sr/v1/validate-profile", c -> {
            JsonObject errors = new JsonObject();
            for (String part : List.of("delivery", "passport", "profile")) {
                JsonObject fields = new JsonObject();
                if (c.json().get(part) instanceof JsonObject form) {
                    for (Map.Entry<String, JsonElement> f : form.entrySet()) {
                        if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().isBlank()) {
                            fields.add(f.getKey() + "Error", sr.get("emptyFieldError"));
                        }
                    }
                }
                if (fields.size() > 0) errors.add(part + "Errors", fields);
            }
            return errors;
        });
        route("POST", "sr/v1/ticket/{id}/profile", c -> {
            JsonObject t = ticket(sr, c.id(1));
            t.add("profile", c.body);
            t.add("status", step(sr, "profileSaved"));
            return c.body;
        });
        route("GET", "sr/v1/ticket/{id}/check", c -> {
            JsonObject t = ticket(sr, c.id(1));
            return object("status", t.has("approval") ? t.get("approval") : sr.get("securityCheck"));
        });
        route("GET", "sr/v1/ticket/{id}/progress", c -> {
            JsonObject t = ticket(sr, c.id(1));
            return object("denialReason", t.get("denialReason"), "duplicateTicket", t.get("duplicateTicket"),
                    "id", t.get("id"), "isNoLead", t.get("isNoLead"), "status", t.get("status"));
        });
        route("POST", "sr/v1/finish-training", c -> {
            JsonObject t = currentTicketOrFail(sr, c);
            // a ticket checked in at the park before training ends keeps that later stage
            if (!step(sr, "checkedInPark").equals(t.get("status"))) t.add("status", step(sr, "trainingFinished"));
            return null;
        });
        route("POST", "sr/v1/check-in-park", c -> {
            currentTicketOrFail(sr, c).add("status", step(sr, "checkedInPark"));
            return object("partnerID", sr.get("partnerID"));
        });
    }

    /** The ticket status that the data file gives for a step of self-registration. */
    JsonElement step(JsonObject sr, String name) {
        JsonElement status = obj(sr, "steps").get(name);
        if (status == null) throw new Reply(500, "data file has no selfRegistration.steps." + name);
        return status.deepCopy();
    }

    JsonObject ticket(JsonObject sr, long id) {
        JsonObject t = find(arr(sr, "tickets"), o -> is(o, "id", String.valueOf(id)));
        if (t == null) throw new Reply(404, "no ticket " + id);
        return t;
    }

    JsonObject currentTicket(JsonObject sr, Call c) {
        String phone = c.session != null ? c.phone() : null;
        JsonObject last = null;
        for (JsonElement e : arr(sr, "tickets")) {
            if (phone == null || is(e.getAsJsonObject(), "phone", phone)) last = e.getAsJsonObject();
        }
        return last;
    }

    JsonObject currentTicketOrFail(JsonObject sr, Call c) {
        JsonObject t = currentTicket(sr, c);
        if (t == null) throw new Reply(404, "no ticket");
        return t;
    }

    // ---------------------------------------------------------------- sign-in (composer-api.bx)

    void signIn() {
        JsonObject signIn = obj(db, "signIn");
        JsonObject devices = obj(signIn, "instantLogin");
        route("POST", "composer-api.bx/page/json/{s}", c -> {
            JsonElement page = obj(signIn, "pages").get(c.query.getOrDefault("url", ""));
            if (page == null) throw new Reply(404, "no page " + c.query.get("url"));
            // A visitor without a session gets an anonymous one with the first page.
            if (c.session == null) startSession(c, null);
            // a device whose key the service holds (setDevicePublicKey) is offered biometric sign-in, with a fresh challenge
            JsonObject device = obj(signIn, "biometry").get(String.valueOf(c.str("deviceId"))) instanceof JsonObject d ? d : null;
            if (page.isJsonObject() && device != null && device.has("publicKey") && device.has("phone")) {
                JsonObject offered = page.getAsJsonObject().deepCopy();
                device.addProperty("challenge", token());
                offered.add("alert", object("biometry", object("title", "Sign in with biometry",
                        "action", "/composer-api.bx/_action/biometryEntry", "challenge", device.get("challenge").getAsString())));
                if (!offered.has("hintButtons")) offered.add("hintButtons", new JsonArray());
                return offered;
            }
            return page;
        });
        route("POST", "composer-api.bx/_action/initAuth", c -> {
            return object("authToken", startSession(c, null));
        });
        route("POST", "composer-api.bx/_action/getUserV2", c -> {
            String phone = c.phone();
            if (phone == null) throw new Reply(401, "not signed in");
            JsonObject user = obj(obj(db, "courier"), "user");
            return object("profile", user, "phone", phone, "email", signIn.get("email"));
        });
        route("POST", "composer-api.bx/_action/logout", c -> {
            if (c.session != null) sessions.remove(c.session);
            return object("deeplink", signIn.get("logoutDeeplink"), "authToken", startSession(c, null));
        });
        route("POST", "composer-api.bx/_action/instantLoginMobile", c -> {
            String phone = c.str("phone");
            JsonObject device = find(arr(devices, "devices"), d -> is(d, "phone", phone) && is(d, "password", c.str("password")));
            if (device == null) return object("isSuccess", false, "data", object("authToken", null, "message", signIn.get("wrongCredentialsMessage")));
            return object("isSuccess", true, "data", object("authToken", startSession(c, phone), "message", null));
        });
        route("POST", "composer-api.bx/_action/instantLoginDisable", c -> {
            arr(devices, "devices").remove(find(arr(devices, "devices"), d -> is(d, "deviceId", c.str("deviceId"))));
            return object("message", null);
        });
        route("POST", "composer-api.bx/_action/galroNexModalCrossApp", c -> signIn.get("crossAppModal"));
        route("POST", "composer-api.bx/_action/(setDevicePublicKey|saveAuthBiometrySettings|clearBiometryByDevice)", c -> {
            JsonObject biometry = obj(signIn, "biometry");
            if (c.p(1).startsWith("clear")) biometry.remove(c.str("deviceId"));
            else for (Map.Entry<String, JsonElement> e : c.json().entrySet()) obj(biometry, c.str("deviceId")).add(e.getKey(), e.getValue());
            // the key is the signed-in courier's
            if (c.p(1).equals("setDevicePublicKey") && c.session != null && sessions.get(c.session) != null) obj(biometry, c.str("deviceId")).addProperty("phone", c.phone());
            return null;
        });
        // biometric sign-in: the device's challenge signed with its key (SHA256withECDSA), checked with the public key it enrolled
        route("POST", "composer-api.bx/_action/biometryEntry", c -> {
            JsonObject device = obj(obj(signIn, "biometry"), String.valueOf(c.str("deviceId")));
            JsonElement challenge = device.remove("challenge");
            if (challenge == null || !device.has("publicKey")) throw new Reply(401, "no biometry for this device");
            java.security.Signature check = java.security.Signature.getInstance("SHA256withECDSA");
            check.initVerify(java.security.KeyFactory.getInstance("EC").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(Base64.getDecoder().decode(device.get("publicKey").getAsString()))));
            check.update(challenge.getAsString().getBytes(StandardCharsets.UTF_8));
            if (!check.verify(Base64.getMimeDecoder().decode(c.str("signature")))) {
                return object("status", null, "data", object("biometry", object("clearDevicePublicKey", true)), "error", null);
            }
            startSession(c, device.get("phone").getAsString());
            return object("status", object("deeplink", signIn.get("signedInDeeplink"), "isCompleted", true, "message", null), "data", null, "error", null);
        });
        // the operator consent page's answers: kept, then the code for the phone that waits on them
        route("POST", "composer-api.bx/_action/elreRelConsent", c -> {
            keep(obj(signIn, "actions"), "elreRelConsent", c.body);
            String phone = c.session != null ? pendingPhones.get(c.session) : null;
            if (phone == null) return null;
            String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
            signInCodes.put(phone, otp);
            log("one-time sign-in code for " + phone + ": " + otp);
            return object("status", object("deeplink", signIn.get("codeDeeplink"), "isCompleted", false, "message", null), "data", null);
        });
        route("POST", "composer-api.bx/_action/{s}", this::signInAction);
        route("POST", "(bravaViaMobile)", this::signInAction);
        // the antibot page's own post once its challenge is met: the challenged session may go on
        route("POST", "antibot/{s}", c -> {
            String session = antibotIncidents.remove(c.p(1));
            if (session == null) throw new Reply(404, "no incident " + c.p(1));
            antibotPassed.put(session, true);
            return null;
        });
    }

    /**
     * Any other action (and a force sign-in link's bravaViaMobile): with a device id and a session it enables instant login; with a phone it issues a one-time
     * code (written to the log); with that phone's code it signs in and sets the session cookie; anything else is
     * kept under its action name (biometry settings, trusted devices, tracking).
     */
    Object signInAction(Call c) {
        JsonObject signIn = obj(db, "signIn");
        JsonObject body = c.json();
        String code = c.str(signIn.has("codeField") ? signIn.get("codeField").getAsString() : "otp");
        // a force sign-in link's call names its phone in the query
        String phone = c.str("phone") != null ? c.str("phone") : c.query.get("phone") != null ? c.query.get("phone")
                : code != null ? pendingPhones.get(c.session) : null;
        if (body.has("deviceId") && c.session != null && sessions.get(c.session) != null) {
            String password = token();
            arr(obj(signIn, "instantLogin"), "devices").add(object("deviceId", c.str("deviceId"),
                    "phone", c.phone(), "password", password, "action", c.p(1)));
            return object("phone", c.phone(), "password", password);
        }
        if (phone != null && code == null && arr(signIn, "antibotPhones").contains(new JsonPrimitive(userPhone(obj(signIn, "users"), phone)))
                && !antibotPassed.containsKey(String.valueOf(c.session))) {
            // a phone the data marks suspicious: the antibot service's challenge (403), met once per session on its page
            String incident = token();
            antibotIncidents.put(incident, String.valueOf(c.session));
            c.exchange.getResponseHeaders().set("ozon-antibot", "1");
            throw new Reply(403, "antibot challenge", object("incidentId", incident, "challengeURL", baseUrl + "antibot/" + incident));
        }
        if (phone != null && code == null && arr(signIn, "elreRelPhones").contains(new JsonPrimitive(userPhone(obj(signIn, "users"), phone)))) {
            // a phone whose operator checks it by a call: the page asking for the phone's consents comes first
            if (c.session != null) pendingPhones.put(c.session, phone);
            return object("status", object("deeplink", signIn.get("elreRelDeeplink"), "isCompleted", false, "message", null), "data", null);
        }
        if (phone != null && code == null) {
            String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
            signInCodes.put(phone, otp);
            if (c.session != null) pendingPhones.put(c.session, phone);
            log("one-time sign-in code for " + phone + ": " + otp);
            return object("status", object("deeplink", signIn.get("codeDeeplink"), "isCompleted", false, "message", null), "data", null);
        }
        if (phone != null) {
            if (!code.equals(signInCodes.get(phone))) {
                return object("status", object("deeplink", null, "isCompleted", false, "message", signIn.get("wrongCodeMessage")), "data", null);
            }
            signInCodes.remove(phone);
            JsonObject data = object("token", startSession(c, phone));
            // a device without a key of this courier is offered biometric sign-in (the data's "biometryOffer")
            if (signIn.has("biometryOffer") && !obj(obj(signIn, "biometry"), String.valueOf(c.str("deviceId"))).has("publicKey")) {
                data.add("biometry", signIn.get("biometryOffer"));
            }
            return object("status", object("deeplink", signIn.get("signedInDeeplink"), "isCompleted", true, "message", null),
                    "data", data);
        }
        return keep(obj(signIn, "actions"), c.p(1), body);
    }

    /**
     * The app sends a phone as digits only ("79990001122"), while the data writes it in full ("+79990001122"): the
     * user whose phone has the same digits is that phone's user; digits of no known user are written with a '+'.
     */
    static String userPhone(JsonObject users, String phone) {
        String digits = phone.replaceAll("\\D", "");
        if (digits.isEmpty()) return phone;
        for (String known : users.keySet()) {
            if (known.replaceAll("\\D", "").equals(digits)) return known;
        }
        return phone.matches("\\d+") ? "+" + phone : phone;
    }

    /**
     * Opens a session, anonymous when phone is null, and sets its cookies: access and refresh token, the user id
     * (0 when anonymous, else the phone's id in signIn.users, given one on first sign-in) and the ab group.
     */
    JsonObject startSession(Call c, String phone) {
        JsonObject signIn = obj(db, "signIn");
        JsonObject users = obj(signIn, "users");
        if (phone != null) phone = userPhone(users, phone);
        if (phone != null && !users.has(phone)) users.addProperty(phone, users.size() + 1L);
        String session = token(), refresh = token();
        sessions.put(session, phone);
        c.setCookie(COOKIE, session);
        c.setCookie("__Secure-refresh-token", refresh);
        c.setCookie("__Secure-user-id", phone == null ? 0 : users.get(phone).getAsLong());
        c.setCookie("__Secure-ab-group", signIn.get("abGroup").getAsString());
        long lifetime = Duration.ofDays(1).toSeconds();
        return object("accessToken", session, "tokenType", "Bearer", "expiresIn", lifetime, "refreshToken", refresh);
    }

    // ---------------------------------------------------------------- analytics and push

    void collectors() {
        route("POST", "tracker.bx/v1/authorize", c -> {
            String t = token();
            arr(obj(db, "analytics"), "authorized").add(object("token", t, "request", c.body));
            return object("token", t);
        });
        route("POST", "(tracker\\.bx/multi|api/frontend-perf\\.bx/v2/events|api/perf-metrics-collector\\.bx/v3/bx/apps/send)",
                c -> keep(obj(db, "analytics"), c.p(1), c.body));
        route("POST", "(mobile-api\\.comms/.+)", c -> keep(obj(db, "push"), c.p(1), c.body));
        route("GET", "photos/{id}", c -> photos.get((int) c.id(1)));
    }

    // ---------------------------------------------------------------- serving

    void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String bodyText;
        boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
        try (InputStream in = gzip ? new java.util.zip.GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
            bodyText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int status = 404;
        byte[] answer = GSON.toJson(object("message", "no endpoint " + method + " /" + path)).getBytes(StandardCharsets.UTF_8);
        String type = "application/json";
        String refusal = path.matches("v\\d+/.+") ? courierRefusal(exchange) : null;
        int refusedWith = 418;
        if (refusal == null && path.matches("v\\d+/.+") && sessionEnded(exchange)) {
            refusal = "session ended";
            refusedWith = 401;
        }
        if (refusal != null) {
            status = refusedWith;
            answer = GSON.toJson(object("message", refusal)).getBytes(StandardCharsets.UTF_8);
        }
        for (Route route : refusal != null ? List.<Route>of() : routes) {
            Matcher m = route.path().matcher(path);
            if (!route.method().equals(method) || !m.matches()) continue;
            try {
                Object result;
                synchronized (this) {
                    result = route.handler().handle(new Call(exchange, m, bodyText));
                }
                status = 200;
                if (result instanceof byte[] bytes) {
                    answer = bytes;
                    type = "image/jpeg";
                } else {
                    answer = GSON.toJson(result == null ? new JsonObject() : result)
                            .getBytes(StandardCharsets.UTF_8);
                }
            } catch (Reply r) {
                status = r.status;
                answer = GSON.toJson(r.body != null ? r.body : object("message", r.getMessage())).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = 400;
                answer = GSON.toJson(object("message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            }
            break;
        }
        log(method + " /" + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    static final String BLOCKED = "courier blocked";

    /** Why the courier API refuses a request, or null: the data file marks the courier blocked (`courier.blocked`, answered 418). */
    synchronized String courierRefusal(HttpExchange exchange) {
        JsonElement blocked = obj(db, "courier").get("blocked");
        return blocked != null && blocked.getAsBoolean() ? BLOCKED : null;
    }

    /**
     * Whether the request names a session that the server no longer holds (signed out, or from a former run): the
     * courier API answers it 401. A request with no session token at all is served, as the tests' own clients send.
     */
    synchronized boolean sessionEnded(HttpExchange exchange) {
        List<String> tokens = new ArrayList<>();
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        if (bearer != null) tokens.add(bearer.replaceFirst("^Bearer ", ""));
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) tokens.add(kv[1]);
            }
        }
        return !tokens.isEmpty() && tokens.stream().noneMatch(sessions::containsKey);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** Arguments: [port] [data file]; else the properties backend.port and backend.data; https when backend.scheme is https. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        String data = args.length > 1 ? args[1] : System.getProperty("backend.data", "stubs/backend-data.json");
        start(port, data, "https".equals(System.getProperty("backend.scheme")));
    }

    /** Starts serving the data file at the port over http; the instance is handed back so that a test can put its own data in. */
    public static StandInBackend start(int port, String data) throws IOException {
        return start(port, data, false);
    }

    /** Starts serving the data file at the port, over https when asked (with the certificate below). */
    public static StandInBackend start(int port, String data, boolean https) throws IOException {
        JsonObject db;
        try (Reader reader = new FileReader(data, StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(reader).getAsJsonObject();
        }
        StandInBackend backend = new StandInBackend(db);
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        HttpServer server = https ? HttpsServer.create(address, 0) : HttpServer.create(address, 0);
        if (https) ((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        backend.baseUrl = (https ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", backend::serve);
        server.start();
        log("serving " + data + " at " + backend.baseUrl);
        return backend;
    }

    /**
     * The self-signed certificate for localhost and 127.0.0.1 that the server shows (made once with the JDK's keytool
     * into target/). The sign-in module keeps session cookies from https answers only, so the stand-in serves https.
     */
    static final File KEY_STORE = new File(System.getProperty("backend.keystore", "target/stand-in-localhost.p12"));
    static final String KEY_STORE_PASSWORD = "stand-in";

    static synchronized File keyStore() throws IOException {
        if (KEY_STORE.isFile()) return KEY_STORE;
        KEY_STORE.getAbsoluteFile().getParentFile().mkdirs();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        // made beside it and linked in whole: test JVMs side by side each make one, and the first one in is the one all use
        File made = new File(KEY_STORE.getPath() + "." + ProcessHandle.current().pid());
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", made.getPath(), "-storepass", KEY_STORE_PASSWORD)
                .redirectErrorStream(true).start();
        try {
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
            java.nio.file.Files.createLink(KEY_STORE.toPath(), made.toPath());
        } catch (java.nio.file.FileAlreadyExistsException e) {
            // another JVM's is in
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            made.delete();
        }
        return KEY_STORE;
    }

    static SSLContext sslContext() throws IOException {
        try (InputStream in = new FileInputStream(keyStore())) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, KEY_STORE_PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, KEY_STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Makes this JVM's TLS clients trust the stand-in's certificate (javax.net.ssl trust store): for the app's run and tests. */
    public static void trustItsCertificate() throws IOException {
        System.setProperty("javax.net.ssl.trustStore", keyStore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", KEY_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
