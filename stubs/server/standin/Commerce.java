package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Catalog.Product;
import standin.StandInServer.BadRequest;
import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * The commerce REST API under "/api/" and the sign-in service under "/oauth/".
 * A guest session (GET Account/Guest) hands out the X-Session, X-Cookie and X-Session-Expires-At headers;
 * every later call names its session in X-Session, and the session holds the cart. Sign-in is a plain
 * stand-in: /oauth/authorize hands a code back to the redirect URI (PKCE checked at the token call),
 * /oauth/token issues tokens, and Account/Login with such a token in cl-jwt signs the session in.
 */
final class Commerce {

    /** One session: its key, when it expires, the signed-in account (null for a guest), the cart. */
    private static final class Session {
        final String key;
        long expiresAtSeconds;
        JsonObject account;
        final Map<String, Line> cart = new LinkedHashMap<>();

        Session(String key) {
            this.key = key;
        }
    }

    /** One cart line: a SKU of a product and its quantity. */
    private static final class Line {
        final String id;
        final Product product;
        final String size;
        int quantity;

        Line(String id, Product product, String size, int quantity) {
            this.id = id;
            this.product = product;
            this.size = size;
            this.quantity = quantity;
        }
    }

    /** A token grant: the account it is for, and for a code the PKCE challenge and redirect URI. */
    private static final class Grant {
        final JsonObject account;
        final String challenge;
        final String challengeMethod;
        final String redirectUri;

