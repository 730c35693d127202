/*
 * Loads products, per-store stock and reviews from a parsed data object once, in the constructor,
 * then serves them as lookups, rankings and JSON reply shapes. Products keep the data file's
 * order, and reviews are sorted by ascending daysAgo so the newest come first. A SKU id is the
 * product id, "-" and a size, so bySku walks the products until one of them owns the id.
 * byPopularity sorts by rating times ln(2 + reviewCount): a 4.0 rating with 10 reviews scores 4 ×
 * ln 12 ≈ 9.94. similarTo adds 3 per shared style, 1 per shared brand and 2 per shared category
 * for each seed, drops candidates that score 0 and breaks ties by popularity.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The products of the data file, and the shapes the app reads them in: Reflektion product values,
 * product details, home container items. Image paths in the data are relative ("/img/x.png") and are
 * made absolute against the host the request came to.
 */
final class Catalog {

    /** One product (one colour of a style) as the data file gives it. */
    static final class Product {
        final String id;
        final String styleId;
        final String colorId;
        final String name;
        final String brand;
        final List<String> categories;
        final String colorDescription;
        final int listPriceCents;
        final int salePriceCents;
        final boolean freeShipping;
        final double rating;
        final int reviewCount;
        final String salesText;
        final List<String> sizes;
        final Set<String> outOfStock;
        final String image;

        Product(JsonObject json) {
            id = json.get("id").getAsString();
            styleId = json.get("styleId").getAsString();
            colorId = json.get("colorId").getAsString();
            name = json.get("name").getAsString();
            brand = json.get("brand").getAsString();
            categories = strings(json.getAsJsonArray("categories"));
            colorDescription = string(json, "colorDescription", "");
            listPriceCents = json.get("listPriceCents").getAsInt();
            salePriceCents = json.has("salePriceCents") ? json.get("salePriceCents").getAsInt() : listPriceCents;
            freeShipping = json.has("freeShipping") && json.get("freeShipping").getAsBoolean();
            rating = json.has("rating") ? json.get("rating").getAsDouble() : 0.0;
            reviewCount = json.has("reviewCount") ? json.get("reviewCount").getAsInt() : 0;
            salesText = string(json, "salesText", "");
            sizes = strings(json.getAsJsonArray("sizes"));
            outOfStock = new LinkedHashSet<>(json.has("outOfStock") ? strings(json.getAsJsonArray("outOfStock")) : List.of());
            image = string(json, "image", "/img/" + id + ".png");
        }

        boolean onSale() {
            return salePriceCents < listPriceCents;
        }

        String skuId(String size) {
            return id + "-" + size;
        }

        /** The size of one of this product's SKU ids, or null when the SKU is not this product's. */
        String sizeOf(String skuId) {
            for (String size : sizes) if (skuId(size).equals(skuId)) return size;
            return null;
        }

        boolean inStock(String size) {
            return sizes.contains(size) && !outOfStock.contains(size);
        }

        /** The text a search matches against: name, brand, categories and colour. */
        String searchText() {
            return (name + " " + brand + " " + String.join(" ", categories) + " " + colorDescription).toLowerCase(Locale.US);
        }

        /** Best first: rating weighted by how many reviews carry it. */
        double popularity() {
            return rating * Math.log(2 + reviewCount);
        }
    }

    private final Map<String, Product> products = new LinkedHashMap<>();
    /** Per store id: how many of each SKU the store holds (data "storeStock"); a SKU it does not list, none. */
    private final Map<String, Map<String, Integer>> storeStock = new LinkedHashMap<>();
    /** Per product id: its reviews (data "reviews"), newest first. */
    private final Map<String, List<JsonObject>> reviews = new LinkedHashMap<>();

    Catalog(JsonObject data) {
        for (JsonElement element : data.getAsJsonArray("products")) {
            Product product = new Product(element.getAsJsonObject());
            products.put(product.id, product);
        }
        if (data.has("storeStock")) {
            for (Map.Entry<String, JsonElement> store : data.getAsJsonObject("storeStock").entrySet()) {
                Map<String, Integer> stock = new LinkedHashMap<>();
                store.getValue().getAsJsonObject().entrySet().forEach(e -> stock.put(e.getKey(), e.getValue().getAsInt()));
                storeStock.put(store.getKey(), stock);
            }
        }
        if (data.has("reviews")) {
            for (Map.Entry<String, JsonElement> product : data.getAsJsonObject("reviews").entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                product.getValue().getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
                list.sort(Comparator.comparingInt(r -> r.has("daysAgo") ? r.get("daysAgo").getAsInt() : 0));
                reviews.put(product.getKey(), list);
            }
        }
    }

