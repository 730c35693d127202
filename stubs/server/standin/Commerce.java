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
 * A guest session (GET Account/Guest) hands out the X-Session, X-Cookie and X-Session-Expires-At headers (it lives
 * standin.sessionSeconds, else the data file's sessionMinutes);
 * every later call names its session in X-Session, and the session holds the cart. Sign-in is a plain
 * stand-in: /oauth/authorize is a page that signs in (or creates an account) with an email and password and
 * hands a code back to the redirect URI (PKCE checked at the token call), /oauth/token issues access tokens that
 * live standin.tokenSeconds (3600) and refresh tokens that live standin.refreshTokenSeconds (30 days), and
 * Account/Login with such a token in cl-jwt signs the session in. A call whose cl-jwt is not a live token, or whose
 * session that token's account has not signed in, gets 401.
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
    private final Checkout checkout;
    /** Every order CommitOrder placed, oldest first; each carries "owner" (the account's id, or a guest's session key). */
    final List<JsonObject> committedOrders = new ArrayList<>();
    /** The signed-in customer's order history, pre-orders and order details (data file and checkout). */
    final Orders orders;
    /** PayPal and Afterpay tokens, approval pages and the payments they make. */
    final Payments payments;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, JsonObject> accessTokens = new HashMap<>();
    private final Map<String, Long> accessExpiry = new HashMap<>();
    private final Map<String, Map<String, Line>> accountCarts = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Map<String, Long> refreshExpiry = new HashMap<>();
    private int lineCounter;

    Commerce(JsonObject data, Catalog catalog) {
        this.catalog = catalog;
        this.checkout = new Checkout(data, committedOrders);
        this.orders = new Orders(data, catalog, checkout, this);
        this.payments = new Payments(checkout);
        this.config = data.getAsJsonObject("config");
        this.home = data.getAsJsonObject("home");
        this.survey = data.getAsJsonObject("survey");
        this.sessionSeconds = Long.getLong("standin.sessionSeconds", 60L * (data.has("sessionMinutes") ? data.get("sessionMinutes").getAsLong() : 30));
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

        String jwt = call.header("cl-jwt");
        if (jwt != null && liveAccount(jwt) == null) return Reply.error(401, "AccountService.CloudLogin: token expired");
        Session session = session(call);
        // a signed-in user's calls need a session that Account/Login signed in with the token's account
        if (jwt != null && !path.equals("Account/Login") && session.account != liveAccount(jwt)) {
            return Reply.error(401, "AccountService.CloudLogin: sign-in required");
        }
        Reply paymentsReply = payments.handle(call, session.key, base, () -> cartJson(session, base));
        if (paymentsReply != null) return paymentsReply;
        Reply checkoutReply = checkout.handle(call, session.key, session.account, () -> cartJson(session, base),
                () -> accountJson(session, base), session.cart::clear);
        if (checkoutReply != null) return checkoutReply;
        Reply ordersReply = orders.handle(call, session.account, base);
        if (ordersReply != null) return ordersReply;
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
        if (m.equals("POST") && path.equals("Products/reviews")) return Reply.ok(reviews(call.jsonObject()));
        if (m.equals("POST") && path.equals("Products/inStoreAvailability")) return Reply.ok(inStoreAvailability(call.jsonObject()));
        if (m.equals("GET") && path.equals("Shop/Drops")) return Reply.ok(shopDrops(base));
        if (m.equals("GET") && call.segments.size() == 3 && path.startsWith("Shop/landingMegaNav/")) {
            return shopLanding(call.segment(2));
        }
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
        JsonObject account = token == null ? null : liveAccount(token);
        if (account == null) return Reply.error(401, "AccountService.CloudLogin: sign-in required");
        session.account = account;
        // the cart merge: the lines the account left in an earlier session join this session's cart
        String accountId = Catalog.string(account, "accountId", "");
        Map<String, Line> saved = accountCarts.get(accountId);
        if (saved != null && saved != session.cart) saved.forEach(session.cart::putIfAbsent);
        accountCarts.put(accountId, session.cart);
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
        String loyaltyNumber = Catalog.string(session.account, "loyaltyNumber", null);
        if (loyaltyNumber != null) {
            JsonObject status = new JsonObject();
            status.addProperty("loyaltyNumber", loyaltyNumber);
            JsonObject loyalty = new JsonObject();
            loyalty.add("statusInfo", status);
            json.add("loyaltyInfo", loyalty);
        }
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
        // the SKU names its product: a product page adds the SKUs of every colour of its style
        Product product = catalog.bySku(skuId);
        if (product == null) product = catalog.get(Catalog.string(body, "productId", null));
        if (product == null) return Reply.error(400, "no such product");
        String size = product.sizeOf(skuId);
        if (size == null) return Reply.error(400, "no SKU " + skuId + " for product " + product.id);
        int quantity = body.has("quantity") ? body.get("quantity").getAsInt() : 1;
        if (quantity < 1) throw new BadRequest("quantity must be at least 1");
        // picked up in a store: that store's stock counts, else the stock online
        String storeId = Catalog.string(body, "storeId", null);
        if (storeId != null && catalog.storeQuantity(storeId, skuId) < quantity) {
            return Reply.error(400, "size " + size + " is out of stock at store " + storeId);
        }
        if (storeId == null && !product.inStock(size)) return Reply.error(400, "size " + size + " is out of stock");
        Line line = lineFor(session, skuId);
        if (line != null) line.quantity += quantity;
        else {
            String id = "ci" + (++lineCounter);
            session.cart.put(id, new Line(id, product, size, quantity));
        }
        return Reply.ok(cartJson(session, base));
    }

    private static final int REVIEW_PAGE = 3;

    /**
     * One page of a product's reviews, newest first: REVIEW_PAGE of them from the body's offset, and the
     * offset of the next page (0 after the last). A review's time is its age in the data before now.
     */
    private JsonObject reviews(JsonObject body) {
        String productId = Catalog.string(body, "productId", null);
        if (catalog.get(productId) == null) throw new BadRequest("no product " + productId);
        int offset = body.has("offset") ? Math.max(0, Integer.parseInt(body.get("offset").getAsString())) : 0;
        List<JsonObject> all = catalog.reviewsOf(productId);
        long now = System.currentTimeMillis() / 1000;
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + REVIEW_PAGE); i++) {
            JsonObject source = all.get(i);
            JsonObject review = new JsonObject();
            for (String key : new String[] {"id", "rating", "title", "text", "submittedBy", "recommended", "syndicationSource"}) {
                if (source.has(key)) review.add(key, source.get(key));
            }
            review.addProperty("submittedAt", now - 86400L * (source.has("daysAgo") ? source.get("daysAgo").getAsLong() : 0));
            review.addProperty("syndicated", source.has("syndicationSource"));
            page.add(review);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("nextOffset", offset + REVIEW_PAGE < all.size() ? offset + REVIEW_PAGE : 0);
        reply.add("reviews", page);
        return reply;
    }

    /**
     * The stock at one store of the given products' SKUs: each product with every colour of its style, as
     * its product page shows them, each SKU with the quantity the store holds.
     */
    private JsonObject inStoreAvailability(JsonObject body) {
        String storeId = Catalog.string(body, "storeId", null);
        if (storeId == null || storeId.isEmpty()) throw new BadRequest("no storeId");
        JsonArray products = new JsonArray();
        List<Product> listed = new ArrayList<>();
        JsonArray ids = body.has("productIds") ? body.getAsJsonArray("productIds") : new JsonArray();
        for (JsonElement id : ids) {
            Product asked = catalog.get(id.getAsString());
            if (asked == null) continue;
            for (Product p : catalog.colorsOf(asked)) {
                if (listed.contains(p)) continue;
                listed.add(p);
                JsonArray skus = new JsonArray();
                for (String size : p.sizes) {
                    JsonObject sku = new JsonObject();
                    sku.addProperty("skuId", p.skuId(size));
                    sku.addProperty("quantity", catalog.storeQuantity(storeId, p.skuId(size)));
                    skus.add(sku);
                }
                JsonObject product = new JsonObject();
                product.addProperty("productId", p.id);
                product.add("skus", skus);
                products.add(product);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ispuEnabled", true);
        reply.add("products", products);
        return reply;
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
        // the basket's receipt shows it as the number of items
        cart.addProperty("hasItems", count);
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
        checkout.decorate(session.key, cart);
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
     * The shop landing of a segment (a category of the catalog, "men"): one menu whose entries are the whole
     * segment's list (a category path link) and each other category its products have, as a Reflektion category
     * list of both ("men-running"). 404 for a segment no product has.
     */
    private Reply shopLanding(String segment) {
        String name = null;
        List<String> categories = new ArrayList<>();
        for (Product p : catalog.all()) {
            for (String c : p.categories) if (c.equalsIgnoreCase(segment)) name = c;
            if (p.categories.stream().noneMatch(c -> c.equalsIgnoreCase(segment))) continue;
            for (String c : p.categories) if (!c.equalsIgnoreCase(segment) && !categories.contains(c)) categories.add(c);
        }
        if (name == null) return Reply.error(404, "no shop landing " + segment);
        String id = name.toLowerCase(java.util.Locale.US);
        JsonArray items = new JsonArray();
        items.add(landingItem("All " + name, "brand-b://shop/store/us/en/" + id));
        for (String c : categories) {
            items.add(landingItem(c, "brand-b://shop/rfk/" + id + "-" + c.toLowerCase(java.util.Locale.US) + "/rfkid_" + id + "/" + id));
        }
        JsonObject category = new JsonObject();
        category.addProperty("categoryName", name);
        category.add("categoryItems", items);
        JsonArray categoryList = new JsonArray();
        categoryList.add(category);
        JsonObject menuItem = new JsonObject();
        menuItem.add("categories", categoryList);
        JsonArray menuItems = new JsonArray();
        menuItems.add(menuItem);
        JsonObject landing = new JsonObject();
        landing.add("menuItems", menuItems);
        return Reply.ok(landing);
    }

    private static JsonObject landingItem(String title, String url) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("url", url);
        return item;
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
            json.addProperty("preOrder", drop.has("preOrder") && drop.get("preOrder").getAsBoolean());
            json.addProperty("preOrderLinkOfferId", Catalog.string(drop, "offerId", ""));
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
        if (call.method.equals("GET") && last.equals("authorize")) return signInPage(call.query, null);
        if (call.method.equals("POST") && last.equals("authorize")) return authorize(call.form());
        if (call.method.equals("POST") && last.equals("token")) {
            // the app sends the token call's values as query parameters, a form body is taken too
            Map<String, String> values = new LinkedHashMap<>(call.query);
            values.putAll(call.form());
            return token(values);
        }
        if (call.method.equals("GET") && last.equals("logout")) {
            String next = call.query.get("redirectLogin");
            return next != null ? Reply.redirect(encodeQuery(next)) : Reply.ok(new JsonObject());
        }
        return null;
    }

    /** The app hands its sign-in address on decoded: its query values are encoded again for the redirect. */
    private static String encodeQuery(String url) {
        int question = url.indexOf('?');
        if (question < 0) return url;
        StringBuilder out = new StringBuilder(url.substring(0, question + 1));
        for (String pair : url.substring(question + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (out.charAt(out.length() - 1) != '?') out.append('&');
            out.append(eq < 0 ? pair : pair.substring(0, eq + 1) + URLEncoder.encode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    /**
     * The sign-in page: a form with the request's parameters hidden, an email and a password, and for
     * page=create-account a first and last name. It posts back to /oauth/authorize.
     */
    private Reply signInPage(Map<String, String> request, String error) {
        boolean create = "create-account".equals(request.get("page"));
        StringBuilder html = new StringBuilder("<html><body><h1>").append(create ? "Create account" : "Sign in").append("</h1>");
        if (error != null) html.append("<p class=\"error\">").append(escape(error)).append("</p>");
        html.append("<form method=\"post\" action=\"authorize\">");
        for (Map.Entry<String, String> entry : request.entrySet()) {
            if (!List.of("email", "password", "firstName", "lastName").contains(entry.getKey())) {
                html.append("<input type=\"hidden\" name=\"").append(escape(entry.getKey())).append("\" value=\"")
                        .append(escape(entry.getValue())).append("\">");
            }
        }
        List<String> fields = create ? List.of("firstName", "lastName", "email", "password") : List.of("email", "password");
        for (String field : fields) {
            html.append("<input type=\"").append(field.equals("password") ? "password" : "text").append("\" name=\"").append(field)
                    .append("\" value=\"").append(field.equals("password") ? "" : escape(request.getOrDefault(field, ""))).append("\">");
        }
        html.append("<button type=\"submit\">").append(create ? "Create account" : "Sign in").append("</button></form></body></html>");
        return new Reply(200, html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /**
     * The posted sign-in page: the account whose email and password match (or, for page=create-account, a new
     * account with that email), and a code for it handed back to redirect_uri with the state; else the page
     * again with what is wrong.
     */
    private Reply authorize(Map<String, String> form) {
        String redirect = form.get("redirect_uri");
        if (redirect == null || redirect.isEmpty()) throw new BadRequest("no redirect_uri");
        String email = form.getOrDefault("email", "").trim();
        String password = form.getOrDefault("password", "");
        if (email.isEmpty() || password.isEmpty()) return signInPage(form, "Enter your email and password.");
        JsonObject account = null;
        for (JsonObject candidate : accounts) if (email.equalsIgnoreCase(Catalog.string(candidate, "email", ""))) account = candidate;
        if ("create-account".equals(form.get("page"))) {
            if (account != null) return signInPage(form, "An account with this email already exists.");
            account = new JsonObject();
            String number = String.valueOf(1001 + accounts.size());
            account.addProperty("accountId", "A" + number);
            account.addProperty("customerId", "C" + number);
            account.addProperty("email", email);
            account.addProperty("password", password);
            account.addProperty("firstName", form.getOrDefault("firstName", ""));
            account.addProperty("lastName", form.getOrDefault("lastName", ""));
            accounts.add(account);
        } else if (account == null || !password.equals(Catalog.string(account, "password", null))) {
            return signInPage(form, "The email or password is incorrect.");
        }
        String code = token(16);
        codes.put(code, new Grant(account, form.get("code_challenge"), form.getOrDefault("code_challenge_method", "plain"), redirect));
        return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + state(form) + "&session_state=" + token(8));
    }

    /** The account a code of this sign-in was issued for, used once and its PKCE verifier checked (a partner's connect); else null. */
    synchronized JsonObject redeemCode(String code, String verifier, String redirectUri) {
        Grant grant = codes.remove(code == null ? "" : code);
        if (grant == null || !grant.redirectUri.equals(redirectUri)) return null;
        if (grant.challenge != null && !grant.challenge.equals(challengeOf(verifier == null ? "" : verifier, grant.challengeMethod))) return null;
        return grant.account;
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
            // a refresh token serves until it expires, so refreshes that cross each other both succeed
            String refresh = form.getOrDefault("refresh_token", "");
            Long expiry = refreshExpiry.get(refresh);
            account = expiry != null && expiry > System.currentTimeMillis() ? refreshTokens.get(refresh) : null;
            if (account == null) return oauthError("invalid_grant", "unknown or expired refresh_token");
        } else {
            return oauthError("unsupported_grant_type", "grant_type " + grantType + " is not served");
        }
        String access = token(24);
        long lifetime = Long.getLong("standin.tokenSeconds", 3600);
        accessTokens.put(access, account);
        accessExpiry.put(access, System.currentTimeMillis() + lifetime * 1000);
        String refresh = grantType.equals("refresh_token") ? form.get("refresh_token") : token(24);
        if (!grantType.equals("refresh_token")) {
            refreshTokens.put(refresh, account);
            refreshExpiry.put(refresh, System.currentTimeMillis() + Long.getLong("standin.refreshTokenSeconds", 30L * 24 * 3600) * 1000);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", access);
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("refresh_token", refresh);
        reply.addProperty("expires_in", lifetime);
        reply.addProperty("scope", form.getOrDefault("scope", "openid profile"));
        reply.addProperty("uid", Catalog.string(account, "accountId", ""));
        reply.addProperty("customerId", Catalog.string(account, "customerId", ""));
        reply.addProperty("iss", "stand-in");
        reply.addProperty("loyaltyNumber", Catalog.string(account, "loyaltyNumber", null));
        reply.addProperty("jti", token(8));
        // the Status membership's identity: only a member gets an id token
        if (account.has("loyaltyNumber")) reply.addProperty("id_token", token(24));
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
    /** The signed-in account of the session a "session=<key>" cookie names (the app sets it for web pages); else null. */
    synchronized JsonObject cookieAccount(String cookies) {
        if (cookies == null) return null;
        for (String cookie : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("session") && sessions.containsKey(pair[1])) return sessions.get(pair[1]).account;
        }
        return null;
    }

    synchronized JsonObject bearerAccount(Call call) {
        String authorization = call.header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return liveAccount(authorization.substring("Bearer ".length()).trim());
    }

    /** The account an access token was issued for, while the token lives; else null. */
    JsonObject liveAccount(String token) {
        Long expiry = accessExpiry.get(token);
        return expiry != null && expiry > System.currentTimeMillis() ? accessTokens.get(token) : null;
    }
}