        Grant(JsonObject account, String challenge, String challengeMethod, String redirectUri) {
            this.account = account;
            this.challenge = challenge;
            this.challengeMethod = challengeMethod;
            this.redirectUri = redirectUri;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonObject config;
    private final JsonObject home;
    private final JsonObject survey;
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<JsonObject> drops = new ArrayList<>();
    private final long sessionSeconds;
    private final Catalog catalog;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, JsonObject> accessTokens = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private int lineCounter;

    Commerce(JsonObject data, Catalog catalog) {
        this.catalog = catalog;
        this.config = data.getAsJsonObject("config");
        this.home = data.getAsJsonObject("home");
        this.survey = data.getAsJsonObject("survey");
        this.sessionSeconds = 60L * (data.has("sessionMinutes") ? data.get("sessionMinutes").getAsLong() : 30);
        for (JsonElement account : data.getAsJsonArray("accounts")) accounts.add(account.getAsJsonObject());
        if (data.has("drops")) for (JsonElement drop : data.getAsJsonArray("drops")) drops.add(drop.getAsJsonObject());
    }

    synchronized Reply handle(Call call) {
        String base = "http://" + call.header("Host");
        String path = call.path();
        String m = call.method;
        if (m.equals("GET") && path.equals("Config")) return Reply.ok(config);
        if (m.equals("GET") && path.equals("Account/Guest")) return guest();
        if (m.equals("GET") && path.equals("uaf/uafhome")) return Reply.ok(homeContainers(base));
        // No survey in the data: 204, which the app shows as "try to give feedback later".
        if (m.equals("GET") && path.equals("Feedback/NPS/FetchSurvey")) {
            return survey != null ? Reply.ok(survey) : new Reply(204, new byte[0], "application/json");
        }

        Session session = session(call);
        if (m.equals("GET") && path.equals("Account")) return Reply.ok(accountJson(session, base));
        if (m.equals("POST") && path.equals("Account/Login")) return login(call, session, base);
        if (m.equals("GET") && path.equals("Cart")) return Reply.ok(cartJson(session, base));
        if (m.equals("POST") && path.equals("Cart/Add")) return addToCart(call.jsonObject(), session, base);
        if (m.equals("POST") && path.equals("Cart/Update")) return updateCart(call.jsonObject(), session, base, false);
        if (m.equals("POST") && path.equals("Cart/ReinitCart")) return updateCart(call.jsonObject(), session, base, true);
        if (m.equals("POST") && call.segments.size() == 3 && path.startsWith("Cart/Remove/")) {
            String id = call.segment(2);
            if (session.cart.remove(id) == null) {
                session.cart.values().removeIf(line -> line.product.skuId(line.size).equals(id));
            }
            return Reply.ok(cartJson(session, base));
        }
        if (m.equals("GET") && call.segments.size() >= 3 && call.segments.size() <= 4
                && call.segment(0).equals("Products") && call.segment(1).equals("v2")) {
            Product product = catalog.get(call.segment(2));
            if (product == null) return Reply.error(404, "no product " + call.segment(2));
            return Reply.ok(catalog.productDetail(product, base, call.segment(3)));
        }
        if (m.equals("GET") && path.equals("Shop/Drops")) return Reply.ok(shopDrops(base));
        return null;
    }

    private Reply guest() {
        Session session = new Session("S" + token(12));
        session.expiresAtSeconds = System.currentTimeMillis() / 1000 + sessionSeconds;
        sessions.put(session.key, session);
        return withSession(Reply.ok(new JsonObject()), session);
    }

    private Reply withSession(Reply reply, Session session) {
        return reply.header("X-Session", session.key)
                .header("X-Cookie", "session=" + session.key)
                .header("AkamaiCookie", "ak=" + session.key)
                .header("X-Session-Expires-At", String.valueOf(session.expiresAtSeconds));
    }

    /** The caller's session by X-Session; a key the stand-in has not seen starts an empty one. */
    private Session session(Call call) {
        String key = call.header("X-Session");
        if (key == null) key = "";
        Session session = sessions.get(key);
        if (session == null) {
            session = new Session(key);
            sessions.put(key, session);
        }
        session.expiresAtSeconds = System.currentTimeMillis() / 1000 + sessionSeconds;
        return session;
    }

    /** Signs the session in with the access token in cl-jwt, which /oauth/token issued. */
    private Reply login(Call call, Session session, String base) {
        String token = call.header("cl-jwt");
        JsonObject account = token == null ? null : accessTokens.get(token);
        if (account == null) return Reply.error(401, "AccountService.CloudLogin: sign-in required");
        session.account = account;
        return withSession(Reply.ok(accountJson(session, base)), session);
    }

    private JsonObject accountJson(Session session, String base) {
        JsonObject json = new JsonObject();
        if (session.account == null) return json;
        json.addProperty("accountId", Catalog.string(session.account, "accountId", null));
        json.addProperty("firstName", Catalog.string(session.account, "firstName", null));
        json.addProperty("lastName", Catalog.string(session.account, "lastName", null));
        json.addProperty("email", Catalog.string(session.account, "email", null));
        json.add("addresses", session.account.has("addresses") ? session.account.get("addresses") : new JsonArray());
        json.add("cart", cartJson(session, base));
        json.add("summaryItems", new JsonArray());
        return json;
    }

    /** The home containers of the data; a container that lists product ids gets those products as items. */
    private JsonObject homeContainers(String base) {
        JsonArray containers = new JsonArray();
        for (JsonElement element : home.getAsJsonArray("containers")) {
            JsonObject source = element.getAsJsonObject();
            JsonObject container = new JsonObject();
            container.add("type", source.get("type"));
            container.add("title", source.get("title"));
            JsonArray items = new JsonArray();
            if (source.has("products")) {
                for (JsonElement id : source.getAsJsonArray("products")) {
                    Product product = catalog.get(id.getAsString());
                    if (product != null) items.add(catalog.containerItem(product, base));
                }
            }
            if (source.has("items")) {
                for (JsonElement item : source.getAsJsonArray("items")) {
                    JsonObject copy = item.getAsJsonObject().deepCopy();
                    for (String key : new String[] {"imageUrl", "cardImageUrl", "productImageUrl"}) {
                        if (copy.has(key)) copy.addProperty(key, Catalog.absolute(base, copy.get(key).getAsString()));
                    }
                    items.add(copy);
                }
            }
            container.add("items", items);
            containers.add(container);
        }
        JsonObject info = new JsonObject();
        info.add("containers", containers);
        return info;
    }

    private Reply addToCart(JsonObject body, Session session, String base) {
        String skuId = Catalog.string(body, "skuId", null);
        Product product = catalog.get(Catalog.string(body, "productId", null));
        if (product == null) product = catalog.bySku(skuId);
        if (product == null) return Reply.error(400, "no such product");
        String size = product.sizeOf(skuId);
        if (size == null) return Reply.error(400, "no SKU " + skuId + " for product " + product.id);
        if (!product.inStock(size)) return Reply.error(400, "size " + size + " is out of stock");
        int quantity = body.has("quantity") ? body.get("quantity").getAsInt() : 1;
        if (quantity < 1) throw new BadRequest("quantity must be at least 1");
        Line line = lineFor(session, skuId);
        if (line != null) line.quantity += quantity;
        else {
            String id = "ci" + (++lineCounter);
            session.cart.put(id, new Line(id, product, size, quantity));
        }
        return Reply.ok(cartJson(session, base));
    }

    /** Sets the quantities of the body's items (0 removes a line); a reinit makes the cart exactly those items. */
    private Reply updateCart(JsonObject body, Session session, String base, boolean reinit) {
        if (reinit) session.cart.clear();
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String skuId = Catalog.string(item, "skuId", null);
            int quantity = item.has("quantity") && !item.get("quantity").isJsonNull() ? item.get("quantity").getAsInt() : 0;
            Line line = lineFor(session, skuId);
            if (line != null) {
                if (quantity <= 0) session.cart.remove(line.id);
                else line.quantity = quantity;
            } else if (quantity > 0) {
                Product product = catalog.bySku(skuId);
                if (product == null) continue;
                String id = "ci" + (++lineCounter);
                session.cart.put(id, new Line(id, product, product.sizeOf(skuId), quantity));
            }
        }
        return Reply.ok(cartJson(session, base));
    }