    /** How many of a SKU one store holds. */
    int storeQuantity(String storeId, String skuId) {
        Map<String, Integer> stock = storeStock.get(storeId);
        return stock == null ? 0 : stock.getOrDefault(skuId, 0);
    }

    /** A product's reviews, newest first. */
    List<JsonObject> reviewsOf(String productId) {
        return reviews.getOrDefault(productId, List.of());
    }

    List<Product> all() {
        return new ArrayList<>(products.values());
    }

    Product get(String id) {
        return id == null ? null : products.get(id);
    }

    /** The product one SKU id belongs to, or null. */
    Product bySku(String skuId) {
        if (skuId == null) return null;
        for (Product product : products.values()) if (product.sizeOf(skuId) != null) return product;
        return null;
    }

    List<Product> byPopularity() {
        List<Product> list = all();
        list.sort(Comparator.comparingDouble(Product::popularity).reversed());
        return list;
    }

    /**
     * Products like the given ones: sharing a style, a category or a brand with them, the given ones
     * left out, the closest first.
     */
    List<Product> similarTo(List<Product> seeds) {
        List<Product> list = all();
        list.removeAll(seeds);
        Map<Product, Integer> score = new LinkedHashMap<>();
        for (Product candidate : list) {
            int s = 0;
            for (Product seed : seeds) {
                if (seed.styleId.equals(candidate.styleId)) s += 3;
                if (seed.brand.equals(candidate.brand)) s += 1;
                for (String category : seed.categories) if (candidate.categories.contains(category)) s += 2;
            }
            score.put(candidate, s);
        }
        list.removeIf(p -> score.get(p) == 0);
        list.sort(Comparator.<Product>comparingInt(score::get).reversed()
                .thenComparing(Comparator.comparingDouble(Product::popularity).reversed()));
        return list;
    }

