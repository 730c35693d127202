package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import standin.Catalog.Product;
import standin.StandInServer.BadRequest;
import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * Reflektion under "/rfk/": POST search-rec/{key}/3 answers searches, search-bar suggestions and
 * recommendation widgets from the catalog; POST event/{key}/1 records the events of each Reflektion user,
 * and what a user viewed feeds that user's recommendations and recent searches.
 */
final class Reflektion {

    private static final int RECENT_LIMIT = 10;

    private final Catalog catalog;
    private final List<String> trendingCategories;
    /** Per Reflektion user id: product ids viewed, most recent first. */
    private final Map<String, Deque<String>> viewed = new HashMap<>();
    /** Per Reflektion user id: searched keyphrases, most recent first. */
    private final Map<String, Deque<String>> searches = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();

    Reflektion(JsonObject data, Catalog catalog) {
        this.catalog = catalog;
        this.trendingCategories = data.has("trendingCategories")
                ? Catalog.strings(data.getAsJsonArray("trendingCategories")) : List.of();
    }

    synchronized Reply handle(Call call) {
        if (!call.method.equals("POST") || call.segments.size() != 3) return null;
        String key = call.segment(1);
        if (key.isEmpty()) throw new BadRequest("no Reflektion key in the path");
        String auth = call.header("Authorization");
        if (auth == null || auth.isEmpty()) return Reply.error(401, "no Authorization header");
        String base = "http://" + call.header("Host");
        if (call.segment(0).equals("search-rec") && call.segment(2).equals("3")) {
            JsonObject body = call.jsonObject();
            if (body.has("content")) return Reply.ok(suggestions(body.getAsJsonObject("content"), base));
            JsonObject data = object(body, "data");
            if (data == null) throw new BadRequest("neither data nor content in the body");
            if (data.has("query") && !data.get("query").isJsonNull()) return Reply.ok(search(data, base));
            return Reply.ok(recommendations(data, base));
        }
        if (call.segment(0).equals("event") && call.segment(2).equals("1")) {
            JsonObject data = object(call.jsonObject(), "data");
            if (data == null) throw new BadRequest("no data in the event");
            record(data);
            return Reply.ok(new JsonObject());
        }
        return null;
    }

    /** Product views ("view"/"pdp" and any other event naming products under category view) feed recommendations. */
    private void record(JsonObject data) {
        events.add(data);
        String user = text(data, "userId");
        String category = text(data, "category");
        JsonObject value = object(data, "value");
        if (user.isEmpty() || value == null || !"view".equalsIgnoreCase(category)) return;
        JsonArray products = value.has("products") && value.get("products").isJsonArray() ? value.getAsJsonArray("products") : null;
        if (products == null) return;
        Deque<String> list = viewed.computeIfAbsent(user, u -> new ArrayDeque<>());
        for (JsonElement element : products) {
            String id = text(element.getAsJsonObject(), "productId");
            if (catalog.get(id) == null) continue;
            list.remove(id);
            list.addFirst(id);
            while (list.size() > RECENT_LIMIT) list.removeLast();
        }
    }

