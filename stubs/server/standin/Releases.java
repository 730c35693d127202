package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Catalog.Product;
import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * The release calendar's own calls (the drops themselves are Commerce's Shop/Drops), from the data file's "drops":
 * <ul>
 * <li>REST GET Shop/DropImages/{productId}/{colorId}/...: a drop's pictures ("images", else the product's one);</li>
 * <li>reservations: a drop with "reservationStores" is reserved in one of those stores before its release. The
 * release page leads a member to the drop's Status catalog offer ("offerId", Shop/Drops' preOrderLinkOfferId, an
 * EVENT offer of the loyalty data), whose size and store go to the cart as an in-store pickup: that Cart/Add is
 * the reservation. It is kept per account ({@link #reservationsOf}), one a drop, for Status members only; outside
 * the drop's window (closed, or not yet open) it is refused, and so is a size the store has none left of (the
 * data's storeStock less the reservations made there). Refusals are 409 with the reason; a kept reservation goes
 * on to Commerce, which adds the line to the cart.</li>
 * </ul>
 * The window is the drop's "reservation": it opens opensHoursBefore and closes closesHoursBefore its release.
 */
final class Releases {

    private final Catalog catalog;
    private final Commerce commerce;
    private final List<JsonObject> drops = new ArrayList<>();
    /** Per loyalty number: the reservations made, oldest first (eventId, productId, skuId, size, storeNumber). */
    private final Map<String, List<JsonObject>> reservations = new HashMap<>();

    Releases(JsonObject data, Catalog catalog, Commerce commerce) {
        this.catalog = catalog;
        this.commerce = commerce;
        if (data.has("drops")) for (JsonElement drop : data.getAsJsonArray("drops")) drops.add(drop.getAsJsonObject());
    }

    /** The reservations an account (by loyalty number) has made, oldest first. */
    synchronized List<JsonObject> reservationsOf(String loyaltyNumber) {
        return new ArrayList<>(reservations.getOrDefault(loyaltyNumber, List.of()));
    }

    /** The calls under /api/ served here; null for any other (a Cart/Add once reserved goes on to Commerce). */
    synchronized Reply rest(Call call) {
        String base = "http://" + call.header("Host");
        if (call.method.equals("GET") && call.segments.size() >= 4 && call.path().startsWith("Shop/DropImages/")) {
            JsonObject drop = dropOf(call.segment(2));
            Product product = catalog.get(call.segment(2));
            if (drop == null || product == null || !product.colorId.equals(call.segment(3))) return Reply.error(404, "no drop " + call.path());
            JsonArray images = new JsonArray();
            List<String> paths = drop.has("images") ? Catalog.strings(drop.getAsJsonArray("images")) : List.of(product.image);
            for (String path : paths) {
                JsonObject square = new JsonObject();
                square.addProperty("url", Catalog.absolute(base, path));
                square.addProperty("altUrl", Catalog.absolute(base, path));
                JsonObject image = new JsonObject();
                image.add("squareImageDetails", square);
                images.add(image);
            }
            return Reply.ok(images);
        }
        if (call.method.equals("POST") && call.path().equals("Cart/Add")) return reserve(call);
        return null;
    }

    /**
     * A Cart/Add of an unreleased drop's size, picked up at one of its reservation stores, is a reservation:
     * refused (409) for a guest or a customer who is no member, outside the window, for a second one of the drop
     * and for a size the store has none left of; else kept, and null lets Commerce add the line.
     */
    private Reply reserve(Call call) {
        JsonObject body = call.jsonObject();
        String skuId = Catalog.string(body, "skuId", null);
        String storeId = Catalog.string(body, "storeId", null);
        Product product = catalog.bySku(skuId);
        JsonObject drop = product == null ? null : dropOf(product.id);
        if (drop == null || storeId == null || !drop.has("reservationStores")
                || !Catalog.strings(drop.getAsJsonArray("reservationStores")).contains(storeId)) return null;
        long now = System.currentTimeMillis() / 1000;
        long[] window = window(drop);
        if (now >= window[2]) return null;
        String jwt = call.header("cl-jwt");
        JsonObject account = null;
        if (jwt != null) synchronized (commerce) { account = commerce.liveAccount(jwt); }
        if (account == null) return Reply.error(409, "Sign in to reserve " + product.name + ".");
        String number = Catalog.string(account, "loyaltyNumber", null);
        if (number == null) return Reply.error(409, "Reservations are for Status members: join Status to reserve " + product.name + ".");
        String state = state(drop, number);
        if (state.equals("RESERVED")) return Reply.error(409, "You have already reserved " + product.name + ": one reservation a release.");
        if (state.equals("CLOSED")) return Reply.error(409, "Reservations for " + product.name + " have closed.");
        if (state.equals("NOT_YET_OPEN")) return Reply.error(409, "Reservations for " + product.name + " are not open yet.");
        String size = product.sizeOf(skuId);
        if (left(storeId, skuId) <= 0) return Reply.error(409, "Size " + size + " of " + product.name + " is out of stock at this store.");
        JsonObject reservation = new JsonObject();
        reservation.addProperty("eventId", drop.getAsJsonObject("reservation").get("eventId").getAsInt());
        reservation.addProperty("productId", product.id);
        reservation.addProperty("skuId", skuId);
        reservation.addProperty("size", size);
        reservation.addProperty("storeNumber", storeId);
        reservations.computeIfAbsent(number, k -> new ArrayList<>()).add(reservation);
        return null;
    }

    /** The units of a SKU a reservation store has left: its stock less the reservations made there. */
    private int left(String storeId, String skuId) {
        int reserved = 0;
        for (List<JsonObject> list : reservations.values()) for (JsonObject r : list) {
            if (r.get("skuId").getAsString().equals(skuId) && r.get("storeNumber").getAsString().equals(storeId)) reserved++;
        }
        return Math.max(0, catalog.storeQuantity(storeId, skuId) - reserved);
    }

    /** The member's state for a drop: reserved already, the window not open yet or closed, or open. */
    private String state(JsonObject drop, String number) {
        for (JsonObject r : reservations.getOrDefault(number, List.of())) {
            if (r.get("productId").getAsString().equals(drop.get("productId").getAsString())) return "RESERVED";
        }
        long now = System.currentTimeMillis() / 1000;
        long[] window = window(drop);
        if (now < window[0]) return "NOT_YET_OPEN";
        if (now > window[1]) return "CLOSED";
        return "OPEN";
    }

    /** The reservation window's opening and closing and the release, in epoch seconds, as Shop/Drops gives them. */
    private static long[] window(JsonObject drop) {
        long release = LocalDate.now().plusDays(drop.get("releaseInDays").getAsLong())
                .atTime(LocalTime.parse(Catalog.string(drop, "releaseAt", "10:00")))
                .atZone(ZoneId.systemDefault()).toEpochSecond();
        JsonObject reservation = drop.getAsJsonObject("reservation");
        return new long[] {release - 3600 * reservation.get("opensHoursBefore").getAsLong(),
                release - 3600 * reservation.get("closesHoursBefore").getAsLong(), release};
    }

    private JsonObject dropOf(String productId) {
        for (JsonObject drop : drops) if (drop.get("productId").getAsString().equals(productId)) return drop;
        return null;
    }

}
