/*
 * Stands in for the school's REST back end, which can't be had: exactly the endpoints of the app's
 * ApiService, DispatcherApi and CacheApi, at their paths and with their parameters. The data lives in
 * memory, loaded at start from a JSON file (stubs/sample-data.json shows its collections); lists are
 * filtered and paged by what the app sends, and writes change what later calls return. An unknown id
 * answers 404 with an error body {"title","message","details"}.
 *
 * Run: StandInServer <port> <data.json>   (port 0 picks a free one)
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Gson GSON = new Gson();
    private static final List<String> PROFILE_FIELDS = List.of("name", "email", "telephone", "education", "hobbies", "comments");

    private final JsonObject data;
    private final HttpServer server;
    private final List<Object[]> routes = new ArrayList<>();
    /** "METHOD /path?query" of every request answered, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** Data as JSON text (lenient: single quotes and bare names are fine); port 0 picks a free port. */
    public StandInServer(String json, int port) throws IOException {
        this(JsonParser.parseString(relativeDates(json)).getAsJsonObject(), port);
    }

    /** Dates in the data may be written relative to the day the stand-in starts: "today+1T08:30:00Z". */
    private static String relativeDates(String json) {
        Matcher m = Pattern.compile("today([+-]\\d+)?T").matcher(json);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))) + "T");
        }
        return m.appendTail(out).toString();
    }

    public StandInServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        routes();
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(Files.readString(Path.of(args[1])), Integer.parseInt(args[0]));
        System.out.println("Stand-in server: http://127.0.0.1:" + s.start() + "/");
    }

    /** Starts serving; returns the bound port. */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The live data: what the writes changed. */
    public JsonObject data() {
        return data;
    }

    private void routes() {
        // ApiService
        on("GET", "absence", r -> filter(list("absence"), e -> eq(e, "date", r.q("date"))));
        on("POST", "absence", r -> add("absence", obj("date", LocalDate.now(ZoneOffset.UTC).toString(), "description", str(r.json(), "description"))));
        on("GET", "attendance", r -> one("attendance"));
        on("GET", "buddies", r -> list("buddies"));
        on("GET", "buddies/mine", r -> find(list("buddies"), "buddy", "id", str(data, "myBuddy")));
        on("POST", "buddies/remove", r -> {
            JsonObject buddy = find(list("buddies"), "buddy", "id", str(r.json(), "id"));
            list("buddies").remove(buddy);
            if (eq(data, "myBuddy", str(buddy, "id"))) data.remove("myBuddy");
            return null;
        });
        on("POST", "buddies/description", r -> set(find(list("buddies"), "buddy", "id", str(r.json(), "id")), "description", r.json().get("description")));
        on("GET", "buddy/profile", r -> one("buddyProfile"));
        on("POST", "buddy/profile", r -> profile(r));
        on("PUT", "buddy/profile", r -> {
            one("buddyProfile");
            return profile(r);
        });
        on("GET", "contacts", r -> list("contacts"));
        on("GET", "enrollment/progress", r -> list("enrollmentProgress"));
        on("GET", "news", r -> page(sorted(list("news"), latest()), r.q("offset"), r.q("limit")));
        on("GET", "timetable/days", r -> days(r));
        on("GET", "timetable/upcoming", r -> events(r, 1000));
        on("GET", "timetable/events", r -> events(r, 1));
        on("GET", "results", r -> r.q("limit") != null ? page(sorted(list("results"), latest()), "0", r.q("limit"))
                : filter(list("results"), e -> blank(r.q("programs")) || List.of(r.q("programs").split(",")).contains(str(e, "program"))));
        on("GET", "exams/registrations", r -> exams(r.q("filter")));
        on("GET", "exams/groups", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement e : exams(r.q("filter"))) groups.computeIfAbsent(str(e.getAsJsonObject(), "group"), g -> new JsonArray()).add(e);
            JsonArray out = new JsonArray();
            groups.forEach((name, registrations) -> out.add(obj("name", name, "registrations", registrations)));
            return out;
        });
        on("POST", "exams/register", r -> registerExams(r, true));
        on("POST", "exams/unregister", r -> registerExams(r, false));
        on("POST", "external-devices", r -> {
            JsonObject device = add("externalDevices", obj("name", str(r.json(), "name")));
            return obj("id", device.get("id"), "name", str(device, "name"), "username", "device" + str(device, "id"),
                    "password", UUID.randomUUID().toString().substring(0, 8));
        });
        on("GET", "external-devices", r -> list("externalDevices"));
        on("DELETE", "external-devices/{id}", r -> remove("externalDevices", "device", "id", r.p("id")));
        on("PUT", "external-devices/{id}", r -> set(find(list("externalDevices"), "device", "id", r.p("id")), "name", r.json().get("name")));
        on("POST", "presence", r -> {
            JsonObject body = r.json();
            boolean event = "event".equals(str(body, "type"));
            find(list(event ? "timetable" : "rooms"), event ? "event" : "room", "id", str(body, "object_id"));
            String beacon = UUID.randomUUID().toString();
            list("presence").add(obj("id", beacon, "type", str(body, "type"), "objectId", str(body, "object_id")));
            return obj("id", beacon);
        });
        on("DELETE", "presence/{id}", r -> remove("presence", "presence registration", "id", r.p("id")));
        on("GET", "rooms/{id}", r -> find(list("rooms"), "room", "id", r.p("id")));
        on("GET", "rooms", r -> pick(filter(list("rooms"), e -> contains(e, "name", r.q("query"))), "id", "name"));
        on("GET", "staff/members", r -> list("staffMembers"));
        on("GET", "staff/contacts", r -> list("staffContacts"));
        on("GET", "cards/library", r -> one("libraryCards"));
        on("GET", "cards/student", r -> one("studentCard"));
        on("POST", "support/issues", r -> {
            Map<String, Part> parts = r.parts();
            String category = parts.get("category_id").text();
            find(list("categories"), "category", "id", category);
            Part file = parts.get("attachments");
            add("issues", obj("title", parts.get("title").text(), "description", parts.get("description").text(), "categoryId", category,
                    "status", "open", "attachment", file != null && file.bytes.length > 0 ? store(file) : null));
            return null;
        });
        on("GET", "support/categories", r -> list("categories"));
        on("GET", "support/issues", r -> list("issues"));
        on("GET", "study-progress", r -> list("studyProgress"));
        on("GET", "study-progress/{program}", r -> pick(find(list("studyProgress"), "exam program", "examProgram", r.p("program")), "examProgram", "name", "courses"));
        on("GET", "timetable/subscriptions", r -> list("subscriptions"));
        on("GET", "timetable/search", r -> pick(page(filter(list("timetables"), e -> (blank(r.q("type")) || eq(e, "type", r.q("type")))
                && contains(e, "name", r.q("query"))), "0", r.q("limit")), "id", "name", "type"));
        on("POST", "timetable/subscriptions", r -> {
            JsonObject body = r.json();
            JsonObject timetable = find(list("timetables"), "timetable", "id", str(body, "timetable_id"));
            JsonObject subscription = first(list("subscriptions"), e -> eq(e, "id", str(timetable, "id")));
            if (subscription == null) list("subscriptions").add(subscription = obj("id", timetable.get("id"), "name", timetable.get("name"), "enabledTimetableOptions", new JsonArray()));
            if (body.has("timetable_options")) {
                List<String> wanted = new ArrayList<>();
                body.getAsJsonArray("timetable_options").forEach(id -> wanted.add(id.getAsString()));
                subscription.add("enabledTimetableOptions", filter(options(timetable), e -> wanted.contains(str(e, "id"))));
            }
            return null;
        });
        on("POST", "timetable/options", r -> options(find(list("timetables"), "timetable", "id", str(r.json(), "timetable_id"))));
        on("POST", "timetable/wizard", r -> pick(filter(list("timetables"), e -> eq(e, "type", str(r.json(), "query"))), "id", "name"));
        on("DELETE", "timetable/subscriptions/{id}", r -> remove("subscriptions", "subscription", "id", r.p("id")));
        on("PUT", "timetable/subscriptions/{parentId}/children/{childId}", r -> {
            JsonObject subscription = find(list("subscriptions"), "subscription", "id", r.p("parentId"));
            JsonObject option = find(options(find(list("timetables"), "timetable", "id", r.p("parentId"))), "option", "id", r.p("childId"));
            JsonArray enabled = filter(subscription.getAsJsonArray("enabledTimetableOptions"), e -> !eq(e, "id", r.p("childId")));
            if ("1".equals(r.q("enabled"))) enabled.add(option);
            subscription.add("enabledTimetableOptions", enabled);
            return null;
        });
        on("GET", "events", r -> page(list("events"), r.q("offset"), r.q("limit")));
        on("GET", "surveys", r -> list("surveys"));
        on("POST", "jobs/vacancies/{id}/contact", r -> {
            find(list("vacancies"), "vacancy", "id", r.p("id"));
            JsonObject request = r.json().deepCopy();
            request.addProperty("vacancyId", Integer.parseInt(r.p("id")));
            add("contactRequests", request);
            return null;
        });
        // DispatcherApi
        on("GET", "content/{type}", r -> find(list("content"), "content", "type", r.p("type")));
        on("GET", "features", r -> list("features"));
        on("GET", "status-messages/{id}", r -> find(list("statusMessages"), "status message", "id", r.p("id")));
        on("POST", "spaces/{spaceId}/registration", r -> {
            JsonObject space = find(list("spaces"), "space", "id", r.p("spaceId"));
            JsonArray mine = registrations(r);
            if (first(mine, e -> eq(e.getAsJsonObject("space"), "id", r.p("spaceId"))) == null) {
                mine.add(obj("id", nextId(mine), "space", space, "registeredAt", Instant.now().toString()));
            }
            return null;
        });
        on("DELETE", "spaces/{spaceId}/registration", r -> {
            registrations(r).remove(registration(r, r.p("spaceId")));
            return null;
        });
        on("GET", "spaces/registrations", r -> registrations(r));
        on("POST", "spaces/registrations/find", r -> registration(r, str(r.json(), "space_id")));
        // CacheApi
        on("GET", "config", r -> blank(r.q("config_id")) ? one("config") : find(list("configs"), "config", "id", r.q("config_id")).get("modules"));
    }

    // --- the work on the data

    private JsonObject profile(Req r) {
        Map<String, Part> parts = r.parts();
        JsonObject profile = new JsonObject();
        for (String field : PROFILE_FIELDS) profile.addProperty(field, parts.containsKey(field) ? parts.get(field).text() : null);
        Part image = parts.get("image");
        profile.addProperty("imageUrl", image != null ? store(image) : parts.containsKey("image_url") ? parts.get("image_url").text() : null);
        data.add("buddyProfile", profile);
        return profile;
    }

    /** Keeps an uploaded file under its name in "files" (base64); returns the name. */
    private String store(Part file) {
        if (!data.has("files")) data.add("files", new JsonObject());
        data.getAsJsonObject("files").addProperty(file.fileName, Base64.getEncoder().encodeToString(file.bytes));
        return file.fileName;
    }

    private JsonArray exams(String filter) {
        if (!"my_reg".equals(filter) && !"within_registration_period".equals(filter)) throw new Fail(400, "Bad request", "Unknown filter " + filter);
        boolean registered = "my_reg".equals(filter);
        return filter(list("exams"), e -> e.has("registered") && e.get("registered").getAsBoolean() == registered);
    }

    private Object registerExams(Req r, boolean registered) {
        for (JsonElement id : r.body().getAsJsonArray()) {
            find(list("exams"), "exam", "id", str(id.getAsJsonObject(), "id")).addProperty("registered", registered);
        }
        return null;
    }

    private static JsonArray options(JsonObject timetable) {
        return timetable.has("options") ? timetable.getAsJsonArray("options") : new JsonArray();
    }

    /** Timetable events starting in [start, end] (given in millis, or in seconds when unit is 1000), by start; "upcoming" drops ended ones. */
    private JsonArray events(Req r, long unit) {
        Long from = blank(r.q("start")) ? null : Long.parseLong(r.q("start")) * unit;
        Long to = blank(r.q("end")) ? null : Long.parseLong(r.q("end")) * unit;
        boolean upcoming = "true".equals(r.q("upcoming"));
        long now = System.currentTimeMillis();
        JsonArray found = sorted(filter(list("timetable"), e -> (from == null || millis(e, "startDate") >= from)
                && (to == null || millis(e, "startDate") <= to) && (!upcoming || millis(e, "endDate") > now)), Comparator.comparingLong(e -> millis(e, "startDate")));
        return page(found, "0", r.q("limit"));
    }

    /** Every day of the range as "yyyy-MM-dd" (this machine's zone), each with that day's events. */
    private JsonObject days(Req r) {
        ZoneId zone = ZoneId.systemDefault();
        JsonObject days = new JsonObject();
        LocalDate last = Instant.ofEpochMilli(Long.parseLong(r.q("end"))).atZone(zone).toLocalDate();
        for (LocalDate d = Instant.ofEpochMilli(Long.parseLong(r.q("start"))).atZone(zone).toLocalDate(); !d.isAfter(last); d = d.plusDays(1)) {
            days.add(d.toString(), new JsonArray());
        }
        for (JsonElement e : events(r, 1)) {
            days.getAsJsonArray(Instant.ofEpochMilli(millis(e.getAsJsonObject(), "startDate")).atZone(zone).toLocalDate().toString()).add(e);
        }
        return days;
    }

    /** The space registrations of the X-User-Id header's user, or of the current user without one. */
    private JsonArray registrations(Req r) {
        String user = r.exchange.getRequestHeaders().getFirst("X-User-Id");
        if (!data.has("spaceRegistrations")) data.add("spaceRegistrations", new JsonObject());
        JsonObject byUser = data.getAsJsonObject("spaceRegistrations");
        String key = user == null ? "current" : user;
        if (!byUser.has(key)) byUser.add(key, new JsonArray());
        return byUser.getAsJsonArray(key);
    }

    private JsonObject registration(Req r, String spaceId) {
        JsonObject found = first(registrations(r), e -> eq(e.getAsJsonObject("space"), "id", spaceId));
        if (found == null) throw new Fail(404, "Not found", "No registration for space " + spaceId);
        return found;
    }

    // --- a generic store of JSON collections

    private JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private JsonElement one(String name) {
        if (!data.has(name) || data.get(name).isJsonNull()) throw new Fail(404, "Not found", "No " + name);
        return data.get(name);
    }

    /** Adds the item to the collection under the next free id; returns it. */
    private JsonObject add(String name, JsonObject item) {
        item.addProperty("id", nextId(list(name)));
        list(name).add(item);
        return item;
    }

    private Object remove(String name, String what, String key, String value) {
        list(name).remove(find(list(name), what, key, value));
        return null;
    }

    private static Object set(JsonObject item, String key, JsonElement value) {
        item.add(key, value);
        return null;
    }

    private static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement e : items) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static JsonObject find(JsonArray items, String what, String key, String value) {
        JsonObject found = first(items, e -> eq(e, key, value));
        if (found == null) throw new Fail(404, "Not found", "No " + what + " with " + key + " " + value);
        return found;
    }

    private static JsonObject first(JsonArray items, Predicate<JsonObject> test) {
        JsonArray found = filter(items, test);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (test.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    private static JsonArray sorted(JsonArray items, Comparator<JsonObject> order) {
        List<JsonElement> copy = new ArrayList<>(items.asList());
        copy.sort((a, b) -> order.compare(a.getAsJsonObject(), b.getAsJsonObject()));
        JsonArray out = new JsonArray();
        copy.forEach(out::add);
        return out;
    }

    /** Latest first, by the "date" text (ISO dates sort as text). */
    private static Comparator<JsonObject> latest() {
        return Comparator.comparing((JsonObject e) -> String.valueOf(str(e, "date"))).reversed();
    }

    private static JsonArray page(JsonArray items, String offset, String limit) {
        int from = blank(offset) ? 0 : Math.min(items.size(), Integer.parseInt(offset));
        int to = blank(limit) ? items.size() : Math.min(items.size(), from + Integer.parseInt(limit));
        JsonArray out = new JsonArray();
        items.asList().subList(from, to).forEach(out::add);
        return out;
    }

    /** Copies of the items (or the item) with only the given keys. */
    private static JsonElement pick(JsonElement items, String... keys) {
        if (items.isJsonArray()) {
            JsonArray out = new JsonArray();
            items.getAsJsonArray().forEach(e -> out.add(pick(e, keys)));
            return out;
        }
        JsonObject out = new JsonObject();
        for (String key : keys) if (items.getAsJsonObject().has(key)) out.add(key, items.getAsJsonObject().get(key));
        return out;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean eq(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    private static boolean contains(JsonObject o, String key, String part) {
        return blank(part) || String.valueOf(str(o, key)).toLowerCase().contains(part.toLowerCase());
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    private static long millis(JsonObject o, String key) {
        return OffsetDateTime.parse(str(o, key)).toInstant().toEpochMilli();
    }

    // --- HTTP

    private interface Handler {
        Object handle(Req r) throws IOException;
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Object[]{method, path.split("/"), handler});
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int code = 200;
        Object out;
        try {
            Req r = new Req(exchange, exchange.getRequestBody().readAllBytes());
            Handler handler = null;
            for (Object[] route : routes) {
                if (route[0].equals(exchange.getRequestMethod()) && r.match((String[]) route[1], path.split("/"))) {
                    handler = (Handler) route[2];
                    break;
                }
            }
            if (handler == null) throw new Fail(404, "Not found", "No endpoint " + exchange.getRequestMethod() + " /" + path);
            out = handler.handle(r);
        } catch (Fail f) {
            code = f.code;
            out = obj("title", f.title, "message", f.getMessage(), "details", exchange.getRequestMethod() + " /" + path);
        } catch (RuntimeException e) {
            code = 400;
            out = obj("title", "Bad request", "message", String.valueOf(e), "details", exchange.getRequestMethod() + " /" + path);
        }
        byte[] body = out == null ? null : out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 204 : code, body == null ? -1 : body.length);
        if (body != null) exchange.getResponseBody().write(body);
        exchange.close();
        requests.add(exchange.getRequestMethod() + " /" + path + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
    }

    private static final class Fail extends RuntimeException {
        final int code;
        final String title;

        Fail(int code, String title, String message) {
            super(message);
            this.code = code;
            this.title = title;
        }
    }

    private record Part(String fileName, byte[] bytes) {
        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final class Req {
        final HttpExchange exchange;
        final byte[] body;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();

        Req(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        boolean match(String[] pattern, String[] segments) {
            if (pattern.length != segments.length) return false;
            path.clear();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{")) path.put(pattern[i].substring(1, pattern[i].length() - 1), decode(segments[i]));
                else if (!pattern[i].equals(segments[i])) return false;
            }
            return true;
        }

        String q(String key) {
            return query.get(key);
        }

        String p(String key) {
            return path.get(key);
        }

        JsonElement body() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        JsonObject json() {
            return body().getAsJsonObject();
        }

        /** The parts of a multipart/form-data body by name. */
        Map<String, Part> parts() {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            Map<String, Part> parts = new HashMap<>();
            for (String chunk : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = chunk.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(chunk);
                if (split < 0 || !name.find() || name.start() > split) continue;
                Matcher file = Pattern.compile("; filename=\"([^\"]*)\"").matcher(chunk.substring(0, split));
                byte[] bytes = chunk.substring(split + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, bytes));
            }
            return parts;
        }
    }
}