    private static Line lineFor(Session session, String skuId) {
        for (Line line : session.cart.values()) if (line.product.skuId(line.size).equals(skuId)) return line;
        return null;
    }

    /** The cart as the app reads it: lines with their prices, the totals in cents, the quantities to re-send. */
    private JsonObject cartJson(Session session, String base) {
        JsonArray items = new JsonArray();
        JsonArray quantities = new JsonArray();
        int count = 0;
        int subtotal = 0;
        int listTotal = 0;
        int position = 0;
        for (Line line : session.cart.values()) {
            Product p = line.product;
            JsonObject item = new JsonObject();
            item.addProperty("id", line.id);
            item.addProperty("lineItemId", line.id);
            item.addProperty("productId", p.id);
            item.addProperty("skuId", p.skuId(line.size));
            item.addProperty("sku", p.skuId(line.size));
            item.addProperty("styleId", p.styleId);
            item.addProperty("colorId", p.colorId);
            item.addProperty("name", p.name);
            item.addProperty("title", p.name);
            item.addProperty("variant", p.colorDescription);
            item.addProperty("colors", p.colorDescription);
            item.addProperty("size", line.size);
            item.addProperty("imageUrl", Catalog.absolute(base, p.image));
            item.addProperty("quantity", line.quantity);
            item.addProperty("position", position++);
            JsonObject priceInfo = new JsonObject();
            priceInfo.add("price", price(p.listPriceCents, p.salePriceCents));
            priceInfo.add("listingPrice", price(p.listPriceCents, p.listPriceCents));
            priceInfo.addProperty("totalPrice", p.salePriceCents * line.quantity);
            priceInfo.addProperty("currencyCode", "USD");
            item.add("priceInfo", priceInfo);
            item.add("promotionTitles", new JsonArray());
            item.add("methodTitles", new JsonArray());
            item.addProperty("isBadgeHidden", false);
            items.add(item);
            JsonObject quantity = new JsonObject();
            quantity.addProperty("productId", p.id);
            quantity.addProperty("skuId", p.skuId(line.size));
            quantity.addProperty("quantity", line.quantity);
            quantity.addProperty("updated", false);
            quantities.add(quantity);
            count += line.quantity;
            subtotal += p.salePriceCents * line.quantity;
            listTotal += p.listPriceCents * line.quantity;
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("id", "cart-" + session.key);
        cart.add("items", items);
        cart.addProperty("itemCount", count);
        cart.addProperty("hasItems", count > 0 ? 1 : 0);
        cart.addProperty("enabled", true);
        cart.addProperty("total", subtotal);
        cart.addProperty("tax", 0);
        JsonObject priceInfo = new JsonObject();
        priceInfo.addProperty("total", subtotal);
        priceInfo.addProperty("subtotal", subtotal);
        priceInfo.addProperty("discount", listTotal - subtotal);
        priceInfo.addProperty("promo", 0);
        priceInfo.addProperty("shipping", 0);
        priceInfo.addProperty("currencyCode", "USD");
        cart.add("priceInfo", priceInfo);
        cart.add("wishListItemNumbers", new JsonArray());
        JsonObject update = new JsonObject();
        update.add("items", quantities);
        cart.add("quantityUpdate", update);
        return cart;
    }

    /** A Price as the app's Gson model reads it. */
    private static JsonObject price(int listCents, int saleCents) {
        JsonObject price = new JsonObject();
        price.addProperty("listPriceCents", listCents);
        price.addProperty("salePriceCents", saleCents);
        price.addProperty("currency", "USD");
        price.addProperty("isPriceMasked", false);
        return price;
    }

    /**
     * The release calendar: each drop of the data is a catalog product with a release day (days from today,
     * at a local time) and, for a reservable drop, a reservation window that opens and closes so many hours
     * before the release. Times are epoch seconds; the drops come in release order. The app groups them by day.
     */
    private JsonObject shopDrops(String base) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject drop : drops) {
            Product p = catalog.get(Catalog.string(drop, "productId", null));
            if (p == null) continue;
            long release = LocalDate.now().plusDays(drop.get("releaseInDays").getAsLong())
                    .atTime(LocalTime.parse(Catalog.string(drop, "releaseAt", "10:00")))
                    .atZone(ZoneId.systemDefault()).toEpochSecond();
            String gender = Catalog.string(drop, "gender", p.categories.contains("Women") ? "Womens" : "Mens");
            boolean soldOut = p.sizes.stream().noneMatch(p::inStock);
            JsonObject json = new JsonObject();
            json.addProperty("brand", p.brand);
            json.addProperty("productId", p.id);
            json.addProperty("style", p.styleId);
            json.addProperty("color", p.colorId);
            json.addProperty("colorDescription", p.colorDescription);
            json.addProperty("displayName", p.name);
            json.addProperty("releaseDate", release);
            json.addProperty("active", release <= now);
            json.addProperty("outOfStock", soldOut);
            json.addProperty("featured", drop.has("featured") && drop.get("featured").getAsBoolean());
            json.addProperty("launchLocator", false);
            json.addProperty("gender", gender);
            json.addProperty("thumbnailUrl", Catalog.absolute(base, p.image));
            json.addProperty("thumbnailZoomUrl", Catalog.absolute(base, p.image));
            json.addProperty("brandThumbnailUrl", base + "/img/brand-" + p.brand.toLowerCase() + ".png");
            json.addProperty("onModel", false);
            JsonObject square = new JsonObject();
            square.addProperty("url", Catalog.absolute(base, p.image));
            square.addProperty("altUrl", base + "/img/" + p.id + "-alt.png");
            JsonObject image = new JsonObject();
            image.add("squareImageDetails", square);
            JsonArray images = new JsonArray();
            images.add(image);
            json.add("images", images);
            json.addProperty("boxArtUrl", base + "/img/" + p.id + "-box.png");
            json.addProperty("listPriceCents", p.listPriceCents);
            json.addProperty("productDescription", p.name + " by " + p.brand + " in " + p.colorDescription + ".");
            json.addProperty("productDescriptionHTML", "<p>" + p.name + " by " + p.brand + " in " + p.colorDescription + ".</p>");
            if (drop.has("reservation")) {
                JsonObject window = drop.getAsJsonObject("reservation");
                JsonObject event = new JsonObject();
                event.add("eventId", window.get("eventId"));
                event.addProperty("startMillis", release - 3600 * window.get("opensHoursBefore").getAsLong());
                event.addProperty("endMillis", release - 3600 * window.get("closesHoursBefore").getAsLong());
                event.addProperty("isReservable", true);
                json.add("reservationEvent", event);
            }
            json.addProperty("availableOnline", !soldOut);
            json.addProperty("availableInStore", !soldOut);
            json.addProperty("preOrder", false);
            json.addProperty("preOrderLinkOfferId", "");
            list.add(json);
        }
        list.sort(Comparator.comparingLong(d -> d.get("releaseDate").getAsLong()));
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        JsonObject reply = new JsonObject();
        reply.add("dropProducts", array);
        return reply;
    }

