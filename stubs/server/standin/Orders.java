/*
 * Merges two sources of orders into one common view: data-file orders priced from the catalog
 * (seededView) and carts that checkout committed (committedView). That view is then rendered
 * either as GraphQL details in dollars or as the legacy REST form in cents. Each request rebuilds
 * the account's list through ordersOf and sorts it by placedAt. Placed and launch times are fixed
 * by the constructor relative to when it ran, and they decide both the sort order and whether a
 * pre-order can still be cancelled. BOPIS pickups are reached only through find, matched by order
 * number and a case-insensitive email. After construction, the only change is a cancel, which
 * overwrites the status of matching seeded entries. graphql takes the Commerce lock itself, while
 * handle relies on its caller to hold it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import standin.Catalog.Product;
import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * The signed-in customer's orders: those of the data file ("orders", each naming its account; placed
 * placedDaysAgo days before the stand-in started, a pre-order launching launchInDays after) and those that checkout
 * commits (Checkout.ordersOf), newest first. Line prices come from the catalog (data orders) or the committed cart.
 * <ul>
 * <li>GraphQL customerOrders($page): the account's orders that are not pre-orders, PAGE_SIZE a page, page 0 first;
 * an empty page after the last;</li>
 * <li>GraphQL getCustomerOrderDetails($orderNumber): one order with its lines, amounts (dollars) and addresses;</li>
 * <li>REST GET Account/Preorders/History/{accountId}: the pre-orders of the signed-in account (403 for another);</li>
 * <li>REST GET Account/OrderDetails/{orderId}: an order or pre-order in the legacy form (cents; the order date in
 * epoch seconds, the launch in epoch milliseconds; a pre-order's delivery date is its launch day);
 * a pre-order that can still be cancelled (until its launch) has that deadline as redeemEndDate; also a BOPIS order
 * (bopisOrders) of the account's email, for store mode's pickup screen;</li>
 * <li>REST POST sea/CancelPreOrder/{orderId}: the pre-order becomes Cancelled, while it can be; answers true.</li>
 * </ul>
 * Statuses are "Processing", "Complete", "Cancelled" and, for a pre-order not yet launched, "Pre-launch".
 */
final class Orders {

