package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.Catalog.Product;
import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * Store mode: the data file's stores ("stores", with hours and geo points) and each store's store-mode settings
 * ("storeMode": isActive, isTryOnEnabled, isInStoreEnabled and the product ids of its favourites), its BOPIS orders
 * ("bopisOrders", each naming the customer's email and the store) and the try-ons the app requests.
 * <ul>
 * <li>GET stores/StoreInfo/{storeNumber}: the store's store-mode config, the store inside it (404 for no store);</li>
 * <li>GET StoreMode/Favorites/{storeNumber}: the store's favourites as product list items;</li>
 * <li>POST StoreMode/GetProductDetail: the product a scanned code names (productId: a SKU id, a product id, or a
 * style with brand = its colour), with its sizes and the store's stock of each (404: not found);</li>
 * <li>POST storeMode/BOPISOrders: the orders of customerEmail to pick up at storeId that are not cancelled;</li>
 * <li>POST storeMode/CancelBOPISOrder/{orderNumber}: the order becomes Cancelled; answers the order;</li>
 * <li>POST StoreMode/RequestTryOn: a try-on of the store's, RECEIVED; each GET StoreMode/TryOnStatus/{id} moves it
 * one step on (IN_PROGRESS, PICKED, FULFILLED) and answers its status.</li>
 * </ul>
 */
final class Stores {

    private static final String[] TRY_ON_STEPS = {"RECEIVED", "IN_PROGRESS", "PICKED", "FULFILLED"};

    private final Catalog catalog;
    private final Map<String, JsonObject> stores = new LinkedHashMap<>();
    private final JsonObject storeMode;
    private final List<JsonObject> bopisOrders = new ArrayList<>();
    /** Each try-on by its id: the request as sent plus "step", the index of its status in TRY_ON_STEPS. */
    private final Map<String, JsonObject> tryOns = new HashMap<>();

    Stores(JsonObject data, Catalog catalog) {
        this.catalog = catalog;
        if (data.has("stores")) for (JsonElement store : data.getAsJsonArray("stores")) {
            stores.put(store.getAsJsonObject().get("storeNumber").getAsString(), store.getAsJsonObject());
        }
        storeMode = data.has("storeMode") ? data.getAsJsonObject("storeMode") : new JsonObject();
        if (data.has("bopisOrders")) for (JsonElement order : data.getAsJsonArray("bopisOrders")) bopisOrders.add(order.getAsJsonObject().deepCopy());
    }

    /** The calls served here, below /api/; null for any other. */
    synchronized Reply handle(Call call) {
        List<String> s = call.segments;
        String what = s.size() >= 2 ? (s.get(0) + "/" + s.get(1)).toLowerCase(Locale.US) : "";
        String base = "http://" + call.header("Host");
        boolean get = call.method.equals("GET");
        if (get && s.size() == 3 && what.equals("stores/storeinfo")) return storeInfo(s.get(2));
        if (get && s.size() == 3 && what.equals("storemode/favorites")) return favorites(s.get(2), base);
        if (!get && s.size() == 2 && what.equals("storemode/getproductdetail")) return productDetail(call.jsonObject(), base);
        if (!get && s.size() == 2 && what.equals("storemode/bopisorders")) return bopisOrders(call.jsonObject());
        if (!get && s.size() == 3 && what.equals("storemode/cancelbopisorder")) return cancel(s.get(2));
        if (!get && s.size() == 2 && what.equals("storemode/requesttryon")) return requestTryOn(call.jsonObject());
        if (get && s.size() == 3 && what.equals("storemode/tryonstatus")) return tryOnStatus(s.get(2));
        return null;
    }

    private JsonObject settings(String storeNumber) {
        return storeMode.has(storeNumber) ? storeMode.getAsJsonObject(storeNumber) : new JsonObject();
    }

    private Reply storeInfo(String storeNumber) {
        JsonObject store = stores.get(storeNumber);
        if (store == null) return Reply.error(404, "no store " + storeNumber);
        JsonObject settings = settings(storeNumber);
        JsonObject config = new JsonObject();
        config.add("store", store);
        for (String flag : new String[]{"isActive", "isTryOnEnabled", "isInStoreEnabled"}) {
            config.addProperty(flag, settings.has(flag) && settings.get(flag).getAsBoolean());
        }
        if (settings.has("pickupLocations")) config.add("pickupLocations", settings.get("pickupLocations").deepCopy());
        return Reply.ok(config);
    }

    private Reply favorites(String storeNumber, String base) {
        if (!stores.containsKey(storeNumber)) return Reply.error(404, "no store " + storeNumber);
        JsonArray items = new JsonArray();
        JsonObject settings = settings(storeNumber);
        if (settings.has("favorites")) for (String id : Catalog.strings(settings.getAsJsonArray("favorites"))) {
            Product p = catalog.get(id);
            if (p != null) items.add(listItem(p, base));
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return Reply.ok(reply);
    }

    private JsonObject listItem(Product p, String base) {
        JsonObject item = new JsonObject();
        item.addProperty("productId", p.id);
        item.addProperty("styleId", p.styleId);
        item.addProperty("colorId", p.colorId);
        item.addProperty("name", p.name);
        item.add("price", price(p));
        item.addProperty("currency", "USD");
        item.addProperty("colorCount", catalog.colorsOf(p).size());
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("url", Catalog.absolute(base, p.image));
        images.add(image);
        item.add("images", images);
        item.addProperty("onModel", false);
        item.addProperty("reviewsCount", p.reviewCount);
        item.addProperty("reviewsMetaScore", p.rating);
        item.add("salesTexts", new JsonArray());
        item.addProperty("active", true);
        return item;
    }

    private static JsonObject price(Product p) {
        JsonObject price = new JsonObject();
        price.addProperty("listPriceCents", p.listPriceCents);
        price.addProperty("salePriceCents", p.salePriceCents);
        price.addProperty("currency", "USD");
        price.addProperty("isPriceMasked", false);
        return price;
    }

    /**
     * The product a scanned code names: a SKU id (its product), a product id, or a style id whose colour comes in
     * brand (the app splits a "style-colour" code so); the store's stock of each of its sizes.
     */
    private Reply productDetail(JsonObject body, String base) {
        String storeNumber = Catalog.string(body, "storeNumber", "");
        String code = Catalog.string(body, "productId", null);
        String color = Catalog.string(body, "brand", null);
        Product p = catalog.bySku(code);
        if (p == null) p = catalog.get(code);
        if (p == null && code != null) for (Product candidate : catalog.all()) {
            if (candidate.styleId.equals(code) && (color == null || candidate.colorId.equals(color))) {
                p = candidate;
                break;
            }
        }
        if (p == null) return Reply.error(404, "no product for " + code);
        JsonObject detail = new JsonObject();
        detail.addProperty("id", p.id);
        detail.addProperty("sku", catalog.bySku(code) != null ? code : p.skuId(p.sizes.get(0)));
        detail.addProperty("name", p.name);
        detail.addProperty("brand", p.brand);
        detail.add("price", price(p));
        detail.addProperty("imageUrl", Catalog.absolute(base, p.image));
        detail.addProperty("apiName", p.styleId + "-" + p.colorId);
        JsonArray skus = new JsonArray();
        for (String size : p.sizes) {
            JsonObject sku = new JsonObject();
            sku.addProperty("skuId", p.skuId(size));
            sku.addProperty("size", size);
            sku.addProperty("onlineQuantity", p.inStock(size) ? 10 : 0);
            sku.addProperty("inStoreQuantity", catalog.storeQuantity(storeNumber, p.skuId(size)));
            sku.addProperty("hidden", false);
            skus.add(sku);
        }
        detail.add("skus", skus);
        detail.addProperty("isSingleSize", p.sizes.size() == 1);
        detail.addProperty("isRewardsEnabled", true);
        detail.addProperty("reviewsCount", p.reviewCount);
        detail.addProperty("reviewsMetaScore", p.rating);
        return Reply.ok(detail);
    }

    private Reply bopisOrders(JsonObject body) {
        String email = Catalog.string(body, "customerEmail", "");
        String storeId = Catalog.string(body, "storeId", "");
        JsonArray list = new JsonArray();
        for (JsonObject order : bopisOrders) {
            if (email.equalsIgnoreCase(Catalog.string(order, "email", null)) && storeId.equals(Catalog.string(order, "storeNumber", null))
                    && !"Cancelled".equals(Catalog.string(order, "orderStatus", ""))) {
                list.add(view(order));
            }
        }
        return Reply.ok(list);
    }

    private Reply cancel(String orderNumber) {
        for (JsonObject order : bopisOrders) {
            if (orderNumber.equals(Catalog.string(order, "orderNumber", null))) {
                order.addProperty("orderStatus", "Cancelled");
                return Reply.ok(view(order));
            }
        }
        return Reply.error(404, "no order " + orderNumber);
    }

    /** An order as the app reads it (BopisOrder): without the customer's email and store. */
    private static JsonObject view(JsonObject order) {
        JsonObject out = order.deepCopy();
        out.remove("email");
        out.remove("storeNumber");
        return out;
    }

    private Reply requestTryOn(JsonObject body) {
        String storeId = Catalog.string(body, "storeId", "");
        if (!settings(storeId).has("isTryOnEnabled") || !settings(storeId).get("isTryOnEnabled").getAsBoolean()) {
            return Reply.error(400, "store " + storeId + " has no try-on");
        }
        String id = "T" + (1000 + tryOns.size() + 1);
        JsonObject tryOn = body.deepCopy();
        tryOn.addProperty("step", 0);
        tryOns.put(id, tryOn);
        return Reply.ok(status(id, tryOn));
    }

    private Reply tryOnStatus(String id) {
        JsonObject tryOn = tryOns.get(id);
        if (tryOn == null) return Reply.error(404, "no try-on " + id);
        int step = Math.min(tryOn.get("step").getAsInt() + 1, TRY_ON_STEPS.length - 1);
        tryOn.addProperty("step", step);
        return Reply.ok(status(id, tryOn));
    }

    private static JsonObject status(String id, JsonObject tryOn) {
        JsonObject status = new JsonObject();
        status.addProperty("id", id);
        status.addProperty("status", TRY_ON_STEPS[tryOn.get("step").getAsInt()]);
        status.addProperty("message", "Try-on " + id);
        status.addProperty("locationId", Catalog.string(tryOn, "pickupLocation", ""));
        return status;
    }
}
