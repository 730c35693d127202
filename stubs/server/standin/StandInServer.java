package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * The stand-in for the servers the app talks to: one plain HTTP server on 127.0.0.1 with its data in
 * memory, seeded from data.json. Each service answers under its own path prefix: "/api/" commerce REST,
 * "/rfk/" Reflektion, "/graphql" GraphQL, "/oauth/" sign-in, "/outfits/" outfits API, "/braze/" Braze REST
 * (Messages: content cards and content blocks, whose path the app roots at "/content_blocks/"), "/web/" web pages
 * and the virtual queue (Messages); "/img/" serves a generated picture
 * for every image path the data names. A call the stand-in does not serve gets a 404 and a line on stderr.
 */
public final class StandInServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    private final HttpServer http;
    private final ExecutorService executor;
    private final Catalog catalog;
    private final Commerce commerce;
    private final Reflektion reflektion;
    private final Profiles profiles;
    private final Loyalty loyalty;
    private final Messages messages;
    private final Releases releases;
    private final Outfits outfitsApi;
    private final Stores stores;
    private final JsonObject experiences;
    private final JsonArray loyaltyPartners;
    private final AtomicInteger inFlight = new AtomicInteger();
    /** The request headers of the latest request to each path, for the tests. */
    private final Map<String, com.sun.net.httpserver.Headers> lastHeaders = new java.util.concurrent.ConcurrentHashMap<>();
    private final AtomicLong lastRequestEnd = new AtomicLong(System.nanoTime());
    /** Each account's saved marketing and shopping preferences, by account id. */
    private final Map<String, JsonObject> preferences = new LinkedHashMap<>();
    private final boolean log;

    private StandInServer(int port, JsonObject data, boolean log) throws IOException {
        this.log = log;
        catalog = new Catalog(data);
        commerce = new Commerce(data, catalog);
        reflektion = new Reflektion(data, catalog);
        profiles = new Profiles(data, commerce);
        loyalty = new Loyalty(data, commerce);
        messages = new Messages(data);
        releases = new Releases(data, catalog, commerce);
        outfitsApi = new Outfits(data, catalog);
        stores = new Stores(data, catalog);
        experiences = data.has("experiences") ? data.getAsJsonObject("experiences") : new JsonObject();
        loyaltyPartners = data.has("loyaltyPartners") ? data.getAsJsonArray("loyaltyPartners") : new JsonArray();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1 with the default data file; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts the stand-in on 127.0.0.1 with the data of dataFile (null: the default data file). */
    public static StandInServer start(int port, Path dataFile) throws IOException {
        return new StandInServer(port, readData(dataFile), Boolean.getBoolean("standin.log"));
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The host the app's environment setting takes, for example http://127.0.0.1:8484. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The orders CommitOrder placed, oldest first; each carries its "owner" (account id, or a guest's session). */
    public List<JsonObject> committedOrders() {
        return commerce.committedOrders;
    }

    /** The release reservations an account (by its loyalty number) has made, oldest first. */
    public List<JsonObject> reservationsOf(String loyaltyNumber) {
        return releases.reservationsOf(loyaltyNumber);
    }

    /** The survey submissions an account (by its account id, "guest" for none) has sent, oldest first, as sent. */
    public JsonArray surveyAnswersOf(String accountId) {
        synchronized (profiles) {
            return profiles.surveyAnswers.getOrDefault(accountId, new JsonArray()).deepCopy();
        }
    }

    /** A header of the latest request to path (for example "/api/carts/current"), null when none came. */
    public String lastHeader(String path, String name) {
        com.sun.net.httpserver.Headers headers = lastHeaders.get(path);
        return headers == null ? null : headers.getFirst(name);
    }

    /** True while no request is being answered and none ended within the last quietMillis. */
    public boolean isQuiet(long quietMillis) {
        return inFlight.get() == 0 && System.nanoTime() - lastRequestEnd.get() >= quietMillis * 1_000_000L;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8484;
        Path data = args.length > 1 ? Paths.get(args[1]) : null;
        System.setProperty("standin.log", System.getProperty("standin.log", "true"));
        StandInServer server = start(port, data);
        System.out.println("Stand-in server at " + server.url() + "  (app setting: environment/host = " + server.url() + ")");
    }

    /**
     * The data: the file named, else the system property standin.data, else stubs/server/standin/data.json
     * below the working directory, else standin/data.json on the class path.
     */
    static JsonObject readData(Path dataFile) throws IOException {
        Path file = dataFile;
        if (file == null && System.getProperty("standin.data") != null) file = Paths.get(System.getProperty("standin.data"));
        if (file == null && Files.exists(Paths.get("stubs/server/standin/data.json"))) file = Paths.get("stubs/server/standin/data.json");
        if (file != null) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        InputStream in = StandInServer.class.getResourceAsStream("/standin/data.json");
        if (in == null) throw new IOException("no data file: stubs/server/standin/data.json not found");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            Call call = new Call(exchange);
            lastHeaders.put(exchange.getRequestURI().getPath(), exchange.getRequestHeaders());
            Reply reply;
            try {
                reply = route(call);
            } catch (BadRequest e) {
                reply = Reply.error(400, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.error(500, String.valueOf(e));
            }
            if (reply == null) {
                System.err.println("stand-in: not served: " + call.method + " " + exchange.getRequestURI());
                reply = Reply.error(404, "not served by the stand-in: " + call.method + " " + exchange.getRequestURI().getPath());
            } else if (log) {
                System.out.println("stand-in: " + call.method + " " + exchange.getRequestURI() + " -> " + reply.status);
            }
            send(exchange, reply);
        } finally {
            lastRequestEnd.set(System.nanoTime());
            inFlight.decrementAndGet();
        }
    }

    private Reply route(Call call) {
        String path = call.rawPath;
        Reply message = messages.handle(call);
        if (message != null) return message;
        if (path.equals("/api/Stores") && call.method.equals("POST")) return profiles.stores(call);
        Reply store = path.startsWith("/api/") ? stores.handle(call.under("/api/")) : null;
        if (store != null) return store;
        Reply release = path.startsWith("/api/") ? releases.rest(call.under("/api/")) : null;
        if (release != null) return release;
        if (path.startsWith("/api/sea/CancelPreOrder/")) return commerce.handle(call.under("/api/"));
        if (path.toLowerCase(Locale.US).startsWith("/api/sea/")) return loyalty.rest(call.under("/api/"));
        if (path.startsWith("/api/")) return commerce.handle(call.under("/api/"));
        if (path.equals("/oauth/")) return profiles.passwordPage(call.under("/oauth/"));
        if (path.startsWith("/rfk/")) return reflektion.handle(call.under("/rfk/"));
        if (path.startsWith("/pay/")) return commerce.payments.page(call.under("/pay/"));
        if (path.startsWith("/oauth/")) return commerce.handleOauth(call.under("/oauth/"));
        if (path.equals("/graphql") || path.startsWith("/graphql/")) return graphql(call);
        if (path.startsWith("/img/")) return image(call);
        if (path.startsWith("/outfits/")) return outfits(call.under("/outfits/"));
        return null;
    }

    /** The outfits API calls of its configuration: the experience flags, and its device metrics, crash reports and
     * purchase reports (after an order), taken in. */
    private Reply outfits(Call call) {
        String path = call.path();
        if (path.startsWith("api/") && !path.equals("api/crashes")) return outfitsApi.handle(call);
        if (call.method.equals("GET") && path.startsWith("api/experiences/")) return Reply.ok(experiences);
        if (call.method.equals("POST") && (path.equals("mobile-sdk-metrics") || path.equals("api/crashes") || path.equals("api/purchases"))) {
            return Reply.ok(new JsonObject());
        }
        return null;
    }

    private Reply graphql(Call call) {
        JsonObject body = call.jsonObject();
        String operation = body.has("operationName") && !body.get("operationName").isJsonNull()
                ? body.get("operationName").getAsString() : "(unnamed)";
        if (operation.equals("profile")) return profile(call);
        if (operation.equals("loyaltyAccount") || operation.equals("connectedAccounts")
                || operation.equals("loyaltyPartners")) return loyalty(call, operation);
        if (operation.equals("brands")) return brands(call);
        if (operation.equals("preferences") || operation.equals("updateMarketingPreferences")
                || operation.equals("updateShoppingPreferences")) return preferences(call, operation, body);
        if (operation.equals("addPushNotificationAccount")) return pushNotificationAccount(call, body);
        Reply status = loyalty.graphql(call, operation, body);
        if (status != null) return status;
        Reply order = commerce.orders.graphql(call, operation, body);
        if (order != null) return order;
        Reply profile = profiles.graphql(call, operation, body);
        if (profile != null) return profile;
        System.err.println("stand-in: GraphQL operation not served: " + operation);
        return graphqlError("operation not served by the stand-in: " + operation);
    }

    /** A GraphQL reply with no data and one error. */
    static Reply graphqlError(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject reply = new JsonObject();
        reply.add("errors", errors);
        reply.add("data", JsonNull.INSTANCE);
        return Reply.json(200, reply);
    }

    /** GraphQL addPushNotificationAccount: the signed-in account keeps the device's push account id and answers it. */
    private Reply pushNotificationAccount(Call call, JsonObject body) {
        JsonObject account = commerce.bearerAccount(call);
        if (account == null) return graphqlError("addPushNotificationAccount: sign-in required");
        JsonElement id = body.getAsJsonObject("variables").get("pushNotificationAccountId");
        account.add("pushNotificationAccountId", id);
        JsonObject data = new JsonObject();
        data.add("addPushNotificationAccount", id);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return Reply.json(200, reply);
    }

    /** GraphQL profile: the signed-in account's profile; without a signed-in token, a GraphQL error. */
    private Reply profile(Call call) {
        JsonObject account = commerce.bearerAccount(call);
        JsonObject reply = new JsonObject();
        if (account == null) return graphqlError("profile: sign-in required");
        JsonObject profile = new JsonObject();
        for (String field : new String[] {"firstName", "lastName", "email", "birthDate", "phoneNumber"}) {
            profile.add(field, account.has(field) ? account.get(field) : JsonNull.INSTANCE);
        }
        JsonObject data = new JsonObject();
        data.add("account", profile);
        reply.add("data", data);
        return Reply.json(200, reply);
    }

    /**
     * GraphQL loyaltyAccount (the signed-in account's loyalty number, points and tier; null without a loyalty
     * number), connectedAccounts (the partners the account lists) and loyaltyPartners (the data file's partners,
     * also for a guest). Otherwise without a signed-in token, a GraphQL error.
     */
    private Reply loyalty(Call call, String operation) {
        JsonObject account = commerce.bearerAccount(call);
        JsonObject reply = new JsonObject();
        if (account == null && !operation.equals("loyaltyPartners")) return graphqlError(operation + ": sign-in required");
        JsonObject data = new JsonObject();
        if (operation.equals("loyaltyPartners")) {
            data.add("loyaltyPartners", loyaltyPartners);
        } else if (operation.equals("connectedAccounts")) {
            JsonArray connected = new JsonArray();
            for (JsonElement partner : account.has("connectedAccounts") ? account.getAsJsonArray("connectedAccounts") : new JsonArray()) {
                JsonObject entry = new JsonObject();
                entry.add("partner", partner);
                connected.add(entry);
            }
            data.add("connectedAccounts", connected);
        } else if (!account.has("loyaltyNumber")) {
            data.add("loyaltyAccount", JsonNull.INSTANCE);
        } else {
            // Points count towards the tier until the end of the year.
            String yearEnd = ZonedDateTime.now(ZoneOffset.UTC).getYear() + "-12-31T23:59:59Z";
            JsonObject stats = new JsonObject();
            stats.addProperty("__typename", "LoyaltyStats");
            stats.add("tierId", account.get("tierId"));
            stats.add("tierName", account.get("tierName"));
            stats.addProperty("tierExpirationDate", yearEnd);
            stats.addProperty("loyaltyPointsEarnedTowardsNextTier", account.get("points").getAsDouble());
            stats.addProperty("loyaltyPointsNeededForNextTier", account.get("pointsToNextTier").getAsDouble());
            stats.addProperty("loyaltyPointsNeededToMaintainTier", 0.0);
            stats.addProperty("dateLoyaltyPointsProgressTowardsTierExpires", yearEnd);
            JsonObject loyalty = new JsonObject();
            for (String field : new String[] {"loyaltyNumber", "customerId", "firstName"}) loyalty.add(field, account.get(field));
            loyalty.addProperty("availablePointsBalance", account.get("points").getAsDouble());
            loyalty.addProperty("rewardExpiring", false);
            loyalty.addProperty("welcomeGiftAvailable", false);
            loyalty.add("loyaltyStats", stats);
            loyalty.add("loyaltyPointsHistory", new JsonArray());
            data.add("loyaltyAccount", loyalty);
        }
        reply.add("data", data);
        return Reply.json(200, reply);
    }

    /** GraphQL brands: the brands of the catalog's products, each with a logo. */
    private Reply brands(Call call) {
        List<String> names = new ArrayList<>();
        JsonArray brands = new JsonArray();
        for (Catalog.Product p : catalog.all()) {
            if (names.contains(p.brand)) continue;
            names.add(p.brand);
            JsonObject brand = new JsonObject();
            brand.addProperty("name", p.brand);
            brand.addProperty("imageUrl", "http://" + call.header("Host") + "/img/brand-" + p.brand.toLowerCase(Locale.US) + ".png");
            brands.add(brand);
        }
        JsonObject data = new JsonObject();
        data.add("brands", brands);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return Reply.json(200, reply);
    }

    /**
     * GraphQL preferences (the signed-in account's marketing and shopping preferences; all off and empty until
     * saved), updateMarketingPreferences and updateShoppingPreferences (each stores the fields of its $prefs
     * and answers with that part as saved). Without a signed-in token, a GraphQL error.
     */
    private synchronized Reply preferences(Call call, String operation, JsonObject body) {
        JsonObject account = commerce.bearerAccount(call);
        JsonObject reply = new JsonObject();
        if (account == null) return graphqlError(operation + ": sign-in required");
        JsonObject saved = preferences.computeIfAbsent(account.get("accountId").getAsString(), id -> JsonParser.parseString(
                "{\"marketingPreferences\": {\"__typename\": \"MarketingPreferences\", \"communicationFinishLine\": false,"
                + " \"communicationVallaRio\": false}, \"shoppingPreferences\": {\"__typename\": \"ShoppingPreferences\","
                + " \"brands\": [], \"categories\": [], \"sizes\": {\"mensSize\": [], \"womensSize\": [], \"boysSize\": [],"
                + " \"girlsSize\": []}}}").getAsJsonObject());
        JsonObject data = new JsonObject();
        if (operation.equals("preferences")) {
            data.add("account", saved);
        } else {
            String part = operation.equals("updateMarketingPreferences") ? "marketingPreferences" : "shoppingPreferences";
            JsonObject prefs = body.getAsJsonObject("variables").getAsJsonObject("prefs");
            for (Map.Entry<String, JsonElement> field : prefs.entrySet()) saved.getAsJsonObject(part).add(field.getKey(), field.getValue());
            data.add(operation, saved.get(part));
        }
        reply.add("data", data);
        return Reply.json(200, reply);
    }

    /** A plain picture for any image path: a colour from the name, so each product looks its own. */
    private Reply image(Call call) {
        // a size asked for after the name ("&h=96&w=96") draws the same picture
        String name = call.rawPath.substring("/img/".length()).split("&")[0];
        int hash = name.hashCode();
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((hash & 0xff) / 255f, 0.35f, 0.9f));
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.getHSBColor((hash & 0xff) / 255f, 0.6f, 0.45f));
        g.fillRoundRect(40, 120, 160, 60, 30, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Reply reply = new Reply(200, out.toByteArray(), "image/png");
        return reply;
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Date", HTTP_DATE.format(ZonedDateTime.now(ZoneOffset.UTC)));
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        byte[] body = reply.body;
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(reply.status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** A request: method, path below the service prefix split into decoded segments, query, headers, body. */
    static final class Call {
        final HttpExchange exchange;
        final String method;
        final String rawPath;
        final List<String> segments;
        final Map<String, String> query;
        private final byte[] body;

        Call(HttpExchange exchange) throws IOException {
            this(exchange, exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(), "/",
                    readAll(exchange.getRequestBody()));
        }

        private Call(HttpExchange exchange, String method, String rawPath, String prefix, byte[] body) {
            this.exchange = exchange;
            this.method = method;
            this.rawPath = rawPath;
            this.body = body;
            this.segments = new ArrayList<>();
            for (String part : rawPath.substring(Math.min(prefix.length(), rawPath.length())).split("/")) {
                if (!part.isEmpty()) segments.add(decode(part));
            }
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
        }

        Call under(String prefix) {
            return new Call(exchange, method, rawPath, prefix, body);
        }

        /** The path below the prefix, segments joined by "/". */
        String path() {
            return String.join("/", segments);
        }

        String segment(int index) {
            return index < segments.size() ? segments.get(index) : null;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            String text = text().trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new BadRequest("body is not JSON: " + e.getMessage());
            }
        }

        JsonObject jsonObject() {
            JsonElement json = json();
            if (!json.isJsonObject()) throw new BadRequest("body is not a JSON object");
            return json.getAsJsonObject();
        }

        Map<String, String> form() {
            return parseForm(text());
        }

        private static String decode(String part) {
            return URLDecoder.decode(part.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        private static Map<String, String> parseForm(String raw) {
            Map<String, String> form = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return form;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return form;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            try (InputStream stream = in) {
                return stream.readAllBytes();
            }
        }
    }

    /** A reply: status, body, content type and extra headers. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply ok(JsonElement json) {
            return json(200, json);
        }

        /** An error in the commerce API's form, which the app reads as its ErrorResponse. */
        static Reply error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("statusCode", status);
            error.addProperty("message", message);
            error.addProperty("reason", message);
            return json(status, error);
        }

        static Reply redirect(String location) {
            Reply reply = new Reply(302, new byte[0], "text/plain");
            reply.headers.put("Location", location);
            return reply;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** A request whose body or path the stand-in cannot take; answered with 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }
}
