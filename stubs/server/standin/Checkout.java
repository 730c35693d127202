/*
 * Keeps one mutable State per session key and answers checkout and account calls by matching the
 * method and path in handle; paths it does not own give null. A State is made on first use and
 * takes the next order number, so the first one is "V100201". Address, shipping method, payment
 * and CommitOrder are separate calls, and commit refuses with 400 while an earlier step is
 * missing. decorate recomputes the totals from the cart's subtotal on every call: the coupon is
 * capped at the subtotal, shipping is free from freeOverCents on, and tax is (subtotal − promo) ×
 * rate / 10000 with integer division, so 4500 cents at a rate of 725 gives 326. The public methods
 * are synchronized because states, gift-card balances and the shared order list all change.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * Checkout under "/api/" (Checkout/*, the account's shipping addresses and stored cards, Location/* address
 * validation). Each session has one checkout: the shipping address and method, the guest email, the coupon, the
 * gift cards and the card that pay, and the number the order will take. Totals come from the session's cart:
 * subtotal less the coupon, plus shipping and the tax of the shipping state. CommitOrder turns the cart into an
 * order (kept per account, else per session), takes the gift cards' amounts off their balances and empties the
 * cart. Shipping methods, tax rates, ZIP ranges, coupons, gift cards and declined card numbers are in data.json.
 */
final class Checkout {

    /** The checkout of one session. */
    private static final class State {
        String orderNumber;
        JsonObject address;
        String methodId;
        String email;
        String coupon;
        JsonObject card;
        JsonObject billingAddress;
        final Map<String, Integer> giftCards = new LinkedHashMap<>();
        int failedCommits;
    }

    private static final int MAX_COMMIT_ATTEMPTS = 3;

    private final List<JsonObject> methods = new ArrayList<>();
    private final Map<String, List<String>> productMethods = new HashMap<>();
    private final List<String> paymentRestricted = new ArrayList<>();
    private final Map<String, Integer> taxRates = new HashMap<>();
    private final Map<String, List<int[]>> zipRanges = new LinkedHashMap<>();
    private final Map<String, JsonObject> coupons = new HashMap<>();
    private final Map<String, JsonObject> giftCards = new HashMap<>();
    private final List<String> declinedCards = new ArrayList<>();
    private final Map<String, State> states = new HashMap<>();
    private final Map<String, JsonArray> storedCards = new HashMap<>();
    private final List<JsonObject> orders;
    /**
     * Order numbers come only from this counter and start from a fixed value, so they repeat after
     * every restart.
     */
    private int orderCounter = 100200;
    private int cardCounter;