    static final int PAGE_SIZE = 10;
    private static final long DAY_SECONDS = 24 * 60 * 60;
    private static final DateTimeFormatter LAUNCH_DATE = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US).withZone(ZoneOffset.UTC);

    private final Catalog catalog;
    private final Checkout checkout;
    private final Commerce commerce;
    /** The data file's orders, as given plus placedAt (and launchAt) in epoch seconds; cancelling changes status. */
    private final List<JsonObject> seeded = new ArrayList<>();
    /**
     * The data file's BOPIS orders (bopisOrders, as Stores serves them) as orders of the account with their email:
     * each line's sku is product "-" size; their details are served like any order's (store mode's pickup screen).
     */
    private final List<JsonObject> pickups = new ArrayList<>();

    Orders(JsonObject data, Catalog catalog, Checkout checkout, Commerce commerce) {
        this.catalog = catalog;
        this.checkout = checkout;
        this.commerce = commerce;
        long now = System.currentTimeMillis() / 1000;
        if (data.has("orders")) for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject().deepCopy();
            order.addProperty("placedAt", now - order.get("placedDaysAgo").getAsLong() * DAY_SECONDS);
            if (order.has("launchInDays")) order.addProperty("launchAt", now + order.get("launchInDays").getAsLong() * DAY_SECONDS);
            seeded.add(order);
        }
        if (data.has("bopisOrders")) for (JsonElement element : data.getAsJsonArray("bopisOrders")) {
            JsonObject source = element.getAsJsonObject();
            JsonObject order = new JsonObject();
            order.add("orderNumber", source.get("orderNumber"));
            order.add("email", source.get("email"));
            order.addProperty("placedAt", now);
            order.addProperty("status", "Processing");
            JsonArray items = new JsonArray();
            for (JsonElement line : source.getAsJsonArray("orderItems")) {
                String sku = line.getAsJsonObject().get("sku").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("productId", sku.substring(0, sku.lastIndexOf('-')));
                item.addProperty("size", sku.substring(sku.lastIndexOf('-') + 1));
                items.add(item);
            }
            order.add("items", items);
            pickups.add(order);
        }
    }

    /**
     * The REST calls served here (the session's signed-in account, or null); null for any other path. Commerce calls
     * it holding its lock, which guards the orders here too.
     */
    Reply handle(Call call, JsonObject account, String base) {
        String path = call.path();
        List<String> s = call.segments;
        boolean history = call.method.equals("GET") && s.size() == 4 && path.startsWith("Account/Preorders/History/");
        boolean details = call.method.equals("GET") && s.size() == 3 && path.startsWith("Account/OrderDetails/");
        boolean cancel = call.method.equals("POST") && s.size() == 3 && path.startsWith("sea/CancelPreOrder/");
        if (!history && !details && !cancel) return null;
        if (account == null) return Reply.error(401, "sign in to see your orders");
        if (history) {
            if (!s.get(3).equals(Catalog.string(account, "accountId", ""))) return Reply.error(403, "not your account");
            JsonArray list = new JsonArray();
            for (JsonObject order : ordersOf(account, base)) {
                if (!order.get("preOrder").getAsBoolean()) continue;
                JsonObject entry = new JsonObject();
                entry.add("id", order.get("orderNumber"));
                entry.add("timestamp", order.get("placedAt"));
                entry.addProperty("status", order.get("status").getAsString().toUpperCase(Locale.US));
                list.add(entry);
            }
            JsonObject reply = new JsonObject();
            reply.add("orders", list);
            return Reply.ok(reply);
        }
        JsonObject order = find(account, base, s.get(2));
        if (order == null) return Reply.error(404, "no order " + s.get(2));
        if (details) return Reply.ok(legacy(order));
        if (!order.get("preOrder").getAsBoolean()) return Reply.error(400, "only a pre-order can be cancelled here");
        if (!cancellable(order)) return Reply.error(400, "this pre-order can no longer be cancelled");
        for (JsonObject source : seeded) {
            if (source.get("orderNumber").getAsString().equals(s.get(2))) source.addProperty("status", "Cancelled");
        }
        return Reply.ok(new JsonPrimitive(true));
    }

    /** The GraphQL operations served here; null for any other. */
    Reply graphql(Call call, String operation, JsonObject body) {
        if (!operation.equals("customerOrders") && !operation.equals("getCustomerOrderDetails")) return null;
        synchronized (commerce) {
            return answer(call, operation, body);
        }
    }

    private Reply answer(Call call, String operation, JsonObject body) {
        JsonObject account = commerce.bearerAccount(call);
        if (account == null) return error(operation + ": sign-in required");
        String base = "http://" + call.header("Host");
        JsonObject variables = body.has("variables") ? body.getAsJsonObject("variables") : new JsonObject();
        JsonObject data = new JsonObject();
        if (operation.equals("customerOrders")) {
            int page = variables.has("page") ? variables.get("page").getAsInt() : 0;
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : ordersOf(account, base)) if (!order.get("preOrder").getAsBoolean()) orders.add(order);
            JsonArray list = new JsonArray();
            for (int i = Math.max(0, page * PAGE_SIZE); i < Math.min(orders.size(), (page + 1) * PAGE_SIZE); i++) {
                JsonObject order = orders.get(i);
                JsonObject entry = new JsonObject();
                entry.addProperty("orderDate", Instant.ofEpochSecond(order.get("placedAt").getAsLong()).toString());
                entry.add("orderNumber", order.get("orderNumber"));
                entry.addProperty("orderStatus", graphqlStatus(order));
                list.add(entry);
            }
            data.add("customerOrders", list);
        } else {
            String number = variables.has("orderNumber") ? variables.get("orderNumber").getAsString() : "";
            JsonObject order = find(account, base, number);
            if (order == null) return error("getCustomerOrderDetails: no order " + number);
            data.add("getCustomerOrderDetails", details(order));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return Reply.json(200, reply);
    }

    // ---------------------------------------------------------------- the account's orders

    /** The account's orders, each in one form (see view), newest first. */
    private List<JsonObject> ordersOf(JsonObject account, String base) {
        String accountId = Catalog.string(account, "accountId", "");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : seeded) {
            if (Catalog.string(order, "accountId", "").equals(accountId)) orders.add(seededView(order, account, base));
        }
        for (JsonObject order : checkout.ordersOf(accountId)) orders.add(committedView(order));
        orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("placedAt").getAsLong()).reversed());
        return orders;
    }

    private JsonObject find(JsonObject account, String base, String number) {
        for (JsonObject order : ordersOf(account, base)) if (order.get("orderNumber").getAsString().equals(number)) return order;
        String email = Catalog.string(account, "email", "");
        for (JsonObject order : pickups) {
            if (order.get("orderNumber").getAsString().equals(number) && Catalog.string(order, "email", "").equalsIgnoreCase(email)) {
                return seededView(order, account, base);
            }
        }
        return null;
    }

    /**
     * An order of the data file: its lines priced from the catalog, shipped to the account's first address, which
     * also bills; a pre-order is Pre-launch until its launch.
     */
    private JsonObject seededView(JsonObject source, JsonObject account, String base) {
        JsonObject view = new JsonObject();
        view.add("orderNumber", source.get("orderNumber"));
        view.add("placedAt", source.get("placedAt"));
        boolean preOrder = source.has("preOrder") && source.get("preOrder").getAsBoolean();
        view.addProperty("preOrder", preOrder);
        if (source.has("launchAt")) view.add("launchAt", source.get("launchAt"));
        view.add("status", source.get("status"));
        JsonArray lines = new JsonArray();
        int subtotal = 0;
        for (JsonElement element : source.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            Product p = catalog.get(item.get("productId").getAsString());
            String size = item.get("size").getAsString();
            int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
            JsonObject line = new JsonObject();
            line.addProperty("sku", p.skuId(size));
            line.addProperty("styleId", p.styleId);
            line.addProperty("colorId", p.colorId);
            line.addProperty("name", p.name);
            line.addProperty("size", size);
            line.addProperty("color", p.colorDescription);
            line.addProperty("quantity", quantity);
            line.addProperty("unitCents", p.salePriceCents);
            line.addProperty("listCents", p.listPriceCents);
            line.addProperty("image", Catalog.absolute(base, p.image));
            lines.add(line);
            subtotal += p.salePriceCents * quantity;
        }
        view.add("lines", lines);
        int shipping = source.has("shippingCents") ? source.get("shippingCents").getAsInt() : 0;
        int tax = source.has("taxCents") ? source.get("taxCents").getAsInt() : 0;
        view.addProperty("subtotal", subtotal);
        view.addProperty("shipping", shipping);
        view.addProperty("tax", tax);
        view.addProperty("discount", 0);
        view.addProperty("total", subtotal + shipping + tax);
        JsonArray addresses = account.has("addresses") ? account.getAsJsonArray("addresses") : new JsonArray();
        JsonElement address = addresses.size() > 0 ? addresses.get(0) : JsonNull.INSTANCE;
        view.add("shippingAddress", address);
        view.add("billingAddress", address);
        view.addProperty("shippingMethod", Catalog.string(source, "shippingMethod", "Standard"));
        view.addProperty("trackingNumber", Catalog.string(source, "trackingNumber", ""));
        view.addProperty("trackingLink", Catalog.string(source, "trackingLink", ""));
        return view;
    }

    /** An order that checkout committed: the cart it was, with its shipping and payment groups. */
    private static JsonObject committedView(JsonObject order) {
        JsonObject view = new JsonObject();
        view.add("orderNumber", order.get("orderNumber"));
        view.add("placedAt", order.get("placedAt"));
        view.addProperty("preOrder", false);
        view.add("status", order.get("status"));
        JsonArray lines = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject priceInfo = item.getAsJsonObject("priceInfo");
            int quantity = item.get("quantity").getAsInt();
            JsonObject line = new JsonObject();
            line.add("sku", item.get("skuId"));
            line.add("styleId", item.get("styleId"));
            line.add("colorId", item.get("colorId"));
            line.add("name", item.get("name"));
            line.add("size", item.get("size"));
            line.add("color", item.get("variant"));
            line.addProperty("quantity", quantity);
            line.addProperty("unitCents", priceInfo.get("totalPrice").getAsInt() / Math.max(1, quantity));
            line.add("listCents", priceInfo.getAsJsonObject("listingPrice").get("listPriceCents"));
            line.add("image", item.get("imageUrl"));
            lines.add(line);
        }
        view.add("lines", lines);
        JsonObject priceInfo = order.getAsJsonObject("priceInfo");
        view.add("subtotal", priceInfo.get("subtotal"));
        view.add("shipping", priceInfo.get("shipping"));
        view.add("tax", order.get("tax"));
        view.add("discount", priceInfo.get("promo"));
        view.add("total", order.get("total"));
        JsonObject group = order.has("shippingGroup") ? order.getAsJsonObject("shippingGroup") : new JsonObject();
        JsonElement address = group.has("address") ? group.get("address") : JsonNull.INSTANCE;
        JsonObject payment = order.has("paymentGroup") ? order.getAsJsonObject("paymentGroup") : new JsonObject();
        view.add("shippingAddress", address);
        view.add("billingAddress", payment.has("address") && !payment.get("address").isJsonNull() ? payment.get("address") : address);
        view.addProperty("shippingMethod", Catalog.string(group, "methodName", "Standard"));
        view.addProperty("trackingNumber", "");
        view.addProperty("trackingLink", "");
        return view;
    }

    private static boolean cancellable(JsonObject order) {
        return order.get("status").getAsString().equals("Pre-launch") && order.has("launchAt")
                && order.get("launchAt").getAsLong() > System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------- the two forms of an order's details

    /** "Pre-launch" as the GraphQL enum names it (PRELAUNCH), any other status in capitals. */
    private static String graphqlStatus(JsonObject order) {
        return order.get("status").getAsString().replace("-", "").toUpperCase(Locale.US);
    }

    /** The GraphQL order details: amounts in dollars, each line's price that of one unit. */
    private static JsonObject details(JsonObject order) {
        JsonObject d = new JsonObject();
        d.addProperty("orderDate", Instant.ofEpochSecond(order.get("placedAt").getAsLong()).toString());
        d.add("orderNumber", order.get("orderNumber"));
        d.addProperty("orderStatus", graphqlStatus(order));
        d.addProperty("orderType", "ship");
        d.addProperty("orderSubtotal", dollars(order.get("subtotal").getAsInt()));
        d.addProperty("orderTotal", dollars(order.get("total").getAsInt()));
        d.addProperty("totalCharges", dollars(order.get("shipping").getAsInt()));
        d.addProperty("totalDiscounts", dollars(order.get("discount").getAsInt()));
        d.addProperty("totalTaxes", dollars(order.get("tax").getAsInt()));
        d.add("pickupStoreId", JsonNull.INSTANCE);
        d.add("pickupStoreDetails", JsonNull.INSTANCE);
        d.add("shippingAddress", graphqlAddress(order.get("shippingAddress")));
        d.add("billingAddress", graphqlAddress(order.get("billingAddress")));
        String tracking = order.get("trackingNumber").getAsString();
        JsonArray lines = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject l = new JsonObject();
            l.add("sku", line.get("sku"));
            l.add("orderLineStatus", order.get("status"));
            l.addProperty("trackingNumber", tracking);
            l.addProperty("price", dollars(line.get("unitCents").getAsInt()));
            l.add("quantity", line.get("quantity"));
            l.add("deliveryDateRangeEnd", JsonNull.INSTANCE);
            l.add("deliveryDateRangeStart", JsonNull.INSTANCE);
            JsonObject info = new JsonObject();
            info.add("displayName", line.get("name"));
            info.add("size", line.get("size"));
            info.add("colorDescription", line.get("color"));
            info.add("imageUrl", line.get("image"));
            l.add("productInfo", info);
            lines.add(l);
        }
        d.add("orderLines", lines);
        JsonArray trackingDetails = new JsonArray();
        if (!tracking.isEmpty()) {
            JsonObject t = new JsonObject();
            t.add("trackingLink", order.get("trackingLink"));
            t.addProperty("trackingNumber", tracking);
            trackingDetails.add(t);
        }
        d.add("trackingDetails", trackingDetails);
        return d;
    }

    private static JsonElement graphqlAddress(JsonElement element) {
        if (element == null || element.isJsonNull()) return JsonNull.INSTANCE;
        JsonObject a = element.getAsJsonObject();
        JsonObject g = new JsonObject();
        g.addProperty("__typename", "CustomerOrderAddress");
        g.addProperty("firstName", Catalog.string(a, "firstName", ""));
        g.addProperty("lastName", Catalog.string(a, "lastName", ""));
        g.addProperty("addressLine1", Catalog.string(a, "address1", ""));
        g.addProperty("addressLine2", Catalog.string(a, "address2", ""));
        g.addProperty("city", Catalog.string(a, "city", ""));
        g.addProperty("state", Catalog.string(a, "state", ""));
        g.addProperty("postalCode", Catalog.string(a, "postalCode", ""));
        g.addProperty("country", Catalog.string(a, "country", "US"));
        return g;
    }

    /**
     * The legacy order details: amounts in cents, the order date in epoch seconds and the launch in epoch
     * milliseconds; a pre-order's status is Preorder
     * until it launches or is cancelled; while it can be cancelled, redeemEndDate is its launch.
     */
    private static JsonObject legacy(JsonObject order) {
        boolean preOrder = order.get("preOrder").getAsBoolean();
        String status = order.get("status").getAsString();
        JsonObject d = new JsonObject();
        d.add("billingAddress", order.get("billingAddress"));
        d.add("shippingAddress", order.get("shippingAddress"));
        d.add("storeDetails", JsonNull.INSTANCE);
        d.add("orderDate", order.get("placedAt"));
        // a pre-order is delivered once it launches
        if (preOrder && order.has("launchAt")) {
            d.addProperty("deliveryDate", LAUNCH_DATE.format(Instant.ofEpochSecond(order.get("launchAt").getAsLong())));
        } else {
            d.add("deliveryDate", JsonNull.INSTANCE);
        }
        d.add("orderId", order.get("orderNumber"));
        d.add("rawSubTotalCents", order.get("subtotal"));
        d.add("shippingCostCents", order.get("shipping"));
        d.add("taxCents", order.get("tax"));
        d.add("totalCents", order.get("total"));
        d.add("totalDiscountCents", order.get("discount"));
        d.add("shippingMethod", order.get("shippingMethod"));
        JsonElement address = order.get("shippingAddress");
        d.addProperty("zipCode", address.isJsonNull() ? "" : Catalog.string(address.getAsJsonObject(), "postalCode", ""));
        d.addProperty("rolledUpOrderStatus", preOrder && status.equals("Pre-launch") ? "preorder" : status.toLowerCase(Locale.US));
        JsonArray items = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            int quantity = line.get("quantity").getAsInt();
            int unit = line.get("unitCents").getAsInt();
            int list = line.get("listCents").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("itemStatus", status);
            item.add("styleId", line.get("styleId"));
            item.add("colorId", line.get("colorId"));
            item.add("colorDescription", line.get("color"));
            item.add("size", line.get("size"));
            item.add("skuId", line.get("sku"));
            item.add("trackingNumber", order.get("trackingNumber"));
            item.addProperty("retailPriceCents", unit);
            item.addProperty("listPriceCents", list);
            item.addProperty("discountCents", (list - unit) * quantity);
            item.addProperty("totalItemAmountCents", unit * quantity);
            item.addProperty("fulfillLocation", "");
            item.addProperty("fulfillMethod", "ship");
            item.add("productName", line.get("name"));
            item.addProperty("quantity", quantity);
            item.add("imageUrl", line.get("image"));
            item.add("squareImageUrl", line.get("image"));
            String link = order.get("trackingLink").getAsString();
            if (link.isEmpty()) item.add("trackingUrl", JsonNull.INSTANCE); else item.addProperty("trackingUrl", link);
            items.add(item);
        }
        d.add("items", items);
        d.addProperty("preOrder", preOrder);
        if (order.has("launchAt")) d.addProperty("preOrderLaunchDate", order.get("launchAt").getAsLong() * 1000);
        else d.add("preOrderLaunchDate", JsonNull.INSTANCE);
        // only a pre-order that can still be cancelled has a deadline
        if (cancellable(order)) d.addProperty("redeemEndDate", order.get("launchAt").getAsLong() * 1000);
        else d.add("redeemEndDate", JsonNull.INSTANCE);
        return d;
    }

    private static double dollars(int cents) {
        return cents / 100.0;
    }

    /** A GraphQL reply with no data and one error. */
    private static Reply error(String message) {
        return StandInServer.graphqlError(message);
    }
}