    static String dollars(int cents) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(cents / 100.0);
    }

    static String decimal(int cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }

    static String absolute(String base, String path) {
        return path.startsWith("/") ? base + path : path;
    }

    /** A product as a Reflektion product value (every field a string, as Reflektion sends them). */
    JsonObject rfkValue(Product p, String base) {
        JsonObject v = new JsonObject();
        v.add("category_names", array(p.categories));
        v.add("children_category_ids", array(lower(p.categories)));
        v.addProperty("color_count", String.valueOf(colorsOf(p).size()));
        v.addProperty("color_id", p.colorId);
        v.add("department_ids", array(List.of(lower(p.categories).get(0))));
        v.addProperty("final_price", decimal(p.salePriceCents));
        v.addProperty("free_shipping", p.freeShipping ? "1" : "0");
        v.addProperty("id", p.id);
        v.addProperty("image_url", absolute(base, p.image));
        // the app makes image_url absolute as Reflektion's protocol-relative urls are ("https:" + url); the badged
        // image it prefers is a whole url
        v.addProperty("app_badge_med_image_url", absolute(base, p.image));
        v.addProperty("bogo", "0");
        v.addProperty("name", p.name);
        v.addProperty("on_model", "0");
        v.addProperty("price", decimal(p.listPriceCents));
        v.addProperty("price_masked", "0");
        v.addProperty("prod_id", p.id);
        v.addProperty("review_count", p.reviewCount);
        v.addProperty("review_rating", p.rating);
        v.addProperty("sale_flag", p.onSale() ? "1" : "0");
        v.addProperty("sku", p.skuId(p.sizes.get(0)));
        v.addProperty("style_color", p.styleId + "-" + p.colorId);
        v.addProperty("style_id", p.styleId);
        v.addProperty("url", "/product/" + p.styleId + "/" + p.colorId);
        v.addProperty("app_sales_text", p.salesText);
        v.addProperty("brand", p.brand);
        return v;
    }

    /** The colours of a product's style, this one first. */
    List<Product> colorsOf(Product p) {
        List<Product> colors = new ArrayList<>();
        colors.add(p);
        for (Product other : products.values()) if (other != p && other.styleId.equals(p.styleId)) colors.add(other);
        return colors;
    }

    /** The product detail page data: the product and every colour of its style. */
    JsonObject productDetail(Product p, String base, String storeId) {
        JsonObject detail = new JsonObject();
        detail.addProperty("productId", p.id);
        detail.addProperty("name", p.name);
        detail.addProperty("brand", p.brand);
        detail.addProperty("category", p.categories.get(p.categories.size() - 1));
        detail.addProperty("proSkuId", p.skuId(p.sizes.get(0)));
        detail.addProperty("rating", p.rating);
        JsonArray colorWays = new JsonArray();
        for (Product color : colorsOf(p)) {
            JsonObject way = new JsonObject();
            way.addProperty("colorId", color.colorId);
            JsonArray images = new JsonArray();
            JsonObject square = new JsonObject();
            String url = absolute(base, color.image);
            square.addProperty("url", url);
            square.addProperty("altUrl", url);
            square.addProperty("imageUrl", url);
            square.addProperty("primaryImageUrl", url);
            JsonObject image = new JsonObject();
            image.add("squareImageDetails", square);
            images.add(image);
            way.add("images", images);
            way.addProperty("styleId", color.styleId);
            way.addProperty("departmentId", lower(color.categories).get(0));
            way.addProperty("colorDescription", color.colorDescription);
            way.addProperty("priceMasked", false);
            way.addProperty("listPriceCents", color.listPriceCents);
            way.addProperty("salePriceCents", color.salePriceCents);
            way.addProperty("onSale", color.onSale());
            way.addProperty("freeShipping", color.freeShipping);
            JsonArray skus = new JsonArray();
            for (String size : color.sizes) {
                JsonObject sku = new JsonObject();
                sku.addProperty("skuId", color.skuId(size));
                sku.addProperty("size", size);
                // Online stock is not counted here: a size that is in stock always reports 10, and
                // any other size reports 0.
                sku.addProperty("onlineQuantity", color.inStock(size) ? 10 : 0);
                if (storeId != null) sku.addProperty("inStoreQuantity", storeQuantity(storeId, color.skuId(size)));
                sku.addProperty("hidden", false);
                skus.add(sku);
            }
            way.add("skus", skus);
            way.addProperty("onModel", false);
            way.addProperty("inStoreOnly", false);
            way.addProperty("shareUrl", "/product/" + color.styleId + "/" + color.colorId);
            way.addProperty("bogo", false);
            way.addProperty("ispuEnabled", true);
            way.addProperty("dropShipEnabled", false);
            way.add("salesTexts", array(color.salesText.isEmpty() ? List.of() : List.of(color.salesText)));
            way.addProperty("bopEnabled", true);
            way.add("videos", new JsonArray());
            way.addProperty("ncmExclusive", false);
            colorWays.add(way);
        }
        detail.add("colorWays", colorWays);
        return detail;
    }

    /** A product as an item of a home slider container. */
    JsonObject containerItem(Product p, String base) {
        JsonObject item = new JsonObject();
        item.addProperty("name", p.id);
        item.addProperty("title", p.name);
        item.addProperty("displayTitle", p.name);
        item.addProperty("link", "/product/" + p.styleId + "/" + p.colorId);
        item.addProperty("imageUrl", absolute(base, p.image));
        item.addProperty("cardImageUrl", absolute(base, p.image));
        item.addProperty("productImageUrl", absolute(base, p.image));
        item.addProperty("productTitle", p.name);
        item.addProperty("productPrice", dollars(p.salePriceCents));
        return item;
    }

    static JsonArray array(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) array.add(value);
        return array;
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) for (JsonElement element : array) list.add(element.getAsString());
        return Collections.unmodifiableList(list);
    }

    static String string(JsonObject json, String key, String fallback) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : fallback;
    }

    private static List<String> lower(List<String> values) {
        List<String> list = new ArrayList<>();
        for (String value : values) list.add(value.toLowerCase(Locale.US));
        return list;
    }
}