    /**
     * A search: every word of the keyphrase must start a word of a product's name, brand, categories or colour;
     * context.store.id, when it names a category, keeps that category; filter {facet: [value ids]} (or a list of
     * value ids) keeps products matching each facet; sort.value[0] orders by price, rating, reviews or name; offset and count
     * page the result. The facets of the whole result come with it.
     */
    private JsonObject search(JsonObject data, String base) {
        JsonObject query = object(data, "query");
        JsonObject keyphrase = query == null ? null : object(query, "keyphrase");
        String phrase = "";
        if (keyphrase != null && keyphrase.has("values") && keyphrase.getAsJsonArray("values").size() > 0) {
            phrase = keyphrase.getAsJsonArray("values").get(0).getAsString().trim();
        }
        List<Product> found = matching(phrase);

        JsonObject context = object(data, "context");
        JsonObject store = context == null ? null : object(context, "store");
        String category = store == null ? "" : text(store, "id");
        if (!category.isEmpty() && hasCategory(category)) {
            found.removeIf(p -> p.categories.stream().noneMatch(c -> c.equalsIgnoreCase(category)));
        }

        // the wanted value ids of each facet: {facet: [ids]}, or a list of ids ("brand:Aero") grouped by their facet
        Map<String, Set<String>> filters = new LinkedHashMap<>();
        JsonObject filter = object(data, "filter");
        if (filter != null) {
            for (Map.Entry<String, JsonElement> facet : filter.entrySet()) {
                Set<String> wanted = filters.computeIfAbsent(facet.getKey(), f -> new LinkedHashSet<>());
                if (facet.getValue().isJsonArray()) for (JsonElement id : facet.getValue().getAsJsonArray()) wanted.add(id.getAsString());
                else wanted.add(facet.getValue().getAsString());
            }
        } else if (data.has("filter") && data.get("filter").isJsonArray()) {
            for (JsonElement id : data.getAsJsonArray("filter")) {
                String value = id.getAsString();
                filters.computeIfAbsent(value.substring(0, Math.max(0, value.indexOf(':'))), f -> new LinkedHashSet<>()).add(value);
            }
        }
        for (Map.Entry<String, Set<String>> facet : filters.entrySet()) {
            found.removeIf(p -> facetValues(facet.getKey(), p).stream().noneMatch(facet.getValue()::contains));
        }

        JsonObject sort = object(data, "sort");
        if (sort != null && sort.has("value") && sort.getAsJsonArray("value").size() > 0) {
            JsonObject first = sort.getAsJsonArray("value").get(0).getAsJsonObject();
            found.sort(comparator(text(first, "name"), text(first, "order")));
        }

        String user = userOf(context);
        if (!phrase.isEmpty() && !user.isEmpty()) {
            Deque<String> recent = searches.computeIfAbsent(user, u -> new ArrayDeque<>());
            recent.remove(phrase);
            recent.addFirst(phrase);
            while (recent.size() > RECENT_LIMIT) recent.removeLast();
        }

        int offset = data.has("offset") ? Math.max(0, data.get("offset").getAsInt()) : 0;
        int count = data.has("count") ? data.get("count").getAsInt() : 40;
        List<Product> page = found.subList(Math.min(offset, found.size()), Math.min(offset + Math.max(count, 0), found.size()));

        JsonObject reply = productsReply(page, base);
        reply.addProperty("total_item", found.size());
        reply.addProperty("n_item", page.size());
        reply.addProperty("offset", offset);
        reply.add("facet", facets(found));
        reply.add("facet_names", Catalog.array(List.of("category", "brand", "on_sale", "free_shipping")));
        reply.addProperty("autocomplete", phrase);
        return reply;
    }

    /**
     * Search-bar suggestions for the text in content.query.type[0]: key phrases (names, brands and categories
     * containing it), trending categories, the user's recent searches, and up to similarMax products.
     */
    private JsonObject suggestions(JsonObject content, String base) {
        JsonObject query = object(content, "query");
        String typed = "";
        if (query != null && query.has("type") && query.getAsJsonArray("type").size() > 0) {
            typed = query.getAsJsonArray("type").get(0).getAsString().trim();
        }
        int max = content.has("similarMax") ? content.get("similarMax").getAsInt() : 10;
        String lower = typed.toLowerCase(Locale.US);

        Set<String> phrases = new LinkedHashSet<>();
        if (!typed.isEmpty()) {
            for (Product p : catalog.byPopularity()) {
                for (String candidate : phraseCandidates(p)) {
                    if (candidate.toLowerCase(Locale.US).contains(lower)) phrases.add(candidate);
                }
            }
        }
        // an empty text has no products, only the trending categories and recent searches
        List<Product> products = typed.isEmpty() ? new ArrayList<>() : matching(typed);
        if (products.size() > max) products = products.subList(0, max);

        JsonObject reply = productsReply(products, base);
        JsonObject suggestions = new JsonObject();
        suggestions.add("keyPhrases", keyPhraseList(new ArrayList<>(phrases), "kp"));
        suggestions.add("trendingCategories", keyPhraseList(trendingCategories, "tc"));
        Deque<String> recent = searches.get(userOf(object(content, "context")));
        suggestions.add("recentSearches", keyPhraseList(recent == null ? List.of() : new ArrayList<>(recent), "rs"));
        reply.add("suggestions", suggestions);
        String autocomplete = typed;
        for (String phrase : phrases) {
            if (phrase.toLowerCase(Locale.US).startsWith(lower)) {
                autocomplete = phrase;
                break;
            }
        }
        reply.addProperty("autocomplete", autocomplete);
        return reply;
    }