    Checkout(JsonObject data, List<JsonObject> orders) {
        this.orders = orders;
        JsonObject checkout = data.has("checkout") ? data.getAsJsonObject("checkout") : new JsonObject();
        if (checkout.has("shippingMethods")) for (JsonElement m : checkout.getAsJsonArray("shippingMethods")) methods.add(m.getAsJsonObject());
        if (checkout.has("taxRates")) checkout.getAsJsonObject("taxRates").entrySet().forEach(e -> taxRates.put(e.getKey(), e.getValue().getAsInt()));
        if (checkout.has("zipRanges")) {
            for (Map.Entry<String, JsonElement> state : checkout.getAsJsonObject("zipRanges").entrySet()) {
                List<int[]> ranges = new ArrayList<>();
                for (JsonElement range : state.getValue().getAsJsonArray()) {
                    String[] ends = range.getAsString().split("-");
                    ranges.add(new int[] {Integer.parseInt(ends[0]), Integer.parseInt(ends[ends.length - 1])});
                }
                zipRanges.put(state.getKey(), ranges);
            }
        }
        if (checkout.has("coupons")) for (JsonElement c : checkout.getAsJsonArray("coupons")) {
            coupons.put(c.getAsJsonObject().get("code").getAsString().toUpperCase(Locale.US), c.getAsJsonObject());
        }
        if (checkout.has("giftCards")) for (JsonElement g : checkout.getAsJsonArray("giftCards")) {
            giftCards.put(g.getAsJsonObject().get("number").getAsString(), g.getAsJsonObject().deepCopy());
        }
        if (checkout.has("declinedCards")) for (JsonElement n : checkout.getAsJsonArray("declinedCards")) declinedCards.add(n.getAsString());
        for (JsonElement p : data.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            if (product.has("paymentRestricted") && product.get("paymentRestricted").getAsBoolean()) {
                paymentRestricted.add(product.get("id").getAsString());
            }
            if (product.has("shipMethods")) {
                List<String> ids = new ArrayList<>();
                product.getAsJsonArray("shipMethods").forEach(id -> ids.add(id.getAsString()));
                productMethods.put(product.get("id").getAsString(), ids);
            }
        }
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject();
            if (account.has("storedCards")) storedCards.put(Catalog.string(account, "accountId", ""), account.getAsJsonArray("storedCards").deepCopy());
        }
    }

    /** Makes an approved PayPal or Afterpay payment (Payments) the one that pays the session's checkout. */
    synchronized void payWith(String session, JsonObject payment) {
        State state = states.computeIfAbsent(session, key -> newState());
        state.card = payment;
        state.billingAddress = state.address;
    }

    /** The orders placed by an account (its id) or, for a guest, a session (its key), oldest first. */
    synchronized List<JsonObject> ordersOf(String owner) {
        List<JsonObject> placed = new ArrayList<>();
        for (JsonObject order : orders) if (owner.equals(Catalog.string(order, "owner", null))) placed.add(order);
        return placed;
    }

    /**
     * A checkout or account call of the session, or null when the path is not one: cart gives the session's cart
     * as the app reads it, accountJson the signed-in account, clearCart empties the cart.
     */
    synchronized Reply handle(Call call, String session, JsonObject account, Supplier<JsonObject> cart,
                              Supplier<JsonObject> accountJson, Runnable clearCart) {
        String path = call.path();
        String m = call.method;
        List<String> s = call.segments;
        State state = states.computeIfAbsent(session, key -> newState());
        if (m.equals("POST") && (path.equals("Location/ValidateAddress") || path.equals("Location/ValidateCityStateZip"))) {
            return Reply.ok(validate(call.jsonObject()));
        }
        if (m.equals("POST") && path.equals("Checkout/Guest") || m.equals("POST") && path.equals("Checkout/LoggedIn")) {
            if (path.equals("Checkout/LoggedIn") && account == null) return Reply.error(401, "sign in to check out");
            if (cart.get().getAsJsonArray("items").size() == 0) return Reply.error(400, "the cart is empty");
            return Reply.ok(cart.get());
        }
        if (m.equals("POST") && s.size() == 4 && path.startsWith("Checkout/Guest/") && !s.get(2).equals("AddShippingGroup")) {
            if (!s.get(2).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error(400, "enter a valid email address");
            state.email = s.get(2);
            return Reply.ok(cart.get());
        }
        if (m.equals("POST") && path.equals("Checkout/EditGuestEmailAddress")) {
            String email = Catalog.string(call.jsonObject(), "newEmailAddress", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error(400, "enter a valid email address");
            state.email = email;
            return Reply.ok(cart.get());
        }
        if (m.equals("POST") && (path.equals("Checkout/Guest/AddShippingGroup") || path.equals("Checkout/ApplePay/ShippingGroup"))) {
            JsonObject body = call.jsonObject();
            String refused = refusal(body);
            if (refused != null) return Reply.error(400, refused);
            state.address = addressOf(body);
            if (state.email == null && !Catalog.string(body, "email", "").isEmpty()) state.email = body.get("email").getAsString();
            return withMethod(state, Catalog.string(body, "shippingMethod", ""), cart);
        }
        if (m.equals("POST") && (s.size() == 4 || s.size() == 5) && path.startsWith("Checkout/LoggedIn/AddShippingGroup/")) {
            if (account == null) return Reply.error(401, "sign in to use a saved address");
            JsonObject saved = savedAddress(account, s.get(3));
            if (saved == null) return Reply.error(404, "no address " + s.get(3));
            state.address = addressOf(saved);
            return withMethod(state, s.size() == 5 ? s.get(4) : "", cart);
        }
        if (m.equals("GET") && s.size() == 3 && path.startsWith("Checkout/DropShipShippingMethods/")) {
            return Reply.ok(shippingMethods(s.get(2).toUpperCase(Locale.US), cart.get()));
        }
        if (m.equals("POST") && s.size() == 3 && path.startsWith("Checkout/UpdateShippingMethod/")) {
            return withMethod(state, s.get(2), cart);
        }
        if (m.equals("POST") && path.equals("Checkout/Billing/AddCoupon")) {
            String code = Catalog.string(call.jsonObject(), "couponNumber", "").trim().toUpperCase(Locale.US);
            JsonObject coupon = coupons.get(code);
            if (coupon == null) return Reply.error(400, "Coupon " + code + " is not valid");
            int minimum = coupon.has("minSubtotalCents") ? coupon.get("minSubtotalCents").getAsInt() : 0;
            if (subtotal(cart.get()) < minimum) return Reply.error(400, "Coupon " + code + " needs an order of at least " + dollars(minimum));
            state.coupon = code;
            return Reply.ok(cart.get());
        }
        if (m.equals("POST") && s.size() >= 4 && path.startsWith("Checkout/Billing/RemoveCoupon/")) {
            if (!s.get(3).equalsIgnoreCase(String.valueOf(state.coupon))) return Reply.error(400, "coupon " + s.get(3) + " is not applied");
            state.coupon = null;
            return Reply.ok(cart.get());
        }
        if (m.equals("POST") && (path.equals("Checkout/Billing/AddCreditCard") || path.equals("Checkout/Billing/NewAddressNewCard"))) {
            JsonObject body = call.jsonObject();
            String refused = cardRefusal(Catalog.string(body, "number", ""), Catalog.string(body, "expirationMonth", ""),
                    Catalog.string(body, "expirationYear", ""), Catalog.string(body, "securityCode", ""));
            if (refused != null) return Reply.error(400, refused);
            state.card = maskedCard(body.get("number").getAsString(), body);
            state.billingAddress = body.has("address") && body.get("address").isJsonObject() ? addressOf(body.getAsJsonObject("address")) : state.address;
            return Reply.ok(cart.get());
        }
        if (m.equals("POST") && path.equals("Checkout/Billing/ApplyExistingCreditCard")) {
            JsonObject body = call.jsonObject();
            JsonObject stored = null;
            for (JsonElement c : cardsOf(session, account)) {
                if (Catalog.string(c.getAsJsonObject(), "id", "").equals(Catalog.string(body, "nickName", null))) stored = c.getAsJsonObject();
            }
            if (stored == null) return Reply.error(404, "no stored card " + Catalog.string(body, "nickName", ""));
            if (!Catalog.string(body, "securityCode", "").matches("\\d{3,4}")) return Reply.error(400, "enter the card's security code");
            state.card = stored.deepCopy();
            state.billingAddress = stored.has("address") ? stored.getAsJsonObject("address") : state.address;
            return Reply.ok(cart.get());
        }
        if (m.equals("POST") && path.equals("Checkout/Billing/AddGiftCard")) {
            JsonObject body = call.jsonObject();
            String number = Catalog.string(body, "giftCardNumber", "").replace(" ", "");
            JsonObject giftCard = giftCards.get(number);
            if (giftCard == null || !giftCard.get("pin").getAsString().equals(Catalog.string(body, "giftCardPin", ""))) {
                return Reply.error(400, "The gift card number or PIN is incorrect");
            }
            int balance = giftCard.get("balanceCents").getAsInt();
            if (balance <= 0) return Reply.error(400, "This gift card has no balance left");
            int due = due(state, cart.get());
            if (due <= 0) return Reply.error(400, "The order is already paid");
            state.giftCards.put(number, Math.min(balance, due + state.giftCards.getOrDefault(number, 0)));
            return Reply.ok(cart.get());
        }
        if (m.equals("POST") && s.size() == 4 && path.startsWith("Checkout/Billing/RemoveGiftCard/")) {
            if (state.giftCards.remove(s.get(3)) == null) return Reply.error(400, "gift card " + s.get(3) + " is not applied");
            return Reply.ok(cart.get());
        }
        if (m.equals("POST") && (path.equals("Checkout/RemovePayments") || path.startsWith("Checkout/RemoveAllPayments/"))) {
            state.card = null;
            state.giftCards.clear();
            return Reply.ok(cart.get());
        }
        if (m.equals("POST") && path.equals("Checkout/RevertToShipping")) {
            state.methodId = null;
            return Reply.ok(cart.get());
        }
        if (m.equals("POST") && path.equals("Checkout/CommitOrder")) return commit(session, account, state, cart, clearCart);
        if (path.equals("Account/StoredCards") || path.startsWith("Account/StoredCards/")) return storedCards(call, session, account);
        if (m.equals("POST") && (path.equals("Account/NewShippingAddress") || path.equals("Account/EditShippingAddress")
                || path.startsWith("Account/RemoveShippingAddress/") || path.startsWith("Account/SetPrimaryShippingAddress/"))) {
            if (account == null) return Reply.error(401, "sign in to keep addresses");
            return addressBook(call, account, accountJson);
        }
        return null;
    }

    /** Adds the checkout to the session's cart: its order number, shipping, payments, discounts and totals. */
    synchronized void decorate(String session, JsonObject cart) {
        State state = states.computeIfAbsent(session, key -> newState());
        int subtotal = subtotal(cart);
        int promo = promo(state, subtotal);
        JsonObject method = state.methodId == null ? null : method(state.methodId);
        int shipping = method == null ? 0 : price(method, subtotal);
        int tax = state.address == null ? 0 : (subtotal - promo) * taxRates.getOrDefault(Catalog.string(state.address, "state", ""), 0) / 10000;
        int total = subtotal - promo + shipping + tax;
        cart.addProperty("orderId", state.orderNumber);
        cart.addProperty("orderNumber", state.orderNumber);
        cart.addProperty("total", total);
        cart.addProperty("tax", tax);
        JsonObject priceInfo = cart.getAsJsonObject("priceInfo");
        priceInfo.addProperty("total", total);
        priceInfo.addProperty("promo", promo);
        priceInfo.addProperty("shipping", shipping);
        JsonObject taxInfo = new JsonObject();
        taxInfo.addProperty("taxCents", tax);
        cart.add("taxPriceInfo", taxInfo);
        boolean restricted = false;
        for (JsonElement item : cart.getAsJsonArray("items")) restricted |= paymentRestricted.contains(Catalog.string(item.getAsJsonObject(), "productId", ""));
        cart.addProperty("hasRestrictedItems", restricted);
        if (state.address != null) {
            JsonObject group = new JsonObject();
            group.addProperty("methodName", method == null ? null : method.get("name").getAsString());
            group.add("address", state.address);
            JsonObject groupPrice = new JsonObject();
            groupPrice.addProperty("shippingCents", shipping);
            group.add("priceInfo", groupPrice);
            cart.add("shippingGroup", group);
        }
        if (state.card != null) {
            JsonObject payment = new JsonObject();
            payment.add("cardType", state.card.get("cardType"));
            payment.add("cardBrand", state.card.get("cardType"));
            String masked = state.card.get("cardNumber").getAsString();
            payment.addProperty("cardNumber", masked.substring(Math.max(0, masked.length() - 4)));
            payment.add("address", state.billingAddress);
            cart.add("paymentGroup", payment);
        }
        if (state.coupon != null || !state.giftCards.isEmpty()) {
            JsonObject discounts = new JsonObject();
            discounts.addProperty("totalCents", promo);
            discounts.addProperty("couponCode", state.coupon);
            // Rewards are not modelled here, so rewardValue is always 0.
            discounts.addProperty("rewardValue", 0);
            JsonArray applied = new JsonArray();
            state.giftCards.forEach((number, amount) -> {
                JsonObject giftCard = new JsonObject();
                giftCard.addProperty("number", number);
                giftCard.addProperty("amount", amount);
                applied.add(giftCard);
            });
            discounts.add("giftCards", applied);
            cart.add("discounts", discounts);
        }
    }

    private State newState() {
        State state = new State();
        state.orderNumber = "V" + (++orderCounter);
        return state;
    }

    // ---------------------------------------------------------------- shipping

    private Reply withMethod(State state, String methodId, Supplier<JsonObject> cart) {
        if (methodId == null || methodId.isEmpty()) return Reply.ok(cart.get());
        JsonObject method = method(methodId);
        if (method == null) return Reply.error(404, "no shipping method " + methodId);
        for (JsonElement element : cart.get().getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            List<String> allowed = productMethods.get(Catalog.string(item, "productId", ""));
            if (allowed != null && !allowed.contains(methodId)) {
                return Reply.error(400, Catalog.string(item, "name", "An item") + " can't ship by " + method.get("name").getAsString());
            }
        }
        state.methodId = methodId;
        return Reply.ok(cart.get());
    }

    private JsonObject method(String id) {
        for (JsonObject method : methods) if (method.get("id").getAsString().equals(id)) return method;
        return null;
    }

    /** A method's price for the subtotal: free from its freeOverCents on. */
    private static int price(JsonObject method, int subtotal) {
        int free = method.has("freeOverCents") ? method.get("freeOverCents").getAsInt() : Integer.MAX_VALUE;
        return subtotal >= free ? 0 : method.get("priceCents").getAsInt();
    }

    /**
     * The methods that ship to the state (those that name states only to those), and the cart's lines that some
     * of them can't carry: each such line as a restriction and, grouped by the methods it can take, a detail.
     */
    private JsonObject shippingMethods(String stateCode, JsonObject cart) {
        int subtotal = subtotal(cart);
        JsonArray list = new JsonArray();
        for (JsonObject source : methods) {
            if (source.has("states") && !source.getAsJsonArray("states").toString().contains("\"" + stateCode + "\"")) continue;
            if (source.has("notStates") && source.getAsJsonArray("notStates").toString().contains("\"" + stateCode + "\"")) continue;
            JsonObject method = new JsonObject();
            method.add("id", source.get("id"));
            method.add("name", source.get("name"));
            method.add("description", source.get("description"));
            method.addProperty("price", price(source, subtotal));
            // No delivery date is computed: the method's description is sent again in its place.
            method.add("deliveryDate", source.get("description"));
            method.add("itemDetails", null);
            list.add(method);
        }
        JsonArray restrictions = new JsonArray();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement element : cart.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            List<String> allowed = productMethods.get(Catalog.string(item, "productId", ""));
            if (allowed == null) continue;
            List<String> names = new ArrayList<>();
            for (String id : allowed) if (method(id) != null) names.add(method(id).get("name").getAsString());
            String only = String.join(" & ", names) + " only";
            JsonObject restriction = new JsonObject();
            restriction.add("lineItemId", item.get("lineItemId"));
            restriction.addProperty("message", Catalog.string(item, "name", "") + " ships by " + only);
            restrictions.add(restriction);
            groups.computeIfAbsent(only, key -> new JsonArray()).add(item.get("lineItemId"));
        }
        JsonArray details = new JsonArray();
        groups.forEach((only, items) -> {
            JsonObject detail = new JsonObject();
            detail.addProperty("dateRange", only);
            detail.add("items", items);
            details.add(detail);
        });
        JsonObject reply = new JsonObject();
        reply.add("methods", list);
        reply.add("details", details);
        reply.add("restrictions", restrictions);
        reply.addProperty("isUnavailable", list.size() == 0);
        return reply;
    }

    // ---------------------------------------------------------------- addresses

    /** The state whose ZIP ranges hold the ZIP's first three digits, or null. */
    private String stateOfZip(String zip) {
        if (zip == null || !zip.trim().matches("\\d{5}(-\\d{4})?")) return null;
        int prefix = Integer.parseInt(zip.trim().substring(0, 3));
        for (Map.Entry<String, List<int[]>> state : zipRanges.entrySet()) {
            for (int[] range : state.getValue()) if (prefix >= range[0] && prefix <= range[1]) return state.getKey();
        }
        return null;
    }

    /** Why an address can't be shipped to (missing fields, a ZIP of another state), or null. */
    private String refusal(JsonObject address) {
        for (String field : new String[] {"firstName", "lastName", "address1", "city", "state", "postalCode"}) {
            if (Catalog.string(address, field, "").trim().isEmpty()) return "the address has no " + field;
        }
        String zipState = stateOfZip(Catalog.string(address, "postalCode", ""));
        String state = Catalog.string(address, "state", "").trim().toUpperCase(Locale.US);
        if (zipState == null) return "ZIP code " + Catalog.string(address, "postalCode", "") + " is not known";
        if (!zipState.equals(state)) return "ZIP code " + Catalog.string(address, "postalCode", "") + " is in " + zipState + ", not " + state;
        return null;
    }

    /**
     * The UPS-style validation of an address (or of a ZIP, state and city): valid when the ZIP is a ZIP of the
     * state; a ZIP of another state is refused with the address in that state as the suggestion.
     */
    private JsonObject validate(JsonObject body) {
        JsonObject address = body.has("zipCode") ? new JsonObject() : body.deepCopy();
        if (body.has("zipCode")) {
            address.add("postalCode", body.get("zipCode"));
            address.add("state", body.get("state"));
            address.add("city", body.get("city"));
        }
        String zip = Catalog.string(address, "postalCode", "").trim();
        String state = Catalog.string(address, "state", "").trim().toUpperCase(Locale.US);
        String zipState = stateOfZip(zip);
        address.addProperty("state", state);
        address.addProperty("postalCode", zip);
        for (String flag : new String[] {"isDefault", "sameAsBilling", "isResidential"}) {
            if (!address.has(flag)) address.addProperty(flag, false);
        }
        JsonArray candidates = new JsonArray();
        boolean valid = zipState != null && zipState.equals(state);
        if (zipState != null && !valid) {
            JsonObject suggestion = address.deepCopy();
            suggestion.addProperty("state", zipState);
            candidates.add(upsAddress(suggestion, true));
        }
        JsonObject reply = new JsonObject();
        reply.add("addressResult", upsAddress(address, valid));
        reply.add("candidates", candidates);
        reply.add("request", upsAddress(address, valid));
        return reply;
    }

    private static JsonObject upsAddress(JsonObject address, boolean valid) {
        JsonObject ups = new JsonObject();
        ups.add("address", address);
        ups.addProperty("isValid", valid);
        JsonObject key = new JsonObject();
        key.addProperty("consigneeName", (Catalog.string(address, "firstName", "") + " " + Catalog.string(address, "lastName", "")).trim());
        ups.add("addressKeyFormat", key);
        return ups;
    }

    /** An address as the cart's shipping group holds it. */
    private static JsonObject addressOf(JsonObject source) {
        JsonObject address = new JsonObject();
        for (String field : new String[] {"firstName", "lastName", "address1", "address2", "city", "state", "postalCode", "phoneNumber", "email", "nickName"}) {
            String value = Catalog.string(source, field, null);
            if (value != null && value.trim().isEmpty()) value = null;
            address.addProperty(field, field.equals("state") && value != null ? value.trim().toUpperCase(Locale.US) : value);
        }
        address.addProperty("country", Catalog.string(source, "country", "US"));
        return address;
    }

    private static JsonObject savedAddress(JsonObject account, String nickName) {
        if (!account.has("addresses")) return null;
        for (JsonElement a : account.getAsJsonArray("addresses")) {
            if (nickName.equals(Catalog.string(a.getAsJsonObject(), "nickName", null))) return a.getAsJsonObject();
        }
        return null;
    }

    /** The signed-in account's address book: add (a ZIP of another state is refused), edit, remove, make primary. */
    private Reply addressBook(Call call, JsonObject account, Supplier<JsonObject> accountJson) {
        if (!account.has("addresses")) account.add("addresses", new JsonArray());
        JsonArray addresses = account.getAsJsonArray("addresses");
        String path = call.path();
        if (path.equals("Account/NewShippingAddress") || path.equals("Account/EditShippingAddress")) {
            JsonObject body = call.jsonObject();
            String refused = refusal(body);
            if (refused != null) return Reply.error(400, refused);
            JsonObject address = body.deepCopy();
            address.addProperty("state", Catalog.string(body, "state", "").trim().toUpperCase(Locale.US));
            String nickName = Catalog.string(body, "nickName", "");
            JsonObject existing = nickName.isEmpty() ? null : savedAddress(account, nickName);
            if (path.endsWith("Edit" + "ShippingAddress") && existing == null) return Reply.error(404, "no address " + nickName);
            if (existing == null) {
                int n = addresses.size() + 1;
                while (savedAddress(account, "Address " + n) != null) n++;
                address.addProperty("nickName", nickName.isEmpty() ? "Address " + n : nickName);
                address.addProperty("isDefault", addresses.size() == 0 || Catalog.string(body, "isDefault", "false").equals("true"));
                addresses.add(address);
            } else {
                for (String key : address.keySet()) existing.add(key, address.get(key));
            }
            if (address.get("isDefault").getAsBoolean()) makePrimary(addresses, address.get("nickName").getAsString());
        } else {
            String nickName = call.segment(2);
            JsonObject existing = savedAddress(account, nickName);
            if (existing == null) return Reply.error(404, "no address " + nickName);
            if (path.startsWith("Account/RemoveShippingAddress/")) addresses.remove(existing);
            else makePrimary(addresses, nickName);
        }
        return Reply.ok(accountJson.get());
    }

    private static void makePrimary(JsonArray addresses, String nickName) {
        for (JsonElement a : addresses) a.getAsJsonObject().addProperty("isDefault", nickName.equals(Catalog.string(a.getAsJsonObject(), "nickName", null)));
    }

    // ---------------------------------------------------------------- payment

    /** Why a card can't pay (number, expiry, security code), or null. */
    private static String cardRefusal(String number, String month, String year, String cvv) {
        String digits = number.replace(" ", "");
        if (!digits.matches("\\d{13,19}") || !luhn(digits)) return "The card number is not valid";
        try {
            int y = Integer.parseInt(year);
            // A two-digit year is read as 20xx, so "27" becomes 2027; a month outside 1–12, or a
            // year or month that is not a number, throws here and gives the expiry refusal.
            YearMonth expiry = YearMonth.of(y < 100 ? 2000 + y : y, Integer.parseInt(month));
            if (expiry.isBefore(YearMonth.now())) return "The card has expired";
        } catch (RuntimeException e) {
            return "The card's expiry date is not valid";
        }
        if (!cvv.matches("\\d{3,4}")) return "The card's security code is not valid";
        return null;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static String cardType(String digits) {
        if (digits.startsWith("4")) return "VISA";
        if (digits.matches("5[1-5].*|2[2-7].*")) return "MASTERCARD";
        if (digits.matches("3[47].*")) return "AMEX";
        if (digits.startsWith("6")) return "DISCOVER";
        return "CARD";
    }

    private static JsonObject maskedCard(String number, JsonObject source) {
        String digits = number.replace(" ", "");
        JsonObject card = new JsonObject();
        card.addProperty("cardType", cardType(digits));
        card.addProperty("cardNumber", "*".repeat(digits.length() - 4) + digits.substring(digits.length() - 4));
        card.addProperty("digits", digits);
        card.add("expirationMonth", source.get("expirationMonth"));
        card.add("expirationYear", source.get("expirationYear"));
        return card;
    }

    private JsonArray cardsOf(String session, JsonObject account) {
        String owner = account != null ? Catalog.string(account, "accountId", session) : session;
        return storedCards.computeIfAbsent(owner, key -> new JsonArray());
    }

    /** The stored cards of the account (of the session for a guest): list, add, edit, delete, make primary. */
    private Reply storedCards(Call call, String session, JsonObject account) {
        JsonArray cards = cardsOf(session, account);
        String path = call.path();
        if (call.method.equals("POST") && path.equals("Account/StoredCards/add")) {
            JsonObject body = call.jsonObject();
            JsonObject card = body.has("creditCard") ? body.getAsJsonObject("creditCard") : new JsonObject();
            String refused = cardRefusal(Catalog.string(card, "number", ""), Catalog.string(card, "expirationMonth", ""),
                    Catalog.string(card, "expirationYear", ""), Catalog.string(card, "securityCode", ""));
            if (refused != null) return Reply.error(400, refused);
            JsonObject stored = maskedCard(card.get("number").getAsString(), card);
            stored.addProperty("id", "SC" + (++cardCounter));
            JsonObject address = account == null ? null : savedAddress(account, Catalog.string(body, "addressNickname", ""));
            stored.add("address", address != null ? address : addressOf(new JsonObject()));
            stored.addProperty("isDefault", cards.size() == 0);
            cards.add(stored);
        } else if (call.method.equals("POST") && path.equals("Account/StoredCards/edit")) {
            JsonObject edited = call.jsonObject().getAsJsonObject("storedCard");
            JsonObject stored = card(cards, Catalog.string(edited, "id", ""));
            if (stored == null) return Reply.error(404, "no stored card");
            stored.add("expirationMonth", edited.get("expirationMonth"));
            stored.add("expirationYear", edited.get("expirationYear"));
            if (edited.has("address")) stored.add("address", edited.get("address"));
        } else if (call.method.equals("POST") && (path.equals("Account/StoredCards/delete") || path.equals("Account/StoredCards/setprimary"))) {
            String id = Catalog.string(call.jsonObject(), "nickName", "");
            JsonObject stored = card(cards, id);
            if (stored == null) return Reply.error(404, "no stored card " + id);
            if (path.endsWith("delete")) cards.remove(stored);
            else for (JsonElement c : cards) c.getAsJsonObject().addProperty("isDefault", c == stored);
        } else if (!call.method.equals("GET") || !path.equals("Account/StoredCards")) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonElement c : cards) {
            JsonObject shown = c.getAsJsonObject().deepCopy();
            shown.remove("digits");
            list.add(shown);
        }
        JsonObject reply = new JsonObject();
        reply.add("cards", list);
        return Reply.ok(reply);
    }

    private static JsonObject card(JsonArray cards, String id) {
        for (JsonElement c : cards) if (id.equals(Catalog.string(c.getAsJsonObject(), "id", null))) return c.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- totals and the order

    private static int subtotal(JsonObject cart) {
        return cart.getAsJsonObject("priceInfo").get("subtotal").getAsInt();
    }

    /** The coupon's amount off the subtotal: a percentage or a fixed amount, never more than the subtotal. */
    private int promo(State state, int subtotal) {
        JsonObject coupon = state.coupon == null ? null : coupons.get(state.coupon);
        if (coupon == null) return 0;
        int off = coupon.has("percentOff") ? subtotal * coupon.get("percentOff").getAsInt() / 100 : coupon.get("amountOffCents").getAsInt();
        return Math.min(off, subtotal);
    }

    /** What is left to pay once the gift cards have paid their part. */
    private int due(State state, JsonObject cart) {
        int paid = 0;
        for (int amount : state.giftCards.values()) paid += amount;
        return cart.get("total").getAsInt() - paid;
    }

    private Reply commitRefusal(State state, String message) {
        state.failedCommits++;
        JsonObject error = new JsonObject();
        error.addProperty("statusCode", 409);
        error.addProperty("message", message);
        error.addProperty("reason", message);
        error.addProperty("commitOrderIssue", true);
        error.addProperty("maxOrderAttemptsReached", state.failedCommits >= MAX_COMMIT_ATTEMPTS);
        // 409, not 400: the app's call reads the error body of any refusal but a 400
        return Reply.json(409, error);
    }

    /**
     * Places the order of the cart: it needs items, a shipping address, a method, an email (the guest's or the
     * account's) and payments that cover the total (a card that is not declined, gift cards). A declined card
     * counts as a failed attempt; the third ends the checkout (maxOrderAttemptsReached).
     */
    private Reply commit(String session, JsonObject account, State state, Supplier<JsonObject> cartOf, Runnable clearCart) {
        JsonObject cart = cartOf.get();
        if (state.failedCommits >= MAX_COMMIT_ATTEMPTS) return commitRefusal(state, "Too many attempts to place this order");
        if (cart.getAsJsonArray("items").size() == 0) return Reply.error(400, "the cart is empty");
        if (state.address == null) return Reply.error(400, "add a shipping address");
        if (state.methodId == null) return Reply.error(400, "choose a delivery method");
        String email = account != null ? Catalog.string(account, "email", null) : state.email;
        if (email == null) return Reply.error(400, "enter your email address");
        int due = due(state, cart);
        if (due > 0 && state.card == null) return Reply.error(400, "add a payment for the remaining " + dollars(due));
        // A card is declined only when its digits are on the data file's declinedCards list; no
        // other check is made.
        if (due > 0 && declinedCards.contains(Catalog.string(state.card, "digits", ""))) return commitRefusal(state, "The card was declined");
        state.giftCards.forEach((number, amount) -> {
            JsonObject giftCard = giftCards.get(number);
            giftCard.addProperty("balanceCents", giftCard.get("balanceCents").getAsInt() - amount);
        });
        JsonObject order = cart.deepCopy();
        order.remove("quantityUpdate");
        order.addProperty("email", email);
        order.addProperty("placedAt", System.currentTimeMillis() / 1000);
        order.addProperty("status", "Processing");
        String owner = account != null ? Catalog.string(account, "accountId", session) : session;
        order.addProperty("owner", owner);
        orders.add(order);
        clearCart.run();
        states.put(session, newState());
        JsonObject reply = new JsonObject();
        reply.add("orderNumber", order.get("orderNumber"));
        reply.add("orderId", order.get("orderId"));
        reply.add("total", order.get("total"));
        reply.addProperty("email", email);
        return Reply.ok(reply);
    }

    private static String dollars(int cents) {
        return String.format(Locale.US, "$%d.%02d", cents / 100, cents % 100);
    }
}
