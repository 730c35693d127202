package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * The outfits API under "/outfits/api/" (J81): the outfits of the data file's "outfits" (each names its items by
 * catalogue product id), filled from the catalogue. Outfits for a product ("item_number", a product or style id),
 * an outfit's landing page, shop the set, styled for you and dynamic galleries for browsed items ("p.b"),
 * replacements for items (the catalogue's other products of the item's kind), and the engagements and purchases the
 * SDK reports, kept in order and listed back by GET.
 */
final class Outfits {
    private final Catalog catalog;
    private final List<JsonObject> outfits = new ArrayList<>();
    /** The experience flags, each key's "{client}" standing for the client the SDK names (mix and match, label style). */
    private final JsonObject experiences;
    final List<JsonElement> engagements = new ArrayList<>();
    final List<JsonElement> purchases = new ArrayList<>();

    Outfits(JsonObject data, Catalog catalog) {
        this.catalog = catalog;
        if (data.has("outfits")) for (JsonElement e : data.getAsJsonArray("outfits")) outfits.add(e.getAsJsonObject());
        experiences = data.has("outfitExperiences") ? data.getAsJsonObject("outfitExperiences") : new JsonObject();
    }

    Reply handle(Call call) {
        String path = call.path();
        String base = "http://" + call.header("Host");
        int max = limit(call, 10);
        if (call.method.equals("GET") && path.startsWith("api/experiences/")) {
            JsonObject reply = new JsonObject();
            String client = call.query.getOrDefault("username", "");
            experiences.entrySet().forEach(e -> reply.add(e.getKey().replace("{client}", client), e.getValue()));
            return Reply.ok(reply);
        }
        if (path.equals("api/outfits")) {
            JsonObject reply = new JsonObject();
            reply.add("outfits", bundles(outfitsOf(call.query.get("item_number")), base, max));
            reply.addProperty("account_id", 90);
            return Reply.ok(reply);
        }
        if (path.startsWith("api/outfit-landing-page/")) {
            JsonObject outfit = byId(call.segment(2));
            if (outfit == null) return Reply.error(404, "no outfit " + call.segment(2));
            JsonObject reply = new JsonObject();
            reply.add("outfit", bundle(outfit, base));
            reply.add("items", bundle(outfit, base).get("items"));
            List<JsonObject> similar = new ArrayList<>();
            for (String productId : productIds(outfit)) for (JsonObject o : outfitsOf(productId)) if (o != outfit && !similar.contains(o)) similar.add(o);
            reply.add("similar_outfits", bundles(similar, base, max));
            return Reply.ok(reply);
        }
        if (path.equals("api/items/replacements")) return Reply.ok(replacements(call.query.getOrDefault("ids", ""), base));
        if (path.equals("api/shop-the-set")) {
            JsonArray sets = new JsonArray();
            for (JsonObject outfit : outfitsOf(call.query.get("item_number"))) {
                if (sets.size() >= limit(call, 3)) break;
                sets.add(bundle(outfit, base).get("items"));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("account_id", 90);
            reply.add("item_sets", sets);
            return Reply.ok(reply);
        }
        if (path.equals("api/styled-for-you")) {
            JsonObject reply = new JsonObject();
            reply.add("browsed", context(call.query.get("p.b"), base, max));
            reply.add("purchased", context(call.query.get("p.p"), base, max));
            return Reply.ok(reply);
        }
        if (path.equals("api/dynamic-galleries")) {
            List<JsonObject> found = new ArrayList<>();
            for (String id : ids(call.query.get("p.b"))) for (JsonObject o : outfitsOf(id)) if (!found.contains(o)) found.add(o);
            JsonObject reply = new JsonObject();
            reply.add("bundles", bundles(found, base, max));
            return Reply.ok(reply);
        }
        if (path.equals("api/engagements") || path.equals("api/purchases")) {
            List<JsonElement> kept = path.equals("api/engagements") ? engagements : purchases;
            synchronized (kept) {
                if (call.method.equals("POST")) {
                    JsonElement body = call.json();
                    if (body.isJsonArray()) body.getAsJsonArray().forEach(kept::add); else kept.add(body);
                    return Reply.ok(new JsonObject());
                }
                JsonArray list = new JsonArray();
                kept.forEach(list::add);
                return Reply.ok(list);
            }
        }
        return null;
    }

    /** The outfits that hold a colour of the style that id names (a product id or a style id). */
    private List<JsonObject> outfitsOf(String id) {
        List<JsonObject> found = new ArrayList<>();
        if (id == null) return found;
        Catalog.Product requested = catalog.get(id);
        String style = requested != null ? requested.styleId : id;
        for (JsonObject outfit : outfits) {
            for (String productId : productIds(outfit)) {
                Catalog.Product p = catalog.get(productId);
                if (p != null && p.styleId.equals(style)) {
                    found.add(outfit);
                    break;
                }
            }
        }
        return found;
    }

    private JsonObject byId(String id) {
        for (JsonObject outfit : outfits) if (outfit.get("id").getAsString().equals(id)) return outfit;
        return null;
    }

    private static List<String> productIds(JsonObject outfit) {
        return Catalog.strings(outfit.getAsJsonArray("items"));
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        if (list != null) for (String id : list.split(",")) if (!id.isBlank()) ids.add(id.trim());
        return ids;
    }

    private static int limit(Call call, int fallback) {
        String value = call.query.containsKey("total") ? call.query.get("total") : call.query.get("max");
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private JsonArray bundles(List<JsonObject> list, String base, int max) {
        JsonArray array = new JsonArray();
        for (JsonObject outfit : list) {
            if (array.size() >= max) break;
            array.add(bundle(outfit, base));
        }
        return array;
    }

    /** An outfit as the API sends it: its collage and each item filled from the catalogue. */
    private JsonObject bundle(JsonObject outfit, String base) {
        JsonObject o = new JsonObject();
        int id = outfit.get("id").getAsInt();
        o.addProperty("id", id);
        o.addProperty("account_id", 90);
        o.addProperty("label", Catalog.string(outfit, "label", null));
        o.add("tags", outfit.has("tags") ? outfit.get("tags") : new JsonArray());
        String image = base + "/img/outfit-" + id + ".png";
        for (String key : new String[]{"image_url", "base_image_url", "large_image_url", "cover_image_url"}) o.addProperty(key, image);
        List<String> productIds = productIds(outfit);
        o.addProperty("primary_remote_id", productIds.get(0));
        JsonArray items = new JsonArray();
        for (String productId : productIds) {
            Catalog.Product p = catalog.get(productId);
            if (p == null) continue;
            JsonObject item = item(p, base);
            item.add("coords", coords(items.size()));
            items.add(item);
        }
        o.add("items", items);
        return o;
    }

    /** Where the index-th item sits in its outfit's collage: two columns of 240 by 240. */
    private static JsonObject coords(int index) {
        JsonObject c = new JsonObject();
        c.addProperty("x", (index % 2) * 250);
        c.addProperty("y", (index / 2) * 250);
        c.addProperty("z", index);
        c.addProperty("width", 240);
        c.addProperty("height", 240);
        return c;
    }

    /** A catalogue product as an outfit item; its item id is its product id's number. */
    private static JsonObject item(Catalog.Product p, String base) {
        JsonObject item = new JsonObject();
        item.addProperty("item_id", Integer.parseInt(p.id));
        item.addProperty("id", Integer.parseInt(p.id));
        item.addProperty("remote_id", p.id);
        item.addProperty("product_id", p.id);
        item.addProperty("name", p.name);
        item.addProperty("brand", p.brand);
        item.addProperty("category", kind(p));
        item.addProperty("color", p.colorDescription);
        item.addProperty("retailer_style", p.styleId);
        item.addProperty("retailer_color", p.colorId);
        item.addProperty("price", p.listPriceCents / 100.0);
        item.addProperty("price_localized", Catalog.dollars(p.listPriceCents));
        if (p.onSale()) {
            item.addProperty("sale_price", p.salePriceCents / 100.0);
            item.addProperty("sale_price_localized", Catalog.dollars(p.salePriceCents));
        }
        String image = Catalog.absolute(base, p.image);
        for (String key : new String[]{"image_url", "small_image_url", "large_image_url", "base_image_url"}) item.addProperty(key, image);
        item.addProperty("affiliate_link", base + "/web/product/" + p.id);
        item.addProperty("stocked", true);
        return item;
    }

    /** An item's kind: its last catalogue category (Running, Basketball, Lifestyle, Apparel). */
    private static String kind(Catalog.Product p) {
        return p.categories.get(p.categories.size() - 1);
    }

    /** For each item id: the catalogue's other products of the item's kind, of other styles, at most three. */
    private JsonObject replacements(String idList, String base) {
        JsonObject reply = new JsonObject();
        for (String id : ids(idList)) {
            Catalog.Product item = catalog.get(id);
            if (item == null) continue;
            Map<String, Catalog.Product> byStyle = new LinkedHashMap<>();
            for (Catalog.Product p : catalog.all()) {
                if (kind(p).equals(kind(item)) && !p.styleId.equals(item.styleId)) byStyle.putIfAbsent(p.styleId, p);
            }
            JsonArray list = new JsonArray();
            for (Catalog.Product p : byStyle.values()) if (list.size() < 3) list.add(item(p, base));
            reply.add(id, list);
        }
        return reply;
    }

    /** Styled for you: each requested product with the outfits that hold it. */
    private JsonObject context(String idList, String base, int max) {
        JsonArray requested = new JsonArray();
        for (String id : ids(idList)) {
            Catalog.Product p = catalog.get(id);
            if (p == null) continue;
            JsonObject item = item(p, base);
            item.add("bundles", bundles(outfitsOf(id), base, max));
            requested.add(item);
        }
        JsonObject context = new JsonObject();
        context.add("requested", requested);
        context.add("additional", new JsonArray());
        return context;
    }
}