    /**
     * A recommendation widget (widget.rfkId) or a batch of widgets: products like context.page.productIds
     * when it names products; for a widget whose id says "recent", what the user viewed; else products
     * like the ones the user viewed; else the most popular. count (default 10) caps each widget.
     */
    private JsonObject recommendations(JsonObject data, String base) {
        int count = data.has("count") && !data.get("count").isJsonNull() ? data.get("count").getAsInt() : 10;
        JsonObject context = object(data, "context");
        JsonObject page = context == null ? null : object(context, "page");
        List<Product> seeds = new ArrayList<>();
        if (page != null && page.has("productIds") && page.get("productIds").isJsonArray()) {
            for (JsonElement id : page.getAsJsonArray("productIds")) {
                Product p = catalog.get(id.getAsString());
                if (p != null) seeds.add(p);
            }
        }
        Deque<String> seen = viewed.get(userOf(context));
        List<Product> viewedProducts = new ArrayList<>();
        if (seen != null) for (String id : seen) viewedProducts.add(catalog.get(id));

        List<String> widgets = new ArrayList<>();
        JsonObject widget = object(data, "widget");
        if (widget != null) widgets.add(text(widget, "rfkId"));
        if (data.has("widgetBatch") && data.get("widgetBatch").isJsonArray()) {
            for (JsonElement entry : data.getAsJsonArray("widgetBatch")) {
                JsonObject w = object(entry.getAsJsonObject(), "widget");
                if (w != null) widgets.add(text(w, "rfkId"));
            }
        }
        if (widgets.isEmpty()) throw new BadRequest("no widget, widgetBatch or query in the request");

        LinkedHashSet<Product> result = new LinkedHashSet<>();
        for (String id : widgets) {
            List<Product> list;
            if (id.toLowerCase(Locale.US).contains("recent")) list = viewedProducts;
            else if (!seeds.isEmpty()) list = catalog.similarTo(seeds);
            else if (!viewedProducts.isEmpty()) list = catalog.similarTo(viewedProducts);
            else list = catalog.byPopularity();
            if (list.isEmpty() && !id.toLowerCase(Locale.US).contains("recent")) list = catalog.byPopularity();
            result.addAll(list.subList(0, Math.min(count, list.size())));
        }
        return productsReply(new ArrayList<>(result), base);
    }

    /**
     * Products whose name, brand, categories or colour hold a word starting with each word of the phrase; words
     * are split at anything but letters and digits, so a category path ("/men/running") or id ("men-running")
     * matches like "men running" (and "men" does not match "Women").
     */
    private List<Product> matching(String phrase) {
        List<Product> found = catalog.byPopularity();
        for (String word : phrase.toLowerCase(Locale.US).split("[^a-z0-9]+")) {
            if (word.isEmpty()) continue;
            found.removeIf(p -> {
                for (String own : p.searchText().split("[^a-z0-9]+")) if (own.startsWith(word)) return false;
                return true;
            });
        }
        return found;
    }