    // ---------------------------------------------------------------- sign-in

    synchronized Reply handleOauth(Call call) {
        String last = call.segments.isEmpty() ? "" : call.segments.get(call.segments.size() - 1);
        if (call.method.equals("GET") && last.equals("authorize")) return authorize(call.query);
        if (call.method.equals("POST") && last.equals("token")) return token(call.form());
        if (call.method.equals("GET") && last.equals("logout")) {
            String next = call.query.get("redirectLogin");
            return next != null ? Reply.redirect(next) : Reply.ok(new JsonObject());
        }
        return null;
    }

    /**
     * Hands a code for the account named by login_hint (an email; else the first account of the data) back
     * to redirect_uri with the state.
     */
    private Reply authorize(Map<String, String> query) {
        String redirect = query.get("redirect_uri");
        if (redirect == null || redirect.isEmpty()) throw new BadRequest("no redirect_uri");
        JsonObject account = accounts.get(0);
        String hint = query.get("login_hint");
        if (hint != null) {
            account = null;
            for (JsonObject candidate : accounts) if (hint.equalsIgnoreCase(Catalog.string(candidate, "email", ""))) account = candidate;
            if (account == null) return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "error=access_denied"
                    + state(query));
        }
        String code = token(16);
        codes.put(code, new Grant(account, query.get("code_challenge"), query.getOrDefault("code_challenge_method", "plain"), redirect));
        return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + state(query));
    }

    private static String state(Map<String, String> query) {
        String state = query.get("state");
        return state == null ? "" : "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8);
    }

    private Reply token(Map<String, String> form) {
        String grantType = form.getOrDefault("grant_type", "");
        JsonObject account;
        if (grantType.equals("authorization_code")) {
            Grant grant = codes.remove(form.getOrDefault("code", ""));
            if (grant == null) return oauthError("invalid_grant", "unknown or used code");
            if (form.containsKey("redirect_uri") && !form.get("redirect_uri").equals(grant.redirectUri)) {
                return oauthError("invalid_grant", "redirect_uri differs from the authorization request");
            }
            if (grant.challenge != null && !grant.challenge.equals(challengeOf(form.getOrDefault("code_verifier", ""), grant.challengeMethod))) {
                return oauthError("invalid_grant", "code_verifier does not match the code_challenge");
            }
            account = grant.account;
        } else if (grantType.equals("refresh_token")) {
            account = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
            if (account == null) return oauthError("invalid_grant", "unknown refresh_token");
        } else {
            return oauthError("unsupported_grant_type", "grant_type " + grantType + " is not served");
        }
        String access = token(24);
        String refresh = token(24);
        accessTokens.put(access, account);
        refreshTokens.put(refresh, account);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", access);
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("refresh_token", refresh);
        reply.addProperty("expires_in", 3600);
        reply.addProperty("scope", form.getOrDefault("scope", "openid profile"));
        reply.addProperty("uid", Catalog.string(account, "accountId", ""));
        reply.addProperty("customerId", Catalog.string(account, "customerId", ""));
        reply.addProperty("iss", "stand-in");
        reply.addProperty("loyaltyNumber", Catalog.string(account, "loyaltyNumber", null));
        reply.addProperty("jti", token(8));
        reply.addProperty("id_token", token(24));
        return Reply.json(200, reply);
    }

    private static Reply oauthError(String error, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("error", error);
        json.addProperty("error_description", description);
        return Reply.json(400, json);
    }

    private static String challengeOf(String verifier, String method) {
        if (!"S256".equals(method)) return verifier;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String token(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value);
    }

    /** The account the "Authorization: Bearer" access token of the call was issued for, or null. */
    synchronized JsonObject bearerAccount(Call call) {
        String authorization = call.header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return accessTokens.get(authorization.substring("Bearer ".length()).trim());
    }
}