    private boolean hasCategory(String category) {
        for (Product p : catalog.all()) for (String c : p.categories) if (c.equalsIgnoreCase(category)) return true;
        return false;
    }

    private static List<String> phraseCandidates(Product p) {
        List<String> list = new ArrayList<>();
        list.add(p.name);
        list.add(p.brand);
        list.addAll(p.categories);
        return list;
    }

    /** The facet value ids of one product; a value's id is its facet name and text, for example "brand:Aero". */
    private static List<String> facetValues(String facet, Product p) {
        switch (facet) {
            case "category": {
                List<String> ids = new ArrayList<>();
                for (String c : p.categories) ids.add("category:" + c);
                return ids;
            }
            case "brand":
                return List.of("brand:" + p.brand);
            case "on_sale":
                return List.of("on_sale:" + (p.onSale() ? "1" : "0"));
            case "free_shipping":
                return List.of("free_shipping:" + (p.freeShipping ? "1" : "0"));
            default:
                return List.of();
        }
    }

    private static JsonObject facets(List<Product> products) {
        String[][] names = {{"category", "Category"}, {"brand", "Brand"}, {"on_sale", "On Sale"}, {"free_shipping", "Free Shipping"}};
        JsonObject facets = new JsonObject();
        for (String[] name : names) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Product p : products) for (String id : facetValues(name[0], p)) counts.merge(id, 1, Integer::sum);
            JsonArray values = new JsonArray();
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                JsonObject value = new JsonObject();
                value.addProperty("id", entry.getKey());
                value.addProperty("text", entry.getKey().substring(name[0].length() + 1));
                value.addProperty("count", entry.getValue());
                values.add(value);
            }
            JsonObject facet = new JsonObject();
            facet.addProperty("display_name", name[1]);
            facet.add("value", values);
            facets.add(name[0], facet);
        }
        return facets;
    }

    private static Comparator<Product> comparator(String field, String order) {
        Comparator<Product> comparator;
        switch (field.toLowerCase(Locale.US)) {
            case "price":
            case "final_price":
                comparator = Comparator.comparingInt(p -> p.salePriceCents);
                break;
            case "review_rating":
            case "rating":
                comparator = Comparator.comparingDouble(p -> p.rating);
                break;
            case "review_count":
                comparator = Comparator.comparingInt(p -> p.reviewCount);
                break;
            case "name":
                comparator = Comparator.comparing(p -> p.name);
                break;
            default:
                comparator = Comparator.comparingDouble(Product::popularity).reversed();
                return comparator;
        }
        return "desc".equalsIgnoreCase(order) ? comparator.reversed() : comparator;
    }

    private JsonObject productsReply(List<Product> products, String base) {
        JsonArray values = new JsonArray();
        for (Product p : products) values.add(catalog.rfkValue(p, base));
        JsonObject product = new JsonObject();
        product.add("value", values);
        JsonObject content = new JsonObject();
        content.add("product", product);
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        return reply;
    }

    private static JsonArray keyPhraseList(List<String> phrases, String idPrefix) {
        JsonArray list = new JsonArray();
        int index = 0;
        for (String phrase : phrases) {
            if (index == 10) break;
            JsonObject entry = new JsonObject();
            entry.addProperty("keyPhrase", phrase);
            entry.addProperty("keyPhraseId", idPrefix + "-" + index++);
            list.add(entry);
        }
        return list;
    }

    private static String userOf(JsonObject context) {
        JsonObject user = context == null ? null : object(context, "user");
        return user == null ? "" : text(user, "userId");
    }

    static JsonObject object(JsonObject json, String key) {
        return json != null && json.has(key) && json.get(key).isJsonObject() ? json.getAsJsonObject(key) : null;
    }

    static String text(JsonObject json, String key) {
        return json != null && json.has(key) && json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : "";
    }
}
